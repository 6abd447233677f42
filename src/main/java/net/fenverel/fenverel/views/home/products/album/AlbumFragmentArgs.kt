/*
 * Carries one required Boolean, "isFromCart", into the album screen and converts it between this
 * data class, a Bundle and a SavedStateHandle. The to-methods write the value under the key
 * "isFromCart", and the companion's from-methods read the same key back, so the key must match in
 * all four places. Reading throws IllegalArgumentException when the key is absent instead of
 * falling back to a default.
 */
package net.fenverel.fenverel.views.home.products.album

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlbumFragmentArgs(
    val isFromCart: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putBoolean("isFromCart", this.isFromCart)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("isFromCart", this.isFromCart)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): AlbumFragmentArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            __bundle.classLoader = AlbumFragmentArgs::class.java.classLoader
            val __arg_isFromCart : Boolean
            if (__bundle.containsKey("isFromCart")) {
                __arg_isFromCart = __bundle.getBoolean("isFromCart")
            } else {
                // Presence is checked first because getBoolean returns false for a missing key,
                // which would look the same as a real false.
                throw IllegalArgumentException("Required argument \"isFromCart\" is missing and does not have an android:defaultValue")
            }
            return AlbumFragmentArgs(__arg_isFromCart)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): AlbumFragmentArgs {
            val __arg_isFromCart : Boolean?
            if (__savedStateHandle.contains("isFromCart")) {
                __arg_isFromCart = __savedStateHandle["isFromCart"]
                // A SavedStateHandle can hold an explicit null under a key, so contains() alone
                // does not guarantee a usable Boolean, and null is rejected here.
                if (__arg_isFromCart == null) {
                    throw IllegalArgumentException("Argument \"isFromCart\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromCart\" is missing and does not have an android:defaultValue")
            }
            return AlbumFragmentArgs(__arg_isFromCart)
        }
    }
}

/*
 * Holds the one required isFromCart flag for the choose-photos screen and converts it to and from
 * a Bundle or a SavedStateHandle, always under the key "isFromCart". fromBundle and
 * fromSavedStateHandle undo toBundle and toSavedStateHandle. Both throw IllegalArgumentException
 * when the key is absent, so the screen cannot be opened without the flag.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChoosePhotosFragmentArgs(
    val isFromCart: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one read by fromBundle, or the flag is lost on the way back.
        result.putBoolean("isFromCart", this.isFromCart)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromCart", this.isFromCart)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoosePhotosFragmentArgs {
            // Sets the loader this class was loaded with on the bundle before any value is read
            // from it.
            bundle.classLoader = ChoosePhotosFragmentArgs::class.java.classLoader
            val __isFromCart : Boolean
            if (bundle.containsKey("isFromCart")) {
                __isFromCart = bundle.getBoolean("isFromCart")
            } else {
                throw IllegalArgumentException("Required argument \"isFromCart\" is missing and does not have an android:defaultValue")
            }
            return ChoosePhotosFragmentArgs(__isFromCart)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChoosePhotosFragmentArgs {
            val checkValueNotEmpty : Boolean
            if (savedStateHandle.contains("isFromCart")) {
                // A key that is present but holds null is refused on its own here, apart from the
                // missing-key case below.
                checkValueNotEmpty = savedStateHandle.get<Boolean>("isFromCart")
                        ?: throw IllegalArgumentException("Argument \"isFromCart\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"isFromCart\" is missing and does not have an android:defaultValue")
            }
            return ChoosePhotosFragmentArgs(checkValueNotEmpty)
        }
    }
}

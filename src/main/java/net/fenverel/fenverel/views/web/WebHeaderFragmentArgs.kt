/*
 * Holds the two navigation arguments for WebHeaderFragment and converts them to and from a Bundle
 * and a SavedStateHandle under the keys "url" and "clearOrderAddress". Both readers require both
 * keys, with no defaults, and throw IllegalArgumentException when a key is missing or url is null.
 * Writing with toBundle and reading back with fromBundle gives an equal data class instance.
 */
package net.fenverel.fenverel.views.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebHeaderFragmentArgs(
    val url: String,
    val clearOrderAddress: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key names must match the ones fromBundle and fromSavedStateHandle read.
        result.putString("url", this.url)
        result.putBoolean("clearOrderAddress", this.clearOrderAddress)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This writes the same keys as toBundle, so either reader can rebuild the arguments from
        // its own container.
        result.set("url", this.url)
        result.set("clearOrderAddress", this.clearOrderAddress)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebHeaderFragmentArgs {
            // Setting the loader before any read lets the bundle unparcel its contents with this
            // app's classes.
            bundle.classLoader = WebHeaderFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __clearOrderAddress : Boolean
            // getBoolean returns false for a missing key, so presence is checked first, making
            // absence an error rather than a silent false.
            if (bundle.containsKey("clearOrderAddress")) {
                __clearOrderAddress = bundle.getBoolean("clearOrderAddress")
            } else {
                throw IllegalArgumentException("Required argument \"clearOrderAddress\" is missing and does not have an android:defaultValue")
            }
            return WebHeaderFragmentArgs(__url, __clearOrderAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WebHeaderFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // This is nullable because the handle's get returns T?, so a key explicitly stored as
            // null is caught and rejected below.
            val __clearOrderAddress : Boolean?
            if (savedStateHandle.contains("clearOrderAddress")) {
                __clearOrderAddress = savedStateHandle["clearOrderAddress"]
                if (__clearOrderAddress == null) {
                    throw IllegalArgumentException("Argument \"clearOrderAddress\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clearOrderAddress\" is missing and does not have an android:defaultValue")
            }
            return WebHeaderFragmentArgs(__url, __clearOrderAddress)
        }
    }
}

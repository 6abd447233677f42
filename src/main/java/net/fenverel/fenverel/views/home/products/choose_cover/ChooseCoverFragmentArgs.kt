/*
 * Carries the two navigation arguments of the cover-choosing screen, a cover category and a cart
 * flag, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "coverCategory" and "isFromCart". The writers, toBundle and toSavedStateHandle, choose
 * Parcelable or Serializable storage for the category at run time by checking the CoverCategory
 * class. The readers, fromBundle and fromSavedStateHandle, require both keys with non-null values
 * and otherwise throw IllegalArgumentException. Writer and reader must use the same key strings.
 */
package net.fenverel.fenverel.views.home.products.choose_cover

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import net.fenverel.fenverel.models.CoverCategory

data class ChooseCoverFragmentArgs(
    val coverCategory: CoverCategory,
    val isFromCart: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a category class that implements both interfaces is
        // stored as Parcelable; if it implements neither, the method throws before the cart flag
        // is written.
        if (Parcelable::class.java.isAssignableFrom(CoverCategory::class.java)) {
            result.putParcelable("coverCategory", this.coverCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CoverCategory::class.java)) {
            result.putSerializable("coverCategory", this.coverCategory as Serializable)
        } else {
            throw UnsupportedOperationException(CoverCategory::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A primitive boolean needs no type check and is stored as is.
        result.putBoolean("isFromCart", this.isFromCart)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CoverCategory::class.java)) {
            // Stores the value under the same key that fromSavedStateHandle checks with contains.
            result.set("coverCategory", this.coverCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CoverCategory::class.java)) {
            result.set("coverCategory", this.coverCategory as Serializable)
        } else {
            throw UnsupportedOperationException(CoverCategory::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isFromCart", this.isFromCart)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseCoverFragmentArgs {
            // Sets the class loader so that a category stored as Parcelable can be rebuilt with
            // this app's classes when the bundle is read.
            bundle.classLoader = ChooseCoverFragmentArgs::class.java.classLoader
            val __coverCategory : CoverCategory?
            if (bundle.containsKey("coverCategory")) {
                if (Parcelable::class.java.isAssignableFrom(CoverCategory::class.java) ||
                        Serializable::class.java.isAssignableFrom(CoverCategory::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, so one cast to
                    // CoverCategory? works for both storage kinds; a key that is present but holds
                    // null is rejected just below.
                    __coverCategory = bundle.get("coverCategory") as CoverCategory?
                    if (__coverCategory == null) {
                        throw IllegalArgumentException("Argument \"coverCategory\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CoverCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coverCategory\" is missing and does not have an android:defaultValue")
            }
            val __isFromCart : Boolean
            if (bundle.containsKey("isFromCart")) {
                // getBoolean would silently return false for a missing key, so containsKey is
                // checked first to tell a missing flag apart from a real false.
                __isFromCart = bundle.getBoolean("isFromCart")
            } else {
                throw IllegalArgumentException("Required argument \"isFromCart\" is missing and does not have an android:defaultValue")
            }
            return ChooseCoverFragmentArgs(__coverCategory, __isFromCart)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseCoverFragmentArgs {
            val __coverCategory : CoverCategory?
            if (savedStateHandle.contains("coverCategory")) {
                if (Parcelable::class.java.isAssignableFrom(CoverCategory::class.java) ||
                        Serializable::class.java.isAssignableFrom(CoverCategory::class.java)) {
                    // contains is true even for a stored null, so the null check below is still
                    // needed.
                    __coverCategory = savedStateHandle.get<CoverCategory?>("coverCategory")
                    if (__coverCategory == null) {
                        throw IllegalArgumentException("Argument \"coverCategory\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(CoverCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coverCategory\" is missing and does not have an android:defaultValue")
            }
            val __isFromCart : Boolean?
            if (savedStateHandle.contains("isFromCart")) {
                // Read as Boolean? because the handle can hold null; null is rejected because the
                // constructor takes a non-null Boolean.
                __isFromCart = savedStateHandle["isFromCart"]
                if (__isFromCart == null) {
                    throw IllegalArgumentException("Argument \"isFromCart\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromCart\" is missing and does not have an android:defaultValue")
            }
            return ChooseCoverFragmentArgs(__coverCategory, __isFromCart)
        }
    }
}

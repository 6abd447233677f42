/*
 * Carries the one required isFromCart flag for the cover-category screen. It converts the flag to
 * and from a Bundle or a SavedStateHandle, always under the "isFromCart" key. The to-methods write
 * the value, and the companion's from-methods read it back. The from-methods throw
 * IllegalArgumentException when the key is absent, because no default is declared.
 */
package net.fenverel.fenverel.views.home.products.choose_cover

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ChooseCoverCategoryFragmentArgs(
  val isFromCart: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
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
    fun fromBundle(bundle: Bundle): ChooseCoverCategoryFragmentArgs {
      // Points the bundle at this class's own class loader before any value is read from it.
      bundle.classLoader = ChooseCoverCategoryFragmentArgs::class.java.classLoader
      val __isFromCart : Boolean
      if (bundle.containsKey("isFromCart")) {
        __isFromCart = bundle.getBoolean("isFromCart")
      } else {
        throw IllegalArgumentException("Required argument \"isFromCart\" is missing and does not have an android:defaultValue")
      }
      return ChooseCoverCategoryFragmentArgs(__isFromCart)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseCoverCategoryFragmentArgs {
      // Typed as nullable because a SavedStateHandle lookup is untyped, so a stored null can come
      // back and must be rejected explicitly.
      val __isFromCart : Boolean?
      if (savedStateHandle.contains("isFromCart")) {
        __isFromCart = savedStateHandle["isFromCart"]
        // The key can be present with a null value, so contains() alone does not prove there is a
        // usable Boolean.
        if (__isFromCart == null) {
          throw IllegalArgumentException("Argument \"isFromCart\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromCart\" is missing and does not have an android:defaultValue")
      }
      return ChooseCoverCategoryFragmentArgs(__isFromCart)
    }
  }
}

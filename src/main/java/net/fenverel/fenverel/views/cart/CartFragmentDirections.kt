/*
 * Creates the NavDirections for each navigation action that leaves the cart screen, pairing an
 * action id with an argument Bundle. Actions without arguments use ActionOnlyNavDirections.
 * Actions with arguments use private data classes that build their Bundle when arguments is read.
 * Global actions are passed on to NavigationMainDirections. Because the constructor is private,
 * callers reach everything through the companion functions.
 */
package net.fenverel.fenverel.views.cart

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.User

class CartFragmentDirections private constructor() {
  /**
   * The flag is stored under the key "isFromCart", which is the key the destination has to read.
   */
  private data class ActionCartFragmentToChooseCoverCategoryFragment(
    val isFromCart: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_cartFragment_to_chooseCoverCategoryFragment

    /**
     * arguments is a getter, so every read builds a new Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromCart", this.isFromCart)
      return result
    }
  }

  private data class ActionCartFragmentToChoosePhotosFragment(
    val isFromCart: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_cartFragment_to_choosePhotosFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromCart", this.isFromCart)
      return result
    }
  }

  private data class ActionCartFragmentToProductDetailsFragment(
    val product: Product,
    val parent: Product?
  ) : NavDirections {
    override val actionId: Int = R.id.action_cartFragment_to_productDetailsFragment

    /**
     * The check runs on Product's class when arguments is read: Parcelable is tried first, then
     * Serializable. If neither applies, the UnsupportedOperationException is thrown at read time,
     * not when the directions object is created.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("product", this.product as Serializable)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // parent goes through the same check with nullable casts, so a null parent is stored as null
      // under "parent" rather than left out.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("parent", this.parent as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("parent", this.parent as Serializable?)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * For example, actionCartFragmentToProductDetailsFragment(p, null) gives directions whose
   * arguments hold p under "product" and null under "parent".
   */
  companion object {
    fun actionCartFragmentToDeliveryAndPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cartFragment_to_deliveryAndPaymentFragment)

    fun actionCartFragmentPop(): NavDirections = ActionOnlyNavDirections(R.id.action_cartFragment_pop)

    fun actionCartFragmentToChooseCoverCategoryFragment(isFromCart: Boolean): NavDirections =
        ActionCartFragmentToChooseCoverCategoryFragment(isFromCart)

    fun actionCartFragmentToChoosePhotosFragment(isFromCart: Boolean): NavDirections =
        ActionCartFragmentToChoosePhotosFragment(isFromCart)

    fun actionCartFragmentToUploadPhotosFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cartFragment_to_uploadPhotosFragment)

    fun actionCartFragmentToProductDetailsFragment(product: Product, parent: Product?): NavDirections =
        ActionCartFragmentToProductDetailsFragment(product, parent)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers that pass only a user get that form.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
  }
}

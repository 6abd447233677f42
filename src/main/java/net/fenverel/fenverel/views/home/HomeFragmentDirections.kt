/*
 * Describes navigation actions leaving the home screen. Each private data class holds one action's
 * arguments and, on demand, writes them into a Bundle under fixed keys, alongside its destination
 * actionId. Companion factories expose these actions only as NavDirections. The global actions are
 * forwarded unchanged to NavigationMainDirections.
 */
package net.fenverel.fenverel.views.home

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Category
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.User

class HomeFragmentDirections private constructor() {
  /**
   * Both arguments are nullable. A null is still stored under its key rather than omitted.
   */
  private data class ActionHomeFragmentToProductsFragment(
    public val product: Product?,
    public val category: Category?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_productsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The storage form is chosen by runtime type checks: Parcelable first, then Serializable,
        // otherwise an exception. These checks rerun on every read of arguments, since the getter
        // builds a fresh Bundle each time.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable?)
        } else {
          throw UnsupportedOperationException("${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        } else {
          throw UnsupportedOperationException("${Category::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the products action, product is required here and only parent may be null.
   */
  private data class ActionHomeFragmentToProductDetailsFragment(
    public val product: Product,
    public val parent: Product?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_productDetailsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException("${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // parent is also a Product, so it repeats the Product check. The nullable cast lets a null
        // parent be stored.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("parent", this.parent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("parent", this.parent as Serializable?)
        } else {
          throw UnsupportedOperationException("${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Callers get actions only through these factories, because the constructor and the action
   * classes are private.
   */
  public companion object {
    public fun actionHomeFragmentToProductsFragment(product: Product?, category: Category?):
        NavDirections = ActionHomeFragmentToProductsFragment(product, category)

    public fun actionHomeFragmentToProductDetailsFragment(product: Product, parent: Product?):
        NavDirections = ActionHomeFragmentToProductDetailsFragment(product, parent)

    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    public fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false when omitted, and both values are passed straight through.
     */
    public fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    public fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

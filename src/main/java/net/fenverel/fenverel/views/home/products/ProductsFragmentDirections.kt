/*
 * Creates the NavDirections the products screen navigates with: one action to another products
 * list, one to product details, and pass-throughs to the app's global actions. Each private data
 * class pairs an action id with its argument values. It writes them under the same keys, with the
 * same Parcelable-or-Serializable choice, that the target's Args class reads back. The companion
 * factories are the only way to get these objects, since the outer constructor and both data
 * classes are private.
 */
package net.fenverel.fenverel.views.home.products

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Category
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.User

class ProductsFragmentDirections private constructor() {
  private data class ActionProductsFragmentToProductDetailsFragment(
    val product: Product,
    val parent: Product?
  ) : NavDirections {
    /**
     * Must name an action declared from the products destination in the navigation graph, or
     * navigate throws.
     */
    override val actionId: Int = R.id.action_productsFragment_to_productDetailsFragment

    /**
     * A getter, so every read builds a new Bundle from the current field values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys must match ProductDetailsFragmentArgs.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          // The cast on product is non-null because product is non-null; parent is also a Product,
          // so one type check decides both keys.
          result.putParcelable("product", this.product as Parcelable)
          result.putParcelable("parent", this.parent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
          result.putSerializable("parent", this.parent as Serializable?)
        } else {
          throw UnsupportedOperationException("${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Opens the products screen again; ProductsFragment passes a group that has children and a null
   * category.
   */
  private data class ActionProductsFragmentToProductsFragment(
    val product: Product?,
    val category: Category?
  ) : NavDirections {
    override val actionId: Int = R.id.action_productsFragment_to_productsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are written even when the value is null, since ProductsFragmentArgs
        // requires them.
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

  companion object {
    /**
     * ProductsFragment passes its own group as parent, which is null when the list came from a
     * category.
     */
    fun actionProductsFragmentToProductDetailsFragment(product: Product, parent: Product?):
        NavDirections = ActionProductsFragmentToProductDetailsFragment(product, parent)

    fun actionProductsFragmentToProductsFragment(product: Product?, category: Category?):
        NavDirections = ActionProductsFragmentToProductsFragment(product, category)

    /**
     * Global actions delegate to NavigationMainDirections.
     */
    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit is false when omitted and goes unchanged to NavigationMainDirections.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

/*
 * Creates the NavDirections the product details screen leaves by: to cover category selection or
 * to photo selection, each carrying only an isFromCart flag, plus pass-throughs to the global
 * actions. Each action's arguments getter builds a new Bundle on every read.
 */
package net.fenverel.fenverel.views.home.products.details

import android.os.Bundle
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

/**
 * Private constructor, so only the companion factories are used.
 */
class ProductDetailsFragmentDirections private constructor() {
  private data class ActionProductDetailsFragmentToChooseCoverCategoryFragment(
    val isFromCart: Boolean
  ) : NavDirections {
    /**
     * Must match an action declared from the product details destination in the navigation graph,
     * or navigate throws.
     */
    override val actionId: Int = R.id.action_productDetailsFragment_to_chooseCoverCategoryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same key that ChooseCoverCategoryFragmentArgs.fromBundle requires.
        result.putBoolean("isFromCart", this.isFromCart)
        return result
      }
  }

  private data class ActionProductDetailsFragmentToChoosePhotosFragment(
    val isFromCart: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_productDetailsFragment_to_choosePhotosFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same key and type as the cover category action above.
        result.putBoolean("isFromCart", this.isFromCart)
        return result
      }
  }

  companion object {
    /**
     * isFromCart has no default, so every caller must pass it.
     */
    fun actionProductDetailsFragmentToChooseCoverCategoryFragment(isFromCart: Boolean):
        NavDirections = ActionProductDetailsFragmentToChooseCoverCategoryFragment(isFromCart)

    fun actionProductDetailsFragmentToChoosePhotosFragment(isFromCart: Boolean): NavDirections =
        ActionProductDetailsFragmentToChoosePhotosFragment(isFromCart)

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
     * isEdit is false when omitted.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

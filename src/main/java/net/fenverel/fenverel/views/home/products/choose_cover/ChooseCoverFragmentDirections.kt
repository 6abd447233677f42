/*
 * Lists the navigation moves out of the cover-choosing screen as NavDirections factories. One
 * local action leads to the photo-choosing screen and carries the cart flag; the global actions
 * delegate to NavigationMainDirections. The private constructor leaves only the companion
 * functions for callers.
 */
package net.fenverel.fenverel.views.home.products.choose_cover

import android.os.Bundle
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class ChooseCoverFragmentDirections private constructor() {
  /**
   * Kept private so callers reach it only as a NavDirections through the factory below.
   */
  private data class ActionChooseCoverFragmentToChoosePhotosFragment(
    val isFromCart: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseCoverFragment_to_choosePhotosFragment

    /**
     * Builds a new Bundle on each access; the "isFromCart" key has to match what the destination
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromCart", this.isFromCart)
      return result
    }
  }

  companion object {
    fun actionChooseCoverFragmentToChoosePhotosFragment(isFromCart: Boolean): NavDirections =
        ActionChooseCoverFragmentToChoosePhotosFragment(isFromCart)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers may pass only the user.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

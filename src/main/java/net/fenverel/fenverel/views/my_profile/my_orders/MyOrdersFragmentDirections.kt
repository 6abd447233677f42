/*
 * Supplies navigation directions for the orders screen. It offers one local action to the home
 * screen, built from its resource id. The other functions delegate to the global actions in
 * NavigationMainDirections, including one that needs a user to reach the country screen.
 */
package net.fenverel.fenverel.views.my_profile.my_orders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class MyOrdersFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
     */
    fun actionMyOrdersFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myOrdersFragment_to_homeFragment)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers passing only a user get the non-edit form.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections = NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
  }
}

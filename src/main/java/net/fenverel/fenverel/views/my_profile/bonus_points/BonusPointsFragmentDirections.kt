/*
 * Gives the bonus points screen a directions class whose companion functions each pass straight
 * through to the matching global action in NavigationMainDirections, so no screen-specific actions
 * are defined here.
 */
package net.fenverel.fenverel.views.my_profile.bonus_points

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

class BonusPointsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * Callers passing only the user forward isEdit as false to the global country action.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
  }
}

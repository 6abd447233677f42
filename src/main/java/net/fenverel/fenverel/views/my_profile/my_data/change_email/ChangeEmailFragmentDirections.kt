/*
 * Gives this fragment's screen the app-wide navigation actions. Each function passes straight
 * through to the matching NavigationMainDirections call and returns its NavDirections unchanged.
 * The private constructor leaves the companion functions as the only way in.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_email

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

class ChangeEmailFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false when omitted and is passed through together with user.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
  }
}

/*
 * Gives the password-change screen the app's global navigation actions. Each one passes straight
 * through to the matching NavigationMainDirections action, and the private constructor leaves only
 * the companion functions to call.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_password

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

class ChangePasswordFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections =
            NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment(): NavDirections =
            NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment(): NavDirections =
            NavigationMainDirections.actionGlobalCartFragment()

        /**
         * isEdit is false when the caller leaves it out, and it is passed on unchanged together
         * with user.
         */
        fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
            NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

        fun actionGlobalLoginActivity(): NavDirections =
            NavigationMainDirections.actionGlobalLoginActivity()

    }
}

/*
 * Exposes the navigation actions reachable from the delete-account screen. Each one forwards to
 * the matching global action in NavigationMainDirections and returns its NavDirections, and the
 * private constructor leaves only the companion functions usable.
 */
package net.fenverel.fenverel.views.my_profile.my_data.delete_account

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

class DeleteAccountFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment(): NavDirections =
            NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

        /**
         * The user is passed through, and isEdit is false when the caller omits it.
         */
        fun actionGlobalCountryFragment(
            user:User,
            isEdit: Boolean = false
        ): NavDirections = NavigationMainDirections.actionGlobalCountryFragment(user , isEdit)

        fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
    }
}

/*
 * Exposes the app-wide navigation actions from NavigationMainDirections under this screen's name,
 * so the web screen can go home, to the profile, cart, country selection or login. The private
 * constructor leaves only the companion functions usable.
 */
package net.fenverel.fenverel.views.web

import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

@Suppress("unused")
class WebFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment() = NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment() = NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment() = NavigationMainDirections.actionGlobalCartFragment()

        /**
         * isEdit defaults to false, so passing only a user yields the non-edit country action.
         */
        fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false) = NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

        fun actionGlobalLoginActivity() = NavigationMainDirections.actionGlobalLoginActivity()
    }
}

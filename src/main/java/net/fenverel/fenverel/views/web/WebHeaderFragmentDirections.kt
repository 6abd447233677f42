/*
 * Exposes the app-wide navigation actions under this screen's own directions class. Each method
 * forwards to the matching global action in NavigationMainDirections, so callers here never build
 * destinations themselves.
 */
package net.fenverel.fenverel.views.web

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

class WebHeaderFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections =
            NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment(): NavDirections =
            NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment(): NavDirections =
            NavigationMainDirections.actionGlobalCartFragment()

        /**
         * Leaving isEdit out passes false to the country destination along with the user.
         */
        fun actionGlobalCountryFragment(
            user: User,
            isEdit: Boolean = false
        ): NavDirections =
            NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

        fun actionGlobalLoginActivity(): NavDirections =
            NavigationMainDirections.actionGlobalLoginActivity()
    }
}

/*
 * Navigation actions for the photo-folder screen, each delegating to the matching global action in
 * NavigationMainDirections.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class PhotoFolderFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment(): NavDirections = NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

        /**
         * isEdit defaults to false, and both arguments pass unchanged to the global action.
         */
        fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
            NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

        fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
    }
}

/*
 * Gives this screen its navigation actions by passing each call on to the matching global action
 * in NavigationMainDirections. The private constructor leaves the companion functions as the only
 * way in.
 */
package net.fenverel.fenverel.views.my_profile.about_us.questions

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

class QuestionsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment(): NavDirections =
            NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

        /**
         * isEdit defaults to false, so a caller that passes only user gets the non-edit action.
         */
        fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
            NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

        fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
    }
}

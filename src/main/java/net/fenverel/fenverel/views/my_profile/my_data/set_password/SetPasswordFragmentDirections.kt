/*
 * Supplies navigation directions for the set-password screen. Every function delegates to the
 * matching global action in NavigationMainDirections, so this screen has no actions of its own.
 */
package net.fenverel.fenverel.views.my_profile.my_data.set_password

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class SetPasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers passing only a user get the non-edit form.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
  }
}

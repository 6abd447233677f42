/*
 * Exposes the app-wide navigation actions of NavigationMainDirections under this fragment's
 * directions class, and each method simply forwards to the action with the same name.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook

import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

/**
 * The private constructor leaves the companion object as the only way to reach these actions.
 */
class FacebookPhotosFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers may pass only the user.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

/*
 * Supplies the navigation actions that can be taken from the add-card screen. Each one forwards to
 * NavigationMainDirections, so every target here is an app-wide global destination, and arguments
 * are passed through unchanged.
 */
package net.fenverel.fenverel.views.my_profile.my_cards.add_card

import androidx.navigation.NavDirections

import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

class AddCardFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    public fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers that pass only the user get the non-edit form of the
     * global country action.
     */
    public fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    public fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

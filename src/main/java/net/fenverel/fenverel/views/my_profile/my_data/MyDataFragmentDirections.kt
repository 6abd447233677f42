/*
 * Supplies the navigation actions available from the my-data screen. Four are local actions, each
 * an ActionOnlyNavDirections carrying a fixed action id and no arguments. The rest forward to
 * NavigationMainDirections for the app-wide global destinations. The private constructor means the
 * actions are reached only through the companion object.
 */
package net.fenverel.fenverel.views.my_profile.my_data

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class MyDataFragmentDirections private constructor() {
  companion object {
    /**
     * Each local action carries only its action id, so its destination receives no arguments from
     * this screen.
     */
    public fun actionMyDataFragmentToChangeEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDataFragment_to_changeEmailFragment)

    public fun actionMyDataFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDataFragment_to_changePasswordFragment)

    public fun actionMyDataFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDataFragment_to_deleteAccountFragment)

    public fun actionMyDataFragmentToSetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myDataFragment_to_setPasswordFragment)

    /**
     * These global actions mirror NavigationMainDirections, so changing their arguments there
     * changes them here too.
     */
    public fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    public fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false when only the user is passed.
     */
    public fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    public fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

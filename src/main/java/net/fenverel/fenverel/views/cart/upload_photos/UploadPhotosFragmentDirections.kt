/*
 * Supplies the navigation directions for the upload-photos screen. The one local action, to
 * delivery and payment, is built directly from its action id with no arguments. Every other
 * function is a global action that forwards to NavigationMainDirections, so the shared
 * destinations resolve the same way from any screen.
 */
package net.fenverel.fenverel.views.cart.upload_photos

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class UploadPhotosFragmentDirections private constructor() {
  companion object {
    fun actionUploadPhotosFragmentToDeliveryAndPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_uploadPhotosFragment_to_deliveryAndPaymentFragment)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

    /**
     * The user and the isEdit flag go straight into the shared country action, and isEdit stays
     * false unless the caller sets it.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

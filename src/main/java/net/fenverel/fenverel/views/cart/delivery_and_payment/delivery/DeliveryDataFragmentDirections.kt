/*
 * Forwards each navigation action of the delivery data screen to the matching global action in
 * NavigationMainDirections; the private constructor leaves the companion functions as the only
 * entry points.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment.delivery

import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.models.User

class DeliveryDataFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment() = NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment() =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment() = NavigationMainDirections.actionGlobalCartFragment()

    /**
     * When callers omit isEdit, false is passed on to the global country action.
     */
    fun actionGlobalCountryFragment(
      user: User,
      isEdit: Boolean = false
    ) = NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity() = NavigationMainDirections.actionGlobalLoginActivity()
  }
}

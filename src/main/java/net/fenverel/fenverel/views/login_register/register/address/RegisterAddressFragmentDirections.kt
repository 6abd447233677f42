/*
 * Builds the navigation action from the address registration screen to the main activity, carrying
 * a notification id in the action's argument Bundle.
 */
package net.fenverel.fenverel.views.login_register.register.address

import android.os.Bundle
import androidx.navigation.NavDirections
import net.fenverel.fenverel.R

class RegisterAddressFragmentDirections private constructor() {
  private data class ActionRegisterAddressFragmentToMainActivity(
    val notificationId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerAddressFragment_to_mainActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("notificationId", this.notificationId)
        return result
      }
  }

  companion object {
    /**
     * Callers see only the NavDirections interface, and omitting the id stores -1 under the
     * notificationId key.
     */
    fun actionRegisterAddressFragmentToMainActivity(notificationId: Int = -1): NavDirections =
        ActionRegisterAddressFragmentToMainActivity(notificationId)
  }
}

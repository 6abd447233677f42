/*
 * Builds the navigation action from the reset-password screen to the main activity. The private
 * constructor leaves the companion factory as the only entry point. The action packs
 * notificationId, which defaults to -1, into the Bundle it returns.
 */
package net.fenverel.fenverel.views.login_register.login.reset_password

import android.os.Bundle

import androidx.navigation.NavDirections

import net.fenverel.fenverel.R

class ResetPasswordFragmentDirections private constructor() {
  private data class ActionResetPasswordFragmentToMainActivity(
    val notificationId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_resetPasswordFragment_to_mainActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("notificationId", this.notificationId)
        return result
      }
  }

  companion object {
    fun actionResetPasswordFragmentToMainActivity(notificationId: Int = -1): NavDirections =
        ActionResetPasswordFragmentToMainActivity(notificationId)
  }
}

/*
 * Navigation actions out of the forgot-password screen, each wrapping a navigation-graph action id
 * with no arguments; the fragment uses one for the go-back link and one after a reset email is
 * sent.
 */
package net.fenverel.fenverel.views.login_register.login.forgot_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.R

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun actionForgotPasswordFragmentToLoginByEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_loginByEmailFragment)

    fun actionForgotPasswordFragmentToInstructionsSentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_instructionsSentFragment)
  }
}

/*
 * Navigation directions for the instructions-sent screen: one factory returns an argument-free
 * action that leads to the email login screen.
 */
package net.fenverel.fenverel.views.login_register.login.instructions_sent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import net.fenverel.fenverel.R

class InstructionsSentFragmentDirections private constructor() {
  companion object {
    fun actionInstructionsSentFragmentToLoginByEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_instructionsSentFragment_to_loginByEmailFragment)
  }
}

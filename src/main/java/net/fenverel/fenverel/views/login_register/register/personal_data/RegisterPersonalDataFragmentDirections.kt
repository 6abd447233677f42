/*
 * Provides the one action from the personal-data step to the address step. It carries only the
 * action id and no arguments.
 */
package net.fenverel.fenverel.views.login_register.register.personal_data

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.R

class RegisterPersonalDataFragmentDirections private constructor() {
  companion object {
    fun actionRegisterPersonalDataFragmentToRegisterAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerPersonalDataFragment_to_registerAddressFragment)
  }
}

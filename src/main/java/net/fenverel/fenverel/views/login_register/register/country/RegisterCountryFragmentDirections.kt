/*
 * Builds the single navigation from the country step to the personal-data step. It carries the
 * user in a Bundle under "user", and the form (Parcelable first, then Serializable) is chosen each
 * time arguments is read.
 */
package net.fenverel.fenverel.views.login_register.register.country

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class RegisterCountryFragmentDirections private constructor() {
  private data class ActionRegisterCountryFragmentToRegisterPersonalDataFragment(
    val user: User
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerCountryFragment_to_registerPersonalDataFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // As in the register screen's directions, a User that is neither Parcelable nor
        // Serializable makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionRegisterCountryFragmentToRegisterPersonalDataFragment(user: User): NavDirections =
        ActionRegisterCountryFragmentToRegisterPersonalDataFragment(user)
  }
}

/*
 * Builds the navigation actions that lead away from the email login screen, as NavDirections for
 * the Navigation component. The companion functions are the entry points. The two actions without
 * arguments wrap their action id in ActionOnlyNavDirections. The two that carry data use private
 * data classes, which build a fresh Bundle each time arguments is read.
 */
package net.fenverel.fenverel.views.login_register.login.login_by_email

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class LoginByEmailFragmentDirections private constructor() {
  companion object {
    fun actionLoginByEmailFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginByEmailFragment_to_registerFragment)

    fun actionLoginByEmailFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginByEmailFragment_to_forgotPasswordFragment)

    fun actionLoginByEmailFragmentToRegisterCountryFragment(user: User): NavDirections =
        ActionLoginByEmailFragmentToRegisterCountryFragment(user)

    /**
     * The default of -1 is used when the caller has no notification id to pass.
     */
    fun actionLoginByEmailFragmentToMainActivity(notificationId: Int = -1): NavDirections =
        ActionLoginByEmailFragmentToMainActivity(notificationId)
  }

  private data class ActionLoginByEmailFragmentToRegisterCountryFragment(
    val user: User
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginByEmailFragment_to_registerCountryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the User class rather than the instance, so every call takes the same
        // branch. Parcelable is preferred over Serializable, and both store the value under the
        // key "user".
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          // This throws only when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionLoginByEmailFragmentToMainActivity(
    val notificationId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginByEmailFragment_to_mainActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is always written, so the destination receives -1 whenever the default is
        // used.
        result.putInt("notificationId", this.notificationId)
        return result
      }
  }
}

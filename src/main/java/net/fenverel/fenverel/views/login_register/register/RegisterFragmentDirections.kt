/*
 * Builds the NavDirections that the register screen hands to a NavController. Each companion
 * factory wraps its arguments in a private data class, which pairs a fixed action id with a Bundle
 * built again on every read of arguments. The login-by-email action carries no arguments, only its
 * id.
 */
package net.fenverel.fenverel.views.login_register.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

/**
 * Only the companion factories build these directions; the constructor is private.
 */
class RegisterFragmentDirections private constructor() {
  /**
   * isEdit defaults to false when the caller omits it.
   */
  private data class ActionRegisterFragmentToRegisterCountryFragment(
    val user: User,
    val isEdit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerFragment_to_registerCountryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The User type is checked by reflection each time arguments is read. Parcelable is tried
        // first, so a User that is both Parcelable and Serializable goes in with putParcelable. If
        // User is neither, reading arguments throws instead of returning a Bundle without a user.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isEdit is written even when false, so the destination always finds the key.
        result.putBoolean("isEdit", this.isEdit)
        return result
      }
  }

  /**
   * notificationId defaults to -1 and is always put in the Bundle, so the destination reads -1
   * rather than a missing key.
   */
  private data class ActionRegisterFragmentToMainActivity(
    val notificationId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerFragment_to_mainActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("notificationId", this.notificationId)
        return result
      }
  }

  /**
   * url has no default, and the non-null String type keeps null out of putString.
   */
  private data class ActionRegisterFragmentToWebFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerFragment_to_webFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface and keeps the data classes hidden. Because
   * they are data classes, two directions built from equal arguments compare equal.
   */
  companion object {
    fun actionRegisterFragmentToLoginByEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_loginByEmailFragment)

    fun actionRegisterFragmentToRegisterCountryFragment(user: User, isEdit: Boolean = false):
        NavDirections = ActionRegisterFragmentToRegisterCountryFragment(user, isEdit)

    fun actionRegisterFragmentToMainActivity(notificationId: Int = -1): NavDirections =
        ActionRegisterFragmentToMainActivity(notificationId)

    fun actionRegisterFragmentToWebFragment(url: String): NavDirections =
        ActionRegisterFragmentToWebFragment(url)
  }
}

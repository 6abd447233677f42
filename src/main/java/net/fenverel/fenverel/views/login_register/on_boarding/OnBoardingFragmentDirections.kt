/*
 * Builds the navigation directions for the three actions that leave the on-boarding screen. The
 * constructor and both data classes are private, so callers get directions only through the
 * companion factories. Each direction pairs an action id from R.id with an arguments Bundle, and
 * that Bundle is built again every time it is read.
 */
package net.fenverel.fenverel.views.login_register.on_boarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class OnBoardingFragmentDirections private constructor() {
  private data class ActionFragmentOnBoardingToMainActivity(
    val notificationId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_on_boarding_to_mainActivity

    /**
     * Always writes notificationId, including the default of -1 when the caller passes nothing.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("notificationId", this.notificationId)
        return result
      }
  }

  private data class ActionOnBoardingFragmentToRegisterCountryFragment(
    val user: User
  ) : NavDirections {
    override val actionId: Int = R.id.action_onBoardingFragment_to_registerCountryFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a User implementing both is stored as a
        // Parcelable. If User implements neither, the exception is thrown when arguments is read,
        // not when the direction is created.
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
    /**
     * This action passes no arguments, so the generic action-only directions are enough.
     */
    fun actionFragmentOnBoardingToLoginByEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_on_boarding_to_loginByEmailFragment)

    fun actionOnBoardingFragmentToRegisterCountryFragment(user: User): NavDirections =
        ActionOnBoardingFragmentToRegisterCountryFragment(user)

    fun actionFragmentOnBoardingToMainActivity(notificationId: Int = -1): NavDirections =
        ActionFragmentOnBoardingToMainActivity(notificationId)
  }
}

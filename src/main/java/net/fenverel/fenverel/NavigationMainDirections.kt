/*
 * Builds the NavDirections for the graph's global actions. Home, cart, my-profile and login carry
 * only an action id through ActionOnlyNavDirections. The country action also carries user and
 * isEdit, which are packed into a Bundle only when the navigator reads arguments. Because the
 * constructor is private, the companion functions are the only way in.
 */
package net.fenverel.fenverel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenverel.fenverel.models.User

/**
 * The global actions of navigation_main. Every *Directions class of this graph forwards its
 * actionGlobal* functions here.
 */
class NavigationMainDirections private constructor() {
  /**
   * A data class, so two directions with the same user and isEdit compare equal.
   */
  private data class ActionGlobalCountryFragment(
    val user: User,
    val isEdit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_countryFragment

    /**
     * Builds a new Bundle on every read. When User implements both interfaces, the check below
     * takes the Parcelable branch.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "user" and "isEdit" keys are the argument names of registerCountryFragment.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          // Thrown when arguments is read, not when the directions are created.
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isEdit", this.isEdit)
        return result
      }
  }

  companion object {
    fun actionGlobalHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_homeFragment)

    fun actionGlobalCartFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_cartFragment)

    fun actionGlobalMyProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_myProfileFragment)

    /**
     * isEdit defaults to false, as in the graph.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        ActionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginActivity)
  }
}

/*
 * Builds typed navigation actions that start from the about screen. Each factory returns a
 * NavDirections whose actionId selects the graph action and whose arguments bundle carries the
 * parameters. The global factories forward to NavigationMainDirections, so callers can reach them
 * through this class too. The private constructor and private action classes leave the companion
 * factories as the only way to create these objects.
 */
package net.fenverel.fenverel.views.my_profile.about_us

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class AboutUsFragmentDirections private constructor() {
  private data class ActionAboutUsFragmentToWebFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_aboutUsFragment_to_webFragment

    /**
     * A fresh Bundle is built on every read, so changes made to a returned bundle are not kept.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionAboutUsFragmentToWebHeaderFragment(
    val url: String,
    val clearOrderAddress: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_aboutUsFragment_to_webHeaderFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("clearOrderAddress", this.clearOrderAddress)
        return result
      }
  }

  companion object {
    /**
     * This action carries no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    fun actionAboutUsFragmentToQuestionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutUsFragment_to_questionsFragment)

    fun actionAboutUsFragmentToWebHeaderFragment(url: String, clearOrderAddress: Boolean):
        NavDirections = ActionAboutUsFragmentToWebHeaderFragment(url, clearOrderAddress)

    fun actionAboutUsFragmentToWebFragment(url: String): NavDirections =
        ActionAboutUsFragmentToWebFragment(url)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false when a caller passes only the user.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

/*
 * Builds the navigation directions used to leave the profile screen. Actions without arguments are
 * wrapped in ActionOnlyNavDirections around their generated action id. The web header action
 * carries a url and a clearOrderAddress flag, which a private data class packs into a Bundle. The
 * global actions hand off to NavigationMainDirections, so this screen offers the same shared
 * destinations as the main graph.
 */
package net.fenverel.fenverel.views.my_profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class MyProfileFragmentDirections private constructor() {
  companion object {
    fun actionMyProfileFragmentToBonusPointsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfileFragment_to_bonusPointsFragment)

    fun actionMyProfileFragmentToMyOrdersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfileFragment_to_myOrdersFragment)

    fun actionMyProfileFragmentToMyDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfileFragment_to_myDataFragment)

    fun actionMyProfileFragmentToMyAddressesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfileFragment_to_myAddressesFragment)

    fun actionMyProfileFragmentToMyCardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfileFragment_to_myCardsFragment)

    fun actionMyProfileFragmentToAboutUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfileFragment_to_aboutUsFragment)

    /**
     * This is the only local action that takes arguments. Because the returned object is a data
     * class, two directions with the same url and flag compare equal.
     */
    fun actionMyProfileFragmentToWebHeaderFragment(url: String,
        clearOrderAddress: Boolean): NavDirections =
        ActionMyProfileFragmentToWebHeaderFragment(url, clearOrderAddress)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers that only show the country screen can omit it.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }

  /**
   * Being a data class gives equals, hashCode and toString over url and clearOrderAddress.
   */
  private data class ActionMyProfileFragmentToWebHeaderFragment(
    val url: String,
    val clearOrderAddress: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_myProfileFragment_to_webHeaderFragment

    /**
     * Each read builds a new Bundle. The keys "url" and "clearOrderAddress" mirror the property
     * names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("clearOrderAddress", this.clearOrderAddress)
        return result
      }
  }
}

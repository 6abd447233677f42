/*
 * Builds the NavDirections for each navigation action that leaves the my-cards screen. The
 * add-card action needs no arguments. The web action puts its url into a Bundle under the "url"
 * key. The global actions pass straight through to NavigationMainDirections. The constructor is
 * private, so callers reach these only through the companion functions.
 */
package net.fenverel.fenverel.views.my_profile.my_cards

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class MyCardsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same url compare equal.
   */
  private data class ActionMyCardsFragmentToWebFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myCardsFragment_to_webFragment

    /**
     * Each read builds a new Bundle, so changing one returned copy leaves later reads unaffected.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionMyCardsFragmentToAddCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myCardsFragment_to_addCardFragment)

    fun actionMyCardsFragmentToWebFragment(url: String): NavDirections =
        ActionMyCardsFragmentToWebFragment(url)

    fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections = NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false when the caller leaves it out.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()
  }
}

/*
 * Builds navigation directions for the addresses screen. The global actions are handed on to
 * NavigationMainDirections. The one local action, to the profile web screen, is a private data
 * class that only its factory method returns. The private constructor leaves the companion object
 * as the only entry point.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses

import android.os.Bundle

import androidx.navigation.NavDirections

import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class MyAddressesFragmentDirections private constructor() {
    private data class ActionMyAddressesFragmentToMyProfileWebFragment(
        val url: String,
        val clearOrderAddress: Boolean
    ) : NavDirections {
        /**
         * Builds a fresh Bundle on each read, keyed "url" and "clearOrderAddress", so the
         * destination must read these same keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putBoolean("clearOrderAddress", this.clearOrderAddress)
                return result
            }
        override val actionId: Int = R.id.action_myAddressesFragment_to_myProfileWebFragment
    }

    companion object {
        fun actionGlobalHomeFragment(): NavDirections = NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment(): NavDirections = NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment(): NavDirections = NavigationMainDirections.actionGlobalCartFragment()

        /**
         * isEdit defaults to false, so callers that omit it get the non-edit form.
         */
        fun actionGlobalCountryFragment(
            user: User,
            isEdit: Boolean = false
        ): NavDirections = NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

        fun actionGlobalLoginActivity(): NavDirections = NavigationMainDirections.actionGlobalLoginActivity()

        fun actionMyAddressesFragmentToMyProfileWebFragment(url: String, clearOrderAddress: Boolean):
        NavDirections = ActionMyAddressesFragmentToMyProfileWebFragment(url, clearOrderAddress)

    }
}

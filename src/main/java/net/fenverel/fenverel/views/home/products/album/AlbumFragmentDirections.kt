/*
 * Builds the navigation actions that lead away from the album screen, each as a NavDirections
 * value that a NavController can navigate with. Only the photos action carries an argument, which
 * is packed under "isFromCart" to match the key AlbumFragmentArgs reads. The cart and pop actions
 * carry just an action id, and the global actions delegate to NavigationMainDirections.
 */
package net.fenverel.fenverel.views.home.products.album

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

/**
 * The private constructor prevents instances, so callers reach the actions only through the
 * companion's factory functions.
 */
class AlbumFragmentDirections private constructor() {
    private data class ActionAlbumFragmentToPhotosFragment(
        val isFromCart: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_albumFragment_to_photosFragment

        /**
         * The getter builds a new Bundle on each access, so changing one returned Bundle never
         * affects a later read.
         */
        override val arguments: Bundle
            get() {
                val __outBundle = Bundle()
                __outBundle.putBoolean("isFromCart", this.isFromCart)
                return __outBundle
            }
    }

    companion object {
        fun actionAlbumFragmentToPhotosFragment(isFromCart: Boolean):
                NavDirections = ActionAlbumFragmentToPhotosFragment(isFromCart)

        fun actionAlbumFragmentToCartFragment1():
                NavDirections = ActionOnlyNavDirections(R.id.action_albumFragment_to_cartFragment1)

        fun actionAlbumFragmentPop(): NavDirections =
            ActionOnlyNavDirections(R.id.action_albumFragment_pop)

        fun actionGlobalHomeFragment(): NavDirections =
            NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment(): NavDirections =
            NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment(): NavDirections =
            NavigationMainDirections.actionGlobalCartFragment()

        /**
         * isEdit defaults to false, so callers can pass only the User.
         */
        fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false):
                NavDirections =
            NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

        fun actionGlobalLoginActivity(): NavDirections =
            NavigationMainDirections.actionGlobalLoginActivity()
    }
}

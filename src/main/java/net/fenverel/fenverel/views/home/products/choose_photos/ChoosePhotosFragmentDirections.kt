/*
 * Builds the NavDirections used to leave the choose-photos screen. The album action carries the
 * isFromCart flag. The other local actions carry only an action id, and the global ones hand off
 * to NavigationMainDirections. The private constructor leaves the companion functions as the only
 * way in, and callers only ever get back the NavDirections type.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

class ChoosePhotosFragmentDirections private constructor() {
    /**
     * As a data class, two instances are equal when their flags are equal. Being private, it is
     * reached only through actionChoosePhotosFragmentToAlbumFragment.
     */
    private data class ActionChoosePhotosFragmentToAlbumFragment(
        val isFromCart: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_choosePhotosFragment_to_albumFragment

        /**
         * The getter builds a fresh Bundle on each read, so later changes to a returned Bundle do
         * not affect this object.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromCart", this.isFromCart)
            return result
        }
    }

    companion object {
        fun actionChoosePhotosFragmentToAlbumFragment(isFromCart: Boolean): NavDirections =
                ActionChoosePhotosFragmentToAlbumFragment(isFromCart)

        fun actionChoosePhotosFragmentToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_choosePhotosFragment_to_homeFragment)

        fun actionChoosePhotosFragmentPop(): NavDirections =
                ActionOnlyNavDirections(R.id.action_choosePhotosFragment_pop)

        fun actionChoosePhotosFragmentToEditPhotoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_choosePhotosFragment_to_editPhotoFragment)

        fun actionGlobalHomeFragment(): NavDirections =
                NavigationMainDirections.actionGlobalHomeFragment()

        fun actionGlobalMyProfileFragment(): NavDirections =
                NavigationMainDirections.actionGlobalMyProfileFragment()

        fun actionGlobalCartFragment(): NavDirections =
                NavigationMainDirections.actionGlobalCartFragment()

        /**
         * isEdit defaults to false, so callers may pass only the user.
         */
        fun actionGlobalCountryFragment(
            user: User,
            isEdit: Boolean = false
        ): NavDirections = NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

        fun actionGlobalLoginActivity(): NavDirections =
                NavigationMainDirections.actionGlobalLoginActivity()
    }
}

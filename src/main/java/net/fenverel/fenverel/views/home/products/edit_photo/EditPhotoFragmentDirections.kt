/*
 * Builds navigation requests that leave the photo-editing screen. Each companion factory returns a
 * NavDirections that pairs an action id with an argument Bundle. The two screen-specific actions
 * are private data classes that build a new Bundle every time it is read. The global actions hand
 * off to NavigationMainDirections.
 */
package net.fenverel.fenverel.views.home.products.edit_photo

import android.os.Bundle
import androidx.navigation.NavDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.User

/**
 * The private constructor blocks instances, so callers use only the companion factories.
 */
class EditPhotoFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with the same isFromCart compare equal.
   */
  private data class ActionEditPhotoFragmentToAlbumFragment(
    val isFromCart: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_editPhotoFragment_to_albumFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromCart", this.isFromCart)
        return result
      }
  }

  private data class ActionEditPhotoFragmentToCropPhotoFragment(
    val originalUploadedImageUrl: String,
    val coverId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_editPhotoFragment_to_cropPhotoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // coverId is always written, so when the caller omits it, the receiver reads -1. For
        // example, ("u") yields coverId -1 and originalUploadedImageUrl "u".
        result.putInt("coverId", this.coverId)
        result.putString("originalUploadedImageUrl", this.originalUploadedImageUrl)
        return result
      }
  }

  companion object {
    public fun actionEditPhotoFragmentToAlbumFragment(isFromCart: Boolean): NavDirections =
        ActionEditPhotoFragmentToAlbumFragment(isFromCart)

    public fun actionEditPhotoFragmentToCropPhotoFragment(originalUploadedImageUrl: String,
        coverId: Int = -1): NavDirections =
        ActionEditPhotoFragmentToCropPhotoFragment(originalUploadedImageUrl, coverId)

    public fun actionGlobalHomeFragment(): NavDirections =
        net.fenverel.fenverel.NavigationMainDirections.actionGlobalHomeFragment()

    public fun actionGlobalMyProfileFragment(): NavDirections =
        net.fenverel.fenverel.NavigationMainDirections.actionGlobalMyProfileFragment()

    public fun actionGlobalCartFragment(): NavDirections =
        net.fenverel.fenverel.NavigationMainDirections.actionGlobalCartFragment()

    /**
     * When isEdit is omitted, false is passed on unchanged.
     */
    public fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        net.fenverel.fenverel.NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    public fun actionGlobalLoginActivity(): NavDirections =
        net.fenverel.fenverel.NavigationMainDirections.actionGlobalLoginActivity()
  }
}

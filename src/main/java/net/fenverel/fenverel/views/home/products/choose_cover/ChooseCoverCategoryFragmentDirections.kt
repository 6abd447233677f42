/*
 * Builds NavDirections for leaving the cover-category screen. Each private action class pairs a
 * fixed action id with a Bundle of its arguments, and that Bundle is rebuilt on every read of
 * arguments. The companion factories are the only way to create these classes and they expose them
 * only as NavDirections. The global actions forward to NavigationMainDirections unchanged.
 */
package net.fenverel.fenverel.views.home.products.choose_cover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.CoverCategory
import net.fenverel.fenverel.models.User

class ChooseCoverCategoryFragmentDirections private constructor() {
  private data class ActionChooseCoverCategoryFragmentToChooseCoverFragment(
    val coverCategory: CoverCategory,
    val isFromCart: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseCoverCategoryFragment_to_chooseCoverFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Chooses how to store coverCategory by checking at runtime which interface CoverCategory
      // implements. Parcelable is tested first, so a class implementing both interfaces is stored
      // as Parcelable. If CoverCategory implements neither, the exception is thrown when arguments
      // is read during navigation, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(CoverCategory::class.java)) {
        result.putParcelable("coverCategory", this.coverCategory as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CoverCategory::class.java)) {
        result.putSerializable("coverCategory", this.coverCategory as Serializable)
      } else {
        throw UnsupportedOperationException(CoverCategory::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Stored under the same "isFromCart" key that ChooseCoverCategoryFragmentArgs reads.
      result.putBoolean("isFromCart", this.isFromCart)
      return result
    }
  }

  private data class ActionChooseCoverFragmentToChoosePhotosFragment(
    val isFromCart: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_chooseCoverFragment_to_choosePhotosFragment

    /**
     * Only the flag is passed here, so no Parcelable or Serializable check is needed.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromCart", this.isFromCart)
      return result
    }
  }

  companion object {
    fun actionChooseCoverCategoryFragmentToChooseCoverFragment(coverCategory: CoverCategory,
        isFromCart: Boolean): NavDirections =
        ActionChooseCoverCategoryFragmentToChooseCoverFragment(coverCategory, isFromCart)

    fun actionChooseCoverFragmentToChoosePhotosFragment(isFromCart: Boolean): NavDirections =
        ActionChooseCoverFragmentToChoosePhotosFragment(isFromCart)

    fun actionGlobalHomeFragment(): NavDirections =
        NavigationMainDirections.actionGlobalHomeFragment()

    fun actionGlobalMyProfileFragment(): NavDirections =
        NavigationMainDirections.actionGlobalMyProfileFragment()

    fun actionGlobalCartFragment(): NavDirections =
        NavigationMainDirections.actionGlobalCartFragment()

    /**
     * isEdit defaults to false, so callers can pass just the user.
     */
    fun actionGlobalCountryFragment(user: User, isEdit: Boolean = false): NavDirections =
        NavigationMainDirections.actionGlobalCountryFragment(user, isEdit)

    fun actionGlobalLoginActivity(): NavDirections =
        NavigationMainDirections.actionGlobalLoginActivity()
  }
}

/*
 * Backs a two-tab photo source picker in a ViewPager2. Position 0 is a gallery fragment and
 * position 1 is a Google Photos fragment, and both receive the same ChoosePhotosViewModel
 * instance. getTabIcon picks a selected or gray icon for each tab. Positions outside 0 and 1 throw
 * IllegalArgumentException in both createFragment and getTabIcon.
 */
package net.fenverel.fenverel.views.adapters.pager

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.HashMap

import net.fenverel.fenverel.R
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosViewModel
import net.fenverel.fenverel.views.home.products.choose_photos.GalleryFragment
import net.fenverel.fenverel.views.home.products.choose_photos.google.GooglePhotosFragment

class PhotosSourcePA(
    fa: FragmentActivity,
    val context: Context,
    private val choosePhotosViewModel: ChoosePhotosViewModel
) :
    FragmentStateAdapter(fa) {
    private val hashMap = HashMap<Int, Fragment>()

    fun handleBackPressed() {
    }

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * A new fragment is built on every call. The position mapping here must match getTabIcon's
     * mapping so that each tab's icon fits its page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                GalleryFragment(choosePhotosViewModel)
            }
            1 -> {
                GooglePhotosFragment(choosePhotosViewModel)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Returns the selected icon for the active tab and the gray one otherwise, so position 1 with
     * isSelected false gives ic_google_photos_gray. The result is nullable because
     * ContextCompat.getDrawable may return null.
     */
    fun getTabIcon(position: Int, isSelected: Boolean): Drawable? {
        val drawable: Drawable?
        if (isSelected) {
            drawable = when (position) {
                0 -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_gallery_selected)
                }
                1 -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_google_photos_selected)
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        } else {
            drawable = when (position) {
                0 -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_gallery_gray)
                }
                1 -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_google_photos_gray)
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }

        return drawable
    }
}

/*
 * Supplies the pages of a looping banner carousel. The base LoopingPagerAdapter calls inflateView
 * to build an item_banner view for a page, then calls bindView to load that banner's image into
 * the view through Glide with a rounded-corner mask.
 */
package net.fenverel.fenverel.views.adapters.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.asksira.loopingviewpager.LoopingPagerAdapter

import java.util.ArrayList

import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Banner

class BannersPA(itemList: ArrayList<Banner>, isInfinite: Boolean) :
    LoopingPagerAdapter<Banner>(itemList, isInfinite) {
    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val bannerImage: ImageView = convertView.findViewById(R.id.ivBannerImage)
        // If the list is null or the banner has no image, nothing is loaded into this page's
        // ImageView.
        val banner: Banner? = itemList?.get(listPosition)
        banner?.let {
            banner.image?.let {
                Util.glideWithMaskCenterCrop(
                    context = convertView.context,
                    url = it,
                    mask = R.drawable.mask_rounded_corner_16,
                    imageView = bannerImage
                )
            }
        }

    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        val inflater = LayoutInflater.from(container.context)
        return inflater.inflate(R.layout.item_banner, container, false)
    }
}

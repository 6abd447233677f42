/*
 * Shows a product's media in a looping pager where each item is either an image or a video.
 * getItemViewType picks the type from isVideo, inflateView chooses the matching layout, and
 * bindView either loads the image with a masked Glide call or hands the video surface to the
 * shared ExoPlayer and starts muted playback. Every video page uses that single player, so binding
 * any video page moves playback to its surface and replaces the current media item.
 */
package net.fenverel.fenverel.views.adapters.pager

import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.asksira.loopingviewpager.LoopingPagerAdapter

import java.util.ArrayList

import javax.inject.Singleton

import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.ProductMedia

@Singleton
class ProductPhotosPA(
    private val exoPlayer: ExoPlayer,
    itemList: ArrayList<ProductMedia> = ArrayList(),
    isInfinite: Boolean
) :
    LoopingPagerAdapter<ProductMedia>(itemList, isInfinite) {
    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        // Any view type other than MEDIA_ITEM_IMAGE is handled as video, which matches the else
        // branch in inflateView.
        if (viewType == MEDIA_ITEM_IMAGE) {
            val image = convertView.findViewById<ImageView>(R.id.ivProductImage)
            val media = itemList?.get(listPosition)
            media?.let {
                it.media?.let { image2load ->
                    Util.glideWithMaskCenterCrop(
                        context = convertView.context,
                        imageView = image,
                        mask = R.drawable.mask_product_details,
                        url = image2load
                    )
                }
            }
        }
        else {
            val video = convertView.findViewById<SurfaceView>(R.id.svVideo)
            val media = itemList?.get(listPosition)

            media?.let {
                it.media?.let { video2Load ->
                    exoPlayer.setVideoSurfaceView(video)
                    val mediaItem = MediaItem.fromUri(video2Load)
                    exoPlayer.setMediaItem(mediaItem)
                    exoPlayer.prepare()
                    // The video plays once, without looping, and silently at volume 0.
                    exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                    exoPlayer.volume = 0f
                    exoPlayer.play()
                }
            }
        }
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(container.context)
            .inflate(
                when (viewType) {
                    MEDIA_ITEM_IMAGE -> R.layout.item_product_photo
                    else -> R.layout.item_product_video
                }, container, false
            )
    }

    /**
     * With a null list, every position reports MEDIA_ITEM_IMAGE. Otherwise the item's isVideo flag
     * decides, so an item with isVideo true yields MEDIA_ITEM_VIDEO (2).
     */
    override fun getItemViewType(listPosition: Int): Int {
        return itemList?.let { itemList ->
            if (itemList[listPosition].isVideo) MEDIA_ITEM_VIDEO else MEDIA_ITEM_IMAGE
        } ?: MEDIA_ITEM_IMAGE
    }

    companion object {
        private const val MEDIA_ITEM_IMAGE = 1
        private const val MEDIA_ITEM_VIDEO = 2
    }
}

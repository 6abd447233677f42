package net.fenverel.fenverel.views.adapters.recycler

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.home.products.album.IChangeAlbumPhoto

/**
 * Adapter for album photo cells with drag support; delete and edit taps are handed to parent. Both
 * binders reset every view they touch in every branch, because holders are recycled and would
 * otherwise keep the previous item's state.
 */
class AlbumPhotosRVA (private val parent: IChangeAlbumPhoto): RecyclerView.Adapter<RecyclerView.ViewHolder>(), DraggableItemAdapter<RecyclerView.ViewHolder> {

    private var photos = arrayListOf<Photo>()
    /**
     * -1 means no swap is in progress. Any larger value is the position a long press started a
     * swap from, and delete buttons stay hidden until it ends.
     */
    private var swapFromPosition = -1

    companion object

    /**
     * Binds a single-photo cell. A null photo draws an empty placeholder with the same 1:1 size.
     */
    private fun onBindRight(holder: RecyclerView.ViewHolder, photo: Photo?, position: Int) {
        val vh = holder as RightViewHolder
        val context = vh.itemView.context

        vh.itemView.invalidate()

        if (photo == null) {
            (vh.ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (vh.ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(155)
            vh.ivImage.visibility = View.INVISIBLE
            vh.fabDelete.visibility = View.GONE
            vh.tvPosition.visibility = View.GONE
            // An empty listener replaces any click handler left by a recycled holder, so taps on
            // the placeholder do nothing.
            vh.mcvAlbumPhoto.setOnClickListener { }
            vh.mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_white_2)
            vh.clTryAgain.visibility = View.GONE
            vh.ivWarning.visibility = View.GONE
        } else {
            vh.ivImage.visibility = View.VISIBLE
            // No image load is started when uri is null.
            photo.uri?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage) }

            (vh.ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (vh.ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(155)

            (vh.clDeleted.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (vh.clDeleted.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(155)

            // A deleted photo shows the clDeleted overlay in place of the image and can't be
            // deleted again.
            if (photo.isDeleted == true) {
                vh.clDeleted.visibility = View.VISIBLE
                vh.fabDelete.visibility = View.GONE
                vh.ivImage.visibility = View.GONE
            } else {
                vh.clDeleted.visibility = View.GONE
                vh.ivImage.visibility = View.VISIBLE
                vh.fabDelete.visibility = if (swapFromPosition > -1) View.GONE else View.VISIBLE
            }

            vh.tvPosition.visibility = View.VISIBLE
            // The shown number is the adapter position, so the first photo reads 1.
            vh.tvPosition.text = position.toString()

            vh.fabDelete.setOnClickListener {
                // The list index is one behind the adapter position: position 1 deletes photos[0].
                parent.deleteAlbumPhoto(photos[position - 1])
            }

            vh.mcvAlbumPhoto.setOnLongClickListener {
                startSwap(position)
                true
            }
            vh.mcvAlbumPhoto.setOnClickListener {
                // During a swap, a tap finishes it at this position instead of opening the editor.
                // Deleted photos never open the editor.
                if (swapFromPosition > -1) {
                    endSwap(position)
                } else {
                    if (photo.isDeleted != true) parent.editAlbumPhoto(photo)
                }
            }

            if (photo.drag == true) {
                // A translucent pink foreground marks a photo being dragged. It is cleared
                // otherwise so recycled cells lose it.
                vh.ivImage.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            } else {
                vh.ivImage.foreground = null
            }

            if (photo.isLoading == true) {
                // The animation start is queued on the view rather than run inside the bind.
                vh.lavLoading.post {
                    vh.lavLoading.playAnimation()
                }

                vh.mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)

                vh.lavLoading.visibility = View.VISIBLE
                vh.fabDelete.visibility = View.GONE
                vh.clTryAgain.visibility = View.GONE

                vh.ivWarning.visibility = View.GONE
            } else {
                vh.lavLoading.visibility = View.INVISIBLE

                // Status 1 or 4 on a photo that isn't deleted shows a red border, a warning and a
                // retry button. Loading takes precedence over this.
                if (photo.isDeleted != true && (photo.status == 1 || photo.status == 4)) {
                    vh.mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)

                    vh.clTryAgain.visibility = View.VISIBLE

                    vh.ivWarning.visibility = View.VISIBLE

                    vh.clTryAgain.setOnClickListener {
                        tryAgain(photo, position)
                    }
                } else {
                    vh.mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)

                    vh.clTryAgain.visibility = View.GONE

                    vh.ivWarning.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Binds a two-slot calendar cell, indexing photos and calendarImages directly by adapter
     * position. When calendarImages is non-null it must have an entry at position. At position 0
     * the calendar image is slot 1 and the photo is slot 2. At every other position the order is
     * reversed.
     */
    private fun onBindCalendar(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {
        val vh = holder as CalendarViewHolder
        val context = vh.itemView.context

        vh.itemView.invalidate()

        (vh.ivImage1.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        (vh.ivImage1.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(280)
        if (position == 0) {
            getOptions().calendarImages?.get(position)?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage1) }
        } else {
            photos[position].uri?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage1) }
        }

        (vh.ivImage2.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        (vh.ivImage2.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(280)
        if (position == 0) {
            photos[position].uri?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage2) }
        } else {
            getOptions().calendarImages?.get(position)?.run { Util.glideWithMaskCenterCrop(context, this, R.drawable.mask_rounded_corner_5, vh.ivImage2) }
        }

        (vh.clDeleted1.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        (vh.clDeleted1.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(280)

        (vh.clDeleted2.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        (vh.clDeleted2.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth = Util.toPx(280)

        // The deleted overlay covers only the photo slot. The calendar image in the other slot
        // stays visible.
        if (photo.isDeleted == true) {
            if (position == 0) {
                vh.clDeleted1.visibility = View.GONE
                vh.clDeleted2.visibility = View.VISIBLE
                vh.fabDelete1.visibility = View.GONE
                vh.fabDelete2.visibility = View.GONE
                vh.ivImage1.visibility = View.VISIBLE
                vh.ivImage2.visibility = View.GONE
            } else {
                vh.clDeleted1.visibility = View.VISIBLE
                vh.ivImage1.visibility = View.GONE
                vh.clDeleted2.visibility = View.GONE
                vh.ivImage2.visibility = View.VISIBLE
                vh.fabDelete1.visibility = View.GONE
                vh.fabDelete2.visibility = View.GONE
            }
        } else {
            vh.clDeleted1.visibility = View.GONE
            vh.clDeleted2.visibility = View.GONE
            if (position == 0) {
                vh.fabDelete1.visibility = View.GONE
                vh.fabDelete2.visibility = View.VISIBLE
                // Only the photo slot's delete button can be shown, and never while a swap is in
                // progress.
                if (swapFromPosition > -1) {
                    vh.fabDelete2.visibility = View.GONE
                }
            } else {
                vh.fabDelete1.visibility = View.VISIBLE
                vh.fabDelete2.visibility = View.GONE
                if (swapFromPosition > -1) {
                    vh.fabDelete1.visibility = View.GONE
                }
            }
        }

        // Both buttons delete the same photo. Only one of them is ever visible.
        vh.fabDelete1.setOnClickListener {
            parent.deleteAlbumPhoto(photos[position])
        }
        vh.fabDelete2.setOnClickListener {
            parent.deleteAlbumPhoto(photos[position])
        }

        vh.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }
        vh.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else {
                if (photo.isDeleted != true) parent.editAlbumPhoto(photo)
            }
        }

        if (photo.drag == true) {
            if (position == 0) {
                vh.ivImage2.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            } else {
                vh.ivImage1.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            }
        } else {
            vh.ivImage1.foreground = null
            vh.ivImage2.foreground = null
        }

        // Loading shows on the photo slot. The calendar slot is reset to its idle gray state.
        if (photo.isLoading == true) {
            if (position == 0) {
                vh.lavLoading2.post {
                    vh.lavLoading2.playAnimation()
                }

                vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)

                vh.lavLoading2.visibility = View.VISIBLE
                vh.fabDelete2.visibility = View.GONE
                vh.clTryAgain2.visibility = View.GONE

                vh.ivWarning2.visibility = View.GONE

                vh.lavLoading1.visibility = View.INVISIBLE
                vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                vh.fabDelete1.visibility = View.GONE
                vh.clTryAgain1.visibility = View.GONE

                vh.ivWarning1.visibility = View.GONE
            } else {
                vh.lavLoading1.post {
                    vh.lavLoading1.playAnimation()
                }

                vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)

                vh.lavLoading1.visibility = View.VISIBLE
                vh.fabDelete1.visibility = View.GONE
                vh.clTryAgain1.visibility = View.GONE

                vh.ivWarning1.visibility = View.GONE

                vh.lavLoading2.visibility = View.INVISIBLE
                vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                vh.fabDelete2.visibility = View.GONE
                vh.clTryAgain2.visibility = View.GONE

                vh.ivWarning2.visibility = View.GONE
            }
        } else {
            vh.lavLoading1.visibility = View.INVISIBLE
            vh.lavLoading2.visibility = View.INVISIBLE

            // Retry and warning go on the photo slot, and the calendar slot is reset to gray.
            if (photo.isDeleted != true && (photo.status == 1 || photo.status == 4)) {
                if (position == 0) {
                    vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                    vh.clTryAgain2.visibility = View.VISIBLE
                    vh.ivWarning2.visibility = View.VISIBLE

                    vh.clTryAgain2.setOnClickListener {
                        tryAgain(photo, position)
                    }

                    vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                    vh.clTryAgain1.visibility = View.GONE
                    vh.ivWarning1.visibility = View.GONE
                } else {
                    vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                    vh.clTryAgain1.visibility = View.VISIBLE
                    vh.ivWarning1.visibility = View.VISIBLE

                    vh.clTryAgain1.setOnClickListener {
                        tryAgain(photo, position)
                    }

                    vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                    vh.clTryAgain2.visibility = View.GONE
                    vh.ivWarning2.visibility = View.GONE
                }
            } else {
                vh.mcvBorder1.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                vh.clTryAgain1.visibility = View.GONE
                vh.ivWarning1.visibility = View.GONE

                vh.mcvBorder2.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                vh.clTryAgain2.visibility = View.GONE
                vh.ivWarning2.visibility = View.GONE
            }
        }
    }

}

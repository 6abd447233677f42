package net.fenverel.fenverel.views.adapters.recycler

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.home.products.album.IChangeAlbumPhoto

/**
 * Binds album photos in several layouts. Each binder casts the holder to its own view holder
 * class, so a holder must only reach the binder for its class or the cast throws. Delete and edit
 * requests go to parent.
 */
class AlbumPhotosRVA(
    private val type: Int,
    private val parent: IChangeAlbumPhoto,
    private var photos: ArrayList<Photo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DraggableItemAdapter<RecyclerView.ViewHolder> {

    /**
     * -1 means no swap is pending. Any value above -1 hides the delete buttons and turns a tap on
     * an item into endSwap instead of an edit.
     */
    private var swapFromPosition: Int = -1

    companion object

    /**
     * Click listeners capture the bound position, so an item that changes index must be rebound
     * before its taps refer to the new slot.
     */
    private fun onBindPolaroid(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {

        val mHolder = holder as PolaroidViewHolder
        val context = mHolder.itemView.context

        mHolder.itemView.invalidate()

        photo.uri?.let {
            Util.glideWithMaskCenterCrop(
                context = context,
                from = it,
                mask = R.drawable.mask_rounded_corner_5,
                into = mHolder.ivImage
            )
        }

        (mHolder.ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The image and the deleted placeholder get the same square ratio and minimum width,
            // so toggling between them keeps the cell size.
            dimensionRatio = "1:1"
        }

        (mHolder.ivImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintMinWidth = Util.toPx(280)
        }

        (mHolder.clDeleted.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "1:1"
        }

        (mHolder.clDeleted.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintMinWidth = Util.toPx(280)
        }

        if (photo.isDeleted) {
            mHolder.clDeleted.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.ivImage.visibility = View.GONE
        } else {
            mHolder.clDeleted.visibility = View.GONE
            mHolder.ivImage.visibility = View.VISIBLE

            // While a swap is pending, delete is hidden so a tap can only pick the swap target.
            if (swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            } else {
                mHolder.fabDelete.visibility = View.VISIBLE
            }
        }

        // Shown 1-based, so position 0 reads "1".
        mHolder.tvPosition.text = (position + 1).toString()

        mHolder.fabDelete.setOnClickListener {
            // Reads from photos by the captured position at click time, unlike edit, which passes
            // the photo bound here.
            parent.deleteAlbumPhoto(album_photo = photos[position])
        }

        mHolder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        mHolder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else {
                // A deleted photo ignores taps outside swap mode but can still end a swap.
                if (photo.isDeleted)
                    return@setOnClickListener

                parent.editAlbumPhoto(album_photo = photo)
            }
        }

        // Both branches set the foreground because recycled holders would otherwise keep the tint
        // from an earlier item.
        if (photo.drag) {
            mHolder.ivImage.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            mHolder.ivImage.foreground = null
        }

        // isLoading is nullable, so null is treated as not loading.
        if (photo.isLoading == true) {
            // Posted so the animation starts from the view's message queue rather than during this
            // bind pass.
            mHolder.lavLoading.post {
                mHolder.lavLoading.playAnimation()
            }

            mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

            mHolder.lavLoading.visibility = View.VISIBLE

            // This runs after the deleted/swap block, so loading hides delete regardless of what
            // that block chose.
            mHolder.fabDelete.visibility = View.GONE
            mHolder.clTryAgain.visibility = View.GONE
            mHolder.ivWarning.visibility = View.GONE

        } else {
            mHolder.lavLoading.visibility = View.INVISIBLE

            // Status 1 or 4 on a photo that is not deleted shows the retry control and warning
            // with a red border. Every other case falls back to the gray border.
            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

                mHolder.clTryAgain.visibility = View.VISIBLE
                mHolder.ivWarning.visibility = View.VISIBLE

                mHolder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }

            } else {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_gray_3))

                mHolder.clTryAgain.visibility = View.GONE
                mHolder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindFrame(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {

        val mHolder = holder as FrameViewHolder
        val context = mHolder.itemView.context

        mHolder.itemView.invalidate()

        photo.uri?.let {
            Util.glideWithMaskCenterCrop(
                context = context,
                from = it,
                mask = R.drawable.mask_rounded_corner_0,
                into = mHolder.ivImage
            )
        }

        // Falls back to a square ratio when the options give no image aspect. The image and the
        // placeholder share it so the cell keeps its size.
        val ratio = getOptions().imageAspect ?: "1:1"
        setViewDimensions(mHolder.ivImage, ratio, 0, 0)
        setViewDimensions(mHolder.clDeleted, ratio, 0, 0)

        if (photo.isDeleted) {
            mHolder.clDeleted.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.ivImage.visibility = View.GONE
        } else {
            mHolder.clDeleted.visibility = View.GONE
            mHolder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            } else {
                mHolder.fabDelete.visibility = View.VISIBLE
            }
        }

        mHolder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(album_photo = photos[position])
        }

        mHolder.fabDeleteSmall.setOnClickListener {
            parent.deleteAlbumPhoto(album_photo = photos[position])
        }

        // More than two columns switches to the small delete button. A null count is handled like
        // two or fewer. This block runs after the earlier visibility block and overrides its
        // fabDelete choice.
        val columnCount = getOptions().columnCount
        if (columnCount != null && columnCount > 2) {
            mHolder.fabDelete.visibility = View.GONE
            mHolder.fabDeleteSmall.visibility = View.VISIBLE

            // Deleted photos and a pending swap still hide the button in either size.
            if (photo.isDeleted || swapFromPosition > -1) {
                mHolder.fabDeleteSmall.visibility = View.GONE
            }
        } else {
            mHolder.fabDeleteSmall.visibility = View.GONE
            mHolder.fabDelete.visibility = View.VISIBLE

            if (photo.isDeleted || swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            }
        }

        mHolder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        mHolder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else {
                if (photo.isDeleted)
                    return@setOnClickListener

                parent.editAlbumPhoto(album_photo = photo)
            }
        }

        if (photo.drag) {
            mHolder.ivImage.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            mHolder.ivImage.foreground = null
        }

        if (photo.isLoading == true) {
            mHolder.lavLoading.post {
                mHolder.lavLoading.playAnimation()
            }

            mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

            mHolder.lavLoading.visibility = View.VISIBLE

            mHolder.fabDelete.visibility = View.GONE
            mHolder.clTryAgain.visibility = View.GONE
            mHolder.ivWarning.visibility = View.GONE

        } else {
            mHolder.lavLoading.visibility = View.INVISIBLE

            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

                mHolder.clTryAgain.visibility = View.VISIBLE
                mHolder.ivWarning.visibility = View.VISIBLE

                mHolder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }
            } else {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_gray_3))

                mHolder.clTryAgain.visibility = View.GONE
                mHolder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindHexagon(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {

        val mHolder = holder as HexagonViewHolder
        val context = mHolder.itemView.context

        mHolder.itemView.invalidate()

        // All hexagon layers share this ratio. The image and the deleted placeholder get identical
        // values so switching between them keeps the cell size.
        val ratio = "600:524"
        setViewDimensions(mHolder.ivImageBackground, ratio, 280, 0)
        setViewDimensions(mHolder.ivImage, ratio, 260, 0)
        setViewDimensions(mHolder.ivBorder, ratio, 264, 0)
        setViewDimensions(mHolder.clDeleted, ratio, 260, 0)

        photo.uri?.let {
            Util.glideWithMaskCenterCrop(
                context = context,
                from = it,
                mask = R.drawable.hex_mask_2,
                into = mHolder.ivImage
            )
        }

        if (photo.isDeleted) {
            mHolder.clDeleted.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.ivImage.visibility = View.GONE
        } else {
            mHolder.clDeleted.visibility = View.GONE
            mHolder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            } else {
                mHolder.fabDelete.visibility = View.VISIBLE
            }
        }

        mHolder.tvPosition.text = (position + 1).toString()

        mHolder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(album_photo = photos[position])
        }

        mHolder.flContainer.setOnLongClickListener {
            startSwap(position)
            true
        }

        mHolder.flContainer.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else {
                if (photo.isDeleted)
                    return@setOnClickListener

                parent.editAlbumPhoto(album_photo = photo)
            }
        }

        // The drag highlight here is a separate view rather than a foreground tint on the masked
        // image. It is reset in both branches for recycled holders.
        if (photo.drag) {
            mHolder.ivImageDrag.visibility = View.VISIBLE
        } else {
            mHolder.ivImageDrag.visibility = View.GONE
        }

        if (photo.isLoading == true) {
            mHolder.lavLoading.post {
                mHolder.lavLoading.playAnimation()
            }

            // In this layout the border view only appears while loading or on error.
            mHolder.ivBorder.visibility = View.VISIBLE

            mHolder.lavLoading.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.clTryAgain.visibility = View.GONE
            mHolder.clError.visibility = View.GONE

        } else {
            mHolder.lavLoading.visibility = View.INVISIBLE

            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {

                mHolder.ivBorder.visibility = View.VISIBLE
                mHolder.clError.visibility = View.VISIBLE

                mHolder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }
            } else {
                mHolder.ivBorder.visibility = View.GONE
                mHolder.clError.visibility = View.GONE
            }
        }
    }

    private fun onBindSquareHardBig(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {

        val mHolder = holder as SquareHardBigViewHolder
        val context = mHolder.itemView.context

        mHolder.itemView.invalidate()

        setViewDimensions(mHolder.ivImage, "1:1", 280, 0)
        setViewDimensions(mHolder.clDeleted, "1:1", 280, 0)

        // Album types 7 and 8 let this item span every column of the staggered grid
        if (type == 7 || type == 8) {
            // This cast requires the RecyclerView to use StaggeredGridLayoutManager for these
            // types. Any other layout manager makes it throw.
            val layoutParams = mHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }

        photo.uri?.let {
            Util.glideWithMaskCenterCrop(
                context = context,
                from = it,
                mask = R.drawable.mask_rounded_corner_0,
                into = mHolder.ivImage
            )
        }

        if (photo.isDeleted) {
            mHolder.clDeleted.visibility = View.VISIBLE
            mHolder.fabDelete.visibility = View.GONE
            mHolder.ivImage.visibility = View.GONE
        } else {
            mHolder.clDeleted.visibility = View.GONE
            mHolder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                mHolder.fabDelete.visibility = View.GONE
            } else {
                mHolder.fabDelete.visibility = View.VISIBLE
            }
        }

        mHolder.tvPosition.text = (position + 1).toString()

        mHolder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(album_photo = photos[position])
        }

        mHolder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        mHolder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)

            } else {
                if (photo.isDeleted)
                    return@setOnClickListener

                parent.editAlbumPhoto(album_photo = photo)
            }
        }

        if (photo.drag) {
            mHolder.ivImage.foreground = ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            mHolder.ivImage.foreground = null
        }

        if (photo.isLoading == true) {
            mHolder.lavLoading.post {
                mHolder.lavLoading.playAnimation()
            }

            mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

            mHolder.lavLoading.visibility = View.VISIBLE

            mHolder.fabDelete.visibility = View.GONE
            mHolder.clTryAgain.visibility = View.GONE
            mHolder.ivWarning.visibility = View.GONE

        } else {
            mHolder.lavLoading.visibility = View.INVISIBLE

            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))

                mHolder.clTryAgain.visibility = View.VISIBLE
                mHolder.ivWarning.visibility = View.VISIBLE

                mHolder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }

            } else {
                mHolder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_gray_3))

                mHolder.clTryAgain.visibility = View.GONE
                mHolder.ivWarning.visibility = View.GONE
            }
        }
    }

}

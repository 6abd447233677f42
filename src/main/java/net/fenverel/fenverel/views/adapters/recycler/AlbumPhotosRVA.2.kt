package net.fenverel.fenverel.views.adapters.recycler

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ablanco.zoomy.Zoomy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import jp.wasabeef.glide.transformations.MaskTransformation
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.home.products.album.IChangeAlbumPhoto
import timber.log.Timber

/**
 * swapFromPosition is -1 when no swap is in progress. Any larger value hides delete buttons and
 * makes the next tap end the swap.
 */
class AlbumPhotosRVA(
    private val type: Int,
    private val parent: IChangeAlbumPhoto,
    private val activity: FragmentActivity?,
    private var photos: ArrayList<Photo>,
    private var productType: Int,
    private var swapFromPosition: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DraggableItemAdapter<RecyclerView.ViewHolder> {

    companion object

    /**
     * Every holder type restarts its loading animation when recycled. CalendarViewHolder has two
     * animations.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is RegularViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is LeftViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is RightViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is CalendarViewHolder) {
            holder.lavLoading1.playAnimation()
            holder.lavLoading2.playAnimation()
        }
        if (holder is PolaroidViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is FrameViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is HexagonViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is SquareHardBigViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is SquareHardSmallViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is Premium2ViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is Premium3ViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is Premium5ViewHolder) {
            holder.lavLoading.playAnimation()
        }
        if (holder is Premium8ViewHolder) {
            holder.lavLoading.playAnimation()
        }

    }

    //Regular
    private fun onBindRegular(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {
        (holder as RegularViewHolder).apply {
            val context = itemView.context
            itemView.invalidate()

            val orientation = PhotoUtil.getPhotoOrientation(photo)

            // Aspect ratio and minimum sizes depend on the product type and the photo orientation
            val (dimensionRatio, minHeight, minWidth) = when (productType) {
                // Orientations 0 and 2 get 4:3 with a 280 minimum width, and orientation 1 gets
                // 3:4 with a 280 minimum height. Any other value falls back to 1:1 with both
                // minimums.
                1, 25 -> {
                    Timber.e("ORIENTATION: $orientation")

                    when (orientation) {
                        0 -> Triple("4:3", 0, 280)
                        1 -> Triple("3:4", 280, 0)
                        2 -> Triple("4:3", 0, 280)
                        else -> Triple("1:1", 280, 280)
                    }
                }

                in 6..12 -> {
                    // imageAspect is read as "x:y", and a null value falls back to 1 for each
                    // side. A value with no ':' makes get(1) throw.
                    val x = options.imageAspect?.split(":")?.get(0) ?: "1"
                    val y = options.imageAspect?.split(":")?.get(1) ?: "1"

                    // Each side is parsed as a float and then truncated by toInt when the ratio is
                    // built, so "4.5:3" becomes "4:3".
                    val parseAspect1 = x.toFloat()
                    val parseAspect2 = y.toFloat()

                    when (productType) {
                        // For types 8, 9 and 11, a portrait photo (orientation 1) swaps the sides,
                        // so "3:2" becomes "2:3", and the 280 minimum moves from width to height.
                        // Types 6, 7, 10 and 12 always use the ratio as given.
                        8, 9, 11 -> when (orientation) {
                            0 -> Triple("${parseAspect1.toInt()}:${parseAspect2.toInt()}", 0, 280)
                            1 -> Triple("${parseAspect2.toInt()}:${parseAspect1.toInt()}", 280, 0)
                            2 -> Triple("${parseAspect1.toInt()}:${parseAspect2.toInt()}", 0, 280)
                            else -> Triple("1:1", 280, 280)
                        }
                        else -> Triple("${parseAspect1.toInt()}:${parseAspect2.toInt()}", 0, 280)
                    }
                }

                else -> Triple("1:1", 280, 280)
            }

            // The image and the deleted placeholder get the same box, so switching between them
            // keeps the cell size.
            setViewDimensions(ivImage, dimensionRatio, minWidth, minHeight)
            setViewDimensions(clDeleted, dimensionRatio, minWidth, minHeight)

            val url = photo.uri
            // With no uri, no image request is made.
            if (url != null) {

                // CENTER_CROP is the default for every type. Only types 1, 25, 8, 9 and 11
                // override it: MATRIX with a zero crop offset for orientation 1, and FIT_CENTER
                // for orientation 2.
                ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                when (productType) {
                    1, 25 -> {
                        when (orientation) {
                            0 -> {
                                ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            1 -> {
                                ivImage.setScaleType(ImageView.ScaleType.MATRIX);
                                ivImage.setCropOffset(0f, 0f)

                            }
                            2 -> {
                                Timber.e("Photo Square!")
                                ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                        }
                    }

                    8, 11, 9 -> {
                        when (orientation) {
                            0 -> {
                                ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                            1 -> {
                                ivImage.setScaleType(ImageView.ScaleType.MATRIX);
                                ivImage.setCropOffset(0f, 0f)

                            }
                            2 -> {
                                Timber.e("Photo Square!")
                                ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                        }
                    }


                }

                Util.glideWithMask(context, url, R.drawable.mask_rounded_corner_5, ivImage)

            }

            // A deleted photo shows only the placeholder. Its image and delete button are hidden
            // whatever the swap state.
            if (photo.isDeleted) {
                clDeleted.visibility = View.VISIBLE
                fabDelete.visibility = View.GONE
                ivImage.visibility = View.GONE
            } else {
                clDeleted.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                if (swapFromPosition > -1) {
                    fabDelete.visibility = View.GONE
                } else {
                    fabDelete.visibility = View.VISIBLE
                }
            }

            // For type 11, position 0 is labelled as the cover instead of "1".
            if (this@AlbumPhotosRVA.type == 11) {
                val set = ConstraintSet()
                set.constrainWidth(mcvAlbumPhoto.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
                if (position == 0) {
                    tvPosition.text = context.getString(R.string.cover)
                }
            } else {
                tvPosition.text = (position + 1).toString()
            }

            fabDelete.setOnClickListener { parent.deleteAlbumPhoto(photos[position]) }

            mcvAlbumPhoto.setOnClickListener {
                when {
                    // During a swap, a tap finishes it at this position instead of opening the
                    // editor. Deleted photos open nothing.
                    swapFromPosition > -1 -> endSwap(position)
                    !photo.isDeleted -> parent.editAlbumPhoto(photo)
                }
            }

            mcvAlbumPhoto.setOnLongClickListener {
                startSwap(position)
                true
            }

            // A dragged photo gets a half-transparent pink overlay, and the overlay is cleared
            // otherwise so recycled views don't keep it.
            if (photo.drag)
                ivImage.foreground =
                    ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            else
                ivImage.foreground = null

            when {
                photo.isLoading == true -> {
                    lavLoading.apply {
                        // Starting the animation is deferred with post, so it runs after this bind
                        // pass rather than inside it.
                        post {
                            playAnimation()
                        }
                    }
                    mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                    lavLoading.visibility = View.VISIBLE
                    fabDelete.visibility = View.GONE
                    clTryAgain.visibility = View.GONE
                    ivWarning.visibility = View.GONE
                }
                else -> {
                    lavLoading.visibility = View.INVISIBLE
                    // Loading takes precedence: the retry panel only shows once loading is over,
                    // for a photo that isn't deleted and has status 1 or 4.
                    if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                        mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                        clTryAgain.visibility = View.VISIBLE
                        ivWarning.visibility = View.VISIBLE
                        clTryAgain.setOnClickListener { tryAgain(photo, position) }
                    } else {
                        mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                        clTryAgain.visibility = View.GONE
                        ivWarning.visibility = View.GONE
                    }
                }
            }


        }
    }

    //Regular Pages
    private fun onBindRegularPages(holder: RecyclerView.ViewHolder, photo: Photo, position: Int) {
        (holder as RegularViewHolder).apply {
            val context = itemView.context
            itemView.invalidate()

            fabDelete.visibility = View.GONE

            // Pages use a fixed 1:1 ratio with 280 minimums, whatever the product type or
            // orientation.
            setViewDimensions(ivImage, "1:1", 280, 280)

            val zoomy = Zoomy.Builder(activity).target(ivImage)
            zoomy.register()

            // Page photos load from photo.url, while the other binders load photo.uri.
            val url = photo.url

            ivImage.scaleType = ImageView.ScaleType.CENTER_CROP


            // PREFER_RGB_565 decodes at 2 bytes per pixel instead of 4, halving bitmap memory when
            // the image has no alpha.
            Glide
                .with(context)
                .load(url)
                .placeholder(R.drawable.mask_rounded_corner_5)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(MaskTransformation(R.drawable.mask_rounded_corner_5))
                    )
                )
                .apply(
                    RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivImage)

            tvPosition.text = (position + 1).toString()

        }
    }

    //Left
    private fun onBindLeft(holder: RecyclerView.ViewHolder, photo: Photo?, position: Int) {
        (holder as LeftViewHolder).apply {
            val context = itemView.context
            itemView.invalidate()

            //Empty Photo
            if (photo == null) {
                (ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
                (ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth =
                    Util.toPx(155)
                // Made INVISIBLE rather than GONE so the empty slot keeps its 1:1, 155 dp box in
                // the grid.
                ivImage.visibility = View.INVISIBLE
                fabDelete.visibility = View.GONE
                tvPosition.visibility = View.GONE
                // The click listener is replaced with an empty one so a recycled holder's earlier
                // listener can't fire on an empty slot.
                mcvAlbumPhoto.setOnClickListener {}
                mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_white_2)
                clTryAgain.visibility = View.GONE
                ivWarning.visibility = View.GONE
                // Empty slots stop here, so none of the photo, delete or swap setup below applies
                // to them.
                return
            } else {
                ivImage.visibility = View.VISIBLE
            }

            //Photo
            val url = photo.uri
            if (url != null) {
                Util.glideWithMaskCenterCrop(context, url, R.drawable.mask_rounded_corner_5, ivImage)
            }

            (ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth =
                Util.toPx(155)


            (clDeleted.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
            (clDeleted.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMinWidth =
                Util.toPx(155)


            if (photo.isDeleted) {
                clDeleted.visibility = View.VISIBLE
                fabDelete.visibility = View.GONE
                ivImage.visibility = View.GONE
            } else {
                clDeleted.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                if (swapFromPosition > -1) {
                    fabDelete.visibility = View.GONE
                } else {
                    fabDelete.visibility = View.VISIBLE
                }
            }

            //Position
            tvPosition.visibility = View.VISIBLE
            tvPosition.text = position.toString()

            // Adapter positions in this layout run one ahead of the photos list, so delete uses
            // photos[position - 1] while the label shows position as is; adapter position 1 is the
            // first photo and reads "1".
            fabDelete.setOnClickListener { parent.deleteAlbumPhoto(photos[position - 1]) }

            mcvAlbumPhoto.setOnLongClickListener {
                startSwap(position)
                true
            }

            mcvAlbumPhoto.setOnClickListener {
                when {
                    swapFromPosition > -1 -> endSwap(position)
                    !photo.isDeleted -> parent.editAlbumPhoto(photo)
                }
            }

            if (photo.drag)
                ivImage.foreground =
                    ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            else
                ivImage.foreground = null

            when {
                photo.isLoading == true -> {
                    lavLoading.apply {
                        post {
                            playAnimation()
                        }
                    }
                    mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                    lavLoading.visibility = View.VISIBLE
                    fabDelete.visibility = View.GONE
                    clTryAgain.visibility = View.GONE
                    ivWarning.visibility = View.GONE
                }
                else -> {
                    lavLoading.visibility = View.INVISIBLE
                    if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                        mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_red_1)
                        clTryAgain.visibility = View.VISIBLE
                        ivWarning.visibility = View.VISIBLE
                        clTryAgain.setOnClickListener { tryAgain(photo, position) }
                    } else {
                        mcvBorder.strokeColor = ContextCompat.getColor(context, R.color.color_gray_3)
                        clTryAgain.visibility = View.GONE
                        ivWarning.visibility = View.GONE
                    }
                }
            }

        }
    }

}

package net.fenverel.fenverel.views.adapters.recycler

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.tbuonomo.viewpagerdotsindicator.setBackgroundCompat
import java.util.ArrayList
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PremiumPhotos
import net.fenverel.fenverel.views.custom.AlbumImageView
import net.fenverel.fenverel.views.home.products.album.IChangeAlbumPhoto

class AlbumPhotosRVA(
    private val type: Int,
    private val parent: IChangeAlbumPhoto
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DraggableItemAdapter<RecyclerView.ViewHolder> {

    companion object

    private var photos = ArrayList<Photo>()
    /**
     * Index of the photo a long press picked for a swap, or -1 when no swap is in progress. While
     * it is above -1, delete buttons stay hidden and a tap finishes the swap instead of opening
     * the editor.
     */
    private var swapFromPosition = -1

    private fun onBindLandscapeHardBig(
        holder: RecyclerView.ViewHolder,
        photo: Photo,
        position: Int
    ) {
        // The cast throws if the view type at this position did not create a
        // LandscapeHardBigViewHolder, so the view-type mapping and this binder must stay in step.
        holder as LandscapeHardBigViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()

        setViewDimensions(holder.ivImage, "27.17:18.90", 280, 0)
        setViewDimensions(holder.clDeleted, "27.17:18.90", 280, 0)

        // For types 7 and 8 this landscape cell spans every column of the staggered grid, so it
        // sits on a row of its own.
        if (type == 7 || type == 8) {
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }

        val uri = photo.uri
        if (uri != null) {
            Util.glideCenterInside(
                context,
                uri,
                R.drawable.mask_rounded_corner_0,
                holder.ivImage
            )
        }

        // A deleted photo swaps the image for the deleted overlay and never offers delete.
        if (photo.isDeleted) {
            holder.clDeleted.visibility = View.VISIBLE
            holder.fabDelete.visibility = View.GONE
            holder.ivImage.visibility = View.GONE
        } else {
            holder.clDeleted.visibility = View.GONE
            holder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                holder.fabDelete.visibility = View.GONE
            } else {
                holder.fabDelete.visibility = View.VISIBLE
            }
        }

        // Positions are shown 1-based: adapter position 0 is labelled "1".
        holder.tvPosition.text = (position + 1).toString()

        holder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photos[position])
        }

        holder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        holder.mcvAlbumPhoto.setOnClickListener {
            // A tap while a swap is pending picks this cell as the swap target. Deleted photos are
            // never opened for editing.
            if (swapFromPosition > -1) {
                endSwap(position)
            } else if (!photo.isDeleted) {
                parent.editAlbumPhoto(photo)
            }
        }

        // The photo being dragged gets a translucent pink overlay. Any other photo has the overlay
        // cleared, since recycled views may still carry it.
        if (photo.drag) {
            holder.ivImage.foreground =
                ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            holder.ivImage.foreground = null
        }

        // isLoading is nullable, and only an explicit true counts as loading. This block runs
        // after the deleted and swap checks, so a loading photo hides the delete button whatever
        // they set.
        if (photo.isLoading == true) {
            // Posting defers playAnimation until this bind has finished, so the visibility change
            // below is already applied.
            holder.lavLoading.post { holder.lavLoading.playAnimation() }
            holder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))
            holder.lavLoading.visibility = View.VISIBLE
            holder.fabDelete.visibility = View.GONE
            holder.clTryAgain.visibility = View.GONE
            holder.ivWarning.visibility = View.GONE
        } else {
            holder.lavLoading.visibility = View.INVISIBLE
            // Status 1 or 4 on a photo that is not deleted gets the red border, the warning icon
            // and a retry button. Every other state falls back to the gray border.
            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                holder.mcvBorder.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_red_1
                    )
                )
                holder.clTryAgain.visibility = View.VISIBLE
                holder.ivWarning.visibility = View.VISIBLE

                holder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }
            } else {
                holder.mcvBorder.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_gray_3
                    )
                )
                holder.clTryAgain.visibility = View.GONE
                holder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindSquareHardSmall(
        holder: RecyclerView.ViewHolder,
        photo: Photo,
        position: Int
    ) {
        holder as SquareHardSmallViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()

        // Cell width per album type: 130 for type 7, 75 for type 8 and 280 otherwise, in the same
        // units as the landscape cell's 280.
        val width = when (type) {
            7 -> {
                130
            }
            8 -> {
                75
            }
            else -> {
                280
            }
        }
        // The same width is also set, through Util.toPx, as the maximum constrained width of the
        // image and of the deleted overlay.
        setViewDimensions(holder.ivImage, "1:1", width, 0)
        setViewDimensions(holder.clDeleted, "1:1", width, 0)

        (holder.ivImage.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
            Util.toPx(width)
        (holder.clDeleted.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
            Util.toPx(width)

        val uri = photo.uri
        if (uri != null) {
            Util.glideWithMaskCenterCrop(
                context,
                uri,
                R.drawable.mask_rounded_corner_0,
                holder.ivImage
            )
        }

        if (photo.isDeleted) {
            holder.clDeleted.visibility = View.VISIBLE
            holder.fabDelete.visibility = View.GONE
            holder.ivImage.visibility = View.GONE
        } else {
            holder.clDeleted.visibility = View.GONE
            holder.ivImage.visibility = View.VISIBLE

            if (swapFromPosition > -1) {
                holder.fabDelete.visibility = View.GONE
            } else {
                holder.fabDelete.visibility = View.VISIBLE
            }
        }

        holder.tvPosition.text = (position + 1).toString()

        holder.fabDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photos[position])
        }

        holder.mcvAlbumPhoto.setOnLongClickListener {
            startSwap(position)
            true
        }

        holder.mcvAlbumPhoto.setOnClickListener {
            if (swapFromPosition > -1) {
                endSwap(position)
            } else if (!photo.isDeleted) {
                parent.editAlbumPhoto(photo)
            }
        }

        if (photo.drag) {
            holder.ivImage.foreground =
                ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
        } else {
            holder.ivImage.foreground = null
        }

        if (photo.isLoading == true) {
            holder.lavLoading.post { holder.lavLoading.playAnimation() }
            holder.mcvBorder.setStrokeColor(ContextCompat.getColor(context, R.color.color_red_1))
            holder.lavLoading.visibility = View.VISIBLE
            holder.fabDelete.visibility = View.GONE
            holder.clTryAgain.visibility = View.GONE
            holder.ivWarning.visibility = View.GONE
        } else {
            holder.lavLoading.visibility = View.INVISIBLE
            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                holder.mcvBorder.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_red_1
                    )
                )
                holder.clTryAgain.visibility = View.VISIBLE
                holder.ivWarning.visibility = View.VISIBLE

                holder.clTryAgain.setOnClickListener {
                    tryAgain(photo, position)
                }
            } else {
                holder.mcvBorder.setStrokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_gray_3
                    )
                )
                holder.clTryAgain.visibility = View.GONE
                holder.ivWarning.visibility = View.GONE
            }
        }
    }

    private fun onBindPremium1(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos, 
                               position: Int) {
        holder as Premium1ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        // Each premium binder reads fixed indexes, so the PremiumPhotos list must hold at least as
        // many photos as the layout shows (1, 2, 3, 5 or 8). A shorter list throws
        // IndexOutOfBoundsException.
        val photo1 = premiumPhotosList.photos[0]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
    }

    private fun onBindPremium2(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos, 
                               position: Int) {
        holder as Premium2ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]
        val photo2 = premiumPhotosList.photos[1]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
        setAlbumImageFunctions(context, photo2, holder.aivImage2, position, 2)
    }

    private fun onBindPremium3(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos, 
                               position: Int) {
        holder as Premium3ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]
        val photo2 = premiumPhotosList.photos[1]
        val photo3 = premiumPhotosList.photos[2]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
        setAlbumImageFunctions(context, photo2, holder.aivImage2, position, 2)
        setAlbumImageFunctions(context, photo3, holder.aivImage3, position, 3)
    }

    private fun onBindPremium5(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos,
                               position: Int) {
        holder as Premium5ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]
        val photo2 = premiumPhotosList.photos[1]
        val photo3 = premiumPhotosList.photos[2]
        val photo4 = premiumPhotosList.photos[3]
        val photo5 = premiumPhotosList.photos[4]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
        setAlbumImageFunctions(context, photo2, holder.aivImage2, position, 2)
        setAlbumImageFunctions(context, photo3, holder.aivImage3, position, 3)
        setAlbumImageFunctions(context, photo4, holder.aivImage4, position, 4)
        setAlbumImageFunctions(context, photo5, holder.aivImage5, position, 5)
    }

    private fun onBindPremium8(holder: RecyclerView.ViewHolder, 
                               premiumPhotosList: PremiumPhotos, 
                               position: Int) {
        holder as Premium8ViewHolder
        val context = holder.itemView.context
        holder.itemView.invalidate()
        val photo1 = premiumPhotosList.photos[0]
        val photo2 = premiumPhotosList.photos[1]
        val photo3 = premiumPhotosList.photos[2]
        val photo4 = premiumPhotosList.photos[3]
        val photo5 = premiumPhotosList.photos[4]
        val photo6 = premiumPhotosList.photos[5]
        val photo7 = premiumPhotosList.photos[6]
        val photo8 = premiumPhotosList.photos[7]

        setAlbumImageFunctions(context, photo1, holder.aivImage, position, 1)
        setAlbumImageFunctions(context, photo2, holder.aivImage2, position, 2)
        setAlbumImageFunctions(context, photo3, holder.aivImage3, position, 3)
        setAlbumImageFunctions(context, photo4, holder.aivImage4, position, 4)
        setAlbumImageFunctions(context, photo5, holder.aivImage5, position, 5)
        setAlbumImageFunctions(context, photo6, holder.aivImage6, position, 6)
        setAlbumImageFunctions(context, photo7, holder.aivImage7, position, 7)
        setAlbumImageFunctions(context, photo8, holder.aivImage8, position, 8)
    }

    private fun setAlbumImageFunctions(context: Context,
                                       photo: Photo,
                                       aivImage: AlbumImageView,
                                       itemPosition: Int,
                                       imageNum: Int) {
        val uri = photo.uri
        if (uri != null) {
            Util.glideWithMaskCenterCrop(
                context,
                uri,
                R.drawable.mask_rounded_corner_5,
                aivImage
            )
        }

        // realPosition is derived from the row and the 1-based slot within it. A result of 0 is
        // labelled with the cover string instead of a number.
        val realPosition = getActualImagePosition(itemPosition, imageNum)
        if (realPosition == 0) {
            aivImage.tvPosition.text = context.getString(R.string.cover)
        } else {
            aivImage.tvPosition.text = realPosition.toString()
        }

        // A deleted photo shows the gray placeholder and hides its delete button.
        if (photo.isDeleted) {
            aivImage.mcvDelete.visibility = View.GONE
            aivImage.imageView.setImageResource(R.drawable.bg_album_photo_gray_5)
        } else {
            if (swapFromPosition > -1) {
                aivImage.mcvDelete.visibility = View.GONE
            } else {
                aivImage.mcvDelete.visibility = View.VISIBLE
            }
        }

        aivImage.mcvDelete.setOnClickListener {
            parent.deleteAlbumPhoto(photo)
        }

        // Type 11 passes realPosition to the swap calls unchanged. All other types pass
        // realPosition - 1, so the slot labelled 3 swaps as index 2. Retry always gets the
        // unshifted realPosition.
        if (type == 11) {
            aivImage.clRoot.setOnClickListener {
                if (swapFromPosition > -1) {
                    endSwap(realPosition, itemPosition)
                } else if (!photo.isDeleted) {
                    parent.editAlbumPhoto(photo)
                }
            }

            aivImage.clRoot.setOnLongClickListener {
                startSwap(realPosition, itemPosition)
                true
            }
        } else {
            aivImage.clRoot.setOnClickListener {
                if (swapFromPosition > -1) {
                    endSwap(realPosition - 1, itemPosition)
                } else if (!photo.isDeleted) {
                    parent.editAlbumPhoto(photo)
                }
            }

            aivImage.clRoot.setOnLongClickListener {
                startSwap(realPosition - 1, itemPosition)
                true
            }
        }

        // This block re-derives mcvDelete after the check above, and the loading block below can
        // hide it again. The last of the three wins, so keep their order.
        if (photo.drag) {
            aivImage.imageView.foreground =
                ContextCompat.getDrawable(context, R.color.color_pink_1_transparent_50)
            aivImage.mcvDelete.visibility = View.GONE
        } else {
            aivImage.imageView.foreground = null
            if (photo.isDeleted || swapFromPosition != -1) {
                aivImage.mcvDelete.visibility = View.GONE
            } else {
                aivImage.mcvDelete.visibility = View.VISIBLE
            }
        }

        if (photo.isLoading == true) {
            aivImage.lavLoading.post { aivImage.lavLoading.playAnimation() }
            aivImage.imageView.setBackgroundCompat(
                ContextCompat.getDrawable(context, R.drawable.bg_stroke_red)
            )
            aivImage.lavLoading.visibility = View.VISIBLE
            aivImage.mcvDelete.visibility = View.GONE
            aivImage.rlTryAgain.visibility = View.GONE
            aivImage.ivWarning.visibility = View.GONE
        } else {
            aivImage.lavLoading.visibility = View.INVISIBLE
            // This follows the same retry rule as the single-photo cells, but the red border is
            // drawn as the image view background instead of a card stroke.
            if (!photo.isDeleted && (photo.status == 1 || photo.status == 4)) {
                aivImage.imageView.setBackgroundCompat(
                    ContextCompat.getDrawable(context, R.drawable.bg_stroke_red)
                )
                aivImage.rlTryAgain.visibility = View.VISIBLE
                aivImage.ivWarning.visibility = View.VISIBLE

                aivImage.rlTryAgain.setOnClickListener {
                    tryAgain(photo, realPosition)
                }
            } else {
                aivImage.imageView.setBackgroundCompat(null)
                aivImage.rlTryAgain.visibility = View.GONE
                aivImage.ivWarning.visibility = View.GONE
            }
        }
    }
}

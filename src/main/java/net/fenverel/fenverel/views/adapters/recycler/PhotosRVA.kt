/*
 * Shows a grid of photos to pick from, draws each one with a rounded mask and tracks which ones
 * are selected, passing clicks back to the ISelectPhotos parent. Binding loads the image, sets the
 * selected background, and sets a warning overlay from the photo's isTooSmall flag. For source-3
 * photos, two extra Glide loads fill in the size and file-length fields on the Photo objects. The
 * list items themselves hold the selection state, so getSelectedPhotos only has to filter the
 * list.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.card.MaterialCardView
import java.io.File
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Options
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.home.products.choose_photos.ISelectPhotos

class PhotosRVA @Inject constructor(var parent: ISelectPhotos) :
    RecyclerView.Adapter<PhotosRVA.ViewHolder>() {

    var photos = ArrayList<Photo>()
    /**
     * Must be assigned before any source-3 photo finishes loading, because the bitmap callback
     * reads it, and reading an unset lateinit throws.
     */
    lateinit var options: Options

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvPhoto: MaterialCardView = view.findViewById(R.id.mcvPhoto)
        val mcvSelectedBackground: MaterialCardView = view.findViewById(R.id.mcvSelectedBackground)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val clWarning: ConstraintLayout = view.findViewById(R.id.clWarning)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Define layout
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_photo, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Accessors
        val photo = photos[position]
        val c = holder.itemView.context

        Util.glideWithMaskCenterCrop(c, photo.assertFileStringUri, R.drawable.mask_photo_rounded_5, holder.ivImage)

        // For source 3 the bitmap and the file are fetched here, so width, height, isTooSmall, the
        // final warning and pictureSize are only set once each Glide load finishes. Other sources use
        // the isTooSmall value already stored on the photo.
        if (photo.source == 3) {
            // The tag marks which photo this holder is showing now, so a late Glide callback can
            // tell whether the holder has since been rebound.
            holder.clWarning.tag = photo
            // Shows any value already stored from an earlier load until the new bitmap load
            // finishes, for example when the row scrolls back into view.
            holder.clWarning.visibility = if (photo.isTooSmall == true) View.VISIBLE else View.GONE
            // to get bitmap
            Glide.with(c).asBitmap().load(photo.assertFileStringUri).into(object :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    photo.width = resource.width
                    photo.height = resource.height
                    // The decoded size is written onto the Photo before the too-small check runs,
                    // so the check sees the real width and height.
                    photo.isTooSmall =
                        PhotoUtil.checkIfPhotoIsTooSmall(options, photo)

                    // The Photo still keeps its new values, but the view is left alone if the
                    // holder now shows another photo.
                    if (holder.clWarning.tag !== photo) return
                    if (photo.isTooSmall == true) {
                        holder.clWarning.visibility = View.VISIBLE
                    } else {
                        holder.clWarning.visibility = View.GONE
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

            // to get file
            Glide.with(c).asFile().load(photo.assertFileStringUri).into(object :
                CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    // Stores the byte length of the file Glide fetched.
                    photo.pictureSize = resource.length()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        holder.mcvPhoto.setOnClickListener {
            // Uses the position from bind time, not the adapter position read when the click
            // happens.
            onClick(position)
        }

        // isChecked is nullable, so null counts as not selected.
        if (photo.isChecked == true) {
            holder.mcvSelectedBackground.visibility = View.VISIBLE
        } else {
            holder.mcvSelectedBackground.visibility = View.GONE
        }

        if (photo.source != 3) {
            // Clears any tag left by an earlier source-3 bind, so a pending callback for that
            // photo leaves this holder alone.
            holder.clWarning.tag = null
            // Show the warning if the photo was already flagged as too small
            if (photo.isTooSmall == true) {
                holder.clWarning.visibility = View.VISIBLE
            } else {
                holder.clWarning.visibility = View.GONE
            }
        }

    }

    override fun getItemCount(): Int {
        return photos.size
    }

    private fun onClick(position: Int) {
        // A photo flagged too small is reported to the parent and never toggled, whatever its
        // isChecked value.
        if (photos[position].isTooSmall == true) {
            parent.onPhotoToSmall(photos[position])
            return
        }

        // Deselecting is always allowed, but selecting needs the parent to confirm the limit is
        // not reached. In both cases the row is redrawn and then the parent is told about the
        // photo.
        if (photos[position].isChecked == true) {
            photos[position].isChecked = false
            this.notifyItemChanged(position)
            parent.onPhotoClick(photos[position])
        } else {
            // Check if we have exceeded
            if (!parent.checkIfNumberOfPhotosReached()) {
                photos[position].isChecked = true
                this.notifyItemChanged(position)
                parent.onPhotoClick(photos[position])
            }
        }
    }

    fun getSelectedPhotos(): List<Photo> {
        return photos.filter { val photo = it
            photo.isChecked == true }
    }

}

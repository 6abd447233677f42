/*
 * Lists photo folders, each with its name, a pluralised photo count and a thumbnail of its first
 * photo, and reports the folder to the callback when its card is tapped. How the count is found
 * depends on source: source 1 queries PhotoUtil by bucket_id on every bind, and source 2 uses the
 * folder's own count field.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.PhotoFolder

class PhotoFoldersRVA @Inject constructor(var onPhotoFolderSelected:(PhotoFolder)->Unit) : RecyclerView.Adapter<PhotoFoldersRVA.ViewHolder>() {
    var photoFolders = ArrayList<PhotoFolder>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_folder, parent, false)
        return ViewHolder(view)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val photoFolder = photoFolders[position]

        holder.tvFolderName.text = photoFolder.folderName

        // For source values other than 1 or 2, no count text is written, so the view keeps
        // whatever text it already had.
        if(photoFolder.source == 1){
            val numberOfPhotosByBucket_id = PhotoUtil.getNumberOfPhotosInFolderByBucket_id(context, photoFolder.bucket_id)
            // The count is passed twice: once to pick the plural form and once as the number
            // placed into that form.
            holder.tvNumberOfPhotos.text = context.resources.getQuantityString(R.plurals.plural_photographs, numberOfPhotosByBucket_id, numberOfPhotosByBucket_id)
        }

        if(photoFolder.source == 2){
            // A null count is shown as zero photos.
            val numberOfPhotos = photoFolder.count?:0
            holder.tvNumberOfPhotos.text = context.resources.getQuantityString(R.plurals.plural_photographs, numberOfPhotos, numberOfPhotos)
        }

        // Clearing any pending Glide request and the old drawable stops a reused row from showing
        // another folder's thumbnail or getting a late result, and a folder with null photos stays
        // blank.
        Glide.with(context).clear(holder.ivImage)
        holder.ivImage.setImageDrawable(null)
        // The first photo's assertFileStringUri is loaded into ivImage through
        // Util.glideWithMaskCenterCrop with the rounded mask drawable.
        photoFolder.photos?.get(0)?.let { Util.glideWithMaskCenterCrop(context, it.assertFileStringUri, R.drawable.mask_photo_rounded_5, holder.ivImage) }

        // The listener captures this bind's folder, so a tap reports the folder now shown in the
        // row.
        holder.mcvPhotoFolder.setOnClickListener { onPhotoFolderSelected(photoFolder) }
    }



    override fun getItemCount(): Int {
        return photoFolders.size
    }


    inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val mcvPhotoFolder: MaterialCardView = view.findViewById(R.id.mcvPhotoFolder)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvFolderName: TextView = view.findViewById(R.id.tvFolderName)
        val tvNumberOfPhotos: TextView = view.findViewById(R.id.tvNumberOfPhotos)
    }

}

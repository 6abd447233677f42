/*
 * Binds a list of Notification models into RecyclerView rows built from ItemNotificationBinding.
 * Each row shows the elapsed time, title, description, an unseen marker and an optional masked
 * image. The owner fills the public notifications list. Changing that list does not refresh any
 * rows, so the owner must call a RecyclerView notify method afterwards. A tap on a row's card is
 * passed to the injected ISelectNotification.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.ItemNotificationBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.views.home.ISelectNotification

class NotificationsRVA @Inject constructor(
    var parent: ISelectNotification
) : RecyclerView.Adapter<NotificationsRVA.ViewHolder>() {

    /**
     * onBindViewHolder reads this list by position and getItemCount returns its size, so it must
     * match what the RecyclerView was last notified about.
     */
    var notifications = arrayListOf<Notification>()

    inner class ViewHolder(
        val binding: ItemNotificationBinding
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Inside this method `parent` is the ViewGroup parameter, not the injected listener.
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notifications[position]
        val context = holder.itemView.context

        holder.binding.tvTimeAgo.text = notification.timePass
        holder.binding.tvTitle.text = notification.title
        holder.binding.tvContent.text = notification.description

        // Comparing with true means a null hasSeen counts as unseen and shows vSeen. Both branches
        // set visibility because a recycled holder keeps the previous row's state.
        if (notification.hasSeen == true) {
            holder.binding.vSeen.visibility = View.GONE
        } else {
            holder.binding.vSeen.visibility = View.VISIBLE
        }

        // With no image URL nothing is loaded into ivImage for this row, which is cleared first.
        Glide.with(context).clear(holder.binding.ivImage)
        holder.binding.ivImage.setImageDrawable(null)
        notification.image?.let { glide ->
            Util.glideWithMaskCenterCrop(
                context, glide, R.drawable.mask_rounded_corner_5, holder.binding.ivImage
            )
        }

        // The lambda captures this binding's notification, and a rebind replaces the listener, so
        // a tap reports the item currently shown.
        holder.binding.mcvNotification.setOnClickListener {
            parent.onNotificationClick(notification)
        }
    }

    override fun getItemCount(): Int = notifications.size


}

/*
 * Binds custom options into one card layout each, colouring the icon, name, bottom line and card
 * from the two colour strings stored on every option. Binding parses both strings and tints the
 * image with the secondary colour before any icon load. It then loads the icon tinted with the
 * primary colour. The option list is set from outside and held by reference.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.CustomOption

class CustomOptionsRVA @Inject constructor() : RecyclerView.Adapter<CustomOptionsRVA.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvCustomOption: TextView = view.findViewById(R.id.tvCustomOption)
        val clBottomLine: ConstraintLayout = view.findViewById(R.id.clBottomLine)
        val mcvCustomOption: MaterialCardView = view.findViewById(R.id.mcvCustomOption)

    }

    // General
    private var customOptions: ArrayList<CustomOption> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_custom_option, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = customOptions[position]
        val context: Context = holder.itemView.context

        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for a string it cannot parse, so a malformed colour on an
        // option makes the bind fail.
        val colorPrimary = ColorStateList.valueOf(Color.parseColor(option.colorPrimary))
        val colorSecondary = ColorStateList.valueOf(Color.parseColor(option.colorSecondary))

        // The secondary tint is set first, so an option without an icon still has a defined tint;
        // when there is an icon, the load is given the primary colour instead.
        ImageViewCompat.setImageTintList(holder.ivImage, colorSecondary)
        option.icon?.let { Util.glideCenterCropAndTint(context, it, holder.ivImage, colorPrimary) }

        holder.tvCustomOption.text = option.name
        holder.tvCustomOption.setTextColor(colorPrimary)
        // defaultColor is the single colour held by the ColorStateList that valueOf built.
        holder.clBottomLine.setBackgroundColor(colorPrimary.defaultColor)
        holder.mcvCustomOption.setCardBackgroundColor(colorSecondary.defaultColor)
    }

    override fun getItemCount(): Int {
        return customOptions.size
    }

    // Getters and Setters
    fun getCustomOptions(): ArrayList<CustomOption> {
        return customOptions
    }

    /**
     * No notify call happens here; the new list is drawn once the adapter is notified.
     */
    fun setCustomOptions(customOptions: ArrayList<CustomOption>) {
        this.customOptions = customOptions
    }
}

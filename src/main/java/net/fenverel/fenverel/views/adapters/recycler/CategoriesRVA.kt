package net.fenverel.fenverel.views.adapters.recycler

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.ItemCategoryBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Category

/**
 * The home screen's category cards; a tap reports the category through onCategorySelected.
 */
class CategoriesRVA @Inject constructor(
    var onCategorySelected: (Category) -> Unit
) : RecyclerView.Adapter<CategoriesRVA.ViewHolder>() {

    var categories = arrayListOf<Category>()

    inner class ViewHolder(
        val binding: ItemCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        val context = holder.itemView.context

        holder.binding.tvName.text = category.name
        // The server sends the card colour as "#RRGGBB".
        category.color?.let {
            holder.binding.mcvCategory.setCardBackgroundColor(Color.parseColor(it))
        }

        category.image?.let {
            Util.glideWithMaskCenterCrop(
                context, it, R.drawable.mask_rounded_corner_5, holder.binding.ivImage
            )
        }

        // Set again on every bind so a recycled card reports the category it now shows.
        holder.binding.mcvCategory.setOnClickListener {
            onCategorySelected(category)
        }
    }

    override fun getItemCount(): Int = categories.size
}

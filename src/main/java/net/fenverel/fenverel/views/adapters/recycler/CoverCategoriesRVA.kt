/*
 * Shows cover categories in a RecyclerView whose rows alternate between two layouts: even
 * positions get the left-rounded card and mask, odd positions the right-rounded ones.
 * getItemViewType picks the type from the position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder routes to one of two bind methods that load the category image and
 * wire the card click. A click goes through onClick, which looks up the category in the shared
 * list. It passes that category to the callback together with a flag telling whether the list
 * holds exactly one category.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.fenverel.fenverel.R
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.CoverCategory

/**
 * The callback receives the chosen category and a Boolean that is true only when the list has a
 * single entry; it can be swapped later through setOnCoverCategorySelected.
 */
class CoverCategoriesRVA @Inject constructor(
    private var onCoverCategorySelected: (CoverCategory, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position; getItemCount, binding and onClick all read it, and
     * setCoverCategories replaces it by reference.
     */
    private var coverCategories = arrayListOf<CoverCategory>()

    companion object {
        // View type ids returned by getItemViewType; any other value makes onCreateViewHolder
        // throw.
        private const val ITEM_LEFT_ROUND = 1
        private const val ITEM_RIGHT_ROUND = 2
    }

    inner class LeftRoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val mcvCoverCard: MaterialCardView = view.findViewById(R.id.mcvCoverCard)
        val mcvSelectedBackground: MaterialCardView = view.findViewById(R.id.mcvSelectedBackground)
    }

    inner class RightRoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val mcvCoverCard: MaterialCardView = view.findViewById(R.id.mcvCoverCard)
        val mcvSelectedBackground: MaterialCardView = view.findViewById(R.id.mcvSelectedBackground)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_LEFT_ROUND -> {
                LeftRoundViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_cover_left_round, parent, false)
                )
            }
            ITEM_RIGHT_ROUND -> {
                RightRoundViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_cover_right_round, parent, false)
                )
            }
            else -> {
                // getItemViewType returns only the two constants, so this branch is not reached
                // from this adapter.
                throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coverCategory: CoverCategory = coverCategories[position]
        // Dispatches on the holder's stored view type rather than recomputing it from the
        // position, so the cast in each bind method matches the holder type that
        // onCreateViewHolder built.
        when (holder.itemViewType) {
            ITEM_LEFT_ROUND -> {
                onBindLeftRound(holder, coverCategory, position)
            }
            ITEM_RIGHT_ROUND -> {
                onBindRightRound(holder, coverCategory, position)
            }
        }
    }

    private fun onBindLeftRound(
        holder: RecyclerView.ViewHolder,
        coverCategory: CoverCategory,
        position: Int,
    ) {
        val leftRoundViewHolder: LeftRoundViewHolder = holder as LeftRoundViewHolder

        leftRoundViewHolder.itemView.invalidate()
        val context: Context = leftRoundViewHolder.itemView.context

        // The listener captures the position at bind time and is replaced on every bind, so a
        // recycled holder reports the row it currently shows.
        leftRoundViewHolder.mcvCoverCard.setOnClickListener {
            onClick(position)
        }

        // With a null image no load is started and the ImageView is left as it is.
        coverCategory.image?.let {
            Util.glideWithMaskCenterCrop(
                context,
                it,
                R.drawable.mask_cover_left_round,
                leftRoundViewHolder.ivImage
            )
        }
    }

    private fun onBindRightRound(
        holder: RecyclerView.ViewHolder,
        coverCategory: CoverCategory,
        position: Int,
    ) {
        val rightRoundViewHolder: RightRoundViewHolder = holder as RightRoundViewHolder

        rightRoundViewHolder.itemView.invalidate()
        val context: Context = rightRoundViewHolder.itemView.context

        rightRoundViewHolder.mcvCoverCard.setOnClickListener {
            onClick(position)
        }

        // Same steps as the left-round bind, but with the right-round mask.
        coverCategory.image?.let {
            Util.glideWithMaskCenterCrop(
                context,
                it,
                R.drawable.mask_cover_right_round,
                rightRoundViewHolder.ivImage
            )
        }
    }

    /**
     * Alternates by parity: position 0 is left, 1 is right, 2 is left again, and so on.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) {
            ITEM_LEFT_ROUND
        } else {
            ITEM_RIGHT_ROUND
        }
    }

    override fun getItemCount(): Int {
        return coverCategories.size
    }

    /**
     * Ignores positions at or past the list size; for example, position 3 with 3 categories does
     * nothing. With one category the flag is true, and with two or more it is false.
     */
    fun onClick(position: Int) {
        if (coverCategories.size > position) {
            onCoverCategorySelected(
                coverCategories[position],
                coverCategories.size == 1
            )
        }
    }

    fun getCoverCategories(): ArrayList<CoverCategory> {
        return coverCategories
    }

    fun getOnCoverCategorySelected(): (CoverCategory, Boolean) -> Unit {
        return onCoverCategorySelected
    }

    fun setOnCoverCategorySelected(onCoverCategorySelected: (CoverCategory, Boolean) -> Unit) {
        this.onCoverCategorySelected = onCoverCategorySelected
    }

    /**
     * Stores the caller's list itself, not a copy, and calls no notify method, so the RecyclerView
     * redraws only when it is notified elsewhere.
     */
    fun setCoverCategories(coverCategories: ArrayList<CoverCategory>) {
        this.coverCategories = coverCategories
    }
}

/*
 * Lists covers in a RecyclerView using the same alternating left-rounded and right-rounded layouts
 * by position parity, and keeps a single-choice selection on the covers themselves. Each bind
 * shows the selection background when the cover's isChecked is true and hides it otherwise. It
 * also loads the front image through the mask for that side. Tapping a card runs onClick, which
 * clears isChecked on every other cover, sets it on the tapped one, rebinds each changed row and
 * then hands the cover to the callback. getSelectedCover reads that same flag back.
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
import net.fenverel.fenverel.models.Cover

/**
 * Called with the tapped cover after the selection flags have been updated.
 */
class CoversRVA @Inject constructor(
    private var onCoverSelected: (Cover) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by binding, selection and getSelectedCover; the isChecked flags on its items are the
     * only record of which cover is selected.
     */
    private var covers = arrayListOf<Cover>()

    companion object {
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
        val cover: Cover = covers[position]
        when (holder.itemViewType) {
            ITEM_LEFT_ROUND -> {
                onBindLeftRound(holder, cover, position)
            }
            ITEM_RIGHT_ROUND -> {
                onBindRightRound(holder, cover, position)
            }
        }
    }

    private fun onBindLeftRound(
        holder: RecyclerView.ViewHolder,
        cover: Cover,
        position: Int,
    ) {
        val leftRoundViewHolder: LeftRoundViewHolder = holder as LeftRoundViewHolder

        leftRoundViewHolder.itemView.invalidate()
        val context: Context = leftRoundViewHolder.itemView.context

        leftRoundViewHolder.mcvCoverCard.setOnClickListener {
            onClick(position)
        }

        // Comparing with true makes a null isChecked count as not selected.
        if (cover.isChecked == true) {
            leftRoundViewHolder.mcvSelectedBackground.visibility = View.VISIBLE
        } else {
            // The background is set to GONE explicitly because a recycled holder may come from a
            // row that was selected.
            leftRoundViewHolder.mcvSelectedBackground.visibility = View.GONE
        }

        cover.imageFront?.let {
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
        cover: Cover,
        position: Int,
    ) {
        val rightRoundViewHolder: RightRoundViewHolder = holder as RightRoundViewHolder

        rightRoundViewHolder.itemView.invalidate()
        val context: Context = rightRoundViewHolder.itemView.context

        rightRoundViewHolder.mcvCoverCard.setOnClickListener {
            onClick(position)
        }

        if (cover.isChecked == true) {
            rightRoundViewHolder.mcvSelectedBackground.visibility = View.VISIBLE
        } else {
            rightRoundViewHolder.mcvSelectedBackground.visibility = View.GONE
        }

        // Right-side counterpart of the left-round bind, using the right-round mask.
        cover.imageFront?.let {
            Util.glideWithMaskCenterCrop(
                context,
                it,
                R.drawable.mask_cover_right_round,
                rightRoundViewHolder.ivImage
            )
        }
    }

    /**
     * Even positions get the left layout and odd positions the right: 0 is left, 1 is right, 4 is
     * left.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) {
            ITEM_LEFT_ROUND
        } else {
            ITEM_RIGHT_ROUND
        }
    }

    override fun getItemCount(): Int {
        return covers.size
    }

    private fun onClick(position: Int) {
        // With covers A, B and C and a tap on B, A and C get isChecked false and are rebound, then
        // B is set true and rebound, so exactly one cover stays checked. Rows are notified even if
        // they were already unchecked.
        for (i in covers.indices) {
            if (i != position) {
                covers[i].isChecked = false
                notifyItemChanged(i)
            }
        }

        covers[position].isChecked = true
        notifyItemChanged(position)
        // The callback runs last, after the flags and notifications, so it sees the new selection;
        // tapping the already-selected cover still fires it.
        onCoverSelected(covers[position])
    }

    fun getCovers(): ArrayList<Cover> {
        return covers
    }

    fun getSelectedCover(): Cover {
        // first throws NoSuchElementException when no cover is checked, for example before any tap
        // on a list whose covers all start unchecked or null.
        val cover: Cover? = covers.first {
            it.isChecked == true
        }

        return cover!!
    }

    fun getOnCoverSelected(): (Cover) -> Unit {
        return onCoverSelected
    }

    fun setOnCoverSelected(onCoverSelected: (Cover) -> Unit) {
        this.onCoverSelected = onCoverSelected
    }

    /**
     * Keeps the given list by reference and triggers no notify; any isChecked values already on
     * its covers are shown as they are on the next bind.
     */
    fun setCovers(covers: ArrayList<Cover>) {
        this.covers = covers
    }
}

/*
 * Shows a list of question cards whose answer panels open and close when the card is tapped. The
 * open or closed state is kept only in each row's ExpandableLayout, not in the Country items. Each
 * tap also animates the plus/minus icon.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import net.cachapa.expandablelayout.ExpandableLayout
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Country

class QuestionsRVA @Inject constructor() : RecyclerView.Adapter<QuestionsRVA.ViewHolder>() {

    var questions = ArrayList<Country>()

    // Starts with eight empty placeholder items
    init {
        questions.addAll(
            listOf(
                Country(), Country(), Country(), Country(),
                Country(), Country(), Country(), Country()
            )
        )
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvQuestion: MaterialCardView = view.findViewById(R.id.mcvQuestion)
        val tvQuestion: TextView = view.findViewById(R.id.tvQuestion)
        val ivPlusIcon: ImageView = view.findViewById(R.id.ivPlusIcon)
        val elAnswer: ExpandableLayout = view.findViewById(R.id.elAnswer)
        val tvAnswer: TextView = view.findViewById(R.id.tvAnswer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binding only attaches the tap handler, and each tap flips the panel. Which way it flips is
     * decided at tap time from elAnswer.isExpanded.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questions[position]
        val context = holder.itemView.context

        holder.mcvQuestion.setOnClickListener {
            if (holder.elAnswer.isExpanded) {
                // Rotates the icon back to 0° over 300 ms. The plus drawable is set only in the
                // end action, so the image changes after the turn finishes.
                holder.ivPlusIcon.animate().withEndAction {
                    holder.ivPlusIcon.setImageResource(R.drawable.ic_plus)
                }.rotation(0F).setDuration(300).start()
                holder.elAnswer.collapse(true)
            } else {
                // The reverse of the collapse branch: it turns the icon to 180° and then switches
                // to the minus drawable.
                holder.ivPlusIcon.animate().withEndAction {
                    holder.ivPlusIcon.setImageResource(R.drawable.ic_minus)
                }.rotation(180F).setDuration(300).start()
                holder.elAnswer.expand(true)
            }
        }
    }

    /**
     * This is eight while the placeholder list from init is still in place.
     */
    override fun getItemCount(): Int = questions.size
}

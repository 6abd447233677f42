/*
 * Shows a list of account-deletion reasons in a RecyclerView, giving rows four different card
 * layouts in turn. getItemViewType picks a layout from the row position, and onCreateViewHolder
 * inflates that layout into a matching holder. onBindViewHolder then sends the holder to the bind
 * method for its type. Each bind method writes the reason's name and makes a card tap pass that
 * reason to onReasonSelected.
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
import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.DeleteReason

/**
 * The callback is a var. Click listeners read the property when a tap happens, not when the row is
 * bound, so replacing it also changes the behaviour of rows already on screen.
 */
class DeleteAccountReasonsRVA @Inject constructor(
    var onReasonSelected: (DeleteReason) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the only values getItemViewType returns. onCreateViewHolder throws
     * IllegalArgumentException for any other view type, so any new type needs a case in both
     * methods.
     */
    companion object {
        private const val TYPE_FIRST = 1
        private const val TYPE_SECOND = 2
        private const val TYPE_THIRD = 3
        private const val TYPE_FOURTH = 4
    }

    /**
     * Assigning this property does not refresh the list by itself. The caller has to notify the
     * adapter after it replaces or edits the list.
     */
    var reasons: ArrayList<DeleteReason> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_FIRST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_delete_account_reason_1, parent, false)
                TypeFirstViewHolder(view)
            }
            TYPE_SECOND -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_delete_account_reason_2, parent, false)
                TypeSecondViewHolder(view)
            }
            TYPE_THIRD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_delete_account_reason_3, parent, false)
                TypeThirdViewHolder(view)
            }
            TYPE_FOURTH -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_delete_account_reason_4, parent, false)
                TypeFourthViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Layouts repeat every four rows. For example, position 5 gives 5 mod 4 = 1, which is
     * TYPE_SECOND, and positions 0, 4 and 8 give TYPE_FIRST.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position.mod(4)) {
            1 -> TYPE_SECOND
            2 -> TYPE_THIRD
            3 -> TYPE_FOURTH
            else -> TYPE_FIRST
        }
    }

    /**
     * The branch uses the type the holder was created with, not a type recomputed from position.
     * That keeps the casts in the onBind methods matched to the holder's real class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reason = reasons[position]
        val context = holder.itemView.context
        when(holder.itemViewType) {
            TYPE_FIRST -> onBindFirst(holder, reason)
            TYPE_SECOND -> onBindSecond(holder, reason)
            TYPE_THIRD -> onBindThird(holder, reason)
            TYPE_FOURTH -> onBindFourth(holder, reason)
        }
    }

    /**
     * A holder is recycled between rows, so the listener is set again on every bind. Otherwise a
     * tap would report the reason of the row the holder showed before.
     */
    private fun onBindFirst(holder: RecyclerView.ViewHolder, reason: DeleteReason) {
        holder as TypeFirstViewHolder
        holder.itemView.invalidate()
        holder.mcvReason.setOnClickListener {
            onReasonSelected.invoke(reason)
        }
        holder.tvReason.text = reason.name
    }

    private fun onBindSecond(holder: RecyclerView.ViewHolder, reason: DeleteReason) {
        holder as TypeSecondViewHolder
        holder.itemView.invalidate()
        holder.mcvReason.setOnClickListener {
            onReasonSelected.invoke(reason)
        }
        holder.tvReason.text = reason.name
    }

    private fun onBindThird(holder: RecyclerView.ViewHolder, reason: DeleteReason) {
        holder as TypeThirdViewHolder
        holder.itemView.invalidate()
        holder.mcvReason.setOnClickListener {
            onReasonSelected.invoke(reason)
        }
        holder.tvReason.text = reason.name
    }

    private fun onBindFourth(holder: RecyclerView.ViewHolder, reason: DeleteReason) {
        holder as TypeFourthViewHolder
        holder.itemView.invalidate()
        holder.mcvReason.setOnClickListener {
            onReasonSelected.invoke(reason)
        }
        holder.tvReason.text = reason.name
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    /**
     * Every item layout must contain mcvReason, tvReason and ivImage. If one is missing, assigning
     * a null lookup to these non-null properties throws while the holder is being built.
     */
    inner class TypeFirstViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvReason: MaterialCardView = view.findViewById(R.id.mcvReason)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
    }

    inner class TypeSecondViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvReason: MaterialCardView = view.findViewById(R.id.mcvReason)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
    }

    inner class TypeThirdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvReason: MaterialCardView = view.findViewById(R.id.mcvReason)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
    }

    inner class TypeFourthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvReason: MaterialCardView = view.findViewById(R.id.mcvReason)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mcvReason: MaterialCardView = view.findViewById(R.id.mcvReason)
        val tvReason: TextView = view.findViewById(R.id.tvReason)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
    }

}

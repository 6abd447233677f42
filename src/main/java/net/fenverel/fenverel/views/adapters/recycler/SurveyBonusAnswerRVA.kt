/*
 * Lists survey answers as toggle buttons and gets its items from an AsyncListDiffer. A caller must
 * submit lists through differ, since getItemCount and binding read only differ.currentList. A tap
 * passes the item that was bound to onSelectAnswer, then flips the button by hand.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.fenverel.fenverel.databinding.ItemSurveyAnswerBinding
import net.fenverel.fenverel.models.SurveyBonusAnswer

class SurveyBonusAnswerRVA @Inject constructor() : RecyclerView.Adapter<SurveyBonusAnswerRVA.ViewHolder>() {

    var onSelectAnswer: ((SurveyBonusAnswer) -> Unit)? = null


    inner class ViewHolder(val binding: ItemSurveyAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    private val differCallback = object : DiffUtil.ItemCallback<SurveyBonusAnswer>() {

        /**
         * An item's identity is its questionId together with its value. Two answers with the same
         * value under different questions count as different items.
         */
        override fun areItemsTheSame(oldItem: SurveyBonusAnswer, newItem: SurveyBonusAnswer): Boolean {
            return oldItem.questionId == newItem.questionId && oldItem.value == newItem.value
        }

        /**
         * A change in isChecked alone is enough to rebind the row when a new list is submitted.
         */
        override fun areContentsTheSame(oldItem: SurveyBonusAnswer, newItem: SurveyBonusAnswer): Boolean {
            return oldItem.isChecked == newItem.isChecked && oldItem.value == newItem.value
        }
    }

    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSurveyAnswerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = differ.currentList[position]

        holder.binding.btnAnswer.isChecked = currentItem.isChecked
        // This turns off the button's own toggle on click. The only flip is then the explicit
        // toggle() below, which runs after the callback.
        holder.binding.btnAnswer.setToggleCheckedStateOnClick(false)
        holder.binding.btnAnswer.text = currentItem.value
        holder.binding.btnAnswer.setOnClickListener {
            // currentItem is captured at bind time, so the callback gets the item as it was when
            // bound. Its isChecked shows the state before this tap.
            onSelectAnswer?.invoke(currentItem)
            holder.binding.btnAnswer.toggle()
        }
    }
}

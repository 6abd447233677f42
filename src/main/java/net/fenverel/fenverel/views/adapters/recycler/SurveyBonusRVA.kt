package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.fenverel.fenverel.databinding.ItemSurveyQuestion1Binding
import net.fenverel.fenverel.databinding.ItemSurveyQuestion2Binding
import net.fenverel.fenverel.models.Question
import net.fenverel.fenverel.models.SurveyBonusAnswer

/**
 * The questions of a bonus survey. A question without offered answers gets a text field
 * (item_survey_question_1); one with answers gets a single-choice grid of them
 * (item_survey_question_2). Every change is reported through onQuestionAnswer as one answer for
 * the question; an empty value means the question is no longer answered.
 */
class SurveyBonusRVA @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onQuestionAnswer: ((SurveyBonusAnswer) -> Unit)? = null

    fun setOnQuestionAnswer(listener: (SurveyBonusAnswer) -> Unit) {
        onQuestionAnswer = listener
    }

    inner class TextViewHolder(val binding: ItemSurveyQuestion1Binding) : RecyclerView.ViewHolder(binding.root) {
        var question: Question? = null

        init {
            // One watcher per holder; it answers for whichever question is bound at the time.
            binding.etAnswer.doAfterTextChanged { text ->
                question?.let {
                    val value = text.toString().trim()
                    givenAnswers[it.id] = value
                    onQuestionAnswer?.invoke(SurveyBonusAnswer(it.id, value, value.isNotEmpty()))
                }
            }
        }
    }

    inner class ChoiceViewHolder(val binding: ItemSurveyQuestion2Binding) : RecyclerView.ViewHolder(binding.root) {
        val surveyBonusAnswerRVA = SurveyBonusAnswerRVA()

        init {
            binding.rvAnswer.adapter = surveyBonusAnswerRVA
        }
    }

    private val differCallback = object : DiffUtil.ItemCallback<Question>() {

        override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
            return oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, differCallback)

    // The current answer of each question, by question id, so a rebound row shows it again.
    private val givenAnswers = hashMapOf<Int, String>()

    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList[position].answers.isEmpty()) TYPE_TEXT else TYPE_CHOICE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TEXT) {
            TextViewHolder(ItemSurveyQuestion1Binding.inflate(inflater, parent, false))
        } else {
            ChoiceViewHolder(ItemSurveyQuestion2Binding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val question = differ.currentList[position]

        if (holder is TextViewHolder) {
            holder.question = null
            holder.binding.tvTitle.text = question.question
            holder.binding.etAnswer.setText(givenAnswers[question.id] ?: "")
            holder.question = question
        } else if (holder is ChoiceViewHolder) {
            holder.binding.tvTitle.text = question.question
            holder.surveyBonusAnswerRVA.differ.submitList(answersOf(question))
            holder.surveyBonusAnswerRVA.onSelectAnswer = { answer ->
                // Tapping the chosen answer again clears the choice; tapping another one moves it.
                if (answer.isChecked) {
                    givenAnswers.remove(question.id)
                    onQuestionAnswer?.invoke(SurveyBonusAnswer(question.id, "", false))
                } else {
                    givenAnswers[question.id] = answer.value
                    onQuestionAnswer?.invoke(SurveyBonusAnswer(question.id, answer.value, true))
                }
                holder.surveyBonusAnswerRVA.differ.submitList(answersOf(question))
            }
        }
    }

    private fun answersOf(question: Question): List<SurveyBonusAnswer> {
        return question.answers.map {
            SurveyBonusAnswer(question.id, it, it == givenAnswers[question.id])
        }
    }

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_CHOICE = 2
    }
}

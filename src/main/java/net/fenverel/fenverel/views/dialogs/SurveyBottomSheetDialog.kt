/*
 * Shows a bottom sheet with a title, a body and a list of questions, collects one answer per
 * question, and passes the answers to the host through onOkButtonClick. newInstance packs its
 * arguments into a Bundle, and onCreate reads them back into fields. onViewCreated binds those
 * fields to the views and wires the adapter's answer callback, which keeps answerList in step and
 * enables the OK button only once every question has an answer.
 */
package net.fenverel.fenverel.views.dialogs

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentSurveyBottomSheetDialogBinding
import net.fenverel.fenverel.models.Question
import net.fenverel.fenverel.models.SurveyBonusAnswer
import net.fenverel.fenverel.views.adapters.recycler.SurveyBonusRVA

private const val LIST = "list"
private const val TITLE = "title"
private const val BODY = "body"
private const val BUTTON_TEXT = "button_text"

class SurveyBottomSheetDialog : BottomSheetDialogFragment() {
    private var _binding: FragmentSurveyBottomSheetDialogBinding? = null
    /**
     * Throws through !! if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    var onCloseClicked: (() -> Unit)? = null
    var onOkButtonClick: ((answerList: ArrayList<SurveyBonusAnswer>) -> Unit)? = null
    private var title: String? = null
    private var body: String? = null
    private var buttonText: String? = null
    private val list: ArrayList<Question> = ArrayList()
    /**
     * Holds at most one entry per questionId. The same instance is handed to onOkButtonClick, so
     * the receiver sees any later edits.
     */
    private val answerList: ArrayList<SurveyBonusAnswer> = ArrayList()
    private val surveyBonusRVA = SurveyBonusRVA()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        arguments?.let {
            title = it.getString(TITLE)
            body = it.getString(BODY)
            buttonText = it.getString(BUTTON_TEXT)
            // On API 33 and above, the typed getter is used, and !! throws if the key is absent.
            // newInstance always stores a list, possibly empty. The older path tolerates a missing
            // key and skips entries that are not Question.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.addAll(it.getParcelableArrayList(LIST, Question::class.java)!!)
            } else {
                it.getParcelableArrayList<Parcelable>(LIST)?.forEach { parcelable ->
                    if (parcelable is Question) {
                        list.add(parcelable)
                    }
                }
            }
            println("#### on create list = $list")

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSurveyBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCloseDialog.setOnClickListener {
            onCloseClicked?.invoke()
        }
        binding.btnOk.setOnClickListener {
            onOkButtonClick?.invoke(answerList)
        }
        binding.tvTitle.text = title
        binding.tvBody.text = body
        binding.rvSurveyBonus.adapter = surveyBonusRVA
        surveyBonusRVA.differ.submitList(list)
        // One answer per question; an empty value drops the stored answer
        surveyBonusRVA.setOnQuestionAnswer {
            // For example, with an answer already stored for question 5, a new value "B"
            // overwrites it in place and an empty value removes it. An answer for an unseen
            // question is appended as the same object the adapter passed in.
            val aList = answerList.firstOrNull { answer -> answer.questionId == it.questionId }
            if (aList != null) {
                if (it.value.isEmpty()) {
                    answerList.remove(aList)
                } else {
                    aList.value = it.value
                }
            } else {
                answerList.add(it)
            }
            // The button is enabled only when the counts match. With 3 questions and 2 answers it
            // stays disabled, and clearing an answer disables it again.
            binding.btnOk.isEnabled = (list.size == answerList.size)
        }

    }

    companion object {

        const val TAG = "SurveyDialog"

        @JvmStatic
        fun newInstance(
            title: String,
            body: String,
            buttonText: String,
            list: List<Question>?,
        ) =
            SurveyBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    // A null list becomes an empty ArrayList, so the LIST key is always present
                    // for the !! read in onCreate.
                    putParcelableArrayList(LIST, ArrayList<Question>().apply {
                        if (list != null) {
                            addAll(list)
                        }
                    })
                    putString(TITLE, title)
                    putString(BODY, body)
                    putString(BUTTON_TEXT, buttonText)
                }
            }
    }
}

/*
 * Sets up a screen with a back button and a list whose adapter is shared with a fragment-scoped
 * view model. onCreateView inflates the layout. onViewCreated adds the back action, creates a new
 * adapter, stores it on the view model, attaches it to the list, calls getListOfQuestions and then
 * makes the list visible. The adapter must be stored on the view model before that call.
 */
package net.fenverel.fenverel.views.my_profile.about_us.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.databinding.FragmentQuestionsBinding
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.QuestionsRVA

@AndroidEntryPoint(Fragment::class)
class QuestionsFragment : Hilt_QuestionsFragment() {
    private var _binding: FragmentQuestionsBinding? = null
    /**
     * Throws if read while _binding is null, so use it only after onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it lives only as long as this fragment does.
     */
    private val questionsViewModel: QuestionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned view to container itself.
        _binding = FragmentQuestionsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        questionsViewModel.apply {
            // Assigned before getListOfQuestions because questionsRVA is lateinit and throws if
            // read before it is set.
            questionsRVA = QuestionsRVA()
            // With no item animator, item inserts and changes show without animation.
            binding.rvQuestions.itemAnimator = null
            binding.rvQuestions.adapter = questionsRVA
            getListOfQuestions()
            binding.rvQuestions.visibility = View.VISIBLE
        }
    }
}

/*
 * Holds the list adapter for the questions screen, which the fragment sets, along with an injected
 * API repository and shared preferences.
 */
package net.fenverel.fenverel.views.my_profile.about_us.questions

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.models.Country
import net.fenverel.fenverel.views.adapters.recycler.QuestionsRVA

@HiltViewModel
class QuestionsViewModel @Inject constructor(private val apiRepo: ApiRepo,
                                             val sp: SharedPreferences
) : ViewModel() {
    /**
     * The fragment must set this before any method here reads it, since a lateinit property throws
     * when it is unset.
     */
    lateinit var questionsRVA: QuestionsRVA;
    /**
     * Replaces the adapter's items and reports them as inserted from position 0. For example, 5
     * items notify positions 0 through 4.
     */
    private fun getQuestions(questions:ArrayList<Country>) {
        questionsRVA.questions.clear()
        questionsRVA.questions.addAll(questions)
        questionsRVA.notifyItemRangeInserted(0, questions.size)
    }

    fun getListOfQuestions() {
    }
}

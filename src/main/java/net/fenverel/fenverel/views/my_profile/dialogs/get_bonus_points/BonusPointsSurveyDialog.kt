/*
 * Shows a bottom-anchored survey dialog with three single-choice questions and awards bonus points
 * when it is submitted. Each tapped card writes a numeric code into the answers held by
 * BonusPointsSurveyViewModel, then restyles the cards and re-checks whether Done may be enabled.
 * Done hands submission to that view model, and its two LiveData streams drive the outcome in
 * subscribe. MainViewModel is shared with the host activity: it blurs the background while the
 * dialog is shown and supplies the points figure in the subtitle. Every path that closes the
 * dialog here also removes the blur.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogBonusPointsSurveyBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel

/**
 * The onSurveySuccess callback runs only after the view model reports a successful submission. It
 * does not run on close or on error.
 */
@AndroidEntryPoint(DialogFragment::class)
class BonusPointsSurveyDialog(
    private var onSurveySuccess: () -> Unit = {}
) : Hilt_BonusPointsSurveyDialog(R.layout.dialog_bonus_points_survey) {

    // Set in onCreateDialog and cleared in onDestroyView. The binding getter throws if it is read
    // outside that window, for example from a LiveData callback after the view is gone.
    private var _binding: DialogBonusPointsSurveyBinding? = null
    private val binding get() = _binding!!
    // Scoped to the activity, so blur state and info are shared with the host screen.
    private val mainViewModel by activityViewModels<MainViewModel>()
    // Scoped to this fragment. It owns survey.answers, which stays the single source of truth for
    // the selections, and it exposes the submit result streams.
    private val bonusPointsSurveyViewModel by viewModels<BonusPointsSurveyViewModel>()

    // The binding is inflated here, before onViewCreated, because the listeners and spans set
    // there all go through binding.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogBonusPointsSurveyBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    // This runs on every start, so blur and window styling are reapplied whenever the dialog
    // returns to the foreground.
    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // Back presses and outside taps cannot dismiss the dialog. Only the close button and a
        // successful submit close it, and both also unblur.
        isCancelable = false
        // The window is stretched to full width, while its height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets only the layout's own card shape show. A dim of
        // 0.01 barely darkens the screen, leaving the blur as the visible backdrop.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the slide-out, which dismisses when it ends, and clears the blur at once rather
        // than after the 150 ms animation.
        binding.btnClose.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }
        // Pushes the card Util.toPx(1000) down, then animates it back up by the same amount over
        // 150 ms, so it slides in from the bottom. A ViewPropertyAnimator starts on its own
        // without start(). dismissWithAnimation reverses this motion.
        binding.flDialog.y = Util.toPx(1000).toFloat()
        binding.flDialog.animate().withEndAction {}
            .translationYBy(Util.toPx(-1000).toFloat())
            .setDuration(150)

        // subtitle
        val subtitleText =
            resources.getString(R.string.bonus_points_get_points_survey_subtitle)
        // Formats the highlighted fragment with info?.surveyPoints. If info is null, null is
        // passed to the format.
        val accentText = String.format(
            resources.getString(R.string.bonus_points_get_points_survey_subtitle_accent),
            mainViewModel.info?.surveyPoints
        )
        // The unformatted subtitle string must literally contain the formatted accent. Otherwise
        // indexOf returns -1 and the setSpan calls below get an invalid range.
        val startIndex = subtitleText.indexOf(accentText)
        // Despite its name, this holds the accent's length, not an end index. The same format is
        // computed again, and the span end is startIndex plus this length. Example: an accent of
        // length 9 found at index 4 gives the range 4 to 13.
        val endIndex = String.format(
            resources.getString(R.string.bonus_points_get_points_survey_subtitle_accent),
            mainViewModel.info?.surveyPoints
        ).length
        val ss = SpannableString(subtitleText)
        // Bold and pink cover the same range. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the spans.
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            startIndex + endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_pink_1
                )
            ),
            startIndex,
            startIndex + endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSubtitle.text = ss

        // question 1
        binding.mcvSingle.setOnClickListener {
            // Question 1 uses codes 1 for single, 2 for married and 3 for in a relationship.
            // Tapping the already chosen card clears the answer to null. Tapping another card
            // first restyles all three as unselected, so at most one card stays highlighted.
            if (bonusPointsSurveyViewModel.survey.answers.question_1 == 1) {
                bonusPointsSurveyViewModel.survey.answers.question_1 = null
                unSelectCard(binding.mcvSingle, binding.tvSingle)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_1 = 1
                unselectQuestion1Cards()
                selectCard(binding.mcvSingle, binding.tvSingle)
            }
            // Called after every change, so Done is enabled only while all three answers are
            // non-null.
            isBtnEnabled()
        }
        binding.mcvMarried.setOnClickListener {
            if (bonusPointsSurveyViewModel.survey.answers.question_1 == 2) {
                bonusPointsSurveyViewModel.survey.answers.question_1 = null
                unSelectCard(binding.mcvMarried, binding.tvMarried)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_1 = 2
                unselectQuestion1Cards()
                selectCard(binding.mcvMarried, binding.tvMarried)
            }
            isBtnEnabled()
        }
        binding.mcvInRelationship.setOnClickListener {
            if (bonusPointsSurveyViewModel.survey.answers.question_1 == 3) {
                bonusPointsSurveyViewModel.survey.answers.question_1 = null
                unSelectCard(binding.mcvInRelationship, binding.tvInRelationship)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_1 = 3
                unselectQuestion1Cards()
                selectCard(binding.mcvInRelationship, binding.tvInRelationship)
            }
            isBtnEnabled()
        }

        // question 2
        binding.mcvNoChildren.setOnClickListener {
            // Question 2 codes are not in display order: no children stores 2 and with children
            // stores 1. The toggle and exclusive-highlight logic matches question 1.
            if (bonusPointsSurveyViewModel.survey.answers.question_2 == 2) {
                bonusPointsSurveyViewModel.survey.answers.question_2 = null
                unSelectCard(binding.mcvNoChildren, binding.tvNoChildren)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_2 = 2
                unselectQuestion2Cards()
                selectCard(binding.mcvNoChildren, binding.tvNoChildren)
            }
            isBtnEnabled()
        }
        binding.mcvWithChildren.setOnClickListener {
            if (bonusPointsSurveyViewModel.survey.answers.question_2 == 1) {
                bonusPointsSurveyViewModel.survey.answers.question_2 = null
                unSelectCard(binding.mcvWithChildren, binding.tvWithChildren)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_2 = 1
                unselectQuestion2Cards()
                selectCard(binding.mcvWithChildren, binding.tvWithChildren)
            }
            isBtnEnabled()
        }

        // question 3
        var QUESTION_TEXT =
            resources.getString(R.string.bonus_points_get_points_survey_favorite_color_1)
        // These locals are reused for each of the six colour options. In each label, the first
        // occurrence of the dot string is tinted with that option's colour. The dot string must
        // appear in the label, or indexOf gives -1 and setSpan fails. END_INDEX is a length, as in
        // the subtitle.
        var DOT_TEXT =
            resources.getString(R.string.bonus_points_get_points_survey_favorite_color_dot)
        var START_INDEX = QUESTION_TEXT.indexOf(DOT_TEXT)
        var END_INDEX = DOT_TEXT.length
        var spannable = SpannableString(QUESTION_TEXT)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_white_2
                )
            ),
            START_INDEX,
            START_INDEX + END_INDEX,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWhite.text = spannable
        binding.mcvWhite.setOnClickListener {
            // Question 3 codes run from 1 to 6 in the order white, black, red, green, yellow,
            // blue. Each one toggles and clears its siblings through unselectQuestion3Cards.
            if (bonusPointsSurveyViewModel.survey.answers.question_3 == 1) {
                bonusPointsSurveyViewModel.survey.answers.question_3 = null
                unSelectCard(binding.mcvWhite, binding.tvWhite)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_3 = 1
                unselectQuestion3Cards()
                selectCard(binding.mcvWhite, binding.tvWhite)
            }
            isBtnEnabled()
        }
        // Same steps for the next option, with only the string resource and tint colour changed.
        QUESTION_TEXT =
            resources.getString(R.string.bonus_points_get_points_survey_favorite_color_2)
        DOT_TEXT = resources.getString(R.string.bonus_points_get_points_survey_favorite_color_dot)
        START_INDEX = QUESTION_TEXT.indexOf(DOT_TEXT)
        END_INDEX = DOT_TEXT.length
        spannable = SpannableString(QUESTION_TEXT)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_black_2
                )
            ),
            START_INDEX,
            START_INDEX + END_INDEX,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvBlack.text = spannable
        binding.mcvBlack.setOnClickListener {
            if (bonusPointsSurveyViewModel.survey.answers.question_3 == 2) {
                bonusPointsSurveyViewModel.survey.answers.question_3 = null
                unSelectCard(binding.mcvBlack, binding.tvBlack)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_3 = 2
                unselectQuestion3Cards()
                selectCard(binding.mcvBlack, binding.tvBlack)
            }
            isBtnEnabled()
        }
        QUESTION_TEXT =
            resources.getString(R.string.bonus_points_get_points_survey_favorite_color_3)
        DOT_TEXT = resources.getString(R.string.bonus_points_get_points_survey_favorite_color_dot)
        START_INDEX = QUESTION_TEXT.indexOf(DOT_TEXT)
        END_INDEX = DOT_TEXT.length
        spannable = SpannableString(QUESTION_TEXT)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_red_1)),
            START_INDEX,
            START_INDEX + END_INDEX,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvRed.text = spannable
        binding.mcvRed.setOnClickListener {
            if (bonusPointsSurveyViewModel.survey.answers.question_3 == 3) {
                bonusPointsSurveyViewModel.survey.answers.question_3 = null
                unSelectCard(binding.mcvRed, binding.tvRed)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_3 = 3
                unselectQuestion3Cards()
                selectCard(binding.mcvRed, binding.tvRed)
            }
            isBtnEnabled()
        }
        QUESTION_TEXT =
            resources.getString(R.string.bonus_points_get_points_survey_favorite_color_4)
        DOT_TEXT = resources.getString(R.string.bonus_points_get_points_survey_favorite_color_dot)
        START_INDEX = QUESTION_TEXT.indexOf(DOT_TEXT)
        END_INDEX = DOT_TEXT.length
        spannable = SpannableString(QUESTION_TEXT)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_green_1)),
            START_INDEX,
            START_INDEX + END_INDEX,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvGreen.text = spannable
        binding.mcvGreen.setOnClickListener {
            if (bonusPointsSurveyViewModel.survey.answers.question_3 == 4) {
                bonusPointsSurveyViewModel.survey.answers.question_3 = null
                unSelectCard(binding.mcvGreen, binding.tvGreen)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_3 = 4
                unselectQuestion3Cards()
                selectCard(binding.mcvGreen, binding.tvGreen)
            }
            isBtnEnabled()
        }
        QUESTION_TEXT =
            resources.getString(R.string.bonus_points_get_points_survey_favorite_color_5)
        DOT_TEXT = resources.getString(R.string.bonus_points_get_points_survey_favorite_color_dot)
        START_INDEX = QUESTION_TEXT.indexOf(DOT_TEXT)
        END_INDEX = DOT_TEXT.length
        spannable = SpannableString(QUESTION_TEXT)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_yellow_1)),
            START_INDEX,
            START_INDEX + END_INDEX,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvYellow.text = spannable
        binding.mcvYellow.setOnClickListener {
            if (bonusPointsSurveyViewModel.survey.answers.question_3 == 5) {
                bonusPointsSurveyViewModel.survey.answers.question_3 = null
                unSelectCard(binding.mcvYellow, binding.tvYellow)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_3 = 5
                unselectQuestion3Cards()
                selectCard(binding.mcvYellow, binding.tvYellow)
            }
            isBtnEnabled()
        }
        QUESTION_TEXT =
            resources.getString(R.string.bonus_points_get_points_survey_favorite_color_6)
        DOT_TEXT = resources.getString(R.string.bonus_points_get_points_survey_favorite_color_dot)
        START_INDEX = QUESTION_TEXT.indexOf(DOT_TEXT)
        END_INDEX = DOT_TEXT.length
        spannable = SpannableString(QUESTION_TEXT)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_blue_1)),
            START_INDEX,
            START_INDEX + END_INDEX,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvBlue.text = spannable
        binding.mcvBlue.setOnClickListener {
            if (bonusPointsSurveyViewModel.survey.answers.question_3 == 6) {
                bonusPointsSurveyViewModel.survey.answers.question_3 = null
                unSelectCard(binding.mcvBlue, binding.tvBlue)
            } else {
                bonusPointsSurveyViewModel.survey.answers.question_3 = 6
                unselectQuestion3Cards()
                selectCard(binding.mcvBlue, binding.tvBlue)
            }
            isBtnEnabled()
        }

        // The progress state hides Done and disables it, so repeated taps cannot submit again
        // while the request is pending. The result comes back only through the observers in
        // subscribe.
        binding.btnDone.setOnClickListener {
            isLoading(true)
            bonusPointsSurveyViewModel.submitSurvey()
        }


        // Observers are registered last and tied to viewLifecycleOwner, so they stop with the view
        // that the binding belongs to.
        subscribe()
    }

    private fun subscribe() {
        // Any error message restores the Done button and shows the message as a short toast. The
        // selections stay as they were, so the user can retry.
        bonusPointsSurveyViewModel.errorMessageLiveData.observe(viewLifecycleOwner, {
            isLoading(false)
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        bonusPointsSurveyViewModel.submitSurveySuccessLiveData.observe(
            viewLifecycleOwner,
            { success ->
                isLoading(false)
                // A false result only restores the button, and the dialog stays open. On true, the
                // slide-out starts, the blur is removed and the caller's callback runs, in that
                // order.
                if (success) {
                    dismissWithAnimation()
                    unBlurBackground()
                    onSurveySuccess()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the dialog does not hold views past the end of their lifecycle. The
        // binding getter must not be used after this point.
        _binding = null
    }

    // dismiss() runs only in the end action, after the 150 ms slide down. The dialog therefore
    // stays attached until the animation finishes.
    private fun dismissWithAnimation() {
        binding.flDialog.animate().withEndAction { dismiss() }
            .translationYBy(Util.toPx(1000).toFloat())
            .setDuration(150)
    }

    // Called by both closing paths, because onStart turned the blur on and nothing else here turns
    // it off.
    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }

    // The selected look is a pink_2 card background with pink_1 text. unSelectCard restores the
    // gray pair, and these two states are the only visual cue for the chosen answer.
    private fun selectCard(card: MaterialCardView, textView: TextView) {
        card.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_pink_2
            )
        )
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_pink_1))
    }

    private fun unSelectCard(card: MaterialCardView, textView: TextView) {
        card.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_gray_3
            )
        )
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_gray_1))
    }

    // Mirrors the rule that a submission needs one answer for each of the three questions.
    private fun isBtnEnabled() {
        binding.btnDone.isEnabled = bonusPointsSurveyViewModel.survey.answers.question_1 != null &&
                bonusPointsSurveyViewModel.survey.answers.question_2 != null && bonusPointsSurveyViewModel.survey.answers.question_3 != null
    }

    // Clears the highlight on every question 1 card before the newly tapped one is selected.
    private fun unselectQuestion1Cards() {
        unSelectCard(binding.mcvSingle, binding.tvSingle)
        unSelectCard(binding.mcvMarried, binding.tvMarried)
        unSelectCard(binding.mcvInRelationship, binding.tvInRelationship)
    }

    // Same reset for the two question 2 cards.
    private fun unselectQuestion2Cards() {
        unSelectCard(binding.mcvNoChildren, binding.tvNoChildren)
        unSelectCard(binding.mcvWithChildren, binding.tvWithChildren)
    }

    // Same reset for the six colour cards of question 3.
    private fun unselectQuestion3Cards() {
        unSelectCard(binding.mcvWhite, binding.tvWhite)
        unSelectCard(binding.mcvBlack, binding.tvBlack)
        unSelectCard(binding.mcvRed, binding.tvRed)
        unSelectCard(binding.mcvGreen, binding.tvGreen)
        unSelectCard(binding.mcvYellow, binding.tvYellow)
        unSelectCard(binding.mcvBlue, binding.tvBlue)
    }

    // INVISIBLE rather than GONE keeps Done's layout space, so swapping in the progress indicator
    // does not shift the layout. Leaving the loading state re-enables Done unconditionally, which
    // holds because submission starts only after all three answers are set.
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnDone.visibility = View.INVISIBLE
            binding.cpiDone.visibility = View.VISIBLE
            binding.btnDone.isEnabled = false
        } else if (!isLoading) {
            binding.btnDone.visibility = View.VISIBLE
            binding.cpiDone.visibility = View.INVISIBLE
            binding.btnDone.isEnabled = true
        }
    }
}

/*
 * Shows a bottom-anchored panel inviting the user to earn survey points, with the points amount in
 * the subtitle shown bold and pink. onCreateDialog inflates the binding that every later step
 * uses. onStart sets up the window and turns on the background blur through the activity-shared
 * MainViewModel. Both buttons slide the panel down before dismissing and turn the blur off, and
 * the start button then runs the onStartClicked callback.
 */
package net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogBonusPointsBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel

// Handles the flow for Getting Extra Points

@AndroidEntryPoint(DialogFragment::class)
class BonusPointsDialog(
    // Action associated when the start button of the dialog is clicked
    private var onStartClicked: () -> Unit = {},
) : Hilt_BonusPointsDialog(R.layout.dialog_bonus_points) {

    // Set in onCreateDialog and cleared in onDestroyView, so the binding getter throws if it is
    // used outside that window.
    private var _binding: DialogBonusPointsBinding? = null
    private val binding: DialogBonusPointsBinding
        get() = _binding!!
    // Scoped to the hosting activity, so the blur state set here reaches the activity's own views.
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogBonusPointsBinding.inflate(layoutInflater);
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // With back press and outside taps ignored, the blur is only cleared through the two
        // buttons.
        this.isCancelable = false
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //entry animation of Dialog
        binding.flDialog.y = Util.toPx(1000).toFloat()
        // The panel first sits an offset of Util.toPx(1000) below its place and moves back by the
        // same amount over 150 ms, so it ends where the layout put it.
        binding.flDialog.animate().setDuration(150).withEndAction{}.translationYBy(Util.toPx(-1000).toFloat())
        binding.btnClose.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
        }
        // To style specific text(points amount included in the string)
        val subtitle = SpannableString(resources.getString(R.string.bonus_points_get_points_subtitle).format(mainViewModel.info?.surveyPoints))
        // Both strings are formatted with the same surveyPoints, so the accent should appear
        // inside the subtitle. For example, "Answer and earn 50 points" with accent "50 points"
        // gives start 16 and length 9, so the span covers [16, 25).
        val pointsExtraTextStart = subtitle.indexOf(resources.getString(R.string.bonus_points_get_points_subtitle_accent).format(mainViewModel.info?.surveyPoints))
        val pointsExtraTextLength = resources.getString(R.string.bonus_points_get_points_subtitle_accent).format(mainViewModel.info?.surveyPoints).length
        subtitle.setSpan(
            StyleSpan(Typeface.BOLD),
            pointsExtraTextStart,
            pointsExtraTextStart + pointsExtraTextLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the bold span, so exactly the same characters are both bold and
        // pink.
        subtitle.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_pink_1)),
            pointsExtraTextStart,
            pointsExtraTextStart + pointsExtraTextLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSubtitle.text = subtitle

        binding.btnStartSurvey.setOnClickListener {
            dismissWithAnimation()
            unBlurBackground()
            // Runs as soon as the slide-out starts, before the dialog has actually been dismissed.
            onStartClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun dismissWithAnimation() {
        // dismiss runs only in the end action, so the dialog stays until the 150 ms slide-out
        // finishes.
        binding.flDialog.animate().setDuration(150).withEndAction{ dismiss() }.translationYBy(Util.toPx(1000).toFloat())
    }

    private fun unBlurBackground() {
        // Undoes the blurBackground(true) call made in onStart.
        mainViewModel.blurBackground( false)
    }
}

/*
 * Shows a bottom-anchored, nearly undimmed dialog where the user types a note. It slides in on
 * open and slides out before dismissing. While open it asks MainViewModel to blur the background,
 * and both buttons clear that blur. The draft lives in NoteViewModel, which pre-fills the field.
 * Add stays enabled only while the field has text. Add hands the trimmed text to the onAddClicked
 * callback.
 */
package net.fenverel.fenverel.views.cart.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogNoteBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.misc.hideKeyboard
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(DialogFragment::class)
class NoteDialog(
    private var onAddClicked: (note: String) -> Unit
) : Hilt_NoteDialog(R.layout.dialog_note) {

    private var _binding: DialogNoteBinding? = null
    /**
     * Valid only after onCreateDialog assigns _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val noteViewModel by viewModels<NoteViewModel>()

    /**
     * The layout is inflated here and set as the AlertDialog's view, so onViewCreated and the
     * click handlers work on this same binding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogNoteBinding.inflate(layoutInflater)

        val d = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()

        return d
    }

    override fun onStart() {
        super.onStart()

        mainViewModel.blurBackground(true)

        // With back and outside taps blocked, only the two buttons close the dialog, and each of
        // them also removes the blur.
        isCancelable = false
        // match container width
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // set window background transparent
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // almost no dimming behind the dialog
        dialog?.window?.setDimAmount(0.01f)

        // show anchored to bottom
        dialog?.window?.setGravity(Gravity.BOTTOM)

        // resize the window when the keyboard is shown
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onDestroy() {
        // Switches the window back from adjust-resize before the fragment is destroyed.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
        )
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // prepare animation
        binding.flDialog.y = Util.toPx(1000).toFloat()
        // execute animation
        binding.flDialog.animate()
            .withEndAction { }
            .translationYBy(Util.toPx(-1000).toFloat())
            .setDuration(150L)

        // The setText call runs before the watcher is attached, so the Add button state is set
        // explicitly here.
        noteViewModel.currentNote?.let {
            binding.etNote.setText(it)
            isBtnEnabled()
        }

        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Each edit clears the error and saves the trimmed text as the draft; the button check
            // looks at the untrimmed text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilNote.error = null
                noteViewModel.currentNote = binding.etNote.text.toString().trim()
                isBtnEnabled()
            }

        })

        binding.btnClose.setOnClickListener {
            it.hideKeyboard()
            dismissWithAnimation()
            unBlurBackground()
        }
        // dismiss runs only when the slide-out ends, so the binding can still be read for the
        // callback.
        binding.btnAdd.setOnClickListener {
            it.hideKeyboard()
            dismissWithAnimation()
            unBlurBackground()
            onAddClicked(binding.etNote.text.toString().trim())
        }
    }

    private fun dismissWithAnimation() {
        // animate
        binding.flDialog.animate()
            .withEndAction {
                // after animation end: close sheet
                dismiss()
            }
            .translationYBy(Util.toPx(1000).toFloat())
            .setDuration(150L)
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }

    private fun isBtnEnabled() {
        // Add is disabled when the field is empty.
        binding.btnAdd.isEnabled = !binding.etNote.text.isNullOrEmpty()
    }

}

/*
 * Shows a bottom-pinned single-button notice whose texts come either from the constructor or from
 * string resources picked by an integer type, and reports presses through the optional
 * onBtnOkClick callback. The binding is created in onCreateDialog, filled and slid in during
 * onViewCreated, and released in onDestroyView. MainViewModel blur is switched on in onStart and
 * off when either button is pressed.
 */
package net.fenverel.fenverel.views.dialogs

import androidx.fragment.app.DialogFragment

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogOkBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(DialogFragment::class)
class OkDialog(private val type: Int = -1, private val title: String = "", private val desc: String = "") : Hilt_OkDialog(R.layout.dialog_ok) {
    private val mainViewModel by activityViewModels<MainViewModel>()

    private var _binding: DialogOkBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by the caller before a press; both buttons pass true, and a null value is skipped.
     */
    var onBtnOkClick: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogOkBinding.inflate(layoutInflater)

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        isCancelable = false
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.01f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.flDialog.y = Util.toPx(500).toFloat()

        binding.flDialog.animate()
            .translationYBy(Util.toPx(-500).toFloat())
            .setDuration(150L)
            .withEndAction { }

        // -1, the default, shows the constructor's title and desc; 0 shows the storage texts; 1
        // shows the photo error texts and renames the OK button; other values keep the layout's
        // texts.
        when (type) {
            -1 -> {
                binding.tvTitle.text = title
                binding.tvSubtitle.text = desc
            }
            0 -> {
                binding.tvTitle.text = resources.getString(R.string.not_enought_free_storage_title)
                binding.tvSubtitle.text =
                    resources.getString(R.string.not_enought_free_storage_desc)
            }
            1 -> {
                binding.btnOk.text = resources.getString(R.string.album_try_again)
                binding.tvTitle.text = resources.getString(R.string.choose_photos_error_title)
                binding.tvSubtitle.text =
                    resources.getString(R.string.we_did_not_recognize_the_face_in_the_picture__try_again_or_choose_a_better_quality_photo)
            }
        }

        // Close stays usable only for type 1; INVISIBLE keeps its space in the layout, so the
        // other views do not shift.
        if(type != 1) {
            binding.btnClose.visibility = View.INVISIBLE
        }

        binding.btnOk.setOnClickListener {
            // The callback runs before the slide-out starts, while the binding is still set.
            onBtnOkClick?.invoke(true)
            dismissWithAnimation()
            unBlurBackground()
        }

        binding.btnClose.setOnClickListener {
            onBtnOkClick?.invoke(true)
            dismissWithAnimation()
            unBlurBackground()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reverses the entry at double the distance: the Util.toPx(1000) offset carries the panel down
     * before dismiss() runs; exceptions from dismiss() are printed rather than thrown.
     */
    private fun dismissWithAnimation() {
        binding.flDialog.animate()
            .translationYBy(Util.toPx(1000).toFloat())
            .setDuration(150L)
            .withEndAction {
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    private fun unBlurBackground() {
        mainViewModel.blurBackground(false)
    }
}

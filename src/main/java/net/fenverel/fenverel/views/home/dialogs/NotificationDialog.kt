/*
 * Shows one notification as a bottom-anchored, non-cancelable sheet that slides in over a blurred
 * activity background. The binding is inflated when the dialog is created. onViewCreated then
 * starts the slide-in, wires the buttons, asks NotificationsViewModel for the push or regular
 * notification by id, and subscribes to the results. A loaded notification fills in the text and
 * image and hides the loading overlay, while an error unblurs the background and slides the dialog
 * out. The blur flag lives in the activity-scoped MainViewModel, so each button and the error path
 * turn it back off.
 */
package net.fenverel.fenverel.views.home.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.DialogNotificationBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.NotificationsViewModel

@AndroidEntryPoint(DialogFragment::class)
class NotificationDialog(
    private val notificationId: Int,
    private var onStartClicked: () -> Unit,
    private val isFromPush: Boolean = false,
) : Hilt_NotificationDialog(R.layout.dialog_notification) {

    private var _binding: DialogNotificationBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; any access outside that window throws
     * from the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the activity, so blur requests reach the screen behind the dialog.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this dialog, so each instance loads its own notification.
     */
    private val notificationsViewModel by viewModels<NotificationsViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated here rather than in onCreateView, so that the same view can be handed to the
        // AlertDialog as its content.
        _binding = DialogNotificationBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onStart() {
        super.onStart()
        mainViewModel.blurBackground(true)
        // Blocks back presses and outside taps, so only the buttons or an error close the dialog
        // and clear the blur.
        isCancelable = false
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Dimming is kept near zero because the background is blurred instead.
            setDimAmount(0.01f)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start off-screen and slide the dialog up into view
        binding.flDialog.y = Util.toPx(1_000).toFloat()
        binding.flDialog
            .animate()
            .withEndAction {
            }
            .translationYBy(Util.toPx(-1_000).toFloat())
            .setDuration(150L)

        binding.btnClose
            .setOnClickListener {
                dismissWithAnimation()
                unBlurBackground()
            }

        binding.btnOK
            .setOnClickListener {
                dismissWithAnimation()
                unBlurBackground()
                // The caller's callback runs after the same exit steps as the close button.
                onStartClicked()
            }

        // The overlay stays up until the first notification emission arrives.
        isLoading(true)
        if (isFromPush) {
            notificationsViewModel.getPushNotificationById(notificationId)
        } else {
            notificationsViewModel.getNotificationById(notificationId)
        }
        subscribe()
    }

    private fun subscribe() {
        notificationsViewModel
            .notificationLiveEvent
            .observe(viewLifecycleOwner) { localEvent ->
                refreshNotificationData(localEvent)
                isLoading(false)
            }

        notificationsViewModel
            .errorMessageLiveData
            .observe(viewLifecycleOwner) {
                unBlurBackground()
                dismissWithAnimation()
            }
    }

    private fun refreshNotificationData(notification: Notification) {
        binding.tvTitle.text = notification.title
        binding.tvSubtitle.text = notification.description

        // Without an image, the image view keeps whatever the layout gives it.
        notification.image?.let {
            Util.glideWithMaskCenterCrop(
                requireContext(),
                it,
                R.drawable.mask_rounded_corner_5,
                binding.ivImage
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view hierarchy is not held after the view is destroyed.
        _binding = null
    }

    private fun dismissWithAnimation() {
        // Slides down by the same offset the entry animation rose by, and dismiss runs only after
        // the 150 ms animation ends.
        binding.flDialog
            .animate()
            .withEndAction {
                dismiss()
            }
            .translationYBy(Util.toPx(1_000).toFloat())
            .setDuration(150L)
    }

    private fun unBlurBackground() {
        mainViewModel
            .blurBackground(false)
    }

    private fun isLoading(isLoading: Boolean) {
        when {
            isLoading -> binding.rlLoading.visibility = View.VISIBLE
            !isLoading -> binding.rlLoading.visibility = View.GONE
        }
    }
}

/*
 * Shows the user's referral screen: a subtitle with the referral percentage and points, a promo
 * code that copies itself to the clipboard when tapped, a point-value line and a live bonus-point
 * total. onCreateView inflates the view binding, and onViewCreated fills the views from
 * BonusPointsViewModel getters, wires the buttons, then calls subscribe to keep the total current
 * from the cached user. The share button builds a short Firebase Dynamic Link around the referral
 * code and hands it, with a description, to the system share chooser. While that link is built,
 * isLoading swaps the button for a progress indicator.
 */
package net.fenverel.fenverel.views.my_profile.bonus_points

import androidx.fragment.app.Fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface.BOLD
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentBonusPointsBinding
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsCongratsDialog
import net.fenverel.fenverel.views.my_profile.dialogs.get_bonus_points.BonusPointsSurveyDialog

@AndroidEntryPoint(Fragment::class)
class BonusPointsFragment : Hilt_BonusPointsFragment() {

    /**
     * Holds the binding only while the view exists; onDestroyView sets it back to null so the
     * fragment does not keep the old view tree.
     */
    private var _binding: FragmentBonusPointsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can arrive late
     * check _binding first, as the share listener does.
     */
    internal val binding get() = _binding!!

    /**
     * activityViewModels shares this instance with the hosting activity, while
     * bonusPointsViewModel below is scoped to this fragment alone.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val bonusPointsViewModel: BonusPointsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBonusPointsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        val bonusPoints = bonusPointsViewModel.getReferralPoints()
        // The percent sign is added here, so a percentage of "10" reaches the subtitle template as
        // "10%".
        val refPer = bonusPointsViewModel.getReferralPercentage() + "%"

        val stringFormat = String.format(resources.getString(R.string.bonus_points_subtitle), refPer, bonusPoints)
        val stringFormatAccent = String.format(resources.getString(R.string.bonus_points_subtitle_accent), bonusPoints)
        // Finds the accent text inside the full subtitle so that only that part is styled; if the
        // subtitle is 30 characters and the accent "50 points" starts at 21, both spans cover 21
        // to 30.
        val stringChprFormatStart = stringFormat.indexOf(stringFormatAccent)

        val stringComplete = SpannableString(stringFormat)
        // If the accent is not found, indexOf returns -1 and setSpan throws; the catch lets the
        // subtitle show unstyled instead of crashing.
        try {
            stringComplete.setSpan(StyleSpan(BOLD), stringChprFormatStart, stringChprFormatStart + stringFormatAccent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringComplete.setSpan(ForegroundColorSpan(ContextCompat.getColor(
                requireContext(),
                R.color.color_pink_1)
            ), stringChprFormatStart, stringChprFormatStart + stringFormatAccent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvSubtitle.text = stringComplete

        val myPromoCode = bonusPointsViewModel.getMyPromoCode()

        // The builder starts empty, so each range from length minus the code length to length
        // covers exactly the whole code, for example 0 to 8 for an eight-character code.
        val spanText = SpannableStringBuilder("")
        spanText.append(myPromoCode)
        // activate link
        spanText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Copies the same string that is displayed, so the clipboard always matches
                    // what the user tapped.
                    copyTextToClipboard(myPromoCode)
                }
            },
            spanText.length - myPromoCode.length,
            spanText.length,
            0
        )
        // bold style
        spanText.setSpan(
            StyleSpan(BOLD),
            spanText.length - myPromoCode.length,
            spanText.length,
            0
        )
        // accent color
        spanText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(),
                    R.color.color_pink_1)
            ),
            spanText.length - myPromoCode.length,
            spanText.length,
            0
        )

        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it onClick
        // never fires.
        binding.tvPromoCode.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer type keeps the click, bold and colour spans attached to the text.
        binding.tvPromoCode.setText(spanText, TextView.BufferType.SPANNABLE)

        binding.btnShareWithFriends.setOnClickListener {
            // Hides and disables the button until the link request completes, so repeated taps
            // cannot start several requests.
            isLoading(true)
            FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://referral-app.example/referral/${bonusPointsViewModel.getReferralCode()}"))
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(
                        "ANDROID_PACKAGE_NAME"
                    )
                        .build()
                )
                .setIosParameters(DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
                    .setAppStoreId("APP_STORE_ID")
                    .build())
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setDescription(getString(R.string.bonus_points_share_description,
                            bonusPointsViewModel.getReferralPercentage(), bonusPointsViewModel.getMyPromoCode()))
                        .setImageUrl(Uri.parse(
                            "https://api.referral-app.example/space/storage/logo_app.png"))
                        .setTitle(getString(R.string.app_name))
                        .build()
                )
                .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().build())
                .setDomainUriPrefix("https://referral-links.example")
                .buildShortDynamicLink()
                .addOnCompleteListener {
                    // The link is built asynchronously and the user may have left the screen by
                    // now; returning here avoids reading a cleared binding or calling
                    // requireContext on a detached fragment.
                    if (_binding == null || !isAdded) return@addOnCompleteListener
                    // Restores the button 100 ms later and checks the binding again, because the
                    // view can be destroyed during that delay.
                    binding.btnShareWithFriends.postDelayed(
                        { if (_binding != null) isLoading(false) }, 100L)
                    if (it.isSuccessful) {
                        // Only the short link goes into the shared text, appended after a blank
                        // line to the same description used for the link's social preview.
                        val shortLink = it.result!!.shortLink
                        val flowchartLink = it.result!!.previewLink

                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT, getString(R.string.bonus_points_share_description,
                                bonusPointsViewModel.getReferralPercentage(), bonusPointsViewModel.getMyPromoCode())
                                    + "\n\n" + shortLink)
                        // createChooser shows the picker with the bonus_points_share title rather
                        // than sending the text straight to a default app.
                        startActivity(Intent.createChooser(
                            sendIntent,
                            getString(R.string.bonus_points_share)
                        ))
                    } else {
                        // On failure the trace is printed and a generic toast is shown; the button
                        // has already been scheduled to return above.
                        it.exception!!.printStackTrace()
                        Toast.makeText(
                            requireContext(),
                            "Error",
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
                .addOnFailureListener { it.printStackTrace() }
        }

        val pointValue = resources.getString(R.string.bonus_points_point_value)
        // The point-value template takes the currency as its only argument.
        val pv = String.format(pointValue, bonusPointsViewModel.getCurrency())
        binding.tvPointValue.text = pv

        subscribe()
    }

    /**
     * Observes the cached user with viewLifecycleOwner, so updates stop when the view is
     * destroyed, and each new user value rewrites the total through getMyBonusPoints.
     */
    private fun subscribe() {
        CoroutineScope(Dispatchers.Main).launch {
            bonusPointsViewModel.getCurrentUserFromCache().observe(viewLifecycleOwner) { user ->
                binding.tvBonusPoints.text = bonusPointsViewModel.getMyBonusPoints(user)
            }
        }
    }

    /**
     * Places the text on the system clipboard as plain text labelled "text" and confirms with a
     * toast.
     */
    fun copyTextToClipboard(textToCopy: String) {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", textToCopy)
        clipboardManager.setPrimaryClip(clipData)

        Toast.makeText(requireContext(), resources.getString(R.string.bonus_points_copy_toast), Toast.LENGTH_LONG).show()
    }

    private fun showBonusPointsSurveyDialog() {
        // The dialog receives a callback that opens the congratulations dialog, chaining the two.
        val bonusPointsUserSurveyDialog = BonusPointsSurveyDialog {
            showBonusPointsCongratsDialog()
        }
        // Both dialogs use childFragmentManager, so they belong to this fragment rather than to
        // the activity.
        bonusPointsUserSurveyDialog.show(childFragmentManager, "BonusPointsSurveyDialog")
    }

    private fun showBonusPointsCongratsDialog() {
        val bonusPointsCongratsDialog = BonusPointsCongratsDialog()
        bonusPointsCongratsDialog.show(childFragmentManager, "BonusPointsCongratsDialog")
    }

    /**
     * Switches between the share button and its progress indicator; INVISIBLE rather than GONE
     * keeps the layout space, so nothing around them shifts.
     */
    private fun isLoading(loading: Boolean) {
        if (loading) {
            binding.btnShareWithFriends.visibility = View.INVISIBLE
            binding.cpiShareWithFriends.visibility = View.VISIBLE
            binding.btnShareWithFriends.isEnabled = false
        } else if (!loading) {
            binding.btnShareWithFriends.visibility = View.VISIBLE
            binding.cpiShareWithFriends.visibility = View.INVISIBLE
            binding.btnShareWithFriends.isEnabled = true
        }
    }
}

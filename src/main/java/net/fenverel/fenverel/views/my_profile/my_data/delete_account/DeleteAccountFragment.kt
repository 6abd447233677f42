/*
 * Shows the account-deletion screen: a description with one bold phrase, a two-column grid of
 * deletion reasons and a back button. Tapping a reason opens DeleteAccountDialog for that reason.
 * When that dialog reports the user deleted, the success dialog opens and the Google client signs
 * out. Confirming the success dialog sends a deep link to the onboarding destination of the
 * login/register graph. View-model error messages show as short toasts.
 */
package net.fenverel.fenverel.views.my_profile.my_data.delete_account

import androidx.fragment.app.Fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentDeleteAccountBinding
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.login_register.LoginRegisterActivity
import net.fenverel.fenverel.views.adapters.recycler.DeleteAccountReasonsRVA
import net.fenverel.fenverel.views.my_profile.dialogs.delete_account.DeleteAccountDialog
import net.fenverel.fenverel.views.my_profile.dialogs.delete_account.DeleteAccountSuccessDialog

/**
 * Hilt generates Hilt_DeleteAccountFragment as the superclass, which is what lets the view models
 * below be created with their injected dependencies.
 */
@AndroidEntryPoint(Fragment::class)
class DeleteAccountFragment : Hilt_DeleteAccountFragment() {
    /**
     * Scoped to the host activity, so other screens in that activity share this instance.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val deleteAccountViewModel by viewModels<DeleteAccountViewModel>()

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentDeleteAccountBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated and used later by the deletion callback, so that callback must not
     * fire before the view is created.
     */
    lateinit var gClient: GoogleSignInClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client built from these options is the one signed out after deletion.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestProfile()
            .requestId()
            .requestEmail()
            .build()
        gClient = GoogleSignIn.getClient(requireActivity(), gso)

        //back button returns to the previous screen
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        //Making the accent part of the description bold
        val fullDescription = resources.getString(R.string.delete_account_description)

        val boldDescriptionAccent = resources.getString(R.string.delete_account_description_accent)
        // The bold span starts at the first occurrence of the accent text, e.g. description
        // "Deleting is permanent" and accent "permanent" give start 12 and end 12 + 9 = 21.
        val dAStart = fullDescription.indexOf(boldDescriptionAccent)
        val dALength = resources.getString(R.string.delete_account_description_accent).length

        val sSDescription = SpannableString(fullDescription)
        sSDescription.setSpan(
            StyleSpan(Typeface.BOLD),
            dAStart,
            dAStart+dALength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = sSDescription


        //setting up adapter with delete reasons
        deleteAccountViewModel.reasonsRVA = DeleteAccountReasonsRVA() { deleteReason ->
            DeleteAccountDialog(deleteReason,
                onUserDeleted = {this.showDeleteAccountSuccessDialog()
                    gClient.signOut()
                }
            ).show(childFragmentManager, "DeleteAccountDialog")
        }
        // Clearing the animator turns off RecyclerView's default item animations.
        binding.rvDeleteAccountReasons.itemAnimator = null
        binding.rvDeleteAccountReasons.adapter = deleteAccountViewModel.reasonsRVA
        binding.rvDeleteAccountReasons.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // Asks the view model to load the reasons into the adapter before the list is shown.
        deleteAccountViewModel.getListOfReasons()
        binding.rvDeleteAccountReasons.visibility = View.VISIBLE

        subscribe()
    }

    fun showDeleteAccountSuccessDialog(){
        // The callback builds a PendingIntent that opens LoginRegisterActivity at
        // onBoardingFragment and sends it right away.
        DeleteAccountSuccessDialog(onUserDeleted = {
            val pendingIntent = NavDeepLinkBuilder(requireContext())
                .setGraph(R.navigation.navigation_login_register)
                .setComponentName(LoginRegisterActivity::class.java)
                .setDestination(R.id.onBoardingFragment)
                .createPendingIntent()
            pendingIntent.send()
        }).show(childFragmentManager, "DeleteAccountSuccessDialog")
    }

    private fun subscribe() {
        // Tied to viewLifecycleOwner, so the observer is removed in onDestroyView and never runs
        // without a view.
        deleteAccountViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        }
    }
}

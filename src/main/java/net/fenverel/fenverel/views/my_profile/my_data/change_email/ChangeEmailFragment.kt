/*
 * Lets the user replace their account email address. The screen shows the current address from
 * ChangeEmailViewModel and checks the new one both while it is typed and again when the button is
 * tapped. Only after those checks pass does it ask the view model to make the change. Results come
 * back through three LiveData streams that subscribe observes: a message shown as a toast, an
 * error shown on the new-email field, and a success flag that closes the screen. isLoading swaps
 * the button for a progress indicator while a request runs and swaps it back when an error
 * arrives.
 */
package net.fenverel.fenverel.views.my_profile.my_data.change_email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentChangeEmailBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(Fragment::class)
class ChangeEmailFragment : Hilt_ChangeEmailFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; binding throws if it is read
     * outside that window, for example from a late callback.
     */
    private var _binding: FragmentChangeEmailBinding? = null
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    private val changeEmailViewModel: ChangeEmailViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Fills in the current address. The click handler compares against this field's text to
        // reject an unchanged address.
        binding.etCurrent.setText(changeEmailViewModel.email)

        binding.etNewEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // On each edit, clears any earlier error. It copies the trimmed text into the view
            // model only when it is a valid address, so newEmail keeps the last valid address
            // typed. It then rechecks whether the button should be enabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilNewEmail.error = null
                if (Util.isEmailValid(binding.etNewEmail.text.toString().trim())) {
                    changeEmailViewModel.newEmail = binding.etNewEmail.text.toString().trim()
                }
                enableBtnChangeEmail()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnChangeEmail.setOnClickListener {
            isLoading(true)
            if (!Util.isEmailValid(binding.etNewEmail.text.toString().trim())) {
                binding.tilNewEmail.error = getString(R.string.change_email_invalid_email)
                isLoading(false)
            } else if (binding.etNewEmail.text.toString().trim() == binding.etCurrent.text.toString().trim()) {
                binding.tilNewEmail.error = getString(R.string.change_email_same_email)
                isLoading(false)
            } else {
                changeEmailViewModel.changeEmail()
            }
        }

        subscribe()
    }

    private fun subscribe() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // before _binding is cleared.
        changeEmailViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }

        changeEmailViewModel.errorEmailLiveData.observe(viewLifecycleOwner) {
            binding.tilNewEmail.error = it
            isLoading(false)
        }

        changeEmailViewModel.changeEmailLiveData.observe(viewLifecycleOwner) {
            // Only true closes the screen; false leaves it as it is.
            if (it) {
                findNavController().popBackStack()
            }
        }
    }

    private fun enableBtnChangeEmail() {
        binding.btnChangeEmail.isEnabled = !(binding.etNewEmail.text.isNullOrEmpty()) && Util.isEmailValid(
            binding.etNewEmail.text.toString().trim()
        )
    }

    /**
     * INVISIBLE keeps the button's layout space while the spinner shows. Disabling the button
     * blocks a second tap during a request. Leaving loading enables the button again whatever the
     * field holds.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnChangeEmail.visibility = View.INVISIBLE
            binding.cpiChangeEmail.visibility = View.VISIBLE
            binding.btnChangeEmail.isEnabled = false
        } else if (!isLoading) {
            binding.btnChangeEmail.visibility = View.VISIBLE
            binding.cpiChangeEmail.visibility = View.INVISIBLE
            binding.btnChangeEmail.isEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment can outlive its view, for example on the
        // back stack.
        _binding = null
    }


}

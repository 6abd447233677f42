package net.fenverel.fenverel.views.my_profile.my_cards.add_card

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.CardClient

import dagger.hilt.android.AndroidEntryPoint

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentAddCardBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.views.MainViewModel

/**
 * Fragment for adding a card. This class extends {@link Hilt_AddCardFragment}
 * and is responsible for managing the UI and logic related to adding a card to the user's profile.
 * It uses data binding for easy access to UI components and manages card-related actions
 * through a {@link AddCardViewModel}.
 */
@AndroidEntryPoint(Fragment::class)
class AddCardFragment : Hilt_AddCardFragment() {
    private val mainViewModel: MainViewModel by activityViewModels()
    private val addCardViewModel: AddCardViewModel by viewModels()

    private var _binding: FragmentAddCardBinding? = null
    /**
     * This throws if it is read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Inflates the layout for the fragment using data binding.
     * @param inflater LayoutInflater used to inflate views.
     * @param container Parent view that the fragment's UI will be attached to.
     * @param savedInstanceState Bundle containing the saved instance state of the fragment.
     * @return The inflated View for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Initializes the UI components, binds the ViewModel, and sets up observers and click listeners.
     * @param view The View created by onCreateView.
     * @param savedInstanceState Bundle containing the saved instance state of the fragment.
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view starts from an empty Card, so values from an earlier visit are dropped.
        // The country is filled in before any field is edited.
        addCardViewModel.card = Card()
        addCardViewModel.card.country = addCardViewModel.getUserCountry()

        binding.etCardholderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                addCardViewModel.card.fullName = binding.etCardholderName.text.toString().trim()
                isBtnEnabled()
            }
        })

        binding.etCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Remove spaces that are not at a group boundary or that trail the text
                var i = 0
                while (i < (s?.length ?: 0)) {
                    // A space survives only at index 4, 9, 14 and so on, and never as the last
                    // character. For example, "41 11" loses its space, and so does a trailing one
                    // in "4111 ".
                    if (s != null && ' ' == s[i] && ((i + 1) % 5 != 0 || i + 1 == s.length)) {
                        s.delete(i, i + 1)
                    } else {
                        i++
                    }
                }
                // Insert a space before every group of four digits
                i = 4
                // This puts a space in front of any digit at index 4, 9, 14 and so on, so "41111"
                // becomes "4111 1". Editing the Editable here runs this watcher again. The loops
                // stop once the text is already grouped and nothing is changed.
                while (i < (s?.length ?: 0)) {
                    val c: Char? = s?.get(i)
                    c?.let {
                        if ("0123456789".indexOf(it) >= 0) {
                            s?.insert((i), " ")
                        }
                    }
                    i += 5
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the ends are trimmed, so the stored number keeps the group spaces.
                addCardViewModel.card.cardNumber = binding.etCardNumber.text.toString().trim()
                isBtnEnabled()
            }
        })

        binding.etCVC.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                addCardViewModel.card.cvv = binding.etCVC.text.toString().trim()
                isBtnEnabled()
            }
        })

        binding.etExpirationDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This removes a trailing slash when the length is a multiple of 3. Backspacing
                // "12/3" gives "12/", which becomes "12".
                if (s != null && s.length > 0 && s.length % 3 == 0) {
                    val c: Char? = s?.get(s.length - 1)
                    if (s != null && '/' == c) {
                        s.delete(s.length - 1, s.length)
                    }
                }
                // When the third character is typed, a slash goes in before it, so "123" becomes
                // "12/3". This happens only while the text holds at most one slash.
                if (s != null && s.length > 0 && s.length % 3 == 0) {
                    val c: Char? = s?.get(s.length - 1)
                    if (c?.let { Character.isDigit(it) } == true && TextUtils.split(
                            s.toString(), "/"
                        ).size <= 2
                    ) {
                        s.insert(s.length - 1, "/")
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Editing the field clears the last validation error.
                binding.tilExpirationDate.error = null
                addCardViewModel.card.expiration = binding.etExpirationDate.text.toString().trim()
                isBtnEnabled()
            }
        })

        // The clients are built from the view model's token and kept on the view model. This
        // happens before the save button can be pressed.
        addCardViewModel.braintreeClient = BraintreeClient(
            requireContext(), addCardViewModel.getBraintreeClientToken()
        )
        addCardViewModel.cardClient = CardClient(addCardViewModel.braintreeClient)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnSave.setOnClickListener {
            // This disables the button so a second tap cannot start another save. Every path that
            // does not leave the screen has to call isLoading(false).
            isLoading(true)
            if (!Util.isExpirationDateValid(binding.etExpirationDate.text.toString().trim())) {
                isLoading(false)
                binding.tilExpirationDate.error =
                    getString(R.string.add_card_expiration_date_error)
                return@setOnClickListener
            }
            addCardViewModel.addUserCards()
        }

        // Prunes finished work records
        addCardViewModel.workManager.pruneWork()

        // The new card is empty, so the button starts disabled.
        isBtnEnabled()
        subscribe()
    }

    /**
     * Sets the loading state for the UI.
     * @param isLoading Boolean indicating whether fragment is in loading state.
     */  private fun isLoading(
        isLoading: Boolean,
    ) {
        if (isLoading) {
            binding.btnSave.visibility = View.INVISIBLE
            binding.cpiSave.visibility = View.VISIBLE
            binding.btnSave.isEnabled = false
        } else if (!isLoading) {
            binding.btnSave.visibility = View.VISIBLE
            binding.cpiSave.visibility = View.INVISIBLE
            binding.btnSave.isEnabled = true
        }
    }

    /**
     * Subscribes to LiveData updates from the ViewModel and updates the UI accordingly.
     */
    private fun subscribe() {
        addCardViewModel.errorMessageAlertLiveData.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext()).setMessage(getString(it))
                .setTitle(getString(R.string.my_cards_error_dialog_title))
                .setPositiveButton(getString(R.string.my_cards_error_dialog_button)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
            // A failed request re-enables saving after the dialog is shown.
            isLoading(false)
        }

        // On success the order is updated and the screen is closed;
        // on failure the error is shown to the user
        addCardViewModel.workManager.getWorkInfosByTagLiveData("ADD_BRAINTREE_CARD_SEQ")
            .observe(viewLifecycleOwner) { workInfo ->
                workInfo.forEach {
                    // Any record under this tag acts on this screen, including one left from an
                    // earlier save. A succeeded record closes the screen.
                    if (it.state == WorkInfo.State.SUCCEEDED) {
                        // If the output has no int named "result", -1 is passed on.
                        val result = it.outputData.getInt("result", -1)
                        addCardViewModel.updateOrder(result)
                        isLoading(false)
                        findNavController().popBackStack()
                    }
                    if (it.state == WorkInfo.State.FAILED) {
                        isLoading(false)
                        // If the worker gave no message, "Error" is shown instead.
                        val feedback = it.outputData.getString("result") ?: "Error"
                        Toast.makeText(requireContext(), feedback, Toast.LENGTH_SHORT).show()
                    }
                    if (it.state == WorkInfo.State.RUNNING) {
                    }
                }
            }
    }

    /**
     * Determines whether the save button should be enabled based on the validity of user inputs.
     * Checks the card related fields for data.
     */
    private fun isBtnEnabled() {
        // At least 5 characters are needed, as in "12/34". The earlier null-or-empty check in the
        // chain means the !! cannot throw.
        binding.btnSave.isEnabled = !addCardViewModel.card.fullName.isNullOrEmpty() && !addCardViewModel.card.cardNumber.isNullOrEmpty() && !addCardViewModel.card.cvv.isNullOrEmpty() && !addCardViewModel.card.expiration.isNullOrEmpty() && addCardViewModel.card.expiration?.length!! >= 5
    }
}

/*
 * Lets the user edit a delivery contact (first name, last name, email, phone and an optional
 * note), writing each edit straight into deliveryDataViewModel.deliveryData. When the view is
 * created it asks the fragment-scoped view model to load the active order, current user and
 * address, then fills the fields from deliveryData before any watcher is attached. Each watcher
 * clears the field's error, stores the trimmed text and recomputes whether the add button is
 * enabled. Tapping the add button checks the email, calls updateDeliveryData and navigates back.
 * isLoading swaps the button for a progress indicator, and errors from the view model appear as
 * toasts.
 */
package net.fenverel.fenverel.views.cart.delivery_and_payment.delivery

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
import net.fenverel.fenverel.databinding.FragmentDeliveryDataBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.misc.markRequiredInRed
import net.fenverel.fenverel.views.MainViewModel

@AndroidEntryPoint(Fragment::class)
class DeliveryDataFragment : Hilt_DeliveryDataFragment() {

    /**
     * Set in onCreateView; the binding getter asserts non-null, so it may only be read after
     * onCreateView has run.
     */
    private var _binding: FragmentDeliveryDataBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so it is shared with the activity's other fragments, while the
     * view model below lives only as long as this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val deliveryDataViewModel: DeliveryDataViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDeliveryDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deliveryDataViewModel.loadActiveOrder()
        deliveryDataViewModel.getCurrentUser()
        deliveryDataViewModel.getAddress()

        // These are the same four fields that isBtnEnabled requires to be non-empty.
        binding.tilFirstName.markRequiredInRed()
        binding.tilLastName.markRequiredInRed()
        binding.tilEmail.markRequiredInRed()
        binding.tilPhone.markRequiredInRed()

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Prefilled before the watcher is added, so this setText does not write back into the
        // model or run isBtnEnabled.
        binding.etFirstName.setText(deliveryDataViewModel.deliveryData.name)
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reads the EditText directly and trims it, so typing "  Ana " stores "Ana".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilFirstName.error = null
                deliveryDataViewModel.deliveryData.name = binding.etFirstName.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etLastName.setText(deliveryDataViewModel.deliveryData.lastName)
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilLastName.error = null
                deliveryDataViewModel.deliveryData.lastName = binding.etLastName.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etEmail.setText(deliveryDataViewModel.deliveryData.email)
        deliveryDataViewModel.deliveryData.email = binding.etEmail.text.toString().trim()
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilEmail.error = null
                deliveryDataViewModel.deliveryData.email = binding.etEmail.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etPhone.setText(deliveryDataViewModel.deliveryData.phone)
        deliveryDataViewModel.deliveryData.phone = binding.etPhone.text.toString().trim()
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPhone.error = null
                deliveryDataViewModel.deliveryData.phone = binding.etPhone.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.etNote.setText(deliveryDataViewModel.deliveryData.note)
        deliveryDataViewModel.deliveryData.note = binding.etNote.text.toString().trim()
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPhone.error = null
                deliveryDataViewModel.deliveryData.note = binding.etNote.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Needed once after prefilling, because the setText calls above ran before their watchers
        // and never updated the button.
        isBtnEnabled()

        binding.btnAddData.setOnClickListener {
            // Every exit from this handler calls isLoading(false), which shows the button again
            // and restores its enabled state from the required fields.
            isLoading(true)

            // The email is the only field validated on submit. The error stays on tilEmail until
            // the next edit of that field clears it in its watcher.
            if (!Util.isEmailValid(binding.etEmail.text.toString().trim())) {
                binding.tilEmail.error = getString(R.string.delivery_data_invalid_email)
                isLoading(false)
                return@setOnClickListener
            }

            // The loading state is turned off and the screen is popped straight after this call
            // returns. This handler never waits for a result from the view model.
            deliveryDataViewModel.updateDeliveryData()

            isLoading(false)
            findNavController().popBackStack()
        }

        // Each end icon shows its field's tooltip, anchored to the icon view that was clicked.
        binding.tilFirstName.setEndIconOnClickListener {
            val warningText = resources.getString(R.string.tooltip_first_name)
            Util.showTooltip(it, warningText)
        }
        binding.tilLastName.setEndIconOnClickListener {
            val warningText = resources.getString(R.string.tooltip_last_name)
            Util.showTooltip(it, warningText)
        }
        binding.tilPhone.setEndIconOnClickListener {
            val warningText = resources.getString(R.string.tooltip_phone)
            Util.showTooltip(it, warningText)
        }
        binding.tilEmail.setEndIconOnClickListener {
            val warningText = resources.getString(R.string.tooltip_email)
            Util.showTooltip(it, warningText)
        }

        subscribe()
    }

    private fun subscribe() {
        // Every emitted message shows a short toast and restores the add button from the loading
        // state. The observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        deliveryDataViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { eventMessage ->
            Toast.makeText(requireContext(), eventMessage, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }
    }

    /**
     * Enables the add button only when all required fields are filled
     */
    private fun isBtnEnabled() {
        // Checks the raw text, not the trimmed value. A field holding only spaces therefore counts
        // as filled, while the model stores "" for it. The note field is not checked.
        binding.btnAddData.isEnabled = !binding.etFirstName.text.isNullOrEmpty()
                && !binding.etLastName.text.isNullOrEmpty()
                && !binding.etEmail.text.isNullOrEmpty()
                && !binding.etPhone.text.isNullOrEmpty()
    }

    /**
     * Updates the UI to reflect whether the app is loading data
     * @param loading Boolean  True if the app is loading data and false if it is not loading data
     */
    private fun isLoading(loading: Boolean) {
        when {
            loading -> {
                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // progress indicator is shown.
                binding.btnAddData.visibility = View.INVISIBLE
                binding.cpiAddData.visibility = View.VISIBLE
                binding.btnAddData.isEnabled = false
            }
            !loading -> {
                binding.btnAddData.visibility = View.VISIBLE
                binding.cpiAddData.visibility = View.INVISIBLE
                // The button's enabled state is recomputed from the fields rather than simply set
                // to true, so it stays disabled if a required field is empty.
                isBtnEnabled()
            }
        }
    }
}

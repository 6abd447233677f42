/*
 * Shows a form for an address: five text fields, and three cards for the address type, Home, Work
 * and Other. As the user types or taps, every change goes straight into the `address` object held
 * by `EditAddressViewModel`. After each change the form re-checks whether the Save button may be
 * enabled. Save shows a progress indicator and asks the view model to update the address. Two
 * LiveData observers then finish the flow: on success they leave the screen, and on an error they
 * show a toast and restore the button.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.edit_address

import androidx.fragment.app.Fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentEditAddressBinding
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.views.MainViewModel
import android.widget.TextView

@Deprecated("Edit address is now done using WebView, delete this class")
@AndroidEntryPoint(Fragment::class)
class EditAddressFragment : Hilt_EditAddressFragment() {

    /**
     * Holds the binding only while the view exists. It is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentEditAddressBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only code that runs while the
     * view exists may touch it.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it outlives a view recreated by a configuration change, unlike
     * the binding.
     */
    private val editAddressViewModel: EditAddressViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentEditAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed hierarchy can be released; any later
        // `binding` access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh Address replaces the model's object every time the view is created, so the
        // fields below are filled from Address defaults rather than from values typed into an
        // earlier view.
        editAddressViewModel.address = Address()

        //address
        binding.etAddress.setText(editAddressViewModel.address.address)
        // setText runs before the watcher is attached, so the initial fill neither writes back
        // into the model nor re-checks the button; from then on every keystroke copies the field
        // into the model and re-evaluates Save.
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The stored value is trimmed, so "  12 " is saved as "12" and a field of only
                // spaces becomes "" and counts as empty in isBtnEnabled.
                editAddressViewModel.address.address = binding.etAddress.text.toString().trim()
                isBtnEnabled()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //city
        binding.etCity.setText(editAddressViewModel.address.city)
        binding.etCity.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // City is stored the same way but is not one of the fields isBtnEnabled requires.
                editAddressViewModel.address.city = binding.etCity.text.toString().trim()
                isBtnEnabled()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //postal code
        binding.etPostalCode.setText(editAddressViewModel.address.postalCode)
        binding.etPostalCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Postal code, like city, does not affect whether Save is enabled.
                editAddressViewModel.address.postalCode =
                    binding.etPostalCode.text.toString().trim()
                isBtnEnabled()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //floor
        binding.etFloor.setText(editAddressViewModel.address.floor)
        binding.etFloor.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editAddressViewModel.address.floor = binding.etFloor.text.toString().trim()
                isBtnEnabled()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //apartment number
        binding.etApartment.setText(editAddressViewModel.address.apartmentNumber)
        binding.etApartment.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editAddressViewModel.address.apartmentNumber =
                    binding.etApartment.text.toString().trim()
                isBtnEnabled()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // The start drawables set here are the ones selectAddressType and unSelectAddressType tint
        // through compoundDrawables[0], so they must be set before any card is styled below.
        binding.tvHome.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_home,
            0,
            0,
            0
        )
        binding.tvWork.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_job,
            0,
            0,
            0
        )
        binding.tvOther.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_other,
            0,
            0,
            0
        )

        // Type codes 1, 2 and 3 map to the Home, Work and Other cards. Null or any other value
        // styles no card here, leaving all three as the layout draws them.
        when (editAddressViewModel.address.type) {
            1 -> {
                selectAddressType(
                    requireContext(),
                    binding.mcvHome,
                    binding.tvHome
                )
            }
            2 -> {
                selectAddressType(
                    requireContext(),
                    binding.mcvWork,
                    binding.tvWork
                )
            }
            3 -> {
                selectAddressType(
                    requireContext(),
                    binding.mcvOther,
                    binding.tvOther
                )
            }
        }

        // Each card acts as a toggle within a single-choice group. Tapping an unselected card sets
        // its code, highlights it and greys the other two; tapping the selected card again clears
        // the type and greys only that card, since the others are already grey.
        binding.mcvHome.setOnClickListener {
            if (editAddressViewModel.address.type != 1) {
                editAddressViewModel.address.type = 1
                selectAddressType(
                    requireContext(),
                    binding.mcvHome,
                    binding.tvHome
                )
                unSelectAddressType(
                    requireContext(),
                    binding.mcvWork,
                    binding.tvWork
                )
                unSelectAddressType(
                    requireContext(),
                    binding.mcvOther,
                    binding.tvOther
                )
            } else {
                // With the type null, isBtnEnabled below turns Save off until another card is
                // chosen.
                editAddressViewModel.address.type = null
                unSelectAddressType(
                    requireContext(),
                    binding.mcvHome,
                    binding.tvHome
                )
            }
            isBtnEnabled()
        }

        binding.mcvWork.setOnClickListener {
            if (editAddressViewModel.address.type != 2) {
                editAddressViewModel.address.type = 2
                unSelectAddressType(
                    requireContext(),
                    binding.mcvHome,
                    binding.tvHome
                )
                selectAddressType(
                    requireContext(),
                    binding.mcvWork,
                    binding.tvWork
                )
                unSelectAddressType(
                    requireContext(),
                    binding.mcvOther,
                    binding.tvOther
                )
            } else {
                editAddressViewModel.address.type = null
                unSelectAddressType(
                    requireContext(),
                    binding.mcvWork,
                    binding.tvWork
                )
            }
            isBtnEnabled()
        }

        binding.mcvOther.setOnClickListener {
            if (editAddressViewModel.address.type != 3) {
                editAddressViewModel.address.type = 3
                unSelectAddressType(
                    requireContext(),
                    binding.mcvHome,
                    binding.tvHome
                )
                unSelectAddressType(
                    requireContext(),
                    binding.mcvWork,
                    binding.tvWork
                )
                selectAddressType(
                    requireContext(),
                    binding.mcvOther,
                    binding.tvOther
                )
            } else {
                editAddressViewModel.address.type = null
                unSelectAddressType(
                    requireContext(),
                    binding.mcvOther,
                    binding.tvOther
                )
            }
            isBtnEnabled()
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Loading starts before the request, so the button is hidden and disabled and further taps
        // cannot start a second update while one is pending.
        binding.btnSave.setOnClickListener {
            isLoading(true)
            editAddressViewModel.updateUserAddress()
        }

        subscribe()
    }

    private fun subscribe() {
        // Both observers are tied to viewLifecycleOwner, so they stop once the view is destroyed
        // and never reach the cleared binding. Any emission on this LiveData is treated as
        // success: it stops the loading state and pops back.
        editAddressViewModel.editAddressLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            findNavController().popBackStack()
        }

        // On an error, the message is shown and the button returns so the user can try again with
        // the same values.
        editAddressViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }
    }

    /**
     * Swaps the Save button with the progress indicator. INVISIBLE rather than GONE keeps each
     * view's space, so the layout does not shift.
     */
    private fun isLoading(isLoading: Boolean) {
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
     * Save is enabled only when address, floor and apartment number are non-empty after trimming
     * and a type is chosen. For example, address "Main 5", floor "2", apartment "" and type 1
     * leaves Save disabled. Before the first edit or card tap, the button keeps whatever state the
     * layout gives it.
     */
    private fun isBtnEnabled() {
        val isAddress = editAddressViewModel.address.address

        val isFloor = editAddressViewModel.address.floor

        val isApartmentNumber = editAddressViewModel.address.apartmentNumber

        binding.btnSave.isEnabled = !isAddress.isNullOrEmpty() &&
                !isFloor.isNullOrEmpty() &&
                !isApartmentNumber.isNullOrEmpty() &&
                editAddressViewModel.address.type != null
    }

    /**
     * Highlights a card: pink background, pink text, and a pink tint on the TextView's start
     * drawable at index 0 of compoundDrawables.
     */
    private fun selectAddressType(
        context: Context,
        card: MaterialCardView,
        textView: TextView
    ) {
        card.setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.color_pink_2)
        )
        textView.setTextColor(
            ContextCompat.getColor(context, R.color.color_pink_1)
        )
        DrawableCompat.setTint(
            textView.compoundDrawables[0],
            ContextCompat.getColor(context, R.color.color_pink_1)
        )
    }

    /**
     * Reverses selectAddressType, using the gray background, text and drawable tint colours.
     */
    private fun unSelectAddressType(
        context: Context,
        card: MaterialCardView,
        textView: TextView
    ) {
        card.setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.color_gray_3)
        )
        textView.setTextColor(
            ContextCompat.getColor(context, R.color.color_gray_1)
        )
        DrawableCompat.setTint(
            textView.compoundDrawables[0],
            ContextCompat.getColor(context, R.color.color_gray_1)
        )
    }
}

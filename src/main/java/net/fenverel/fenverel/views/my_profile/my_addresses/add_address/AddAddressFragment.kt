/*
 * Collects a new address through a form of five text fields and three type cards, and submits it
 * with AddAddressViewModel. Each text watcher writes its trimmed text into the matching property
 * of the view model's Address and then rechecks whether Save may be enabled. The type cards switch
 * one numeric type among 1, 2 and 3 on and off and repaint themselves to match. Save swaps the
 * button for a progress indicator and calls addUserAddress; the success LiveData pops the back
 * stack, while the error LiveData shows a toast and restores the button.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses.add_address

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentAddAddressBinding
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.views.MainViewModel

@Deprecated("Edit address is now done using WebView, delete this class")
@AndroidEntryPoint(Fragment::class)
class AddAddressFragment : Hilt_AddAddressFragment() {

    /**
     * Holds the inflated view binding while a view exists and is null at all other times.
     */
    private var _binding: FragmentAddAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Fragment-scoped view model that owns the Address being built and the two LiveData streams
     * observed in subscribe.
     */
    private val addAddressViewModel: AddAddressViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment machinery adds the returned root to
        // the container itself.
        _binding = FragmentAddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment stops referencing the destroyed view hierarchy; any
        // later read of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every new view starts from a fresh Address, so the watchers and card handlers below
        // write into this object rather than one left from an earlier view.
        addAddressViewModel.address = Address()

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Reads the field through the binding rather than s and trims it, so
                // whitespace-only input such as "   " is stored as "" and keeps Save disabled.
                addAddressViewModel.address.address = binding.etAddress.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // City is stored but not checked by isBtnEnabled, so Save can be enabled while it
                // is blank.
                addAddressViewModel.address.city = binding.etCity.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etPostalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Postal code is also optional for the Save check.
                addAddressViewModel.address.postalCode = binding.etPostalCode.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etFloor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Floor is one of the required fields; an empty trimmed value disables Save.
                addAddressViewModel.address.floor = binding.etFloor.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etApartment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Apartment number is required as well; clearing it to spaces disables Save again.
                addAddressViewModel.address.apartmentNumber =
                    binding.etApartment.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Sets the start drawable of each card label; selectAddressType and unSelectAddressType
        // tint compoundDrawables[0], so these icons must exist before any card is tapped.
        binding.tvHome.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home, 0, 0, 0)
        binding.tvWork.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_job, 0, 0, 0)
        binding.tvOther.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_other, 0, 0, 0)

        binding.mcvHome.setOnClickListener {

            // Tapping Home while the type is null, 2 or 3 selects type 1 and greys the other two
            // cards. Tapping it again while it is already 1 clears the type to null, which
            // disables Save.
            if (addAddressViewModel.address.type == null || addAddressViewModel.address.type != 1) {
                addAddressViewModel.address.type = 1
                selectAddressType(requireContext(), binding.mcvHome, binding.tvHome)
                unSelectAddressType(requireContext(), binding.mcvWork, binding.tvWork)
                unSelectAddressType(requireContext(), binding.mcvOther, binding.tvOther)
            } else {
                addAddressViewModel.address.type = null
                unSelectAddressType(requireContext(), binding.mcvHome, binding.tvHome)
            }
            isBtnEnabled()

        }

        binding.mcvWork.setOnClickListener {

            // Same toggle for Work with type 2: another selection is replaced, and a repeat tap
            // clears it.
            if (addAddressViewModel.address.type == null || addAddressViewModel.address.type != 2) {
                addAddressViewModel.address.type = 2
                unSelectAddressType(requireContext(), binding.mcvHome, binding.tvHome)
                selectAddressType(requireContext(), binding.mcvWork, binding.tvWork)
                unSelectAddressType(requireContext(), binding.mcvOther, binding.tvOther)
            } else {
                addAddressViewModel.address.type = null
                unSelectAddressType(requireContext(), binding.mcvWork, binding.tvWork)
            }
            isBtnEnabled()

        }

        binding.mcvOther.setOnClickListener {

            // Same toggle for Other with type 3.
            if (addAddressViewModel.address.type == null || addAddressViewModel.address.type != 3) {
                addAddressViewModel.address.type = 3
                unSelectAddressType(requireContext(), binding.mcvHome, binding.tvHome)
                unSelectAddressType(requireContext(), binding.mcvWork, binding.tvWork)
                selectAddressType(requireContext(), binding.mcvOther, binding.tvOther)
            } else {
                addAddressViewModel.address.type = null
                unSelectAddressType(requireContext(), binding.mcvOther, binding.tvOther)
            }
            isBtnEnabled()

        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnSave.setOnClickListener {
            // Hides and disables the button before the request starts, so a second tap cannot send
            // another one until an observer restores it.
            isLoading(true)
            addAddressViewModel.addUserAddress()
        }

        subscribe()

    }

    private fun subscribe() {

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so these
        // callbacks never touch a null binding. Any emitted value counts as success and closes the
        // screen.
        addAddressViewModel.addAddressLiveData.observe(viewLifecycleOwner) {
            isLoading(false)
            findNavController().popBackStack()
        }

        // Shows the emitted message and sets Save back to enabled without rechecking isBtnEnabled;
        // the form was valid when Save was pressed.
        addAddressViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
        }

    }

    /**
     * Uses INVISIBLE instead of GONE so the button and progress indicator keep their layout space
     * and nothing around them shifts.
     */
    private fun isLoading(loading: Boolean) {
        if (loading) {
            binding.btnSave.visibility = View.INVISIBLE
            binding.cpiSave.visibility = View.VISIBLE
            binding.btnSave.isEnabled = false
        } else if (!loading) {
            binding.btnSave.visibility = View.VISIBLE
            binding.cpiSave.visibility = View.INVISIBLE
            binding.btnSave.isEnabled = true
        }
    }

    /**
     * Save needs non-empty address, floor and apartment number plus a chosen type. For example,
     * address "Main St 5", floor "2", apartment "" and type 1 leave Save disabled until an
     * apartment is typed.
     */
    private fun isBtnEnabled() {
        val address = addAddressViewModel.address.address
        val floor = addAddressViewModel.address.floor
        val aptNumber = addAddressViewModel.address.apartmentNumber
        binding.btnSave.isEnabled =
            !address.isNullOrEmpty() && !floor.isNullOrEmpty()
                    && !aptNumber.isNullOrEmpty()
                    && addAddressViewModel.address.type != null
    }

    /**
     * Marks a card as chosen: pink_2 background, with pink_1 for both the label text and its start
     * icon.
     */
    private fun selectAddressType(context: Context, view: MaterialCardView, textView: TextView) {
        view.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.color_pink_2
            )
        )
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_pink_1
            )
        )
        DrawableCompat.setTint(
            textView.compoundDrawables[0],
            ContextCompat.getColor(
                context,
                R.color.color_pink_1
            )
        )
    }

    /**
     * Returns a card to the unselected look: gray_3 background, with gray_1 for the label text and
     * its start icon.
     */
    private fun unSelectAddressType(context: Context, view: MaterialCardView, textView: TextView) {
        view.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.color_gray_3
            )
        )
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_gray_1
            )
        )
        DrawableCompat.setTint(
            textView.compoundDrawables[0],
            ContextCompat.getColor(
                context,
                R.color.color_gray_1
            )
        )
    }

}

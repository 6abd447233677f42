/*
 * Collects a registering user's first and last name, phone, birthday and gender on one screen and
 * hands them to the view model's updateUser. The user object arrives in the navigation arguments
 * and prefills the fields. After that, text watchers, the date picker and the gender click handler
 * edit it in place. Next stays disabled until both names have text, and pressing it swaps the
 * button for a progress indicator. subscribe then chains the replies: an error is shown under its
 * field, a successful update triggers getAppData, and the app-data reply navigates to the address
 * step.
 */
package net.fenverel.fenverel.views.login_register.register.personal_data

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneOffset
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentRegisterPersonalDataBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.misc.attachToEmptyViewPager
import net.fenverel.fenverel.misc.markRequiredInRed
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel
import net.fenverel.fenverel.views.login_register.register.country.RegisterCountryFragmentArgs

@AndroidEntryPoint(Fragment::class)
class RegisterPersonalDataFragment : Hilt_RegisterPersonalDataFragment() {
    /**
     * Scoped to this fragment; its user property is the single object every field handler writes
     * into and that Next submits.
     */
    private val registerPersonalDataViewModel: RegisterPersonalDataViewModel by viewModels()

    /**
     * Shared with the activity's other login and register screens; this fragment reads only its
     * sp, for the date format.
     */
    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()

    private var _binding: FragmentRegisterPersonalDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since _binding is null outside that span
     * and the !! would throw.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterPersonalDataBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy when the view is destroyed while the fragment itself may live
        // on in the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the fragment to have an arguments bundle, or the !! throws before any field is
        // set up.
        val args: RegisterCountryFragmentArgs =
            RegisterCountryFragmentArgs.fromBundle(arguments!!)
        registerPersonalDataViewModel.user = args.user

        binding.tilFirstName.markRequiredInRed()
        binding.tilLastName.markRequiredInRed()

        binding.tilFirstName.setEndIconOnClickListener { view ->
            Util.showTooltip(
                view,
                getString(R.string.tooltip_first_name)
            )
        }
        binding.tilLastName.setEndIconOnClickListener { view ->
            Util.showTooltip(
                view,
                getString(R.string.tooltip_last_name)
            )
        }
        binding.tilPhone.setEndIconOnClickListener { view ->
            Util.showTooltip(
                view,
                getString(R.string.tooltip_phone)
            )
        }

        // A null or empty name leaves the field blank, so only a real value is copied into the
        // input.
        registerPersonalDataViewModel.user.name?.isNotEmpty()?.let { isNotEmpty ->
            if (isNotEmpty) binding.etFirstName.setText(registerPersonalDataViewModel.user.name)
        }
        // Each watcher follows one pattern: clear that field's server error, store the trimmed
        // text on user, and re-check whether Next may be enabled.
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilFirstName.error = null
                registerPersonalDataViewModel.user.name = binding.etFirstName.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        registerPersonalDataViewModel.user.lastname?.isNotEmpty()?.let { isNotEmpty ->
            if (isNotEmpty) binding.etLastName.setText(registerPersonalDataViewModel.user.lastname)
        }
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilLastName.error = null
                registerPersonalDataViewModel.user.lastname =
                    binding.etLastName.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Names the account already has (a social sign-in) are set before the watchers: Next starts from them.
        isBtnEnabled()

        // A user without a phone gets a "+" and the dialling code of the device's country as a
        // starting point. The watcher is attached afterwards, so this prefix reaches user.phone
        // only once the user edits the field.
        if (!registerPersonalDataViewModel.user.phone.isNullOrEmpty()) {
            binding.etPhone.setText(registerPersonalDataViewModel.user.phone)
        } else {
            binding.etPhone.setText("+" + Util.getNumberCode(Util.getCountry(requireContext())))
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilPhone.error = null
                registerPersonalDataViewModel.user.phone = binding.etPhone.text.toString().trim()
                isBtnEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        registerPersonalDataViewModel.user.birthday?.isNotEmpty()?.let { isNotEmpty ->
            if (isNotEmpty) binding.etDateOfBirth.setText(registerPersonalDataViewModel.user.birthday)
        }
        // Millisecond timestamps, as MaterialDatePicker expects: epoch seconds times 1000, so
        // 1,000,000,000 s becomes 1,000,000,000,000 ms. The earliest calendar month is 100 years
        // back, and the default selection is 18 years back.
        val minDate: Long =
            LocalDateTime.now().minusYears(100).toEpochSecond(ZoneOffset.UTC) * 1000
        // A var captured by the click lambda, so a date parsed on one click stays the default for
        // later clicks.
        var defaultDate: Long = LocalDateTime.now().minusYears(18).toEpochSecond(ZoneOffset.UTC) * 1000
        binding.etDateOfBirth.setOnClickListener {
            // When the field already holds a date, the picker opens on that date, parsed with the
            // R.string.locale format, instead of the 18-year default.
            if (binding.etDateOfBirth.text.toString().trim().isNotEmpty()) {
                defaultDate = Util.convertDateToLong(
                    binding.etDateOfBirth.text.toString().trim(),
                    getString(R.string.locale)
                )
            }
            val constraintsBuilderRange = CalendarConstraints.Builder()
                .setStart(minDate)
                .build()

            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.register_personal_data_date_of_birth))
                .setSelection(
                    (defaultDate)
                )
                .setCalendarConstraints(constraintsBuilderRange)
                .build()
            // The listener below is registered after show, which still works because it only fires
            // when the user confirms.
            picker.show(parentFragmentManager, "DIALOG_DATE")

            picker.addOnPositiveButtonClickListener {
                // The chosen millisecond value is formatted with the "locale_key" value read from
                // sp. The result is stored on user exactly as it is displayed.
                val date = Util.convertLongToTime(
                    it,
                    loginRegisterViewModel.sp.getString("locale_key", "")!!
                )
                binding.etDateOfBirth.setText(date)
                registerPersonalDataViewModel.user.birthday = date
                isBtnEnabled()
            }
        }

        // Gender codes used on this screen are 2 for female, 1 for male and 0 for none. Any
        // non-null value other than 2 or 0 is shown as male.
        if (registerPersonalDataViewModel.user.gender != null) {
            when (registerPersonalDataViewModel.user.gender) {
                2 -> {
                    binding.etGender.setText(getString(R.string.register_personal_data_female))
                }
                0 -> {
                    binding.etGender.setText("")
                }
                else -> {
                    binding.etGender.setText(getString(R.string.register_personal_data_male))
                }
            }
        } else {
            // A missing gender is normalised to 0 so the submitted user always carries a code.
            registerPersonalDataViewModel.user.gender = 0
            binding.etGender.setText("")
        }

        // Each click cycles the gender: empty -> female -> male -> empty
        binding.etGender.setOnClickListener {
            // The branch is picked by comparing the displayed text with the localized female
            // label, not by reading user.gender. Any text other than empty or that label,
            // including the male label, resets to 0.
            when (binding.etGender.text.toString().trim()) {
                "" -> {
                    binding.etGender.setText(getString(R.string.register_personal_data_female))
                    registerPersonalDataViewModel.user.gender = 2
                }
                getString(R.string.register_personal_data_female) -> {
                    binding.etGender.setText(getString(R.string.register_personal_data_male))
                    registerPersonalDataViewModel.user.gender = 1
                }
                else -> {
                    binding.etGender.setText("")
                    registerPersonalDataViewModel.user.gender = 0
                }
            }
        }

        binding.diDotsIndicator.attachToEmptyViewPager(requireContext(), requireActivity(), 3, 1)

        // Errors are cleared and the button locked before the request, and the locale string is
        // attached so it is sent with the other fields.
        binding.btnNext.setOnClickListener {
            removeAllErrors()
            isLoading(true)
            registerPersonalDataViewModel.user.locale = getString(R.string.locale)
            registerPersonalDataViewModel.updateUser(registerPersonalDataViewModel.user)
        }
        subscribe()
    }

    private fun subscribe() {
        // Any error ends the loading state and is routed to a single field by showErrors.
        registerPersonalDataViewModel.getErrorMessageLiveData().observe(viewLifecycleOwner) {
            isLoading(false)
            showErrors(it)
        }

        // Only a true update result starts the app-data request. A false result is left to the
        // error stream.
        registerPersonalDataViewModel.getUserUpdateLiveData().observe(viewLifecycleOwner) {
            if (it) {
                registerPersonalDataViewModel.getAppData()
            }
        }

        // Navigation waits for the app data, not just the user update, and the progress indicator
        // stays up until then.
        registerPersonalDataViewModel.getAppDataLiveData().observe(viewLifecycleOwner) {
            isLoading(false)
            findNavController().navigate(
                RegisterPersonalDataFragmentDirections.actionRegisterPersonalDataFragmentToRegisterAddressFragment()
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun isBtnEnabled() {
        binding.btnNext.isEnabled =
            !(binding.etFirstName.text.isNullOrEmpty() || binding.etLastName.text.isNullOrEmpty())
    }

    /**
     * Leaving the loading state re-enables Next outright, without re-running the name check in
     * isBtnEnabled.
     */
    private fun isLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> {
                binding.btnNext.visibility = View.INVISIBLE
                binding.cpiNext.visibility = View.VISIBLE
                binding.btnNext.isEnabled = false
            }
            false -> {
                binding.btnNext.visibility = View.VISIBLE
                binding.cpiNext.visibility = View.INVISIBLE
                binding.btnNext.isEnabled = true
            }
        }
    }

    /**
     * The pair holds the message first and the field key second; for example ("Required", "phone")
     * shows "Required" under the phone input. Because all errors are cleared first, a key not
     * listed here leaves every field without an error.
     */
    private fun showErrors(error: Pair<String?, String>) {
        removeAllErrors()
        when (error.second) {
            "name" -> {
                binding.tilFirstName.isErrorEnabled = true
                binding.tilFirstName.error = error.first
            }
            "lastname" -> {
                binding.tilLastName.isErrorEnabled = true
                binding.tilLastName.error = error.first
            }
            "phone" -> {
                binding.tilPhone.isErrorEnabled = true
                binding.tilPhone.error = error.first
            }
            "birthday" -> {
                binding.tilDateOfBirth.isErrorEnabled = true
                binding.tilDateOfBirth.error = error.first
            }
            "gender" -> {
                binding.tilGender.isErrorEnabled = true
                binding.tilGender.error = error.first
            }
        }
    }

    /**
     * Turning isErrorEnabled off as well as nulling the text removes each field's error line
     * rather than leaving an empty one.
     */
    private fun removeAllErrors() {
        binding.tilFirstName.isErrorEnabled = false
        binding.tilFirstName.error = null
        binding.tilPhone.isErrorEnabled = false
        binding.tilPhone.error = null
        binding.tilLastName.isErrorEnabled = false
        binding.tilLastName.error = null
        binding.tilGender.isErrorEnabled = false
        binding.tilGender.error = null
        binding.tilDateOfBirth.isErrorEnabled = false
        binding.tilDateOfBirth.error = null
    }

}

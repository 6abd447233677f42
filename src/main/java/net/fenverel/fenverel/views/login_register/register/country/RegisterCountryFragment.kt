/*
 * Registration step that lists countries, lets the user pick one and saves its code on the user
 * being registered. On view creation it takes the user and an isEdit flag from the arguments,
 * gives the view model a CountriesRVA adapter, and asks it to load the list. The adapter's
 * callback makes the Next button visible. Next writes the checked country's code onto the user and
 * calls updateUser, and a spinner shows until a result or error arrives through LiveData. On
 * success it goes to the personal-data step, or to the login/register destination when editing.
 */
package net.fenverel.fenverel.views.login_register.register.country

import android.os.Bundle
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
import net.fenverel.fenverel.databinding.FragmentRegisterCountryBinding
import net.fenverel.fenverel.misc.attachToEmptyViewPager
import net.fenverel.fenverel.views.adapters.recycler.CountriesRVA
import net.fenverel.fenverel.views.login_register.LoginRegisterViewModel

@AndroidEntryPoint(Fragment::class)
class RegisterCountryFragment :
    Hilt_RegisterCountryFragment() {

    private var _binding: FragmentRegisterCountryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val registerCountryViewModel: RegisterCountryViewModel by viewModels()
    private val loginRegisterViewModel: LoginRegisterViewModel by activityViewModels()
    private var isEdit: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the observers use viewLifecycleOwner,
        // so they stop first.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireArguments().also {
            val args: RegisterCountryFragmentArgs =
                RegisterCountryFragmentArgs.fromBundle(requireArguments())
            registerCountryViewModel.user = args.user
            // Read straight from the bundle, not the generated args, so a missing key means false.
            isEdit = requireArguments()
                .getBoolean("isEdit", false)
        }
        isLoadingCountries(true)


        // The adapter lives on the view model, and its callback is the only code here that shows
        // the Next button.
        registerCountryViewModel.countriesRVA = CountriesRVA {
            binding.btnNext.visibility = View.VISIBLE
        }

        // With no item animator, changed rows are redrawn at once instead of cross-fading.
        binding.rvCountries.itemAnimator = null

        binding.rvCountries.adapter = registerCountryViewModel.countriesRVA
        registerCountryViewModel.getListOfCountries()


        binding.rvCountries.visibility = View.VISIBLE


        binding.diDotsIndicator.attachToEmptyViewPager(
            requireContext(),
            requireActivity(),
            3, 0
        )


        binding.btnNext.setOnClickListener {
            isLoading(true)
            registerCountryViewModel.user.apply {
                // If no country is checked, the safe call stores null as the country.
                country = (registerCountryViewModel.checkedCountry)?.code
            }
            registerCountryViewModel.updateUser()
        }

        subscribe()


    }

    private fun subscribe() {
        // An error resets both spinners and re-enables Next, so the user can retry.
        registerCountryViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            isLoading(false)
            isLoadingCountries(false)
        }

        registerCountryViewModel.countryListLiveData.observe(viewLifecycleOwner) {
            isLoadingCountries(false)
        }

        // A false result only stops the spinner and leaves the user on this screen.
        registerCountryViewModel.registerCountryLiveData.observe(viewLifecycleOwner) { isRegistered ->

            isLoading(false)
            if (isRegistered) {
                if (!isEdit) {
                    findNavController().navigate(
                        RegisterCountryFragmentDirections.actionRegisterCountryFragmentToRegisterPersonalDataFragment(
                            registerCountryViewModel.user,
                        )
                    )
                } else {
                    findNavController().navigate(R.id.navigation_login_register)
                }
            }
        }
    }


    /**
     * INVISIBLE keeps the button's space so the spinner takes its place, and disabling it blocks a
     * second submit while updateUser runs.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnNext.visibility = View.INVISIBLE
            binding.cpiNext.visibility = View.VISIBLE
            binding.btnNext.isEnabled = false

        } else if ((!isLoading)) {
            binding.btnNext.visibility = View.VISIBLE
            binding.cpiNext.visibility = View.INVISIBLE
            binding.btnNext.isEnabled = true

        }


    }

    private fun isLoadingCountries(isLoading: Boolean) {
        if (isLoading) {
            binding.rlLoading.visibility = View.VISIBLE

        } else if ((!isLoading)) {
            // GONE removes the overlay from layout once the list has loaded or failed.
            binding.rlLoading.visibility = View.GONE

        }


    }

}

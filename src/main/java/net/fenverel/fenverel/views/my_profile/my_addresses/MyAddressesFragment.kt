/*
 * Shows a list of saved addresses with a loading overlay, an empty state, and add and edit actions
 * that open a web form screen. Cached addresses come from the view model as LiveData and are
 * passed to showAddressList. onResume and the scroll listener call getMyAddresses to fetch more.
 * loadingMore limits paging: the scroll listener sets it before a fetch, and the
 * addressesListLiveEvent observer clears it. Each row's popup menu sends edit to the web screen
 * with the address id and sends delete to the view model.
 */
package net.fenverel.fenverel.views.my_profile.my_addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentMyAddressesBinding
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.MyAddressesRVA

@AndroidEntryPoint(Fragment::class)
class MyAddressesFragment : Hilt_MyAddressesFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentMyAddressesBinding? = null

    /**
     * Throws NullPointerException through !! if used while no view exists.
     */
    private val binding: FragmentMyAddressesBinding
        get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment. Its adapter is replaced every time the view is created, so the
     * click lambda always targets the current view.
     */
    private val myAddressesViewModel: MyAddressesViewModel by viewModels()

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * True while a scroll-triggered page request is pending, so each scroll tick doesn't start
     * another request.
     */
    private var loadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyAddressesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays visible until the first cache emission, whose observer hides it.
        isLoadingData(true)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Opens the web address form with no id, which creates a new address.
        binding.btnAddNewAddress.setOnClickListener {
            findNavController().navigate(
                MyAddressesFragmentDirections.actionMyAddressesFragmentToMyProfileWebFragment(
                    "https://prod.app.example/user/address?nextScreen=my_profile_addresses",
                    false
                )
            )
        }

        // Opens the same destination as btnAddNewAddress, so the form can be reached from either
        // button.
        binding.btnAddAddress.setOnClickListener {
            findNavController().navigate(
                MyAddressesFragmentDirections.actionMyAddressesFragmentToMyProfileWebFragment(
                    "https://prod.app.example/user/address?nextScreen=my_profile_addresses",
                    false
                )
            )
        }

        // My addresses
        myAddressesViewModel.myAddressesRVA = MyAddressesRVA(1) { v, address ->
            showMenu(v, address)
        }

        // Turns off item change animations when the list is refreshed.
        binding.rvMyAddresses.itemAnimator = null
        binding.rvMyAddresses.adapter = myAddressesViewModel.myAddressesRVA
        binding.rvMyAddresses.visibility = View.VISIBLE

        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvMyAddresses.layoutManager = linearLayoutManager

        // Scroller
        binding.rvMyAddresses.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // in case of pagination -> load more items
                if (!loadingMore) {
                    val lastCompletelyItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // Example: with 10 addresses the threshold is 6, so a fetch starts once
                    // position 7 is fully visible. With an empty list the threshold is -4, so even
                    // NO_POSITION (-1) passes.
                    if (lastCompletelyItemPosition > myAddressesViewModel.myAddressesRVA.myAddresses.size - 4) {
                        loadingMore = true
                        myAddressesViewModel.getMyAddresses()
                    }
                }
            }
        })

        // Observers... subscribing...
        subscribe()
    }

    private fun subscribe() {
        myAddressesViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        myAddressesViewModel.errorMessageResourceLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), resources.getString(it), Toast.LENGTH_SHORT).show()
        }

        // loadingMore is reset only on true. A false event leaves it set, and no more scroll
        // fetches start.
        myAddressesViewModel.addressesListLiveEvent.observe(viewLifecycleOwner) {
            if (it) {
                binding.rvMyAddresses.visibility = View.VISIBLE
                loadingMore = false
            }
        }

        // observe must be called on the main thread. The observer is bound to viewLifecycleOwner,
        // so it stops with the view.
        CoroutineScope(Dispatchers.Main).launch {
            myAddressesViewModel.getAddressesFromCache().observe(viewLifecycleOwner) {
                isLoadingData(false)
                if (it.isNotEmpty()) {
                    binding.clEmpty.visibility = View.GONE
                    binding.clNotEmpty.visibility = View.VISIBLE
                    binding.rlAddNewAddress.visibility = View.VISIBLE

                    // The emitted list must be an ArrayList at runtime, or this cast throws
                    // ClassCastException.
                    myAddressesViewModel.showAddressList(it as ArrayList<Address>)
                }
                else {
                    // An empty cache shows the empty state and also hides the add button row.
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.clNotEmpty.visibility = View.GONE
                    binding.rlAddNewAddress.visibility = View.GONE

                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including after returning from the web form, so added or edited
        // addresses are fetched again.
        myAddressesViewModel.getMyAddresses()
    }

    // Popup menu
    private fun showMenu(v: View, address: Address) {
        val popup = PopupMenu(requireContext(), v)
        popup.menuInflater.inflate(R.menu.menu_address_edit, popup.menu)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.address_edit -> {
                    // The id goes into the form URL's query, so the form edits this address.
                    val id = address.id
                    findNavController().navigate(
                        MyAddressesFragmentDirections.actionMyAddressesFragmentToMyProfileWebFragment("https://prod.app.example/user/address?id=$id&nextScreen=my_profile_addresses",
                            false))
                }
                // Deletes right away through the view model, with no confirmation step.
                R.id.address_delete -> { myAddressesViewModel.deleteAddress(address) }
            }
            // Reports every click as handled, including ids not matched above.
            true
        }
        // show the popup menu.
        popup.show()
    }

    /**
     * Uses binding, so it may only be called while the view exists.
     */
    fun isLoadingData(isLoading: Boolean) {
        if (isLoading) {
            binding.rlLoading.visibility = View.VISIBLE
        }
        else {
            binding.rlLoading.visibility = View.GONE
        }
    }
}

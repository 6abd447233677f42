/*
 * Lets the user pick a cover for a product before the flow continues. onViewCreated copies the
 * navigation arguments into the screen's view model, installs the adapter and requests the covers
 * and the active order item. subscribe() then links the next button and the loading overlay to the
 * view model's LiveData. The next button saves the cover and goes to the cart or to photo
 * selection, depending on product type. Both back paths run through handleBackPressed, and every
 * onStop calls deleteOrderItemIfNecessary.
 */
package net.fenverel.fenverel.views.home.products.choose_cover

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentChooseCoverBinding
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.CoversRVA
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ChooseCoverFragment : Hilt_ChooseCoverFragment() {
    private var _binding: FragmentChooseCoverBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val chooseCoverViewModel by viewModels<ChooseCoverViewModel>()
    /**
     * Taken from the arguments and passed on to the photo-selection direction.
     */
    var isFromCart = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChooseCoverBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was created without an arguments bundle.
        val args = ChooseCoverFragmentArgs.fromBundle(arguments!!)
        isFromCart = args.isFromCart
        chooseCoverViewModel.coverCategory = args.coverCategory
        Timber.e(args.coverCategory.type.toString())
        // The overlay stays until onCoversFetchedLiveEvent emits true.
        isLoading(true)
        addBackPressedDispatcher()
        chooseCoverViewModel.getActiveOrderItem()
        binding.btnBack.setOnClickListener {
            handleBackPressed()
        }
        // Any item click shows the next button, and the coverSelected observer can hide it again.
        chooseCoverViewModel.coversRVA = CoversRVA(){
            Timber.e(Gson().toJson(it))
            binding.fabNext.visibility = View.VISIBLE
        }
        binding.rvCovers.itemAnimator = null
        binding.rvCovers.adapter = chooseCoverViewModel.coversRVA
        chooseCoverViewModel.getListOfCovers()
        binding.rvCovers.visibility = View.VISIBLE
        chooseCoverViewModel.getActiveOrderItem()
        binding.fabNext.setOnClickListener {
            chooseCoverViewModel.setCover()
            // Products of these types go straight to the cart instead of photo selection
            val linkedList = arrayListOf(33,34)
            // A missing order item or product gives a null type, which is not in the list, so it
            // leads to photo selection. Type 33 opens the cart, pops up to home while keeping
            // home, and reuses a cart already on top.
            if (chooseCoverViewModel.orderItem?.product?.type in linkedList){
                findNavController().navigate(R.id.cartFragment,null, NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).setLaunchSingleTop(true).build())
            }else {
                findNavController().navigate(
                    ChooseCoverFragmentDirections.actionChooseCoverFragmentToChoosePhotosFragment(isFromCart = isFromCart)
                )
            }
        }
        subscribe()
    }


    override fun onDestroyView() {
        // The adapter lives in the view model and outlives this view, so the RecyclerView drops it
        // here.
        binding.rvCovers.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        chooseCoverViewModel.deleteOrderItemIfNecessary()
        super.onStop()
    }

    private fun subscribe(){
        val coverSelected = chooseCoverViewModel.coverSelected
        coverSelected.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when(it){
                true -> binding.fabNext.visibility = View.VISIBLE
                false -> binding.fabNext.visibility = View.GONE
            }
        })

        val onCoversFetchedLiveEvent = chooseCoverViewModel.onCoversFetchedLiveEvent
        onCoversFetchedLiveEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when(it){
                true -> isLoading(false)
                false -> isLoading(true)
            }
        })

    }

    private fun addBackPressedDispatcher(){
        // The callback is tied to the view's lifecycle, and while the view exists it catches every
        // back press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            })
    }

    private fun handleBackPressed(){
        // getBackStackEntry throws when the destination is absent, so the back stack is searched
        // first.
        val cartFragBs = findNavController().currentBackStack.value.find {
            it.destination.id == R.id.cartFragment
        }
        // Tell the cart that no cover was chosen
        cartFragBs?.let {
            findNavController().getBackStackEntry(R.id.cartFragment).savedStateHandle.set("coverId",-1)
        }
        findNavController().popBackStack()
    }

    private fun isLoading(isLoading: Boolean){
        when(isLoading){
            true -> binding.rlLoading.visibility = View.VISIBLE
            false -> binding.rlLoading.visibility = View.GONE
        }
    }

}

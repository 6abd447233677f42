/*
 * Shows a photo-picking screen with two pager tabs and tracks progress toward the product's
 * required photo count. onViewCreated loads the product and the active order item into
 * ChoosePhotosViewModel, copies the min and max photo counts, and wires up the pager, the tabs,
 * back handling and the next button. It then calls subscribe, which observes the cached photos and
 * passes the checked, non-deleted ones to refreshProgressAndNextButton. The view model holds the
 * shared state: the product, the count limits and the view lifecycle owner that the back callback
 * is bound to.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentChoosePhotosBinding
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.pager.PhotosSourcePA

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class ChoosePhotosFragment : Hilt_ChoosePhotosFragment() {
    //VIEW
    private var _binding: FragmentChoosePhotosBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    //VARIABLES
    var isFromCart = false

    //VIEW-MODELS
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val choosePhotosViewModel: ChoosePhotosViewModel by viewModels()

    //LIFECYCLE
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChoosePhotosBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view, so any later access through binding fails instead of
        // touching a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before everything else because the logging, limits, navigation choice and session
        // call below all read product.
        choosePhotosViewModel.getProduct()

        Timber.e(Gson().toJson(choosePhotosViewModel.product))

        isFromCart = ChoosePhotosFragmentArgs.fromBundle(arguments!!).isFromCart

        with(choosePhotosViewModel) {
            // Must be set before addBackPressedDispatcher, because that method registers its
            // callback against this owner.
            viewLifecycleOwner = this@ChoosePhotosFragment.viewLifecycleOwner

            addBackPressedDispatcher()

            getActiveOrderItem()
            // Copied once here; the hint, the progress bar and the auto-advance check below all
            // compare these two values.
            minNumberOfPhotos = getMinNumOfPhotos()
            maxNumberOfPhotos = getMaxNumOfPhotos()
        }

        val pa = PhotosSourcePA(
            requireActivity(),
            requireContext(),
            choosePhotosViewModel
        )

        binding.vpTabs.adapter = pa

        binding.btnBack.setOnClickListener {
            choosePhotosViewModel.backClicked(true)
        }

        TabLayoutMediator(binding.tlTabs, binding.vpTabs) { tab, position ->
            when (position) {
                // The first tab is always given its selected icon when tabs are built, while other
                // tabs use their current selection state.
                0 -> {
                    tab.icon = pa.getTabIcon(position, true)
                    tab.text = this@ChoosePhotosFragment.resources.getString(R.string.device)
                }
                else -> {
                    tab.icon = pa.getTabIcon(position, tab.isSelected)
                    tab.text = this@ChoosePhotosFragment.resources.getString(R.string.my_data_google)
                }
            }
        }.attach()

        // Swaps each tab's icon whenever the selection changes, so exactly the selected tab shows
        // its selected variant.
        binding.tlTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.icon = pa.getTabIcon(tab.position, tab.isSelected)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.icon = pa.getTabIcon(tab.position, tab.isSelected)
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The minimum hint appears only when a range exists: with min 10 and max 20 it shows the
        // plural for 10, and with min 10 and max 10 it is hidden.
        if (choosePhotosViewModel.maxNumberOfPhotos > choosePhotosViewModel.minNumberOfPhotos) {
            val minNum = choosePhotosViewModel.minNumberOfPhotos
            binding.tvMinPhotos.text = resources.getQuantityString(
                R.plurals.plural_min_photographs,
                minNum, minNum
            )

            binding.tvMinPhotos.visibility = View.VISIBLE
        } else {
            binding.tvMinPhotos.visibility = View.GONE
        }

        binding.fabNext.setOnClickListener {
            // Both branches update the selected count and call deleteOldPhotos first; they differ
            // only in destination, and only the album route receives isFromCart.
            if (choosePhotosViewModel.product.type == 40) {
                choosePhotosViewModel.updateNumOfSelectedPhotos()

                choosePhotosViewModel.deleteOldPhotos()

                findNavController().navigate(ChoosePhotosFragmentDirections.actionChoosePhotosFragmentToEditPhotoFragment())
            } else {
                choosePhotosViewModel.updateNumOfSelectedPhotos()

                choosePhotosViewModel.deleteOldPhotos()

                findNavController().navigate(
                    ChoosePhotosFragmentDirections.actionChoosePhotosFragmentToAlbumFragment(
                        isFromCart
                    )
                )
            }
        }

        // When coming from the cart with enough photos already chosen, listed types just subscribe
        // and return, skipping addSession. Other types trigger next at once, which navigates away,
        // but still fall through to subscribe and addSession.
        if (isFromCart && choosePhotosViewModel.checkIfRequiredNumOfPhotosReached()) {
            if (listOf(
                    45,
                    43,
                    44,
                    41,
                    42,
                    40
                ).contains(choosePhotosViewModel.product.type)
            ) {
                subscribe()
                return
            } else {
                binding.fabNext.callOnClick()
            }
        }

        subscribe()

        mainViewModel.addSession(
            3,
            choosePhotosViewModel.product.type,
        )
    }

    private fun subscribe() {
        viewLifecycleOwner.lifecycleScope.launch {
            with(choosePhotosViewModel) {
                getListOfPhotosFromCache().observe(this@ChoosePhotosFragment.viewLifecycleOwner) {
                    // Only photos that are checked and not deleted count toward progress and the
                    // next button.
                    refreshProgressAndNextButton(it.filter { photo -> photo.isChecked == true && photo.isDeleted.not() })

                    // Runs on every cache emission, but only when coming from the cart for type 40
                    // with exactly one cached photo.
                    if (this@ChoosePhotosFragment.isFromCart && product.type == 40 && it.size == 1) {
                        updateStoryPhoto(it[0])
                    }
                }
            }
        }
    }

    private fun refreshProgressAndNextButton(photos: List<Photo>) {
        val num = photos.size
        // The denominator is the larger limit. For example, with min 10, max 20 and 5 checked
        // photos, the bar width is 0.25 and the label reads 5/20.
        val maxNum: Int = if (choosePhotosViewModel.maxNumberOfPhotos > choosePhotosViewModel.minNumberOfPhotos) {
            choosePhotosViewModel.maxNumberOfPhotos
        } else {
            choosePhotosViewModel.minNumberOfPhotos
        }

        if (num > 0) {
            binding.rlProgress.visibility = View.VISIBLE

            // Cloned from the current wrapper so that applying it changes only the progress bar's
            // percent width.
            val constraintSet = ConstraintSet()

            constraintSet.clone(binding.clProgressWrapper)

            constraintSet.constrainPercentWidth(binding.clProgress.id,
                num.toFloat() / maxNum
            )

            constraintSet.applyTo(binding.clProgressWrapper)

            binding.clProgress.setBackgroundResource(R.drawable.bg_rounded_pink_1)

            binding.tvProgress.text = "$num/$maxNum"

            // The view model decides, from this filtered list, whether the next button may appear.
            if (choosePhotosViewModel.checkIfRequiredNumOfPhotosReached(photos)) {
                binding.fabNext.visibility = View.VISIBLE
            } else {
                binding.fabNext.visibility = View.GONE
            }
        } else {
            // With no checked photos, both the progress row and the next button are hidden.
            binding.rlProgress.visibility = View.GONE
            binding.fabNext.visibility = View.GONE
        }
    }

    /**
     * The callback is enabled from the start and is tied to the view model's stored lifecycle
     * owner, so it is removed when that owner is destroyed.
     */
    private fun addBackPressedDispatcher() {
        activity?.onBackPressedDispatcher
            ?.addCallback(
                choosePhotosViewModel.viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackPressed()
                    }
                })
    }

    /**
     * The system back action does the same as the on-screen back button: both call
     * backClicked(true).
     */
    private fun handleBackPressed() {
        choosePhotosViewModel.backClicked(true)
    }
}

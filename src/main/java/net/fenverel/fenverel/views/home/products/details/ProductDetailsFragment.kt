/*
 * Shows one product passed in through navigation arguments: prices, photo-count range, media
 * carousel, custom options, discount and banner, and sends the order button to the next ordering
 * screen. The product and its optional parent are stored in ProductDetailsViewModel, while the
 * activity-scoped MainViewModel supplies a shared player, app info and session logging. The
 * fragment listens to that player so the carousel's auto-advance interval follows the media
 * duration, and the carousel's page callback starts playback again on page 0. The player listener
 * must be removed in onDestroyView before the binding is cleared, and window flags are switched
 * across resume, pause and destroy.
 */
package net.fenverel.fenverel.views.home.products.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.Player
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.smartlook.android.core.api.Smartlook
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentProductDetailsBinding
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.pager.ProductPhotosPA
import net.fenverel.fenverel.views.adapters.recycler.CustomOptionsRVA

@AndroidEntryPoint(Fragment::class)
class ProductDetailsFragment : Hilt_ProductDetailsFragment(), Player.Listener {

    private var _binding: FragmentProductDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so its player outlives this fragment's view and is shared with other
     * screens.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()
    private val productDetailsViewModel: ProductDetailsViewModel by viewModels()
    /**
     * Set once the carousel interval has been matched to the current media duration, so later
     * READY states don't reset it; cleared whenever the carousel leaves page 0.
     */
    internal var durationSet = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was opened without an arguments bundle; the product is required
        // and parent may be null.
        val args = ProductDetailsFragmentArgs.fromBundle(arguments!!)
        productDetailsViewModel.product = args.product
        productDetailsViewModel.parent = args.parent

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Old price display
        if (productDetailsViewModel.product.oldPrice != null) {
            binding.tvOldPrice.visibility = View.VISIBLE
        } else {
            binding.tvOldPrice.visibility = View.GONE
        }
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        val oldPrice = productDetailsViewModel.product.oldPriceLabel
        val oldPriceLength = oldPrice?.length
        val oldPriceString = SpannableString(oldPrice)
        if (oldPriceLength != null) {
            oldPriceString.setSpan(StrikethroughSpan(), 0, oldPriceLength, flags)
        }
        binding.tvOldPrice.text = oldPriceString
        binding.tvPrice.text = productDetailsViewModel.product.priceLabel

        val minPhoto = productDetailsViewModel.product.options?.minPhoto
        val maxPhoto = productDetailsViewModel.product.options?.maxPhoto
        // With a range, the plural form is chosen by the maximum, so min 20 and max 40 pass
        // quantity 40 with the text "20 - 40". With only a minimum, that value is both the
        // quantity and the text. Without a minimum the view keeps its layout text.
        if (minPhoto != null && maxPhoto != null) {
            val rangeString = "$minPhoto - $maxPhoto"
            binding.tvNumberOfPhotos.text = requireContext().resources.getQuantityString(
                R.plurals.plural_photographs, maxPhoto, rangeString
            )
        } else if (minPhoto != null) {
            binding.tvNumberOfPhotos.text = requireContext().resources.getQuantityString(
                R.plurals.plural_photographs, minPhoto, minPhoto
            )
        }
        // Must be paired with removeListener in onDestroyView, since the shared player would
        // otherwise call back into a view whose binding is gone.
        mainViewModel.exoPlayer.addListener(this)
        val mediaItems = productDetailsViewModel.product.media
        if (mediaItems != null) {
            binding.lvpPhotos.setAdapter(ProductPhotosPA(mainViewModel.exoPlayer, mediaItems, true))
        }

        //Indicator settings
        val viewPager = ViewPager2(requireContext()).apply {
            isUserInputEnabled = true
            adapter = object : FragmentStateAdapter(this@ProductDetailsFragment) {
                override fun getItemCount(): Int = mediaItems?.size ?: 0

                override fun createFragment(position: Int): Fragment = Fragment()
            }
        }

        binding.diDotsIndicator.attachTo(viewPager)
        // Mirrors the carousel position onto the hidden pager so the dots follow it. Page 0
        // prepares and plays the player again; any other page clears durationSet so the next READY
        // state reapplies the duration.
        binding.lvpPhotos.setOnIndicatorProgress { selectedPosition, _ ->
            viewPager.currentItem = selectedPosition
            binding.diDotsIndicator.refreshDots()
            if (selectedPosition == 0) {
                mainViewModel.exoPlayer.prepare()
                mainViewModel.exoPlayer.playWhenReady = true
            } else {
                durationSet = false
            }
        }

        // A new adapter is made for each view, stored in the view model and attached before
        // getListOfCustomOptions is called. Item animations are turned off.
        productDetailsViewModel.customOptionsRVA = CustomOptionsRVA()
        binding.rvCustomOptions.itemAnimator = null
        binding.rvCustomOptions.adapter = productDetailsViewModel.customOptionsRVA
        productDetailsViewModel.getListOfCustomOptions()
        binding.rvCustomOptions.visibility = View.VISIBLE

        binding.btnOrder.setOnClickListener {
            // Recording starts only when the app info enables it, and happens before the order
            // item is created.
            if (mainViewModel.info.smartlookEnabled) {
                Smartlook.instance.start()
            }
            productDetailsViewModel.createOrderItem(productDetailsViewModel.product)
            // Types 32, 33 and 34 without covers skip photo choice: the back stack is cleared down
            // to home (popUpTo) and the cart opens above it, single-top. Other types without covers
            // go to photo choice. Any product with covers goes to cover category.
            if (listOf(32, 33, 34).contains(productDetailsViewModel.product.type)) {
                if (productDetailsViewModel.product.hasCovers == true) {
                    findNavController().navigate(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToChooseCoverCategoryFragment(
                            false
                        )
                    )
                } else {
                    findNavController().navigate(R.id.cartFragment, null, NavOptions.Builder()
                        .setPopUpTo(R.id.homeFragment, inclusive = false, saveState = false)
                        .setLaunchSingleTop(true)
                        .build()
                    )
                }
            } else {
                if (productDetailsViewModel.product.hasCovers == true) {
                    findNavController().navigate(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToChooseCoverCategoryFragment(
                            false
                        )
                    )
                } else {
                    findNavController().navigate(
                        ProductDetailsFragmentDirections.actionProductDetailsFragmentToChoosePhotosFragment(
                            false
                        )
                    )
                }
            }
        }
        binding.tvTitle.text = productDetailsViewModel.product.name
        binding.tvHeader.text = productDetailsViewModel.product.name
        binding.tvDescription.text = productDetailsViewModel.product.options?.desc
        // The header shows the parent's name when there is a parent and the product name
        // otherwise; the title always shows the product name.
        if (productDetailsViewModel.parent != null) {
            binding.tvHeader.text = productDetailsViewModel.parent?.name
        }
        // Hidden first so the view is shown only when a discount exists; an amount of 15 displays
        // as "15%".
        binding.clDiscount.visibility = View.GONE
        if (productDetailsViewModel.product.discountAmount != null) {
            binding.tvPercentDiscount.text = "${productDetailsViewModel.product.discountAmount}%"
            binding.clDiscount.visibility = View.VISIBLE
        }

        // Shown only when the product has a banner, with the banner's name as its text.
        binding.mcvProductBanner.visibility = View.GONE
        if (productDetailsViewModel.product.banner != null) {
            productDetailsViewModel.product.banner?.name.also {
                binding.tvSale.text = it
            }
            binding.mcvProductBanner.visibility = View.VISIBLE
        }
        mainViewModel.addSession(2, productDetailsViewModel.product.type)
    }

    /**
     * When playback ends, the carousel falls back to 3000 ms per page. On the first READY after a
     * reset, it takes the player's duration in milliseconds, so a 12-second clip keeps its page
     * for 12000 ms.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            binding.lvpPhotos.setInterval(3000)
        } else if (playbackState == Player.STATE_READY) {
            if (!durationSet) {
                binding.lvpPhotos.setInterval(mainViewModel.exoPlayer.duration.toInt())
                durationSet = true
            }
        }
    }

    override fun onDestroyView() {
        // Removed before the view is torn down and _binding is set to null, so no later callback
        // reaches a null binding.
        mainViewModel.exoPlayer.removeListener(this)
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Applies the same window flag and stable fullscreen layout as onPause, so the next screen
        // gets this window state even if the fragment is destroyed.
        activity?.window?.addFlags(0x4000000)
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        super.onDestroy()
    }

    override fun onPause() {
        activity?.window?.addFlags(0x4000000)
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        super.onPause()
    }

    override fun onResume() {
        // Clears the flag that onPause and onDestroy add and switches to a light status bar while
        // this screen is visible.
        activity?.window?.clearFlags(0x4000000)
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onResume()
    }
}

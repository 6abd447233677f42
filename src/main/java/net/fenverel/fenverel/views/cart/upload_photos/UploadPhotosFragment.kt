/*
 * Shows upload progress for an order's photos and moves the user on when the upload ends. When the
 * view is created, UploadPhotosViewModel is asked for the photo count and the order; once the
 * order arrives, MainViewModel starts the upload service. Cached success and error counts are fed
 * back into the view model, and the percent it recomputes drives the progress ring. When the
 * finished count reaches the expected photo count, the service is stopped, an error or success
 * state is shown and the view model is told the upload finished. Its navigation events then pop
 * back to the cart or open delivery and payment.
 */
package net.fenverel.fenverel.views.cart.upload_photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentUploadPhotosBinding
import net.fenverel.fenverel.misc.ConnectionChecker
import net.fenverel.fenverel.misc.ConnectionState
import net.fenverel.fenverel.misc.ConnectivityListener
import net.fenverel.fenverel.models.Percent
import net.fenverel.fenverel.views.MainViewModel
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class UploadPhotosFragment : Hilt_UploadPhotosFragment(), ConnectivityListener {

    private var _binding: FragmentUploadPhotosBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws if the
     * binding is read outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Activity-scoped, so the upload service calls and the cancel flag are shared beyond this
     * fragment, while the upload view model lives and dies with this fragment.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val uploadPhotosViewModel by viewModels<UploadPhotosViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUploadPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment instance can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addBackPressedDispatcher()

        // These loads fill the LiveData observed in subscribe, and the order result is what starts
        // the upload service.
        uploadPhotosViewModel.getNumberOfPhotos()
        uploadPhotosViewModel.getOrder()

        // Set again in onResume because onPause resets it to white, so pink shows only while this
        // screen is resumed.
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.color_pink_3)

        ConnectionChecker(viewLifecycleOwner)

        subscribe()
        mainViewModel.addSession(6, null)
    }

    override fun onResume() {
        super.onResume()

        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.color_pink_3)
    }

    override fun onDestroy() {
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.color_white_2)
        super.onDestroy()
    }

    override fun onPause() {
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.color_white_2)
        super.onPause()
    }

    private fun subscribe() {
        uploadPhotosViewModel.orderLiveData.observe(viewLifecycleOwner) { order ->
            order?.let {
                // A null order is ignored, so the service starts only once a real order is loaded.
                mainViewModel.startUploadPhotosService(true, order!!)
            }
        }

        CoroutineScope(Dispatchers.Main).launch {
            // Each change to either cached count is stored in the view model and triggers a new
            // percent, which reaches updateProgress through the percent observer below.
            uploadPhotosViewModel.getNumberOfSuccessFromCache().observe(viewLifecycleOwner) {
                uploadPhotosViewModel.totalFinishedSuccess = it
                uploadPhotosViewModel.updatePercent()
            }
            uploadPhotosViewModel.getNumberOfErrorFromCache().observe(viewLifecycleOwner) {
                uploadPhotosViewModel.totalFinishedError = it
                uploadPhotosViewModel.updatePercent()
            }
        }

        mainViewModel.uploadPhotosCanceled.observe(viewLifecycleOwner) {
            // Only a true flag pops this screen; false is ignored.
            if(it) {
                findNavController().popBackStack()
            }
        }

        uploadPhotosViewModel.getPercent().observe(viewLifecycleOwner) { percent ->
            percent?.let {
                updateProgress(percent)
            }
        }

        uploadPhotosViewModel.goToCartLiveData.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        uploadPhotosViewModel.goToDeliveryAndPaymentLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(
                UploadPhotosFragmentDirections.actionUploadPhotosFragmentToDeliveryAndPaymentFragment()
            )
        }
    }

    private fun updateProgress(percent: Percent) {
        // toInt drops any fraction, so 66.7 shows as "66%", while the ring receives the unrounded
        // value.
        binding.tvPercentDone.text = "${percent.valueSuccess.toInt()}%"
        binding.cpbProgressIndicator.progress = percent.valueSuccess

        Timber.i("PERCENT ${percent.valueTotal}")

        checkInternetSpeed()

        // This is the completion check, where errors count as finished. For example, with 10
        // photos, 8 successes and 2 errors give a total of 10. That triggers completion, and
        // because 8 is less than 10, the error state is shown. Ten successes show the check state
        // instead.
        if(percent.absoluteTotal == uploadPhotosViewModel.totalNumberOfPhotos) {
            // The service stops before the result UI is drawn, whichever outcome follows.
            mainViewModel.stopUploadPhotosService(true)

            if(percent.absoluteSuccess < uploadPhotosViewModel.totalNumberOfPhotos) {
                binding.tvTitle.text = resources.getString(R.string.upload_photos_title_3)
                binding.tvSubtitle.text = resources.getString(R.string.upload_photos_subtitle_3)
                binding.cpbProgressIndicator.visibility = View.GONE
                binding.mcvNextOnBoardingPage.visibility = View.GONE
                binding.lavError.visibility = View.VISIBLE
            } else {
                binding.tvTitle.text = resources.getString(R.string.upload_photos_title_2)
                binding.tvSubtitle.text = resources.getString(R.string.upload_photos_subtitle_2)
                binding.cpbProgressIndicator.visibility = View.GONE
                binding.mcvNextOnBoardingPage.visibility = View.GONE
                binding.lavCheck.visibility = View.VISIBLE
            }

            // This call comes after the result UI is set. The navigation it may lead to is handled
            // by the observers in subscribe.
            uploadPhotosViewModel.finishUpload()
        }
    }

    private fun checkInternetSpeed() {}

    private fun addBackPressedDispatcher() {
        // The callback is enabled and empty, so the system back press is swallowed while this view
        // exists. Leaving the screen happens only through the navigation observers.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            })
    }

    override fun onConnectionState(state: ConnectionState) {
        when (state) {
            ConnectionState.CONNECTED -> {
            }

            ConnectionState.SLOW -> {
            }

            else -> {
            }
        }
    }

}

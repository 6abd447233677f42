/*
 * Shows the user's Instagram photos in a three-column staggered grid for picking photos, and opens
 * the Instagram sign-in dialog when no connection exists. On view creation it clears stored
 * Instagram photos, then either requests the first page or shows the empty state, and each
 * downward scroll requests more. Loading runs as WorkManager work whose tag arrives through
 * workTagLiveData; the fragment watches that tag's work states and reports them back to
 * InstagramPhotosViewModel, whose loading, error and emptiness LiveData drive the layout.
 * Selection limits and the back-button decision go through a ChoosePhotosViewModel handed in
 * through the secondary constructor.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.instagram

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.WorkInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentInstagramPhotosBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA
import net.fenverel.fenverel.views.home.dialogs.ChoosePhotosWarningDialog
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosFragmentDirections
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosViewModel
import net.fenverel.fenverel.views.home.products.choose_photos.ISelectPhotos

@AndroidEntryPoint(Fragment::class)
class InstagramPhotosFragment() : Hilt_InstagramPhotosFragment(), ISelectPhotos, InstagramAuthenticationListener {

    private var _binding: FragmentInstagramPhotosBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    private val instagramPhotosViewModel: InstagramPhotosViewModel by viewModels()
    /**
     * Set only by the secondary constructor; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var choosePhotosViewModel: ChoosePhotosViewModel

    constructor(choosePhotosVM: ChoosePhotosViewModel): this(){
        choosePhotosViewModel = choosePhotosVM
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstagramPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears stored Instagram photos before the connection check decides whether to load the
        // first page.
        instagramPhotosViewModel.deleteInstagramPhotos()

        if(instagramPhotosViewModel.checkIfInstagramConnected()){
            binding.clEmpty.visibility = View.GONE
            binding.clNotEmpty.visibility = View.VISIBLE
            // Shows the overlay only if the view model reports the first page.
            isLoading(true)
            instagramPhotosViewModel.getInstagramPhotos()
        }else{
            binding.clEmpty.visibility = View.VISIBLE
            binding.clNotEmpty.visibility = View.GONE
        }

        binding.btnAllowAccess.setOnClickListener {
            isLoading(true)
            // Passing this as the listener routes the received token to onTokenReceived.
            val authenticationDialog = InstagramAuthenticationDialog(requireContext(), this)
            // On dismiss, whether or not sign-in succeeded, the overlay is hidden and the empty
            // state returns if there is still no connection.
            authenticationDialog.setOnDismissListener {
                isLoading(false)
                if(!instagramPhotosViewModel.checkIfInstagramConnected()){
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.clNotEmpty.visibility = View.GONE
                }
            }
            authenticationDialog.setCancelable(true)
            authenticationDialog.show()
            // The size is set after show(), once the dialog's window exists.
            authenticationDialog.window?.setLayout(Util.toPx(380), Util.toPx(600))
        }

        // The adapter gets this fragment as its ISelectPhotos, so photo taps and size errors come
        // back to the overrides below.
        instagramPhotosViewModel.photosRVA = PhotosRVA(this)
        instagramPhotosViewModel.photosRVA.options = instagramPhotosViewModel.getOptions()
        binding.rvImages.itemAnimator = null
        binding.rvImages.adapter = instagramPhotosViewModel.photosRVA
        // Three columns; the layout manager is also used by the scroll listener below.
        val manager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvImages.layoutManager = manager
        binding.rvImages.visibility = View.VISIBLE

        // Load the next page when scrolling down
        binding.rvImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fills the view model's lastVisiblePositions array with one last-visible position
                // per column.
                manager.findLastVisibleItemPositions(instagramPhotosViewModel.lastVisiblePositions)
                // Every downward scroll event calls getInstagramPhotos; whether a new page is
                // actually fetched is left to the view model.
                if (dy > 0) {
                    instagramPhotosViewModel.getInstagramPhotos()
                }
            }
        })

        subscribe()
    }

    private fun subscribe(){
        // Observe the workTagLiveData to listen for changes in the work status of each tag
        instagramPhotosViewModel.workTagLiveData.observe(viewLifecycleOwner, { tag ->
            instagramPhotosViewModel.workManager.getWorkInfosByTagLiveData(tag).observe(viewLifecycleOwner, { workInfos ->
                workInfos.forEach { workInfo ->
                    if(workInfo.state == WorkInfo.State.SUCCEEDED){
                        // Every WorkInfo under the tag is checked: SUCCEEDED passes its output
                        // Data on, FAILED and RUNNING only report status, and ENQUEUED, BLOCKED or
                        // CANCELLED are ignored.
                        instagramPhotosViewModel.onGetDataSuccess(workInfo.outputData)
                    }
                    if(workInfo.state == WorkInfo.State.FAILED){
                        instagramPhotosViewModel.onGetDataError()
                    }
                    if(workInfo.state == WorkInfo.State.RUNNING){
                        instagramPhotosViewModel.onGetDataRunning()
                    }
                }
            })
        })

        instagramPhotosViewModel.errorMessageLiveData.observe(viewLifecycleOwner, {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        instagramPhotosViewModel.isLoadingLiveData.observe(viewLifecycleOwner, {
            isLoading(it)
        })

        // True shows the empty layout, false shows the grid layout.
        instagramPhotosViewModel.isInstagramPhotosEmpty.observe(viewLifecycleOwner, {
            if(it){
                binding.clEmpty.visibility = View.VISIBLE
                binding.clNotEmpty.visibility = View.GONE
            }else{
                binding.clEmpty.visibility = View.GONE
                binding.clNotEmpty.visibility = View.VISIBLE
            }
        })

        // Only a true value leads to the back handling; false is ignored.
        choosePhotosViewModel.backClicked.observe(viewLifecycleOwner) { backPressed ->
            if (backPressed) {
                handleBackPressed()
            }
        }

        // Any emission of the cached photo list hides the loading overlay; the items themselves
        // are not used here.
        CoroutineScope(Dispatchers.Main).launch {
            instagramPhotosViewModel.getListOfPhotosFromCache().observe(viewLifecycleOwner){ items ->
                isLoading(false)
            }

        }

        // Any non-null value, true or false, stored under this key on the current back stack entry
        // triggers a full refresh.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("refreshInstagramPhotos")?.observe(viewLifecycleOwner) {
            if(it != null) {
                instagramPhotosViewModel.refreshAllPhotos()
            }
        }
    }

    // Stop listening for back clicks while paused
    override fun onPause() {
        // Drops the backClicked observers tied to the view lifecycle so back clicks are not
        // handled while paused.
        choosePhotosViewModel.backClicked.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    /**
     * Registers the backClicked observer again after onPause removed it.
     */
    override fun onResume() {
        // Handle the back button event
        choosePhotosViewModel.backClicked.observe(viewLifecycleOwner) { backPressed ->
            if (backPressed) {
                handleBackPressed()
            }
        }
        super.onResume()
    }

    private fun handleBackPressed() {
        // With, say, two photos selected the warning dialog offers to go back or to go home; with
        // zero it pops straight back.
        if (choosePhotosViewModel.getNumberOfSelectedPhotos()>0) {
            ChoosePhotosWarningDialog({
                // First callback of the warning dialog: return to the previous destination.
                findNavController().popBackStack()
            },{
                // Second callback: go to the home screen through ChoosePhotosFragment's
                // directions.
                findNavController().navigate(ChoosePhotosFragmentDirections.actionChoosePhotosFragmentToHomeFragment())
            }).show(childFragmentManager, "ChoosePhotosWarningDialog")
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onPhotoClick(photo: Photo) {
        choosePhotosViewModel.clickPhoto(photo)
    }

    /**
     * The photo is not used; the same size error message is shown for any photo.
     */
    override fun onPhotoToSmall(photo: Photo) {
        Toast.makeText(requireContext(), resources.getString(R.string.choose_photos_error_size), Toast.LENGTH_SHORT).show()
    }

    override fun checkIfNumberOfPhotosReached(): Boolean {
        // The limit is kept by the shared ChoosePhotosViewModel, not by this fragment.
        return choosePhotosViewModel.checkIfMaxNumberOfPhotosReached()
    }

    override fun onTokenReceived(authToken: String?) {
        // A null token is ignored; otherwise the token is saved, exchanged for a long-lived one,
        // and photos and username are requested, in that call order.
        if(authToken != null) {
            instagramPhotosViewModel.saveInstagramAuthToken(authToken)
            instagramPhotosViewModel.getLongLivedToken(authToken)
            instagramPhotosViewModel.getInstagramPhotos()
            instagramPhotosViewModel.getInstagramUsername(authToken)
        }
    }

    // The loading overlay is only shown while the first page is loading
    fun isLoading(loading: Boolean) {
        // Showing the overlay needs both loading and the first page, so later pages load without
        // it, while loading false always hides it.
        if (loading) {
            if(instagramPhotosViewModel.isFirstPage()) {
                binding.clEmpty.visibility = View.GONE
                binding.rlLoading.visibility = View.VISIBLE
            }
        } else if (!loading) {
            binding.rlLoading.visibility = View.GONE
        }
    }
}

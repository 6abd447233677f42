/*
 * Shows the photos of one Facebook album in a three-column staggered grid and passes photo picks
 * to a shared choose-photos view model. The fragment asks its own view model for a page when the
 * view is created and again on each downward scroll. It also hands over the last visible positions
 * it reads from the layout manager. Results come back through WorkManager: the view model
 * publishes a work tag, and the fragment watches the work infos for that tag and reports each
 * state back to it.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.WorkInfo
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentFacebookPhotosBinding
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosViewModel
import net.fenverel.fenverel.views.home.products.choose_photos.ISelectPhotos

@AndroidEntryPoint(Fragment::class)
class FacebookPhotosFragment : Hilt_FacebookPhotosFragment, ISelectPhotos {

    /**
     * Set only by the two-argument constructor, and read in onViewCreated, so that constructor
     * must build the instance before its view is created.
     */
    private lateinit var photoFolder: PhotoFolder
    private lateinit var choosePhotosViewModel: ChoosePhotosViewModel
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to the parent fragment, so every child of the same parent shares one instance.
     */
    private val facebookViewModel by viewModels<FacebookViewModel>({ requireParentFragment() })
    private val facebookPhotosViewModel by viewModels<FacebookPhotosViewModel>()

    private var _binding: FragmentFacebookPhotosBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    constructor() : super()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFacebookPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    constructor(photoFolderPF: PhotoFolder, choosePhotosVM: ChoosePhotosViewModel) : this() {
        photoFolder = photoFolderPF
        choosePhotosViewModel = choosePhotosVM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the folder carries no album id.
        facebookPhotosViewModel.albumId = photoFolder.facebookAlbumId!!
        facebookPhotosViewModel.photosRVA = PhotosRVA(this)
        binding.rvImages.itemAnimator = null
        binding.rvImages.adapter = facebookPhotosViewModel.photosRVA
        val manager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
        )
        binding.rvImages.layoutManager = manager
        binding.rvImages.visibility = View.VISIBLE
        binding.rvImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Writes one last-visible position per span into the view model's array, so that
                // array needs room for all 3 spans.
                manager.findLastVisibleItemPositions(facebookPhotosViewModel.lastVisiblePositions)
                if (dy > 0) { // only when scrolling down
                    // Runs on every downward scroll event, so the view model itself must limit
                    // repeated page requests.
                    facebookPhotosViewModel.getFacebookAlbumPhotos()
                }
            }
        })
        // Loads the first page straight away, without waiting for a scroll.
        facebookPhotosViewModel.getFacebookAlbumPhotos()

        subscribe()
    }

    private fun subscribe() {
        // Each tag the view model emits adds its own observer for that tag's work infos, and that
        // observer lasts for the view's lifetime.
        facebookPhotosViewModel.workTagLiveData.observe(viewLifecycleOwner) { tag ->
            facebookPhotosViewModel.workManager.getWorkInfosByTagLiveData(tag)
                    .observe(viewLifecycleOwner) { workInfos ->
                        for (workInfo in workInfos) {
                            // The whole list is walked on every change, so one finished work item
                            // is reported again on later emissions.
                            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                                val outputData = workInfo.outputData
                                facebookPhotosViewModel.onGetDataSuccess(outputData)
                            }
                            if (workInfo.state == WorkInfo.State.FAILED) {
                                facebookPhotosViewModel.onGetDataError()
                            }
                            if (workInfo.state == WorkInfo.State.RUNNING) {
                                facebookPhotosViewModel.onGetDataRunning()
                            }
                        }
                    }
        }
        facebookPhotosViewModel.isLoadingLiveData.observe(viewLifecycleOwner, ::isLoading)

        // Another screen sets this key on the current back stack entry, and any non-null value,
        // true or false, reloads every photo.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean?>("refreshFacebookPhotos")?.observe(viewLifecycleOwner) {
            if (it != null) {
                facebookPhotosViewModel.refreshAllPhotos()
            }
        }
    }

    /**
     * Adapter callback; the photo limit is decided by the shared choose-photos view model.
     */
    override fun checkIfNumberOfPhotosReached() = choosePhotosViewModel.checkIfMaxNumberOfPhotosReached()

    override fun onPhotoClick(photo: Photo) {
        choosePhotosViewModel.clickPhoto(photo)
    }

    override fun onPhotoToSmall(photo: Photo) {
        Toast.makeText(requireContext(), resources.getString(R.string.choose_photos_error_size), Toast.LENGTH_SHORT).show()
    }

    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            // The full loading overlay appears only for the first page, but any false value hides
            // it.
            if (facebookPhotosViewModel.isFirstPage()) binding.rlLoading.visibility = View.VISIBLE
        } else {
            binding.rlLoading.visibility = View.GONE
        }
    }
}

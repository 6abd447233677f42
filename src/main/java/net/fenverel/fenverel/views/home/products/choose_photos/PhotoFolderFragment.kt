/*
 * Shows the photos of one folder in a three-column staggered grid and passes photo taps and the
 * photo-limit check on to a shared ChoosePhotosViewModel. The folder and that view model arrive
 * through the secondary constructor and are lateinit, so both must be set before onViewCreated
 * runs. onViewCreated loads the folder, gives its photos to PhotoFolderViewModel with a PhotosRVA
 * built on this fragment, and sets up the grid. A scroll listener fetches more photos as the end
 * nears, and the loading overlay follows the view model's loading LiveData.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentPhotoFolderBinding
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA

@AndroidEntryPoint(Fragment::class)
class PhotoFolderFragment() : Hilt_PhotoFolderFragment(), ISelectPhotos
{
    // Non-null only between onCreateView and onDestroyView, and the binding getter throws outside
    // that window.
    private var _binding : FragmentPhotoFolderBinding? = null

    private val mainViewModel: MainViewModel by activityViewModels()
    private val galleryViewModel: GalleryViewModel by viewModels(ownerProducer = {requireParentFragment()})
    private val photoFolderViewModel: PhotoFolderViewModel by viewModels()
    private lateinit var choosePhotosViewModel: ChoosePhotosViewModel
    private lateinit var photoFolder: PhotoFolder
    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    private val binding get() = _binding!!

    // The only way the folder and the shared view model get assigned.
    constructor(photoFolderVM: PhotoFolder, choosePhotosVM: ChoosePhotosViewModel) : this()
    {
        choosePhotosViewModel = choosePhotosVM
        photoFolder = photoFolderVM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        _binding = FragmentPhotoFolderBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        photoFolderViewModel.isLoading(true)

        choosePhotosViewModel.getPhotosForFolder(requireContext(), photoFolder)

        // The grid starts from the folder's own photo list, and the adapter receives this fragment
        // as its ISelectPhotos callback.
        photoFolderViewModel.allPhotos = photoFolder.photos
        photoFolderViewModel.photosRVA = PhotosRVA(this)
        photoFolderViewModel.refreshPhotos()

        staggeredGridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        // With no item animator, refreshes show without change animations.
        binding.rvImages.itemAnimator = null
        binding.rvImages.adapter = photoFolderViewModel.photosRVA
        binding.rvImages.layoutManager = staggeredGridLayoutManager
        binding.rvImages.visibility = VISIBLE
        binding.rvImages.addOnScrollListener(object: RecyclerView.OnScrollListener()
        {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                super.onScrolled(recyclerView, dx, dy)

                // Fills the shared array with the last visible position of each span, and index 0
                // is the first column. With 40 photos, scrolling down loads more once that
                // position passes 25. Folders with 15 or fewer photos never load more.
                staggeredGridLayoutManager.findLastVisibleItemPositions(choosePhotosViewModel.lastVisiblePositions)
                val firstItem = choosePhotosViewModel.lastVisiblePositions[0]

                // Load more photos when scrolling down close to the end of the list
                if (dy > 0)
                {
                    if (photoFolderViewModel.allPhotos!!.size > 15)
                    {
                        if (firstItem > photoFolderViewModel.allPhotos!!.size - 15)
                        {
                            photoFolderViewModel.allPhotos = choosePhotosViewModel.getPhotosForFolder(requireContext(), photoFolder)

                            // Posting delays the adapter refresh until after the current scroll
                            // callback, because RecyclerView rejects adapter changes made while it
                            // is scrolling or laying out.
                            binding.rvImages.post {
                                photoFolderViewModel.refreshPhotos()
                            }
                        }
                    }
                }
            }
        })

        // Shows the overlay right away. It hides only when isLoadingLiveData emits false.
        isLoading(true)

        subscribe()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        _binding = null
    }

    private fun subscribe()
    {
        photoFolderViewModel.isLoadingLiveData.observe(viewLifecycleOwner) { isLoading(it) }

        // Any non-null value under this key on the current back-stack entry triggers a refresh,
        // whether it is true or false. If there is no entry or saved state, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("refreshMobilePhotos")?.observe(viewLifecycleOwner) {
            if (it != null)
                photoFolderViewModel.refreshPhotos()
        }

    }

    override fun checkIfNumberOfPhotosReached(): Boolean {
        return choosePhotosViewModel.checkIfMaxNumberOfPhotosReached()
    }

    override fun onPhotoClick(photo: Photo) {
        choosePhotosViewModel.clickPhoto(photo)
    }

    override fun onPhotoToSmall(photo: Photo) {
        Toast.makeText(requireContext(), resources.getString(R.string.choose_photos_error_size), Toast.LENGTH_SHORT).show()
    }

    // Reads the binding, so it must only run while the view exists. Both callers keep to this:
    // they run from onViewCreated or from an observer tied to viewLifecycleOwner.
    private fun isLoading(isLoading: Boolean)
    {
        if (isLoading)
        {
            binding.rlLoading.visibility = VISIBLE
        }
        else if (!isLoading)
        {
            binding.rlLoading.visibility = GONE
        }
    }
}

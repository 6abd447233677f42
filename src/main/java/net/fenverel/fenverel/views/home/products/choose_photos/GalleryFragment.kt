/*
 * Hosts a child container that switches between a device photos list and a single photo folder,
 * driven by events from GalleryViewModel, and decides what a back press does. Back presses arrive
 * through the ChoosePhotosViewModel given to the secondary constructor, which subscribe and both
 * child screens read, so it must be set before the view is created. A cached photo list keeps
 * numOfSelectedPhotos current, so leaving with a selection first shows a warning dialog.
 */
package net.fenverel.fenverel.views.home.products.choose_photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.databinding.FragmentGalleryBinding
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.home.dialogs.ChoosePhotosWarningDialog
import net.fenverel.fenverel.views.home.products.choose_photos.mobile.MobilePhotosFragment

@AndroidEntryPoint(Fragment::class)
class GalleryFragment() : Hilt_GalleryFragment() {

    private var _binding: FragmentGalleryBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainViewModel by activityViewModels()
    val galleryViewModel: GalleryViewModel by viewModels()
    private lateinit var choosePhotosViewModel: ChoosePhotosViewModel

    /**
     * The no-argument constructor leaves the lateinit choosePhotosViewModel unassigned, so reading
     * it would throw; this constructor is the one that supplies it.
     */
    constructor(choosePhotosVM: ChoosePhotosViewModel) : this() {
        this.choosePhotosViewModel = choosePhotosVM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)

        // Show Mobile Photos fragment
        showMobilePhotosFragment()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
    }

    private fun subscribe() {

        galleryViewModel.openPhotoFolder.observe(viewLifecycleOwner) {
            showPhotoFolderFragment(it)
        }

        galleryViewModel.openMobileGallery.observe(viewLifecycleOwner) {
            if (it) {
                showMobilePhotosFragment()
            }
        }

        choosePhotosViewModel.backClicked.observe(viewLifecycleOwner) {
            if (it) {
                handleBackPressed()
            }
        }

        // LiveData.observe must be called on the main thread, so the launch uses the main
        // dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            galleryViewModel.getListOfPhotosFromCache().observe(viewLifecycleOwner) { listOfPhotos ->
                // Count only photos that are checked and not deleted
                val filteredList = listOfPhotos.filter { it.isChecked == true && !it.isDeleted }
                galleryViewModel.numOfSelectedPhotos = filteredList.size
            }
        }
    }

    override fun onPause() {
        // While paused, this fragment does not react to back clicks; onResume attaches the
        // observer again.
        choosePhotosViewModel.backClicked.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onResume() {
        choosePhotosViewModel.backClicked.observe(viewLifecycleOwner) {
            if (it) {
                handleBackPressed()
            }
        }
        super.onResume()
    }

    private fun handleBackPressed() {
        // The tag matches the one set in showPhotoFolderFragment; a visible folder means back
        // returns to the device photos list instead of leaving the screen.
        val currentFragment = childFragmentManager.findFragmentByTag("FRAGMENT_IMAGE_FOLDER")
        if (currentFragment != null && currentFragment.isVisible) {
            showMobilePhotosFragment()
        } else {
            // With at least one photo selected, the dialog's two callbacks offer either popping
            // the back stack or navigating straight to the home screen.
            if (galleryViewModel.numOfSelectedPhotos > 0) {
                ChoosePhotosWarningDialog(
                    {
                        findNavController().popBackStack()
                    },
                    {
                        findNavController().navigate(
                            ChoosePhotosFragmentDirections.actionChoosePhotosFragmentToHomeFragment()
                        )
                    }
                ).show(childFragmentManager, "ChoosePhotosWarningDialog")
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Each call places a new MobilePhotosFragment in flGallery and pushes the change onto the
     * child back stack under a null name.
     */
    private fun showMobilePhotosFragment() {
        childFragmentManager.beginTransaction()
            .replace(
                binding.flGallery.id,
                MobilePhotosFragment(choosePhotosViewModel),
                "FRAGMENT_MOBILE_PHOTOS"
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The FRAGMENT_IMAGE_FOLDER tag is what handleBackPressed searches for to detect that a folder
     * is open.
     */
    private fun showPhotoFolderFragment(imageFolder: PhotoFolder) {
        childFragmentManager.beginTransaction()
            .replace(
                binding.flGallery.id,
                PhotoFolderFragment(imageFolder, choosePhotosViewModel),
                "FRAGMENT_IMAGE_FOLDER"
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }
}

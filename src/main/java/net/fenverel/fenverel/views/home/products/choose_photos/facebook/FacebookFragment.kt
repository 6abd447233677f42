/*
 * Hosts Facebook photo picking in one container, swapping child fragments between an album list
 * and the photos of one album. The view model's LiveData drives the swaps. An album emitted on
 * openFacebookAlbumPhotos opens that album's photos, and a true on openFacebookAlbums shows the
 * albums again. Back clicks arrive through the ChoosePhotosViewModel handed in by the second
 * constructor, which must be used before the view exists because subscribe reads that field. The
 * cached photo list keeps a selected count that decides whether leaving first shows a warning
 * dialog.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.facebook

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
import net.fenverel.fenverel.databinding.FragmentFacebookBinding
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.home.dialogs.ChoosePhotosWarningDialog
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosFragmentDirections
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosViewModel

@AndroidEntryPoint(Fragment::class)
class FacebookFragment : Hilt_FacebookFragment {

    private var _binding: FragmentFacebookBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    // Shared with the activity
    private val mainViewModel: MainViewModel by activityViewModels()
    private val facebookViewModel: FacebookViewModel by viewModels()

    /**
     * Assigned only by the second constructor; reading it when the no-argument constructor was
     * used throws UninitializedPropertyAccessException.
     */
    private lateinit var choosePhotosViewModel: ChoosePhotosViewModel


    constructor() : super()
    constructor(choosePhotosVM: ChoosePhotosViewModel) : this() {
        choosePhotosViewModel = choosePhotosVM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFacebookBinding.inflate(inflater, container, false)
        // Runs only while the container holds no child, so the album list is the first child shown.
        if (childFragmentManager.findFragmentById(binding.flFacebookPhotos.id) == null)
            showFacebookAlbumsFragment()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribe()
    }

    private fun subscribe() {
        // Each emitted PhotoFolder replaces the container with that folder's photos.
        facebookViewModel.openFacebookAlbumPhotos.observe(viewLifecycleOwner) {
            showFacebookAlbumPhotosFragment(it)
        }

        facebookViewModel.openFacebookAlbums.observe(viewLifecycleOwner) {
            // A false emission is ignored, so only true switches back to the album list.
            if (it)
                showFacebookAlbumsFragment()
        }

        choosePhotosViewModel.backClicked.observe(viewLifecycleOwner) {
            if (it) handleBackPressed()
        }

        facebookViewModel.getListOfPhotosFromCache().observe(viewLifecycleOwner) { listOfPhotos ->
            val selectedPhotos = listOfPhotos.filter { it.isChecked == true && !it.isDeleted}
            facebookViewModel.numOfSelectedPhotos = selectedPhotos.size
        }
    }

    override fun onPause() {
        // Removing the back observer here and adding it again in onResume means back clicks are
        // handled only while this fragment is resumed.
        choosePhotosViewModel.backClicked.removeObservers(viewLifecycleOwner)

        super.onPause()
    }

    override fun onResume() {
        choosePhotosViewModel.backClicked.observe(viewLifecycleOwner) {
            if (it) handleBackPressed()
        }

        super.onResume()
    }

    private fun handleBackPressed() {
        // The tag matches the one set in showFacebookAlbumPhotosFragment. Back from a visible
        // photos list returns to the albums instead of leaving.
        val fragment = childFragmentManager.findFragmentByTag("FRAGMENT_FACEBOOK_PHOTOS")

        if (fragment != null && fragment.isVisible) {
            showFacebookAlbumsFragment()
        } else {
            if (facebookViewModel.numOfSelectedPhotos > 0) {
                // The dialog gets two actions: the first pops the navigation back stack and the
                // second navigates to the home screen.
                val dialog = ChoosePhotosWarningDialog(
                    {
                        findNavController().popBackStack()
                    }, {
                        findNavController().navigate(
                            ChoosePhotosFragmentDirections.actionChoosePhotosFragmentToHomeFragment()
                        )
                    })
                dialog.show(childFragmentManager, "ChoosePhotosWarningDialog")
            } else
                findNavController().popBackStack()
        }
    }

    private fun showFacebookAlbumsFragment() {
        // Replaces whatever fills the container and pushes the change onto the child back stack.
        childFragmentManager
            .beginTransaction()
            .replace(
                binding.flFacebookPhotos.id,
                FacebookAlbumsFragment(),
                "FRAGMENT_FACEBOOK_ALBUMS"
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }

    private fun showFacebookAlbumPhotosFragment(photoFolder: PhotoFolder) {
        childFragmentManager
            .beginTransaction()
            .replace(
                binding.flFacebookPhotos.id,
                FacebookPhotosFragment(photoFolder, choosePhotosViewModel),
                "FRAGMENT_FACEBOOK_PHOTOS"
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }

}

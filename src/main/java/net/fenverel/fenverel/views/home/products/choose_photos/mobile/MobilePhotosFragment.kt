/*
 * Shows the device's photo folders in a two-column grid once image-reading permission is held, and
 * passes a tapped folder to the GalleryViewModel shared with the parent fragment. On view creation
 * it sets up the adapter, checks permission, then subscribes to the folder LiveData of the
 * ChoosePhotosViewModel given through the secondary constructor. When permission is held,
 * getImageFolders shows the loading view and asks that view model to load folders. The observer
 * then hides loading and passes the result to MobilePhotosViewModel. The configure button, the
 * rationale dialog and the permission launcher all end in that same load path.
 */
package net.fenverel.fenverel.views.home.products.choose_photos.mobile

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.databinding.FragmentMobilePhotosBinding
import net.fenverel.fenverel.models.PhotoFolder
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.adapters.recycler.PhotoFoldersRVA
import net.fenverel.fenverel.views.home.products.choose_photos.ChoosePhotosViewModel
import net.fenverel.fenverel.views.home.products.choose_photos.GalleryViewModel

@AndroidEntryPoint(Fragment::class)
class MobilePhotosFragment() : Hilt_MobilePhotosFragment() {

    private var _binding: FragmentMobilePhotosBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so every child fragment of that parent gets the same
     * GalleryViewModel instance.
     */
    private val galleryViewModel: GalleryViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val mobilePhotosViewModel: MobilePhotosViewModel by viewModels()

    /**
     * Set only by the secondary constructor; subscribe and getImageFolders read it, and a lateinit
     * read before assignment throws.
     */
    private lateinit var choosePhotosViewModel: ChoosePhotosViewModel

    constructor(choosePhotosVM: ChoosePhotosViewModel) : this() {
        this@MobilePhotosFragment.choosePhotosViewModel = choosePhotosVM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMobilePhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view hierarchy is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfigure.setOnClickListener {
            requestStoragePermission()
        }

        // The adapter lives on MobilePhotosViewModel, whose getImageFolders receives each folder
        // list delivered in subscribe.
        mobilePhotosViewModel.photoFoldersRVA = PhotoFoldersRVA(
            onPhotoFolderSelected = { it: PhotoFolder ->
                galleryViewModel.openPhotoFolder(it)
            }
        )

        // With no item animator, list updates are applied without change animations.
        binding.rvImageFolders.itemAnimator = null
        binding.rvImageFolders.adapter = mobilePhotosViewModel.photoFoldersRVA
        binding.rvImageFolders.layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        binding.rvImageFolders.visibility = View.VISIBLE

        // The permission check may start a load before the observer exists; LiveData still hands
        // the latest value to an observer that registers later.
        checkStoragePermission()
        subscribe()
    }

    private fun subscribe() {
        // When photoFoldersLiveData is null, nothing is observed and the loading view stays as it
        // is.
        choosePhotosViewModel.photoFoldersLiveData?.observe(viewLifecycleOwner) {
            isLoading(false)

            mobilePhotosViewModel.getImageFolders(it)
        }
    }

    private fun checkStoragePermission() {
        // On API 33 and above, READ_MEDIA_IMAGES is the permission checked; below that,
        // READ_EXTERNAL_STORAGE is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // If a rationale is due, a dialog leads to the permission request; otherwise the
                // empty state with the configure button is shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Storage Permission Needed")
                        .setMessage("This app needs the Storage permission, please accept to use functionality")
                        .setPositiveButton("OK") { _, _ ->
                            requestStoragePermission()
                        }
                        .create().show()
                } else {
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.clNotEmpty.visibility = View.GONE
                }
            } else {
                binding.clEmpty.visibility = View.GONE
                binding.clNotEmpty.visibility = View.VISIBLE

                getImageFolders()
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Storage Permission Needed")
                        .setMessage("This app needs the Storage permission, please accept to use functionality")
                        .setPositiveButton("OK") { _, _ ->
                            requestStoragePermission()
                        }
                        .create().show()
                } else {
                    binding.clEmpty.visibility = View.VISIBLE
                    binding.clNotEmpty.visibility = View.GONE
                }
            } else {
                binding.clEmpty.visibility = View.GONE
                binding.clNotEmpty.visibility = View.VISIBLE

                getImageFolders()
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires.
     */
    private val startForResultPermissionsForStorage =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Handle the result of the permissions request
            val allPermissionsGranted = permissions.values.all { it }
            // For example, below API 33, granting READ but denying WRITE gives false, so the
            // screen stays as it was. An empty result map gives true, because all() holds on an
            // empty collection.
            if (allPermissionsGranted) {
                binding.clEmpty.visibility = View.GONE
                binding.clNotEmpty.visibility = View.VISIBLE

                getImageFolders()
            }
        }

    /**
     * Requests the same permission set per API level that checkStoragePermission checks, plus
     * WRITE_EXTERNAL_STORAGE below API 33.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startForResultPermissionsForStorage.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            )
        } else {
            startForResultPermissionsForStorage.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }


    /**
     * The result does not come back here; it arrives later through the observer registered in
     * subscribe.
     */
    private fun getImageFolders() {
        isLoading(true)

        val context = requireContext()
        choosePhotosViewModel.getPhotoFolders(context)
    }

    /**
     * Passing true hides the empty view and shows the spinner. Passing false only hides the
     * spinner and leaves clEmpty and clNotEmpty unchanged.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.clEmpty.visibility = View.GONE
            binding.rlLoading.visibility = View.VISIBLE
        } else if (!isLoading) {
            binding.rlLoading.visibility = View.GONE
        }
    }
}

/*
 * Shows the first cached photo, uploads it if it has not been uploaded yet, collects a name,
 * gender and, for some users, a script letter, and then asks for a story to be generated before
 * moving to the album screen. On view creation, sub() attaches observers to the activity-scoped
 * EditPhotoViewModel. Upload results load the image into the placeholder, while error and no-face
 * events hide the loading overlay, and a generated-story event navigates forward. The confirm
 * button validates the form, copies its values into yoloStoryRequest and calls generateYoloStory.
 * The window bars turn pink and transparent while the overlay is showing and white once loading
 * ends.
 */
package net.fenverel.fenverel.views.home.products.edit_photo

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentEditPhotoBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.dialogs.OkDialog
import timber.log.Timber
import java.io.File

@AndroidEntryPoint(Fragment::class)
class EditPhotoFragment : Hilt_EditPhotoFragment() {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, so reading binding outside that window throws.
     */
    private var _binding: FragmentEditPhotoBinding? = null
    internal val binding
        get() = _binding!!
    /**
     * Activity-scoped, so editedPhoto and yoloStoryRequest keep their values while the user goes
     * to the crop screen and returns.
     */
    internal val editPhotoViewModel: EditPhotoViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds the text of the last dropdown item the user picked. It stays empty until a pick is
     * made and is compared with localized strings on confirm.
     */
    private var selectedValueForGender = ""
    private var selectedValueForLetter = ""

    /**
     * Passed unchanged to the album screen once story generation succeeds.
     */
    var isFromCart: Boolean = false

    /**
     * On a successful crop, the path of the cropped output replaces editedPhoto.picturePath and
     * the photo is uploaded again with the extra argument 1. The first upload in sub() omits that
     * argument.
     */
    private val cropLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            when {
                result.resultCode == Activity.RESULT_OK && result.data != null -> {
                    val resultUri = UCrop.getOutput(result.data!!)
                    editPhotoViewModel.editedPhoto.picturePath = resultUri?.path
                    Timber.e("KROPOVANA SLIKA: \n" + Gson().toJson(editPhotoViewModel.editedPhoto))
                    editPhotoViewModel.uploadPhoto(
                        editPhotoViewModel.editedPhoto,
                        requireContext(),
                        1
                    )
                }
                // In the error case the crop error is read from the result data and only logged,
                // so the screen stays as it was.
                result.resultCode == UCrop.RESULT_ERROR -> {
                    val cropError = UCrop.getError(result.data!!)
                    Timber.e(cropError?.message)
                }
            }
        }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // These bar colours match the loading overlay, which stays visible while the first upload
        // runs and is hidden by the observers in sub().
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_pink_3)
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_transparent)
        _binding = FragmentEditPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overlay first shows photo-processing wording, and confirm later swaps it for
        // book-creation wording.
        binding.tvLoadingTitle.text =
            resources.getString(R.string.the_photo_is_being_processed)
        binding.tvLoadingBody.text =
            resources.getString(R.string.stay_in_the_app_while_it_s_being_processed)

        // The letter dropdown is used only when the current user's country equals "rs" or "ba",
        // ignoring case, and is hidden otherwise. The confirm handler repeats this check, so a
        // hidden field is never required.
        if (mainViewModel.currentUser?.country!!.equals(
                "rs",
                true
            ) || mainViewModel.currentUser?.country!!.equals("ba", true)
        ) {
            val letters = resources.getStringArray(R.array.letters)

            val lettersAdapter =
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_exposed_dropdown,
                    letters,
                )

            // The item-click listener below stores the picked item's text. If getItem returns
            // null, the previous choice is kept.
            binding.actvLetter.setAdapter(lettersAdapter)

            (binding.tilLetter.editText as AutoCompleteTextView).onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    selectedValueForLetter = lettersAdapter.getItem(position)
                        ?: selectedValueForLetter
                }
        } else {
            binding.tilLetter.visibility = View.GONE
        }

        // The gender dropdown is shown to every user, unlike the letter dropdown.
        val genders = resources.getStringArray(R.array.genders)

        val gendersAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_exposed_dropdown,
                genders,
            )

        binding.actvGender.setAdapter(gendersAdapter)

        (binding.tilGender.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                selectedValueForGender =
                    gendersAdapter.getItem(position)
                        ?: selectedValueForGender
            }

        // The edit button and a tap on the image both open the crop screen.
        binding.btnEdit.setOnClickListener {
            editPhoto()
        }

        binding.ivPlaceholder.setOnClickListener {
            editPhoto()
        }

        binding.btnConfirm.setOnClickListener {
            if (Util.isKeyboardOpen(requireContext())) {
                Util.hideKeyboard(requireContext(), binding.btnConfirm)
            }
            // Fields are checked in the order name, gender, letter, and only the first empty one
            // is flagged before the handler stops. The error is cleared and disabled before being
            // set to a single space so that the field is marked again even if it was already in
            // the error state, without showing any message text.
            if (binding.etName.text.isNullOrEmpty()) {
                binding.tilName.error = null
                binding.tilName.isErrorEnabled = false
                binding.tilName.error = " "
            } else if (binding.actvGender.text.isNullOrEmpty()) {
                binding.tilGender.error = null
                binding.tilGender.isErrorEnabled = false
                binding.tilGender.error = " "
            } else {
                Timber.e(mainViewModel.currentUser?.country)
                if (mainViewModel.currentUser?.country!!.equals(
                        "rs",
                        true
                    ) || mainViewModel.currentUser?.country!!.equals("ba", true)
                ) {
                    // This return leaves only the click handler, so the overlay stays hidden and
                    // nothing is sent.
                    if (binding.actvLetter.text.isNullOrEmpty()) {
                        binding.tilLetter.error = null
                        binding.tilLetter.isErrorEnabled = false
                        binding.tilLetter.error = " "
                        return@setOnClickListener
                    }
                }
                activity?.window?.navigationBarColor =
                    ContextCompat.getColor(requireContext(), R.color.color_pink_3)
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.color_transparent)
                binding.clLoading.visibility = View.VISIBLE
                // isFemale is true only when the stored pick equals the my_data_female string. If
                // the gender field has text but nothing was picked from the list,
                // selectedValueForGender is still empty and isFemale becomes false.
                editPhotoViewModel.yoloStoryRequest.name = binding.etName.text.toString()
                editPhotoViewModel.yoloStoryRequest.isFemale =
                    selectedValueForGender == resources.getString(R.string.my_data_female)
                // isLatin depends on the app's locale resource being "sr" or "bs", not on the
                // user's country. A letter can therefore be required by the country check above
                // and still not be written here.
                if (getString(R.string.locale) == "sr" || getString(R.string.locale) == "bs") {
                    editPhotoViewModel.yoloStoryRequest.isLatin =
                        selectedValueForLetter == resources.getString(R.string.latin)
                }
                binding.tvLoadingTitle.text =
                    resources.getString(R.string.the_creation_of_the_book_is_in_process)
                binding.tvLoadingBody.text =
                    resources.getString(R.string.stay_in_the_application_until_you_receive_the_final_confirmation_about_the_finalization_of_the_order_processing)
                Timber.e(Gson().toJson(editPhotoViewModel.yoloStoryRequest))


                // When the request lacks a cover (-1) or a face, both values are copied from the
                // active order item. If getActive returns null, the request is sent unchanged.
                if (editPhotoViewModel.yoloStoryRequest.coverId == -1 || editPhotoViewModel.yoloStoryRequest.face == null) {
                    editPhotoViewModel.orderItemsDao.getActive()?.let {
                        editPhotoViewModel.yoloStoryRequest.coverId = it.coverId!!
                        editPhotoViewModel.yoloStoryRequest.face = it.face!!
                    }
                }

                // The outcome arrives through generatedYoloStoryLiveEvent or errorMessageLiveData,
                // both observed in sub().
                editPhotoViewModel.generateYoloStory()


            }
        }

        // Returns to the previous screen without saving the form.
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        sub()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers are dropped when the view is
     * destroyed and attached again when it is recreated.
     */
    private fun sub() {
        with(editPhotoViewModel.noFaceDetectedLiveEvent) {
            observe(viewLifecycleOwner) {
                activity?.window?.navigationBarColor =
                    ContextCompat.getColor(requireContext(), R.color.color_white_1)
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.color_white_1)
                binding.clLoading.visibility = View.GONE

                // Pressing OK in this dialog pops the back stack, leaving the screen because the
                // photo cannot be used.
                val dialog = OkDialog(1)

                dialog.show(childFragmentManager, "NoFaceDetectedDialog")

                dialog.onBtnOkClick = {
                    findNavController().popBackStack()
                }
            }
        }
        with(editPhotoViewModel.uploadPhotoLiveEvent) {
            observe(viewLifecycleOwner) { image ->
                Timber.e("uploadovana slika: " + Gson().toJson(image))
                activity?.window?.navigationBarColor =
                    ContextCompat.getColor(requireContext(), R.color.color_white_1)
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.color_white_1)
                binding.clLoading.visibility = View.GONE
                // Both caches are skipped, so each load fetches from the URL. An image replaced at
                // the same URL, such as after a crop upload, then shows its new content.
                Glide.with(requireContext())
                    .load(image.url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivPlaceholder)
            }
        }
        with(editPhotoViewModel.generatedYoloStoryLiveEvent) {
            // The event's value is ignored; only its arrival triggers navigation, with isFromCart
            // passed along.
            observe(viewLifecycleOwner) { _ ->
                findNavController().navigate(
                    EditPhotoFragmentDirections.actionEditPhotoFragmentToAlbumFragment(
                        isFromCart
                    ),
                )
            }
        }
        with(editPhotoViewModel.errorMessageLiveData) {
            observe(viewLifecycleOwner) {
                activity?.window?.navigationBarColor =
                    ContextCompat.getColor(requireContext(), R.color.color_white_1)
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.color_white_1)
                binding.clLoading.visibility = View.GONE
                // The overlay is hidden on every emission, but the toast appears only when the
                // value is true.
                if (it) {
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.attention_an_error_has_occurred__please_try_again_),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
        // The call runs inside a coroutine on the view's lifecycle scope, and the LiveData it
        // returns is then observed on the same owner.
        viewLifecycleOwner.lifecycleScope.launch {
            with(editPhotoViewModel.getListOfPhotosFromCache()) {
                observe(viewLifecycleOwner) {
                    // Only the first cached photo is edited, and it becomes the shared editedPhoto
                    // used by the crop and upload paths.
                    editPhotoViewModel.editedPhoto = it[0]

                    // A photo that has not been uploaded is sent now, and the overlay stays until
                    // uploadPhotoLiveEvent fires. An uploaded photo is shown at once from its URL.
                    if (!editPhotoViewModel.isPhotoUploaded(editPhotoViewModel.editedPhoto)) {
                        Timber.e("ORIGINAL SLIKA: \n" + Gson().toJson(editPhotoViewModel.editedPhoto))
                        editPhotoViewModel.uploadPhoto(
                            editPhotoViewModel.editedPhoto,
                            requireContext()
                        )
                    } else {
                        activity?.window?.navigationBarColor =
                            ContextCompat.getColor(requireContext(), R.color.color_white_1)
                        activity?.window?.statusBarColor =
                            ContextCompat.getColor(requireContext(), R.color.color_white_1)
                        binding.clLoading.visibility = View.GONE
                        Glide.with(requireContext())
                            .load(editPhotoViewModel.editedPhoto.url)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.ivPlaceholder)

                    }
                }
            }
        }

    }

    /**
     * Opens the crop screen with the originally uploaded image URL and the cover id held by the
     * view model.
     */
    private fun editPhoto() {

        findNavController().navigate(
            EditPhotoFragmentDirections.actionEditPhotoFragmentToCropPhotoFragment(
                editPhotoViewModel.originalUploadedImageUrl,
                editPhotoViewModel.coverId
            )
        )

        // Builds a file URI for folderPath plus "<index>.jpg". For example, index 2 gives 2.jpg
        // inside editedPhoto.folderPath.
        Uri.fromFile(
            File(
                File(editPhotoViewModel.editedPhoto.folderPath),
                "${editPhotoViewModel.editedPhoto.index}.jpg",
            ),
        )
    }
}

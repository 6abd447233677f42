/*
 * Drives the screen where the user reviews the photos chosen for a product before it goes to the
 * cart. Depending on albumViewModel.product.type, it shows either a staggered photo grid backed by
 * AlbumPhotosRVA or a fixed canvas preview with editable text. The fragment is passed to the
 * adapter as its IChangeAlbumPhoto callback, so delete, edit, upload, update and swap events come
 * back here and are forwarded to AlbumViewModel. Edits go through a UCrop round trip that ends in
 * onActivityResult. onViewCreated loads the product first, since most layout, button and
 * back-navigation choices read its type; subscribe then wires LiveData observers that redraw the
 * canvas and toggle the next/plus buttons. For every type except 40, a video plays in an
 * ExoPlayer, and the info popup is shown when it ends or is closed.
 */
package net.fenverel.fenverel.views.home.products.album

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.FacebookSdk
import com.google.gson.Gson
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentAlbumBinding
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.views.MainViewModel
import net.fenverel.fenverel.views.dialogs.AreYouSureDialog
import net.fenverel.fenverel.views.adapters.recycler.AlbumPhotosRVA
import timber.log.Timber
import java.io.File

@AndroidEntryPoint(Fragment::class)
class AlbumFragment : Hilt_AlbumFragment(), IChangeAlbumPhoto {
    /**
     * Backing field for the view binding, non-null only between onCreateView and onDestroyView;
     * binding throws if read outside that window, which is why the delayed task in onViewCreated
     * goes through _binding instead.
     */
    private var _binding: FragmentAlbumBinding? = null
    private val binding get() = _binding!!

    /**
     * Shared with the activity, so the session recorded in onViewCreated lands in the
     * activity-wide model, while albumViewModel below is scoped to this fragment alone.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    val albumViewModel: AlbumViewModel by viewModels()

    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    /**
     * Read from the navigation arguments; it is passed on to the photos screen and decides in
     * handleBackPressed whether back pops to the cart.
     */
    var isFromCart = false
    /**
     * Holds the same SpannableString that is bolded and shown from mcvInfo, so the player listener
     * in initExo can show the full info text once the video ends.
     */
    var spExo: SpannableString? = null
    /**
     * Built only by initExo, which runs for every type except 40, so every use is guarded by
     * ::exoPlayer.isInitialized.
     */
    lateinit var exoPlayer: ExoPlayer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both system bars take the screen's white colour while this fragment is shown.
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_white_1)
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_white_1)
        _binding = FragmentAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The player is released before the view goes away because its surface lives in pvExoPlayer;
     * the guard covers type 40, where no player was built.
     */
    override fun onDestroyView() {
        if (::exoPlayer.isInitialized) {
            exoPlayer.release()
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards everything super just wrote, so a recreated fragment
        // receives no saved fragment state in its bundle.
        outState.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etCanvasText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke reformats the canvas preview through the view model, which publishes
            // to canvasTextLiveData; for type 42, confirm is enabled only while the field is
            // non-empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                albumViewModel.getFormattedCanvasText(s.toString(), albumViewModel.product.type)

                if (albumViewModel.product.type == 42)
                    binding.btnConfirm.isEnabled = s.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
                // Type 42 allows 4 lines and other types 2. For example, with a limit of 4,
                // "a\nb\nc\nd\ne" splits into 5 parts and becomes "a\nb\nc\nde".
                val textLines = s.toString().split("\n")
                val numberOfLines =
                    if (albumViewModel.product.type == 42) 4 else 2

                if (textLines.size > numberOfLines) {
                    // Replacing the Editable fires this watcher again, so it is detached during
                    // the rewrite and re-attached afterwards to avoid re-entering this method.
                    binding.etCanvasText.removeTextChangedListener(this)
                    // Joins the lines past the limit onto the last allowed line.
                    s?.replace(
                        0, s.length,
                        textLines.take(numberOfLines - 1).joinToString("\n") + "\n" +
                            textLines.drop(numberOfLines - 1).joinToString("")
                    )
                    binding.etCanvasText.addTextChangedListener(this)
                }
            }
        })

        // Throws if the fragment was opened without an arguments bundle; navigation is expected to
        // always supply isFromCart.
        isFromCart = AlbumFragmentArgs.fromBundle(arguments!!).isFromCart

        // Called before any of the setup below reads albumViewModel.product.type.
        albumViewModel.getProduct()

        Timber.e(Gson().toJson(albumViewModel.product))

        addBackPressedDispatcher()

        binding.btnBack.setOnClickListener {
            handleBackPressed()
        }

        val variantInfo1 = resources.getString(R.string.album_info_accent_1)
        val variantInfo2 = resources.getString(R.string.album_info_accent_2)
        val infoText = resources.getString(R.string.album_info)

        // Each accent string is located inside the full info text, and its span runs from that
        // index for the accent's length. For example, an accent found at 10 with length 5 is
        // bolded from 10 to 15.
        val startVariant1 = infoText.indexOf(variantInfo1)
        val endVariant1 = variantInfo1.length

        val startVariant2 = infoText.indexOf(variantInfo2)
        val endVariant2 = variantInfo2.length

        val spannableString = SpannableString(infoText)

        spExo = spannableString

        // If an accent is missing, indexOf gives -1 and setSpan throws; the catch leaves the text
        // shown with whichever spans were already set.
        try {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startVariant1,
                startVariant1 + endVariant1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startVariant2,
                startVariant2 + endVariant2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (exc: Exception) {
            exc.printStackTrace()
        }

        // Type 40 plays no video, so its short info is shown immediately; other types show info
        // only after the video ends or is closed.
        if (albumViewModel.product.type == 40)
            Util.showInfo(
                binding.mcvInfo,
                SpannableString(getString(R.string.album_info_short))
            )

        binding.mcvInfo.setOnClickListener {
            Util.showInfo(
                it,
                spannableString
            )
        }

        // grid column count depends on the product type
        staggeredGridLayoutManager = when (albumViewModel.product.type) {
            // Type 3 takes its column count from product.options, falling back to 0 when options
            // is null.
            3 -> StaggeredGridLayoutManager(albumViewModel.product.options?.columnCount ?: 0, StaggeredGridLayoutManager.VERTICAL)

            // These types lay photos out in two columns.
            4, 22, 24, 26, 36, 38 -> {
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }

            // These types lay photos out in three columns.
            23, 27, 37, 39 -> {
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            }

            else -> {
                // All other types, including the canvas types whose list is hidden, use a single
                // column.
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            }
        }

        val layoutManager = staggeredGridLayoutManager

        // Canvas types 42 to 45 replace the photo list with the canvas layout. This branch does
        // not create albumPhotosRVA, and the canvas branch of handleBackPressed does not read it.
        if (albumViewModel.product.type == 42 ||
            albumViewModel.product.type == 43 ||
            albumViewModel.product.type == 44 ||
            albumViewModel.product.type == 45 ) {
            binding.rvAlbumPhotos.visibility = View.GONE
            binding.clCanvas.visibility = View.VISIBLE

            if (albumViewModel.product.type == 42)
                // Confirm stays disabled until the text watcher sees non-empty text.
                binding.btnConfirm.isEnabled = false
        } else {
            // The first constructor argument is picked per product type. For example, type 24
            // passes 2, type 36 passes 7, and any type not listed passes 1.
            albumViewModel.albumPhotosRVA = AlbumPhotosRVA(
                when (albumViewModel.product.type) {
                    2 -> 4
                    3 -> 5
                    4, 24 -> 2
                    20, 21 -> 3
                    22, 26, 36, 38 -> 7
                    23, 27, 37, 39 -> 8
                    31 -> 6
                    35 -> 9
                    40 -> 10
                    46 -> 11
                    else -> 1
                },
                this,
                requireActivity()
            )

            // Non-canvas products must carry options, or this throws.
            albumViewModel.albumPhotosRVA.options = albumViewModel.product.options!!
            albumViewModel.albumPhotosRVA.productType = albumViewModel.product.type

            val adapter = albumViewModel.albumPhotosRVA
            // RecyclerView refuses to change stable IDs once the adapter has observers, so this
            // must happen before the adapter is attached below.
            adapter.setHasStableIds(true)

            val animator = DraggableItemAnimator()

            // Type 3 shows its photos in the frame list inside clFrame; every other non-canvas
            // type uses the album list.
            val rvPhotos = if (albumViewModel.product.type == 3) binding.rvFramePhotos
            else binding.rvAlbumPhotos

            if (albumViewModel.product.type == 3) {
                binding.clFrame.visibility = View.VISIBLE
                binding.rvAlbumPhotos.visibility = View.GONE
            } else {
                binding.clFrame.visibility = View.GONE
                binding.rvAlbumPhotos.visibility = View.VISIBLE
            }

            rvPhotos.visibility = View.VISIBLE
            rvPhotos.layoutManager = layoutManager
            rvPhotos.adapter = adapter
            rvPhotos.itemAnimator = animator
            rvPhotos.setHasFixedSize(false)

            // Closing the swap banner cancels the adapter's pending swap; the adapter is expected
            // to report the end through swapActivated.
            binding.ivCloseSwap.setOnClickListener {
                adapter.cancelSwap()
            }
        }

        binding.fabPlus.setOnClickListener {
            findNavController().navigate(
                AlbumFragmentDirections.actionAlbumFragmentToPhotosFragment(
                    isFromCart
                )
            )
        }

        // Except for type 40, saving and moving to the cart waits for confirmation in
        // AreYouSureDialog, and both happen inside its callback.
        binding.fabNext.setOnClickListener {
            if (albumViewModel.product.type != 40) {
                val areYouSureDialog = AreYouSureDialog(2) {
                    albumViewModel.updateAllPhotos()

                    findNavController().navigate(
                        AlbumFragmentDirections.actionAlbumFragmentToCartFragment1()
                    )
                }
                areYouSureDialog.show(
                    childFragmentManager,
                    "AlbumDeletePhotoConfirmDialog"
                )
            } else {
                albumViewModel.updateAllPhotos()
                findNavController().navigate(
                    AlbumFragmentDirections.actionAlbumFragmentToCartFragment1()
                )
            }
        }

        binding.btnConfirm.setOnClickListener {
            // Canvas text is saved into the order item only when the text field is shown; then all
            // photos are saved before moving to the cart.
            if (binding.etCanvasText.visibility == View.VISIBLE)
                albumViewModel.setCanvasTextInOrderItem(binding.etCanvasText.text.toString())

            albumViewModel.updateAllPhotos()

            findNavController().navigate(
                AlbumFragmentDirections.actionAlbumFragmentToCartFragment1()
            )
        }

        // An empty listener makes the swap banner clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        binding.clSwapInfo.setOnClickListener { }
        subscribe()

        // Records a session in the activity model using a fixed first value and the product type.
        mainViewModel.addSession(4, albumViewModel.product.type)

        if (albumViewModel.product.type != 40) {
            binding.pvExoPlayer.visibility = View.VISIBLE

            // Hides the close-video button after 3 seconds; the safe call on _binding makes the
            // task do nothing if the view was destroyed first.
            Handler(Looper.getMainLooper()).postDelayed({
                _binding?.btnCloseVideo?.visibility = View.GONE
            }, 3000L)

            val uriStr = albumViewModel.getCropVideo()
            val uri = Uri.parse(uriStr)

            initExo(uri)

            // Closing early tears down the player in the same way as reaching the end in initExo:
            // canvas types get the short info and others get the bolded full text.
            binding.btnCloseVideo.setOnClickListener {
                if (::exoPlayer.isInitialized) {
                    exoPlayer.stop()
                    exoPlayer.release()

                    binding.pvExoPlayer.visibility = View.GONE
                    binding.btnCloseVideo.visibility = View.GONE

                    if (albumViewModel.product.type == 42 ||
                        albumViewModel.product.type == 43 ||
                        albumViewModel.product.type == 44 ||
                        albumViewModel.product.type == 45
                    ) Util.showInfo(
                        binding.mcvInfo,
                        SpannableString(getString(R.string.album_info_short))
                    )
                    else Util.showInfo(
                        binding.mcvInfo,
                        spannableString
                    )
                }
            }
        }
    }

    /**
     * Each canvas image opens the crop editor for the photo at the matching index. The index is
     * read at click time, so type 43 needs four photos in the list and types 44 and 45 need one.
     */
    private fun setCanvasClickListeners(photos: ArrayList<Photo>, productType: Int) {
        when (productType) {
            43 -> {
                binding.ivCanvasImage1.setOnClickListener { editAlbumPhoto(photos[0]) }
                binding.ivCanvasImage2.setOnClickListener { editAlbumPhoto(photos[1]) }
                binding.ivCanvasImage3.setOnClickListener { editAlbumPhoto(photos[2]) }
                binding.ivCanvasImage4.setOnClickListener { editAlbumPhoto(photos[3]) }
            }

            44 -> {
                binding.ivCanvasImage2030.setOnClickListener { editAlbumPhoto(photos[0]) }
            }

            45 -> {
                binding.ivCanvasImage3040.setOnClickListener { editAlbumPhoto(photos[0]) }
            }
        }
    }

    private fun subscribe() {
        CoroutineScope(Dispatchers.Main).launch {
            // Each emission of the cached photo list first toggles the next/plus buttons, then
            // restores saved canvas text. setText fires the text watcher, which reformats the
            // preview through getFormattedCanvasText.
            albumViewModel.getListOfPhotosFromCache().observe(viewLifecycleOwner) { photos ->
                setVisibilityForNextBtn(photos)

                Timber.e("getListOfPhotosFromCache SIZE: ${photos.size}")

                // set canvas text for editing when photos are changed
                albumViewModel.getCanvasText()?.let { canvasText ->
                    binding.etCanvasText.setText(canvasText)
                }

                // The cast requires the cache to hand back an ArrayList, or it throws.
                albumViewModel.showPhotosList(photos as ArrayList<Photo>)
            }
        }

        // Null values are ignored. For types 42, 45 and 44, the matching preview gets the line
        // limit and a text size of 12 times the multiplier, in sp: for example, a multiplier of
        // 1.5 gives 18. The editor's line limit is 4 for type 42 and 2 for 44 and 45.
        albumViewModel.canvasTextLiveData.observe(viewLifecycleOwner) { canvasText ->
            if (canvasText == null) return@observe

            if (canvasText.canvasType == 42) {
                binding.tvCanvasText.apply {
                    maxLines = canvasText.lines
                    textSize = 12 * canvasText.fontSizeMultiplier
                    text = canvasText.formattedText
                }
                binding.etCanvasText.maxLines = 4
            } else if (canvasText.canvasType == 45) {
                binding.tvCanvasText3040.apply {
                    maxLines = canvasText.lines
                    textSize = 12 * canvasText.fontSizeMultiplier
                    text = canvasText.formattedText
                }
                binding.etCanvasText.maxLines = 2
            } else if (canvasText.canvasType == 44) {
                binding.tvCanvasText2030.apply {
                    maxLines = canvasText.lines
                    textSize = 12 * canvasText.fontSizeMultiplier
                    text = canvasText.formattedText
                }
                binding.etCanvasText.maxLines = 2
            }

            // Assigning a new filters array replaces any filter already on the field, so only this
            // length limit stays in force; the counter shows the same maximum.
            binding.etCanvasText.filters = arrayOf(InputFilter.LengthFilter(canvasText.maxChars))
            binding.tilCanvasText.counterMaxLength = canvasText.maxChars
        }

        // Shows the square card with four images while keeping the text input. Every photo must
        // have a non-null uri, and the list must hold at least four entries.
        albumViewModel.canvasImages3030Text.observe(viewLifecycleOwner) { photos ->
            binding.fabNext.visibility = View.GONE

            binding.clCanvasCard30x30.visibility = View.VISIBLE
            binding.clCanvasCard20x30.visibility = View.GONE
            binding.clCanvasCard30x40.visibility = View.GONE

            (binding.mcvCanvasCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                // With the "H," prefix, ConstraintLayout derives the height from the width, here
                // 1:1. The params are reassigned afterwards so the new ratio and margins are
                // applied.
                dimensionRatio = "H,1:1"

                marginStart = Util.toPx(40)
                marginEnd = Util.toPx(40)
            }.run { binding.mcvCanvasCard.layoutParams = this }

            Util.glideCenterCrop(requireContext(), photos[0].uri!!, binding.ivCanvasImage1)
            Util.glideCenterCrop(requireContext(), photos[1].uri!!, binding.ivCanvasImage2)
            Util.glideCenterCrop(requireContext(), photos[2].uri!!, binding.ivCanvasImage3)
            Util.glideCenterCrop(requireContext(), photos[3].uri!!, binding.ivCanvasImage4)

            setCanvasClickListeners(photos, 43)
            binding.etCanvasText.minLines = 4
        }

        // Same square four-image card as above, but the text card, confirm button and text field
        // are hidden.
        albumViewModel.canvasImages3030.observe(viewLifecycleOwner) { photos ->
            binding.clCanvasCard30x30.visibility = View.VISIBLE
            binding.clCanvasCard20x30.visibility = View.GONE
            binding.clCanvasCard30x40.visibility = View.GONE

            binding.mcvTextCard.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE
            binding.tilCanvasText.visibility = View.GONE

            (binding.mcvCanvasCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "H,1:1"

                marginStart = Util.toPx(40)
                marginEnd = Util.toPx(40)
            }.run { binding.mcvCanvasCard.layoutParams = this }

            Util.glideCenterCrop(requireContext(), photos[0].uri!!, binding.ivCanvasImage1)
            Util.glideCenterCrop(requireContext(), photos[1].uri!!, binding.ivCanvasImage2)
            Util.glideCenterCrop(requireContext(), photos[2].uri!!, binding.ivCanvasImage3)
            Util.glideCenterCrop(requireContext(), photos[3].uri!!, binding.ivCanvasImage4)

            setCanvasClickListeners(photos, 43)
            binding.etCanvasText.minLines = 4
        }

        // Single-photo card. The 2:3 ratio makes the height one and a half times the width: for
        // example, a width of 600 gives 900.
        albumViewModel.canvasImages2030.observe(viewLifecycleOwner) { photo ->
            binding.fabNext.visibility = View.GONE

            binding.clCanvasCard30x30.visibility = View.GONE
            binding.clCanvasCard20x30.visibility = View.VISIBLE
            binding.clCanvasCard30x40.visibility = View.GONE

            (binding.mcvCanvasCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "H,2:3"

                marginStart = Util.toPx(60)
                marginEnd = Util.toPx(60)
            }.run { binding.mcvCanvasCard.layoutParams = this }

            Util.glideCenterCrop(requireContext(), photo.uri!!, binding.ivCanvasImage2030)

            // The single photo is wrapped in a list so setCanvasClickListeners can read it as
            // index 0.
            setCanvasClickListeners(ArrayList<Photo>().apply {
                add(photo)
            }, 44)
            binding.etCanvasText.minLines = 2
        }

        // Single-photo card. The 3:4 ratio gives a width of 600 a height of 800.
        albumViewModel.canvasImages4030.observe(viewLifecycleOwner) { photo ->
            binding.fabNext.visibility = View.GONE

            binding.clCanvasCard30x30.visibility = View.GONE
            binding.clCanvasCard20x30.visibility = View.GONE
            binding.clCanvasCard30x40.visibility = View.VISIBLE

            (binding.mcvCanvasCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "H,3:4"

                marginStart = Util.toPx(60)
                marginEnd = Util.toPx(60)
            }.run { binding.mcvCanvasCard.layoutParams = this }

            Util.glideCenterCrop(requireContext(), photo.uri!!, binding.ivCanvasImage3040)

            setCanvasClickListeners(ArrayList<Photo>().apply {
                add(photo)
            }, 45)
            binding.etCanvasText.minLines = 2
        }
    }

    /**
     * Exactly one of the two buttons is visible: next once the view model says the required count
     * is reached, plus otherwise.
     */
    fun setVisibilityForNextBtn(photos: List<Photo>) {
        if (albumViewModel.checkIfNumberOfPhotosReached(photos)) {
            binding.fabNext.visibility = View.VISIBLE
            binding.fabPlus.visibility = View.GONE
        } else {
            binding.fabNext.visibility = View.GONE
            binding.fabPlus.visibility = View.VISIBLE
        }
    }

    /**
     * Deletion only happens after the user confirms in showAreYouSureDialog.
     */
    override fun deleteAlbumPhoto(photo: Photo) {
        showAreYouSureDialog(photo)
    }

    override fun editAlbumPhoto(photo: Photo) {
        try {
            // Remembered in the view model so onActivityResult knows which photo the crop result
            // belongs to.
            albumViewModel.editedPhoto = photo

            // The crop output goes to an empty, timestamp-named file in the edit cache folder. The
            // .nomedia marker keeps the media scanner from indexing that folder.
            File(File(FacebookSdk.getCacheDir(), "Yolo"), "edit").mkdirs()
            val croppedFile =
                File(File(FacebookSdk.getCacheDir(), "Yolo/edit"), "${System.currentTimeMillis()}.jpg")
            croppedFile.createNewFile()
            val nomedia =
                File(File(FacebookSdk.getCacheDir(), "Yolo/edit"), ".nomedia")
            nomedia.createNewFile()

            // originalUri is preferred, so re-editing a photo crops the uncropped image rather
            // than the previous crop.
            val uri = if (photo.originalUri != null)
                photo.originalUri else photo.uri

            // For photos with source 4, a fixed suffix is appended to the URI string before
            // parsing.
            val uriStr = if (photo.source == 4)
                "$uri=w2500-h2500-d" else uri

            // startCrop may return null, in which case nothing starts. Otherwise the result comes
            // back through this fragment's onActivityResult, and any exception from file creation
            // or crop start is only printed.
            PhotoUtil.startCrop(
                requireContext(),
                albumViewModel.product,
                photo,
                Uri.parse(uriStr),
                Uri.fromFile(croppedFile)
            )?.start(requireContext(), this)
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    override fun uploadAlbumPhoto(photo: Photo, position: Int) {
        albumViewModel.uploadPhoto(photo, position)
    }

    override fun updateAlbumPhoto(photo: Photo) {
        albumViewModel.updatePhoto(photo)
    }

    /**
     * While a swap is active, both buttons give way to the swap banner; when it ends, the buttons
     * are recomputed from the adapter's current photos.
     */
    override fun swapActivated(activated: Boolean) {
        if (activated) {
            binding.clSwapInfo.visibility = View.VISIBLE
            binding.fabNext.visibility = View.GONE
            binding.fabPlus.visibility = View.GONE
        } else {
            binding.clSwapInfo.visibility = View.GONE
            setVisibilityForNextBtn(albumViewModel.albumPhotosRVA.photos)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop is applied; a cancelled crop changes nothing.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            data?.let {
                val resultUri = UCrop.getOutput(it)
                Timber.e("Cropped finished!")
                Timber.e(resultUri.toString())

                // On the first crop, originalUri is null or still equal to uri, so the pre-crop
                // uri and size are kept as the original. Later crops leave that record alone.
                if (albumViewModel.editedPhoto.originalUri == null ||
                    albumViewModel.editedPhoto.originalUri == albumViewModel.editedPhoto.uri) {
                    albumViewModel.editedPhoto.originalUri = albumViewModel.editedPhoto.uri
                    albumViewModel.editedPhoto.originalHeight = albumViewModel.editedPhoto.height
                    albumViewModel.editedPhoto.originalWidth = albumViewModel.editedPhoto.width
                    Timber.e("Original height: ${albumViewModel.editedPhoto.originalHeight}")
                }

                albumViewModel.editedPhoto.uri = resultUri.toString().replace("file://", "")
                albumViewModel.editedPhoto.picturePath = resultUri.toString().replace("file://", "")

                // Dimensions are re-measured from the cropped file, and status becomes 2 before
                // the view model stores the edited photo.
                albumViewModel.editedPhoto.apply {
                    width = PhotoUtil.getPhotoWidth(requireContext(), this.uri!!)
                    height = PhotoUtil.getPhotoHeight(requireContext(), this.uri!!)
                    status = 2
                }

                Timber.e("Height: ${albumViewModel.editedPhoto.height}")

                albumViewModel.updateEditedPhoto()
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Requires the error result to carry its intent data, or this throws.
            val cropError = UCrop.getError(data!!)
            Timber.e(cropError)
        }
    }

    private fun showAreYouSureDialog(photo: Photo) {
        AreYouSureDialog(0) {
            albumViewModel.deletePhotoFromAlbum(photo)
        }.show(
            childFragmentManager,
            "AlbumDeletePhotoConfirmDialog"
        )
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed with the view. It is enabled from
     * the start, so every back press goes through handleBackPressed.
     */
    private fun addBackPressedDispatcher() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            })
    }

    private fun handleBackPressed() {
        when (albumViewModel.product.type) {
            // canvas products always go back to the photos screen
            42, 43, 44, 45 ->
                findNavController().navigate(
                    AlbumFragmentDirections.actionAlbumFragmentToPhotosFragment(isFromCart)
                )

            else -> {
                // Photos are saved before any navigation. From the cart with enough photos, back
                // pops this screen; otherwise it goes to the photo picker. For example, coming
                // from the cart with too few photos also opens the picker.
                albumViewModel.updateAllPhotos()

                val photosReached =
                    albumViewModel.checkIfNumberOfPhotosReached(albumViewModel.albumPhotosRVA.photos)

                if (isFromCart && photosReached) {
                    findNavController().navigate(
                        AlbumFragmentDirections.actionAlbumFragmentPop()
                    )
                } else {
                    findNavController().navigate(
                        AlbumFragmentDirections.actionAlbumFragmentToPhotosFragment(isFromCart)
                    )
                }
            }
        }
    }

    private fun initExo(contentUri: Uri) {
        // playWhenReady stays false until the item is added and the view is attached, then becomes
        // true after prepare, so playback starts once the player is ready.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        exoPlayer.playWhenReady = false
        exoPlayer.addMediaItem(MediaItem.fromUri(contentUri))
        binding.pvExoPlayer.player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // With repeat off, STATE_ENDED is reached once, after the single item finishes.
                // The player is then torn down and the info shown, with spExo set in onViewCreated
                // before initExo runs.
                if (playbackState == Player.STATE_ENDED) {
                    exoPlayer.stop()
                    exoPlayer.release()

                    binding.pvExoPlayer.visibility = View.GONE
                    binding.btnCloseVideo.visibility = View.GONE

                    if (albumViewModel.product.type == 42 ||
                        albumViewModel.product.type == 43 ||
                        albumViewModel.product.type == 44 ||
                        albumViewModel.product.type == 45
                    ) Util.showInfo(
                        binding.mcvInfo,
                        SpannableString(getString(R.string.album_info_short))
                    )
                    else Util.showInfo(
                        binding.mcvInfo,
                        spExo!!
                    )
                }
            }
        })
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }
}

/*
 * Shows a full-screen dialog with a WebView that loads a remote cropping page for an already
 * uploaded image. The image URL and cover id go in the query string, and a bearer token from the
 * activity-scoped EditPhotoViewModel goes in a header. The page calls back through a JavaScript
 * bridge with a data URL. The bridge decodes its base64 part and writes it over the edited photo's
 * file, then points the photo at that file, starts the upload and closes the dialog. The WebView
 * is reached only through the binding, so late callbacks check for a destroyed view first.
 */
package net.fenverel.fenverel.views.home.products.crop_photo

import androidx.fragment.app.DialogFragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder

import net.fenverel.fenverel.misc.Hosts
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.FragmentCropPhotoBinding
import net.fenverel.fenverel.views.home.products.edit_photo.EditPhotoViewModel

import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class CropPhotoFragment : Hilt_CropPhotoFragment() {
    private var _binding: FragmentCropPhotoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window, this throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so editedPhoto and the upload are shared with the screens that
     * opened this dialog.
     */
    private val vm: EditPhotoViewModel by activityViewModels()

    private val args: CropPhotoFragmentArgs by navArgs()
    private var imageUrl = ""
    /**
     * Starts at -1, the same value CropPhotoFragmentArgs gives when no cover id was passed.
     */
    var coverId = -1

    val baseUrl = Hosts.url("https://api.photo-app.example/cropper")
    /**
     * Assigned in onViewCreated and written by the bridge methods, so the page can only call back
     * once the view exists.
     */
    lateinit var outputFile: File

    /**
     * Limits the reload from onPageFinished and onReceivedHttpError to one in total.
     */
    private var isReloaded = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the dialog window exists, so the slide animation is set on a real window.
        dialog?.window?.attributes?.windowAnimations = R.style.MenuSlideAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app theme makes the dialog take the full theme rather than a small
        // dialog frame.
        setStyle(STYLE_NORMAL, R.style.Theme_Fenverel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCropPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The file is named after the photo's index in its folder; index 3 in folder /x gives
        // /x/3.jpg, so a crop replaces any file already at that path.
        outputFile = File(File(vm.editedPhoto.folderPath), "${vm.editedPhoto.index}.jpg")

        binding.wvCrop.settings.javaScriptEnabled = true
        binding.wvCrop.settings.allowFileAccess = true
        binding.wvCrop.settings.allowContentAccess = true
        // File access is turned on while file URLs are kept from reading other files or other
        // origins.
        binding.wvCrop.settings.allowFileAccessFromFileURLs = false
        binding.wvCrop.settings.allowUniversalAccessFromFileURLs = false
        binding.wvCrop.settings.databaseEnabled = true
        binding.wvCrop.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvCrop.settings.domStorageEnabled = true
        binding.wvCrop.settings.defaultTextEncodingName = "UTF-8"
        // Exposes ButtonHandler to page scripts as window.Android. Only methods marked
        // @JavascriptInterface can be called.
        binding.wvCrop.addJavascriptInterface(ButtonHandler(), "Android")

        imageUrl = args.originalUploadedImageUrl
        coverId = args.coverId

        val unencodedImageNameString = imageUrl
        // Encodes the image URL so its own characters cannot split the outer query; a/b?c=1
        // becomes a%2Fb%3Fc%3D1.
        val encodedImageNameString = URLEncoder.encode(unencodedImageNameString, "UTF-8")

        val imageUrlParam = "imageUrl=$encodedImageNameString"
        val coverIdParam = "coverId=$coverId"
        // With no cover id passed, this ends in &coverId=-1.
        val fullUrl = "$baseUrl?$imageUrlParam&$coverIdParam"

        val extraHeaders: HashMap<String, String> = HashMap()
        // The token is sent as a header on this first load and is not part of the URL.
        extraHeaders["Authorization"] = "Bearer ${vm.getJwt()}"

        binding.wvCrop.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                Timber.e("WEBVIEW ssl: ${error?.primaryError}")
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                Timber.e("WEBVIEW : page started")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Timber.e("WEBVIEW : page finished")
                // The page is reloaded once after its first load finishes
                if (!isReloaded) {
                    isReloaded = true
                    reload()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                Timber.e("WEBVIEW received: ${error?.description}")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                Timber.e("WEBVIEW received http: $errorResponse")
                // Shares isReloaded with onPageFinished. Whichever callback fires first makes the
                // single reload, and the other then does nothing.
                if (!isReloaded) {
                    isReloaded = true
                    reload()
                }
            }
        }
        Timber.e("URL: $fullUrl")
        binding.wvCrop.loadUrl(fullUrl, extraHeaders)

        binding.btnBack.setOnClickListener {
            // Closing here leaves editedPhoto and its file untouched.
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Cleared so reload and the bridge see the view as gone instead of holding a destroyed
        // layout.
        _binding = null
        super.onDestroyView()
    }

    fun reload() {
        // A WebView callback that arrives after onDestroyView returns here without doing anything.
        val webView = _binding?.wvCrop ?: return
        // resumeTimers restarts JavaScript timers for every WebView in the process, not just this
        // one.
        webView.resumeTimers()
        webView.reload()
    }

    /**
     * An inner class, so it can reach outputFile, vm and dismiss on the fragment.
     */
    inner class ButtonHandler() {
        @JavascriptInterface
        fun convertBlobToImage(blob: String) {
            Timber.e("BLOB $blob")
            // Keeps the text after the first comma, so data:image/jpeg;base64,AAAA yields AAAA. A
            // string with no comma is decoded whole.
            val b64 = blob.substringAfter(",")

            // Base64.decode throws IllegalArgumentException on malformed input, which stops the
            // method before any file is written.
            val bytess = Base64.decode(b64, Base64.DEFAULT)

            // use closes the stream even if the write fails. The file is truncated and fully
            // replaced.
            FileOutputStream(outputFile).use {
                it.write(bytess)
            }
            vm.editedPhoto.picturePath = outputFile.path
            Timber.e("Image file" + outputFile.getAbsolutePath())
            Timber.e("KROPOVANA SLIKA: \n" + Gson().toJson(vm.editedPhoto))

            // Uploads the photo object whose picturePath now names the cropped file.
            // requireContext throws if the fragment is no longer attached.
            vm.uploadPhoto(vm.editedPhoto, requireContext(), 1)

            dismiss()
        }

        @JavascriptInterface
        fun convertBlobToImageNew(blob: String) {
            Timber.e("new BLOB $blob")
            val b64 = blob.substringAfter(",")

            val bytess = Base64.decode(b64, Base64.DEFAULT)

            FileOutputStream(outputFile).use {
                it.write(bytess)
            }
            vm.editedPhoto.picturePath = outputFile.path
            Timber.e("Image file" + outputFile.getAbsolutePath())
            Timber.e("KROPOVANA SLIKA: \n" + Gson().toJson(vm.editedPhoto))

            vm.uploadPhoto(vm.editedPhoto, requireContext(), 1)

            dismiss()
        }
    }
}

package net.fenverel.fenverel.views.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.InputFilter
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.TestBackend
import net.fenverel.fenverel.views.MainActivity
import net.fenverel.fenverel.views.adapters.recycler.AlbumPhotosRVA
import net.fenverel.fenverel.views.adapters.recycler.PhotosRVA
import net.fenverel.fenverel.views.home.products.choose_photos.google.GooglePhotosFragment
import net.fenverel.fenverel.views.home.products.crop_photo.CropPhotoFragment
import net.fenverel.fenverel.workers.google.GetGooglePhotosWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

private val skin = Color(224, 172, 140)

private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

private fun jpeg(w: Int, h: Int, color: Color) = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply {
    createGraphics().apply { this.color = color; fillRect(0, 0, w, h) }
}

/** Fills the phone's "Camera" folder with [count] photos of one colour. */
internal fun galleryPhotos(count: Int, w: Int = 1200, h: Int = 1600, color: Color = skin) {
    TestMediaStore.photos.clear()
    val dir = File(ApplicationProvider.getApplicationContext<App>().filesDir, "DCIM/Camera").apply { mkdirs() }
    repeat(count) {
        val file = File(dir, "IMG_${it + 1}.jpg")
        ImageIO.write(jpeg(w, h, color), "jpg", file)
        TestMediaStore.photos += Triple(file, w, h)
    }
    Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
}

/** On the photo choice screen: allows access, opens the "Camera" folder and picks its photos in [rows], one after another. */
internal fun MainActivity.tapGalleryPhotos(rows: IntRange) {
    shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    findViewById<View?>(R.id.btnConfigure)?.takeIf { it.isShown }?.performClick()
    val folders = findViewById<RecyclerView>(R.id.rvImageFolders)
    TestBackend.waitFor { (folders.adapter?.itemCount ?: 0) == 1 }
    folders.tapRow(0, R.id.mcvPhotoFolder)
    settle()
    val images = findViewById<RecyclerView>(R.id.rvImages)
    TestBackend.waitFor { settle(); images.layOut(); (images.adapter?.itemCount ?: 0) == TestMediaStore.photos.size }
    for (i in rows) {
        images.tapRow(i, R.id.mcvPhoto)
        TestBackend.waitFor { settle(); findViewById<TextView>(R.id.tvProgress).text.startsWith("${i + 1}/") }
    }
}

/** Jobs 27–31: the Google Photos tab, the album, the canvas text, the story book and its web face crop. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment).childFragmentManager.fragments.last()

    private fun <T : View> MainActivity.v(id: Int): T = findViewById(id)

    /** The next activity the app started for a result that [matches] (earlier starts are skipped). */
    private fun MainActivity.startedForResult(matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        TestBackend.waitFor {
            settle()
            while (found == null) found = (shadowOf(this).nextStartedActivityForResult ?: break).intent.takeIf(matches)
            found != null
        }
        return found!!
    }

    private fun Fragment.tapDialog(tag: String, button: Int): DialogFragment {
        settle()
        val d = childFragmentManager.findFragmentByTag(tag) as DialogFragment
        d.requireDialog().findViewById<View>(button).performClick()
        settle()
        return d
    }

    /**
     * Logs in, orders the product at the end of [path] (taking the first cover when it has covers), picks the first
     * [pick] gallery photos, Next.
     */
    private fun orderWithGalleryPhotos(vararg path: String, pick: Int = TestMediaStore.photos.size): MainActivity {
        val a = loginToMain().get()
        a.openProduct(*path)
        a.v<View>(R.id.btnOrder).performClick()
        // A product with covers passes the category screen, which opens its lone category once the server answers.
        TestBackend.waitFor { settle(); a.nav().currentDestination?.id != R.id.chooseCoverCategoryFragment }
        if (a.nav().currentDestination?.id == R.id.chooseCoverFragment) {
            TestBackend.waitFor { a.v<View>(R.id.rlLoading).visibility == View.GONE }
            a.v<RecyclerView>(R.id.rvCovers).tapRow(0, R.id.mcvCoverCard)
            a.v<View>(R.id.fabNext).performClick()
            settle()
        }
        assertEquals(R.id.choosePhotosFragment, a.nav().currentDestination?.id)
        a.tapGalleryPhotos(0 until pick)
        a.v<View>(R.id.fabNext).performClick()
        settle()
        return a
    }

    private fun framePhotos(a: MainActivity): RecyclerView {
        assertEquals(R.id.albumFragment, a.nav().currentDestination?.id)
        val rv = a.v<RecyclerView>(R.id.rvFramePhotos)
        TestBackend.waitFor { settle(); rv.layOut(); rv.findViewHolderForAdapterPosition(0) != null }
        return rv
    }

    private fun RecyclerView.row(id: Int): View {
        settle(); layOut()
        return findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)
    }

    /** Job 28: the frame's album: swap mode and its cancel, crop through uCrop, Next with confirmation to the cart. */
    @Test
    fun albumSwapCropAndNextToTheCart() {
        galleryPhotos(1)
        val a = orderWithGalleryPhotos("Photo frame")
        val rv = framePhotos(a)
        assertEquals(View.VISIBLE, a.v<View>(R.id.pvExoPlayer).visibility) // the crop tutorial

        rv.row(R.id.mcvAlbumPhoto).performLongClick()
        settle()
        assertEquals(View.VISIBLE, a.v<View>(R.id.clSwapInfo).visibility)
        assertEquals(View.GONE, a.v<View>(R.id.fabNext).visibility)
        a.v<View>(R.id.ivCloseSwap).performClick()
        settle()
        assertEquals(View.GONE, a.v<View>(R.id.clSwapInfo).visibility)
        assertEquals(View.VISIBLE, a.v<View>(R.id.fabNext).visibility)

        rv.row(R.id.mcvAlbumPhoto).performClick()
        val crop = a.startedForResult { it.component?.className == UCropActivity::class.java.name }
        assertEquals(TestMediaStore.photos.size.toString(), crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!.lastPathSegment)
        val out = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        ImageIO.write(jpeg(800, 1000, skin), "jpg", File(out.path!!))
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        settle()
        val photo = db().photosDao().getPhotos().single()
        assertEquals(out.path, photo.uri)
        assertEquals(2, photo.status)
        assertEquals(1000, photo.height)
        assertEquals(1600, photo.originalHeight)

        a.v<View>(R.id.fabNext).performClick()
        a.current().tapDialog("AlbumDeletePhotoConfirmDialog", R.id.btnDelete) // "I did"
        assertEquals(R.id.cartFragment, a.nav().currentDestination?.id)
        assertEquals(0, db().photosDao().getPhotos().single().position)
    }

    /** Job 28: delete asks first; cancelling keeps the photo, confirming soft-deletes it and offers more photos. */
    @Test
    fun albumDeleteNeedsConfirmationThenOffersMorePhotos() {
        galleryPhotos(1)
        val a = orderWithGalleryPhotos("Photo frame")
        val rv = framePhotos(a)
        val album = a.current()

        rv.row(R.id.fabDelete).performClick()
        settle()
        val dialog = album.childFragmentManager.findFragmentByTag("AlbumDeletePhotoConfirmDialog") as DialogFragment
        assertEquals(app.getString(R.string.album_dialog_title),
            dialog.requireDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        album.tapDialog("AlbumDeletePhotoConfirmDialog", R.id.btnCancel)
        assertFalse(db().photosDao().getPhotos().single().isDeleted)

        rv.row(R.id.fabDelete).performClick()
        album.tapDialog("AlbumDeletePhotoConfirmDialog", R.id.btnDelete)
        TestBackend.waitFor { settle(); a.v<View>(R.id.fabPlus).visibility == View.VISIBLE }
        assertTrue(db().photosDao().getPhotos().single().isDeleted)
        assertEquals(View.GONE, a.v<View>(R.id.fabNext).visibility)
        assertEquals(View.VISIBLE, rv.row(R.id.clDeleted).visibility)

        a.v<View>(R.id.fabPlus).performClick()
        settle()
        assertEquals(R.id.choosePhotosFragment, a.nav().currentDestination?.id)
    }

    /**
     * Job 28: a swap in a prints album holds: photo 5 comes first after the swap, again after leaving and reopening
     * the album, and in the cart; a photo added later takes the next position.
     */
    @Test
    fun albumSwapHoldsAndALaterPhotoComesLast() {
        galleryPhotos(11)
        val a = orderWithGalleryPhotos("Photo prints", "Prints 10x15", pick = 10)
        val rv = { a.v<RecyclerView>(R.id.rvAlbumPhotos) }
        val shown = { settle(); (rv().adapter as AlbumPhotosRVA).photos.map { Uri.parse(it.uri).lastPathSegment!!.toInt() } }
        TestBackend.waitFor { shown() == (1..10).toList() }
        rv().layOut()
        rv().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvAlbumPhoto).performLongClick()
        (rv().layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(4, 0) // a row is near the list's height
        rv().tapRow(4, R.id.mcvAlbumPhoto)
        val swapped = listOf(5, 2, 3, 4, 1) + (6..10)
        TestBackend.waitFor { shown() == swapped }

        a.v<View>(R.id.btnBack).performClick()
        settle()
        a.tapGalleryPhotos(10..10)
        a.v<View>(R.id.fabNext).performClick()
        TestBackend.waitFor { shown() == swapped + 11 }

        a.v<View>(R.id.fabNext).performClick()
        a.current().tapDialog("AlbumDeletePhotoConfirmDialog", R.id.btnDelete) // "I did"
        assertEquals(R.id.cartFragment, a.nav().currentDestination?.id)
        assertEquals((swapped + 11).withIndex().associate { it.value to it.index },
            db().photosDao().getPhotos().associate { Uri.parse(it.uri).lastPathSegment!!.toInt() to it.position })
    }

    /** Job 29: canvas 30x30 with text: live formatting from canvas-text, its limits, Confirm into the cart item. */
    @Test
    fun canvasTextIsFormattedLimitedAndConfirmedIntoTheCartItem() {
        galleryPhotos(4, 1200, 1200)
        val a = orderWithGalleryPhotos("Canvas 30x30 with text")
        assertEquals(R.id.albumFragment, a.nav().currentDestination?.id)
        settle()
        assertEquals(View.VISIBLE, a.v<View>(R.id.clCanvas).visibility)
        assertEquals(View.GONE, a.v<View>(R.id.rvAlbumPhotos).visibility)
        assertEquals(View.VISIBLE, a.v<View>(R.id.clCanvasCard30x30).visibility)
        val confirm = a.v<View>(R.id.btnConfirm)
        val et = a.v<EditText>(R.id.etCanvasText)
        val preview = a.v<TextView>(R.id.tvCanvasText)
        assertFalse(confirm.isEnabled)

        // The app asks with CanvasText's default maxChars (30), below the server's 80 for type 42.
        et.setText("Happy birthday dear Ana")
        TestBackend.waitFor { preview.text.toString() == "Happy birthday\ndear Ana" }
        assertTrue(confirm.isEnabled)
        assertEquals(2, preview.maxLines)
        assertEquals(30, (et.filters.single() as InputFilter.LengthFilter).max)
        et.setText("x".repeat(100))
        assertEquals(30, et.text.length)
        TestBackend.waitFor { preview.text.toString() == "x".repeat(30) } // each answer lands before the next edit

        et.setText("")
        assertFalse(confirm.isEnabled)
        TestBackend.waitFor { preview.text.isEmpty() }
        et.setText("a\nb\nc\nd")
        et.append("\n") // a fifth line is taken back at once
        assertEquals("a\nb\nc\nd", et.text.toString())
        TestBackend.waitFor { preview.text.toString() == "a\nb\nc\nd" }
        assertEquals(4, preview.maxLines)
        et.text.insert(1, "\n") // a line break mid-text: the lines past the fourth are joined, no text is lost
        assertEquals("a\n\nb\ncd", et.text.toString())
        TestBackend.waitFor { preview.text.toString() != "a\nb\nc\nd" } // its answer lands before the next edit
        et.setText("a\nb\nc\nd")
        TestBackend.waitFor { preview.text.toString() == "a\nb\nc\nd" }

        confirm.performClick()
        settle()
        assertEquals(R.id.cartFragment, a.nav().currentDestination?.id)
        assertEquals("a\nb\nc\nd", db().orderItemsDao().getActive()!!.canvasText)
    }

    /** Jobs 30 and 31: face upload, the form's checks, a refused name, generation to the album; the web face crop. */
    @Test
    fun storyBookFaceFormGenerateAndWebCrop() {
        galleryPhotos(1)
        val a = orderWithGalleryPhotos("Story book with your child")
        assertEquals(R.id.editPhotoFragment, a.nav().currentDestination?.id)
        val noFace = { a.current().childFragmentManager.findFragmentByTag("NoFaceDetectedDialog") != null }
        TestBackend.waitFor { settle(); db().photosDao().getPhotos().single().status == 3 || noFace() }
        assertFalse("no face found", noFace())
        val face = db().photosDao().getPhotos().single()
        assertEquals(View.GONE, a.v<View>(R.id.clLoading).visibility)
        val faceUrl = face.url!!
        assertNotEquals(ImageIO.read(URL(faceUrl)).width, ImageIO.read(URL(faceUrl)).height) // the whole 3:4 photo

        // Job 31: the web cropper gets the uploaded original and the jwt; its script hands back the crop.
        a.v<View>(R.id.btnEdit).performClick()
        settle()
        val crop = (a.supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment)
            .childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        val web = shadowOf(crop.requireView().findViewById<WebView>(R.id.wvCrop))
        val original = "${TestBackend.server.rootUrl().trimEnd('/')}/files/yolo/"
        assertTrue(web.lastLoadedUrl.startsWith("${TestBackend.server.rootUrl().trimEnd('/')}/web/cropper?imageUrl=" +
            URLEncoder.encode(original, "UTF-8")))
        assertEquals("Bearer " + app.getSharedPreferences("preferences_name", 0).getString("jwt", null),
            web.lastAdditionalHttpHeaders["Authorization"])
        val cropped = ByteArrayOutputStream().also { ImageIO.write(jpeg(300, 300, skin), "jpg", it) }.toByteArray()
        (web.getJavascriptInterface("Android") as CropPhotoFragment.ButtonHandler)
            .convertBlobToImageNew("data:image/jpeg;base64," + Base64.getEncoder().encodeToString(cropped))
        TestBackend.waitFor { settle(); ImageIO.read(URL(faceUrl)).let { it.width == it.height } }
        assertEquals(R.id.editPhotoFragment, a.nav().currentDestination?.id)

        // Job 30: name, gender and (for rs) the letter script are each required, in that order.
        // A device applies the language the app asked for at login (Robolectric only keeps it): the script is sent in sr.
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val confirm = a.v<View>(R.id.btnConfirm)
        confirm.performClick()
        assertEquals(" ", a.v<TextInputLayout>(R.id.tilName).error)
        a.v<EditText>(R.id.etName).setText("A".repeat(21))
        confirm.performClick()
        assertEquals(" ", a.v<TextInputLayout>(R.id.tilGender).error)
        val gender = a.v<AutoCompleteTextView>(R.id.actvGender)
        gender.setText(app.getString(R.string.my_data_female), false)
        gender.onItemClickListener.onItemClick(null, gender, 1, 1L)
        confirm.performClick()
        assertEquals(" ", a.v<TextInputLayout>(R.id.tilLetter).error)
        val letter = a.v<AutoCompleteTextView>(R.id.actvLetter)
        letter.setText(app.getString(R.string.cyrillic), false)
        letter.onItemClickListener.onItemClick(null, letter, 1, 1L)

        // The server refuses a name over 20 characters: the code's toast.
        confirm.performClick()
        TestBackend.waitFor { settle(); ShadowToast.getTextOfLatestToast() ==
            app.getString(R.string.attention_an_error_has_occurred__please_try_again_) }
        assertEquals(View.GONE, a.v<View>(R.id.clLoading).visibility)

        a.v<EditText>(R.id.etName).setText("Mila")
        confirm.performClick()
        assertEquals(View.VISIBLE, a.v<View>(R.id.clLoading).visibility)
        TestBackend.waitFor { settle(); a.nav().currentDestination?.id == R.id.albumFragment }
        assertEquals(6, db().orderItemsDao().getActive()!!.yoloStoriesPages.size)
        assertEquals(false, db().orderItemsDao().getActive()!!.isLatin)
        val pages = a.v<RecyclerView>(R.id.rvAlbumPhotos)
        TestBackend.waitFor { settle(); pages.adapter?.itemCount == 6 }
        pages.layOut()
        assertTrue(pages.findViewHolderForAdapterPosition(0) != null)
    }

    /** Job 30: a photo without a face gets the code's dialog, whose button leaves the screen. */
    @Test
    fun storyBookWithoutAFaceShowsTheDialogAndGoesBack() {
        galleryPhotos(1, color = Color.BLACK)
        val a = orderWithGalleryPhotos("Story book with your child")
        assertEquals(R.id.editPhotoFragment, a.nav().currentDestination?.id)
        val edit = a.current()
        TestBackend.waitFor { settle(); edit.childFragmentManager.findFragmentByTag("NoFaceDetectedDialog") != null }
        val dialog = (edit.childFragmentManager.findFragmentByTag("NoFaceDetectedDialog") as DialogFragment).requireDialog()
        assertEquals(app.getString(R.string.we_did_not_recognize_the_face_in_the_picture__try_again_or_choose_a_better_quality_photo),
            dialog.findViewById<TextView>(R.id.tvSubtitle).text.toString())
        assertEquals(app.getString(R.string.album_try_again), dialog.findViewById<TextView>(R.id.btnOk).text.toString())
        assertEquals(View.GONE, a.v<View>(R.id.clLoading).visibility)
        edit.tapDialog("NoFaceDetectedDialog", R.id.btnOk)
        assertNotEquals(R.id.editPhotoFragment, a.nav().currentDestination?.id)
        assertEquals(R.id.choosePhotosFragment, a.nav().currentDestination?.id)
    }

    /** Job 27 entry: Prints 10x15 → photo choice → the Google Photos tab, Allow access → the sign-in intent it launches. */
    private fun googleSignInFromTheGoogleTab(): Pair<MainActivity, Intent> {
        val a = loginToMain().get()
        a.openProduct("Photo prints", "Prints 10x15")
        a.v<View>(R.id.btnOrder).performClick()
        settle()
        a.v<TabLayout>(R.id.tlTabs).getTabAt(1)!!.select()
        settle()
        val google = a.supportFragmentManager.fragments.filterIsInstance<GooglePhotosFragment>().single().requireView()
        assertEquals(View.VISIBLE, google.findViewById<View>(R.id.clEmpty).visibility)
        google.findViewById<View>(R.id.btnAllowAccess).performClick()
        return a to a.startedForResult { it.component?.className?.contains("SignIn") == true || it.action?.contains("SIGN_IN") == true }
    }

    /** What Google Sign-In hands back for the seeded account "Ana" (the SDK's own account JSON form). */
    private fun googleAccount(vararg scopes: String): Intent = Intent().putExtra("googleSignInAccount",
        GoogleSignInAccount.zab("""{"id":"g-2001","email":"demo@fenverel.test","serverAuthCode":"google-code-ana",
            "expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"g-2001",
            "grantedScopes":[${scopes.joinToString { "\"$it\"" }}]}"""))

    /**
     * Job 27: the sign-in result goes to the app's callback, the auth code is exchanged with the stand-in's Google
     * token path, and GetGooglePhotosWorker (run through the app's WorkManager configuration) stores Ana's first page:
     * 24 JPEGs, the PNG dropped. Scrolling into the last 15 loads the next page once, which ends paging; ten photos
     * for prints are chosen as from the gallery, and the item keeps its source. The album shows them with no retry
     * panel, the cart row counts them with no warning, and the cart's Next sends them: downloaded from the stand-in's
     * Google files, uploaded to the order's album, up to delivery and payment.
     */
    @Test
    fun googlePhotosPageIntoTheGridAndAreChosen() {
        TestBackend.mainProcessOnline()
        val (a, signIn) = googleSignInFromTheGoogleTab()
        shadowOf(a).receiveResult(signIn, Activity.RESULT_OK,
            googleAccount("email", "https://www.googleapis.com/auth/photoslibrary.readonly"))
        val works = { WorkManager.getInstance(app).getWorkInfosByTag(GetGooglePhotosWorker::class.java.name).get() }
        val grid = a.supportFragmentManager.fragments.filterIsInstance<GooglePhotosFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvImages)
        fun scrollToTheEnd() {
            val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
            grid.measure(spec(1080), spec(1200))
            grid.layout(0, 0, 1080, 1200)
            grid.scrollBy(0, 20_000)
            settle()
        }
        for (page in listOf(24, 29)) {
            TestBackend.waitFor { settle(); grid.adapter?.itemCount == page }
            scrollToTheEnd()
        }
        TestBackend.waitFor { settle(); works().all { it.state.isFinished } }
        assertEquals(2, works().size)
        assertEquals(29, (grid.adapter as PhotosRVA).photos.map { it.uri }.distinct().size)

        grid.scrollToPosition(0)
        for (i in 0 until 10) {
            grid.tapRow(i, R.id.mcvPhoto)
            TestBackend.waitFor { settle(); a.v<TextView>(R.id.tvProgress).text.startsWith("${i + 1}/") }
        }
        a.v<View>(R.id.fabNext).performClick()
        settle()
        assertEquals("google", db().orderItemsDao().getActive()!!.fileType)

        val album = a.v<RecyclerView>(R.id.rvAlbumPhotos)
        TestBackend.waitFor { settle(); (album.adapter as AlbumPhotosRVA).photos.size == 10 }
        album.layOut()
        val tryAgain = (0 until 10).mapNotNull { album.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.clTryAgain) }
        assertTrue(tryAgain.size >= 2 && tryAgain.all { it.visibility == View.GONE })
        a.v<View>(R.id.fabNext).performClick()
        a.current().tapDialog("AlbumDeletePhotoConfirmDialog", R.id.btnDelete)
        val items = a.v<RecyclerView>(R.id.rvOrderItems)
        TestBackend.waitFor { settle(); items.rowTexts(R.id.tvNumberOfPhotos) == listOf("10 photos") }
        items.layOut()
        assertEquals(View.GONE, items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clWarning).visibility)
        a.uploadFromTheCart()
        val photos = db().photosDao()
        until(60_000) { photos.getPhotos().map { it.status } == List(10) { 3 } && a.findViewById<TextView?>(R.id.tvPercentDone)?.text?.toString() == "100%" }
        until { a.nav().currentDestination?.id == R.id.deliveryAndPaymentFragment }
    }

    /** Job 27: an account that did not grant the Photos scope gets the code's dialog. */
    @Test
    fun googlePhotosWithoutTheScopeShowsTheDialog() {
        val (a, signIn) = googleSignInFromTheGoogleTab()
        shadowOf(a).receiveResult(signIn, Activity.RESULT_OK, googleAccount("email"))
        TestBackend.waitFor { settle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.choose_photos_error_google_photos),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}

/*
 * TestMediaStore is a ContentProvider under the "media" authority that answers image queries from
 * a shared list of JPEGs written into the app's files folder. Because that list lives in a
 * companion object and is not reset between tests, each test clears it, fills it, and then
 * registers the provider. One test walks the photo choice screen of a "Photo frame" order: the
 * empty state, the folder list, the image grid, the refused small photo and the cap at one photo.
 * The other calls PhotoUtil.getPictureFolders directly. settle advances the main looper in steps
 * so that delayed UI work runs.
 */
package net.fenverel.fenverel.views.home

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.TestBackend
import net.fenverel.fenverel.misc.PhotoUtil
import net.fenverel.fenverel.views.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The phone's MediaStore as the test fills it: photos in one folder "Camera". */
class TestMediaStore : ContentProvider() {
    /**
     * Writes change nothing: insert returns null, and delete and update report zero rows.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // With no projection, each row holds only _ID and DATA.
        val cols = projection ?: arrayOf(Media._ID, Media.DATA)
        val c = MatrixCursor(cols)
        // Rows follow list order, and _ID is the index plus one, which openFile undoes. Any column
        // not named here gets 1_700_000_000 minus the index, so row 0 has the largest value.
        photos.forEachIndexed { i, (file, w, h) ->
            c.addRow(cols.map { col ->
                when (col) {
                    Media._ID -> i + 1
                    Media.DATA -> file.absolutePath
                    Media.DISPLAY_NAME -> file.name
                    // MediaStore names no folder for a photo at a volume's root, here the app's files folder.
                    Media.BUCKET_DISPLAY_NAME -> file.parentFile!!.name.takeIf { it != "files" }
                    // Photos with the same parent path share an ID; both Camera photos get the
                    // same bucket.
                    Media.BUCKET_ID -> file.parent.hashCode()
                    Media.SIZE -> file.length()
                    Media.WIDTH -> w
                    Media.HEIGHT -> h
                    Media.ORIENTATION -> 0
                    else -> 1_700_000_000 - i
                }
            })
        }
        return c
    }

    /**
     * Query arguments and the cancel signal are ignored, so every photo is returned.
     */
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancel: CancellationSignal?) =
        query(uri, projection, null, null, null)

    /**
     * The last path segment is read as the _ID; ".../2" opens photos[1]. A segment that is not a
     * number throws NumberFormatException.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1].first, ParcelFileDescriptor.MODE_READ_ONLY)

    companion object {
        // Each entry holds the file, width and height. The width and height are reported as given
        // and are not read back from the file.
        val photos = mutableListOf<Triple<File, Int, Int>>()

        /** Writes a JPEG of [w]×[h] into the "Camera" folder. */
        fun add(w: Int, h: Int) {
            // Names are numbered from the list size, so after a clear the first file is IMG_1.jpg.
            val dir = File(ApplicationProvider.getApplicationContext<App>().filesDir, "DCIM/Camera").apply { mkdirs() }
            val file = File(dir, "IMG_${photos.size + 1}.jpg")
            ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file)
            photos += Triple(file, w, h)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class PhotoJobsTest {

    /**
     * Five steps of 100 ms move the looper forward by 500 ms in all.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** Home → "Photo frame" (one photo, no cover) → Order: the photo choice screen. */
    private fun orderPhotoFrame(): MainActivity {
        val a = loginToMain().get()
        a.openProduct("Photo frame")
        a.findViewById<View>(R.id.btnOrder).performClick()
        settle()
        assertEquals(R.id.choosePhotosFragment, a.nav().currentDestination?.id)
        return a
    }

    /** Job 26: no permission → empty state; gallery photos, too-small refused, taps past the maximum ignored, Next shown. */
    @Test
    fun choosePhonePhotosThenAlbumToCart() {
        // The photo list is shared, so the test empties it before adding its own photos.
        TestMediaStore.photos.clear()
        // The 400×300 photo is the one expected to show the size warning and be refused when
        // tapped.
        TestMediaStore.add(400, 300)
        TestMediaStore.add(1200, 1600)
        TestMediaStore.add(1600, 1200)
        // Registering under "media" makes MediaStore URIs resolve to this provider.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        val app = ApplicationProvider.getApplicationContext<App>()
        val a = orderPhotoFrame()

        // no permission: the empty state with Configure
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.clEmpty).visibility)
        // Permission is granted only after the empty state has been checked; Configure then loads
        // the folders.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        a.findViewById<View>(R.id.btnConfigure).performClick()
        val folders = a.findViewById<RecyclerView>(R.id.rvImageFolders)
        // All three photos sit in DCIM/Camera, so exactly one folder is listed.
        TestBackend.waitFor { (folders.adapter?.itemCount ?: 0) == 1 }
        folders.tapRow(0, R.id.mcvPhotoFolder)
        settle()
        val images = a.findViewById<RecyclerView>(R.id.rvImages)
        // The grid binds its rows late, so each check settles and lays the grid out again until
        // three rows exist and row 0 shows its warning.
        TestBackend.waitFor { settle(); images.layOut(); (images.adapter?.itemCount ?: 0) == 3 &&
            images.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.clWarning)?.visibility == View.VISIBLE }

        images.tapRow(0, R.id.mcvPhoto)
        assertEquals(app.getString(R.string.choose_photos_error_size), ShadowToast.getTextOfLatestToast())
        images.tapRow(1, R.id.mcvPhoto)
        // A photo frame takes one photo, so a single accepted photo gives "1/1".
        TestBackend.waitFor { settle(); a.findViewById<TextView>(R.id.tvProgress).text.toString() == "1/1" }
        images.tapRow(2, R.id.mcvPhoto) // at the maximum: ignored
        settle()
        assertEquals("1/1", a.findViewById<TextView>(R.id.tvProgress).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fabNext).visibility)
    }

    /** Job 26's folder list: a photo with no folder name (at a volume's root) is listed, and the folders after it too. */
    @Test
    fun aPhotoWithNoFolderNameKeepsTheFolderScanGoing() {
        val app = ApplicationProvider.getApplicationContext<App>()
        TestMediaStore.photos.clear()
        // The photo is written straight into filesDir, so the provider reports no folder name for
        // it.
        val atRoot = File(app.filesDir, "IMG_0.jpg")
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", atRoot)
        TestMediaStore.photos += Triple(atRoot, 400, 300)
        TestMediaStore.add(1200, 1600)
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")

        val folders = PhotoUtil.getPictureFolders(app)
        assertEquals(listOf(null, "Camera"), folders.map { it.folderName })
        // atRoot.parent is filesDir, so the expected paths are filesDir + "/" and filesDir +
        // "/DCIM/Camera/".
        assertEquals(listOf(app.filesDir.path + "/", atRoot.parent + "/DCIM/Camera/"), folders.map { it.folderPath })
    }
}

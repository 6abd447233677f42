package net.fenverel.fenverel.views.cart

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import java.time.Duration
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.TestBackend
import net.fenverel.fenverel.data.local.AppDatabase
import net.fenverel.fenverel.models.OrderItem
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.services.UploadPhotosService
import net.fenverel.fenverel.views.MainActivity
import net.fenverel.fenverel.views.home.enoughFreeSpace
import net.fenverel.fenverel.views.home.loginToMain
import net.fenverel.fenverel.views.home.nav
import net.fenverel.fenverel.views.home.openProduct
import net.fenverel.fenverel.views.home.rowTexts
import net.fenverel.fenverel.views.home.tapRow
import net.fenverel.fenverel.views.home.until
import net.fenverel.fenverel.views.web.WebHeaderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    private val app: App get() = ApplicationProvider.getApplicationContext()
    private val db: AppDatabase get() = app.appDatabase
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun mainProcessOnline() = TestBackend.mainProcessOnline()

    @After
    fun close() {
        main?.close()
    }

    // ------------------------------------------------------------------ helpers

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun start(email: String = "demo@fenverel.test", password: String = "demo1234"): MainActivity =
        loginToMain(email, password).also { main = it }.get()

    private fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The window of the dialog shown under [tag] (some dialogs show a view of their own onCreateDialog). */
    private fun MainActivity.dialog(tag: String): View =
        (current().childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView

    private fun MainActivity.at(destination: Int) = nav().currentDestination?.id == destination

    private fun TextView.digits() = text.toString().filter { it.isDigit() }

    private fun <T : View> MainActivity.v(id: Int): T = findViewById(id)

    /** Home → product details → Order: the app's own ProductDetailsViewModel.createOrderItem. */
    private fun order(a: MainActivity, product: String) {
        home(a)
        a.openProduct(product)
        a.v<View>(R.id.btnOrder).performClick()
        settle()
    }

    /** A photo of the active item, as ChoosePhotosViewModel.clickPhoto stores a chosen one. */
    private fun addPhoto(status: Int, source: Int = 1): Photo {
        val item = db.orderItemsDao().getActive()
        val file = File(app.cacheDir, "IMG_${System.nanoTime()}.jpg")
        ImageIO.write(BufferedImage(1000, 1250, BufferedImage.TYPE_INT_RGB), "jpg", file)
        val photo = Photo(uri = file.absolutePath, picturePath = file.absolutePath, orderItemId = item.idDao,
            position = db.photosDao().getNumberOfPhotosByOrderItemId(item.idDao!!), status = status, source = source,
            width = 1000, height = 1250, url = "https://photos.example/${file.name}")
        photo.idDao = db.photosDao().create(photo).toInt()
        return photo
    }

    private fun home(a: MainActivity) {
        a.nav().popBackStack(R.id.homeFragment, false)
        settle()
    }

    /** Back home, then the bottom bar's Cart tab. */
    private fun toCart(a: MainActivity) {
        home(a)
        a.v<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
        settle()
        assertTrue(a.at(R.id.cartFragment))
    }

    /** The cart once its price has come (Next comes on with it). */
    private fun priced(a: MainActivity, nextOn: Boolean = true) =
        until { a.v<TextView>(R.id.tvTotal).text.isNotEmpty() && (!nextOn || a.v<View>(R.id.btnNext).isEnabled) }

    /** A photo frame with an uploaded photo in the cart, priced: 1 490 + 390 delivery. */
    private fun frameInCart(): MainActivity {
        val a = start()
        order(a, "Photo frame")
        addPhoto(3)
        toCart(a)
        until { a.v<TextView>(R.id.tvTotal).digits() == "1880" && a.v<View>(R.id.btnNext).isEnabled }
        return a
    }

    /**
     * Placed on the server from the cart, the delivery and payment screen with the user's first
     * address: Ana's photo frame, or a story book of Marko's (cover, face photo and pages as the
     * story-book screens leave them; Marko, so that the order it buys is seen by no other test).
     */
    private fun checkout(story: Boolean = false): MainActivity {
        val a = if (story) start("marko@fenverel.test", "marko1234").also { a ->
            order(a, "Story book with your child")
            val item = db.orderItemsDao().getActive()
            item.coverId = 6
            item.yoloStoriesPages = arrayListOf(Photo(url = "https://photos.example/page-1.png", position = 0))
            db.orderItemsDao().update(item)
            addPhoto(3)
            toCart(a)
            priced(a)
        } else frameInCart()
        enoughFreeSpace()
        a.v<View>(R.id.btnNext).performClick()
        until { a.at(R.id.deliveryAndPaymentFragment) }
        val first = if (story) "Ferhadija 5" else "Knez Mihailova 12"
        until { a.v<TextView>(R.id.tvAddress).text.startsWith(first) && a.v<TextView>(R.id.tvTotal).text.isNotEmpty() }
        return a
    }

    /** Delivery data as the form pre-fills it from the user, saved. */
    private fun addDeliveryData(a: MainActivity) {
        a.v<View>(R.id.mcvAddDeliveryData).performClick()
        settle()
        a.v<View>(R.id.btnAddData).performClick()
        settle()
        until { a.at(R.id.deliveryAndPaymentFragment) && a.findViewById<View?>(R.id.clDeliveryDataNotEmpty)?.visibility == View.VISIBLE }
    }

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    // ------------------------------------------------------------------ jobs

    /** Job 32: the empty cart shares the referral code; an item shows its photos and the live price. */
    @Test
    fun emptyCartSharesTheReferralCodeAndItemsShowTheLivePrice() {
        val a = start()
        a.v<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
        settle()
        assertEquals(View.VISIBLE, a.v<View>(R.id.clEmpty).visibility)
        val desc = a.v<TextView>(R.id.tvEmptyDesc)
        assertTrue(desc.text.contains("ANA2024"))
        (desc.text as Spanned).getSpans(0, desc.text.length, ClickableSpan::class.java).single().onClick(desc)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("ANA2024", clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.bonus_points_copy_toast), ShadowToast.getTextOfLatestToast())

        // Without its photo the frame shows "0/1" and Next stays off.
        order(a, "Photo frame")
        toCart(a)
        val items = a.v<RecyclerView>(R.id.rvOrderItems)
        until { a.v<TextView>(R.id.tvTotal).digits() == "1880" }
        assertEquals(listOf("Photo frame"), items.rowTexts(R.id.tvProductName))
        assertTrue(items.rowTexts(R.id.tvWarning).single().contains("0/1"))
        assertFalse(a.v<View>(R.id.btnNext).isEnabled)

        addPhoto(0)
        toCart(a)
        until { a.v<TextView>(R.id.tvTotal).digits() == "1880" && a.v<View>(R.id.btnNext).isEnabled }
        assertEquals(View.VISIBLE, a.v<View>(R.id.clNotEmpty).visibility)
        assertEquals(listOf(app.resources.getQuantityString(R.plurals.plural_photographs, 1, 1)),
            a.v<RecyclerView>(R.id.rvOrderItems).rowTexts(R.id.tvNumberOfPhotos))
        assertEquals("1490", a.v<TextView>(R.id.tvTotalAmount).digits())
        assertEquals("390", a.v<TextView>(R.id.tvDelivery).digits())
    }

    /** Job 33: a promo code is priced by the server: expired (red), own code (yellow), valid (check, lower total). */
    @Test
    fun promoCodeShowsTheThreeServerStates() {
        val a = frameInCart()
        val code = a.v<TextView>(R.id.etPromoCode)
        val til = a.v<TextInputLayout>(R.id.tilPromoCode)

        code.text = "SUMMER20"
        until { til.error?.toString() == "This code has expired." }
        assertEquals(color(R.color.color_red_1), til.errorCurrentTextColors)

        code.text = "ANA2024"
        until { til.error?.toString() == "You cannot use your own code. Share it with friends!" }
        assertEquals(color(R.color.color_yellow_1), til.errorCurrentTextColors)

        code.text = "WELCOME10"
        until { a.v<TextView>(R.id.tvTotal).digits() == "1731" } // 1 490 − 10 % + 390
        assertNull(til.error)
        assertNotNull(til.endIconDrawable)
        assertEquals("WELCOME10", db.ordersDao().getActive().promoCode)
    }

    /** Job 34: editing an item opens photo choice, or cover choice (handed the item's cover) for a product with covers. */
    @Test
    fun editItemOpensPhotoOrCoverChoice() {
        val a = start()
        order(a, "Photo frame")
        addPhotoBookWithCover(a)
        val items = a.v<RecyclerView>(R.id.rvOrderItems)
        items.tapRow(items.rowTexts(R.id.tvProductName).indexOf("Photo frame"), R.id.mcvOrderItem)
        assertTrue(a.at(R.id.choosePhotosFragment))
        assertEquals(6, db.orderItemsDao().getActive().productId)

        toCart(a)
        val rows = a.v<RecyclerView>(R.id.rvOrderItems)
        priced(a, nextOn = false)
        rows.tapRow(rows.rowTexts(R.id.tvProductName).indexOf("Photo book 20x20"), R.id.mcvEdit)
        // Cover choice: its category screen opens and, knowing the item's cover, moves on to that category's covers.
        until { a.at(R.id.chooseCoverFragment) }
        assertEquals(R.id.chooseCoverCategoryFragment, a.nav().previousBackStackEntry!!.destination.id)
        assertEquals(1, db.orderItemsDao().getActive().productId)
        assertEquals(2, a.nav().getBackStackEntry(R.id.cartFragment).savedStateHandle.get<Int>("coverId"))
    }

    /** A photo book with its cover next to what is in the cart, and the cart priced. */
    private fun addPhotoBookWithCover(a: MainActivity) {
        order(a, "Photo book 20x20")
        val book = db.orderItemsDao().getActive()
        book.coverId = 2
        db.orderItemsDao().update(book)
        toCart(a)
        priced(a, nextOn = false)
        until { a.v<RecyclerView>(R.id.rvOrderItems).adapter!!.itemCount == 2 }
    }

    /** Job 35: Duplicate copies the item and its photos: a phone photo is kept as cropped, others queue. */
    @Test
    fun duplicateCopiesTheItemAndItsPhotos() {
        val a = start()
        order(a, "Photo frame")
        addPhoto(3, source = 1)
        addPhoto(3, source = 4)
        toCart(a)
        val items = a.v<RecyclerView>(R.id.rvOrderItems)
        until { items.adapter!!.itemCount == 1 }
        items.tapRow(0, R.id.mcvDouble)
        until { items.adapter!!.itemCount == 2 }
        val copy = db.orderItemsDao().getOrderItems().last()
        assertEquals(6, copy.productId)
        assertNull(copy.id)
        assertEquals(listOf(1 to 2, 4 to 0), db.photosDao().getAllByOrderItemId(copy.idDao!!).map { it.source to it.status })
    }

    /** Job 36: Delete asks first; an item placed on the server is deleted there, then locally with its order. */
    @Test
    fun deleteAfterConfirmationOnServerAndLocally() {
        val a = checkout()
        val serverItem = db.orderItemsDao().getOrderItems().single()
        assertNotNull(serverItem.id)
        a.v<View>(R.id.btnBack).performClick()
        settle()
        assertTrue(a.at(R.id.cartFragment))
        priced(a)
        a.v<RecyclerView>(R.id.rvOrderItems).tapRow(0, R.id.mcvDelete)
        val dialog = a.dialog("AlbumDeletePhotoConfirmDialog")
        assertEquals(app.getString(R.string.cart_delete_item_dialog_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.btnDelete).performClick()
        until { a.v<View>(R.id.clEmpty).visibility == View.VISIBLE }
        assertTrue(db.orderItemsDao().getOrderItems().isEmpty())
        assertNull(db.ordersDao().getActive())
    }

    /** Job 36 rules: an item only on the phone is removed locally; a server refusal is a Toast and the item stays. */
    @Test
    fun deleteLocalOnlyItemAndServerRefusal() {
        val a = start()
        order(a, "Photo frame")
        order(a, "Photo book 20x20")
        val gone = db.orderItemsDao().getActive()
        gone.id = 999_999
        db.orderItemsDao().update(gone)
        toCart(a)
        val items = a.v<RecyclerView>(R.id.rvOrderItems)
        until { items.adapter!!.itemCount == 2 }
        items.tapRow(items.rowTexts(R.id.tvProductName).indexOf("Photo book 20x20"), R.id.mcvDelete)
        a.dialog("AlbumDeletePhotoConfirmDialog").findViewById<View>(R.id.btnDelete).performClick()
        until { ShadowToast.getTextOfLatestToast() == "Album not found." }
        assertEquals(2, db.orderItemsDao().getOrderItems().size)

        items.tapRow(items.rowTexts(R.id.tvProductName).indexOf("Photo frame"), R.id.mcvDelete)
        a.dialog("AlbumDeletePhotoConfirmDialog").findViewById<View>(R.id.btnDelete).performClick()
        until { db.orderItemsDao().getOrderItems().size == 1 }
        assertNotNull(db.ordersDao().getActive())
    }

    /**
     * Job 37: a photo book in the cart brings an offer at Next: Close goes on to place the order; a
     * choice opens that product, whose item is charged the offer's price, and the offer does not come back.
     */
    @Test
    fun upsellingOfferAcceptedOrDeclined() {
        val a = start()
        order(a, "Photo book 20x20")
        val book = db.orderItemsDao().getActive()
        book.coverId = 2
        db.orderItemsDao().update(book)
        repeat(20) { addPhoto(3) }
        toCart(a)
        priced(a)
        val bookPrice = a.v<TextView>(R.id.tvTotalAmount).digits().toInt()
        a.v<View>(R.id.btnNext).performClick()
        settle()
        a.dialog("UpsellingDialog").findViewById<View>(R.id.btnClose).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // its slide-out, then dismiss
        // Placing the order checks free space first (Robolectric's storage reports 0 MB free).
        assertNotNull(a.current().childFragmentManager.findFragmentByTag("FreeStorageDialog"))

        a.v<View>(R.id.btnNext).performClick()
        settle()
        val offer = a.dialog("UpsellingDialog")
        val next = offer.findViewById<View>(R.id.btnNext)
        assertFalse(next.isEnabled)
        val offered = offer.findViewById<RecyclerView>(R.id.rvProducts)
        offered.tapRow(offered.rowTexts(R.id.tvProductName).indexOf("Photo frame"), R.id.mcvItem)
        assertTrue(next.isEnabled)
        next.performClick()
        settle()
        assertTrue(a.at(R.id.productDetailsFragment))
        assertEquals("Photo frame", a.v<TextView>(R.id.tvTitle).text.toString())
        a.v<View>(R.id.btnOrder).performClick()
        settle()
        addPhoto(3)
        toCart(a)
        until { a.v<TextView>(R.id.tvTotalAmount).digits() == "${bookPrice + 1118}" } // not 1 490: the offer's 25 % off
        enoughFreeSpace()
        a.v<View>(R.id.btnNext).performClick()
        until { a.at(R.id.deliveryAndPaymentFragment) }
    }

    /** Job 38: Next checks free space, then creates the order on the server and takes its copy locally. */
    @Test
    fun placeOrderChecksFreeSpaceThenCreatesItOnTheServer() {
        val a = start()
        order(a, "Photo frame")
        addPhoto(3)
        home(a)
        a.v<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(a.v<View>(R.id.btnNext).isEnabled) // Next reads the price, which comes after it
        priced(a)
        val local = db.ordersDao().getActive()
        a.v<View>(R.id.btnNext).performClick() // Robolectric's storage reports 0 MB free
        settle()
        assertEquals(app.getString(R.string.not_enought_free_storage_title),
            a.dialog("FreeStorageDialog").findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(local.id, db.ordersDao().getActive().id)

        enoughFreeSpace()
        a.v<View>(R.id.btnNext).performClick()
        until { a.at(R.id.deliveryAndPaymentFragment) }
        val order = db.ordersDao().getActive()
        assertNotEquals(local.id, order.id)
        assertEquals(local.uuid, order.uuid)
        val item = db.orderItemsDao().getOrderItems().single()
        assertEquals(order.id, item.orderId)
        assertNotNull(item.id)
        assertTrue(File(item.folderUri!!, ".nomedia").exists())
        assertNotNull(db.percentsDao().getPercentSync())
    }

    /**
     * Job 38 and 39: with photos still to upload, Next opens the upload screen, which has the app
     * start the upload service; the service (run here on the intent the app sent) shows its
     * notification and hands each photo to the upload worker, which resizes it and posts it to the
     * album; the screen counts to 100 %, then delivery and payment opens.
     */
    @Test
    fun photosToUploadGoThroughTheUploadServiceThenDeliveryAndPayment() {
        val a = start()
        val (service, photo) = uploadService(a)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("FenveRelUpload", notification.channelId)
        assertEquals(app.getString(R.string.upload_photos_cancel), notification.actions.single().title.toString())
        until(60_000) { db.photosDao().getById(photo.idDao!!)!!.status == 3 }
        until { a.findViewById<TextView?>(R.id.tvTitle)?.text?.toString() == app.getString(R.string.upload_photos_title_2) }
        assertEquals("100%", a.v<TextView>(R.id.tvPercentDone).text.toString())
        until { a.at(R.id.deliveryAndPaymentFragment) } // 5 s later
    }

    /** Job 39: Cancel in the upload notification stops the service and returns to the cart. */
    @Test
    fun cancelInTheUploadNotificationReturnsToTheCart() {
        val a = start()
        val (service, _) = uploadService(a)
        shadowOf(service).lastForegroundNotification.actions.single().actionIntent.send()
        until { a.at(R.id.cartFragment) }
        assertTrue(shadowOf(app).allStartedServices.any { it.action == UploadPhotosService.ACTION_STOP_FOREGROUND })
    }

    /** Job 39 with the app's screen closed: the service takes the cancel itself and stops. */
    @Test
    fun cancelInTheUploadNotificationStopsTheServiceWithNoScreenOpen() {
        val (service, _) = uploadService(start())
        main!!.close()
        main = null
        shadowOf(service).lastForegroundNotification.actions.single().actionIntent.send()
        until { shadowOf(service).isStoppedBySelf }
    }

    /** A photo frame whose photo is still to upload, past Next: the upload service as the app starts it. */
    private fun uploadService(a: MainActivity): Pair<UploadPhotosService, Photo> {
        order(a, "Photo frame")
        val photo = addPhoto(2)
        toCart(a)
        priced(a)
        enoughFreeSpace()
        a.v<View>(R.id.btnNext).performClick()
        until { a.at(R.id.uploadPhotosFragment) && shadowOf(app).allStartedServices.any { it.action == null } }
        val intent = shadowOf(app).allStartedServices.first { it.action == null }
        assertEquals(UploadPhotosService::class.java.name, intent.component!!.className)
        assertEquals(db.ordersDao().getActive().id, intent.getIntExtra("orderId", 0))
        return Robolectric.buildService(UploadPhotosService::class.java, intent).create().startCommand(0, 1).get() to photo
    }

    /** Job 40: the first address is taken; the dialog changes it; an address the server refuses disables Pay. */
    @Test
    fun deliveryAddressFirstByDefaultChangedInTheDialogRefusedByTheServer() {
        val a = checkout()
        assertEquals(1, db.ordersDao().getActive().address!!.id)
        a.v<View>(R.id.mcvAddress).performClick()
        settle()
        val list = a.dialog("DeliveryAddressDialog").findViewById<RecyclerView>(R.id.rvMyAddresses)
        until { (list.adapter?.itemCount ?: 0) == 2 }
        list.tapRow(1, R.id.mcvMyAddress)
        until { a.v<TextView>(R.id.tvAddress).text.startsWith("Bulevar oslobođenja 45") }
        assertEquals(2, db.ordersDao().getActive().address!!.id)

        // An address that is not the user's (e.g. removed elsewhere) is refused when the screen resumes.
        val order = db.ordersDao().getActive()
        order.address = order.address!!.copy(id = 3)
        db.ordersDao().update(order)
        main!!.pause().resume()
        until { a.v<TextView>(R.id.tvErrorAddress).text.toString() == "Please choose one of your addresses." }
        assertEquals(View.VISIBLE, a.v<View>(R.id.tvErrorAddress).visibility)
        assertFalse(a.v<View>(R.id.btnPay).isEnabled)

        // Add address: the saved form's script calls the bridge, on the WebView's own thread as on a device.
        a.v<View>(R.id.mcvAddAddress).performClick()
        settle()
        val form = shadowOf(a.v<WebView>(R.id.wvLink)).getJavascriptInterface("Android") as WebHeaderFragment.ButtonHandler
        thread { form.goToNextScreen("delivery_and_payment") }.join()
        until { a.at(R.id.deliveryAndPaymentFragment) }
    }

    /** Job 41: delivery data pre-filled from the user, required fields, e-mail check, saved locally. */
    @Test
    fun deliveryDataFormChecksAndSavesLocally() {
        val a = checkout()
        a.v<View>(R.id.mcvAddDeliveryData).performClick()
        settle()
        assertTrue(a.at(R.id.deliveryDataFragment))
        assertEquals("Ana", a.v<TextView>(R.id.etFirstName).text.toString())
        val add = a.v<View>(R.id.btnAddData)
        assertTrue(add.isEnabled)
        a.v<TextView>(R.id.etPhone).text = ""
        assertFalse(add.isEnabled)
        a.v<TextView>(R.id.etPhone).text = "+381601112223"
        a.v<TextView>(R.id.etEmail).text = "ana@"
        add.performClick()
        assertEquals(app.getString(R.string.delivery_data_invalid_email), a.v<TextInputLayout>(R.id.tilEmail).error.toString())
        assertTrue(a.at(R.id.deliveryDataFragment))

        a.v<TextView>(R.id.etEmail).text = "ana@photos.example"
        add.performClick()
        until { a.at(R.id.deliveryAndPaymentFragment) && a.findViewById<View?>(R.id.clDeliveryDataNotEmpty)?.visibility == View.VISIBLE }
        val data = db.ordersDao().getActive().deliveryData!!
        assertEquals("ana@photos.example" to "+381601112223", data.email to data.phone)
        assertTrue(a.v<TextView>(R.id.tvDeliveryDataFullName).text.contains("Ana Petrović"))
    }

    /** Job 42: the "more" menu adds a note; Add only with text; stored on the order. */
    @Test
    fun deliveryNoteIsAddedFromTheMenu() {
        val a = checkout()
        addDeliveryData(a)
        a.v<View>(R.id.mcvDeliveryDataMore).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delivery_data_add_note))
        settle()
        val note = a.dialog("NoteDialog")
        assertFalse(note.findViewById<View>(R.id.btnAdd).isEnabled)
        note.findViewById<TextView>(R.id.etNote).text = "Ring twice"
        assertTrue(note.findViewById<View>(R.id.btnAdd).isEnabled)
        note.findViewById<View>(R.id.btnAdd).performClick()
        until { a.v<TextView>(R.id.tvDeliveryDataNote).visibility == View.VISIBLE }
        assertEquals("Ring twice", db.ordersDao().getActive().deliveryData!!.note)
        assertTrue(a.v<TextView>(R.id.tvDeliveryDataNote).text.contains("Ring twice"))
    }

    /** Job 43: cash by default; Card takes the default card (Add card first while none is cached); the card dialog picks one. */
    @Test
    fun payingMethodAndCard() {
        val a = checkout()
        until { a.v<TextView>(R.id.tvSelectedPayingMethod).text.toString() == "Cash on delivery" }
        a.v<View>(R.id.mcvPaymentMethod).performClick()
        val methods = a.v<RecyclerView>(R.id.rvPayingMethods)
        assertEquals(listOf("Cash on delivery", "Card", "Bonus points"), methods.rowTexts(R.id.tvName))
        methods.tapRow(1, R.id.mcvPayingMethod)
        assertTrue(a.at(R.id.addCardFragment)) // the card list is cached only by My cards
        a.nav().popBackStack()
        settle()
        until { a.v<View>(R.id.clCardNotEmpty).visibility == View.VISIBLE }
        assertTrue(a.v<TextView>(R.id.tvCardNumber).text.endsWith("1111"))
        assertEquals(2, db.ordersDao().getActive().payment!!.id)

        a.v<View>(R.id.mcvCard).performClick()
        settle()
        val cards = a.dialog("DeliveryCardDialog").findViewById<RecyclerView>(R.id.rvMyCards)
        until { (cards.adapter?.itemCount ?: 0) == 1 }
        cards.tapRow(0, R.id.mcvMyCard)
        assertEquals(1, db.ordersDao().getActive().card!!.id)

        // Another address in the same country: its paying methods are fetched, the card payment stays.
        a.v<View>(R.id.mcvAddress).performClick()
        settle()
        val addresses = a.dialog("DeliveryAddressDialog").findViewById<RecyclerView>(R.id.rvMyAddresses)
        until { (addresses.adapter?.itemCount ?: 0) == 2 }
        addresses.tapRow(1, R.id.mcvMyAddress)
        until { db.ordersDao().getActive().address!!.id == 2 }
        repeat(30) { settle(); Thread.sleep(50) } // the answer comes from the stand-in in milliseconds
        assertEquals(2, db.ordersDao().getActive().payment!!.id)
        assertEquals(1, db.ordersDao().getActive().card!!.id)
    }

    /** Job 44 and 45: Pay (cash) updates and purchases the order; the confirmation empties the cart and goes home. */
    @Test
    fun payCashPurchasesAndConfirmationGoesHome() {
        val a = checkout(story = true)
        addDeliveryData(a)
        until { a.v<View>(R.id.btnPay).isEnabled }
        val orderId = db.ordersDao().getActive().id
        a.v<View>(R.id.btnPay).performClick()
        until(30_000) { a.at(R.id.orderSuccessFragment) }
        assertTrue(a.v<TextView>(R.id.tvSubtitle).text.contains("4-6 working days"))
        a.onBackPressedDispatcher.onBackPressed() // blocked
        assertTrue(a.at(R.id.orderSuccessFragment))
        until { db.ordersDao().getOrderById(orderId) == null }
        assertTrue(db.orderItemsDao().getOrderItems().isEmpty())
        assertFalse(File(app.cacheDir, "Yolo").listFiles().orEmpty().any { it.name.startsWith("OrderItem") })

        until { a.at(R.id.homeFragment) } // 5 s later, home: the paid order's screens are gone
        assertNull(a.nav().previousBackStackEntry)
    }

    /** Job 44 rules: card payment ends at 3-D Secure, which Braintree cannot verify here; cash with photos missing on the server is refused. */
    @Test
    fun payByCardUnverifiedAndPurchaseRefused() {
        val a = checkout()
        addDeliveryData(a)
        a.v<View>(R.id.mcvPaymentMethod).performClick()
        a.v<RecyclerView>(R.id.rvPayingMethods).tapRow(1, R.id.mcvPayingMethod)
        a.nav().popBackStack() // from Add card
        settle()
        until { a.v<View>(R.id.clCardNotEmpty).visibility == View.VISIBLE && a.v<View>(R.id.btnPay).isEnabled }
        a.v<View>(R.id.btnPay).performClick()
        until(30_000) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
            app.getString(R.string.delivery_and_payment_card_nonce_error) }
        assertTrue(a.at(R.id.deliveryAndPaymentFragment))
        ShadowDialog.getLatestDialog().dismiss()

        a.v<View>(R.id.mcvPaymentMethod).performClick()
        a.v<RecyclerView>(R.id.rvPayingMethods).tapRow(0, R.id.mcvPayingMethod)
        until { db.ordersDao().getActive().payment?.id == 1 && a.v<View>(R.id.btnPay).isEnabled }
        a.v<View>(R.id.btnPay).performClick()
        until(30_000) { ShadowToast.getTextOfLatestToast()?.startsWith("The photos for \"Photo frame\" are not all uploaded yet") == true }
        assertTrue(a.at(R.id.deliveryAndPaymentFragment))
    }
}

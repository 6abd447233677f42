package net.fenverel.fenverel.views.home

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestDriver
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.appupdate.zza as AppUpdateComponent
import com.google.android.play.core.install.model.AppUpdateType
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.TestBackend
import net.fenverel.fenverel.data.local.AppDatabase
import androidx.room.Room
import net.fenverel.fenverel.services.UploadPhotosService
import net.fenverel.fenverel.views.MainActivity
import net.fenverel.fenverel.views.dialogs.OkDialog
import net.fenverel.fenverel.views.dialogs.SurveyBottomSheetDialog
import net.fenverel.fenverel.workers.braintree.GetBraintreeClientTokenWorker
import net.fenverel.fenverel.workers.instagram.GetInstagramPhotosWorker
import net.fenverel.fenverel.workers.instagram.RefreshLongLivedInstagramTokenWorker
import zendesk.android.Zendesk
import net.fenverel.fenverel.views.login_register.LoginRegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** Logs in through the app's own login screen and opens the MainActivity it starts. */
internal fun loginToMain(
    email: String = "demo@fenverel.test",
    password: String = "demo1234"
): ActivityController<MainActivity> {
    TestBackend.server
    TestBackend.startProviders()
    val login = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup()
    val a = login.get()
    a.findViewById<View>(R.id.mcvSkip).performClick()
    ShadowLooper.idleMainLooper()
    a.findViewById<TextView>(R.id.etEmail).text = email
    a.findViewById<TextView>(R.id.etPassword).text = password
    a.findViewById<View>(R.id.btnLogin).performClick()
    return Robolectric.buildActivity(MainActivity::class.java, awaitStartOf(MainActivity::class.java)).setup()
}

/** Runs the app until it starts [activity] and returns the intent it started it with. */
internal fun awaitStartOf(activity: Class<*>): Intent {
    val app = shadowOf(ApplicationProvider.getApplicationContext<App>())
    var found: Intent? = null
    TestBackend.waitFor {
        while (found == null) {
            val next = app.nextStartedActivity ?: break
            if (next.component?.className == activity.name) found = next
        }
        found != null
    }
    return found!!
}

internal fun MainActivity.nav(): NavController =
    (supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment).navController

/** From home, taps the products named in [path] in turn (a product group, then its product): the product's details. */
internal fun MainActivity.openProduct(vararg path: String) = path.forEach { name ->
    val products = { findViewById<RecyclerView>(R.id.rvProducts) }
    TestBackend.waitFor { name in products().rowTexts(R.id.tvName) }
    products().tapRow(products().rowTexts(R.id.tvName).indexOf(name), R.id.mcvProductCard)
}

/** Lays out the list and taps [childId] (or the row itself) in row [position]. */
internal fun RecyclerView.tapRow(position: Int, childId: Int = View.NO_ID) {
    ShadowLooper.idleMainLooper()
    layOut()
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (childId == View.NO_ID) row else row.findViewById(childId)).performClick()
    ShadowLooper.idleMainLooper()
}

/** Lays the list out large enough to hold all of its rows. */
internal fun RecyclerView.layOut() {
    val spec = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)
    measure(spec, spec)
    layout(0, 0, 8000, 8000)
}

internal fun RecyclerView.rowTexts(textId: Int): List<String> {
    layOut()
    return (0 until (adapter?.itemCount ?: 0)).mapNotNull {
        findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(textId)?.text?.toString()
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private var main: ActivityController<MainActivity>? = null

    @After
    fun close() {
        main?.close()
    }

    private fun home(): MainActivity = loginToMain().also { main = it }.get()

    /** Job 22: the home screen shows the greeting, categories and products from app/data. */
    @Test
    fun homeShowsGreetingCategoriesAndProductsFromAppData() {
        val a = home()
        assertEquals(R.id.homeFragment, a.nav().currentDestination?.id)
        assertTrue(a.findViewById<TextView>(R.id.tvHello).text.contains("Ana"))
        val categories = a.findViewById<RecyclerView>(R.id.rvCategories)
        assertEquals(listOf("Photo books", "Prints & frames", "Wall decor"), categories.rowTexts(R.id.tvName))
        val products = a.findViewById<RecyclerView>(R.id.rvProducts)
        assertTrue(products.rowTexts(R.id.tvName).containsAll(listOf("Photo book 20x20", "Photo prints")))
    }

    /** Job 23: a category lists its products from the server; a product group lists its children. */
    @Test
    fun categoryAndProductGroupOpenTheirProductLists() {
        val a = home()
        a.findViewById<RecyclerView>(R.id.rvCategories).tapRow(0, R.id.mcvCategory)
        assertEquals(R.id.productsFragment, a.nav().currentDestination?.id)
        assertEquals("Photo books", a.findViewById<TextView>(R.id.tvHeader).text.toString())
        TestBackend.waitFor { a.findViewById<View>(R.id.rlLoading).visibility == View.GONE }
        assertEquals(listOf("Photo book 20x20", "Yolo book XL", "Story book with your child"),
            a.findViewById<RecyclerView>(R.id.rvProducts).rowTexts(R.id.tvName))

        a.findViewById<View>(R.id.btnBack).performClick()
        ShadowLooper.idleMainLooper()
        val products = a.findViewById<RecyclerView>(R.id.rvProducts)
        val group = products.rowTexts(R.id.tvName).indexOf("Photo prints")
        products.tapRow(group, R.id.mcvProductCard)
        assertEquals(R.id.productsFragment, a.nav().currentDestination?.id)
        assertEquals("Photo prints", a.findViewById<TextView>(R.id.tvHeader).text.toString())
        assertEquals(listOf("Prints 10x15", "Prints 13x18"),
            a.findViewById<RecyclerView>(R.id.rvProducts).rowTexts(R.id.tvName))
    }

    /** Job 24 and 14: product details, Order goes to cover choice; the bottom bar only on the three tabs. */
    @Test
    fun productDetailsOrderAndBottomBar() {
        val a = home()
        val bar = a.findViewById<ViewGroup>(R.id.bottomBar)
        assertEquals(View.VISIBLE, bar.visibility)
        a.openProduct("Photo book 20x20")
        assertEquals(R.id.productDetailsFragment, a.nav().currentDestination?.id)
        assertEquals(View.GONE, bar.visibility)
        assertEquals("Photo book 20x20", a.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Bestseller", a.findViewById<TextView>(R.id.tvSale).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tvNumberOfPhotos).text.contains("20 - 60"))

        a.findViewById<View>(R.id.btnOrder).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.chooseCoverCategoryFragment, a.nav().currentDestination?.id)

        a.nav().popBackStack(R.id.homeFragment, false)
        ShadowLooper.idleMainLooper()
        bar.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.cartFragment, a.nav().currentDestination?.id)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.myProfileFragment, a.nav().currentDestination?.id)
        bar.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeFragment, a.nav().currentDestination?.id)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.vShadow).visibility)
    }

    /** Job 25: Order on a photo book, pick a cover category, then a cover; Next stores it and opens photo choice. */
    @Test
    fun chooseCoverStoresTheCoverOnTheOrderItem() {
        val a = home()
        a.openProduct("Photo book 20x20")
        a.findViewById<View>(R.id.btnOrder).performClick()
        ShadowLooper.idleMainLooper()
        TestBackend.waitFor { a.findViewById<View>(R.id.rlLoading).visibility == View.GONE }
        val categories = a.findViewById<RecyclerView>(R.id.rvCoverCategories)
        assertEquals(2, categories.adapter!!.itemCount) // "Classic" and "Kids", the type-0 categories
        categories.tapRow(0, R.id.mcvCoverCard)
        assertEquals(R.id.chooseCoverFragment, a.nav().currentDestination?.id)
        TestBackend.waitFor { a.findViewById<View>(R.id.rlLoading).visibility == View.GONE }
        val covers = a.findViewById<RecyclerView>(R.id.rvCovers)
        assertEquals(2, covers.adapter!!.itemCount)
        assertEquals(View.GONE, a.findViewById<View>(R.id.fabNext).visibility)
        covers.tapRow(1, R.id.mcvCoverCard)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fabNext).visibility)
        a.findViewById<View>(R.id.fabNext).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.choosePhotosFragment, a.nav().currentDestination?.id)
        assertEquals(2, db().orderItemsDao().getActive()!!.coverId)
    }

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val sp get() = app.getSharedPreferences("preferences_name", Context.MODE_PRIVATE)

    private fun TestDriver.runWhenOnline(work: List<WorkInfo>) {
        assertTrue(work.isNotEmpty() && work.all { it.state == WorkInfo.State.ENQUEUED })
        work.forEach { setAllConstraintsMet(it.id) }
    }

    /** Job 19: the main screen fetches the Braintree client token in the background and keeps it. */
    @Test
    fun braintreeClientTokenIsFetchedInTheBackground() {
        val driver = TestBackend.testWorkManager()
        home()
        assertNull(sp.getString("braintree_client_token_key", null))
        driver.runWhenOnline(WorkManager.getInstance(app).getWorkInfosForUniqueWork("GET_BRAINTREE_CLIENT_TOKEN").get())
        TestBackend.waitFor { sp.getString("braintree_client_token_key", null) != null }
        val token = String(Base64.getDecoder().decode(sp.getString("braintree_client_token_key", null)))
        assertTrue(token, token.contains("\"merchantId\":\"stand-in\""))
    }

    /** Job 20: with an Instagram token kept, the main screen refreshes it in the background. */
    @Test
    fun instagramTokenIsRefreshedInTheBackground() {
        val driver = TestBackend.testWorkManager()
        loginToMain().close()
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("REFRESH_LONG_LIVED_TOKEN").get().isEmpty())
        // a long-lived token as connecting Instagram (job 58) keeps it
        val root = TestBackend.server.rootUrl().trimEnd('/')
        val longLived = URL("$root/instagram/graph/access_token?grant_type=ig_exchange_token&client_secret=s&access_token=IGQV-seed-ana")
            .readText().substringAfter("\"access_token\":\"").substringBefore('"')
        sp.edit().putString("instagram_auth_token", longLived).commit()

        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        driver.runWhenOnline(WorkManager.getInstance(app).getWorkInfosByTag("REFRESH_LONG_LIVED_TOKEN").get())
        TestBackend.waitFor { sp.getString("instagram_auth_token", null) != longLived }
        assertTrue(sp.getString("instagram_auth_token", null)!!.startsWith("IGLL"))
    }

    /** One run of [worker], built by the app's own worker factory, as WorkManager's [attempt]th. */
    private fun run(worker: Class<out ListenableWorker>, attempt: Int, input: Data = Data.EMPTY) =
        TestListenableWorkerBuilder.from(app, worker).setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setRunAttemptCount(attempt).setInputData(input).build().startWork().get()

    /** Jobs 19 and 20, their workers: an error answer is retried, and the last attempt fails with its reason. */
    @Test
    fun tokenWorkersRetryErrorsThenFail() {
        TestBackend.server
        // not signed in: the server refuses the Braintree token; five retries, then its message
        assertEquals(ListenableWorker.Result.retry(), run(GetBraintreeClientTokenWorker::class.java, 4))
        assertEquals(ListenableWorker.Result.failure(workDataOf("result" to "Unauthenticated. Please sign in.")),
            run(GetBraintreeClientTokenWorker::class.java, 5))
        // a short-lived Instagram token cannot be refreshed: three retries, then the server's message
        val shortLived = workDataOf("accessToken" to "\"IGQV-seed-ana\"")
        assertEquals(ListenableWorker.Result.retry(), run(RefreshLongLivedInstagramTokenWorker::class.java, 2, shortLived))
        assertEquals(ListenableWorker.Result.failure(workDataOf("result" to "Only long-lived tokens can be refreshed.")),
            run(RefreshLongLivedInstagramTokenWorker::class.java, 3, shortLived))
        assertNull(sp.getString("instagram_auth_token", null))
    }

    /** The Instagram photos worker: a page's videos and carousel albums are not stored, only its images. */
    @Test
    fun instagramPhotosWorkerStoresOnlyImages() {
        TestBackend.server
        run(GetInstagramPhotosWorker::class.java, 0, workDataOf("nextId" to "\"\"", "accessToken" to "\"IGQV-seed-ana\""))
        val stored = db().instagramPhotosResponsesDao().getInstagramPhotos().single().data!!
        assertEquals(List(8) { "IMAGE" }, stored.map { it.media_type })
    }

    private fun survey(a: MainActivity): SurveyBottomSheetDialog? =
        a.supportFragmentManager.fragments.filterIsInstance<SurveyBottomSheetDialog>().firstOrNull()

    /** Job 18: the survey from surveys/check; OK needs every question answered, then shows the server's thanks. */
    @Test
    fun surveyAnsweredShowsTheBonusThanks() {
        val a = loginToMain("marko@fenverel.test", "marko1234").also { main = it }.get()
        TestBackend.waitFor { survey(a)?.view != null }
        val sheet = survey(a)!!.requireView()
        assertEquals("Tell us about your photos", sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        val questions = sheet.findViewById<RecyclerView>(R.id.rvSurveyBonus)
        assertEquals(2, questions.adapter!!.itemCount)
        val ok = sheet.findViewById<View>(R.id.btnOk)
        assertFalse(ok.isEnabled)
        fun answer(question: Int, choice: Int) {
            questions.layOut()
            questions.findViewHolderForAdapterPosition(question)!!.itemView.findViewById<RecyclerView>(R.id.rvAnswer).tapRow(choice)
        }
        answer(0, 1)
        assertFalse(ok.isEnabled)
        answer(1, 0)
        assertTrue(ok.isEnabled)
        ok.performClick()
        TestBackend.waitFor {
            a.supportFragmentManager.fragments.filterIsInstance<OkDialog>().firstOrNull()?.dialog
                ?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Thank you!"
        }
        assertNull(survey(a))
        val thanks = a.supportFragmentManager.fragments.filterIsInstance<OkDialog>().single().dialog!!
        assertTrue(thanks.findViewById<TextView>(R.id.tvSubtitle).text.contains("150"))
    }

    /** Job 18, closing: the survey is closed on the server and not offered again. */
    @Test
    fun closedSurveyIsNotOfferedAgain() {
        val a = home()
        TestBackend.waitFor { survey(a)?.view != null }
        survey(a)!!.requireView().findViewById<View>(R.id.btnCloseDialog).performClick()
        TestBackend.waitFor { survey(a) == null }
        TestBackend.waitFor {
            val check = URL(TestBackend.server.baseUrl() + "surveys/check").openConnection() as HttpURLConnection
            check.setRequestProperty("Authorization", "Bearer " + sp.getString("jwt", ""))
            check.responseCode == 404
        }
        main!!.close()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        assertEquals(R.id.homeFragment, again.nav().currentDestination?.id)
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertNull(survey(again))
    }

    /** Job 17: with Zendesk on in app/data's info, the chat button opens messaging with the user's country and id. */
    @Test
    fun chatButtonOpensSupportMessaging() {
        val a = home()
        assertEquals(View.GONE, a.findViewById<View>(R.id.fabChat).visibility)
        db().infosDao().let { infos -> infos.insertInfos(listOf(infos.getInfo()!!.apply { zendeskEnabled = true })) }
        val bar = a.findViewById<ViewGroup>(R.id.bottomBar)
        bar.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        bar.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val chat = a.findViewById<FloatingActionButton>(R.id.fabChat)
        assertEquals(View.VISIBLE, chat.visibility)
        chat.performClick()
        assertEquals(mapOf("country" to "rs", "id" to 1), Zendesk.instance.messaging.conversationFields)
        assertEquals(listOf("rs", "1"), Zendesk.instance.messaging.conversationTags)
    }

    /**
     * Job 21: prints chosen from the gallery and placed, their upload stopped midway (photo states 3, 1, 2, 1, 3…).
     * The next start reopens the upload screen, and the restarted upload sends the photos left in progress along the
     * service's status routing (from their phone uri, which fails). Tried again in the item's album (the cart's row,
     * then Next), the failed ones go up as phone photos, and the cart's Next goes on to delivery and payment.
     */
    @Test
    fun unfinishedUploadIsResumedOnTheNextStart() {
        TestBackend.mainProcessOnline()
        galleryPhotos(10)
        loginToMain().use { first ->
            val a = first.get()
            a.openProduct("Photo prints", "Prints 10x15")
            a.findViewById<View>(R.id.btnOrder).performClick()
            ShadowLooper.idleMainLooper()
            a.tapGalleryPhotos(0 until 10)
            a.findViewById<View>(R.id.fabNext).performClick()
            a.uploadFromTheCart(runService = false)
        }
        // photos ready but none in progress: the app stays home
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
            assertEquals(R.id.homeFragment, it.get().nav().currentDestination?.id)
        }
        // the upload stopped midway
        val dao = db().photosDao() // one database handle for the polls below
        val photos = dao.getPhotos().sortedBy { it.position }
        listOf(3, 1, 2, 1, 3, 3, 3, 3, 3, 3).forEachIndexed { i, status -> dao.update(photos[i].apply { this.status = status }) }
        val statuses = { dao.getPhotos().sortedBy { it.position }.map { it.status } }

        shadowOf(app).clearStartedServices()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        until { a.nav().currentDestination?.id == R.id.uploadPhotosFragment && shadowOf(app).peekNextStartedService() != null }
        val upload = shadowOf(app).nextStartedService
        assertEquals(db().ordersDao().getActive().id, upload.getIntExtra("orderId", 0))
        Robolectric.buildService(UploadPhotosService::class.java, upload).create().startCommand(0, 1)
        until(60_000) { statuses() == listOf(3, 4, 3, 4, 3, 3, 3, 3, 3, 3) }
        until { a.findViewById<TextView?>(R.id.tvTitle)?.text?.toString() == app.getString(R.string.upload_photos_title_3) }
        until { a.nav().currentDestination?.id == R.id.homeFragment } // 5 s later

        a.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
        until { a.findViewById<RecyclerView?>(R.id.rvOrderItems)?.adapter?.itemCount == 1 }
        a.findViewById<RecyclerView>(R.id.rvOrderItems).tapRow(0, R.id.mcvOrderItem)
        a.findViewById<View>(R.id.fabNext).performClick()
        val album = a.findViewById<RecyclerView>(R.id.rvAlbumPhotos)
        for (failed in listOf(1, 3)) {
            (album.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(failed, 0)
            until { album.layOut(); album.findViewHolderForAdapterPosition(failed)?.itemView?.findViewById<View>(R.id.clTryAgain)?.isShown == true }
            album.tapRow(failed, R.id.clTryAgain)
        }
        until(60_000) { statuses().all { it == 3 } }
        a.findViewById<View>(R.id.fabNext).performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick() // "I did"
        a.nextFromTheCart()
        until { a.nav().currentDestination?.id == R.id.deliveryAndPaymentFragment }
    }

    /**
     * Job 15: the update check finds no update here (no Play Store), so no update flow starts and
     * home stays; an offer that allows only an immediate update starts that flow.
     */
    @Test
    fun updateFlowStartsOnlyForAnOfferedUpdate() {
        val a = home()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertNull(shadowOf(a).lastIntentSenderRequest)
        assertEquals(R.id.homeFragment, a.nav().currentDestination?.id)

        // Play's fake manager, handed in where AppUpdateManagerFactory keeps the component it makes managers with.
        val play = FakeAppUpdateManager(a).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        val factoryComponent = Class.forName("com.google.android.play.core.appupdate.zzb")
            .getDeclaredField("zza").apply { isAccessible = true }
        factoryComponent.set(null, AppUpdateComponent { play })
        try {
            main = Robolectric.buildActivity(MainActivity::class.java).setup()
            TestBackend.waitFor { play.isImmediateFlowVisible }
        } finally {
            factoryComponent.set(null, null)
        }
    }
}

/** Runs the main looper with its clock moving (debounce, delays) until [done] holds. */
internal fun until(timeoutMs: Long = 20_000, done: () -> Boolean) =
    TestBackend.waitFor(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

internal fun enoughFreeSpace() =
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)

/** Home, the Cart tab, and its Next once the order is priced. */
internal fun MainActivity.nextFromTheCart() {
    nav().popBackStack(R.id.homeFragment, false)
    ShadowLooper.idleMainLooper()
    findViewById<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
    until { findViewById<TextView?>(R.id.tvTotal)?.text?.isNotEmpty() == true && findViewById<View>(R.id.btnNext).isEnabled }
    findViewById<View>(R.id.btnNext).performClick()
}

/**
 * Home, the Cart tab, Next: the upload screen, and the upload service started on the intent the app sent; every later
 * command the app sends it (its stop too) is handed to the running service on the main looper, as a device does.
 */
internal fun MainActivity.uploadFromTheCart(runService: Boolean = true) {
    val app = ApplicationProvider.getApplicationContext<App>()
    enoughFreeSpace()
    shadowOf(app).clearStartedServices()
    nextFromTheCart()
    until { nav().currentDestination?.id == R.id.uploadPhotosFragment && shadowOf(app).peekNextStartedService() != null }
    val upload = shadowOf(app).nextStartedService
    if (!runService) return
    val service = Robolectric.buildService(UploadPhotosService::class.java, upload).create().startCommand(0, 1)
    var startId = 1
    val handler = Handler(Looper.getMainLooper())
    handler.post(object : Runnable {
        override fun run() {
            generateSequence { shadowOf(app).nextStartedService }
                .filter { it.component?.className == UploadPhotosService::class.java.name }
                .forEach { service.withIntent(it).startCommand(0, ++startId) }
            handler.postDelayed(this, 50)
        }
    })
}

internal fun db(): AppDatabase = Room.databaseBuilder(
    ApplicationProvider.getApplicationContext<App>(), AppDatabase::class.java, "fenverel.db"
).allowMainThreadQueries().build()

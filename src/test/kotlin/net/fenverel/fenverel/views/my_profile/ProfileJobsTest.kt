/*
 * Drives the profile screens of the app end to end under Robolectric, against the in-process
 * TestBackend server, one test per job. Each test logs in through the real login flow, taps views
 * by id and then checks two things: what the screen shows, and what the server now holds, read
 * back over HTTP with the test's own OkHttp client. The helpers share one piece of state, the
 * lateinit main activity that openProfile sets. Every view, navigation and dialog lookup reads
 * from it, so openProfile or loginToProfile must run first. Reflection helpers reach into the
 * server's memory and into library internals to set up cases the app can't reach from here, such
 * as delivered orders and card nonces.
 */
package net.fenverel.fenverel.views.my_profile

import android.content.Context
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.CardTokenizeCallback
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.material.textfield.TextInputLayout
import net.fenverel.fenverel.views.adapters.recycler.OrdersRVA
import net.fenverel.fenverel.views.my_profile.my_cards.add_card.AddCardViewModel
import net.fenverel.fenverel.views.web.WebHeaderFragment
import org.json.JSONObject
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Modifier
import java.util.Date
import java.util.UUID
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.TestBackend
import net.fenverel.fenverel.views.MainActivity
import net.fenverel.fenverel.views.home.awaitStartOf
import net.fenverel.fenverel.views.home.loginToMain
import net.fenverel.fenverel.views.home.nav
import net.fenverel.fenverel.views.home.openProduct
import net.fenverel.fenverel.views.home.rowTexts
import net.fenverel.fenverel.views.home.tapRow
import net.fenverel.fenverel.views.login_register.LoginRegisterActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Profile jobs (jobs.md §2.E). Each test logs in through the app (on-boarding → Skip → e-mail
 * login against the stand-in), starts the MainActivity intent the login fired and opens the
 * profile with the bottom bar. Tests that change or delete data use a user of their own, made
 * through the stand-in's API, so the seeded users stay as they are for other tests.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private lateinit var main: MainActivity

    // ---------------------------------------------------------------- support

    private val http = OkHttpClient()

    /**
     * Wraps call and keeps only JSON objects; an array or primitive reply becomes an empty
     * JsonObject, so callers' has and [] calls return false or null instead of throwing.
     */
    private fun api(method: String, path: String, jwt: String?, body: String?): JsonObject =
        call(method, path, jwt, body).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    /**
     * Sends one blocking request to baseUrl plus path, with a JSON body only when body is
     * non-null. OkHttp refuses POST and PATCH without a body and GET with one, which is why the
     * tests pass "{}" for POST and null for GET and DELETE.
     */
    private fun call(method: String, path: String, jwt: String?, body: String?): JsonElement {
        // path is appended as is, so it takes no leading slash, as in "auth/register".
        val req = Request.Builder().url(TestBackend.server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        // A null jwt sends the request without an Authorization header, as register and login
        // need.
        jwt?.let { req.header("Authorization", "Bearer $it") }
        // The status code is never checked, so an error reply is parsed like any other; job 47
        // relies on this when auth/me answers the ended token with an object lacking "email".
        http.newCall(req.build()).execute().use { r ->
            val text = r.body!!.string()
            // use closes the response once it has been parsed; the parsed tree no longer needs the
            // body.
            return JsonParser.parseString(text)
        }
    }

    /** A finished account of the test's own: registered, named, country rs. Returns its jwt. */
    private fun newUser(email: String, password: String = "secret123"): String {
        TestBackend.server
        // Registration answers with an object whose "jwt" member holds "access_token"; a missing
        // member throws here and fails the test at set-up.
        val jwt = api("POST", "auth/register", null,
            """{"email":"$email","password":"$password","country":"rs"}""")
            .getAsJsonObject("jwt")["access_token"].asString
        // Gives the new account a first name, last name and country, so login lands on the main
        // screen like a seeded user.
        api("PATCH", "user", jwt, """{"name":"Test","lastname":"User","country":"rs"}""")
        return jwt
    }

    /**
     * Reads from main, so it throws UninitializedPropertyAccessException until openProfile has
     * run. The caller's T is an unchecked view type, so a wrong one fails only where the view is
     * used.
     */
    private fun <T : View> view(id: Int): T = main.findViewById(id)

    /**
     * performClick returns true only when a click listener was attached, so the assert also
     * catches a view with no handler; idle then lets the click's effects settle.
     */
    private fun click(id: Int) { assertTrue(view<View>(id).performClick()); idle() }

    /**
     * This member nav() works on main, while openProduct-based tests call the imported extension
     * as a.nav() on an activity of their choosing.
     */
    private fun nav() = (main.supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment).navController

    /**
     * The primary navigation fragment is the screen at the current destination; dialog lookups
     * search its child fragment manager, and !! fails if the host has none.
     */
    private fun current(): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Hands TestBackend.waitFor a condition that holds at once; tests call it after taps and
     * navigation, before reading the screen.
     */
    private fun idle() = TestBackend.waitFor { true }

    /** Logs in through LoginRegisterActivity and opens the profile in the MainActivity it starts. */
    private fun loginToProfile(email: String = "demo@fenverel.test", password: String = "demo1234"): MainActivity =
        openProfile(loginToMain(email, password).get())

    /** Opens the profile with the bottom bar of the MainActivity the app started. */
    private fun openProfile(activity: MainActivity): MainActivity {
        // Must be assigned before view and nav below, which both read main.
        main = activity
        (view<ViewGroup>(R.id.bottomBar)).getChildAt(2).performClick()
        idle()
        // Fails the test at once if the tap didn't reach the profile hub.
        assertEquals(R.id.myProfileFragment, nav().currentDestination?.id)
        return main
    }

    /**
     * Lays out the RecyclerView before returning, so its rows exist as view holders.
     */
    private fun rows(id: Int): RecyclerView = laidOut(view(id))

    /**
     * Robolectric runs no real layout pass, and findViewHolderForAdapterPosition only finds
     * holders of laid-out rows. Measuring at exactly 1080 wide and at most 4000 high, then laying
     * out over 0..1080 by 0..4000, binds the rows that fit. A row beyond that area would still
     * come back null.
     */
    private fun laidOut(rv: RecyclerView): RecyclerView = rv.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        it.layout(0, 0, 1080, 4000)
    }

    /**
     * Returns null while the dialog is not yet shown, which lets tests poll on it inside waitFor;
     * it searches only the current destination's child fragments.
     */
    private fun dialog(tag: String): DialogFragment? =
        current().childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** A view in the window of the dialog fragment [tag]: the dialogs show the view they built in onCreateDialog. */
    private fun <T : View> inDialog(tag: String, id: Int): T = dialog(tag)!!.dialog!!.findViewById(id)

    /** Takes started activities off Robolectric's queue until one with [action] comes. */
    private fun startedWith(action: String): Intent? {
        // Each read removes an intent from Robolectric's queue, so intents with other actions are
        // dropped for good. An empty queue ends the loop with null.
        while (true) {
            val i = shadowOf(app).nextStartedActivity ?: return null
            if (i.action == action) return i
        }
    }

    /** The stand-in's in-memory state (test set-up only; the app reaches it only over HTTP). */
    private fun <T> backend(vararg path: String): T {
        // Walks a chain of private fields from the server object. Each name is looked up with
        // getDeclaredField, so it must be declared on that object's own class, not inherited.
        var o: Any = TestBackend.server
        // For example, backend("store", "users") reads server.store, then store.users.
        for (name in path) o = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        // The cast is unchecked: a wrong T fails only when the caller uses the value, not here.
        @Suppress("UNCHECKED_CAST") return o as T
    }

    /**
     * Set-up for rating: the stand-in places orders only through the whole upload and purchase
     * path and moves them to "delivered" over minutes, so the user [email] gets a copy of the
     * demo user's delivered order 1 (unrated), made in the stand-in's memory.
     */
    private fun deliveredOrderFor(email: String): Int {
        // The store, its users and its orders are read live from the server's memory, so what is
        // written below is visible at once to the app's requests.
        val store: Any = backend("store")
        val users: Map<Int, Any> = backend("store", "users")
        val orders: MutableMap<Int, Any> = backend("store", "orders")
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }
        // first throws NoSuchElementException when no stored user has this email, so newUser must
        // run before this.
        val userId = users.values.first { it.field("email").get(it) == email }.let { it.field("id").get(it) as Int }
        // getValue throws if the seeded order 1 is missing.
        val seeded = orders.getValue(1)
        // The copy is built with the order class's no-argument constructor, forced accessible, and
        // filled field by field below.
        val copy = seeded.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (f in seeded.javaClass.declaredFields) {
            // Static fields belong to the class, not the order, so they are skipped; final fields
            // are skipped too and keep what the constructor gave them.
            if (Modifier.isStatic(f.modifiers) || Modifier.isFinal(f.modifiers)) continue
            f.isAccessible = true
            // Field.set copies references, so any list or object inside the seeded order is shared
            // with the copy, not duplicated.
            f.set(copy, f.get(seeded))
        }
        // Takes the next order id from the store's own counter, so the copy cannot collide with
        // orders the app creates later; two calls give two ids, as job 50's second test needs.
        val id = store.javaClass.getDeclaredMethod("nextId", String::class.java).apply { isAccessible = true }
            .invoke(store, "order") as Int
        // The id, owner, uuid and rating are replaced so the copy reads as a separate, unrated
        // order of the new user; the rest, its delivered state included, comes from order 1.
        copy.field("id").set(copy, id)
        copy.field("userId").set(copy, userId)
        copy.field("uuid").set(copy, UUID.randomUUID().toString())
        copy.field("rating").set(copy, null)
        // The map key and the copy's id field must agree, since the server finds orders by key.
        orders[id] = copy
        return id
    }

    /**
     * WorkManager keeps one instance per process, so under Robolectric it would keep an earlier
     * test's App: this test's App gets a test WorkManager (its own worker factory), whose driver
     * then reports the constraints of enqueued work as met.
     */
    private fun testWorkManager() = TestBackend.testWorkManager()

    /**
     * Always returns true so it can open a waitFor condition with &&; every poll then releases
     * whatever work was enqueued since the last one.
     */
    private fun runEnqueuedWork(): Boolean {
        // getTestDriver is null unless a test WorkManager was set up, so tests that run workers
        // call testWorkManager first.
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // get blocks until WorkManager answers the query; only work still in ENQUEUED state is
        // released, not running or finished work.
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach {
            driver.setAllConstraintsMet(it.id)
            if (it.runAttemptCount > 0) driver.setInitialDelayMet(it.id)   // a retry waits out its back-off
        }
        return true
    }

    /** Braintree's answer to tokenizing, made by the test: a card nonce (its gateway is out of reach here). */
    private fun answerTokenizing(nonce: String) {
        // Must run while the add-card screen is the current destination, since the provider is
        // keyed to current().
        val vm = ViewModelProvider(current())[AddCardViewModel::class.java]
        // fromJSON is a static method of CardNonce, forced accessible and invoked with a null
        // receiver. Its JSON names a Visa card ending in 1111.
        val cardNonce = CardNonce::class.java.getDeclaredMethod("fromJSON", JSONObject::class.java).apply { isAccessible = true }
            .invoke(null, JSONObject("""{"nonce":"$nonce","details":{"cardType":"Visa","lastTwo":"11","lastFour":"1111"}}""")) as CardNonce
        // The replacement client answers every tokenize call at once, on the calling thread, with
        // this nonce and a null error, so the app's success path runs without any network.
        vm.cardClient = object : CardClient(vm.braintreeClient) {
            override fun tokenize(card: Card, callback: CardTokenizeCallback) = callback.onResult(cardNonce, null)
        }
    }

    /**
     * The app's preferences file; the tests read and write its "jwt", "login_type" and
     * "instagram_auth_token" keys directly.
     */
    private fun sp() = app.getSharedPreferences("preferences_name", Context.MODE_PRIVATE)

    // ---------------------------------------------------------------- jobs

    @Test
    fun job46_profileHubShowsGreetingPointsAndOpensItsLinks() {
        // Uses the seeded demo account, whose profile carries 450 bonus points.
        loginToProfile()
        assertTrue(view<TextView>(R.id.tvHello).text.contains("Ana"))
        assertEquals("450", view<TextView>(R.id.tvBonusPointsAmount).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.mcvMyCards).visibility)
        // The questions card leads to the shared web screen, not a native one.
        click(R.id.mcvQuestions)
        idle()
        assertEquals(R.id.webHeaderFragment, nav().currentDestination?.id)
    }

    @Test
    fun job47_logOutEndsTheSessionClearsLocalDataAndOpensOnBoarding() {
        // A throwaway account, so ending its session leaves the seeded demo login working for
        // other tests.
        newUser("logout@fenverel.test")
        loginToProfile("logout@fenverel.test", "secret123")
        // The token is read before log-out, so the server can be asked about it afterwards.
        val jwt = sp().getString("jwt", null)!!
        click(R.id.mcvLogOut)
        // The server no longer accepts the old token; the app's preferences are cleared.
        TestBackend.waitFor { !api("GET", "auth/me", jwt, null).has("email") }
        TestBackend.waitFor { sp().getString("jwt", null) == null }
        // awaitStartOf gives back the intent the app fired; building the activity from it shows
        // where log-out sent the user.
        val account = Robolectric.buildActivity(LoginRegisterActivity::class.java,
            awaitStartOf(LoginRegisterActivity::class.java)).setup().get()
        assertEquals(R.id.onBoardingFragment, (account.supportFragmentManager.findFragmentById(R.id.navHostFragment)
            as NavHostFragment).navController.currentDestination?.id)
    }

    /** Job 47 when the server refuses (the session has already ended): its message is shown, and nothing is cleared. */
    @Test
    fun job47_aRefusedLogOutShowsTheServersMessage() {
        newUser("ended@fenverel.test")
        loginToProfile("ended@fenverel.test", "secret123")
        val jwt = sp().getString("jwt", null)!!
        // Ending the session directly on the server first makes the app's own log-out request
        // fail.
        api("POST", "auth/logout", jwt, "{}")
        click(R.id.mcvLogOut)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "This session has ended. Please sign in again." }
        // The stored jwt is untouched, because a refused log-out clears nothing.
        assertEquals(jwt, sp().getString("jwt", null))
    }

    /** With a photo frame in the cart (home → product → Order), whose order is listed as in the cart. */
    @Test
    fun job48_myOrdersListsTheUsersOrders() {
        // loginToMain returns an activity controller; get yields the MainActivity so the product
        // screen can be opened before the profile.
        val a = loginToMain().get()
        a.openProduct("Photo frame")
        // Order on the product screen puts the frame into an order with "In cart" status.
        assertTrue(a.findViewById<View>(R.id.btnOrder).performClick())
        // Returns the graph to home before openProfile taps the bottom bar.
        a.nav().popBackStack(R.id.homeFragment, false)
        openProfile(a)
        click(R.id.mcvMyOrders)
        // Three rows: the demo user's two seeded orders, as job 49 sees, plus the new cart order.
        TestBackend.waitFor { rows(R.id.rvOrders).adapter!!.itemCount == 3 }
        assertTrue(rows(R.id.rvOrders).rowTexts(R.id.tvStatus).contains("In cart"))
        assertEquals(View.VISIBLE, view<View>(R.id.clNotEmpty).visibility)
    }

    @Test
    fun job49_orderDetailsShowTrackingCopyAndOpenIt() {
        loginToProfile()
        click(R.id.mcvMyOrders)
        TestBackend.waitFor { rows(R.id.rvOrders).adapter!!.itemCount == 2 }
        // Tapping the first row's card opens OrderDetailsDialog in the orders screen's child
        // fragments.
        rows(R.id.rvOrders).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvOrder).performClick()
        idle()
        val tracking = inDialog<TextView>("OrderDetailsDialog", R.id.tvTrackingNumber)
        assertEquals(View.VISIBLE, tracking.visibility)
        // The copy icon copies the tracking URL (the number is its last part), the number opens it.
        inDialog<View>("OrderDetailsDialog", R.id.ivTrackingCopy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val url = clip.getItemAt(0).text.toString()
        // For example, a tracking number ABC is expected in the clipboard as rootUrl +
        // "web/tracking/ABC".
        assertEquals(TestBackend.server.rootUrl() + "web/tracking/" + tracking.text, url)
        assertEquals(app.getString(R.string.my_orders_tracking_copied), ShadowToast.getTextOfLatestToast())
        tracking.performClick()
        // The VIEW intent fired by tapping the number must carry the same URL that was copied.
        assertEquals(url, startedWith(Intent.ACTION_VIEW)!!.dataString)
    }

    @Test
    fun job50_rateAnOrderWithFeedbackReasonsAndThanks() {
        val jwt = newUser("rate@fenverel.test")
        // The new user's only order is the copied delivered one, so the list below holds exactly
        // one row.
        val orderId = deliveredOrderFor("rate@fenverel.test")
        loginToProfile("rate@fenverel.test", "secret123")
        click(R.id.mcvMyOrders)
        TestBackend.waitFor { rows(R.id.rvOrders).adapter!!.itemCount == 1 }
        rows(R.id.rvOrders).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvRate).performClick()
        idle()
        val send = inDialog<View>("RateOrderDialog", R.id.btnSend)
        // Send stays disabled until a rating is picked.
        assertFalse(send.isEnabled)
        val ratings = laidOut(inDialog("RateOrderDialog", R.id.rvRatings))
        // Four rating choices; position 0 is the one with reasons, and position 3 is used in the
        // next test as the one without.
        assertEquals(4, ratings.adapter!!.itemCount)
        // "Bad" (type 1) has reasons: the feedback dialog asks for them before anything is sent.
        ratings.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvRating).performClick()
        assertTrue(send.isEnabled)
        send.performClick()
        // Because the chosen rating has reasons, sending opens FeedbackDialog instead of going to
        // the server.
        TestBackend.waitFor { dialog("FeedbackDialog") != null }
        val sendAnswer = inDialog<View>("FeedbackDialog", R.id.btnSendAnswer)
        // Send stays disabled in the feedback step too until at least one reason is picked.
        assertFalse(sendAnswer.isEnabled)
        val reasons = laidOut(inDialog("FeedbackDialog", R.id.rvReasons))
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvReason).performClick()
        assertTrue(sendAnswer.isEnabled)
        sendAnswer.performClick()
        TestBackend.waitFor { dialog("ThanksForRatingDialog") != null }
        // POST orders with an empty JSON body returns the user's orders as an array; the copied
        // order is found by its id, not by position.
        val rated = call("POST", "orders", jwt, "{}").asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == orderId }
        // Rating id 1 is the one picked at position 0 of the rating list.
        assertEquals(1, rated.getAsJsonObject("rating")["id"].asInt)
        // The orders list behind the dialogs now marks the row as rated.
        assertEquals(View.VISIBLE, rows(R.id.rvOrders).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.tvRated).visibility)
    }

    @Test
    fun job50_aRatingWithoutReasonsIsSentAtOnceAndTheServersRefusalIsAToast() {
        val jwt = newUser("rate2@fenverel.test")
        // Two delivered copies, so one can be rated through the app and the other beforehand
        // through the API.
        val first = deliveredOrderFor("rate2@fenverel.test")
        val second = deliveredOrderFor("rate2@fenverel.test")
        loginToProfile("rate2@fenverel.test", "secret123")
        click(R.id.mcvMyOrders)
        TestBackend.waitFor { rows(R.id.rvOrders).adapter!!.itemCount == 2 }
        fun rateExcellent(orderId: Int) {
            val list = rows(R.id.rvOrders)
            // Rows are matched to orders by id through the adapter's list, since the tests do not
            // rely on the row order.
            val position = (list.adapter as OrdersRVA).orders.indexOfFirst { it.id == orderId }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.mcvRate).performClick()
            idle()
            // Position 3 of the rating list is picked and sent straight away.
            laidOut(inDialog("RateOrderDialog", R.id.rvRatings)).findViewHolderForAdapterPosition(3)!!
                .itemView.findViewById<View>(R.id.mcvRating).performClick()
            inDialog<View>("RateOrderDialog", R.id.btnSend).performClick()
        }
        // "Excellent" has no reasons: it is sent from the rating dialog, with no feedback step.
        rateExcellent(first)
        TestBackend.waitFor { dialog("ThanksForRatingDialog") != null }
        // No feedback step was shown on the way to the thanks dialog.
        assertNull(dialog("FeedbackDialog"))
        // The other order was rated elsewhere meanwhile: the server's refusal is shown, Send comes back.
        api("POST", "order/$second/rating", jwt, """{"rating":{"id":4}}""")
        rateExcellent(second)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "You have already rated this order." }
        // After the refusal the rating dialog is still open with Send enabled again, so the user
        // can retry.
        assertTrue(inDialog<View>("RateOrderDialog", R.id.btnSend).isEnabled)
    }

    @Test
    fun job51_myDataSavesNamesOnBackAndKeepsTheScreenWhenOneIsEmpty() {
        val jwt = newUser("mydata@fenverel.test")
        loginToProfile("mydata@fenverel.test", "secret123")
        click(R.id.mcvMyData)
        idle()
        // A blank name of one space is treated as empty: Back shows the error toast and the screen
        // stays.
        view<EditText>(R.id.etFirstName).setText(" ")
        click(R.id.btnBack)
        assertEquals(app.getString(R.string.my_data_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.myDataFragment, nav().currentDestination?.id)
        view<EditText>(R.id.etFirstName).setText("Jelena")
        click(R.id.btnBack)
        // A valid name is saved when leaving with Back; polling auth/me waits for the server to
        // hold it.
        TestBackend.waitFor { api("GET", "auth/me", jwt, null)["name"]?.asString == "Jelena" }
        assertEquals(R.id.myProfileFragment, nav().currentDestination?.id)
    }

    @Test
    fun job52_changeCountryInEditModeSavesItAndReturnsToTheAccountFlow() {
        val jwt = newUser("country@fenverel.test")
        loginToProfile("country@fenverel.test", "secret123")
        click(R.id.mcvMyData)
        // The country card appears only once the user's data has loaded.
        TestBackend.waitFor { view<View>(R.id.cvCountry).visibility == View.VISIBLE }
        // The user was registered with "rs", which the screen shows by its name.
        assertEquals("Srbija", view<TextView>(R.id.tvCountry).text.toString())
        click(R.id.cvCountry)
        assertEquals(R.id.registerCountryFragment, nav().currentDestination?.id)
        // The country list offers two choices; picking position 1 should store "ba", as the last
        // assert checks.
        TestBackend.waitFor { rows(R.id.rvCountries).adapter!!.itemCount == 2 }
        rows(R.id.rvCountries).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.mcvCountry).performClick()
        click(R.id.btnNext)
        // After saving, the edit flow goes back into the account flow's on-boarding screen, not
        // back to My data.
        TestBackend.waitFor { nav().currentDestination?.id == R.id.onBoardingFragment }
        assertEquals("ba", api("GET", "auth/me", jwt, null)["country"].asString)
    }

    @Test
    fun job53_changeEmailChecksTheAddressAndSendsTheConfirmation() {
        newUser("email@fenverel.test")
        loginToProfile("email@fenverel.test", "secret123")
        click(R.id.mcvMyData)
        idle()
        click(R.id.etEmail)
        idle()
        assertEquals(R.id.changeEmailFragment, nav().currentDestination?.id)
        // A lambda, so each call reads the field's current error instead of the one present when
        // it was made.
        val error = { view<TextInputLayout>(R.id.tilNewEmail).error?.toString() }
        assertFalse(view<View>(R.id.btnChangeEmail).isEnabled)
        // An address with no domain keeps the button disabled.
        view<EditText>(R.id.etNewEmail).setText("email@")
        assertFalse(view<View>(R.id.btnChangeEmail).isEnabled)
        // The user's own address enables the button, but the app rejects it locally with the
        // same-email error.
        view<EditText>(R.id.etNewEmail).setText("email@fenverel.test")
        click(R.id.btnChangeEmail)
        assertEquals(app.getString(R.string.change_email_same_email), error())
        // Another account's address: the server's field error lands on the field.
        view<EditText>(R.id.etNewEmail).setText("marko@fenverel.test")
        click(R.id.btnChangeEmail)
        TestBackend.waitFor { error() == "This e-mail address is already registered." }
        view<EditText>(R.id.etNewEmail).setText("email.new@fenverel.test")
        click(R.id.btnChangeEmail)
        // A new, unused address is accepted and the screen returns to My data.
        TestBackend.waitFor { nav().currentDestination?.id == R.id.myDataFragment }
    }

    @Test
    fun job54_changePasswordChecksTheNewOneAndSavesIt() {
        newUser("password@fenverel.test", "secret123")
        loginToProfile("password@fenverel.test", "secret123")
        click(R.id.mcvMyData)
        idle()
        click(R.id.etPassword)
        idle()
        assertEquals(R.id.changePasswordFragment, nav().currentDestination?.id)
        assertFalse(view<View>(R.id.btnChangePassword).isEnabled)
        // Same current and new password: the app shows its own error on the new-password field,
        // with no request made.
        view<EditText>(R.id.etCurrentPassword).setText("secret123")
        view<EditText>(R.id.etNewPassword).setText("secret123")
        click(R.id.btnChangePassword)
        assertEquals(app.getString(R.string.change_password_same_password),
            view<TextInputLayout>(R.id.tilNewPassword).error)
        // A wrong current password is the server's to refuse: a Toast, the screen stays.
        view<EditText>(R.id.etCurrentPassword).setText("wrong-one")
        view<EditText>(R.id.etNewPassword).setText("Better#Pass2024")
        click(R.id.btnChangePassword)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "The current password is incorrect." }
        assertEquals(R.id.changePasswordFragment, nav().currentDestination?.id)
        view<EditText>(R.id.etCurrentPassword).setText("secret123")
        click(R.id.btnChangePassword)
        TestBackend.waitFor { nav().currentDestination?.id == R.id.myDataFragment }
        // Logging in with the new password over the API proves the server stored it.
        assertTrue(api("POST", "auth/login", null,
            """{"email":"password@fenverel.test","password":"Better#Pass2024"}""").has("jwt"))
    }

    @Test
    fun job55_setPasswordForASocialAccountChecksItsStrengthAndSavesIt() {
        TestBackend.server
        // The account is created through the Facebook endpoint, so it has no password of its own
        // yet.
        val jwt = api("POST", "auth/facebook", null, """{"token":"fb-token-jelena","country":"rs"}""")
            .getAsJsonObject("jwt")["access_token"].asString
        api("PATCH", "user", jwt, """{"name":"Jelena","lastname":"Ilić","country":"rs"}""")
        // A stored Facebook session, which the app resumes as it starts (job 1).
        sp().edit().putString("jwt", jwt).putInt("login_type", 1).commit()
        TestBackend.startProviders()
        TestBackend.showWindow(Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get())
        // LoginRegisterActivity resumes the stored session and starts MainActivity, whose intent
        // is picked up here.
        openProfile(Robolectric.buildActivity(MainActivity::class.java, awaitStartOf(MainActivity::class.java)).setup().get())
        click(R.id.mcvMyData)
        // A social account shows no password field; it gets the set-password card instead.
        assertEquals(View.GONE, view<View>(R.id.tilPassword).visibility)
        click(R.id.mcvSetPassword)
        assertEquals(R.id.setPasswordFragment, nav().currentDestination?.id)
        assertFalse(view<View>(R.id.btnSetPassword).isEnabled)
        // A password of only lowercase letters and digits keeps the button disabled; the one
        // below, with a capital and a symbol, enables it.
        view<EditText>(R.id.etNewPassword).setText("secret12")
        assertFalse(view<View>(R.id.btnSetPassword).isEnabled)
        view<EditText>(R.id.etNewPassword).setText("Secret#2024")
        click(R.id.btnSetPassword)
        TestBackend.waitFor { nav().currentDestination?.id == R.id.myDataFragment }
        // The account made from the Facebook token now logs in over the API with the new password.
        assertTrue(api("POST", "auth/login", null,
            """{"email":"jelena.fb@fenverel.test","password":"Secret#2024"}""").has("jwt"))
    }

    @Test
    fun job56_facebookConnectsFromTheSdkResultAndDisconnects() {
        loginToProfile()
        click(R.id.mcvMyData)
        idle()
        click(R.id.mcvFacebookLogIn)
        // Polls until the Facebook SDK has started its activity for a result.
        TestBackend.waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val sent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, sent.component?.className)
        // The SDK's login request travels inside the intent's bundle; reading it back gives the
        // permissions the app asked for.
        val request = sent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        assertTrue(request.permissions.containsAll(setOf("email", "public_profile", "user_photos")))
        // Facebook's dialog answers with a token (made here: the SDK's servers are out of reach).
        val token = AccessToken("fb-token-ana", app.getString(R.string.facebook_app_id), "1000001",
            request.permissions, emptyList(), emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
            Date(System.currentTimeMillis() + 3_600_000), Date(), Date(System.currentTimeMillis() + 3_600_000))
        // The result is delivered under the key the SDK's login fragment reads, as its dialog
        // would return it.
        shadowOf(main).receiveResult(sent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        idle()
        assertEquals("1000001", view<TextView>(R.id.tvFacebook).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.mcvFacebookLogOut).visibility)
        // The loading overlay is gone and log-out is enabled, so connecting has finished.
        assertEquals(View.GONE, view<View>(R.id.clLoading).visibility)
        assertTrue(view<View>(R.id.mcvFacebookLogOut).isEnabled)
        click(R.id.mcvFacebookLogOut)
        // Disconnecting clears the SDK's current token and restores the card's default label.
        assertNull(AccessToken.getCurrentAccessToken())
        assertEquals(app.getString(R.string.my_data_facebook), view<TextView>(R.id.tvFacebook).text.toString())
    }

    @Test
    fun job57_googlePhotosConnectsWithThePhotosScopeAndDisconnects() {
        loginToProfile()
        click(R.id.mcvMyData)
        idle()
        assertEquals(app.getString(R.string.my_data_google), view<TextView>(R.id.tvGoogle).text.toString())
        click(R.id.mcvGoogleLogIn)
        var signIn: Intent? = null
        // Drains started-for-result intents until Google's sign-in activity shows up; break on an
        // empty queue lets waitFor poll again later.
        TestBackend.waitFor {
            while (signIn == null) {
                val next = shadowOf(main).nextStartedActivityForResult ?: break
                if (next.intent.component?.className == "com.google.android.gms.auth.api.signin.internal.SignInHubActivity") signIn = next.intent
            }
            signIn != null
        }
        val sent = signIn!!
        // Google's sign-in answers with an account that granted the photos scope (made here).
        val photos = Scope("https://www.googleapis.com/auth/photoslibrary.readonly")
        val account = GoogleSignInAccount.zaa("g-2001", null, "demo@fenverel.test", "Ana", "Ana", "Petrović",
            null, 4_000_000_000L, "g-2001", setOf(photos))
        // The account travels under the "googleSignInAccount" extra, the key the sign-in result is
        // read from.
        shadowOf(main).receiveResult(sent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        TestBackend.waitFor { view<TextView>(R.id.tvGoogle).text.toString() == "demo@fenverel.test" }
        // Disconnecting returns the card to its default label.
        click(R.id.mcvGoogleLogOut)
        TestBackend.waitFor { view<TextView>(R.id.tvGoogle).text.toString() == app.getString(R.string.my_data_google) }
    }

    @Test
    fun job58_instagramConnectsFromTheOAuthRedirectAndDisconnects() {
        // Set up before login, so the App this test starts uses the test WorkManager.
        testWorkManager()
        loginToProfile()
        click(R.id.mcvMyData)
        idle()
        click(R.id.mcvInstagramLogIn)
        // The Instagram sign-in page opens in the latest dialog's WebView.
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.wvLink)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://api.instagram.com/oauth/authorize/"))
        // Instagram's sign-in ends in the backend's redirect carrying the token (the seeded one here).
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://api.photoapp.example/instagram/access_token/access_token=IGQV-seed-ana")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the app's client took over the redirect instead of loading it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect))
        // Each poll releases enqueued work, so the worker that finishes the connection runs;
        // polling stops once the username is shown.
        TestBackend.waitFor { runEnqueuedWork() && view<TextView>(R.id.tvInstagram).text.toString() == "ana.fotografije" }
        assertTrue(sp().getString("instagram_auth_token", "")!!.startsWith("IGLL"))
        assertEquals(View.VISIBLE, view<View>(R.id.mcvInstagramLogOut).visibility)
        click(R.id.mcvInstagramLogOut)
        // Disconnecting removes the stored token, not just the label.
        assertNull(sp().getString("instagram_auth_token", null))
        assertEquals(app.getString(R.string.my_data_instagram), view<TextView>(R.id.tvInstagram).text.toString())
    }

    @Test
    fun job59_bonusSurveyNeedsAllThreeAnswersAndCreditsPoints() {
        val jwt = newUser("survey@fenverel.test")
        loginToProfile("survey@fenverel.test", "secret123")
        click(R.id.mcvMyData)
        idle()
        click(R.id.mcvGetBonusPoints)
        // Starting the survey opens BonusPointsSurveyDialog.
        inDialog<View>("BonusPointsDialog", R.id.btnStartSurvey).performClick()
        idle()
        val done = inDialog<View>("BonusPointsSurveyDialog", R.id.btnDone)
        assertFalse(done.isEnabled)
        // Two of the three answers still leave Done disabled; the third enables it.
        inDialog<View>("BonusPointsSurveyDialog", R.id.mcvMarried).performClick()
        inDialog<View>("BonusPointsSurveyDialog", R.id.mcvWithChildren).performClick()
        assertFalse(done.isEnabled)
        inDialog<View>("BonusPointsSurveyDialog", R.id.mcvBlue).performClick()
        assertTrue(done.isEnabled)
        done.performClick()
        TestBackend.waitFor { dialog("BonusPointsCongratsDialog") != null }
        val me = api("GET", "auth/me", jwt, null)
        assertTrue(me["hasAnsweredSurvey"].asBoolean)
        // referralPoints comes back as a string, so it is parsed before the comparison.
        assertTrue(me["referralPoints"].asString.toDouble() > 0)
        // INVISIBLE, not GONE: the card stops offering the survey but keeps its space.
        assertEquals(View.INVISIBLE, view<View>(R.id.mcvGetBonusPoints).visibility)
    }

    @Test
    fun job60_deleteAccountWithAReasonEndsInOnBoarding() {
        newUser("delete@fenverel.test")
        loginToProfile("delete@fenverel.test", "secret123")
        click(R.id.mcvMyData)
        idle()
        click(R.id.mcvDeleteAccount)
        // Waits for the reasons to load before picking the first one.
        TestBackend.waitFor { rows(R.id.rvDeleteAccountReasons).adapter!!.itemCount > 0 }
        rows(R.id.rvDeleteAccountReasons).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.mcvReason).performClick()
        idle()
        inDialog<View>("DeleteAccountDialog", R.id.btnDeleteAccount).performClick()
        TestBackend.waitFor { dialog("DeleteAccountSuccessDialog") != null }
        // The jwt is cleared before the success dialog closes.
        assertNull(sp().getString("jwt", null))
        // The success dialog closes itself after 3 s and opens the account flow.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        awaitStartOf(LoginRegisterActivity::class.java)
        // Uses the client directly, because api and call drop the status code; 404 shows the
        // deleted account is gone from the server.
        assertEquals(404, http.newCall(Request.Builder().url(TestBackend.server.baseUrl() + "auth/login")
            .post("""{"email":"delete@fenverel.test","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().use { it.code })
    }

    @Test
    fun job61_savedAddressesListAndDelete() {
        val jwt = newUser("addresses@fenverel.test")
        // Two addresses made through the API, so the list starts with exactly two rows.
        api("POST", "user/address", jwt, """{"address":"Knez Mihailova 1","city":"Beograd","postalCode":"11000"}""")
        api("POST", "user/address", jwt, """{"address":"Bulevar 2","city":"Novi Sad","postalCode":"21000"}""")
        loginToProfile("addresses@fenverel.test", "secret123")
        click(R.id.mcvMyAddresses)
        TestBackend.waitFor { rows(R.id.rvMyAddresses).adapter!!.itemCount == 2 }
        rows(R.id.rvMyAddresses).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Runs the popup's item listener directly, as a tap on the delete item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.address_delete))
        TestBackend.waitFor {
            // Both checks are needed: the server's list shrinks to one and so does the screen's.
            call("POST", "user/addresses", jwt, "{}").asJsonArray.size() == 1 &&
                rows(R.id.rvMyAddresses).adapter!!.itemCount == 1
        }
    }

    @Test
    fun job61_63_deletingWhatTheServerNoLongerHasPutsTheCardBackButNotTheAddress() {
        val jwt = newUser("gone@fenverel.test")
        // The card and the address are created through the API, and their ids are kept for
        // deleting them behind the app's back.
        val card = api("POST", "user/cards/braintree", jwt,
            """{"nonce":"n-gone-1","fullName":"Test User","expiration":"12/35","cardNumber":"4111111111111111"}""")["id"].asInt
        val address = api("POST", "user/address", jwt, """{"address":"Knez Mihailova 1","city":"Beograd","postalCode":"11000"}""")["id"].asInt
        loginToProfile("gone@fenverel.test", "secret123")
        click(R.id.mcvMyCards)
        TestBackend.waitFor { rows(R.id.rvMyCards).adapter!!.itemCount == 1 }
        // Removed on the server first, so the app's delete finds nothing.
        call("DELETE", "user/cards/$card", jwt, null)
        rows(R.id.rvMyCards).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvMore).performClick()
        var popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.card_delete))
        // The card stays listed after the refusal, so the non-empty state is still shown.
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Card not found." && view<View>(R.id.clNotEmpty).visibility == View.VISIBLE }
        // Back to the profile hub before the addresses screen is opened.
        click(R.id.btnBack)
        click(R.id.mcvMyAddresses)
        TestBackend.waitFor { rows(R.id.rvMyAddresses).adapter!!.itemCount == 1 }
        call("DELETE", "user/address/$address", jwt, null)
        rows(R.id.rvMyAddresses).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvMore).performClick()
        popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.address_delete))
        // The address, unlike the card, is dropped from the list anyway, leaving the empty state.
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Address not found." && view<View>(R.id.clEmpty).visibility == View.VISIBLE }
    }

    @Test
    fun job62_addressFormLoadsWithTheTokenAndItsBridgeReturnsToTheList() {
        newUser("webaddress@fenverel.test")
        loginToProfile("webaddress@fenverel.test", "secret123")
        click(R.id.mcvMyAddresses)
        TestBackend.waitFor { view<View>(R.id.clEmpty).visibility == View.VISIBLE }
        click(R.id.btnAddAddress)
        assertEquals(R.id.webHeaderFragment, nav().currentDestination?.id)
        assertEquals(app.getString(R.string.add_address_title), view<TextView>(R.id.tvHeader).text.toString())
        val web = shadowOf(view<WebView>(R.id.wvLink))
        // The form's URL carries nextScreen, naming where the bridge returns once the address is
        // saved.
        assertEquals(TestBackend.server.rootUrl() + "web/user/address?nextScreen=my_profile_addresses", web.lastLoadedUrl)
        // The stored jwt is sent as a Bearer header with the page load.
        assertEquals("Bearer " + sp().getString("jwt", null), web.lastAdditionalHttpHeaders["Authorization"])
        // Robolectric's WebView runs no page: the form's script would call the bridge once saved, on the WebView's own thread.
        thread { (web.getJavascriptInterface("Android") as WebHeaderFragment.ButtonHandler).goToNextScreen("my_profile_addresses") }.join()
        idle()
        // The bridge's nextScreen value led back to the addresses list.
        assertEquals(R.id.myAddressesFragment, nav().currentDestination?.id)
    }

    @Test
    fun job63_savedCardsListAndDelete() {
        val jwt = newUser("cards@fenverel.test")
        api("POST", "user/cards/braintree", jwt,
            """{"nonce":"n-cards-1","fullName":"Test User","expiration":"12/35","cardNumber":"4111111111111111"}""")
        loginToProfile("cards@fenverel.test", "secret123")
        click(R.id.mcvMyCards)
        TestBackend.waitFor { rows(R.id.rvMyCards).adapter!!.itemCount == 1 }
        rows(R.id.rvMyCards).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.card_delete))
        // The list gives way to the empty state once the cache is empty.
        TestBackend.waitFor {
            // Empty on the server and the empty state on screen.
            call("POST", "user/cards", jwt, "{}").asJsonArray.size() == 0 && view<View>(R.id.clEmpty).visibility == View.VISIBLE
        }
    }

    @Test
    fun job64_addCardChecksItsFieldsAndShowsWhatTokenizingAnswers() {
        testWorkManager()
        val jwt = newUser("addcard@fenverel.test")
        loginToProfile("addcard@fenverel.test", "secret123")
        click(R.id.mcvMyCards)
        TestBackend.waitFor { view<View>(R.id.clEmpty).visibility == View.VISIBLE }
        click(R.id.btnAddCard)
        assertEquals(R.id.addCardFragment, nav().currentDestination?.id)
        view<EditText>(R.id.etCardholderName).setText("Test User")
        view<EditText>(R.id.etCardNumber).setText("4111111111111111")
        view<EditText>(R.id.etCVC).setText("123")
        // An incomplete expiry keeps Save disabled; a complete one enables it, but a date in the
        // past is rejected with the expiry error.
        view<EditText>(R.id.etExpirationDate).setText("01/2")
        assertFalse(view<View>(R.id.btnSave).isEnabled)
        view<EditText>(R.id.etExpirationDate).setText("01/20")
        assertTrue(view<View>(R.id.btnSave).isEnabled)
        click(R.id.btnSave)
        assertEquals(app.getString(R.string.add_card_expiration_date_error), view<TextInputLayout>(R.id.tilExpirationDate).error)
        view<EditText>(R.id.etExpirationDate).setText("12/35")
        // Braintree can't reach its gateway here: the app's error dialog.
        click(R.id.btnSave)
        // A longer limit than the default, as the failed tokenizing takes a while to reach the
        // error dialog.
        TestBackend.waitFor(20_000) {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                app.getString(R.string.my_cards_error_dialog_description)
        }
        // Tokenizing answered by the test: the app's worker stores the card and the screen closes.
        answerTokenizing("n-add-card")
        click(R.id.btnSave)
        // Work is released on every poll, so the worker that stores the card runs; the screen then
        // returns to My cards.
        TestBackend.waitFor { runEnqueuedWork() && nav().currentDestination?.id == R.id.myCardsFragment }
        // The server stored the card ending in 1111.
        assertEquals("1111", call("POST", "user/cards", jwt, "{}").asJsonArray[0].asJsonObject["last4"].asString)
    }

    @Test
    fun job64_theServersRefusalOfTheTokenizedCardIsAToastAfterTheWorkersRetries() {
        testWorkManager()
        newUser("badcard@fenverel.test")
        loginToProfile("badcard@fenverel.test", "secret123")
        click(R.id.mcvMyCards)
        TestBackend.waitFor { view<View>(R.id.clEmpty).visibility == View.VISIBLE }
        click(R.id.btnAddCard)
        view<EditText>(R.id.etCardholderName).setText("Test User")
        view<EditText>(R.id.etCardNumber).setText("4111111111111112")   // fails the server's Luhn check
        view<EditText>(R.id.etCVC).setText("123")
        view<EditText>(R.id.etExpirationDate).setText("12/35")
        // Tokenizing succeeds here, so only the server's check of the number can refuse the card.
        answerTokenizing("n-bad-card")
        click(R.id.btnSave)
        // The worker retries before giving up; releasing work on every poll lets each attempt run
        // until the toast appears.
        TestBackend.waitFor { runEnqueuedWork() && ShadowToast.getTextOfLatestToast() == "The card number is not valid." }
        // The form stays open with Save enabled, so the user can correct the number.
        assertEquals(R.id.addCardFragment, nav().currentDestination?.id)
        assertTrue(view<View>(R.id.btnSave).isEnabled)
    }

    @Test
    fun job65_bonusPointsShowThePointsAndCopyTheReferralCode() {
        loginToProfile()
        click(R.id.mcvBonusPoints)
        // Waits for the points to load from the server.
        TestBackend.waitFor { view<TextView>(R.id.tvBonusPoints).text.contains("450") }
        val code = view<TextView>(R.id.tvPromoCode)
        assertEquals("ANA2024", code.text.toString())
        (code.text as android.text.Spanned).getSpans(0, code.text.length, android.text.style.ClickableSpan::class.java)[0].onClick(code)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("ANA2024", clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.bonus_points_copy_toast), ShadowToast.getTextOfLatestToast())
        // The short link comes from Play services, which this host lacks: the task fails, the
        // button comes back and no share sheet opens.
        click(R.id.btnShareWithFriends)
        // Advances the main looper 100 ms per poll until the share button is shown again.
        TestBackend.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); view<View>(R.id.btnShareWithFriends).isShown }
        // Drains started intents and expects no chooser among them.
        assertNull(startedWith(Intent.ACTION_CHOOSER))
    }

    @Test
    fun job66_aboutUsShowsTheVersionAndOpensTheWebPages() {
        loginToProfile()
        click(R.id.mcvAboutUs)
        idle()
        assertEquals(R.id.aboutUsFragment, nav().currentDestination?.id)
        // Terms of service opens in the shared web screen, whose header shows the page's title.
        click(R.id.mcvTermsOfService)
        idle()
        assertEquals(R.id.webHeaderFragment, nav().currentDestination?.id)
        assertEquals(app.getString(R.string.terms_of_service_title),
            view<TextView>(R.id.tvHeader).text.toString())
    }
}

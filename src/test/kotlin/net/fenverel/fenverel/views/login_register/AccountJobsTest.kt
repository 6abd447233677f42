/*
 * Drives LoginRegisterActivity under Robolectric through stored-login refresh, on-boarding,
 * e-mail, Google and Facebook sign-in, the registration steps, password recovery and a referral
 * link, checking results in shared preferences, the app's SQLite file and TestBackend's server.
 * Each test builds the activity through launch and walks the screens with type, click and
 * clickLink. Server answers arrive off the main thread, so every such check polls with waitUntil.
 * The helpers chain: toLogin skips on-boarding, toRegister follows the create-account link, and
 * toCountryStep registers a fresh address. apiLogin and apiMe reach the server directly through
 * call, without the app, to seed a stored login or read what the server now holds.
 */
package net.fenverel.fenverel.views.login_register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.TestBackend
import net.fenverel.fenverel.views.MainActivity
import net.fenverel.fenverel.views.login_register.register.address.RegisterAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs of LoginRegisterActivity (notes/jobs.md §2.A, jobs 1–12), driven through the
 * app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * A getter, so the application context is looked up at each use rather than once when the test
     * object is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * The same preferences file the app keeps jwt, login_type, country_code and ref_code in, so
     * tests can seed it before launch and read it afterwards.
     */
    private val sp get() = app.getSharedPreferences("preferences_name", Context.MODE_PRIVATE)

    /**
     * Runs before every test, so the providers are started before any activity is built.
     */
    @Before
    fun startInitProviders() = TestBackend.startProviders()

    // ------------------------------------------------------------------ job 1

    @Test
    fun storedLoginRefreshesTheTokenAndOpensMain() {
        // A real token from the server, so the activity starts with a stored login without passing
        // through the login screen.
        val old = apiLogin("marko@fenverel.test", "marko1234")
        // commit() rather than apply() writes synchronously, so the values are in place before
        // launch reads them.
        sp.edit().putString("jwt", old).putInt("login_type", 0).commit()
        val activity = launch()
        // startedMain needs both the MainActivity start and the finishing login activity, so this
        // waits out the splash as well.
        waitUntil { startedMain(activity) }
        // A different jwt proves the stored token was exchanged for a new one rather than reused.
        assertNotEquals(old, sp.getString("jwt", null))
        assertEquals("ba", sp.getString("country_code", null))
        // Exactly one cached user row, and it belongs to the account that logged in.
        assertEquals(listOf("marko@fenverel.test"), column("current_user", "email"))
        // A device applies the language the app asks for (Robolectric only keeps it); every request's Locale header is this string.
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Resources follow the app's chosen locale only after the qualifiers are set to it;
        // without the line above, getString would still return the default locale's value.
        assertEquals("bs", app.getString(R.string.locale))
    }

    @Test
    fun refusedRefreshDropsTheCachedUserAndShowsOnBoarding() {
        val activity = toLogin()
        activity.type(R.id.etEmail, "demo@fenverel.test")
        activity.type(R.id.etPassword, "demo1234")
        activity.click(R.id.btnLogin)
        waitUntil { startedMain(activity) }
        // A token the server will not accept, so the next launch's refresh is refused.
        sp.edit().putString("jwt", "revoked").commit()
        val again = launch()
        // Seeing Skip means the app fell back to on-boarding instead of starting MainActivity.
        waitUntil { again.findViewById<View>(R.id.mcvSkip).isShown }
        // The refused refresh also cleared the cached user table.
        assertEquals(emptyList<String?>(), column("current_user", "email"))
    }

    @Test
    fun storedUnfinishedRegistrationResumesAtTheCountryStep() {
        // This account has not finished registration, so the launch resumes at the country step
        // instead of opening main.
        sp.edit().putString("jwt", apiLogin("new@fenverel.test", "new12345")).putInt("login_type", 0).commit()
        val activity = launch()
        waitOn(activity, R.id.registerCountryFragment, R.id.rvCountries)
    }

    // ------------------------------------------------------------------ job 2

    @Test
    fun onBoardingPagesLeadToEmailLogin() {
        val activity = launch()
        val pager = activity.findViewById<ViewPager2>(R.id.vpOnBoarding)
        waitUntil { activity.findViewById<View>(R.id.mcvSkip).isShown }
        // currentItem is asserted right after each click with no wait, so each tap moves the pager
        // synchronously: pages 1, 2 and 3.
        for (page in 1..3) {
            activity.click(R.id.mcvNextOnBoardingPage)
            assertEquals(page, pager.currentItem)
        }
        // A fourth tap on the last page leaves on-boarding for the e-mail login screen.
        activity.click(R.id.mcvNextOnBoardingPage)
        waitOn(activity, R.id.loginByEmailFragment, R.id.btnLogin)
    }

    // ------------------------------------------------------------------ job 3

    @Test
    fun emailLoginShowsInvalidEmailServerFieldErrorsAndUnknownAccount() {
        val activity = toLogin()
        // Login stays disabled while both fields are empty.
        assertFalse(activity.findViewById<View>(R.id.btnLogin).isEnabled)
        activity.type(R.id.etEmail, "demo@")
        activity.type(R.id.etPassword, "demo1234")
        activity.click(R.id.btnLogin)
        // The malformed address is caught on the device: the error is read without waiting, so no
        // request was needed.
        assertEquals(app.getString(R.string.change_email_invalid_email), activity.error(R.id.tilEmail))

        activity.type(R.id.etEmail, "demo@fenverel.test")
        activity.type(R.id.etPassword, "wrong-password")
        activity.click(R.id.btnLogin)
        // The server's field error lands under the password field, so it is awaited.
        waitUntil { activity.error(R.id.tilPassword) == "The password is incorrect." }

        activity.type(R.id.etEmail, "nobody@fenverel.test")
        activity.click(R.id.btnLogin)
        // An unknown account is reported as a toast rather than a field error.
        waitUntil { ShadowToast.getTextOfLatestToast() == "No account is registered with this e-mail address." }
        // The failed attempt leaves the user on the login screen.
        assertEquals(R.id.loginByEmailFragment, activity.nav().currentDestination?.id)
    }

    // ------------------------------------------------------------------ jobs 4, 5

    @Test
    fun googleSignInResultLogsInThroughTheBackend() {
        val activity = toLogin()
        activity.click(R.id.fabGoogle)
        // Peek first so nothing is consumed until the sign-in intent exists; the next line then
        // takes it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val google = shadowOf(activity).nextStartedActivityForResult.intent
        // The prefix shows the intent targets Play services sign-in, without tying the test to one
        // exact action.
        assertTrue(google.action!!.startsWith("com.google.android.gms.auth."))
        // The SDK's answer: the chosen account with the one-time code of the stand-in's seed.
        val account = GoogleSignInAccount.zab("""{"id":"g-ana","email":"demo@fenverel.test","serverAuthCode":"google-code-ana",
            "expirationTime":${Long.MAX_VALUE / 1000},"obfuscatedIdentifier":"g-ana","grantedScopes":["email"]}""")
        // The extras under the keys the sign-in SDK reads from an activity result, with a success
        // status.
        shadowOf(activity).receiveResult(google, Activity.RESULT_OK, Intent()
            .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        waitUntil { startedMain(activity) }
        // Google sign-in records login_type 2; the -1 default tells a missing value apart from 0.
        assertEquals(2, sp.getInt("login_type", -1))
    }

    @Test
    fun facebookSignInResultLogsInThroughTheBackend() {
        val activity = toLogin()
        activity.click(R.id.fabFacebook)
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val dialog = shadowOf(activity).nextStartedActivityForResult.intent
        // Facebook login opens through FacebookActivity, and its intent carries the request the
        // reply must match.
        assertEquals(FacebookActivity::class.java.name, dialog.component?.className)
        val request = dialog.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // containsAll allows the request to ask for more permissions than these three.
        assertTrue(request.permissions.containsAll(setOf("email", "public_profile", "user_photos")))
        // The SDK's answer: a token the stand-in's seed knows.
        val token = AccessToken("fb-token-ana", app.getString(R.string.facebook_app_id), "fb-ana",
            request.permissions, null, null, null, null, null, null)
        // createTokenResult wraps the token in the result the login fragment expects under that
        // extra key.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        waitUntil { startedMain(activity) }
        // single() also proves exactly one cached user row.
        assertEquals("demo@fenverel.test", column("current_user", "email").single())
    }

    // ------------------------------------------------------------------ job 6

    @Test
    fun registerRequiresAStrongPasswordAValidAndFreeEmail() {
        val activity = toRegister()
        val button = activity.findViewById<View>(R.id.btnCreateAccount)
        assertFalse(button.isEnabled)
        activity.type(R.id.etEmail, "demo@fenverel.test")
        activity.type(R.id.etPassword, "secret12")       // one class only: strength 1
        assertFalse(button.isEnabled)
        activity.type(R.id.etPassword, "Se1")            // too short: strength 0
        assertFalse(button.isEnabled)
        activity.type(R.id.etPassword, "Secret12")
        // Upper case, lower case and digits at eight characters is the first of these three
        // passwords that enables the button.
        assertTrue(button.isEnabled)

        activity.type(R.id.etEmail, "demo@")
        activity.click(R.id.btnCreateAccount)
        // The address check happens locally, on the click, before any request.
        assertEquals(app.getString(R.string.change_email_invalid_email), activity.error(R.id.tilEmail))

        activity.type(R.id.etEmail, "demo@fenverel.test")
        activity.click(R.id.btnCreateAccount)
        // An address already registered is refused by the server and shown as the register_error
        // toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.register_error) }
        assertEquals(R.id.registerFragment, activity.nav().currentDestination?.id)

        // nanoTime makes the address new on every run, since the server keeps earlier accounts.
        activity.type(R.id.etEmail, "fresh-${System.nanoTime()}@fenverel.test")
        activity.click(R.id.btnCreateAccount)
        waitOn(activity, R.id.registerCountryFragment, R.id.rvCountries)
    }

    // ------------------------------------------------------------------ jobs 7, 8, 9

    @Test
    fun countryStepSavesTheChosenCountry() {
        val activity = toCountryStep()
        chooseCountry(activity, "ba")
        waitOn(activity, R.id.registerPersonalDataFragment, R.id.etFirstName)
        // The chosen country is stored on the device and, on the next line, on the server account.
        assertEquals("ba", sp.getString("country_code", null))
        assertEquals("ba", apiMe()["country"].asString)
    }

    @Test
    fun personalDataStepSavesTheNamesThenTheAddressFormOpensMain() {
        val activity = toCountryStep()
        chooseCountry(activity, "rs")
        waitOn(activity, R.id.registerPersonalDataFragment, R.id.etFirstName)
        // Next stays disabled until the required names are typed.
        assertFalse(activity.findViewById<View>(R.id.btnNext).isEnabled)
        activity.type(R.id.etFirstName, "Mila")
        activity.type(R.id.etLastName, "Savić")
        // The letters in this number are not caught while typing; the phone error below is
        // awaited, after Next.
        activity.type(R.id.etPhone, "061 abc 123")
        activity.click(R.id.etGender) // female
        activity.click(R.id.btnNext)
        waitUntil { activity.error(R.id.tilPhone) == "Please enter a valid phone number." }
        activity.type(R.id.etPhone, "+381 61 123456")
        activity.click(R.id.btnNext)
        waitOn(activity, R.id.registerAddressFragment, R.id.wvLink)
        val me = apiMe()
        assertEquals("Mila", me["name"].asString)
        assertEquals("Savić", me["lastname"].asString)
        assertTrue(me["isFinishedRegistration"].asBoolean)
        // Choosing female is stored on the account as gender 2.
        assertEquals(2, me["gender"].asInt)
        // Back on the form, the chosen gender stays chosen and is sent again.
        activity.nav().popBackStack()
        // After popping back the fragment rebuilds its view, so the gender field is awaited again.
        waitOn(activity, R.id.registerPersonalDataFragment, R.id.etGender)
        assertEquals(app.getString(R.string.register_personal_data_female), activity.findViewById<EditText>(R.id.etGender).text.toString())
        activity.click(R.id.btnNext)
        waitOn(activity, R.id.registerAddressFragment, R.id.wvLink)
        // The gender kept on the form is sent again, so the account still holds 2.
        assertEquals(2, apiMe()["gender"].asInt)

        // Job 9: the saved form's script calls the bridge, on the WebView's own thread as on a device.
        val form = shadowOf(activity.findViewById<WebView>(R.id.wvLink)).getJavascriptInterface("Android")
        // join() waits until the bridge call has run on its thread before polling for
        // MainActivity.
        thread { (form as RegisterAddressFragment.ButtonHandler).goToNextScreen("home") }.join()
        waitUntil { startedMain(activity) }
    }

    @Test
    fun addressStepLoadsTheWebFormWithTheTokenAndCanBeSkipped() {
        val activity = toCountryStep()
        chooseCountry(activity, "rs")
        waitOn(activity, R.id.registerPersonalDataFragment, R.id.etFirstName)
        activity.type(R.id.etFirstName, "Mila")
        activity.type(R.id.etLastName, "Savić")
        activity.click(R.id.btnNext)
        waitOn(activity, R.id.registerAddressFragment, R.id.wvLink)
        val web = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.wvLink))
        // The address form is loaded from the server root with nextScreen=home, not from the API
        // base path.
        assertEquals(TestBackend.server.rootUrl().trimEnd('/') + "/web/user/address?nextScreen=home", web.lastLoadedUrl)
        // The stored jwt goes along as a Bearer header, so the form opens for the logged-in
        // account.
        assertEquals("Bearer " + sp.getString("jwt", null), web.lastAdditionalHttpHeaders["Authorization"])
        // Skip leaves registration without filling the address form.
        activity.click(R.id.mcvSkip)
        waitUntil { startedMain(activity) }
    }

    // ------------------------------------------------------------------ jobs 10, 11

    @Test
    fun forgotPasswordSendsAndResendsTheInstructions() {
        val activity = toLogin()
        activity.click(R.id.tvForgotPassword)
        waitOn(activity, R.id.forgotPasswordFragment, R.id.btnSendInstructions)
        // Send stays disabled while the e-mail field is empty.
        assertFalse(activity.findViewById<View>(R.id.btnSendInstructions).isEnabled)
        activity.type(R.id.etEmail, "demo@fenverel.test")
        activity.click(R.id.btnSendInstructions)
        waitOn(activity, R.id.instructionsSentFragment, R.id.btnLogIn)

        // The resend action is a clickable span inside the text, not a separate view.
        activity.findViewById<TextView>(R.id.tvSendEmailAgain).clickLink()
        // Resending gives a toast naming the address the instructions went to.
        waitUntil { ShadowToast.getTextOfLatestToast() == "We sent instructions for a new password to demo@fenverel.test." }
        // From the confirmation screen the user can return to the e-mail login.
        activity.click(R.id.btnLogIn)
        waitOn(activity, R.id.loginByEmailFragment, R.id.btnLogin)
    }

    @Test
    fun forgotPasswordRejectsAnInvalidOrUnknownEmail() {
        val activity = toLogin()
        activity.click(R.id.tvForgotPassword)
        waitOn(activity, R.id.forgotPasswordFragment, R.id.btnSendInstructions)
        activity.type(R.id.etEmail, "demo@")
        activity.click(R.id.btnSendInstructions)
        // This screen uses its own invalid-address string, not the login screen's.
        assertEquals(app.getString(R.string.forgot_password_invalid_email), activity.error(R.id.tilEmail))

        activity.type(R.id.etEmail, "nobody@fenverel.test")
        activity.click(R.id.btnSendInstructions)
        // An unknown address is refused by the server as a toast, and the user stays on the form.
        waitUntil { ShadowToast.getTextOfLatestToast() == "No account is registered with this e-mail address." }
        assertEquals(R.id.forgotPasswordFragment, activity.nav().currentDestination?.id)
    }

    @Test
    fun resetPasswordScreenShowsTheEmailAndRatesThePassword() {
        val activity = toLogin()
        activity.click(R.id.tvForgotPassword)
        waitOn(activity, R.id.forgotPasswordFragment, R.id.btnSendInstructions)
        activity.type(R.id.etEmail, "demo@fenverel.test")
        activity.click(R.id.btnSendInstructions)
        waitOn(activity, R.id.instructionsSentFragment, R.id.btnLogIn)
        // No button of the app leads here (notes/jobs.md job 11): open it as its graph allows.
        activity.nav().navigate(R.id.resetPasswordFragment)
        waitUntil { activity.findViewById<View>(R.id.btnResetPassword) != null }
        // The description carries the address typed on the previous step.
        assertTrue(activity.findViewById<TextView>(R.id.tvDescription).text.contains("demo@fenverel.test"))
        val button = activity.findViewById<View>(R.id.btnResetPassword)
        // The same strength rule as registration: one character class keeps the button disabled, a
        // mixed password enables it.
        assertFalse(button.isEnabled)
        activity.type(R.id.etPassword, "secret12")
        assertFalse(button.isEnabled)
        activity.type(R.id.etPassword, "Secret12")
        assertTrue(button.isEnabled)
        // The strength indicator is visible once a password is rated.
        assertTrue(activity.findViewById<View>(R.id.tvPasswordStrength).isShown)
    }

    // ------------------------------------------------------------------ job 12

    @Test
    fun referralLinkOpensOnBoardingAndKeepsTheCode() {
        // The link job 65 shares, as a browser hands it on: the manifest's filter takes it to this activity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://referral-app.example/referral/ANA2024"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Asks the package manager which activity takes the link; MATCH_DEFAULT_ONLY accepts only
        // filters that include the DEFAULT category.
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(LoginRegisterActivity::class.java.name, target.name)
        // The resolved component is set on the intent, so the activity is launched with exactly
        // what resolution chose.
        val activity = launch(link.setClassName(target.packageName, target.name))
        waitUntil { activity.findViewById<View>(R.id.mcvSkip)?.isShown == true }
        assertEquals(R.id.onBoardingFragment, activity.nav().currentDestination?.id)
        // The last path segment of the link is kept as the referral code.
        assertEquals("ANA2024", sp.getString("ref_code", null))
    }

    // ------------------------------------------------------------------ helpers

    private fun launch(intent: Intent = Intent(app, LoginRegisterActivity::class.java)): LoginRegisterActivity {
        // TestBackend.server is read before the activity is built; its value is not used here.
        TestBackend.server
        // setup() runs create, start and resume; showWindow attaches the window so isShown checks
        // can be true.
        return Robolectric.buildActivity(LoginRegisterActivity::class.java, intent).setup().get()
            .also { TestBackend.showWindow(it) }
    }

    /** On-boarding's Skip, as a new user reaches the e-mail login. */
    private fun toLogin(): LoginRegisterActivity {
        val activity = launch()
        waitUntil { activity.findViewById<View>(R.id.mcvSkip).isShown }
        activity.click(R.id.mcvSkip)
        // Both checks are needed because the destination changes a step before the fragment's view
        // exists.
        waitUntil { activity.nav().currentDestination?.id == R.id.loginByEmailFragment && activity.findViewById<View>(R.id.btnLogin) != null }
        return activity
    }

    private fun toRegister(): LoginRegisterActivity {
        val activity = toLogin()
        // Create account is a clickable span in the text, so clickLink calls it.
        activity.findViewById<TextView>(R.id.tvCreateAccount).clickLink()
        waitUntil { activity.findViewById<View>(R.id.btnCreateAccount) != null }
        return activity
    }

    /** The country step of an account registered through the register screen. */
    private fun toCountryStep(): LoginRegisterActivity {
        val activity = toRegister()
        // A unique address, so every run registers a new account.
        activity.type(R.id.etEmail, "step-${System.nanoTime()}@fenverel.test")
        // A password strong enough to enable the button.
        activity.type(R.id.etPassword, "Secret12")
        activity.click(R.id.btnCreateAccount)
        // The countries come from the server, so the step counts as reached once the list has
        // rows.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvCountries)?.adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    /** Taps the country's row (the list shows the stand-in's countries in order) and Next. */
    private fun chooseCountry(activity: Activity, code: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rvCountries)
        // Rows follow the server's order, rs then ba: ba gives position 1, and any other code
        // gives -1, whose missing holder fails on the !! below.
        val position = listOf("rs", "ba").indexOf(code)
        // Runs pending main-thread work so the adapter's data is in before layout.
        ShadowLooper.idleMainLooper()
        // An explicit measure and layout at 1080 by 1920 creates the view holders the lookup below
        // needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.mcvCountry).performClick()
        // Next is shown only once a country is selected.
        assertTrue(activity.findViewById<View>(R.id.btnNext).isShown)
        activity.click(R.id.btnNext)
    }

    /** Waits for the destination and for its own view (the fragment's view comes a step later). */
    private fun waitOn(activity: LoginRegisterActivity, destination: Int, view: Int) =
        waitUntil { activity.nav().currentDestination?.id == destination && activity.findViewById<View>(view) != null }

    /**
     * Both conditions: MainActivity was started and this activity is finishing, so the login
     * screen handed over.
     */
    private fun startedMain(activity: Activity) =
        shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name &&
            activity.isFinishing

    /**
     * The login activity hosts its graph in navHostFragment, so this reaches that fragment's
     * controller.
     */
    private fun LoginRegisterActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * performClick returns true only when a click listener ran, so tapping a view with no listener
     * fails the test.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    /**
     * Null when the layout shows no error.
     */
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    /**
     * single() demands exactly one clickable span in the text.
     */
    private fun TextView.clickLink() =
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(this)

    /** Runs the main looper (and its clock: the splash animation) until [done] holds. */
    private fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        // A wall-clock deadline, 15 seconds by default, since background network work does not
        // follow the looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass runs 100 ms of main-looper time, so delayed posts such as the splash
            // animation can finish.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The short real sleep gives background threads time to deliver answers.
            Thread.sleep(10)
        }
        // One last check after the deadline, failing with "timed out" if the condition still does
        // not hold.
        assertTrue("timed out", done())
    }

    /** One column of an app table (the app's own Room file). */
    private fun column(table: String, name: String): List<String?> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("fenverel.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT $name FROM $table", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }

    // The stand-in's API, called directly only to set up a stored login and to read what it now holds.

    private fun apiLogin(email: String, password: String): String =
        call("POST", "auth/login", """{"email":"$email","password":"$password"}""")["jwt"].asJsonObject["access_token"].asString

    /**
     * Uses the jwt the app has stored, so it reads the account the app is logged in as.
     */
    private fun apiMe(): JsonObject = call("GET", "auth/me", null, sp.getString("jwt", null))

    private fun call(method: String, path: String, body: String?, jwt: String? = null): JsonObject {
        // The path is appended to the server's API base URL.
        val c = URL(TestBackend.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Accept", "application/json")
        jwt?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        // Only a body turns on output and JSON content type, so GET calls send none.
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Any status other than 200 fails the test before the body is parsed.
        assertEquals(200, c.responseCode)
        // The response must be a JSON object; the reader is closed after reading.
        return c.inputStream.bufferedReader().use { JsonParser.parseString(it.readText()).asJsonObject }
    }
}

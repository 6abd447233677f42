package net.fenverel.fenverel.views.my_profile

import android.content.Context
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

    private fun api(method: String, path: String, jwt: String?, body: String?): JsonObject =
        call(method, path, jwt, body).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    private fun call(method: String, path: String, jwt: String?, body: String?): JsonElement {
        val req = Request.Builder().url(TestBackend.server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        jwt?.let { req.header("Authorization", "Bearer $it") }
        http.newCall(req.build()).execute().use { r ->
            val text = r.body!!.string()
            return JsonParser.parseString(text)
        }
    }

    /** A finished account of the test's own: registered, named, country rs. Returns its jwt. */
    private fun newUser(email: String, password: String = "secret123"): String {
        TestBackend.server
        val jwt = api("POST", "auth/register", null,
            """{"email":"$email","password":"$password","country":"rs"}""")
            .getAsJsonObject("jwt")["access_token"].asString
        api("PATCH", "user", jwt, """{"name":"Test","lastname":"User","country":"rs"}""")
        return jwt
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)

    private fun click(id: Int) { assertTrue(view<View>(id).performClick()); idle() }

    private fun nav() = (main.supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment).navController

    private fun current(): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.fcvHome) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun idle() = TestBackend.waitFor { true }

    /** Logs in through LoginRegisterActivity and opens the profile in the MainActivity it starts. */
    private fun loginToProfile(email: String = "demo@fenverel.test", password: String = "demo1234"): MainActivity {
        TestBackend.server
        TestBackend.startProviders()
        val login: ActivityController<LoginRegisterActivity> =
            Robolectric.buildActivity(LoginRegisterActivity::class.java).setup()
        // Skip shows once the splash animation has ended.
        TestBackend.waitFor { login.get().findViewById<View>(R.id.mcvSkip)?.isShown == true }
        login.get().findViewById<View>(R.id.mcvSkip).performClick()
        TestBackend.waitFor { login.get().findViewById<View>(R.id.btnLogin) != null }
        login.get().findViewById<EditText>(R.id.etEmail).setText(email)
        login.get().findViewById<EditText>(R.id.etPassword).setText(password)
        login.get().findViewById<View>(R.id.btnLogin).performClick()
        TestBackend.waitFor {
            shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
        }
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        (view<ViewGroup>(R.id.bottomBar)).getChildAt(2).performClick()
        idle()
        assertEquals(R.id.myProfileFragment, nav().currentDestination?.id)
        return main
    }

    private fun rows(id: Int): RecyclerView = laidOut(view(id))

    private fun laidOut(rv: RecyclerView): RecyclerView = rv.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        it.layout(0, 0, 1080, 4000)
    }

    private fun dialog(tag: String): DialogFragment? =
        current().childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun sp() = app.getSharedPreferences("preferences_name", Context.MODE_PRIVATE)

    // ---------------------------------------------------------------- jobs

    @Test
    fun job46_profileHubShowsGreetingPointsAndOpensItsLinks() {
        loginToProfile()
        assertTrue(view<TextView>(R.id.tvHello).text.contains("Ana"))
        assertEquals("450", view<TextView>(R.id.tvBonusPointsAmount).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.mcvMyCards).visibility)
        click(R.id.mcvQuestions)
        idle()
        assertEquals(R.id.webHeaderFragment, nav().currentDestination?.id)
    }

    @Test
    fun job48_myOrdersListsTheUsersOrders() {
        loginToProfile()
        click(R.id.mcvMyOrders)
        TestBackend.waitFor { rows(R.id.rvOrders).adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, view<View>(R.id.clNotEmpty).visibility)
    }

    @Test
    fun job51_myDataSavesNamesOnBackAndKeepsTheScreenWhenOneIsEmpty() {
        val jwt = newUser("mydata@fenverel.test")
        loginToProfile("mydata@fenverel.test", "secret123")
        click(R.id.mcvMyData)
        idle()
        view<EditText>(R.id.etFirstName).setText(" ")
        click(R.id.btnBack)
        assertEquals(app.getString(R.string.my_data_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.myDataFragment, nav().currentDestination?.id)
        view<EditText>(R.id.etFirstName).setText("Jelena")
        click(R.id.btnBack)
        TestBackend.waitFor { api("GET", "auth/me", jwt, null)["name"]?.asString == "Jelena" }
        assertEquals(R.id.myProfileFragment, nav().currentDestination?.id)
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
        view<EditText>(R.id.etCurrentPassword).setText("secret123")
        view<EditText>(R.id.etNewPassword).setText("secret123")
        click(R.id.btnChangePassword)
        assertEquals(app.getString(R.string.change_password_same_password),
            view<com.google.android.material.textfield.TextInputLayout>(R.id.tilNewPassword).error)
        // A wrong current password is the server's to refuse: a Toast, the screen stays.
        view<EditText>(R.id.etCurrentPassword).setText("wrong-one")
        view<EditText>(R.id.etNewPassword).setText("Better#Pass2024")
        click(R.id.btnChangePassword)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "The current password is incorrect." }
        assertEquals(R.id.changePasswordFragment, nav().currentDestination?.id)
        view<EditText>(R.id.etCurrentPassword).setText("secret123")
        click(R.id.btnChangePassword)
        TestBackend.waitFor { nav().currentDestination?.id == R.id.myDataFragment }
        assertTrue(api("POST", "auth/login", null,
            """{"email":"password@fenverel.test","password":"Better#Pass2024"}""").has("jwt"))
    }

    @Test
    fun job61_savedAddressesListAndDelete() {
        val jwt = newUser("addresses@fenverel.test")
        api("POST", "user/address", jwt, """{"address":"Knez Mihailova 1","city":"Beograd","postalCode":"11000"}""")
        api("POST", "user/address", jwt, """{"address":"Bulevar 2","city":"Novi Sad","postalCode":"21000"}""")
        loginToProfile("addresses@fenverel.test", "secret123")
        click(R.id.mcvMyAddresses)
        TestBackend.waitFor { rows(R.id.rvMyAddresses).adapter!!.itemCount == 2 }
        rows(R.id.rvMyAddresses).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcvMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.address_delete))
        TestBackend.waitFor {
            call("POST", "user/addresses", jwt, "{}").asJsonArray.size() == 1 &&
                rows(R.id.rvMyAddresses).adapter!!.itemCount == 1
        }
    }

    @Test
    fun job66_aboutUsShowsTheVersionAndOpensTheWebPages() {
        loginToProfile()
        click(R.id.mcvAboutUs)
        idle()
        assertEquals(R.id.aboutUsFragment, nav().currentDestination?.id)
        click(R.id.mcvTermsOfService)
        idle()
        assertEquals(R.id.webHeaderFragment, nav().currentDestination?.id)
        assertEquals(app.getString(R.string.terms_of_service_title),
            view<TextView>(R.id.tvHeader).text.toString())
    }
}

/*
 * Robolectric tests that log in and then drive MainActivity through two notification paths: the
 * bell's drawer list with its detail dialog, and a Firebase data push that is posted to the system
 * tray and opened from there. Both tests find the detail dialog through shownDialog and wait on
 * its title text, because the dialog shows up only after fragment work has run. The push test must
 * drain the activities the login screen already started, then pass each started intent on to build
 * the next activity: tray, then login, then home.
 */
package net.fenverel.fenverel.views.home

import android.Manifest
import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.TestBackend
import net.fenverel.fenverel.services.FirebaseMessagingService
import net.fenverel.fenverel.views.MainActivity
import net.fenverel.fenverel.views.login_register.LoginRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    /**
     * Looks through three levels only (the activity's fragments, their children and their
     * grandchildren) and returns the first DialogFragment tagged "NotificationDialog", or null; a
     * dialog nested deeper is not found.
     */
    private fun shownDialog(a: MainActivity): DialogFragment? =
        (a.supportFragmentManager.fragments + a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            + a.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } })
            .filterIsInstance<DialogFragment>().firstOrNull { it.tag == "NotificationDialog" }

    /** Job 16: the bell opens the drawer with the user's notifications; a tap shows the detail. */
    @Test
    fun notificationDrawerListsAndOpensANotification() {
        // use closes what loginToMain returns when the block ends, even when an assertion fails
        // first.
        loginToMain().use { main ->
            val a = main.get()
            a.findViewById<View>(R.id.mcvNotificationBell).performClick()
            // Runs the queued main-thread work, so the drawer's visibility change is applied
            // before it is checked.
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ivBlurBackground).visibility)
            val list = a.findViewById<RecyclerView>(R.id.rvNotifications)
            // The list fills in later, so the test waits for at least three rows before reading
            // the titles.
            TestBackend.waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
            val titles = list.rowTexts(R.id.tvTitle)
            assertEquals(listOf("Spring sale", "New: story books", "Order #2 delivered"), titles)

            // Row 0 is "Spring sale", so the dialog must show that title and its subtitle.
            list.tapRow(0, R.id.mcvNotification)
            TestBackend.waitFor { shownDialog(a)?.dialog?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Spring sale" }
            assertEquals("20% off photo books this week.",
                shownDialog(a)!!.dialog!!.findViewById<TextView>(R.id.tvSubtitle).text.toString())

            // a row that showed a picture, reused for a notification without one, shows none
            val row = list.findViewHolderForAdapterPosition(0)!!
            val image = row.itemView.findViewById<ImageView>(R.id.ivImage)
            image.setImageDrawable(ColorDrawable(Color.RED)) // as the loaded picture
            // Position 2 is "Order #2 delivered"; binding it into the same holder must clear the
            // red drawable set just above.
            list.adapter!!.bindViewHolder(row, 2)
            assertNull(image.drawable)
        }
    }

    /** Job 13: a data push becomes a notification; opening it leads through the login screen to home and its dialog. */
    @Test
    fun openingAPushNotificationShowsItOnHome() {
        // The test logs in once and closes the screen, so no activity is in front when the push
        // arrives.
        loginToMain().close()
        val app = ApplicationProvider.getApplicationContext<App>()
        // Without this permission the service could not post, and single() below would fail.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("showNotification", "true")
            putString("action", "info")
            putString("value", "2")
            putString("title", "New: story books")
            putString("message", "Make your child the hero of a story.")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New: story books")
        }))
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New: story books", posted.extras.getString("android.title"))

        // The saved intent is what a tap on the notification would start.
        val open = shadowOf(posted.contentIntent).savedIntent
        while (shadowOf(app).nextStartedActivity != null) Unit   // the login's own starts
        // The login screen is built from the tray's intent, and the intent it starts for
        // MainActivity is returned to build home in the next step.
        val toMain = Robolectric.buildActivity(LoginRegisterActivity::class.java, open).setup().use {
            TestBackend.showWindow(it.get())
            awaitStartOf(MainActivity::class.java)
        }
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup().use { main ->
            val a = main.get()
            assertEquals(R.id.homeFragment, a.nav().currentDestination?.id)
            TestBackend.waitFor { shownDialog(a)?.dialog?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "New: story books" }
        }
    }
}

/*
 * Checks that launching the manifest's launcher activity under the real App class opens on the
 * onboarding destination of the nav host.
 */
package net.fenverel.fenverel

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherStartsWithTheRealAppAndShowsOnBoarding() {
        TestBackend.server
        TestBackend.startProviders()
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val context = ApplicationProvider.getApplicationContext<App>()
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        // use closes the activity controller when the block ends, even if an assertion fails.
        Robolectric.buildActivity(launcher, launch).setup().use { controller ->
            val navHost = controller.get().supportFragmentManager
                .findFragmentById(R.id.navHostFragment) as NavHostFragment
            assertEquals(R.id.onBoardingFragment, navHost.navController.currentDestination?.id)
        }
    }
}

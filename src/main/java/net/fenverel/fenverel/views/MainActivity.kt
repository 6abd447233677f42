/*
 * Hosts the app's single-activity shell: a navigation host with a bottom bar, a sliding
 * notification drawer over a blurred snapshot of the screen, control of the photo upload service,
 * Play in-app update checks and a locale switch. MainViewModel carries most of the flow; its
 * LiveData streams, observed in subscribe, drive the drawer, blur, locale, service start and stop,
 * and navigation. A dynamically registered receiver for the "cancelService" action feeds
 * cancellations back into the service and view model. onCreate must create appUpdateManager before
 * checkForUpdate runs, and before onResume, which uses it on every resume.
 */
package net.fenverel.fenverel.views

import androidx.appcompat.app.AppCompatActivity

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.PopupMenu

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.commit
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import jp.wasabeef.glide.transformations.internal.RSBlur

import net.fenverel.fenverel.NavigationMainDirections
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.ActivityMainBinding
import net.fenverel.fenverel.misc.Constants
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.services.UploadPhotosService

import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val mainViewModel: MainViewModel by viewModels()

    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var navController: NavController
    /**
     * Assigned only in onResume, so every unregister first checks isInitialized; each resume
     * replaces it with a fresh instance.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    private lateinit var binding: ActivityMainBinding

    /**
     * Set only by serviceConnection once a bind to UploadPhotosService delivers its LocalBinder.
     */
    private var service: UploadPhotosService? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards what the framework and fragments just wrote, so a
        // recreated activity gets an empty bundle and rebuilds its fragments and back stack from
        // scratch.
        outState.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws ClassCastException if fcvHome does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcvHome)
                    as NavHostFragment
        navController = navHostFragment.navController
        // Defaults to -1 when the launching intent carries no notificationId; the value is only
        // logged.
        val notificationId = intent.getIntExtra("notificationId", -1)
        Timber.d("NotificationID $notificationId")

        // The bottom bar and its shadow are shown only on the home, cart and profile destinations;
        // every other destination hides both.
        navController.addOnDestinationChangedListener { _: NavController, navDestination: NavDestination, _: Bundle? ->
            when (navDestination.id) {
                R.id.homeFragment -> {
                    showBottomNav(true)
                }
                R.id.cartFragment -> {
                    showBottomNav(true)
                }
                R.id.myProfileFragment -> {
                    showBottomNav(true)
                }
                else -> {
                    showBottomNav(false)
                }
            }
        }

        binding.mcvCancel.setOnClickListener {
            mainViewModel.showNotificationDrawer(false)
        }

        // replace keeps exactly one NotificationsFragment in the drawer's content container.
        supportFragmentManager.commit {
            replace(binding.clNotificationContent.id, NotificationsFragment())
        }

        mainViewModel.getBraintreeClientToken()
        setupSmoothBottomMenu(navController)
        mainViewModel.refreshInstagramToken()
        mainViewModel.checkIfUnfinishedPhotoUploadExists()

        // Must be created before checkForUpdate below and before onResume, which follows onCreate
        // and queries it.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        subscribe()
        checkForUpdate()
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (::broadcastReceiver.isInitialized) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("cancelService")

        // Drop the receiver registered by an earlier resume before replacing it
        if (::broadcastReceiver.isInitialized) {
            unregisterReceiver(broadcastReceiver)
        }

        // On a cancel broadcast the service is stopped first, then the view model updates photo
        // statuses and is told the upload was canceled.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                stopUploadPhotosService()

                mainViewModel.updateStatusForPhotos()
                mainViewModel.uploadPhotosCanceled(true)
            }
        }

        // On API 33 and above the flag keeps the receiver from taking broadcasts sent by other
        // apps; older versions have no flags parameter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(broadcastReceiver, intentFilter)
        }

        // Resumes an immediate update that is already in progress, using the same request code 100
        // as checkForUpdate.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // If an in-app update is already running, resume the update.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        100
                    )
                }
            }
    }

    private fun subscribe() {
        // The drawer slides 310 dp over 150 ms. translationXBy is relative, so it ends up in place
        // only when show and hide values alternate. The bell is disabled while the drawer is open.
        mainViewModel.showNotificationDrawer.observe(this) { show ->
            if (show) {
                mainViewModel.enableNotificationBell(false)
                mainViewModel.blurBackground(true)
                binding.clNotifications.animate().withEndAction { }
                    .translationXBy(-Util.toPx(310).toFloat())
                    .setDuration(150)
            } else {
                mainViewModel.enableNotificationBell(true)
                mainViewModel.blurBackground(false)
                binding.clNotifications.animate().withEndAction { }
                    .translationXBy(Util.toPx(310).toFloat())
                    .setDuration(150)
            }
        }

        // A country code such as "de" matches a supported locale whose country is "DE", since case
        // is ignored; an unmatched code changes nothing.
        mainViewModel.setLocaleByCountryCodeLiveData.observe(this) { countryCode ->
            // Do not update the locale if the new one is the same as the current one
            val currentLocale = getCurrentLocale()
            val newLocale = Constants.SUPPORTED_LOCALES.firstOrNull {
                it.country.equals(countryCode, ignoreCase = true)
            }

            // The locale changes only if a match exists, its language differs from the current
            // one, and this intent has not already been through a language change, which keeps the
            // restart from looping.
            if (newLocale != null && !this.intent.getBooleanExtra("LANGUAGE_CHANGED", false)
                && currentLocale?.language != newLocale.language
            ) {
                val appLocale: LocaleListCompat =
                    LocaleListCompat.forLanguageTags(newLocale.language)
                // call this to set the new locale, which will restart the activity
                AppCompatDelegate.setApplicationLocales(appLocale)
                this.intent.putExtra("LANGUAGE_CHANGED", true)

                // Restarting with the same intent carries the LANGUAGE_CHANGED flag into the new
                // instance.
                finish()
                startActivity(this.intent)
            }
        }

        mainViewModel.blurBackground.observe(this) {
            blurBackground(it)
        }

        mainViewModel.startUploadPhotosService.observe(this) {
            startUploadPhotosService(it)
        }

        mainViewModel.stopUploadPhotoService.observe(this) {
            stopUploadPhotosService()
        }

        // Only a true value navigates; false is ignored.
        mainViewModel.goToUploadPhotosFragment.observe(this) {
            if (it) {
                navController.navigate(R.id.uploadPhotosFragment)
            }
        }
    }

    private fun getCurrentLocale(): Locale? {
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
    }

    private fun showBottomNav(show: Boolean) {
        if (show) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.vShadow.visibility = View.VISIBLE

        } else {
            binding.bottomBar.visibility = View.GONE
            binding.vShadow.visibility = View.GONE
        }
    }

    private fun setupSmoothBottomMenu(navController: NavController) {
        // The PopupMenu serves only to inflate menu_bottom into a Menu the bottom bar can bind to
        // the nav controller.
        val popupMenu = PopupMenu(this, null)
        popupMenu.inflate(R.menu.menu_bottom)
        val menu = popupMenu.menu
        binding.bottomBar.setupWithNavController(menu, navController)
        binding.bottomBar.setOnItemSelectedListener {
            // Item positions 0, 1 and 2 map to the global actions for home, cart and profile; any
            // other position does nothing.
            when (it) {
                0 -> {
                    navController.navigate(NavigationMainDirections.actionGlobalHomeFragment())
                }
                1 -> {
                    navController.navigate(NavigationMainDirections.actionGlobalCartFragment())
                }
                2 -> {
                    navController.navigate(NavigationMainDirections.actionGlobalMyProfileFragment())
                }
            }
        }
    }

    /**
     * Showing the blur takes a fresh screenshot of clMainActivity, blurs it with radius 20 and
     * displays it. Hiding only changes visibility and leaves the old bitmap in place.
     */
    private fun blurBackground(blur: Boolean) {
        if (blur) {
            val screenShotOfMainActivity = Util.captureScreenShot(binding.clMainActivity)
            binding.ivBlurBackground.setImageDrawable(
                BitmapDrawable(
                    resources,
                    RSBlur.blur(this, screenShotOfMainActivity, 20)
                )
            )

            binding.ivBlurBackground.visibility = View.VISIBLE
        } else {
            binding.ivBlurBackground.visibility = View.GONE
        }
    }

    /**
     * The order id travels as the "orderId" extra. From API 26 the service is started as a
     * foreground service.
     */
    private fun startUploadPhotosService(order: Order) {
        Intent(this, UploadPhotosService::class.java).also { serviceIntent ->
            serviceIntent.putExtra("orderId", order.id)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
    }

    /**
     * A stop is sent as another start command carrying the stopforeground action rather than
     * through stopService, so it reaches the service's own start handling.
     */
    private fun stopUploadPhotosService() {
        Intent(this, UploadPhotosService::class.java).also { serviceIntent ->
            serviceIntent.action = "net.fenverel.fenverel.stopforeground"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
    }

    /**
     * Starts an immediate update only when one is available and that update type is allowed. Any
     * exception from starting the flow is printed and otherwise ignored.
     */
    private fun checkForUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        100
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Casts the binder to UploadPhotosService.LocalBinder and keeps the service instance it
     * returns.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, b: IBinder) {
            val binder = b as UploadPhotosService.LocalBinder
            service = binder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // we need this method, even though it is empty
        }
    }
}

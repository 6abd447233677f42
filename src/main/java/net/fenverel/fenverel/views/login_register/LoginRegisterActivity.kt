/*
 * Runs the login and registration screen: it installs the splash screen, forces light mode,
 * inflates its layout and reads a notification id from the launching intent before subscribing. It
 * then observes a country code from the view model. When that code matches a supported locale, it
 * applies the locale app-wide, passes the language to the view model, and relaunches itself unless
 * a notification id was supplied.
 */
package net.fenverel.fenverel.views.login_register

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import net.fenverel.fenverel.R
import net.fenverel.fenverel.databinding.ActivityLoginRegisterBinding
import net.fenverel.fenverel.misc.Constants

@AndroidEntryPoint(AppCompatActivity::class)
class LoginRegisterActivity : Hilt_LoginRegisterActivity() {

    private val loginRegisterViewModel: LoginRegisterViewModel by viewModels()
    private lateinit var binding: ActivityLoginRegisterBinding
    /**
     * Stays -1 when the intent carries no id, which is what lets subscribe relaunch the activity.
     */
    private var notificationId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityLoginRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (this.intent != null) {
            notificationId = intent.getIntExtra("notificationId", -1)
            val value = intent.getStringExtra("value")
            if (value != null) {
                // When the string extra is present, its parsed value replaces the int extra.
                notificationId = value.toInt()
            }
        }
        subscribe()
    }

    private fun getAID() {
        val locale = getString(R.string.locale)
    }

    private fun subscribe() {
        loginRegisterViewModel.setLocaleByCountryCodeLiveData.observe(this) { data ->

            val targetLocale = Constants.SUPPORTED_LOCALES.find { it.country.equals(data, ignoreCase = true) }

            // The country is matched ignoring case, and no match leaves the current locale
            // unchanged.
            targetLocale?.let {
                val locales = LocaleListCompat.forLanguageTags(it.language)
                AppCompatDelegate.setApplicationLocales(locales)
                loginRegisterViewModel.setLocaleAndUniquePhoneId(
                    it.language,
                    ""
                )
                // Restart to apply the new locale unless opened from a notification
                if (notificationId == -1) {
                    finish()
                    // Relaunches with the same intent so the screen is rebuilt in the new locale.
                    startActivity(intent)
                }
            }
        }
    }
}

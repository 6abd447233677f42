/*
 * Handles sign-in by email, Google and Facebook, access-token refresh and loading of app data by
 * collecting ApiRepo flows and posting each outcome to a SingleLiveEvent the screens observe. A
 * successful login or refresh writes the token and country to SharedPreferences, swaps the stored
 * current user, tags Crashlytics with the user id and then registers the device. createDevice
 * fetches the messaging token asynchronously and hands it to addDevice, which saves the server's
 * device record, and to Zendesk push. getAppData replaces the cached paying methods, products,
 * banners, categories, order ratings and info before posting. Error code 404 on login or app data,
 * and 404 or 401 on refresh, also delete the stored user.
 */
package net.fenverel.fenverel.views.login_register

import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.BannersDao
import net.fenverel.fenverel.data.local.CategoriesDao
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.InfosDao
import net.fenverel.fenverel.data.local.OrderRatingsDao
import net.fenverel.fenverel.data.local.PayingMethodsDao
import net.fenverel.fenverel.data.local.ProductsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.AppData
import net.fenverel.fenverel.models.Banner
import net.fenverel.fenverel.models.Category
import net.fenverel.fenverel.models.Device
import net.fenverel.fenverel.models.PayingMethod
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.responses.LoginResponse
import timber.log.Timber
import zendesk.messaging.android.push.PushNotifications

/**
 * sp is public and currentUserDao internal, so code outside the class can reach the same
 * preferences and user table this view model writes.
 */
@HiltViewModel
class LoginRegisterViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    internal val currentUserDao: CurrentUserDao,
    private val payingMethodsDao: PayingMethodsDao,
    private val productsDao: ProductsDao,
    private val bannersDao: BannersDao,
    private val categoriesDao: CategoriesDao,
    private val infosDao: InfosDao,
    private val orderRatingsDao: OrderRatingsDao
) : ViewModel() {

    /**
     * Only successful results from login, loginGoogle and loginFacebook are posted here; their
     * errors go to the error events below instead.
     */
    val loginResponseLiveData = SingleLiveEvent<Result<LoginResponse>>()
    val refreshTokenLiveData = SingleLiveEvent<Result<LoginResponse>>()
    val appDataLiveData = SingleLiveEvent<Result<AppData>>()
    /**
     * Fed by the ERROR branch of every API call here, including addDevice, so a failed device
     * registration after a successful login still surfaces a message.
     */
    val errorMessageLiveData = SingleLiveEvent<String>()
    /**
     * Posted only for 404 everywhere and also 401 on refresh, always together with deleting the
     * stored user.
     */
    val errorCodeLiveData = SingleLiveEvent<Int>()
    val setLocaleByCountryCodeLiveData = SingleLiveEvent<String>()
    /**
     * These field-specific events are posted only by the email login.
     */
    val errorEmailLiveData = SingleLiveEvent<String>()
    val errorPasswordLiveData = SingleLiveEvent<String>()

    fun login(user: User) {
        viewModelScope.launch {
            apiRepo.login(user).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // Each key is written with its own editor and applied asynchronously; a
                        // null token or country passed to putString removes that key.
                        sp.edit().putString("jwt", it.data?.jwt?.access_token).apply()
                        sp.edit().putString("country_code", it.data?.user?.country).apply()
                        // 0: email
                        sp.edit().putInt("login_type", 0).apply()
                        // Any stored user is deleted first so the newly returned user replaces it.
                        if (currentUserDao.getCurrentUser() != null) currentUserDao.delete()
                        // A SUCCESS without a user throws here, after the token, country and login
                        // type were already written.
                        currentUserDao.insertCurrentUser(it.data?.user!!)

                        loginResponseLiveData.postValue(it)

                        // A null id is turned into the text "null" by toString.
                        Firebase.crashlytics.setUserId(it.data.user?.id.toString())
                        createDevice()
                    }
                    Result.Status.ERROR -> {
                        // Routing by field: "email" and "password" get their own events, null goes
                        // to the generic path, and any other field value, such as "phone", posts
                        // nothing.
                        if (it.field != null && it.field == "email") {
                            errorEmailLiveData.postValue(it.message!!)
                        } else if (it.field != null && it.field == "password") {
                            errorPasswordLiveData.postValue(it.message!!)
                        } else if (it.field == null) {
                            // For a 404 the code is posted and the stored user removed before the
                            // message is posted.
                            if (it.code != null && it.code == 404) {
                                errorCodeLiveData.postValue(it.code)
                                val user = currentUserDao.getCurrentUser()
                                if (user != null) currentUserDao.deleteCurrentUser(user)
                            }
                            // A null message throws at the !!.
                            errorMessageLiveData.postValue(it.message!!)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun getAppData() {
        viewModelScope.launch {
            apiRepo.getAppData().collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // Caching is called before the event is posted; a SUCCESS with null data
                        // skips caching but is still posted.
                        if (it.data != null) cacheAppData(it.data)
                        appDataLiveData.postValue(it)
                    }
                    Result.Status.ERROR -> {
                        if (it.code != null && it.code == 404) {
                            errorCodeLiveData.postValue(it.code)
                            val user = currentUserDao.getCurrentUser()
                            if (user != null) currentUserDao.deleteCurrentUser(user)
                        }
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * True from the start of a refresh until its flow yields SUCCESS or ERROR; calls made in
     * between return at once without a request.
     */
    var isRefreshingToken = false
    fun refreshToken() {
        if (isRefreshingToken) return
        isRefreshingToken = true
        viewModelScope.launch {
            apiRepo.refreshToken().collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        sp.edit().putString("jwt", it.data?.jwt?.access_token).apply()
                        sp.edit().putString("country_code", it.data?.user?.country).apply()

                        if (currentUserDao.getCurrentUser() != null) currentUserDao.delete()
                        currentUserDao.insertCurrentUser(it.data?.user!!)

                        Firebase.crashlytics.setUserId(it.data.user?.id.toString())

                        refreshTokenLiveData.postValue(it)
                        // Cleared before createDevice starts so a new refresh may begin while
                        // device registration runs.
                        isRefreshingToken = false
                        createDevice()
                    }
                    Result.Status.ERROR -> {
                        // Example: a code of 401 is posted and the stored user deleted, the same
                        // as 404.
                        if ((it.code != null && it.code == 404) ||
                            (it.code != null && it.code == 401)) {
                            errorCodeLiveData.postValue(it.code)
                            val user = currentUserDao.getCurrentUser()
                            if (user != null) currentUserDao.deleteCurrentUser(user)
                        }
                        isRefreshingToken = false
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * On success the server's device is saved as JSON under "user_device"; errors only post a
     * message.
     */
    private fun addDevice(device: Device) {
        viewModelScope.launch {
            apiRepo.addDevice(device).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // Gson writes null data as the text "null".
                        val deviceJson = Gson().toJson(it.data)
                        sp.edit().putString("user_device", deviceJson).apply()
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    fun loginGoogle(user: User) {
        viewModelScope.launch {
            apiRepo.loginGoogle(user).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        sp.edit().putString("jwt", it.data?.jwt?.access_token).apply()
                        sp.edit().putString("country_code", it.data?.user?.country).apply()
                        // 2: google
                        sp.edit().putInt("login_type", 2).apply()
                        Timber.e("GOOGLE LOG IN: ${Gson().toJson(it.data?.user)}")
                        if (currentUserDao.getCurrentUser() != null) currentUserDao.delete()
                        currentUserDao.insertCurrentUser(it.data?.user!!)

                        Firebase.crashlytics.setUserId(it.data.user?.id.toString())

                        loginResponseLiveData.postValue(it)
                        createDevice()
                    }
                    Result.Status.ERROR -> {
                        // Google errors get neither field routing nor the 404 user cleanup.
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    fun loginFacebook(user: User) {
        viewModelScope.launch {
            apiRepo.loginFacebook(user).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        sp.edit().putString("jwt", it.data?.jwt?.access_token).apply()
                        sp.edit().putString("country_code", it.data?.user?.country).apply()
                        // 1: facebook
                        sp.edit().putInt("login_type", 1).apply()
                        if (currentUserDao.getCurrentUser() != null) currentUserDao.delete()
                        currentUserDao.insertCurrentUser(it.data?.user!!)

                        Firebase.crashlytics.setUserId(it.data?.user?.id.toString())

                        loginResponseLiveData.postValue(it)
                        createDevice()
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(it.message!!)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Runs asynchronously: nothing happens until the messaging token arrives, and only a success
     * listener is attached.
     */
    internal fun createDevice() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            val device = Device().apply {
                token = it
                osVersion = Build.VERSION.SDK_INT.toString()
                model = Build.MODEL
                // These fixed values are sent as given with every registration.
                type = "2"
                appVersion = "274"
            }
            addDevice(device)
            // The same token is passed to Zendesk so its push messages reach this device.
            PushNotifications.updatePushNotificationToken(it)
        }
    }

    /**
     * Read from the preferences on first use; the screens then fill in and send this same object.
     */
    val sPUser: User by lazy {
        val user = User()
        // Being lazy, a locale saved after first access never reaches this object; an unset key
        // gives an empty string.
        user.locale = sp.getString("locale_key", "")
        // -1 means no login type has been stored yet.
        user.loginType = sp.getInt("login_type", -1) // 0: email, 1: facebook, 2: google
        user
    }

    /**
     * The code is applied asynchronously to preferences.
     */
    fun saveRefCode(refCode: String) {
        sp.edit().putString("ref_code", refCode).apply()
    }

    /**
     * Two separate apply calls, so the keys are written independently.
     */
    fun setLocaleAndUniquePhoneId(locale: String, uniquePhoneId: String) {
        sp.edit().putString("locale_key", locale).apply()
        sp.edit().putString("unique_phone_id", uniquePhoneId).apply()
    }

    /**
     * Each table is cleared and then refilled, so the cache holds only the latest response.
     */
    internal fun cacheAppData(appData: AppData) {
        // payingMethods
        payingMethodsDao.delete()
        // A null list makes this cast throw after the table was already cleared; the same holds
        // for the three casts below.
        payingMethodsDao.insertPayingMethods(appData.payingMethods as List<PayingMethod>)
        // products
        productsDao.delete()
        productsDao.insertProducts(appData.products as List<Product>)
        // banners
        bannersDao.delete()
        bannersDao.insertBanners(appData.banners as List<Banner>)
        // categories
        categoriesDao.delete()
        categoriesDao.insertCategories(appData.categories as List<Category>)
        // order-ratings
        orderRatingsDao.delete()
        // The single rating object is wrapped in a one-item list; when it is null the table stays
        // empty.
        appData.orderRating?.let {
            Timber.e("Order Ratings!")
            Timber.e(Gson().toJson(it))
            orderRatingsDao.insertOrderRatings(listOf(it))
        }
        // info
        infosDao.delete()
        // A null info leaves the info table empty.
        appData.info?.let {
            infosDao.insertInfos(listOf(it))
        }
        // A null URL removes the key.
        sp.edit().putString("cropVideoUrl", appData.cropVideoUrl).apply()
    }

    fun setLocaleByCountryCode(newCountry: String? = null) {
        // get currentUser country code
        val country = newCountry ?: currentUserDao.getCurrentUser()?.country ?: "en"
        setLocaleByCountryCodeLiveData.postValue(country)
    }

    /**
     * Neither lateinit property is assigned in this class; reading either before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var emailAddressForPasswordReset: String

    lateinit var currentUser: User

}

/*
 * Drives the personal-data step of registration: it sends an edited user to the API, fetches the
 * app's shared data, and tells the view how each request went through one-shot events. Each
 * request runs in viewModelScope and collects a flow of Result values, reacting only to SUCCESS
 * and ERROR and ignoring any other status. Every ERROR, whichever request it comes from, goes to
 * the same message and field event. Successful responses are also written to the local stores: the
 * returned user to the current-user table, app data to the catalogue tables, and a device to
 * SharedPreferences.
 */
package net.fenverel.fenverel.views.login_register.register.personal_data

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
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

@HiltViewModel
class RegisterPersonalDataViewModel @Inject constructor(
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
     * Holds the failing Result's message first and its field second. Both are force-unwrapped when
     * posted, so an ERROR missing either one throws inside the coroutine instead of reaching the
     * view.
     */
    private val errorMessageLiveData = SingleLiveEvent<Pair<String, String>>()
    val errorCodeLiveData = SingleLiveEvent<Int>()
    private val appDataLiveData = SingleLiveEvent<Result<AppData>>()
    private val userUpdateLiveData = SingleLiveEvent<Boolean>()
    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var user: User

    fun getUserUpdateLiveData(): SingleLiveEvent<Boolean> {
        return userUpdateLiveData
    }

    fun getErrorMessageLiveData(): SingleLiveEvent<Pair<String, String>> {
        return errorMessageLiveData
    }

    fun getAppDataLiveData(): SingleLiveEvent<Result<AppData>> {
        return appDataLiveData
    }

    fun updateUser(user: User) {
        viewModelScope.launch {
            apiRepo.updateUser(user).collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        val updatedUser = result.data
                        if (updatedUser != null) {
                            // With no stored row, the returned user is inserted as a new row.
                            // Otherwise the stored row's idDao is copied onto it first, so the
                            // update replaces that row rather than targeting a different key. For
                            // example, if the stored idDao is 1, the updated user is written back
                            // with idDao 1.
                            if (currentUserDao.getCurrentUser() == null) {
                                currentUserDao.insertCurrentUser(updatedUser)
                            } else {
                                val oldUser = currentUserDao.getCurrentUser()
                                updatedUser.idDao = oldUser!!.idDao
                                currentUserDao.updateCurrentUser(updatedUser)
                            }
                        }
                        // Posted on every SUCCESS, including one whose data is null and so writes
                        // nothing locally.
                        userUpdateLiveData.postValue(true)
                    }
                    Result.Status.ERROR -> {
                        val errorMessage = result.message
                        val errorField = result.field
                        errorMessageLiveData.postValue(Pair(errorMessage!!, errorField!!))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun getAppData() {
        viewModelScope.launch {
            apiRepo.getAppData().collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        val appData = result.data
                        // Caching runs synchronously before the event is posted, so by the time
                        // the view receives it, the local tables already hold the new data.
                        if (appData != null) cacheAppData(appData)
                        appDataLiveData.postValue(result)
                    }
                    Result.Status.ERROR -> {
                        if (result.code != null) {
                            // Only a 404 posts its code and deletes the stored current user. Any
                            // other code, or none at all, skips this block. In every case the
                            // message and field pair is still posted below.
                            if (result.code == 404) {
                                errorCodeLiveData.postValue(result.code)
                                val currentUser = currentUserDao.getCurrentUser()
                                if (currentUser != null) currentUserDao.deleteCurrentUser(currentUser)
                            }
                        }
                        val errorMessage = result.message
                        val errorField = result.field
                        errorMessageLiveData.postValue(Pair(errorMessage!!, errorField!!))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun addDevice(device: Device) {
        viewModelScope.launch {
            apiRepo.addDevice(device).collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        val gson = Gson()
                        val responseNewDevice = gson.toJson(result.data)
                        // The device returned by the API is stored as Gson JSON under the key
                        // "user_device". A null data value is serialized as well.
                        sp.edit().putString("user_device", responseNewDevice).apply()
                    }
                    Result.Status.ERROR -> {
                        val errorMessage = result.message
                        val errorField = result.field
                        errorMessageLiveData.postValue(Pair(errorMessage!!, errorField!!))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Empties each table and then refills it from the fetched data, so no rows from an earlier
     * fetch remain. It runs on whatever thread calls it, which here is the collecting coroutine.
     */
    internal fun cacheAppData(appData: AppData) {
        payingMethodsDao.delete()
        payingMethodsDao.insertPayingMethods(appData.payingMethods as List<PayingMethod>)
        productsDao.delete()
        productsDao.insertProducts(appData.products as List<Product>)
        bannersDao.delete()
        bannersDao.insertBanners(appData.banners as List<Banner>)
        categoriesDao.delete()
        categoriesDao.insertCategories(appData.categories as List<Category>)
        orderRatingsDao.delete()
        // The order rating and the info are single optional objects, each wrapped in a one-element
        // list. When either is null, its table is left empty after the delete.
        val orderRating = appData.orderRating
        if (orderRating != null) orderRatingsDao.insertOrderRatings(listOf(orderRating))
        infosDao.delete()
        val info = appData.info
        if (info != null) infosDao.insertInfos(listOf(info))
    }
}

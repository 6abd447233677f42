package net.fenverel.fenverel.views.login_register.register.country

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.CountriesDao
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Country
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.views.adapters.recycler.CountriesRVA

/**
 * Registration step 1 (and the change of country from My data): lists the countries and saves the
 * chosen one on the user.
 */
@HiltViewModel
class RegisterCountryViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    internal val countriesDao: CountriesDao,
    internal val currentUserDao: CurrentUserDao
) : ViewModel() {

    val errorMessageLiveData = SingleLiveEvent<String>()
    val countryListLiveData = MutableLiveData<ArrayList<Country>>()
    val registerCountryLiveData = SingleLiveEvent<Boolean>()

    lateinit var user: User
    lateinit var countriesRVA: CountriesRVA

    /**
     * The row checked in the list, or null while none is.
     */
    val checkedCountry: Country?
        get() = countriesRVA.countries.find { it.isChecked == true }

    /**
     * Loads the countries into countriesRVA and refreshes the cached table with them.
     */
    fun getListOfCountries() {
        viewModelScope.launch {
            apiRepo.countries().collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        val countries = it.data ?: arrayListOf()
                        countriesDao.delete()
                        countriesDao.insertCountries(countries)
                        countriesRVA.countries = countries
                        countriesRVA.notifyDataSetChanged()
                        countryListLiveData.postValue(countries)
                    }
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the user with the chosen country and keeps the server's copy as the current user.
     */
    fun updateUser() {
        viewModelScope.launch {
            apiRepo.updateUser(user).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        it.data?.let { updatedUser ->
                            val oldUser = currentUserDao.getCurrentUser()
                            if (oldUser == null) currentUserDao.insertCurrentUser(updatedUser)
                            else {
                                // Keeps the stored row's local id so the update overwrites it.
                                updatedUser.idDao = oldUser.idDao
                                currentUserDao.updateCurrentUser(updatedUser)
                            }
                            sp.edit().putString("country_code", updatedUser.country).apply()
                        }
                        registerCountryLiveData.postValue(true)
                    }
                    Result.Status.ERROR -> errorMessageLiveData.postValue(it.message!!)
                    else -> {}
                }
            }
        }
    }
}

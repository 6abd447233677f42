/*
 * Backs the home screen by reading products, categories, banners, the active order and the user's
 * name from local DAOs. It pushes product and category lists straight into two recycler adapters,
 * which the caller must assign before the list loaders run. Survey closing and answering go
 * through the API repository as flows collected in viewModelScope. Only a successful survey answer
 * is posted to a one-shot event for the screen to observe.
 */
package net.fenverel.fenverel.views.home

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.BannersDao
import net.fenverel.fenverel.data.local.CategoriesDao
import net.fenverel.fenverel.data.local.CurrentUserDao
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.data.local.ProductsDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Banner
import net.fenverel.fenverel.models.Category
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.SurveyBonusAnswer
import net.fenverel.fenverel.views.adapters.recycler.CategoriesRVA
import net.fenverel.fenverel.views.adapters.recycler.ProductsRVA

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val productsDao: ProductsDao,
    private val categoriesDao: CategoriesDao,
    private val currentUserDao: CurrentUserDao,
    private val orderItemsDao: OrderItemsDao,
    private val ordersDao: OrdersDao,
    private val bannersDao: BannersDao,
) : ViewModel() {

    /**
     * Both adapters are lateinit, so getListOfProducts or getListOfCategories throws if called
     * before these are assigned.
     */
    lateinit var productsRVA: ProductsRVA
    lateinit var categoriesRVA: CategoriesRVA

    var answerSurveySuccessLiveEvent = SingleLiveEvent<Notification>()

    /**
     * Returns an empty string when there is no current user or the user's name is null.
     */
    fun getName(): String = when (val name = currentUserDao.getCurrentUser()?.name) {
        null -> ""
        else -> name
    }

    fun getListOfProducts() {
        getProducts(productsDao.getProducts() as ArrayList<Product>)
    }

    fun getListOfCategories() {
        getCategories(categoriesDao.getCategories() as ArrayList<Category>)
    }

    /**
     * Deactivating every order item first means that, after the second call, the item for this
     * product id is the only one activated here.
     */
    fun updateActiveOrderItem(product: Product) {
        orderItemsDao.deactivateAllOrderItems()
        orderItemsDao.activateOrderItem(product.id)
    }

    fun getListOfBanners(): ArrayList<Banner> = bannersDao.getBanners() as ArrayList<Banner>

    fun getActiveOrder(): Order {
        return ordersDao.getActive()
    }

    /**
     * Clears the adapter's list and refills it, then signals products.size rows inserted from
     * position 0; for example, 4 loaded products report an insertion of 4 rows starting at 0.
     */
    private fun getProducts(products: ArrayList<Product>) {
        productsRVA.products.clear()
        productsRVA.products.addAll(products)
        productsRVA.notifyItemRangeInserted(0, products.size)
    }

    /**
     * Same replace-and-notify steps as getProducts, applied to the categories adapter.
     */
    private fun getCategories(categories: ArrayList<Category>) {
        categoriesRVA.categories.clear()
        categoriesRVA.categories.addAll(categories)
        categoriesRVA.notifyItemRangeInserted(0, categories.size)
    }

    fun closeSurvey(surveyId: Int) {
        viewModelScope.launch {
            // Every status branch is empty, so collecting only drives the request and its result
            // is dropped.
            apiRepo.closeSurvey(surveyId).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        //ничего не делаем
                    }
                    Result.Status.ERROR -> {
                        //ничего не делаем
                    }
                    else -> {
                        //ничего не делаем
                    }
                }
            }
        }
    }

    fun answerSurvey(answers: ArrayList<SurveyBonusAnswer>) {
        viewModelScope.launch {
            apiRepo.answerSurvey(answers).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // Only a SUCCESS result reaches the screen, carrying the returned
                        // Notification through postValue.
                        answerSurveySuccessLiveEvent.postValue(it.data!!)
                    }
                    else -> {
                        //ничего не делаем
                    }
                }
            }
        }
    }

}

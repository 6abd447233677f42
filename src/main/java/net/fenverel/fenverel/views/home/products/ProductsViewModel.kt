package net.fenverel.fenverel.views.home.products

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrderItemsDao
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.misc.SingleLiveEvent
import net.fenverel.fenverel.models.Category
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.views.adapters.recycler.ProductsRVA

@HiltViewModel
class ProductsViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao,
    private val orderItemsDao: OrderItemsDao
) : ViewModel() {

    /**
     * Must be assigned before getListOfProducts runs.
     */
    lateinit var productsRVA: ProductsRVA

    /**
     * Exactly one of them is set: a product group or a category.
     */
    var product: Product? = null
    var category: Category? = null

    val errorMessageLiveData = SingleLiveEvent<String>()
    val productsFetchedLiveEvent = SingleLiveEvent<Boolean>()

    /**
     * A product group lists its children; a category's products come from the server.
     */
    fun getListOfProducts() {
        val group = product
        if (group != null) {
            getProducts(group.children ?: arrayListOf())
            productsFetchedLiveEvent.postValue(true)
            return
        }
        val categoryId = category?.id ?: return
        viewModelScope.launch {
            apiRepo.getProductsByCategoryId(categoryId).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        getProducts(it.data ?: arrayListOf())
                    }
                    Result.Status.ERROR -> {
                        errorMessageLiveData.postValue(it.message!!)
                    }
                }
                productsFetchedLiveEvent.postValue(true)
            }
        }
    }

    /**
     * As on the home screen: every order item is deactivated before the one with this product's
     * id is activated.
     */
    fun updateActiveOrderItem(product: Product) {
        orderItemsDao.deactivateAllOrderItems()
        orderItemsDao.activateOrderItem(product.id)
    }

    private fun getProducts(products: ArrayList<Product>) {
        productsRVA.products.clear()
        productsRVA.products.addAll(products)
        productsRVA.notifyItemRangeInserted(0, products.size)
    }
}

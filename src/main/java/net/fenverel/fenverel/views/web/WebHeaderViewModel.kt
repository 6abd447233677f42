/*
 * Reads the stored JWT and holds a url. updateOrder drops the active order's address when
 * clearOrderAddress is set.
 */
package net.fenverel.fenverel.views.web

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.AppDatabase
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.models.Order

@HiltViewModel
class WebHeaderViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao
) : ViewModel() {

    var clearOrderAddress = false

    /**
     * Reading it before assignment throws.
     */
    lateinit var url: String

    /**
     * A missing key and a stored null both yield an empty string.
     */
    fun getJwt(): String {
        return sp.getString("jwt", "") ?: ""
    }

    fun updateOrder() {
        // With the flag false, or with no active order, nothing is written.
        if (clearOrderAddress) {
            val order: Order? = ordersDao.getActive()
            order?.let {
                it.address = null
                ordersDao.update(it)
            }
        }
    }
}

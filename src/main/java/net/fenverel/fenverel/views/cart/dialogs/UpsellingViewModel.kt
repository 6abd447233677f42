/*
 * Holds the upselling dialog's list adapter and the user's current pick. The injected repo,
 * preferences and DAO are not read in this class.
 */
package net.fenverel.fenverel.views.cart.dialogs

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrdersDao
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.views.adapters.recycler.UpsellingProductsRVA

@HiltViewModel
class UpsellingViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao
) : ViewModel() {

    /**
     * Must be assigned before it is read, and the dialog sets it in onViewCreated before attaching
     * it.
     */
    lateinit var upsellingProductsRVA: UpsellingProductsRVA

   /**
    * Null until a product row is chosen.
    */
   var selectedProduct: Product? = null

}

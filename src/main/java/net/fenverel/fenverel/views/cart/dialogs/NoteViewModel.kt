/*
 * Keeps the note draft for NoteDialog in a ViewModel so it outlives the dialog's views. It starts
 * from the note on the active order's delivery data.
 */
package net.fenverel.fenverel.views.cart.dialogs

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.fenverel.fenverel.data.api.ApiRepo
import net.fenverel.fenverel.data.local.OrdersDao

@HiltViewModel
class NoteViewModel @Inject constructor(
    private val apiRepo: ApiRepo,
    val sp: SharedPreferences,
    private val ordersDao: OrdersDao,
) : ViewModel() {

    /**
     * Read once when the ViewModel is created. It is null if there is no active order, delivery
     * data or note.
     */
    var currentNote: String? = ordersDao.getActive()?.deliveryData?.note

}

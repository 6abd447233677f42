/*
 * Room data access for the orders table. It offers creates and bulk inserts, updates and deletes,
 * a LiveData of all orders sorted by order_date, and lookups by order_id_dao, by the order_id
 * string, by status and by the activated flag.
 */
package net.fenverel.fenverel.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.fenverel.fenverel.models.Order

/**
 * Buyurtmalar jadvali uchun
 * Order - (Relation) (OrderItems)
 */
@Dao
interface OrdersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(orders: List<Order>)

    @Insert
    fun create(order: Order): Long

    @Insert
    suspend fun createSuspended(order: Order): Long

    @Query("SELECT * FROM orders ORDER BY order_date ASC")
    fun getOrders(): LiveData<List<Order>>

    @Update
    fun update(order: Order)

    @Query("SELECT * FROM orders WHERE order_id_dao=:id")
    fun getOrderById(id: Int): Order

    @Query("SELECT * FROM orders WHERE order_id=:uid ORDER BY order_date ASC")
    fun getOrderByUid(uid: String): Order

    /**
     * Even without a LIMIT, Room returns one Order: the active row with the largest order_id_dao,
     * the same row getActiveOrder returns.
     */
    @Query("SELECT * FROM orders WHERE activated=1 ORDER BY order_id_dao DESC")
    fun getActive(): Order

    @Query("SELECT * FROM orders WHERE activated=1 ORDER BY order_id_dao DESC LIMIT 1")
    suspend fun getActiveOrder(): Order

    @Query("SELECT * FROM orders WHERE activated=1 ORDER BY order_id_dao DESC LIMIT 1")
    fun getActiveAsLiveData(): LiveData<Order?>?

    @Query("SELECT * FROM orders WHERE status=:status")
    fun getOrderByStatus(status: Int): Order

    /**
     * Keeps every row whose activated value is not 0.
     */
    @Query("DELETE FROM orders WHERE activated=0")
    fun deleteAllExpectActive()

    @Delete
    fun delete(order: Order)
}

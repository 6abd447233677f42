/*
 * Caches order ratings. It offers replace-inserts of a list, a read of all rows, and a full clear.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.OrderRating

@Dao
interface OrderRatingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrderRatings(products: List<OrderRating>)

    @Query("SELECT * FROM order_ratings")
    fun getOrderRatings(): List<OrderRating>

    @Query("DELETE FROM order_ratings")
    fun delete()
}

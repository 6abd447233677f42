/*
 * Caches categories in Room. It reads all rows, writes a list that replaces rows with matching
 * keys, or deletes the whole table.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.Category

/**
 * Kategoriyalar jadvali uchun
 */
@Dao
interface CategoriesDao {
    @Query("SELECT * FROM categories")
    fun getCategories(): List<Category>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<Category>)

    @Query("DELETE FROM categories")
    fun delete()
}

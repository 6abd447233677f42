/*
 * Caches cover categories split by a numeric type column. Reads and deletes can target one type
 * or, with delete(), the whole table.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.CoverCategory

/**
 * To'plashlar uchun kategoriyalar jadvali uchun
 */
@Dao
interface CoverCategoriesDao {
    @Query("SELECT * FROM cover_categories WHERE type=:type")
    fun getCoverCategories(type: Int): List<CoverCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCoverCategories(coverCategories: List<CoverCategory>)

    /**
     * Clears only rows of the given type. REPLACE inserts keep rows that are missing from the new
     * list, so stale rows of a type are removed only by a delete.
     */
    @Query("DELETE FROM cover_categories WHERE type=:type")
    fun delete(type: Int)

    @Query("DELETE FROM cover_categories")
    fun delete()
}

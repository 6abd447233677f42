/*
 * Caches banners in Room. It reads them sorted by banner_id, writes a list that overwrites rows
 * with the same key, or clears the whole table.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.Banner

/**
 * Bannerlar jadvali uchun
 */
@Dao
interface BannersDao {
    @Query("SELECT * FROM banners ORDER BY banner_id ASC")
    fun getBanners(): List<Banner>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBanners(banners: List<Banner>)

    @Query("DELETE FROM banners")
    fun delete()
}

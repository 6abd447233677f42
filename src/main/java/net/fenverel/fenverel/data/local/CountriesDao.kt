/*
 * Caches countries in Room. It reads all rows, writes a list that replaces rows with matching
 * keys, or deletes every row.
 */
package net.fenverel.fenverel.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.Country

/**
 * Mamlakatlar jadvali uchun
 */
@Dao
interface CountriesDao {
    @Query("SELECT * FROM countries")
    fun getCountries(): List<Country>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCountries(countries: List<Country>)

    @Query("DELETE FROM countries")
    fun delete()
}

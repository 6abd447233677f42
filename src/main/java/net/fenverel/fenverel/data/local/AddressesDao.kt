/*
 * Room data access for the addresses table. It offers single and list inserts that overwrite rows
 * with the same primary key, a lookup by address_id, an observable list of all rows, and deletion
 * of one row or all rows.
 */
package net.fenverel.fenverel.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import net.fenverel.fenverel.models.Address

@Dao
interface AddressesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(addresses: List<Address>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(address: Address)

    @Query("SELECT * FROM addresses WHERE address_id=:id")
    fun getById(id: Int): Address

    /**
     * The LiveData runs the query again and emits after any write to the addresses table.
     */
    @Query("SELECT * FROM addresses")
    fun getAddresses(): LiveData<List<Address>>

    @Query("DELETE FROM addresses")
    fun delete()

    @Query("DELETE FROM addresses WHERE address_id=:id")
    fun deleteById(id: Int)
}

/*
 * Room access to the current_user table. It offers replace-insert, update and delete of a User,
 * plus a plain read and a LiveData read of that table's row.
 */
package net.fenverel.fenverel.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.fenverel.fenverel.models.User

/**
 * App foydalanuvchi jadvali uchun
 */
@Dao
interface CurrentUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentUser(currentUser: User)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCurrentUser(currentUser: User)

    /**
     * There is no WHERE clause, so with several rows Room returns whichever row the cursor yields
     * first.
     */
    @Query("SELECT * FROM current_user")
    fun getCurrentUser(): User

    @Query("SELECT * FROM current_user")
    fun getCurrentUserLiveData(): LiveData<User>

    @Delete
    fun deleteCurrentUser(currentUser: User)

    @Query("DELETE FROM current_user")
    fun delete()
}

/*
 * Room access to the notifications table, keyed by notification_id_dao. It offers single and list
 * inserts that overwrite rows with the same key, a lookup, an update, a LiveData of all rows and a
 * full clear.
 */
package net.fenverel.fenverel.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.fenverel.fenverel.models.Notification

@Dao
interface NotificationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notifications: List<Notification>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: Notification)

    @Query("SELECT * FROM notifications WHERE notification_id_dao=:id")
    fun getById(id: Int): Notification

    /**
     * Finds the row by its primary key. REPLACE applies only when the new values break another
     * unique constraint.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(notification: Notification)

    @Query("SELECT * FROM notifications")
    fun getNotifications(): LiveData<List<Notification>>

    @Query("DELETE FROM notifications")
    fun delete()
}

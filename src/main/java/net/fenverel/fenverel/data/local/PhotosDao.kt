/*
 * Room data access for the photos table, where each row ties a uri to an order item through
 * model_id and carries a numeric status. Callers create, count, observe, update and delete photos
 * by order item, uri, status or key. The last three queries prune or reset rows whose uri is not
 * shared with any other photo row.
 */
package net.fenverel.fenverel.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import net.fenverel.fenverel.models.Photo

/**
 * Rasmlar jadvali uchun
 */
@Dao
interface PhotosDao {
    /**
     * Uses the default ABORT conflict strategy and returns the new rowId.
     */
    @Insert
    fun create(photo: Photo): Long

    /**
     * A null argument binds SQL NULL, and model_id=NULL is never true, so nothing is deleted.
     * deleteById runs the same statement.
     */
    @Query("delete from photos where model_id=:orderItemId")
    fun delete(orderItemId: Int?)

    @Query("delete from photos where uri=:uri and model_id=:orderItemId")
    fun delete(uri: String?, orderItemId: Int?)

    @Delete
    fun delete(photo: Photo)

    @Query("delete from photos where model_id=:id")
    fun deleteById(id: Int?)

    @Query("select * from photos where model_id=:uOrderItemId")
    fun getAllByOrderItemId(uOrderItemId: Int): List<Photo>

    @Query("select * from photos where model_id=:uOrderItemId")
    fun getAllByOrderItemIdFromCache(uOrderItemId: Int): LiveData<List<Photo>>

    @Query("select count(*) from photos where status!=0 and model_id=:uOrderItemId")
    fun getNumberOfSelectedPhotos(uOrderItemId: Int): Int

    @Query("select count(*) from photos where status=:uStatus and model_id=:uOrderItemId")
    fun getNumberOfPhotosByStatus(uOrderItemId: Int, uStatus: Int): Int

    @Query("select * from photos where model_id=:uOrderItemId and uri=:uUri")
    fun getByOrderItemIdAndUri(uOrderItemId: Int, uUri: String): Photo

    @Query("select count(*) from photos where model_id=:uOrderItemId")
    fun getNumberOfPhotosByOrderItemId(uOrderItemId: Int): Int

    @Query("select count(*) from photos where model_id in(:ids) and status=:uStatus")
    fun getNumberOfPhotosByStatusAndOrderItemIds(ids: List<Int>, uStatus: Int): Int

    @Query("select count(*) from photos where model_id in(:ids)")
    fun getNumberOfPhotosByOrderItemIds(ids: List<Int>): Int

    @Query("select * from photos where status=:status and model_id in(:ids)")
    fun getByOrderItemsIdAndStatus(ids: List<Int>, status: Int): List<Photo>

    @Query("select count(*) from photos where status=:status and model_id in(:ids)")
    fun getNumberByOrderItemsIdAndStatus(ids: List<Int>, status: Int): LiveData<Int>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotos(photos: List<Photo>)

    @Query("select * from photos")
    fun getPhotos(): List<Photo>

    @Update
    fun update(photo: Photo)

    // Eski rasmlarni o'chirish uchun >>>>
    @Query("delete from photos where uri" +
            " not in(select uri from(select uri from photos group by uri having count(uri) > 1) as `temp`)" +
            " and status=0 and model_id=:uOrderItemId")
    /**
     * Deletes the given item's status-0 rows whose uri does not appear in two or more photo rows,
     * and returns the count deleted. Example: uri A is in items 3 and 5, uri B is only in item 3,
     * and both have status 0. deleteOldPhotos(3) removes the B row and keeps A.
     */
    fun deleteOldPhotos(uOrderItemId: Int): Int

    @Query("update photos set status=0 where uri" +
            " not in(select uri from(select uri from photos group by uri having count(uri) > 1) as `temp`)" +
            " and status=1 and model_id in(select item_id_dao from order_items where file_type like 'mobile')")
    /**
     * Sets status 1 back to 0 for unshared uris on items whose file_type is 'mobile'. SQLite's
     * LIKE without wildcards ignores ASCII case. Returns the number of rows changed.
     */
    fun resetStatusForMobilePhotos(): Int

    @Query("update photos set status=0 where uri" +
            " not in(select uri from(select uri from photos group by uri having count(uri) > 1) as `temp`)" +
            " and status=1" +
            " and model_id in(select item_id_dao from order_items" +
            " where file_type like 'google' or file_type like 'facebook' or file_type like 'instagram')")
    /**
     * Applies the same reset to google, facebook or instagram items. The ORs sit inside the
     * subquery, so the status=1 condition holds for every row.
     */
    fun resetStatusForSocialMediaPhotos(): Int
    // <<<<<

    @Query("select * from photos where photo_id=:id")
    fun getById(id: Int): Photo?

    @Query("select * from photos where uid=:uid")
    fun getByUid(uid: String): Photo?
}

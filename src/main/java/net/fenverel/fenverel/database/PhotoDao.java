/*
 * Declares photo persistence, implemented by PhotoDao_Impl. The two deletes remove either one uri
 * within an order item or every photo of one item.
 */
package net.fenverel.fenverel.database;

import java.util.List;

import net.fenverel.fenverel.model.Photo;

public interface PhotoDao {
    List<Photo> getAll();

    List<Photo> loadAllByIds(int[] photoIds);

    List<Photo> getAllByOrderItemId(int orderItemId);

    long add(Photo photo);

    void update(Photo photo);

    void delete(String uri, int orderItemId);

    void deleteAllOrderItemPhotos(int id);

    void insertAll(Photo... photos);
}

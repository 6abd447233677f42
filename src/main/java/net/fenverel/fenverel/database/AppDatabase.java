/*
 * Database entry point; a concrete subclass must supply the DAOs for orders, order items and
 * photos.
 */
package net.fenverel.fenverel.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract OrderDao orderDao();
    public abstract OrderItemDao orderItemDao();
    public abstract PhotoDao photoDao();
}

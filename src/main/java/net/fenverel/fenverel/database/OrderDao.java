/*
 * Declares order persistence: lookups that return one order or a list, and writes of which only
 * create returns a value, a long.
 */
package net.fenverel.fenverel.database;

import java.util.List;

import net.fenverel.fenverel.model.Order;

public interface OrderDao {
    Order getActive();

    List<Order> getAll();

    List<Order> loadAllByIds(int[] orderIds);

    Order getById(int id);

    long create(Order order);

    void update(Order order);

    void delete(Order order);

    void insertAll(Order... Orders);
}

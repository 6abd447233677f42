/*
 * Declares order item persistence: lookups, including all items under one order id, and writes.
 * Only create returns a value, a long, and getById takes a long id rather than an int.
 */
package net.fenverel.fenverel.database;

import java.util.List;

import net.fenverel.fenverel.model.OrderItem;

public interface OrderItemDao {
    OrderItem getActive();

    List<OrderItem> getItemsByOrderId(int orderId);

    List<OrderItem> getAll();

    List<OrderItem> loadAllByIds(int[] OrderItemIds);

    OrderItem getById(long id);

    void deleteActive();

    long create(OrderItem order);

    void update(OrderItem order);

    void delete(OrderItem OrderItem);

    void insertAll(OrderItem... OrderItems);
}

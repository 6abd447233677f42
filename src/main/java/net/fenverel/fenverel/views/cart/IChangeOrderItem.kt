/*
 * Callbacks through which cart item views hand an OrderItem back to be edited, deleted, doubled or
 * updated.
 */
package net.fenverel.fenverel.views.cart

import net.fenverel.fenverel.models.OrderItem

interface IChangeOrderItem {
    fun editOrderItem(orderItem: OrderItem)
    fun deleteOrderItem(orderItem: OrderItem)
    fun doubleOrderItem(orderItem: OrderItem)
    fun updateOrderItem(orderItem: OrderItem)
}

/*
 * Callbacks for picking an existing delivery Address or starting to add a new one.
 */
package net.fenverel.fenverel.views.cart

import net.fenverel.fenverel.models.Address

interface ISelectAddress {
    fun selectDeliveryAddress(address: Address)
    fun addNewAddress()
}

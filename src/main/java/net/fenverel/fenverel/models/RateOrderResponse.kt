/*
 * Plain holder for an order rating result; ids and rating default to -1.
 */
package net.fenverel.fenverel.models

data class RateOrderResponse(
    var id: Int = -1
    ,var orderId: Int = -1
    ,var rating: Int = -1
    ,var ratingName: String = ""
)

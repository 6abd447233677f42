package net.fenverel.fenverel.models

/**
 * Body of session/add: id names the screen event (5 cart, 6 upload, 7 order, 8 order success),
 * options carries an optional detail.
 */
data class AddSessionRequest(var id: Int, var options: Int?)

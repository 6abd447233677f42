/*
 * Contract for letting an implementer turn its next action on or off.
 */
package net.fenverel.fenverel.views.login_register

interface IAddAddresses {
    fun disableNext()
    fun enableNext()
}

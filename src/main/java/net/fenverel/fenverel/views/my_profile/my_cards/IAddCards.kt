/*
 * Declares two callbacks for implementers to enable or disable next.
 */
package net.fenverel.fenverel.views.my_profile.my_cards

interface IAddCards {

    fun disableNext()

    fun enableNext()

}

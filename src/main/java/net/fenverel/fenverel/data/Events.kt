/*
 * Holds one process-wide SingleLiveEvent carrying a Boolean for email verification.
 */
package net.fenverel.fenverel.data

import net.fenverel.fenverel.misc.SingleLiveEvent

object Events {
    val verifyEmailLiveData = SingleLiveEvent<Boolean>()
}

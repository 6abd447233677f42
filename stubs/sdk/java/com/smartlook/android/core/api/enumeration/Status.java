/*
 * Stand-in for Smartlook's recording status (com.smartlook.android.core.api.enumeration), which no
 * registry here serves. Written from how this app calls it (OrderSuccessFragment compares
 * Smartlook.instance.state.status with Status.Recording), not from the vendor's code.
 */
package com.smartlook.android.core.api.enumeration;

public enum Status {
    Recording,
    NotRecording
}

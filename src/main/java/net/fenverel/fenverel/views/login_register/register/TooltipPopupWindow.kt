/*
 * Declares a popup window type that adds nothing to PopupWindow.
 */
package net.fenverel.fenverel.views.login_register.register

import android.content.Context
import android.widget.PopupWindow

class TooltipPopupWindow(context: Context) : PopupWindow(context)

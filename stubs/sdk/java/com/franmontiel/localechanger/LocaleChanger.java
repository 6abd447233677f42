/*
 * Stand-in for the LocaleChanger library, which no registry here serves. Written from how this
 * app's older screens call it (attachBaseContext), not from the library's code. The current app
 * sets its locale through AppCompatDelegate, so the base context is handed on as it is.
 */
package com.franmontiel.localechanger;

import android.content.Context;

public final class LocaleChanger {
    private LocaleChanger() {
    }

    public static Context configureBaseContext(Context context) {
        return context;
    }
}

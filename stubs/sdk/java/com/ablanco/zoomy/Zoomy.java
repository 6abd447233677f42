/*
 * Stand-in for Zoomy (com.ablanco.zoomy), which no registry here serves. Written from how this
 * app calls it (AlbumPhotosRVA: Zoomy.Builder(activity).target(ivImage).register()), not from the
 * vendor's code. Plain: registering attaches nothing, so the target view keeps its own touch
 * handling and is not pinch-zoomable.
 */
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.View;

public final class Zoomy {

    private Zoomy() {
    }

    public static class Builder {
        private final Activity activity;
        private View target;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        /** Plain stand-in: records nothing on the view and adds no zoom gesture. */
        public void register() {
        }
    }
}

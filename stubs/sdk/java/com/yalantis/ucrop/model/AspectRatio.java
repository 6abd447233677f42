/*
 * Stand-in for uCrop's AspectRatio (com.yalantis.ucrop.model). The uCrop build served here is a
 * support-library one that cannot run with AndroidX; this is written from how this app calls it
 * (misc/PhotoUtil.kt: AspectRatio(title, x, y)), not from the vendor's code.
 */
package com.yalantis.ucrop.model;

import androidx.annotation.Nullable;

public class AspectRatio {

    @Nullable
    private final String title;
    private final float x;
    private final float y;

    public AspectRatio(@Nullable String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    @Nullable
    public String getAspectRatioTitle() {
        return title;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }
}

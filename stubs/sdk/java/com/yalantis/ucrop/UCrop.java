/*
 * Stand-in for uCrop's UCrop (com.yalantis.ucrop). The uCrop build served here is a
 * support-library one that cannot run with AndroidX; this is written from how this app calls it
 * (misc/PhotoUtil.kt, views/home/products/album/AlbumFragment.kt,
 * views/home/products/edit_photo/EditPhotoFragment.kt), not from the vendor's code.
 *
 * UCrop.of(source, destination).withOptions(options).start(context, fragment) opens
 * UCropActivity for REQUEST_CROP; the result intent carries the output uri (getOutput) or, with
 * RESULT_ERROR, the error (getError).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.model.AspectRatio;

/**
 * Builds the crop screen's launch intent: of stores the source and destination uris in one Bundle,
 * withOptions merges the Options bundle into it, and start opens UCropActivity for a result that
 * getOutput and getError read back.
 */
public class UCrop {

    /**
     * Equals 1472 in this stub, unlike uCrop's 69, so only callers that compare with this constant
     * rather than a literal see the same result.
     */
    public static final int REQUEST_CROP = 0x5C0;
    /**
     * Equals 2 (RESULT_FIRST_USER + 1) in this stub, unlike uCrop's 96.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Bundle extras = new Bundle();

    private UCrop(@NonNull Uri source, @NonNull Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    @NonNull
    public static UCrop of(@NonNull Uri source, @NonNull Uri destination) {
        return new UCrop(source, destination);
    }

    @NonNull
    public UCrop withOptions(@NonNull Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    @NonNull
    public Intent getIntent(@NonNull Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    @SuppressWarnings("deprecation")
    public void start(@NonNull Context context, @NonNull Fragment fragment) {
        start(context, fragment, REQUEST_CROP);
    }

    @SuppressWarnings("deprecation")
    public void start(@NonNull Context context, @NonNull Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    @Nullable
    @SuppressWarnings("deprecation")
    public static Uri getOutput(@NonNull Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    @Nullable
    @SuppressWarnings("deprecation")
    public static Throwable getError(@NonNull Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** The crop screen's settings, kept in a Bundle that travels with the intent. */
    public static class Options {

        public static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormat";
        public static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
        public static final String EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        public static final String EXTRA_TOOLBAR_TITLE = "com.yalantis.ucrop.ToolbarTitle";
        public static final String EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.ToolbarWidgetColor";
        public static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        public static final String EXTRA_ACTIVE_CONTROLS_WIDGET_COLOR = "com.yalantis.ucrop.ActiveControlsWidgetColor";
        public static final String EXTRA_LOGO_COLOR = "com.yalantis.ucrop.LogoColor";
        public static final String EXTRA_ROOT_VIEW_BACKGROUND_COLOR = "com.yalantis.ucrop.RootViewBackgroundColor";
        public static final String EXTRA_DIMMED_LAYER_COLOR = "com.yalantis.ucrop.DimmedLayerColor";
        public static final String EXTRA_ALLOWED_GESTURES = "com.yalantis.ucrop.AllowedGestures";
        public static final String EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop";
        public static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls";
        public static final String EXTRA_ASPECT_RATIO_SELECTED = "com.yalantis.ucrop.AspectRatioSelected";
        public static final String EXTRA_ASPECT_RATIO_TITLES = "com.yalantis.ucrop.AspectRatioTitles";
        public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

        final Bundle bundle = new Bundle();

        public void setCompressionFormat(@NonNull Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_COLOR, color);
        }

        public void setToolbarTitle(@Nullable String title) {
            bundle.putString(EXTRA_TOOLBAR_TITLE, title);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setActiveControlsWidgetColor(int color) {
            bundle.putInt(EXTRA_ACTIVE_CONTROLS_WIDGET_COLOR, color);
        }

        public void setLogoColor(int color) {
            bundle.putInt(EXTRA_LOGO_COLOR, color);
        }

        public void setRootViewBackgroundColor(int color) {
            bundle.putInt(EXTRA_ROOT_VIEW_BACKGROUND_COLOR, color);
        }

        public void setDimmedLayerColor(int color) {
            bundle.putInt(EXTRA_DIMMED_LAYER_COLOR, color);
        }

        /** One gesture set per tab (scale, rotate, aspect ratio); UCropActivity.NONE allows none. */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        /** The ratios offered, and the index of the one selected at start. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatios) {
            // No check here that selectedByDefault is below the number of ratios, unlike uCrop,
            // which throws IllegalArgumentException for such an index.
            String[] titles = new String[aspectRatios.length];
            float[] xs = new float[aspectRatios.length];
            float[] ys = new float[aspectRatios.length];
            for (int i = 0; i < aspectRatios.length; i++) {
                titles[i] = aspectRatios[i].getAspectRatioTitle();
                xs[i] = aspectRatios[i].getAspectRatioX();
                ys[i] = aspectRatios[i].getAspectRatioY();
            }
            bundle.putInt(EXTRA_ASPECT_RATIO_SELECTED, selectedByDefault);
            bundle.putStringArray(EXTRA_ASPECT_RATIO_TITLES, titles);
            bundle.putFloatArray(EXTRA_ASPECT_RATIO_X, xs);
            bundle.putFloatArray(EXTRA_ASPECT_RATIO_Y, ys);
        }
    }
}

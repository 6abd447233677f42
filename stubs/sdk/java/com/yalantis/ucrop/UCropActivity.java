/*
 * Stand-in for uCrop's UCropActivity (com.yalantis.ucrop). The uCrop build served here is a
 * support-library one that cannot run with AndroidX; this is written from how this app calls it
 * (UCrop.start from AlbumFragment, UCropActivity.NONE in misc/PhotoUtil.kt, the manifest entry),
 * not from the vendor's code.
 *
 * The plainest working crop: it copies the source image (content:, file:, android.resource:,
 * a bare path, or http(s): for remote photos) to the destination uri off the main thread, then
 * finishes with RESULT_OK and UCrop.EXTRA_OUTPUT_URI, or with UCrop.RESULT_ERROR and
 * UCrop.EXTRA_ERROR. The options (ratios, colours, gestures) travel in the intent but are not
 * applied: the image is not cut to the chosen ratio.
 */
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UCropActivity extends AppCompatActivity {

    /** Gesture value for a tab that allows no gesture. */
    public static final int NONE = 0;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        Intent intent = getIntent();
        final Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (source == null || destination == null) {
            finishWithError(new IllegalArgumentException("Both input and output Uri must be specified"));
            return;
        }
        new Thread(() -> {
            try {
                copy(source, destination);
                runOnUiThread(() -> {
                    setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
                    finish();
                });
            } catch (Throwable e) {
                runOnUiThread(() -> finishWithError(e));
            }
        }, "UCropActivity-copy").start();
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    private void copy(Uri source, Uri destination) throws IOException {
        try (InputStream in = openInput(source); OutputStream out = openOutput(destination)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    private InputStream openInput(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null) return new FileInputStream(uri.toString());
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return new URL(uri.toString()).openStream();
        }
        if ("file".equalsIgnoreCase(scheme)) return new FileInputStream(uri.getPath());
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("Cannot open " + uri);
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            File file = new File(scheme == null ? uri.toString() : uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) throw new FileNotFoundException("Cannot open " + uri);
        return out;
    }
}

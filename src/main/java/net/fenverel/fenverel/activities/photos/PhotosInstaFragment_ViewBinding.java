/*
 * Binds the fragment's recycler view, login panel and refresh layout from an inflated layout and
 * connects the login button to onInstagramLoginClick. unbind reverses all of this.
 */
package net.fenverel.fenverel.activities.photos;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class PhotosInstaFragment_ViewBinding implements Unbinder {
    private PhotosInstaFragment target;

    private View view7f0a00aa;

    public PhotosInstaFragment_ViewBinding(final PhotosInstaFragment target, View source) {
        this.target = target;

        View view;
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
        target.rlInstagram = Utils.findRequiredViewAsType(source, R.id.rlInstagram, "field 'rlInstagram'", RelativeLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // The button view is kept so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.btnInstagram, "method 'onInstagramLoginClick'");
        view7f0a00aa = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstagramLoginClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhotosInstaFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPhotos = null;
        target.rlInstagram = null;
        target.swipeRefresh = null;

        view7f0a00aa.setOnClickListener(null);
        view7f0a00aa = null;
    }
}

/*
 * Turns the fragment_crop_photo layout into seven typed view references, including a WebView and
 * an ImageView. inflate creates the view tree from the layout resource and passes its root to
 * bind. bind finds each required child by id and builds the binding only when all seven are
 * present. Otherwise it throws with the name of the first absent id. The resulting object only
 * holds final references and does no further work.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import net.fenverel.fenverel.R;

public final class FragmentCropPhotoBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to CoordinatorLayout; callers get it through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public field is final and non-null once construction succeeds, since bind calls the
     * constructor only after all seven lookups have returned a view.
     */
    @NonNull
    public final AppBarLayout ablHeader;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final CollapsingToolbarLayout ctlHeader;

    @NonNull
    public final ImageView ivCropped;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final WebView wvCrop;

    /**
     * Only bind calls this; it stores its arguments without further checks.
     */
    private FragmentCropPhotoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
            @NonNull ConstraintLayout clHeader, @NonNull CollapsingToolbarLayout ctlHeader,
            @NonNull ImageView ivCropped, @NonNull TextView tvHeader, @NonNull WebView wvCrop) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnBack = btnBack;
        this.clHeader = clHeader;
        this.ctlHeader = ctlHeader;
        this.ivCropped = ivCropped;
        this.tvHeader = tvHeader;
        this.wvCrop = wvCrop;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller must place getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root; parent only
        // supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_crop_photo, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened when bind runs, so a failed lookup leaves the root
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCropPhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks to the error code below; a complete set of views returns from
        // inside the block.
        missingId: {
            // Checks run in this order, so with both ivCropped and wvCrop absent, only ivCropped
            // is reported.
            id = R.id.ablHeader;
            AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
            if (ablHeader == null) {
                break missingId;
            }

            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.ctlHeader;
            CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
            if (ctlHeader == null) {
                break missingId;
            }

            id = R.id.ivCropped;
            ImageView ivCropped = ViewBindings.findChildViewById(rootView, id);
            if (ivCropped == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.wvCrop;
            WebView wvCrop = ViewBindings.findChildViewById(rootView, id);
            if (wvCrop == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout throws ClassCastException here, after all the
            // lookups succeed.
            return new FragmentCropPhotoBinding((CoordinatorLayout) rootView, ablHeader, btnBack,
                    clHeader, ctlHeader, ivCropped, tvHeader, wvCrop);
        }
        // Runs only after a break, with id naming the missing view. For example, a layout without
        // wvCrop gives "net.fenverel.fenverel:id/wvCrop".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

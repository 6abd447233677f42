/*
 * Turns the fragment_delete_account layout into seven typed view references around a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id and constructs the binding only when all seven exist. Otherwise it throws with the
 * first missing id. Unlike the CoordinatorLayout-rooted bindings, this one both casts its root to
 * ConstraintLayout and exposes it as one.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import net.fenverel.fenverel.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, the type bind casts the root to; clHeader shares that type but is
     * a separate child found by id, not the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final and non-null for the binding's lifetime, because the constructor
     * runs only after all seven lookups in bind succeed.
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
    public final RecyclerView rvDeleteAccountReasons;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvHeader;

    /**
     * Private so that bind is the single entry point. tvDescription and tvHeader share a type, so
     * swapping them in a call would compile but bind the wrong views.
     */
    private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
            @NonNull ConstraintLayout clHeader, @NonNull CollapsingToolbarLayout ctlHeader,
            @NonNull RecyclerView rvDeleteAccountReasons, @NonNull TextView tvDescription,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnBack = btnBack;
        this.clHeader = clHeader;
        this.ctlHeader = ctlHeader;
        this.rvDeleteAccountReasons = rvDeleteAccountReasons;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach leave the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root; parent only shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind comes after any attach, so a missing view is reported with the root already added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks to the throw after this block; the block only ends normally by
        // returning.
        missingId: {
            // The fixed order decides which id the error names: with both btnBack and
            // rvDeleteAccountReasons missing, only btnBack is reported.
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

            id = R.id.rvDeleteAccountReasons;
            RecyclerView rvDeleteAccountReasons = ViewBindings.findChildViewById(rootView, id);
            if (rvDeleteAccountReasons == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; a root of any other type throws
            // ClassCastException here, not the missing-view exception.
            return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, ablHeader, btnBack,
                    clHeader, ctlHeader, rvDeleteAccountReasons, tvDescription, tvHeader);
        }
        // Reached only via a break, so id is the first missing view. For example, a layout without
        // tvDescription reports "net.fenverel.fenverel:id/tvDescription".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

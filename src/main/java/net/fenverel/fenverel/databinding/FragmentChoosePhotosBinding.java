/*
 * Turns the fragment_choose_photos layout into seventeen typed view references held by one
 * immutable object. inflate builds the view tree and hands its root to bind. bind resolves each
 * required child by id in a fixed order and builds the binding only when all of them exist.
 * Otherwise it throws an exception that names the first id it could not find. Callers use either
 * getRoot for the whole tree or the public fields for single views, and nothing is looked up again
 * after construction.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import net.fenverel.fenverel.R;

public final class FragmentChoosePhotosBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout because bind casts the root to that type; it is exposed only
     * through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * All seventeen public fields are final and non-null, because the constructor runs only after
     * every lookup in bind has found its view.
     */
    @NonNull
    public final AppBarLayout ablHeader;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clLightPink;

    @NonNull
    public final ConstraintLayout clProgress;

    @NonNull
    public final ConstraintLayout clProgressWrapper;

    @NonNull
    public final CollapsingToolbarLayout ctlHeader;

    @NonNull
    public final FloatingActionButton fabNext;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final TabLayout tlTabs;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMinPhotos;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final View vDivider1;

    @NonNull
    public final View vDivider2;

    @NonNull
    public final View vWhiteFadeBottom;

    @NonNull
    public final ViewPager2 vpTabs;

    /**
     * Private, so bind is the only caller. Four ConstraintLayouts, three TextViews and three plain
     * Views share types here, so swapping two arguments of the same type would still compile but
     * bind fields to the wrong views; the argument order must match the parameter order exactly.
     */
    private FragmentChoosePhotosBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
            @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLightPink,
            @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout clProgressWrapper,
            @NonNull CollapsingToolbarLayout ctlHeader, @NonNull FloatingActionButton fabNext,
            @NonNull RelativeLayout rlProgress, @NonNull TabLayout tlTabs,
            @NonNull TextView tvHeader, @NonNull TextView tvMinPhotos, @NonNull TextView tvProgress,
            @NonNull View vDivider1, @NonNull View vDivider2, @NonNull View vWhiteFadeBottom,
            @NonNull ViewPager2 vpTabs) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnBack = btnBack;
        this.clHeader = clHeader;
        this.clLightPink = clLightPink;
        this.clProgress = clProgress;
        this.clProgressWrapper = clProgressWrapper;
        this.ctlHeader = ctlHeader;
        this.fabNext = fabNext;
        this.rlProgress = rlProgress;
        this.tlTabs = tlTabs;
        this.tvHeader = tvHeader;
        this.tvMinPhotos = tvMinPhotos;
        this.tvProgress = tvProgress;
        this.vDivider1 = vDivider1;
        this.vDivider2 = vDivider2;
        this.vWhiteFadeBottom = vWhiteFadeBottom;
        this.vpTabs = vpTabs;
    }

    /**
     * Returns the same object that was passed to bind, typed as CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChoosePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false; the returned root is detached and has no parent-supplied
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChoosePhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // parent; parent still serves to produce the root's layout params.
        View root = inflater.inflate(R.layout.fragment_choose_photos, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after any attach, so a failing bind leaves the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentChoosePhotosBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each null check breaks out of this block to the throw below; the block itself ends only
        // by returning a finished binding.
        missingId: {
            // The order of these seventeen checks decides which id is reported. If clProgress is
            // missing, its id is named and fabNext, tlTabs and the later views are never looked
            // up.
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

            id = R.id.clLightPink;
            ConstraintLayout clLightPink = ViewBindings.findChildViewById(rootView, id);
            if (clLightPink == null) {
                break missingId;
            }

            id = R.id.clProgress;
            ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
            if (clProgress == null) {
                break missingId;
            }

            id = R.id.clProgressWrapper;
            ConstraintLayout clProgressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (clProgressWrapper == null) {
                break missingId;
            }

            id = R.id.ctlHeader;
            CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
            if (ctlHeader == null) {
                break missingId;
            }

            id = R.id.fabNext;
            FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
            if (fabNext == null) {
                break missingId;
            }

            id = R.id.rlProgress;
            RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.tlTabs;
            TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvMinPhotos;
            TextView tvMinPhotos = ViewBindings.findChildViewById(rootView, id);
            if (tvMinPhotos == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.vDivider1;
            View vDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider1 == null) {
                break missingId;
            }

            id = R.id.vDivider2;
            View vDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider2 == null) {
                break missingId;
            }

            id = R.id.vWhiteFadeBottom;
            View vWhiteFadeBottom = ViewBindings.findChildViewById(rootView, id);
            if (vWhiteFadeBottom == null) {
                break missingId;
            }

            // vpTabs is checked last, so its absence is reported only when all sixteen earlier
            // views were found.
            id = R.id.vpTabs;
            ViewPager2 vpTabs = ViewBindings.findChildViewById(rootView, id);
            if (vpTabs == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root; any other root type fails here with
            // ClassCastException, not with the missing-view message.
            return new FragmentChoosePhotosBinding((CoordinatorLayout) rootView, ablHeader,
                    btnBack, clHeader, clLightPink, clProgress, clProgressWrapper, ctlHeader,
                    fabNext, rlProgress, tlTabs, tvHeader, tvMinPhotos, tvProgress, vDivider1,
                    vDivider2, vWhiteFadeBottom, vpTabs);
        }
        // id is the last value assigned before the break, i.e. the missing view. For example, a
        // layout without vpTabs reports "net.fenverel.fenverel:id/vpTabs".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull contract on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

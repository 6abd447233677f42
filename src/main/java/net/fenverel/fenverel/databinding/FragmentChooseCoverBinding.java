/*
 * Gives typed access to the eleven child views of the choose-cover layout and to its
 * CoordinatorLayout root. Both inflate overloads inflate R.layout.fragment_choose_cover and pass
 * the new view to bind, which can also be used on an existing root. bind looks up each child by id
 * and builds an instance only when every lookup succeeds, so all public fields are non-null and
 * fixed once constructed.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

public final class FragmentChooseCoverBinding implements ViewBinding{
    /**
     * The view bind was given, cast to CoordinatorLayout, rather than a looked-up child. It is
     * returned by getRoot.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout ablHeader;
    public final MaterialButton btnBack;
    public final ConstraintLayout clCovers;
    public final ConstraintLayout clHeader;
    public final CollapsingToolbarLayout ctlHeader;
    public final FloatingActionButton fabNext;
    public final LottieAnimationView lavLoading;
    public final RelativeLayout rlLoading;
    public final RecyclerView rvCovers;
    public final TextView tvHeader;
    public final View vWhiteFadeBottom;

    /**
     * Private, so instances exist only through bind, after every view has passed its null check.
     */
    private FragmentChooseCoverBinding(CoordinatorLayout rootView, AppBarLayout ablHeader,
                                      MaterialButton btnBack, ConstraintLayout clCovers, ConstraintLayout clHeader,
                                      CollapsingToolbarLayout ctlHeader, FloatingActionButton fabNext,
                                      LottieAnimationView lavLoading, RelativeLayout rlLoading, RecyclerView rvCovers,
                                      TextView tvHeader, View vWhiteFadeBottom) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnBack = btnBack;
        this.clCovers = clCovers;
        this.clHeader = clHeader;
        this.ctlHeader = ctlHeader;
        this.fabNext = fabNext;
        this.lavLoading = lavLoading;
        this.rlLoading = rlLoading;
        this.rvCovers = rvCovers;
        this.tvHeader = tvHeader;
        this.vWhiteFadeBottom = vWhiteFadeBottom;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent means the root gets no container layout params and is not
     * attached.
     */
    public static FragmentChooseCoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChooseCoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot stays false so that inflate returns the new view rather than parent. When
        // requested, attaching happens separately below, so bind always sees the layout root.
        View view = inflater.inflate(R.layout.fragment_choose_cover, parent, false);
        // parent must be non-null whenever attachToRoot is true, because addView is called on it
        // directly.
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentChooseCoverBinding bind(View rootView) {
        // Assigned before each lookup, so after a break it identifies the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block, bypassing the constructor and
        // reaching the throw.
        missingId: {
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

            id = R.id.clCovers;
            ConstraintLayout clCovers = ViewBindings.findChildViewById(rootView, id);
            if (clCovers == null) {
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

            id = R.id.fabNext;
            FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
            if (fabNext == null) {
                break missingId;
            }

            id = R.id.lavLoading;
            // Lookups run in field order and stop at the first null. For example, if lavLoading
            // and rvCovers are both absent, only lavLoading is reported.
            LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
            if (lavLoading == null) {
                break missingId;
            }

            id = R.id.rlLoading;
            RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
            if (rlLoading == null) {
                break missingId;
            }

            id = R.id.rvCovers;
            RecyclerView rvCovers = ViewBindings.findChildViewById(rootView, id);
            if (rvCovers == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.vWhiteFadeBottom;
            View vWhiteFadeBottom = ViewBindings.findChildViewById(rootView, id);
            if (vWhiteFadeBottom == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a CoordinatorLayout, even
            // though every child was found.
            return new FragmentChooseCoverBinding((CoordinatorLayout) rootView, ablHeader, btnBack,
                    clCovers, clHeader, ctlHeader, fabNext, lavLoading, rlLoading, rvCovers, tvHeader,
                    vWhiteFadeBottom);
        }
        // Only reached by a break. getResourceName turns the failing id into its resource name for
        // the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

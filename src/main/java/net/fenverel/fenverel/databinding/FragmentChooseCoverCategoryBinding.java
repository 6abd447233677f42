/*
 * Turns the fragment_choose_cover_category layout into a set of typed view references. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up ten
 * required children by id and calls the private constructor only if every lookup succeeds. A
 * caller therefore gets either a binding with every field set or an exception, never a partly
 * filled binding. The binding keeps only these final references, so it stays tied to the one view
 * tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import net.fenverel.fenverel.R;

public final class FragmentChooseCoverCategoryBinding implements ViewBinding {
    /**
     * Private and typed as CoordinatorLayout; bind supplies it by casting the view it was given,
     * and callers reach it through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public view field is final and set once by the constructor, which bind calls only after
     * all ten lookups returned a view, so every field stays non-null for the binding's lifetime.
     */
    @NonNull
    public final AppBarLayout ablHeader;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final ConstraintLayout clCoverCategories;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final CollapsingToolbarLayout ctlHeader;

    @NonNull
    public final LottieAnimationView lavLoading;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RecyclerView rvCoverCategories;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final View vWhiteFadeBottom;

    /**
     * Private so that bind is the only way in; it copies its arguments without checks and relies
     * on bind having already rejected nulls.
     */
    private FragmentChooseCoverCategoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
            @NonNull ConstraintLayout clCoverCategories, @NonNull ConstraintLayout clHeader,
            @NonNull CollapsingToolbarLayout ctlHeader, @NonNull LottieAnimationView lavLoading,
            @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvCoverCategories,
            @NonNull TextView tvHeader, @NonNull View vWhiteFadeBottom) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.btnBack = btnBack;
        this.clCoverCategories = clCoverCategories;
        this.clHeader = clHeader;
        this.ctlHeader = ctlHeader;
        this.lavLoading = lavLoading;
        this.rlLoading = rlLoading;
        this.rvCoverCategories = rvCoverCategories;
        this.tvHeader = tvHeader;
        this.vWhiteFadeBottom = vWhiteFadeBottom;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseCoverCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseCoverCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent is passed only so the root's layout params
        // can be generated for it. Attaching by hand below keeps the returned view the layout
        // root, where the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_choose_cover_category, parent, false);
        // attachToParent may be true only with a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentChooseCoverCategoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code that follows
        // it; the block never ends normally because its last statement returns.
        missingId: {
            // Views are checked in this fixed order, so only the first missing one is reported:
            // with both btnBack and tvHeader absent, the message names btnBack.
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

            id = R.id.clCoverCategories;
            ConstraintLayout clCoverCategories = ViewBindings.findChildViewById(rootView, id);
            if (clCoverCategories == null) {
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

            id = R.id.lavLoading;
            LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
            if (lavLoading == null) {
                break missingId;
            }

            id = R.id.rlLoading;
            RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
            if (rlLoading == null) {
                break missingId;
            }

            id = R.id.rvCoverCategories;
            RecyclerView rvCoverCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCoverCategories == null) {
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

            // The cast needs the layout's root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here, after all the lookups have passed.
            return new FragmentChooseCoverCategoryBinding((CoordinatorLayout) rootView, ablHeader,
                    btnBack, clCoverCategories, clHeader, ctlHeader, lavLoading, rlLoading,
                    rvCoverCategories, tvHeader, vWhiteFadeBottom);
        }
        // Only reached through a break, so id still holds the first missing view. The name has the
        // form "net.fenverel.fenverel:id/rvCoverCategories".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

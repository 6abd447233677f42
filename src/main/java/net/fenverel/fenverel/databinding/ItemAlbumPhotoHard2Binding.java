/*
 * Wraps one inflated item_album_photo_hard_2 layout and holds typed, non-null references to its
 * root and to eleven child views found by id, so callers do not repeat lookups. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves every child in a fixed
 * order and only then builds the instance through the private constructor. A root that lacks any
 * required id fails inside bind with an exception naming the first one missing, so any instance
 * that exists has every field set.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

public final class ItemAlbumPhotoHard2Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it holds the same object as fContainer.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clDeleted;

    @NonNull
    public final ConstraintLayout clTryAgain;

    /**
     * Not a child lookup: bind fills it with the root itself cast to FrameLayout, so this field
     * and getRoot return the same view.
     */
    @NonNull
    public final FrameLayout fContainer;

    @NonNull
    public final FloatingActionButton fabDelete;

    @NonNull
    public final ImageView ivDeleted;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivWarning;

    @NonNull
    public final LottieAnimationView lavLoading;

    @NonNull
    public final MaterialCardView mcvAlbumPhoto;

    @NonNull
    public final MaterialCardView mcvBorder;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvTryAgain;

    /**
     * Private, so bind is the only way to get an instance, and bind passes each view only after
     * checking that it is non-null.
     */
    private ItemAlbumPhotoHard2Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clDeleted,
            @NonNull ConstraintLayout clTryAgain, @NonNull FrameLayout fContainer,
            @NonNull FloatingActionButton fabDelete, @NonNull ImageView ivDeleted, @NonNull ImageView ivImage,
            @NonNull ImageView ivWarning, @NonNull LottieAnimationView lavLoading,
            @NonNull MaterialCardView mcvAlbumPhoto, @NonNull MaterialCardView mcvBorder,
            @NonNull TextView tvPosition, @NonNull TextView tvTryAgain) {
        this.rootView = rootView;
        this.clDeleted = clDeleted;
        this.clTryAgain = clTryAgain;
        this.fContainer = fContainer;
        this.fabDelete = fabDelete;
        this.ivDeleted = ivDeleted;
        this.ivImage = ivImage;
        this.ivWarning = ivWarning;
        this.lavLoading = lavLoading;
        this.mcvAlbumPhoto = mcvAlbumPhoto;
        this.mcvBorder = mcvBorder;
        this.tvPosition = tvPosition;
        this.tvTryAgain = tvTryAgain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumPhotoHard2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and the caller must add getRoot
        // to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumPhotoHard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is always false here, so the inflater can use parent to build the root's
        // layout params without attaching it; attaching happens just below instead. When
        // attachToParent is true, parent must be non-null, or addView is called on null.
        View root = inflater.inflate(R.layout.item_album_photo_hard_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind runs whether or not the root was attached, so both overloads yield
        // identically populated bindings.
        return bind(root);
    }

    @NonNull
    public static ItemAlbumPhotoHard2Binding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set for the error below.
        int id;
        // Lookups run in declaration order and stop at the first null. For example, if both
        // ivImage and tvTryAgain were absent, id would still hold R.id.ivImage on exit, and only
        // ivImage would be named in the message.
        missingId: {
            id = R.id.clDeleted;
            ConstraintLayout clDeleted = ViewBindings.findChildViewById(rootView, id);
            if (clDeleted == null) {
                break missingId;
            }

            id = R.id.clTryAgain;
            ConstraintLayout clTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (clTryAgain == null) {
                break missingId;
            }

            // The root serves as fContainer with no lookup and no change to id; a root that is not
            // a FrameLayout throws ClassCastException here rather than the missing-view error.
            FrameLayout fContainer = (FrameLayout) rootView;

            id = R.id.fabDelete;
            FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
            if (fabDelete == null) {
                break missingId;
            }

            id = R.id.ivDeleted;
            ImageView ivDeleted = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleted == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivWarning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            id = R.id.lavLoading;
            LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
            if (lavLoading == null) {
                break missingId;
            }

            id = R.id.mcvAlbumPhoto;
            MaterialCardView mcvAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
            if (mcvAlbumPhoto == null) {
                break missingId;
            }

            id = R.id.mcvBorder;
            MaterialCardView mcvBorder = ViewBindings.findChildViewById(rootView, id);
            if (mcvBorder == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tvTryAgain;
            TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvTryAgain == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; a break is the sole way to reach
            // the error path below.
            return new ItemAlbumPhotoHard2Binding((FrameLayout) rootView, clDeleted, clTryAgain, fContainer, fabDelete,
                    ivDeleted, ivImage, ivWarning, lavLoading, mcvAlbumPhoto, mcvBorder, tvPosition, tvTryAgain);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable; every break assigns id first, so it is always set here.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException, so callers of bind and
        // inflate need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

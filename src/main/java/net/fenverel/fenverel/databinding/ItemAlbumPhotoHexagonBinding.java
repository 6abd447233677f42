/*
 * Exposes the views of the item_album_photo_hexagon layout through fourteen typed fields plus the
 * root. The inflate overloads create the tree and hand the root to bind. bind checks each required
 * child in turn and constructs the binding only when none is missing, throwing a
 * NullPointerException otherwise. Separate image views for border, background and drag image sit
 * beside ivImage, and the root is exposed both by getRoot and as flContainer.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

public final class ItemAlbumPhotoHexagonBinding implements ViewBinding {
    /**
     * Root of the tree and the value returned by getRoot; flContainer points at the same
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clDeleted;

    @NonNull
    public final ConstraintLayout clError;

    @NonNull
    public final ConstraintLayout clTryAgain;

    @NonNull
    public final FloatingActionButton fabDelete;

    /**
     * Filled by casting the root in bind, so it is not a separate child view.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBorder;

    @NonNull
    public final ImageView ivDeleted;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivImageBackground;

    @NonNull
    public final ImageView ivImageDrag;

    @NonNull
    public final ImageView ivWarning;

    @NonNull
    public final LottieAnimationView lavLoading;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvTryAgain;

    /**
     * Reached only from bind, once all thirteen lookups have found their views.
     */
    private ItemAlbumPhotoHexagonBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clDeleted, @NonNull ConstraintLayout clError,
            @NonNull ConstraintLayout clTryAgain, @NonNull FloatingActionButton fabDelete,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivBorder,
            @NonNull ImageView ivDeleted, @NonNull ImageView ivImage,
            @NonNull ImageView ivImageBackground, @NonNull ImageView ivImageDrag,
            @NonNull ImageView ivWarning, @NonNull LottieAnimationView lavLoading,
            @NonNull TextView tvPosition, @NonNull TextView tvTryAgain) {
        this.rootView = rootView;
        this.clDeleted = clDeleted;
        this.clError = clError;
        this.clTryAgain = clTryAgain;
        this.fabDelete = fabDelete;
        this.flContainer = flContainer;
        this.ivBorder = ivBorder;
        this.ivDeleted = ivDeleted;
        this.ivImage = ivImage;
        this.ivImageBackground = ivImageBackground;
        this.ivImageDrag = ivImageDrag;
        this.ivWarning = ivWarning;
        this.lavLoading = lavLoading;
        this.tvPosition = tvPosition;
        this.tvTryAgain = tvTryAgain;
    }

    /**
     * Declared as FrameLayout, a narrower type than ViewBinding requires, so callers can use the
     * root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so no layout params are built for the root and nothing is attached.
     */
    @NonNull
    public static ItemAlbumPhotoHexagonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ItemAlbumPhotoHexagonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root, which bind
        // expects. The parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_album_photo_hexagon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a view inflated elsewhere, as long as its root is a FrameLayout and its descendants
     * hold all thirteen ids.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static ItemAlbumPhotoHexagonBinding bind(@NonNull View rootView) {
        int id;
        // The label gives one exit for every failed lookup. Since id is updated before each
        // search, it names the failing view when control lands after the block.
        missingId: {
            id = R.id.clDeleted;
            ConstraintLayout clDeleted = ViewBindings.findChildViewById(rootView, id);
            if (clDeleted == null) {
                break missingId;
            }

            // Order matters only for the message. With clError and ivBorder both absent, the break
            // at clError happens first, so only clError is reported.
            id = R.id.clError;
            ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
            if (clError == null) {
                break missingId;
            }

            id = R.id.clTryAgain;
            ConstraintLayout clTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (clTryAgain == null) {
                break missingId;
            }

            id = R.id.fabDelete;
            FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
            if (fabDelete == null) {
                break missingId;
            }

            // Uses the root itself, because child lookups never match the root, so it is cast
            // instead. A root that is not a FrameLayout throws ClassCastException here, after the
            // first four lookups have passed.
            FrameLayout flContainer = (FrameLayout) rootView;

            id = R.id.ivBorder;
            ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivBorder == null) {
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

            id = R.id.ivImageBackground;
            ImageView ivImageBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivImageBackground == null) {
                break missingId;
            }

            id = R.id.ivImageDrag;
            ImageView ivImageDrag = ViewBindings.findChildViewById(rootView, id);
            if (ivImageDrag == null) {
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

            // All thirteen found views, plus the root given twice as rootView and flContainer, go
            // to the constructor in field order.
            return new ItemAlbumPhotoHexagonBinding((FrameLayout) rootView, clDeleted, clError,
                    clTryAgain, fabDelete, flContainer, ivBorder, ivDeleted, ivImage,
                    ivImageBackground, ivImageDrag, ivWarning, lavLoading, tvPosition, tvTryAgain);
        }
        // Reached only through a break, so id is the view that was not found. The name comes out
        // like "net.fenverel.fenverel:id/ivImageDrag".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's result non-null for every caller, and the resource name in the
        // message identifies which id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

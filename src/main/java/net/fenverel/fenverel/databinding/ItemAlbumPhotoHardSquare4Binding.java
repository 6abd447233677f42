/*
 * Binds the views of the item_album_photo_hard_square_4 layout to public final fields. Control
 * runs from either inflate overload into bind, which finds each required child by id in a fixed
 * order. bind constructs the binding only once all children are found; otherwise it throws a
 * NullPointerException naming the missing id. The FrameLayout root also serves as fContainer.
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

public final class ItemAlbumPhotoHardSquare4Binding implements ViewBinding {
    /**
     * Returned by getRoot; set once in the constructor and never reassigned.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clDeleted;

    @NonNull
    public final ConstraintLayout clTryAgain;

    /**
     * Same object as rootView, filled by casting the root in bind rather than by a child lookup.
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

    private ItemAlbumPhotoHardSquare4Binding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clDeleted, @NonNull ConstraintLayout clTryAgain,
            @NonNull FrameLayout fContainer, @NonNull FloatingActionButton fabDelete,
            @NonNull ImageView ivDeleted, @NonNull ImageView ivImage,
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

    /**
     * Delegates with a null parent and no attaching, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static ItemAlbumPhotoHardSquare4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed when attachToParent is false. A null parent with attachToParent
     * true ends in a NullPointerException from addView.
     */
    @NonNull
    public static ItemAlbumPhotoHardSquare4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes this call return the layout's own root, which
        // bind needs; passing true would return the parent instead.
        View root = inflater.inflate(R.layout.item_album_photo_hard_square_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the root is already in the parent before bind checks the
        // ids.
        return bind(root);
    }

    /**
     * Each field comes from a search of the root's children, so a view nested at any depth below
     * the root is found, but the root itself is not.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static ItemAlbumPhotoHardSquare4Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go clDeleted, clTryAgain, fabDelete, then the image views, lavLoading, the
            // cards and the text views. If both mcvBorder and tvPosition are absent, the break at
            // mcvBorder fires first and only mcvBorder is named.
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

            // The cast throws ClassCastException if the root is not a FrameLayout; it runs after
            // the clDeleted and clTryAgain lookups and before the rest.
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

            // Every local is non-null at this point, since each null led to a break instead.
            return new ItemAlbumPhotoHardSquare4Binding((FrameLayout) rootView, clDeleted, clTryAgain,
                    fContainer, fabDelete, ivDeleted, ivImage, ivWarning, lavLoading, mcvAlbumPhoto,
                    mcvBorder, tvPosition, tvTryAgain);
        }
        // getResourceName gives the package:type/name form, e.g.
        // "net.fenverel.fenverel:id/mcvBorder".
        String missingId = rootView.getResources().getResourceName(id);
        // Runs only after a break, never after the return above, so callers see either a full
        // binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Provides typed fields for the views of the item_album_photo_left layout. inflate builds the
 * tree, and bind finds twelve required children by id in a fixed order. The private constructor
 * stores them with the FrameLayout root, which is also exposed as fContainer. Any child that bind
 * cannot find stops it with a NullPointerException naming that id, so no binding is built with a
 * missing view.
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

public final class ItemAlbumPhotoLeftBinding implements ViewBinding {
    /**
     * Shared with fContainer; both name the same FrameLayout that getRoot returns.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clDeleted;

    @NonNull
    public final ConstraintLayout clTryAgain;

    @NonNull
    public final ConstraintLayout clWrapper;

    /**
     * Set from the root by a cast in bind, not by a search.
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

    /**
     * Filled from R.id.tvTtryAgain in bind; the field and the id carry the same spelling.
     */
    @NonNull
    public final TextView tvTtryAgain;

    /**
     * Called only from bind, after every lookup has succeeded; its parameters follow field order.
     */
    private ItemAlbumPhotoLeftBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clDeleted, @NonNull ConstraintLayout clTryAgain,
            @NonNull ConstraintLayout clWrapper, @NonNull FrameLayout fContainer,
            @NonNull FloatingActionButton fabDelete, @NonNull ImageView ivDeleted,
            @NonNull ImageView ivImage, @NonNull ImageView ivWarning,
            @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvAlbumPhoto,
            @NonNull MaterialCardView mcvBorder, @NonNull TextView tvPosition,
            @NonNull TextView tvTtryAgain) {
        this.rootView = rootView;
        this.clDeleted = clDeleted;
        this.clTryAgain = clTryAgain;
        this.clWrapper = clWrapper;
        this.fContainer = fContainer;
        this.fabDelete = fabDelete;
        this.ivDeleted = ivDeleted;
        this.ivImage = ivImage;
        this.ivWarning = ivWarning;
        this.lavLoading = lavLoading;
        this.mcvAlbumPhoto = mcvAlbumPhoto;
        this.mcvBorder = mcvBorder;
        this.tvPosition = tvPosition;
        this.tvTtryAgain = tvTtryAgain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root gets no layout params until some container adds it.
     */
    @NonNull
    public static ItemAlbumPhotoLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView on it fails.
     */
    @NonNull
    public static ItemAlbumPhotoLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root handed to bind, not
        // the parent. The parent, if any, still provides the root's layout params.
        View root = inflater.inflate(R.layout.item_album_photo_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose root is a FrameLayout and whose descendants carry all twelve ids.
     * Anything else ends in an exception instead of a partial binding.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static ItemAlbumPhotoLeftBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first, so a break lands after the block with id set to the view
        // that was missing.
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

            // clWrapper is checked after clTryAgain. If both were missing, the break at clTryAgain
            // fires first and only clTryAgain is reported.
            id = R.id.clWrapper;
            ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
            if (clWrapper == null) {
                break missingId;
            }

            // The root is cast rather than searched, because the searches cover only the root's
            // children. A root that is not a FrameLayout throws ClassCastException here.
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

            id = R.id.tvTtryAgain;
            TextView tvTtryAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvTtryAgain == null) {
                break missingId;
            }

            // Every lookup has returned a view by this point, and the root goes in twice, as
            // rootView and as fContainer.
            return new ItemAlbumPhotoLeftBinding((FrameLayout) rootView, clDeleted, clTryAgain,
                    clWrapper, fContainer, fabDelete, ivDeleted, ivImage, ivWarning, lavLoading,
                    mcvAlbumPhoto, mcvBorder, tvPosition, tvTtryAgain);
        }
        // Only reached after a break; the resource name reads like
        // "net.fenverel.fenverel:id/clWrapper".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so bind's callers never get a null binding; the
        // message ends with the name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

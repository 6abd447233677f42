/*
 * Gives typed access to the views of the item_album_photo_hard_square_3 layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and calls the private constructor only once all are found. A caller therefore gets either a
 * binding with every field set or a NullPointerException naming the first missing id.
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

public final class ItemAlbumPhotoHardSquare3Binding implements ViewBinding {
    /**
     * Root of the inflated tree; fContainer holds this same object, so both refer to one
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clDeleted;

    @NonNull
    public final ConstraintLayout clTryAgain;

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
     * Private, so bind is the only caller, and bind calls it only after every lookup has found its
     * view.
     */
    private ItemAlbumPhotoHardSquare3Binding(@NonNull FrameLayout rootView,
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
     * Passes a null parent, so the root's layout_ attributes have no container to turn them into
     * layout params.
     */
    @NonNull
    public static ItemAlbumPhotoHardSquare3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, since addView is called on it
     * directly.
     */
    @NonNull
    public static ItemAlbumPhotoHardSquare3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout root instead of the
        // parent. The parent, when given, still supplies the root's layout params, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.item_album_photo_hard_square_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated view whose children carry these ids. The root must be a
     * FrameLayout, otherwise the casts below throw ClassCastException.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static ItemAlbumPhotoHardSquare3Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break out of this labeled block leaves id
        // holding the view that was not found. The lookups run in the order written, starting from
        // clDeleted, so when several views are missing only the first one is reported.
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

            // Uses the root itself, not a search result, because the lookups search only the
            // root's children and would not match the root's own id.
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

            return new ItemAlbumPhotoHardSquare3Binding((FrameLayout) rootView, clDeleted, clTryAgain,
                    fContainer, fabDelete, ivDeleted, ivImage, ivWarning, lavLoading, mcvAlbumPhoto,
                    mcvBorder, tvPosition, tvTryAgain);
        }
        // Turns the integer id into a readable name such as "net.fenverel.fenverel:id/tvPosition"
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null spares callers a null check. If ivWarning were
        // missing, clDeleted through ivImage would be found, the break would leave id as
        // R.id.ivWarning, and that name would end the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Custom view for a single album image preview. It inflates layout_album_preview_image into itself
 * and exposes the inner widgets through getters: the image, delete card, position label, retry
 * area, loading animation, warning icon and root layout. Both constructors run init, so the
 * references are set as soon as the view exists. Nothing in this class sets content or visibility;
 * callers do that through the returned views.
 */
package net.fenverel.fenverel.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public class AlbumImageView extends FrameLayout {

    private ImageView imageView;
    private MaterialCardView mcvDelete;
    private TextView tvPosition;
    private RelativeLayout rlTryAgain;
    private LottieAnimationView lavLoading;
    private ImageView ivWarning;
    private ConstraintLayout clRoot;

    /**
     * Constructor used when the view is declared in XML. The attrs are passed to FrameLayout and
     * not read here.
     */
    public AlbumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlbumImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // With this view as the root, inflate attaches the layout's children to this FrameLayout
        // and returns this view. The lookups below therefore search the inflated children.
        View view = inflate(getContext(), R.layout.layout_album_preview_image, this);
        // Each findViewById returns null if the layout lacks that id, and the matching getter
        // would then return null.
        imageView = view.findViewById(R.id.ivImageView);
        mcvDelete = view.findViewById(R.id.mcvDelete);
        tvPosition = view.findViewById(R.id.tvPosition);
        rlTryAgain = view.findViewById(R.id.rlTryAgain);
        lavLoading = view.findViewById(R.id.lavLoading);
        ivWarning = view.findViewById(R.id.ivWarning);
        clRoot = view.findViewById(R.id.clRoot);
    }

    /**
     * The getters return the stored child views themselves, so changes made through them appear on
     * screen directly.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public MaterialCardView getMcvDelete() {
        return mcvDelete;
    }

    public RelativeLayout getRlTryAgain() {
        return rlTryAgain;
    }

    public TextView getTvPosition() {
        return tvPosition;
    }

    public ImageView getIvWarning() {
        return ivWarning;
    }

    public LottieAnimationView getLavLoading() {
        return lavLoading;
    }

    public ConstraintLayout getClRoot() {
        return clRoot;
    }
}

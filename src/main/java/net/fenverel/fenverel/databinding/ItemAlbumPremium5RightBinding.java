/*
 * Exposes the views of the item_album_premium_5_right layout: a root FrameLayout with a wrapper,
 * five AlbumImageViews, a left_side container and a card. Callers use inflate to create the tree,
 * which then calls bind. bind could also wrap an already inflated root. In either case, bind
 * searches for the views in a set order, throws on the first absent one, and builds the binding
 * only when all are found.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.views.custom.AlbumImageView;

public final class ItemAlbumPremium5RightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final AlbumImageView ivImage1;

  @NonNull
  public final AlbumImageView ivImage2;

  @NonNull
  public final AlbumImageView ivImage3;

  @NonNull
  public final AlbumImageView ivImage4;

  @NonNull
  public final AlbumImageView ivImage5;

  /**
   * Bound from the id left_side. It is the only side container in this layout and is checked
   * before mcvAlbumPhoto.
   */
  @NonNull
  public final ConstraintLayout leftSide;

  @NonNull
  public final MaterialCardView mcvAlbumPhoto;

  private ItemAlbumPremium5RightBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull FrameLayout fContainer,
      @NonNull AlbumImageView ivImage1, @NonNull AlbumImageView ivImage2,
      @NonNull AlbumImageView ivImage3, @NonNull AlbumImageView ivImage4,
      @NonNull AlbumImageView ivImage5, @NonNull ConstraintLayout leftSide,
      @NonNull MaterialCardView mcvAlbumPhoto) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.fContainer = fContainer;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.leftSide = leftSide;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPremium5RightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPremium5RightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attachment happens through addView below.
    // Requesting attachment with a null parent fails there.
    View root = inflater.inflate(R.layout.item_album_premium_5_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPremium5RightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clWrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      // The root doubles as fContainer through a cast. A root that is not a FrameLayout throws
      // ClassCastException, but only after the clWrapper lookup has succeeded.
      FrameLayout fContainer = (FrameLayout) rootView;

      id = R.id.ivImage1;
      AlbumImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      AlbumImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      AlbumImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivImage4;
      AlbumImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.ivImage5;
      AlbumImageView ivImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage5 == null) {
        break missingId;
      }

      // This comes before the card lookup, so when left_side and mcvAlbumPhoto are both absent,
      // the message names left_side.
      id = R.id.left_side;
      ConstraintLayout leftSide = ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.mcvAlbumPhoto;
      MaterialCardView mcvAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvAlbumPhoto == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with leftSide placed before
      // mcvAlbumPhoto. Because the image parameters share a type, reordering them would silently
      // swap fields.
      return new ItemAlbumPremium5RightBinding((FrameLayout) rootView, clWrapper, fContainer,
          ivImage1, ivImage2, ivImage3, ivImage4, ivImage5, leftSide, mcvAlbumPhoto);
    }
    // id is whatever lookup last broke out. For example, if only ivImage5 is missing, the message
    // names ivImage5, and left_side and mcvAlbumPhoto are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

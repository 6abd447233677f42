/*
 * Holds typed references into the item_album_premium_5_left layout: the root FrameLayout, a
 * wrapper, five AlbumImageViews, a card and a right_side container. inflate builds the view tree
 * and optionally attaches it, then delegates to bind. bind resolves the views in a fixed sequence,
 * and the first one not found aborts with a NullPointerException carrying its resource name. A
 * successful call therefore yields a binding whose ten fields are all non-null.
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

public final class ItemAlbumPremium5LeftBinding implements ViewBinding {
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

  @NonNull
  public final MaterialCardView mcvAlbumPhoto;

  /**
   * Bound from the id right_side, so renaming either this field or the layout id breaks the lookup
   * in bind.
   */
  @NonNull
  public final ConstraintLayout rightSide;

  private ItemAlbumPremium5LeftBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull FrameLayout fContainer,
      @NonNull AlbumImageView ivImage1, @NonNull AlbumImageView ivImage2,
      @NonNull AlbumImageView ivImage3, @NonNull AlbumImageView ivImage4,
      @NonNull AlbumImageView ivImage5, @NonNull MaterialCardView mcvAlbumPhoto,
      @NonNull ConstraintLayout rightSide) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.fContainer = fContainer;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
    this.rightSide = rightSide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPremium5LeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPremium5LeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and parent only shapes the layout params.
    // A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_album_premium_5_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPremium5LeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clWrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      // fContainer is the root itself, cast to FrameLayout. If the layout's root type changes,
      // this cast throws ClassCastException after the clWrapper check.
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

      id = R.id.mcvAlbumPhoto;
      MaterialCardView mcvAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvAlbumPhoto == null) {
        break missingId;
      }

      // right_side is looked up last, so it is reported only when all earlier views exist.
      id = R.id.right_side;
      ConstraintLayout rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      // The argument order has to match the constructor. Because the five image parameters share
      // one type, a misordering would compile but put views in the wrong fields.
      return new ItemAlbumPremium5LeftBinding((FrameLayout) rootView, clWrapper, fContainer,
          ivImage1, ivImage2, ivImage3, ivImage4, ivImage5, mcvAlbumPhoto, rightSide);
    }
    // Reached only by a break, while id still names the failed lookup. For example, a layout
    // lacking ivImage4 and right_side reports only ivImage4, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

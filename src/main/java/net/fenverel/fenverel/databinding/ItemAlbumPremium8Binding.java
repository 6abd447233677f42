/*
 * Binds the item_album_premium_8 layout, the largest here: a root FrameLayout holding a wrapper,
 * eight AlbumImageViews, left_side and right_side containers, and a card. inflate creates the tree
 * and optionally attaches it, then calls bind. bind walks a fixed list of ids and throws
 * NullPointerException with the resource name of the first view it cannot find. A binding is
 * constructed only after all eleven descendant lookups succeed, so its fields are final and
 * non-null.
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

public final class ItemAlbumPremium8Binding implements ViewBinding {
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
  public final AlbumImageView ivImage6;

  @NonNull
  public final AlbumImageView ivImage7;

  @NonNull
  public final AlbumImageView ivImage8;

  /**
   * Bound from left_side, which the layout must contain alongside right_side. Missing either one
   * makes bind throw.
   */
  @NonNull
  public final ConstraintLayout leftSide;

  @NonNull
  public final MaterialCardView mcvAlbumPhoto;

  @NonNull
  public final ConstraintLayout rightSide;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind reaches this call
   * only after every view has been checked.
   */
  private ItemAlbumPremium8Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull FrameLayout fContainer,
      @NonNull AlbumImageView ivImage1, @NonNull AlbumImageView ivImage2,
      @NonNull AlbumImageView ivImage3, @NonNull AlbumImageView ivImage4,
      @NonNull AlbumImageView ivImage5, @NonNull AlbumImageView ivImage6,
      @NonNull AlbumImageView ivImage7, @NonNull AlbumImageView ivImage8,
      @NonNull ConstraintLayout leftSide, @NonNull MaterialCardView mcvAlbumPhoto,
      @NonNull ConstraintLayout rightSide) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.fContainer = fContainer;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.ivImage6 = ivImage6;
    this.ivImage7 = ivImage7;
    this.ivImage8 = ivImage8;
    this.leftSide = leftSide;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
    this.rightSide = rightSide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPremium8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPremium8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, with attachToRoot false. Attaching is
    // done explicitly afterwards, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_album_premium_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPremium8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clWrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      // fContainer is rootView itself, cast to FrameLayout. A different root type throws
      // ClassCastException once clWrapper has been found.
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

      id = R.id.ivImage6;
      AlbumImageView ivImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage6 == null) {
        break missingId;
      }

      id = R.id.ivImage7;
      AlbumImageView ivImage7 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage7 == null) {
        break missingId;
      }

      id = R.id.ivImage8;
      AlbumImageView ivImage8 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage8 == null) {
        break missingId;
      }

      // left_side, the card and right_side are checked after all eight images, in that order. A
      // layout missing only right_side therefore passes every other check first.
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

      id = R.id.right_side;
      ConstraintLayout rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      // The fourteen arguments must line up with the constructor's parameters. The eight images
      // share one type, so a misordering would compile and put views into the wrong fields.
      return new ItemAlbumPremium8Binding((FrameLayout) rootView, clWrapper, fContainer, ivImage1,
          ivImage2, ivImage3, ivImage4, ivImage5, ivImage6, ivImage7, ivImage8, leftSide,
          mcvAlbumPhoto, rightSide);
    }
    // Reached only by a break, with id naming the failed lookup. For example, if ivImage5 is
    // absent, the message names ivImage5, and ivImage6 through right_side are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

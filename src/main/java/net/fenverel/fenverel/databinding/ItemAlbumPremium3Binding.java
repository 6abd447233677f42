/*
 * Wraps the item_album_premium_3 layout, whose root FrameLayout must hold a wrapper, three
 * AlbumImageViews and a card. inflate creates the view tree and hands it to bind. bind checks the
 * views one by one in declaration order and stops with a NullPointerException at the first absent
 * id. Otherwise it passes them all to the private constructor, so the fields are fixed and
 * non-null for the binding's lifetime.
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

public final class ItemAlbumPremium3Binding implements ViewBinding {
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
  public final MaterialCardView mcvAlbumPhoto;

  private ItemAlbumPremium3Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull FrameLayout fContainer,
      @NonNull AlbumImageView ivImage1, @NonNull AlbumImageView ivImage2,
      @NonNull AlbumImageView ivImage3, @NonNull MaterialCardView mcvAlbumPhoto) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.fContainer = fContainer;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPremium3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPremium3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done afterwards by addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_album_premium_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPremium3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clWrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      // This reuses the root as fContainer without a lookup. A non-FrameLayout root throws
      // ClassCastException, and that happens only once clWrapper has been found.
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

      id = R.id.mcvAlbumPhoto;
      MaterialCardView mcvAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvAlbumPhoto == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two AlbumImageView
      // arguments would still compile but would put the wrong view in ivImage2 or ivImage3.
      return new ItemAlbumPremium3Binding((FrameLayout) rootView, clWrapper, fContainer, ivImage1,
          ivImage2, ivImage3, mcvAlbumPhoto);
    }
    // id holds whichever lookup broke out. For example, with ivImage1 and ivImage2 present but
    // ivImage3 absent, the message names ivImage3, and mcvAlbumPhoto is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

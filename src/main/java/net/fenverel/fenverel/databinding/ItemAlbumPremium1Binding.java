/*
 * Inflates or wraps the item_album_premium_1 layout and exposes its root FrameLayout plus three
 * required descendant views as final fields. Both inflate overloads end in bind. bind looks up
 * each view by id in a fixed order, and it either builds the binding or throws on the first view
 * that is absent, so a returned instance never holds a null view.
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

public final class ItemAlbumPremium1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final AlbumImageView ivImage1;

  @NonNull
  public final MaterialCardView mcvAlbumPhoto;

  private ItemAlbumPremium1Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull FrameLayout fContainer,
      @NonNull AlbumImageView ivImage1, @NonNull MaterialCardView mcvAlbumPhoto) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.fContainer = fContainer;
    this.ivImage1 = ivImage1;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPremium1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPremium1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching happens
    // below only on request, and then parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_album_premium_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPremium1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clWrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so fContainer and rootView are the same object. A
      // root that is not a FrameLayout throws ClassCastException here, but only after clWrapper
      // was found.
      FrameLayout fContainer = (FrameLayout) rootView;

      id = R.id.ivImage1;
      AlbumImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.mcvAlbumPhoto;
      MaterialCardView mcvAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvAlbumPhoto == null) {
        break missingId;
      }

      return new ItemAlbumPremium1Binding((FrameLayout) rootView, clWrapper, fContainer, ivImage1,
          mcvAlbumPhoto);
    }
    // This is reached only through a break, and id still holds the lookup that failed. For
    // example, a missing ivImage1 gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

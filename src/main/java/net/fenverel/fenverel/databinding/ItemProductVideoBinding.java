/*
 * Binds the item_product_video layout: a MaterialCardView root that holds one SurfaceView. inflate
 * builds the tree and passes its root to bind. bind finds the SurfaceView by ID, and if it is
 * absent, throws a NullPointerException with that ID's resource name. Otherwise the returned
 * binding holds both views.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemProductVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SurfaceView svVideo;

  private ItemProductVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull SurfaceView svVideo) {
    this.rootView = rootView;
    this.svVideo = svVideo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the card, and parent here only supplies layout params.
    // attachToParent true needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.svVideo;
      SurfaceView svVideo = ViewBindings.findChildViewById(rootView, id);
      if (svVideo == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemProductVideoBinding((MaterialCardView) rootView, svVideo);
    }
    // Reached only through the break. id is then R.id.svVideo, the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

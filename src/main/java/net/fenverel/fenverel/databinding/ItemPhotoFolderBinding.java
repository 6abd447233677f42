/*
 * Wraps the inflated item_photo_folder layout and keeps typed references to its five child views.
 * Both inflate overloads build the tree and pass it to bind, which may also be called directly on
 * an existing tree. bind finds each child by id in a fixed order and passes them to the private
 * constructor. The first missing id ends the search with an exception naming that id, so a created
 * binding never holds a missing view.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemPhotoFolderBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; none of the child fields alias it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialCardView mcvImage;

  @NonNull
  public final MaterialCardView mcvPhotoFolder;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvNumberOfPhotos;

  /**
   * Private, so bind is the only way to create an instance and every argument has been found
   * first.
   */
  private ItemPhotoFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull MaterialCardView mcvImage, @NonNull MaterialCardView mcvPhotoFolder,
      @NonNull TextView tvFolderName, @NonNull TextView tvNumberOfPhotos) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mcvImage = mcvImage;
    this.mcvPhotoFolder = mcvPhotoFolder;
    this.tvFolderName = tvFolderName;
    this.tvNumberOfPhotos = tvNumberOfPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and takes no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachToRoot is false, so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.item_photo_folder, parent, false);
    // attachToParent with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view is reported after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast at the return runs after every lookup, so a
   * wrong root type surfaces only once all children are found.
   */
  @NonNull
  public static ItemPhotoFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivImage;
      // findChildViewById searches rootView's descendants and returns null when nothing carries
      // the id.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mcvImage;
      MaterialCardView mcvImage = ViewBindings.findChildViewById(rootView, id);
      if (mcvImage == null) {
        break missingId;
      }

      id = R.id.mcvPhotoFolder;
      MaterialCardView mcvPhotoFolder = ViewBindings.findChildViewById(rootView, id);
      if (mcvPhotoFolder == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvNumberOfPhotos;
      TextView tvNumberOfPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPhotos == null) {
        break missingId;
      }

      return new ItemPhotoFolderBinding((ConstraintLayout) rootView, ivImage, mcvImage,
          mcvPhotoFolder, tvFolderName, tvNumberOfPhotos);
    }
    // id still holds the id of the failed lookup. With both mcvImage and tvFolderName absent, only
    // mcvImage is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

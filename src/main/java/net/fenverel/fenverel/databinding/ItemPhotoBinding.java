/*
 * Wraps the inflated item_photo layout and keeps typed references to its five child views. Both
 * inflate overloads create the tree and pass it to bind, which may also be called on a tree
 * inflated elsewhere. bind finds every child by id in a fixed order and passes them to the private
 * constructor. The first absent id throws with its resource name, so a returned binding is always
 * complete.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemPhotoBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. Unlike the other item bindings, no child field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialCardView mcvPhoto;

  @NonNull
  public final MaterialCardView mcvSelectedBackground;

  /**
   * Reached only through bind, which has already found all five views.
   */
  private ItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWarning, @NonNull ImageView ivChecked,
      @NonNull ImageView ivImage, @NonNull MaterialCardView mcvPhoto,
      @NonNull MaterialCardView mcvSelectedBackground) {
    this.rootView = rootView;
    this.clWarning = clWarning;
    this.ivChecked = ivChecked;
    this.ivImage = ivImage;
    this.mcvPhoto = mcvPhoto;
    this.mcvSelectedBackground = mcvSelectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens separately. attachToParent set to
    // true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The single cast happens at the return, so a root of
   * another type throws ClassCastException only after all five children are found.
   */
  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clWarning;
      // findChildViewById searches rootView's descendants and yields null when the id is absent,
      // which sends control to the error path.
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mcvPhoto;
      MaterialCardView mcvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvPhoto == null) {
        break missingId;
      }

      id = R.id.mcvSelectedBackground;
      MaterialCardView mcvSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (mcvSelectedBackground == null) {
        break missingId;
      }

      return new ItemPhotoBinding((ConstraintLayout) rootView, clWarning, ivChecked, ivImage,
          mcvPhoto, mcvSelectedBackground);
    }
    // id holds the value of the lookup that failed. If clWarning is missing, it is named and no
    // later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_album_photo_calendar layout to typed fields, so callers can reach
 * each view without doing their own lookups. Both inflate methods end in bind, and a root that is
 * already inflated can be passed to bind directly. bind looks up every required child by id in a
 * fixed order and throws on the first one that is absent, so a returned instance holds a non-null
 * reference in every field. Two parallel sets of views, whose names end in 1 and 2, are bound side
 * by side.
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

/**
 * Holds only view references, all final. Because the constructor is private, instances come only
 * from bind.
 */
public final class ItemAlbumPhotoCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clDeleted1;

  @NonNull
  public final ConstraintLayout clDeleted2;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTryAgain1;

  @NonNull
  public final ConstraintLayout clTryAgain2;

  /**
   * bind does not look this up as a child. It casts the root itself, so this field and getRoot
   * give one and the same FrameLayout.
   */
  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final FloatingActionButton fabDelete1;

  @NonNull
  public final FloatingActionButton fabDelete2;

  @NonNull
  public final ImageView ivDeleted1;

  @NonNull
  public final ImageView ivDeleted2;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivWarning1;

  @NonNull
  public final ImageView ivWarning2;

  @NonNull
  public final LottieAnimationView lavLoading1;

  @NonNull
  public final LottieAnimationView lavLoading2;

  @NonNull
  public final MaterialCardView mcvAlbumPhoto;

  @NonNull
  public final MaterialCardView mcvBorder1;

  @NonNull
  public final MaterialCardView mcvBorder2;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final TextView tvTtryAgain;

  @NonNull
  public final View vLine;

  /**
   * Private, so only bind can create an instance, and only after it has checked every view. It
   * stores each reference as given and does no checks of its own.
   */
  private ItemAlbumPhotoCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clDeleted1,
      @NonNull ConstraintLayout clDeleted2, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clTryAgain1, @NonNull ConstraintLayout clTryAgain2,
      @NonNull FrameLayout fContainer, @NonNull FloatingActionButton fabDelete1,
      @NonNull FloatingActionButton fabDelete2, @NonNull ImageView ivDeleted1,
      @NonNull ImageView ivDeleted2, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull ImageView ivWarning1, @NonNull ImageView ivWarning2,
      @NonNull LottieAnimationView lavLoading1, @NonNull LottieAnimationView lavLoading2,
      @NonNull MaterialCardView mcvAlbumPhoto, @NonNull MaterialCardView mcvBorder1,
      @NonNull MaterialCardView mcvBorder2, @NonNull TextView tvPosition,
      @NonNull TextView tvTryAgain, @NonNull TextView tvTtryAgain, @NonNull View vLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clDeleted1 = clDeleted1;
    this.clDeleted2 = clDeleted2;
    this.clTop = clTop;
    this.clTryAgain1 = clTryAgain1;
    this.clTryAgain2 = clTryAgain2;
    this.fContainer = fContainer;
    this.fabDelete1 = fabDelete1;
    this.fabDelete2 = fabDelete2;
    this.ivDeleted1 = ivDeleted1;
    this.ivDeleted2 = ivDeleted2;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivWarning1 = ivWarning1;
    this.ivWarning2 = ivWarning2;
    this.lavLoading1 = lavLoading1;
    this.lavLoading2 = lavLoading2;
    this.mcvAlbumPhoto = mcvAlbumPhoto;
    this.mcvBorder1 = mcvBorder1;
    this.mcvBorder2 = mcvBorder2;
    this.tvPosition = tvPosition;
    this.tvTryAgain = tvTryAgain;
    this.tvTtryAgain = tvTtryAgain;
    this.vLine = vLine;
  }

  /**
   * Declared as FrameLayout, which is narrower than the View the ViewBinding interface declares,
   * so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the call returns the new root rather than the parent.
    // Passing the parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.item_album_photo_calendar, parent, false);
    // Attaching is done here by hand instead. parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required id absent under rootView, or a
   * ClassCastException if rootView is not a FrameLayout. Nothing is cached, so every call repeats
   * all the lookups.
   */
  @NonNull
  public static ItemAlbumPhotoCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so at a break id still names the view that was
    // not found. For example, if clTop is absent, the lookups of clBottom, clDeleted1 and
    // clDeleted2 succeed, and id holds R.id.clTop when the block exits.
    missingId: {
      id = R.id.clBottom;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It yields null when none of them carries the id.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clDeleted1;
      ConstraintLayout clDeleted1 = ViewBindings.findChildViewById(rootView, id);
      if (clDeleted1 == null) {
        break missingId;
      }

      id = R.id.clDeleted2;
      ConstraintLayout clDeleted2 = ViewBindings.findChildViewById(rootView, id);
      if (clDeleted2 == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clTryAgain1;
      ConstraintLayout clTryAgain1 = ViewBindings.findChildViewById(rootView, id);
      if (clTryAgain1 == null) {
        break missingId;
      }

      id = R.id.clTryAgain2;
      ConstraintLayout clTryAgain2 = ViewBindings.findChildViewById(rootView, id);
      if (clTryAgain2 == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast rather than a lookup. A root that is not
      // a FrameLayout throws a ClassCastException here, after the six layouts above have already
      // been found.
      FrameLayout fContainer = (FrameLayout) rootView;

      id = R.id.fabDelete1;
      FloatingActionButton fabDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete1 == null) {
        break missingId;
      }

      id = R.id.fabDelete2;
      FloatingActionButton fabDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete2 == null) {
        break missingId;
      }

      id = R.id.ivDeleted1;
      ImageView ivDeleted1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleted1 == null) {
        break missingId;
      }

      id = R.id.ivDeleted2;
      ImageView ivDeleted2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleted2 == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivWarning1;
      ImageView ivWarning1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning1 == null) {
        break missingId;
      }

      id = R.id.ivWarning2;
      ImageView ivWarning2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning2 == null) {
        break missingId;
      }

      id = R.id.lavLoading1;
      LottieAnimationView lavLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading1 == null) {
        break missingId;
      }

      id = R.id.lavLoading2;
      LottieAnimationView lavLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading2 == null) {
        break missingId;
      }

      id = R.id.mcvAlbumPhoto;
      MaterialCardView mcvAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvAlbumPhoto == null) {
        break missingId;
      }

      id = R.id.mcvBorder1;
      MaterialCardView mcvBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvBorder1 == null) {
        break missingId;
      }

      id = R.id.mcvBorder2;
      MaterialCardView mcvBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (mcvBorder2 == null) {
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

      // tvTtryAgain has an id of its own, separate from tvTryAgain just above, and both are
      // required.
      id = R.id.tvTtryAgain;
      TextView tvTtryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTtryAgain == null) {
        break missingId;
      }

      // Typed as a plain View, so a view of any class in the layout with this id satisfies the
      // lookup.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null. The root is
      // cast again for the rootView parameter, which gives the same object as fContainer.
      return new ItemAlbumPhotoCalendarBinding((FrameLayout) rootView, clBottom, clDeleted1,
          clDeleted2, clTop, clTryAgain1, clTryAgain2, fContainer, fabDelete1, fabDelete2,
          ivDeleted1, ivDeleted2, ivImage1, ivImage2, ivWarning1, ivWarning2, lavLoading1,
          lavLoading2, mcvAlbumPhoto, mcvBorder1, mcvBorder2, tvPosition, tvTryAgain, tvTtryAgain,
          vLine);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName turns it
    // into a full name of the form package:id/entry for the message, such as one ending in
    // id/clTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

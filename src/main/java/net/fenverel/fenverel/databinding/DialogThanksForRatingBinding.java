/*
 * Binds the thank-you-for-rating dialog layout to typed fields for its title row, thumbs-up image,
 * texts and card; it has no buttons or progress indicator. inflate builds the tree from
 * R.layout.dialog_thanks_for_rating and hands the root to bind. bind checks each child in field
 * order and throws a NullPointerException naming the first one absent.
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

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class DialogThanksForRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final MaterialCardView mcvDialog;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogThanksForRatingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTitleAndClose, @NonNull FrameLayout flDialog,
      @NonNull ImageView ivThumbsUp, @NonNull MaterialCardView mcvDialog,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleAndClose = clTitleAndClose;
    this.flDialog = flDialog;
    this.ivThumbsUp = ivThumbsUp;
    this.mcvDialog = mcvDialog;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThanksForRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params, and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThanksForRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView, never by the inflater, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_thanks_for_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThanksForRatingBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID in id before its lookup lets the code after this block report exactly which
    // view broke out of it.
    missingId: {
      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      // The root itself serves as the dialog frame, so it is cast instead of searched for; a
      // non-FrameLayout root throws a ClassCastException.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.ivThumbsUp;
      ImageView ivThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.mcvDialog;
      MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcvDialog == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogThanksForRatingBinding((FrameLayout) rootView, clTitleAndClose, flDialog,
          ivThumbsUp, mcvDialog, tvSubtitle, tvTitle);
    }
    // Reached only by a break; a missing ivThumbsUp, for example, gives a message ending in
    // id/ivThumbsUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_reason layout: a ConstraintLayout root with an inner ConstraintLayout, a card, a
 * RadioButton and a TextView. inflate builds the tree and passes its root to bind. bind looks up
 * the four children by ID in order, and the first one absent ends the lookups with a
 * NullPointerException that names it. A returned binding therefore has every field set.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final MaterialCardView mcvReason;

  @NonNull
  public final RadioButton rbReason;

  @NonNull
  public final TextView tvReason;

  private ItemReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReason, @NonNull MaterialCardView mcvReason,
      @NonNull RadioButton rbReason, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.clReason = clReason;
    this.mcvReason = mcvReason;
    this.rbReason = rbReason;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params, because inflating with attach false keeps root as the item
   * view. It is attached by hand only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id at the view that was not found. For example, if tvReason
    // is absent, clReason, mcvReason and rbReason pass, and the message names tvReason.
    missingId: {
      id = R.id.clReason;
      ConstraintLayout clReason = ViewBindings.findChildViewById(rootView, id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.mcvReason;
      MaterialCardView mcvReason = ViewBindings.findChildViewById(rootView, id);
      if (mcvReason == null) {
        break missingId;
      }

      id = R.id.rbReason;
      RadioButton rbReason = ViewBindings.findChildViewById(rootView, id);
      if (rbReason == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Runs only when all four lookups returned views. rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemReasonBinding((ConstraintLayout) rootView, clReason, mcvReason, rbReason,
          tvReason);
    }
    // getResourceName converts the failed integer ID into its package:type/entry name, so the
    // error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_rating layout: a ConstraintLayout root with an inner ConstraintLayout, a card, a
 * RadioButton and a TextView. inflate builds the tree and passes its root to bind. bind finds the
 * four children by ID in order and throws a NullPointerException naming the first one absent. A
 * returned binding therefore holds all five views.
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

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final MaterialCardView mcvRating;

  @NonNull
  public final RadioButton rbRating;

  @NonNull
  public final TextView tvRating;

  private ItemRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRating, @NonNull MaterialCardView mcvRating,
      @NonNull RadioButton rbRating, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.clRating = clRating;
    this.mcvRating = mcvRating;
    this.rbRating = rbRating;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the item root, not the parent, and parent only supplies
   * layout params. attachToParent true needs a non-null parent for the manual addView.
   */
  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // On any break, control leaves this block with id still set to the failed lookup. For example,
    // if rbRating is absent, clRating and mcvRating pass, and the error names rbRating.
    missingId: {
      id = R.id.clRating;
      ConstraintLayout clRating = ViewBindings.findChildViewById(rootView, id);
      if (clRating == null) {
        break missingId;
      }

      id = R.id.mcvRating;
      MaterialCardView mcvRating = ViewBindings.findChildViewById(rootView, id);
      if (mcvRating == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RadioButton rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemRatingBinding((ConstraintLayout) rootView, clRating, mcvRating, rbRating,
          tvRating);
    }
    // getResourceName gives the failed ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

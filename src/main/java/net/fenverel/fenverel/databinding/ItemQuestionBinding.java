/*
 * Binds the item_question layout: a ConstraintLayout root holding a card, an icon, an
 * ExpandableLayout and two TextViews for question and answer. inflate creates the tree and passes
 * its root to bind. bind looks up the five children by ID in a fixed order. The first one that is
 * absent stops the lookups and is reported by resource name in a NullPointerException, so a
 * returned binding has every field set.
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

import net.cachapa.expandablelayout.ExpandableLayout;
import net.fenverel.fenverel.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout elAnswer;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final MaterialCardView mcvQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout elAnswer, @NonNull ImageView ivPlusIcon,
      @NonNull MaterialCardView mcvQuestion, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.elAnswer = elAnswer;
    this.ivPlusIcon = ivPlusIcon;
    this.mcvQuestion = mcvQuestion;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params, since inflating with attach false keeps root as the
   * item itself. Attaching is done by hand afterwards, and attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break jumps past the return with id holding the failed lookup. For example, if tvAnswer is
    // absent, elAnswer, ivPlusIcon and mcvQuestion pass, id is left at R.id.tvAnswer, and the
    // message names it.
    missingId: {
      id = R.id.elAnswer;
      ExpandableLayout elAnswer = ViewBindings.findChildViewById(rootView, id);
      if (elAnswer == null) {
        break missingId;
      }

      id = R.id.ivPlusIcon;
      ImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      id = R.id.mcvQuestion;
      MaterialCardView mcvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mcvQuestion == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views. rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemQuestionBinding((ConstraintLayout) rootView, elAnswer, ivPlusIcon,
          mcvQuestion, tvAnswer, tvQuestion);
    }
    // getResourceName turns the failed ID into its package:type/entry name, so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

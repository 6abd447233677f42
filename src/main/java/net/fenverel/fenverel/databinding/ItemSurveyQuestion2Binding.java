/*
 * Binds the item_survey_question_2 layout, a ConstraintLayout holding a RecyclerView of answers
 * and a title TextView. inflate creates the tree and passes it to bind, which resolves both
 * children by id. If either is absent, bind throws a NullPointerException that names the missing
 * id.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenverel.fenverel.R;

public final class ItemSurveyQuestion2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvTitle;

  private ItemSurveyQuestion2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvAnswer = rvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout itself; if attachToParent were passed
    // straight through, the inflater would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_survey_question_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyQuestion2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before running. A break therefore carries the id of the view that
    // was not found to the error code below; rvAnswer is tried before tvTitle.
    missingId: {
      id = R.id.rvAnswer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSurveyQuestion2Binding((ConstraintLayout) rootView, rvAnswer, tvTitle);
    }
    // getResourceName gives the readable name, such as one ending in ":id/rvAnswer", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

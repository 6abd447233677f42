/*
 * Wraps the item_survey_answer layout, whose root view is itself a MaterialButton, so getRoot()
 * and btnAnswer return the same button. Both inflate overloads end in bind, and the private
 * constructor is reached only from there.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.fenverel.fenverel.R;

public final class ItemSurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnAnswer;

  private ItemSurveyAnswerBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnAnswer) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the button rather than the
    // parent; the parent only supplies layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_survey_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyAnswerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here: the cast throws ClassCastException if the layout root is not a
    // MaterialButton.
    MaterialButton btnAnswer = (MaterialButton) rootView;

    return new ItemSurveyAnswerBinding((MaterialButton) rootView, btnAnswer);
  }
}

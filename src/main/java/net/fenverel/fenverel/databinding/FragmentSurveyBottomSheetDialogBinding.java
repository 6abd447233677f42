/*
 * Gives typed access to the views of the fragment_survey_bottom_sheet_dialog layout, whose top
 * element is a MaterialCardView. Both inflate overloads build the layout and pass its top view to
 * bind. bind looks up two buttons, a RecyclerView and two TextViews in a fixed order and stops at
 * the first one it cannot find. The object that comes back holds final references, so the views it
 * names do not change for the life of the binding.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

/**
 * The constructor is private, so an instance can only come from bind, which means every field has
 * already been checked as present.
 */
public final class FragmentSurveyBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCloseDialog;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final RecyclerView rvSurveyBonus;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private FragmentSurveyBottomSheetDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCloseDialog, @NonNull MaterialButton btnOk,
      @NonNull RecyclerView rvSurveyBonus, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnOk = btnOk;
    this.rvSurveyBonus = rvSurveyBonus;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the inflater returns the layout's own root
    // rather than the parent, and bind gets the card it expects. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_survey_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      // findChildViewById returns the view as whatever type the variable has, so a view with this
      // id but a different class throws ClassCastException here instead of taking the missing-view
      // path.
      MaterialButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvSurveyBonus;
      RecyclerView rvSurveyBonus = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyBonus == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's top element is a MaterialCardView. Any other
      // root type throws ClassCastException, and only after all five lookups have passed.
      return new FragmentSurveyBottomSheetDialogBinding((MaterialCardView) rootView,
          btnCloseDialog, btnOk, rvSurveyBonus, tvBody, tvTitle);
    }
    // This line is reached only through a break, with id holding the first lookup that returned
    // null. For example, if btnOk and tvBody are both absent, only btnOk is named, in the
    // package:id/btnOk form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

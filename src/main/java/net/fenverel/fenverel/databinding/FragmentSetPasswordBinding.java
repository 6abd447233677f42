/*
 * Binds the set-password layout, whose root is a CoordinatorLayout, to typed final fields. inflate
 * builds R.layout.fragment_set_password and calls bind. bind looks up fifteen required children in
 * order, throws on the first one absent, and otherwise passes them to the private constructor. The
 * root is not exposed as a named field; it is held only in rootView and reached through getRoot.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

/**
 * Fields are final and filled once by bind, so they keep referring to the views found at bind time
 * even if the hierarchy later changes.
 */
public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSetPassword;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CircularProgressIndicator cpiSetPassword;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final LinearLayout llPasswordStrength;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPasswordStrength;

  /**
   * Declared as plain View; bind performs no class check beyond View for this and the other two
   * vStrength fields.
   */
  @NonNull
  public final View vStrengthOne;

  @NonNull
  public final View vStrengthThree;

  @NonNull
  public final View vStrengthTwo;

  private FragmentSetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSetPassword, @NonNull ConstraintLayout clHeader,
      @NonNull CircularProgressIndicator cpiSetPassword, @NonNull CollapsingToolbarLayout ctlHeader,
      @NonNull TextInputEditText etNewPassword, @NonNull LinearLayout llPasswordStrength,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader, @NonNull TextView tvPasswordStrength, @NonNull View vStrengthOne,
      @NonNull View vStrengthThree, @NonNull View vStrengthTwo) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.btnSetPassword = btnSetPassword;
    this.clHeader = clHeader;
    this.cpiSetPassword = cpiSetPassword;
    this.ctlHeader = ctlHeader;
    this.etNewPassword = etNewPassword;
    this.llPasswordStrength = llPasswordStrength;
    this.tilNewPassword = tilNewPassword;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvPasswordStrength = tvPasswordStrength;
    this.vStrengthOne = vStrengthOne;
    this.vStrengthThree = vStrengthThree;
    this.vStrengthTwo = vStrengthTwo;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then has no container to
   * resolve its layout attributes against.
   */
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root instead of parent; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    // Attaching is done here by hand; a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the ID that failed, survives the
    // break.
    int id;
    // Each of the fifteen lookups assigns id first and breaks at the first null. If tilNewPassword
    // were missing, the eight views before it would already be found, the later six never
    // searched, and the error would name tilNewPassword's resource.
    missingId: {
      id = R.id.ablHeader;
      // The result type is inferred from the variable; a view with this ID but another class fails
      // with ClassCastException, not a null.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSetPassword;
      MaterialButton btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpiSetPassword;
      CircularProgressIndicator cpiSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cpiSetPassword == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.llPasswordStrength;
      LinearLayout llPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrength == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPasswordStrength;
      TextView tvPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStrength == null) {
        break missingId;
      }

      id = R.id.vStrengthOne;
      View vStrengthOne = ViewBindings.findChildViewById(rootView, id);
      if (vStrengthOne == null) {
        break missingId;
      }

      id = R.id.vStrengthThree;
      View vStrengthThree = ViewBindings.findChildViewById(rootView, id);
      if (vStrengthThree == null) {
        break missingId;
      }

      id = R.id.vStrengthTwo;
      View vStrengthTwo = ViewBindings.findChildViewById(rootView, id);
      if (vStrengthTwo == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass; a root that is not a CoordinatorLayout
      // throws ClassCastException instead of the missing-ID error.
      return new FragmentSetPasswordBinding((CoordinatorLayout) rootView, ablHeader, btnBack,
          btnSetPassword, clHeader, cpiSetPassword, ctlHeader, etNewPassword, llPasswordStrength,
          tilNewPassword, tvDescription, tvHeader, tvPasswordStrength, vStrengthOne, vStrengthThree,
          vStrengthTwo);
    }
    // Converts the failing numeric ID into its resource name for the message; throwing here means
    // no partly bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

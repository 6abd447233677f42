/*
 * Binds the password-reset layout's widgets to typed final fields after one pass of ID lookups.
 * The inflate methods build R.layout.fragment_reset_password and delegate to bind. bind requires
 * every listed child, fails on the first absent one, and otherwise calls the private constructor.
 * The root must be a NestedScrollView and is exposed both through getRoot() and as svInputs.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

/**
 * Only bind calls the constructor, and only after every lookup proved non-null, so no field of an
 * instance is null.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnResetPassword;

  @NonNull
  public final ConstraintLayout clInputs;

  @NonNull
  public final CircularProgressIndicator cpiResetPassword;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final LinearLayout llPasswordStrength;

  /**
   * Same object as the root: bind casts rootView instead of searching for a child with this ID.
   */
  @NonNull
  public final NestedScrollView svInputs;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPasswordStrength;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class for the three vStrength IDs and cannot
   * fail on a class mismatch for them.
   */
  @NonNull
  public final View vStrengthOne;

  @NonNull
  public final View vStrengthThree;

  @NonNull
  public final View vStrengthTwo;

  private FragmentResetPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnResetPassword, @NonNull ConstraintLayout clInputs,
      @NonNull CircularProgressIndicator cpiResetPassword, @NonNull TextInputEditText etPassword,
      @NonNull ImageView ivSmallLogo, @NonNull LinearLayout llPasswordStrength,
      @NonNull NestedScrollView svInputs, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvDescription, @NonNull TextView tvPasswordStrength,
      @NonNull TextView tvTitle, @NonNull View vStrengthOne, @NonNull View vStrengthThree,
      @NonNull View vStrengthTwo) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.clInputs = clInputs;
    this.cpiResetPassword = cpiResetPassword;
    this.etPassword = etPassword;
    this.ivSmallLogo = ivSmallLogo;
    this.llPasswordStrength = llPasswordStrength;
    this.svInputs = svInputs;
    this.tilPassword = tilPassword;
    this.tvDescription = tvDescription;
    this.tvPasswordStrength = tvPasswordStrength;
    this.tvTitle = tvTitle;
    this.vStrengthOne = vStrengthOne;
    this.vStrengthThree = vStrengthThree;
    this.vStrengthTwo = vStrengthTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, when the labeled block is left by break, the
    // error path knows which view was missing.
    int id;
    // Lookups run in declaration order and stop at the first null; if, say, etPassword is absent,
    // id equals R.id.etPassword when the block exits and the later views are never searched.
    missingId: {
      id = R.id.btnResetPassword;
      MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.clInputs;
      ConstraintLayout clInputs = ViewBindings.findChildViewById(rootView, id);
      if (clInputs == null) {
        break missingId;
      }

      id = R.id.cpiResetPassword;
      CircularProgressIndicator cpiResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cpiResetPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.llPasswordStrength;
      LinearLayout llPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrength == null) {
        break missingId;
      }

      // Taken from the root by cast, without a lookup or null check; a root of another class fails
      // here with ClassCastException.
      NestedScrollView svInputs = (NestedScrollView) rootView;

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPasswordStrength;
      TextView tvPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStrength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only after all thirteen lookups succeeded; the cast here yields the same object as
      // svInputs.
      return new FragmentResetPasswordBinding((NestedScrollView) rootView, btnResetPassword, clInputs,
          cpiResetPassword, etPassword, ivSmallLogo, llPasswordStrength, svInputs, tilPassword,
          tvDescription, tvPasswordStrength, tvTitle, vStrengthOne, vStrengthThree, vStrengthTwo);
    }
    // The resource name, not the raw integer, goes into the message, so the failure points at the
    // missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_register layout, whose root is a NestedScrollView, to an object exposing
 * twenty-four of its views as public final fields. The inflate overloads create the tree from the
 * layout resource and delegate to bind. bind resolves each view by id in a fixed order, takes
 * svRegister directly from the root, and passes everything to the private constructor. The result
 * gives typed access to the email and password inputs with their layouts, the create-account
 * button and its progress indicator, the two social buttons, and the three strength bars. Any
 * absent id makes bind throw NullPointerException naming that id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as svRegister, so both references point at one
   * scroll view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInputs;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clSocialMedia;

  @NonNull
  public final CircularProgressIndicator cpiCreateAccount;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FloatingActionButton fabFacebook;

  @NonNull
  public final FloatingActionButton fabGoogle;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout llPasswordStrength;

  /**
   * Not found by a lookup; bind assigns it from the root itself, so it always equals getRoot().
   */
  @NonNull
  public final NestedScrollView svRegister;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvAlreadyHaveAnAccount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPasswordStrength;

  @NonNull
  public final TextView tvTermsAndPrivacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and the other two strength views are typed as plain View, so any kind of view
   * carrying the id satisfies bind.
   */
  @NonNull
  public final View vStrengthOne;

  @NonNull
  public final View vStrengthThree;

  @NonNull
  public final View vStrengthTwo;

  /**
   * Private; bind is the only caller, and it only calls after each of its lookups has found a
   * view, so no field is ever null.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCreateAccount, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clInputs, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clSocialMedia, @NonNull CircularProgressIndicator cpiCreateAccount,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull FloatingActionButton fabFacebook, @NonNull FloatingActionButton fabGoogle,
      @NonNull ImageView ivSmallLogo, @NonNull LottieAnimationView lavLoading,
      @NonNull LinearLayout llPasswordStrength, @NonNull NestedScrollView svRegister,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvAlreadyHaveAnAccount, @NonNull TextView tvDescription,
      @NonNull TextView tvPasswordStrength, @NonNull TextView tvTermsAndPrivacy,
      @NonNull TextView tvTitle, @NonNull View vStrengthOne, @NonNull View vStrengthThree,
      @NonNull View vStrengthTwo) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.clBottom = clBottom;
    this.clInputs = clInputs;
    this.clLoading = clLoading;
    this.clSocialMedia = clSocialMedia;
    this.cpiCreateAccount = cpiCreateAccount;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fabFacebook = fabFacebook;
    this.fabGoogle = fabGoogle;
    this.ivSmallLogo = ivSmallLogo;
    this.lavLoading = lavLoading;
    this.llPasswordStrength = llPasswordStrength;
    this.svRegister = svRegister;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvAlreadyHaveAnAccount = tvAlreadyHaveAnAccount;
    this.tvDescription = tvDescription;
    this.tvPasswordStrength = tvPasswordStrength;
    this.tvTermsAndPrivacy = tvTermsAndPrivacy;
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
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the inflater returns the
    // layout's own root rather than the parent. That keeps bind receiving the NestedScrollView. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the child views of the freshly inflated tree and wraps them.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of field name, and the first one that comes back null ends
    // the block. That order decides which id the error names when more than one view is absent.
    missingId: {
      id = R.id.btnCreateAccount;
      // findChildViewById infers its return type from the variable, so a view of a different class
      // under this id fails here with ClassCastException instead of reaching the missing-view
      // message.
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clInputs;
      ConstraintLayout clInputs = ViewBindings.findChildViewById(rootView, id);
      if (clInputs == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.clSocialMedia;
      ConstraintLayout clSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (clSocialMedia == null) {
        break missingId;
      }

      id = R.id.cpiCreateAccount;
      CircularProgressIndicator cpiCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (cpiCreateAccount == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fabFacebook;
      FloatingActionButton fabFacebook = ViewBindings.findChildViewById(rootView, id);
      if (fabFacebook == null) {
        break missingId;
      }

      id = R.id.fabGoogle;
      FloatingActionButton fabGoogle = ViewBindings.findChildViewById(rootView, id);
      if (fabGoogle == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.llPasswordStrength;
      LinearLayout llPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrength == null) {
        break missingId;
      }

      // The root is taken by cast rather than a lookup because it is the scroll view itself. id is
      // not reassigned here, and a root of another class throws ClassCastException, not the
      // missing-view exception.
      NestedScrollView svRegister = (NestedScrollView) rootView;

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHaveAnAccount;
      TextView tvAlreadyHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAnAccount == null) {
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

      id = R.id.tvTermsAndPrivacy;
      TextView tvTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because vStrengthOne is typed as View, this lookup can fail only when the id is absent,
      // never on a type mismatch.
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

      // Reached only after all twenty-three lookups succeeded. The same root is passed twice, once
      // as rootView and once as svRegister.
      return new FragmentRegisterBinding((NestedScrollView) rootView, btnCreateAccount, clBottom,
          clInputs, clLoading, clSocialMedia, cpiCreateAccount, etEmail, etPassword, fabFacebook,
          fabGoogle, ivSmallLogo, lavLoading, llPasswordStrength, svRegister, tilEmail, tilPassword,
          tvAlreadyHaveAnAccount, tvDescription, tvPasswordStrength, tvTermsAndPrivacy, tvTitle,
          vStrengthOne, vStrengthThree, vStrengthTwo);
    }
    // Entered only via a break, so id names the first failed lookup. For example, a layout lacking
    // tilEmail yields "Missing required view with ID: net.fenverel.fenverel:id/tilEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

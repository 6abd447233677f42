/*
 * Gives typed access to the views of the fragment_login_by_email layout. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up nineteen children by id in a fixed
 * order and builds the binding only when all exist. The first one missing ends the call with a
 * NullPointerException carrying that view's resource name. The root NestedScrollView is returned
 * by getRoot and is also exposed as svInputs. Fields are final and set only through the private
 * constructor, so a binding never holds a partial set of views.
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

public final class FragmentLoginByEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInputs;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clSocialMedia;

  @NonNull
  public final CircularProgressIndicator cpiLogin;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FloatingActionButton fabApple;

  @NonNull
  public final FloatingActionButton fabFacebook;

  @NonNull
  public final FloatingActionButton fabGoogle;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final NestedScrollView svInputs;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must follow the order used by the call at the end of bind. Several share a type:
   * four ConstraintLayouts, three FloatingActionButtons and four TextViews. A swapped pair would
   * still compile but would bind a field to the wrong view.
   */
  private FragmentLoginByEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnLogin, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clInputs, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clSocialMedia, @NonNull CircularProgressIndicator cpiLogin,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull FloatingActionButton fabApple, @NonNull FloatingActionButton fabFacebook,
      @NonNull FloatingActionButton fabGoogle, @NonNull ImageView ivSmallLogo,
      @NonNull LottieAnimationView lavLoading, @NonNull NestedScrollView svInputs,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvDescription,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clBottom = clBottom;
    this.clInputs = clInputs;
    this.clLoading = clLoading;
    this.clSocialMedia = clSocialMedia;
    this.cpiLogin = cpiLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fabApple = fabApple;
    this.fabFacebook = fabFacebook;
    this.fabGoogle = fabGoogle;
    this.ivSmallLogo = ivSmallLogo;
    this.lavLoading = lavLoading;
    this.svInputs = svInputs;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvCreateAccount = tvCreateAccount;
    this.tvDescription = tvDescription;
    this.tvForgotPassword = tvForgotPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The root gets no parent layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is never attached twice. A non-null parent
    // still gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_login_by_email, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so breaking out leaves it holding the first view that was
    // not found. For example, if clLoading and lavLoading were both absent, only clLoading would
    // be reported, because it is checked earlier.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.cpiLogin;
      CircularProgressIndicator cpiLogin = ViewBindings.findChildViewById(rootView, id);
      if (cpiLogin == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are separate lookups with separate ids, so a layout
      // that keeps one but renames the other still fails here.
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

      id = R.id.fabApple;
      FloatingActionButton fabApple = ViewBindings.findChildViewById(rootView, id);
      if (fabApple == null) {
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

      // Not searched for: the root is itself this scroll view. The cast throws ClassCastException
      // if the layout's root changes to another type.
      NestedScrollView svInputs = (NestedScrollView) rootView;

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

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and svInputs refer to one object.
      // Calling code that changes svInputs changes getRoot() as well.
      return new FragmentLoginByEmailBinding((NestedScrollView) rootView, btnLogin, clBottom,
          clInputs, clLoading, clSocialMedia, cpiLogin, etEmail, etPassword, fabApple, fabFacebook,
          fabGoogle, ivSmallLogo, lavLoading, svInputs, tilEmail, tilPassword, tvCreateAccount,
          tvDescription, tvForgotPassword, tvTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name,
    // package:id/entry, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a layout rooted in a NestedScrollView and binds eleven views to typed public fields,
 * including an email input, a button with a progress indicator and several text views. inflate
 * hands the layout root to bind. bind looks up each child by id in a fixed order and then calls
 * the private constructor. svInputs is not a child: it is the root itself, so getRoot and svInputs
 * return the same object. A missing child makes bind throw a NullPointerException naming that
 * view's resource.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {

  /**
   * Same object as svInputs. It stays private and is reached through getRoot.
   */
  @NonNull

  private final NestedScrollView rootView;

  @NonNull

  public final MaterialButton btnSendInstructions;

  @NonNull

  public final ConstraintLayout clBottom;

  @NonNull

  public final ConstraintLayout clInputs;

  @NonNull

  public final CircularProgressIndicator cpiSendInstructions;

  @NonNull

  public final TextInputEditText etEmail;

  @NonNull

  public final ImageView ivSmallLogo;

  /**
   * Refers to the root view, not to a separate scroll container inside it.
   */
  @NonNull

  public final NestedScrollView svInputs;

  @NonNull

  public final TextInputLayout tilEmail;

  @NonNull

  public final TextView tvDescription;

  @NonNull

  public final TextView tvGoBack;

  @NonNull

  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every child lookup has succeeded.
   */
  private FragmentForgotPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSendInstructions, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clInputs, @NonNull CircularProgressIndicator cpiSendInstructions,
      @NonNull TextInputEditText etEmail, @NonNull ImageView ivSmallLogo,
      @NonNull NestedScrollView svInputs, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvDescription, @NonNull TextView tvGoBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendInstructions = btnSendInstructions;
    this.clBottom = clBottom;
    this.clInputs = clInputs;
    this.cpiSendInstructions = cpiSendInstructions;
    this.etEmail = etEmail;
    this.ivSmallLogo = ivSmallLogo;
    this.svInputs = svInputs;
    this.tilEmail = tilEmail;
    this.tvDescription = tvDescription;
    this.tvGoBack = tvGoBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is invoked on it.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so root is the layout's top view, which bind needs both to
    // search and to cast.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error path after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order. If both btnSendInstructions and tvTitle were missing, only
      // btnSendInstructions would be reported.
      id = R.id.btnSendInstructions;
      MaterialButton btnSendInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInstructions == null) {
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

      id = R.id.cpiSendInstructions;
      CircularProgressIndicator cpiSendInstructions = ViewBindings.findChildViewById(rootView, id);
      if (cpiSendInstructions == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because this view is the root rather than one of
      // its descendants. There is no null check here, and a non-NestedScrollView root throws
      // ClassCastException.
      NestedScrollView svInputs = (NestedScrollView) rootView;

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the same root object twice: once as rootView and once as svInputs.
      return new FragmentForgotPasswordBinding((NestedScrollView) rootView, btnSendInstructions,
          clBottom, clInputs, cpiSendInstructions, etEmail, ivSmallLogo, svInputs, tilEmail,
          tvDescription, tvGoBack, tvTitle);
    }
    // For example, if tvGoBack is missing, id is R.id.tvGoBack. The message ends with
    // net.fenverel.fenverel:id/tvGoBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

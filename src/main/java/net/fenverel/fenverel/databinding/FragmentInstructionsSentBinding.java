/*
 * Gives typed access to the views of the fragment_instructions_sent layout, so callers need no
 * lookups of their own. Both inflate overloads end in bind. bind looks up each required child by
 * id and calls the private constructor only once every one is found. A missing view instead ends
 * in a NullPointerException that names its id. The root is a NestedScrollView, returned by getRoot
 * and also stored as svInputs.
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

import net.fenverel.fenverel.R;

public final class FragmentInstructionsSentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnLogIn;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInputs;

  @NonNull
  public final CircularProgressIndicator cpiLogIn;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final NestedScrollView svInputs;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSendEmailAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private FragmentInstructionsSentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnLogIn, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clInputs, @NonNull CircularProgressIndicator cpiLogIn,
      @NonNull ImageView ivSmallLogo, @NonNull NestedScrollView svInputs,
      @NonNull TextView tvDescription, @NonNull TextView tvSendEmailAgain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogIn = btnLogIn;
    this.clBottom = clBottom;
    this.clInputs = clInputs;
    this.cpiLogIn = cpiLogIn;
    this.ivSmallLogo = ivSmallLogo;
    this.svInputs = svInputs;
    this.tvDescription = tvDescription;
    this.tvSendEmailAgain = tvSendEmailAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so any attach happens exactly once, below. A
    // non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_instructions_sent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionsSentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the failing view.
    // Checks run in field order: if btnLogIn and tvTitle were both absent, the message would name
    // btnLogIn only.
    missingId: {
      id = R.id.btnLogIn;
      MaterialButton btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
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

      id = R.id.cpiLogIn;
      CircularProgressIndicator cpiLogIn = ViewBindings.findChildViewById(rootView, id);
      if (cpiLogIn == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      // Not looked up: the root itself is this scroll view. The cast throws ClassCastException if
      // the layout's root is some other type.
      NestedScrollView svInputs = (NestedScrollView) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSendEmailAgain;
      TextView tvSendEmailAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmailAgain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentInstructionsSentBinding((NestedScrollView) rootView, btnLogIn, clBottom,
          clInputs, cpiLogIn, ivSmallLogo, svInputs, tvDescription, tvSendEmailAgain, tvTitle);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

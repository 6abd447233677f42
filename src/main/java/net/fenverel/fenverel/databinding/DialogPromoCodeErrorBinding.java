/*
 * Binds the promo-code error dialog layout to typed fields, so callers reach its buttons, progress
 * indicator, texts and card without looking up views by ID. Both inflate overloads build the tree
 * from R.layout.dialog_promo_code_error and pass its root to bind. bind finds each required child,
 * checking them in field order, and throws a NullPointerException naming the first one that is
 * absent. An instance only holds these references and keeps no other state.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.fenverel.fenverel.R;

public final class DialogPromoCodeErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddMoreProducts;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  @NonNull
  public final CircularProgressIndicator cpiAddMoreProducts;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final MaterialCardView mcvDialog;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogPromoCodeErrorBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddMoreProducts, @NonNull MaterialButton btnClose,
      @NonNull ConstraintLayout clTitleAndClose,
      @NonNull CircularProgressIndicator cpiAddMoreProducts, @NonNull FrameLayout flDialog,
      @NonNull MaterialCardView mcvDialog, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddMoreProducts = btnAddMoreProducts;
    this.btnClose = btnClose;
    this.clTitleAndClose = clTitleAndClose;
    this.cpiAddMoreProducts = cpiAddMoreProducts;
    this.flDialog = flDialog;
    this.mcvDialog = mcvDialog;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and the view is attached by hand below, so the
    // parent only supplies layout params; a null parent with attachToParent true reaches
    // parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_promo_code_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the search, so a break out of this labeled block
    // leaves id holding the view that was not found; if both btnClose and tvTitle are absent,
    // btnClose is reported because it is checked first.
    missingId: {
      id = R.id.btnAddMoreProducts;
      MaterialButton btnAddMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreProducts == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      id = R.id.cpiAddMoreProducts;
      CircularProgressIndicator cpiAddMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (cpiAddMoreProducts == null) {
        break missingId;
      }

      // The dialog frame is the root itself, so it is cast instead of looked up; a root that is
      // not a FrameLayout throws a ClassCastException here.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.mcvDialog;
      MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcvDialog == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPromoCodeErrorBinding((FrameLayout) rootView, btnAddMoreProducts, btnClose,
          clTitleAndClose, cpiAddMoreProducts, flDialog, mcvDialog, tvSubtitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its package:id/entry
    // name, so a missing btnClose gives a message ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

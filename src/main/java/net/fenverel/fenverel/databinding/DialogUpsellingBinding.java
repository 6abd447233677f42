/*
 * Binds the upselling dialog layout to typed fields for its close and next buttons, add progress
 * indicator, product list, title and card. inflate builds the tree from R.layout.dialog_upselling
 * and passes the root to bind. bind resolves each child in field order and throws a
 * NullPointerException naming the first missing one. Unlike the other dialog bindings here, this
 * layout has no subtitle field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.fenverel.fenverel.R;

public final class DialogUpsellingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  @NonNull
  public final CircularProgressIndicator cpiAdd;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final MaterialCardView mcvDialog;

  /**
   * bind only locates this list; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvTitle;

  private DialogUpsellingBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clTitleAndClose,
      @NonNull CircularProgressIndicator cpiAdd, @NonNull FrameLayout flDialog,
      @NonNull MaterialCardView mcvDialog, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.clTitleAndClose = clTitleAndClose;
    this.cpiAdd = cpiAdd;
    this.flDialog = flDialog;
    this.mcvDialog = mcvDialog;
    this.rvProducts = rvProducts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpsellingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpsellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it instead, so attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_upselling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpsellingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so any break leaves it naming the missing view;
    // because btnNext is checked before rvProducts, it is reported first when both are absent.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      id = R.id.cpiAdd;
      CircularProgressIndicator cpiAdd = ViewBindings.findChildViewById(rootView, id);
      if (cpiAdd == null) {
        break missingId;
      }

      // The root is the dialog frame, so it is cast here without a lookup and throws a
      // ClassCastException if it is not a FrameLayout.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.mcvDialog;
      MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcvDialog == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpsellingBinding((FrameLayout) rootView, btnClose, btnNext, clTitleAndClose,
          cpiAdd, flDialog, mcvDialog, rvProducts, tvTitle);
    }
    // Only reached after a break; the package:id/entry name from getResourceName makes the message
    // name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order-rating dialog layout to typed fields for its close and send buttons, send
 * progress indicator, ratings list, texts and card. inflate builds the tree from
 * R.layout.dialog_rate_order and passes the root to bind. bind looks up each child in field order
 * and stops at the first missing one, throwing a NullPointerException that names it. Because the
 * root doubles as flDialog, the layout's top element must be a FrameLayout.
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

public final class DialogRateOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  @NonNull
  public final CircularProgressIndicator cpiSend;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final MaterialCardView mcvDialog;

  /**
   * bind only finds this list; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRatings;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogRateOrderBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnSend, @NonNull ConstraintLayout clTitleAndClose,
      @NonNull CircularProgressIndicator cpiSend, @NonNull FrameLayout flDialog,
      @NonNull MaterialCardView mcvDialog, @NonNull RecyclerView rvRatings,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.clTitleAndClose = clTitleAndClose;
    this.cpiSend = cpiSend;
    this.flDialog = flDialog;
    this.mcvDialog = mcvDialog;
    this.rvRatings = rvRatings;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add getRoot() to a container or dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done by addView below, so passing
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_rate_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out of this block it still names the
    // missing view; with both cpiSend and rvRatings absent, cpiSend is the one reported.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      id = R.id.cpiSend;
      CircularProgressIndicator cpiSend = ViewBindings.findChildViewById(rootView, id);
      if (cpiSend == null) {
        break missingId;
      }

      // flDialog is not searched for: it is the root cast to FrameLayout, and any other root type
      // throws a ClassCastException.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.mcvDialog;
      MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcvDialog == null) {
        break missingId;
      }

      id = R.id.rvRatings;
      RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvRatings == null) {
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

      return new DialogRateOrderBinding((FrameLayout) rootView, btnClose, btnSend, clTitleAndClose,
          cpiSend, flDialog, mcvDialog, rvRatings, tvSubtitle, tvTitle);
    }
    // Only reached after a break; the resource name, in package:id/entry form, makes the error
    // name the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

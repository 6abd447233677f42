/*
 * Binds seven views of the dialog_delete_account layout (two buttons, a title container, a
 * circular progress indicator, a card and two text views) to final fields, with the root
 * FrameLayout held both privately and as flDialog. inflate builds the tree and passes its root to
 * bind. bind checks each id in order and constructs the binding only once all seven are found;
 * otherwise it throws with the missing view's resource name.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  @NonNull
  public final CircularProgressIndicator cpiDeleteAccount;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final MaterialCardView mcvDialog;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is reachable only from bind, so every field is non-null. Several parameters
   * share a type, so the argument order in bind must follow this parameter order exactly.
   */
  private DialogDeleteAccountBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnDeleteAccount,
      @NonNull ConstraintLayout clTitleAndClose,
      @NonNull CircularProgressIndicator cpiDeleteAccount, @NonNull FrameLayout flDialog,
      @NonNull MaterialCardView mcvDialog, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDeleteAccount = btnDeleteAccount;
    this.clTitleAndClose = clTitleAndClose;
    this.cpiDeleteAccount = cpiDeleteAccount;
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
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so a non-null parent only supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // The root is added to parent before bind runs, so a bind failure leaves the root already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if cpiDeleteAccount is absent, btnClose through clTitleAndClose resolve and id is
   * set to R.id.cpiDeleteAccount. The break then skips the cast and the remaining lookups, and the
   * message carries that id's resource name.
   */
  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      id = R.id.cpiDeleteAccount;
      CircularProgressIndicator cpiDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (cpiDeleteAccount == null) {
        break missingId;
      }

      // There is no lookup here: rootView itself is cast, so it must be a FrameLayout, or a
      // ClassCastException is thrown once the first four views have been found.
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

      return new DialogDeleteAccountBinding((FrameLayout) rootView, btnClose, btnDeleteAccount,
          clTitleAndClose, cpiDeleteAccount, flDialog, mcvDialog, tvSubtitle, tvTitle);
    }
    // getResourceName gives the package-qualified name for the message, which is easier to read
    // than the raw integer id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_delete_account_success layout, so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree and pass it to
 * bind. Bind finds each required child by id and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it builds the holder through the private constructor. The root
 * FrameLayout is exposed twice, as getRoot and as flDialog.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class DialogDeleteAccountSuccessBinding implements ViewBinding {
  /**
   * This is the same object as flDialog. getRoot hands it out typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  /**
   * This refers to the root itself, not to a child, so it is always identical to rootView.
   */
  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final MaterialCardView mcvDialog;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance. Because bind checks
   * every lookup for null before calling it, every field is non-null.
   */
  private DialogDeleteAccountSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTitleAndClose, @NonNull FrameLayout flDialog,
      @NonNull ImageView ivTrash, @NonNull MaterialCardView mcvDialog,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleAndClose = clTitleAndClose;
    this.flDialog = flDialog;
    this.ivTrash = ivTrash;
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
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, and the returned root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams suited to it are created. Attaching is done
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // In this labeled block, any failed lookup breaks out to the throw below with id still holding
    // the id that was not found. A full success returns from inside the block instead.
    missingId: {
      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      // The dialog frame is the root itself, so it is cast rather than searched for among the
      // children. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.ivTrash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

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

      return new DialogDeleteAccountSuccessBinding((FrameLayout) rootView, clTitleAndClose,
          flDialog, ivTrash, mcvDialog, tvSubtitle, tvTitle);
    }
    // For example, if ivTrash is absent, id is R.id.ivTrash and the message ends with that id's
    // full resource name, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

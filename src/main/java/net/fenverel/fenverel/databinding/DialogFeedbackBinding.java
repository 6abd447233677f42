/*
 * Gives typed access to the views of the dialog_feedback layout: a close button, a reasons list, a
 * text input with its wrapper, a send button and a progress indicator, plus title and subtitle.
 * Inflate builds the tree and passes it to bind. Bind resolves eleven children by id, in
 * field-name order, and casts the root for flDialog between the etAnswer and mcvAnswer lookups.
 * The first child not found aborts binding with a NullPointerException that names it. Otherwise
 * all thirteen fields are filled and none is null.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * This holds the root returned by getRoot, which is the same object as flDialog.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnSendAnswer;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  @NonNull
  public final CircularProgressIndicator cpiSendAnswer;

  /**
   * This is found by its own id, independently of tilAnswer. Bind does not check how the two are
   * nested.
   */
  @NonNull
  public final TextInputEditText etAnswer;

  /**
   * This is the root cast to FrameLayout, not a looked-up child, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final MaterialCardView mcvAnswer;

  @NonNull
  public final MaterialCardView mcvDialog;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextInputLayout tilAnswer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so callers cannot pass in nulls. Bind calls it only after all
   * eleven lookups have succeeded.
   */
  private DialogFeedbackBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnSendAnswer, @NonNull ConstraintLayout clTitleAndClose,
      @NonNull CircularProgressIndicator cpiSendAnswer, @NonNull TextInputEditText etAnswer,
      @NonNull FrameLayout flDialog, @NonNull MaterialCardView mcvAnswer,
      @NonNull MaterialCardView mcvDialog, @NonNull RecyclerView rvReasons,
      @NonNull TextInputLayout tilAnswer, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSendAnswer = btnSendAnswer;
    this.clTitleAndClose = clTitleAndClose;
    this.cpiSendAnswer = cpiSendAnswer;
    this.etAnswer = etAnswer;
    this.flDialog = flDialog;
    this.mcvAnswer = mcvAnswer;
    this.mcvDialog = mcvDialog;
    this.rvReasons = rvReasons;
    this.tilAnswer = tilAnswer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach. Without a parent there are no
    // parent-derived LayoutParams, and the caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams, and attaching is handled by the
    // following check. attachToParent set to true therefore requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id set to the lookup that failed. The throw after the
    // block reads that id, so every assignment to id must come before its lookup.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSendAnswer;
      MaterialButton btnSendAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAnswer == null) {
        break missingId;
      }

      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      id = R.id.cpiSendAnswer;
      // The generic lookup casts the found view to CircularProgressIndicator. A view with this id
      // but of another class throws ClassCastException rather than being reported as missing.
      CircularProgressIndicator cpiSendAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cpiSendAnswer == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      TextInputEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      // Casting the root sits between the etAnswer and mcvAnswer lookups but cannot fail for a
      // missing view. A wrong root type would still throw ClassCastException, and only after the
      // five earlier lookups had passed.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.mcvAnswer;
      MaterialCardView mcvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mcvAnswer == null) {
        break missingId;
      }

      id = R.id.mcvDialog;
      MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcvDialog == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tilAnswer;
      TextInputLayout tilAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tilAnswer == null) {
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

      // This is reached only when every null check above has passed, and it hands over the root
      // twice: as rootView and as flDialog.
      return new DialogFeedbackBinding((FrameLayout) rootView, btnClose, btnSendAnswer,
          clTitleAndClose, cpiSendAnswer, etAnswer, flDialog, mcvAnswer, mcvDialog, rvReasons,
          tilAnswer, tvSubtitle, tvTitle);
    }
    // The id holds whichever lookup failed first. For example, if both etAnswer and tvTitle were
    // absent, only etAnswer would be named, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

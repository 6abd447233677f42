/*
 * Binds the views of the dialog_bonus_points_survey layout to typed final fields, so callers can
 * reach its buttons, progress indicator, linear layouts, cards and text views without their own
 * lookups. Callers either use an inflate overload, which builds the view tree and then calls bind,
 * or pass an already inflated root straight to bind. bind resolves each required view by id in a
 * fixed order and builds an instance only when every one is found; otherwise it throws, naming the
 * first id it could not find. Once built, the instance holds no other state, and each field refers
 * to the same view for its whole lifetime.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

/**
 * There is one reference per view with an id in the layout. All are final and marked non-null
 * because bind refuses to construct an instance when any lookup returns null.
 */
public final class DialogBonusPointsSurveyBinding implements ViewBinding {
  /**
   * This is the inflated root, and it is the same object as flDialog, since bind casts rootView
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  @NonNull
  public final CircularProgressIndicator cpiDone;

  /**
   * This view is not found by id: bind takes it from the root view itself, so it and getRoot
   * always return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final LinearLayout llFavoriteColor1;

  @NonNull
  public final LinearLayout llFavoriteColor2;

  @NonNull
  public final LinearLayout llMaritalStatus;

  @NonNull
  public final LinearLayout llParentalStatus;

  @NonNull
  public final MaterialCardView mcvBlack;

  @NonNull
  public final MaterialCardView mcvBlue;

  @NonNull
  public final MaterialCardView mcvDialog;

  @NonNull
  public final MaterialCardView mcvGreen;

  @NonNull
  public final MaterialCardView mcvInRelationship;

  @NonNull
  public final MaterialCardView mcvMarried;

  @NonNull
  public final MaterialCardView mcvNoChildren;

  @NonNull
  public final MaterialCardView mcvRed;

  @NonNull
  public final MaterialCardView mcvSingle;

  @NonNull
  public final MaterialCardView mcvWhite;

  @NonNull
  public final MaterialCardView mcvWithChildren;

  @NonNull
  public final MaterialCardView mcvYellow;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvFavoriteColor;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvInRelationship;

  @NonNull
  public final TextView tvMaritalStatus;

  @NonNull
  public final TextView tvMarried;

  @NonNull
  public final TextView tvNoChildren;

  @NonNull
  public final TextView tvParentalStatus;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhite;

  @NonNull
  public final TextView tvWithChildren;

  @NonNull
  public final TextView tvYellow;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind only calls it
   * with non-null views. Several parameters share a type, so swapping two TextView arguments in
   * that call would still compile; the argument order there must follow this parameter order
   * exactly.
   */
  private DialogBonusPointsSurveyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnDone,
      @NonNull ConstraintLayout clTitleAndClose, @NonNull CircularProgressIndicator cpiDone,
      @NonNull FrameLayout flDialog, @NonNull LinearLayout llFavoriteColor1,
      @NonNull LinearLayout llFavoriteColor2, @NonNull LinearLayout llMaritalStatus,
      @NonNull LinearLayout llParentalStatus, @NonNull MaterialCardView mcvBlack,
      @NonNull MaterialCardView mcvBlue, @NonNull MaterialCardView mcvDialog,
      @NonNull MaterialCardView mcvGreen, @NonNull MaterialCardView mcvInRelationship,
      @NonNull MaterialCardView mcvMarried, @NonNull MaterialCardView mcvNoChildren,
      @NonNull MaterialCardView mcvRed, @NonNull MaterialCardView mcvSingle,
      @NonNull MaterialCardView mcvWhite, @NonNull MaterialCardView mcvWithChildren,
      @NonNull MaterialCardView mcvYellow, @NonNull TextView tvBlack, @NonNull TextView tvBlue,
      @NonNull TextView tvFavoriteColor, @NonNull TextView tvGreen,
      @NonNull TextView tvInRelationship, @NonNull TextView tvMaritalStatus,
      @NonNull TextView tvMarried, @NonNull TextView tvNoChildren,
      @NonNull TextView tvParentalStatus, @NonNull TextView tvRed, @NonNull TextView tvSingle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvWhite,
      @NonNull TextView tvWithChildren, @NonNull TextView tvYellow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.clTitleAndClose = clTitleAndClose;
    this.cpiDone = cpiDone;
    this.flDialog = flDialog;
    this.llFavoriteColor1 = llFavoriteColor1;
    this.llFavoriteColor2 = llFavoriteColor2;
    this.llMaritalStatus = llMaritalStatus;
    this.llParentalStatus = llParentalStatus;
    this.mcvBlack = mcvBlack;
    this.mcvBlue = mcvBlue;
    this.mcvDialog = mcvDialog;
    this.mcvGreen = mcvGreen;
    this.mcvInRelationship = mcvInRelationship;
    this.mcvMarried = mcvMarried;
    this.mcvNoChildren = mcvNoChildren;
    this.mcvRed = mcvRed;
    this.mcvSingle = mcvSingle;
    this.mcvWhite = mcvWhite;
    this.mcvWithChildren = mcvWithChildren;
    this.mcvYellow = mcvYellow;
    this.tvBlack = tvBlack;
    this.tvBlue = tvBlue;
    this.tvFavoriteColor = tvFavoriteColor;
    this.tvGreen = tvGreen;
    this.tvInRelationship = tvInRelationship;
    this.tvMaritalStatus = tvMaritalStatus;
    this.tvMarried = tvMarried;
    this.tvNoChildren = tvNoChildren;
    this.tvParentalStatus = tvParentalStatus;
    this.tvRed = tvRed;
    this.tvSingle = tvSingle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWhite = tvWhite;
    this.tvWithChildren = tvWithChildren;
    this.tvYellow = tvYellow;
  }

  /**
   * Returns the view that was passed to bind, which is the outermost view of the layout and is
   * also exposed as flDialog.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its XML layout_* attributes.
   */
  @NonNull
  public static DialogBonusPointsSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams for the root even when attachToParent is false. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogBonusPointsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the root's LayoutParams here, and
    // attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_bonus_points_survey, parent, false);
    // Attaching happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are checked in declaration order, and the check stops at the first missing one.
   * For example, if both tvSingle and tvTitle were absent, the lookups succeed through tvRed, id
   * is set to R.id.tvSingle, and the break fires. The exception then names tvSingle, and tvTitle
   * is never checked.
   */
  @NonNull
  public static DialogBonusPointsSurveyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // The success path returns from inside this labeled block. Falling out of it by break reaches
    // the throw below, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      id = R.id.cpiDone;
      CircularProgressIndicator cpiDone = ViewBindings.findChildViewById(rootView, id);
      if (cpiDone == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so rootView must be a FrameLayout. Any other
      // type throws ClassCastException here instead of the missing-view exception, but only after
      // btnClose through cpiDone have all been found.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.llFavoriteColor1;
      LinearLayout llFavoriteColor1 = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteColor1 == null) {
        break missingId;
      }

      id = R.id.llFavoriteColor2;
      LinearLayout llFavoriteColor2 = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteColor2 == null) {
        break missingId;
      }

      id = R.id.llMaritalStatus;
      LinearLayout llMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (llMaritalStatus == null) {
        break missingId;
      }

      id = R.id.llParentalStatus;
      LinearLayout llParentalStatus = ViewBindings.findChildViewById(rootView, id);
      if (llParentalStatus == null) {
        break missingId;
      }

      id = R.id.mcvBlack;
      MaterialCardView mcvBlack = ViewBindings.findChildViewById(rootView, id);
      if (mcvBlack == null) {
        break missingId;
      }

      id = R.id.mcvBlue;
      MaterialCardView mcvBlue = ViewBindings.findChildViewById(rootView, id);
      if (mcvBlue == null) {
        break missingId;
      }

      id = R.id.mcvDialog;
      MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcvDialog == null) {
        break missingId;
      }

      id = R.id.mcvGreen;
      MaterialCardView mcvGreen = ViewBindings.findChildViewById(rootView, id);
      if (mcvGreen == null) {
        break missingId;
      }

      id = R.id.mcvInRelationship;
      MaterialCardView mcvInRelationship = ViewBindings.findChildViewById(rootView, id);
      if (mcvInRelationship == null) {
        break missingId;
      }

      id = R.id.mcvMarried;
      MaterialCardView mcvMarried = ViewBindings.findChildViewById(rootView, id);
      if (mcvMarried == null) {
        break missingId;
      }

      id = R.id.mcvNoChildren;
      MaterialCardView mcvNoChildren = ViewBindings.findChildViewById(rootView, id);
      if (mcvNoChildren == null) {
        break missingId;
      }

      id = R.id.mcvRed;
      MaterialCardView mcvRed = ViewBindings.findChildViewById(rootView, id);
      if (mcvRed == null) {
        break missingId;
      }

      id = R.id.mcvSingle;
      MaterialCardView mcvSingle = ViewBindings.findChildViewById(rootView, id);
      if (mcvSingle == null) {
        break missingId;
      }

      id = R.id.mcvWhite;
      MaterialCardView mcvWhite = ViewBindings.findChildViewById(rootView, id);
      if (mcvWhite == null) {
        break missingId;
      }

      id = R.id.mcvWithChildren;
      MaterialCardView mcvWithChildren = ViewBindings.findChildViewById(rootView, id);
      if (mcvWithChildren == null) {
        break missingId;
      }

      id = R.id.mcvYellow;
      MaterialCardView mcvYellow = ViewBindings.findChildViewById(rootView, id);
      if (mcvYellow == null) {
        break missingId;
      }

      id = R.id.tvBlack;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tvBlue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tvFavoriteColor;
      TextView tvFavoriteColor = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteColor == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvInRelationship;
      TextView tvInRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvInRelationship == null) {
        break missingId;
      }

      id = R.id.tvMaritalStatus;
      TextView tvMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tvMarried;
      TextView tvMarried = ViewBindings.findChildViewById(rootView, id);
      if (tvMarried == null) {
        break missingId;
      }

      id = R.id.tvNoChildren;
      TextView tvNoChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChildren == null) {
        break missingId;
      }

      id = R.id.tvParentalStatus;
      TextView tvParentalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalStatus == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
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

      id = R.id.tvWhite;
      TextView tvWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite == null) {
        break missingId;
      }

      id = R.id.tvWithChildren;
      TextView tvWithChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvWithChildren == null) {
        break missingId;
      }

      id = R.id.tvYellow;
      TextView tvYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvYellow == null) {
        break missingId;
      }

      // This is reached only after all 36 lookups returned non-null. rootView is cast again for
      // the private root field, which is the same object already held as flDialog.
      return new DialogBonusPointsSurveyBinding((FrameLayout) rootView, btnClose, btnDone,
          clTitleAndClose, cpiDone, flDialog, llFavoriteColor1, llFavoriteColor2, llMaritalStatus,
          llParentalStatus, mcvBlack, mcvBlue, mcvDialog, mcvGreen, mcvInRelationship, mcvMarried,
          mcvNoChildren, mcvRed, mcvSingle, mcvWhite, mcvWithChildren, mcvYellow, tvBlack, tvBlue,
          tvFavoriteColor, tvGreen, tvInRelationship, tvMaritalStatus, tvMarried, tvNoChildren,
          tvParentalStatus, tvRed, tvSingle, tvSubtitle, tvTitle, tvWhite, tvWithChildren,
          tvYellow);
    }
    // Turns the numeric id into its package-qualified resource name, so the message names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate or bind get no compile-time signal.
    // The message is the only sign of which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

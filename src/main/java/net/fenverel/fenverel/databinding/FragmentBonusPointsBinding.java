/*
 * Binds the views of the fragment_bonus_points layout to typed fields, so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the tree and hands its root
 * to bind. bind looks up each of seventeen child views by ID, and it builds an instance only after
 * every lookup has succeeded; otherwise it throws, naming the first ID that was not found. The
 * fields are final and set once in the private constructor, so an instance stays tied to the one
 * tree it was bound from. getRoot returns that tree's top-level CoordinatorLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.fenverel.fenverel.R;

public final class FragmentBonusPointsBinding implements ViewBinding {
  /**
   * Held privately and reachable only through getRoot. bind fills it by casting the view it was
   * given to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnShareWithFriends;

  @NonNull
  public final ConstraintLayout clBonusPoints;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CircularProgressIndicator cpiShareWithFriends;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final ImageView ivGifts;

  @NonNull
  public final MaterialCardView mcvBonusPoints;

  @NonNull
  public final NestedScrollView svBonusPoints;

  @NonNull
  public final TextView tvBonusPoints;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPointValue;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private FragmentBonusPointsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnShareWithFriends, @NonNull ConstraintLayout clBonusPoints,
      @NonNull ConstraintLayout clHeader, @NonNull CircularProgressIndicator cpiShareWithFriends,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull ImageView ivGifts,
      @NonNull MaterialCardView mcvBonusPoints, @NonNull NestedScrollView svBonusPoints,
      @NonNull TextView tvBonusPoints, @NonNull TextView tvCopy, @NonNull TextView tvHeader,
      @NonNull TextView tvOr, @NonNull TextView tvPointValue, @NonNull TextView tvPromoCode,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.btnShareWithFriends = btnShareWithFriends;
    this.clBonusPoints = clBonusPoints;
    this.clHeader = clHeader;
    this.cpiShareWithFriends = cpiShareWithFriends;
    this.ctlHeader = ctlHeader;
    this.ivGifts = ivGifts;
    this.mcvBonusPoints = mcvBonusPoints;
    this.svBonusPoints = svBonusPoints;
    this.tvBonusPoints = tvBonusPoints;
    this.tvCopy = tvCopy;
    this.tvHeader = tvHeader;
    this.tvOr = tvOr;
    this.tvPointValue = tvPointValue;
    this.tvPromoCode = tvPromoCode;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view object that bind received, unchanged. The CoordinatorLayout return
    // type narrows ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FragmentBonusPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false. The result is a detached tree whose root
    // layout_* attributes have no parent to resolve against, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent's type without
    // adding the view. The add happens separately below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bonus_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing an ID throws only after its tree is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBonusPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before its lookup. When a lookup returns null and breaks out
      // of the block, id still names the view that failed. The order of the steps therefore
      // decides which ID is reported when several are missing.
      id = R.id.ablHeader;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // if none has this ID. The assignment casts the result to AppBarLayout, so a view of another
      // type under this ID fails here with ClassCastException instead of the missing-view error.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShareWithFriends;
      MaterialButton btnShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWithFriends == null) {
        break missingId;
      }

      id = R.id.clBonusPoints;
      ConstraintLayout clBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (clBonusPoints == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpiShareWithFriends;
      CircularProgressIndicator cpiShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (cpiShareWithFriends == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.ivGifts;
      ImageView ivGifts = ViewBindings.findChildViewById(rootView, id);
      if (ivGifts == null) {
        break missingId;
      }

      id = R.id.mcvBonusPoints;
      MaterialCardView mcvBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (mcvBonusPoints == null) {
        break missingId;
      }

      id = R.id.svBonusPoints;
      NestedScrollView svBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (svBonusPoints == null) {
        break missingId;
      }

      id = R.id.tvBonusPoints;
      TextView tvBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoints == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPointValue;
      TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root must itself be a
      // CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentBonusPointsBinding((CoordinatorLayout) rootView, ablHeader, btnBack,
          btnShareWithFriends, clBonusPoints, clHeader, cpiShareWithFriends, ctlHeader, ivGifts,
          mcvBonusPoints, svBonusPoints, tvBonusPoints, tvCopy, tvHeader, tvOr, tvPointValue,
          tvPromoCode, tvSubtitle);
    }
    // getResourceName returns the full "package:type/entry" form. A missing tvCopy, for example,
    // reports "Missing required view with ID: net.fenverel.fenverel:id/tvCopy".
    String missingId = rootView.getResources().getResourceName(id);
    // Dropping or renaming any of these IDs in the layout surfaces here at run time as an
    // unchecked NullPointerException, not as a build error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

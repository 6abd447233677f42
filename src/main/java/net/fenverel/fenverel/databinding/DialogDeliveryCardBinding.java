/*
 * Gives typed access to the views of the dialog_delivery_card layout, which has the same shape as
 * the address dialog but with a card list and an add-new-card entry. Inflate creates the view tree
 * and always routes it through bind. Bind resolves the eight children one by one in field-name
 * order, and the first absent one ends the search with a NullPointerException carrying its
 * resource name. A successful bind yields an instance whose fields cannot be null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class DialogDeliveryCardBinding implements ViewBinding {
  /**
   * This holds the root of the inflated layout, which flDialog also refers to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  /**
   * This is taken by casting the root, not by searching for an id, so it can never differ from
   * rootView.
   */
  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final MaterialCardView mcvAddNewCard;

  @NonNull
  public final MaterialCardView mcvDialog;

  @NonNull
  public final RecyclerView rvMyCards;

  @NonNull
  public final TextView tvAddNewCard;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind and has all nine views resolved.
   */
  private DialogDeliveryCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull ConstraintLayout clTitleAndClose, @NonNull FrameLayout flDialog,
      @NonNull LottieAnimationView lavLoading, @NonNull MaterialCardView mcvAddNewCard,
      @NonNull MaterialCardView mcvDialog, @NonNull RecyclerView rvMyCards,
      @NonNull TextView tvAddNewCard, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clTitleAndClose = clTitleAndClose;
    this.flDialog = flDialog;
    this.lavLoading = lavLoading;
    this.mcvAddNewCard = mcvAddNewCard;
    this.mcvDialog = mcvDialog;
    this.rvMyCards = rvMyCards;
    this.tvAddNewCard = tvAddNewCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false. No LayoutParams from a parent
    // are applied, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the decision to attach rests only on attachToParent
    // below. A true value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_delivery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The id variable is set before each lookup so that, after a break, it still names the view
    // that failed. The code after the block depends on that.
    missingId: {
      id = R.id.btnClose;
      // The search covers the descendants of the root's children. The generic result is cast to
      // MaterialButton on assignment, so a view of another type with this id throws
      // ClassCastException.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      // The root itself serves as the dialog frame. A root of another type throws
      // ClassCastException here rather than triggering the missing-view message.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.mcvAddNewCard;
      MaterialCardView mcvAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddNewCard == null) {
        break missingId;
      }

      id = R.id.mcvDialog;
      MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcvDialog == null) {
        break missingId;
      }

      id = R.id.rvMyCards;
      RecyclerView rvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCards == null) {
        break missingId;
      }

      id = R.id.tvAddNewCard;
      TextView tvAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This runs only when none of the lookups above broke out of the block.
      return new DialogDeliveryCardBinding((FrameLayout) rootView, btnClose, clTitleAndClose,
          flDialog, lavLoading, mcvAddNewCard, mcvDialog, rvMyCards, tvAddNewCard, tvTitle);
    }
    // This turns the last attempted id into its full resource name. For example, a missing
    // rvMyCards gives a message ending in id/rvMyCards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

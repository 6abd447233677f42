/*
 * Gives typed access to the views of the dialog_delivery_address layout: a close button, a loading
 * animation, an add-new-address card and an address list, among others. Inflation goes through
 * inflate, which hands the new tree to bind. Bind looks up the eight child views in field-name
 * order, stops at the first one that is absent and reports it by resource name. If all are found,
 * it wraps them in an instance whose fields are all non-null.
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

public final class DialogDeliveryAddressBinding implements ViewBinding {
  /**
   * This is the object returned by getRoot. It is the same FrameLayout that flDialog points to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ConstraintLayout clTitleAndClose;

  /**
   * This is not found by id. It is the root view cast to FrameLayout, so flDialog == rootView
   * always holds.
   */
  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final MaterialCardView mcvAddNewAddress;

  @NonNull
  public final MaterialCardView mcvDialog;

  @NonNull
  public final RecyclerView rvMyAddresses;

  @NonNull
  public final TextView tvAddNewAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is reached only from bind, after every child lookup has passed its null check.
   */
  private DialogDeliveryAddressBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull ConstraintLayout clTitleAndClose,
      @NonNull FrameLayout flDialog, @NonNull LottieAnimationView lavLoading,
      @NonNull MaterialCardView mcvAddNewAddress, @NonNull MaterialCardView mcvDialog,
      @NonNull RecyclerView rvMyAddresses, @NonNull TextView tvAddNewAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clTitleAndClose = clTitleAndClose;
    this.flDialog = flDialog;
    this.lavLoading = lavLoading;
    this.mcvAddNewAddress = mcvAddNewAddress;
    this.mcvDialog = mcvDialog;
    this.rvMyAddresses = rvMyAddresses;
    this.tvAddNewAddress = tvAddNewAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching. The caller then places
    // getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives the root LayoutParams matching
    // parent without adding it. The explicit addView then adds it only when asked, so passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed null check jumps past the return to the code after this block, where id names
    // the view that was not found.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class fails with ClassCastException rather than null.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clTitleAndClose;
      ConstraintLayout clTitleAndClose = ViewBindings.findChildViewById(rootView, id);
      if (clTitleAndClose == null) {
        break missingId;
      }

      // The root has no null check because it is the view passed in. Only its type can fail, with
      // a ClassCastException.
      FrameLayout flDialog = (FrameLayout) rootView;

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.mcvAddNewAddress;
      MaterialCardView mcvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.mcvDialog;
      MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (mcvDialog == null) {
        break missingId;
      }

      id = R.id.rvMyAddresses;
      RecyclerView rvMyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAddresses == null) {
        break missingId;
      }

      id = R.id.tvAddNewAddress;
      TextView tvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's parameter. This yields the same
      // object already stored in flDialog.
      return new DialogDeliveryAddressBinding((FrameLayout) rootView, btnClose, clTitleAndClose,
          flDialog, lavLoading, mcvAddNewAddress, mcvDialog, rvMyAddresses, tvAddNewAddress,
          tvTitle);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/rvMyAddresses when the list is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

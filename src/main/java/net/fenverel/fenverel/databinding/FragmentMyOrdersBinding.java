/*
 * Holds typed references to the views of the R.layout.fragment_my_orders tree so callers can reach
 * them without their own id lookups. Either inflate overload builds that tree and hands its root
 * to bind, or a caller passes an already inflated tree straight to bind. bind looks up each
 * required id in a fixed order and builds an instance only when every lookup succeeds, so every
 * public field is non-null once an instance exists. Fields are final and set once by the private
 * constructor, and getRoot hands back the root for the caller to attach or display.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.fenverel.fenverel.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reached only through getRoot; bind fills it by casting
   * the view it was given, so that view must itself be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNotEmpty;

  @NonNull
  public final ConstraintLayout clOrders;

  @NonNull
  public final CircularProgressIndicator cpiOrder;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvHeader;

  private FragmentMyOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnOrder, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clNotEmpty,
      @NonNull ConstraintLayout clOrders, @NonNull CircularProgressIndicator cpiOrder,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull FloatingActionButton fabChat,
      @NonNull ImageView ivOrder, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvOrders,
      @NonNull TextView tvEmpty, @NonNull TextView tvEmptyDesc, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.btnOrder = btnOrder;
    this.clEmpty = clEmpty;
    this.clHeader = clHeader;
    this.clNotEmpty = clNotEmpty;
    this.clOrders = clOrders;
    this.cpiOrder = cpiOrder;
    this.ctlHeader = ctlHeader;
    this.fabChat = fabChat;
    this.ivOrder = ivOrder;
    this.pbLoading = pbLoading;
    this.rvOrders = rvOrders;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvHeader = tvHeader;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers can use the
   * root's own type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false: the root gets no layout params
   * from a container and is not attached.
   */
  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent says, because with true LayoutInflater
    // returns the parent rather than the inflated root, and bind would then search and cast the
    // wrong view; passing parent still lets the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning a partly filled binding. Example: if the tree lacks both btnOrder
   * and tvHeader, the checks stop at btnOrder, the third id tried, and only that id appears in the
   * message.
   */
  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ablHeader;
      // findChildViewById searches rootView's children and their descendants but not rootView
      // itself, and finds nothing if rootView is not a ViewGroup; the result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      MaterialButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clNotEmpty;
      ConstraintLayout clNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clNotEmpty == null) {
        break missingId;
      }

      id = R.id.clOrders;
      ConstraintLayout clOrders = ViewBindings.findChildViewById(rootView, id);
      if (clOrders == null) {
        break missingId;
      }

      id = R.id.cpiOrder;
      CircularProgressIndicator cpiOrder = ViewBindings.findChildViewById(rootView, id);
      if (cpiOrder == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast then throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new FragmentMyOrdersBinding((CoordinatorLayout) rootView, ablHeader, btnBack, btnOrder,
          clEmpty, clHeader, clNotEmpty, clOrders, cpiOrder, ctlHeader, fabChat, ivOrder, pbLoading,
          rvOrders, tvEmpty, tvEmptyDesc, tvHeader);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

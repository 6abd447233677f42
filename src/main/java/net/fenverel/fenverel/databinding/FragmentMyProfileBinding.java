/*
 * Gives typed access to the views of the R.layout.fragment_my_profile tree, whose root is a
 * ConstraintLayout. The two inflate overloads create the tree and pass its root to bind, while a
 * caller with an existing tree calls bind directly. bind resolves each required id one after
 * another and stops at the first that is absent, throwing with that view's resource name, so an
 * instance exists only when every view was found. All references are final and assigned once in
 * the private constructor, and getRoot is how a caller obtains the view to place on screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * The view bind was called with, stored after a cast to ConstraintLayout, so any other root type
   * fails in bind rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageView ivBonusPoints;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLogOut;

  @NonNull
  public final ImageView ivMyAddresses;

  @NonNull
  public final ImageView ivMyCards;

  @NonNull
  public final ImageView ivMyData;

  @NonNull
  public final ImageView ivMyOrders;

  @NonNull
  public final ImageView ivQuestions;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final MaterialCardView mcvAboutUs;

  @NonNull
  public final MaterialCardView mcvBonusPoints;

  @NonNull
  public final MaterialCardView mcvLogOut;

  @NonNull
  public final MaterialCardView mcvMyAddresses;

  @NonNull
  public final MaterialCardView mcvMyCards;

  @NonNull
  public final MaterialCardView mcvMyData;

  @NonNull
  public final MaterialCardView mcvMyOrders;

  @NonNull
  public final MaterialCardView mcvNotificationBell;

  @NonNull
  public final MaterialCardView mcvQuestions;

  /**
   * Unlike the root, this scroll view is found by id below the root, so the layout may nest it
   * anywhere under the ConstraintLayout and the lookup still finds it.
   */
  @NonNull
  public final NestedScrollView svMyProfile;

  @NonNull
  public final TextView tvBonusPoints;

  @NonNull
  public final TextView tvBonusPointsAmount;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvMyAddresses;

  @NonNull
  public final TextView tvMyCards;

  @NonNull
  public final TextView tvMyData;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView tvTakeALook;

  /**
   * Only bind calls this constructor, and only once all of its lookups have returned views, so
   * none of these parameters is ever null; adding a view means adding a field, a parameter, an
   * assignment and a lookup in bind, all in step.
   */
  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FloatingActionButton fabChat,
      @NonNull ImageView ivBonusPoints, @NonNull ImageView ivInfo, @NonNull ImageView ivLogOut,
      @NonNull ImageView ivMyAddresses, @NonNull ImageView ivMyCards, @NonNull ImageView ivMyData,
      @NonNull ImageView ivMyOrders, @NonNull ImageView ivQuestions, @NonNull ImageView ivSmallLogo,
      @NonNull MaterialCardView mcvAboutUs, @NonNull MaterialCardView mcvBonusPoints,
      @NonNull MaterialCardView mcvLogOut, @NonNull MaterialCardView mcvMyAddresses,
      @NonNull MaterialCardView mcvMyCards, @NonNull MaterialCardView mcvMyData,
      @NonNull MaterialCardView mcvMyOrders, @NonNull MaterialCardView mcvNotificationBell,
      @NonNull MaterialCardView mcvQuestions, @NonNull NestedScrollView svMyProfile,
      @NonNull TextView tvBonusPoints, @NonNull TextView tvBonusPointsAmount,
      @NonNull TextView tvHello, @NonNull TextView tvInfo, @NonNull TextView tvLogOut,
      @NonNull TextView tvMyAddresses, @NonNull TextView tvMyCards, @NonNull TextView tvMyData,
      @NonNull TextView tvMyOrders, @NonNull TextView tvQuestions, @NonNull TextView tvTakeALook) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.fabChat = fabChat;
    this.ivBonusPoints = ivBonusPoints;
    this.ivInfo = ivInfo;
    this.ivLogOut = ivLogOut;
    this.ivMyAddresses = ivMyAddresses;
    this.ivMyCards = ivMyCards;
    this.ivMyData = ivMyData;
    this.ivMyOrders = ivMyOrders;
    this.ivQuestions = ivQuestions;
    this.ivSmallLogo = ivSmallLogo;
    this.mcvAboutUs = mcvAboutUs;
    this.mcvBonusPoints = mcvBonusPoints;
    this.mcvLogOut = mcvLogOut;
    this.mcvMyAddresses = mcvMyAddresses;
    this.mcvMyCards = mcvMyCards;
    this.mcvMyData = mcvMyData;
    this.mcvMyOrders = mcvMyOrders;
    this.mcvNotificationBell = mcvNotificationBell;
    this.mcvQuestions = mcvQuestions;
    this.svMyProfile = svMyProfile;
    this.tvBonusPoints = tvBonusPoints;
    this.tvBonusPointsAmount = tvBonusPointsAmount;
    this.tvHello = tvHello;
    this.tvInfo = tvInfo;
    this.tvLogOut = tvLogOut;
    this.tvMyAddresses = tvMyAddresses;
    this.tvMyCards = tvMyCards;
    this.tvMyData = tvMyData;
    this.tvMyOrders = tvMyOrders;
    this.tvQuestions = tvQuestions;
    this.tvTakeALook = tvTakeALook;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View type that ViewBinding declares, so
   * no cast is needed at the call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is neither attached nor given
   * container layout params.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it with addView.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with true it would return the parent, not the
    // inflated root, and bind would then search the parent and cast it. Handing it the parent
    // anyway lets the root receive layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null, so callers that want to recover from a
   * layout without one of these views must catch that type. Lookups run in the same order as the
   * constructor parameters. Example: if mcvMyCards and tvMyCards are both absent, mcvMyCards is
   * checked first, so the message names only it.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.clContent;
      // findChildViewById walks rootView's children and their descendants, excluding rootView
      // itself, and yields null when rootView is not a ViewGroup, in which case the first id here
      // is the one reported. The generic result is cast on assignment, so a view of another class
      // under the id throws ClassCastException.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.ivBonusPoints;
      ImageView ivBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusPoints == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivLogOut;
      ImageView ivLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.ivMyAddresses;
      ImageView ivMyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAddresses == null) {
        break missingId;
      }

      id = R.id.ivMyCards;
      ImageView ivMyCards = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCards == null) {
        break missingId;
      }

      id = R.id.ivMyData;
      ImageView ivMyData = ViewBindings.findChildViewById(rootView, id);
      if (ivMyData == null) {
        break missingId;
      }

      id = R.id.ivMyOrders;
      ImageView ivMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrders == null) {
        break missingId;
      }

      id = R.id.ivQuestions;
      ImageView ivQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestions == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.mcvAboutUs;
      MaterialCardView mcvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (mcvAboutUs == null) {
        break missingId;
      }

      id = R.id.mcvBonusPoints;
      MaterialCardView mcvBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (mcvBonusPoints == null) {
        break missingId;
      }

      id = R.id.mcvLogOut;
      MaterialCardView mcvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (mcvLogOut == null) {
        break missingId;
      }

      id = R.id.mcvMyAddresses;
      MaterialCardView mcvMyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (mcvMyAddresses == null) {
        break missingId;
      }

      id = R.id.mcvMyCards;
      MaterialCardView mcvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (mcvMyCards == null) {
        break missingId;
      }

      id = R.id.mcvMyData;
      MaterialCardView mcvMyData = ViewBindings.findChildViewById(rootView, id);
      if (mcvMyData == null) {
        break missingId;
      }

      id = R.id.mcvMyOrders;
      MaterialCardView mcvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (mcvMyOrders == null) {
        break missingId;
      }

      id = R.id.mcvNotificationBell;
      MaterialCardView mcvNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (mcvNotificationBell == null) {
        break missingId;
      }

      id = R.id.mcvQuestions;
      MaterialCardView mcvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (mcvQuestions == null) {
        break missingId;
      }

      id = R.id.svMyProfile;
      // The declared type must match the view under this id in the layout; a plain ScrollView
      // there, for example, would throw ClassCastException at this assignment instead of reaching
      // the missing-id path.
      NestedScrollView svMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (svMyProfile == null) {
        break missingId;
      }

      id = R.id.tvBonusPoints;
      TextView tvBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoints == null) {
        break missingId;
      }

      id = R.id.tvBonusPointsAmount;
      TextView tvBonusPointsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPointsAmount == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvMyAddresses;
      TextView tvMyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddresses == null) {
        break missingId;
      }

      id = R.id.tvMyCards;
      TextView tvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCards == null) {
        break missingId;
      }

      id = R.id.tvMyData;
      TextView tvMyData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyData == null) {
        break missingId;
      }

      id = R.id.tvMyOrders;
      TextView tvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tvQuestions;
      TextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.tvTakeALook;
      TextView tvTakeALook = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeALook == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout, even though all child views were found.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView, clContent, fabChat,
          ivBonusPoints, ivInfo, ivLogOut, ivMyAddresses, ivMyCards, ivMyData, ivMyOrders,
          ivQuestions, ivSmallLogo, mcvAboutUs, mcvBonusPoints, mcvLogOut, mcvMyAddresses, mcvMyCards,
          mcvMyData, mcvMyOrders, mcvNotificationBell, mcvQuestions, svMyProfile, tvBonusPoints,
          tvBonusPointsAmount, tvHello, tvInfo, tvLogOut, tvMyAddresses, tvMyCards, tvMyData,
          tvMyOrders, tvQuestions, tvTakeALook);
    }
    // Turns the id of the first absent view into its full resource name for the message, so a
    // failing layout can be traced to a view name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

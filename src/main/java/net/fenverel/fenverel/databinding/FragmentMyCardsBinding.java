/*
 * Binds the views of the fragment_my_cards layout to typed public fields in the same way. Each
 * inflate overload inflates the layout and forwards its root to bind. bind resolves every required
 * view by id beneath that root and only then builds the binding through the private constructor. A
 * failed lookup ends bind with an exception naming that view. The root is expected to be a
 * ConstraintLayout, which is the type bind casts it to and getRoot returns.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.fenverel.fenverel.R;

public final class FragmentMyCardsBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it only through getRoot, already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and assigned once from a view bind found, so none is
   * null for the life of a binding.
   */
  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnAddCard;

  @NonNull
  public final MaterialButton btnAddNewCard;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * clMyCards is an extra ConstraintLayout next to clEmpty, clHeader and clNotEmpty; all four
   * share a type and are separated only by their ids.
   */
  @NonNull
  public final ConstraintLayout clMyCards;

  @NonNull
  public final ConstraintLayout clNotEmpty;

  @NonNull
  public final CircularProgressIndicator cpiAddCard;

  /**
   * The field name is used as the layout's id exactly, so renaming it means renaming the id in the
   * layout as well.
   */
  @NonNull
  public final CircularProgressIndicator cpiAddNewAddress;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout rlAddNewCard;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvMyCards;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNotEmpty;

  /**
   * tvTermsAndPrivacy is the last field and the last view bind looks up.
   */
  @NonNull
  public final TextView tvTermsAndPrivacy;

  /**
   * Private, so bind is the only way to construct one; the constructor stores each argument
   * unchecked and depends on bind having rejected nulls.
   */
  private FragmentMyCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnAddCard,
      @NonNull MaterialButton btnAddNewCard, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clMyCards, @NonNull ConstraintLayout clNotEmpty,
      @NonNull CircularProgressIndicator cpiAddCard,
      @NonNull CircularProgressIndicator cpiAddNewAddress,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull ImageView ivCard,
      @NonNull LottieAnimationView lavLoading, @NonNull RelativeLayout rlAddNewCard,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvMyCards,
      @NonNull NestedScrollView svContent, @NonNull TextView tvEmptyDescription,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvHeader, @NonNull TextView tvNotEmpty,
      @NonNull TextView tvTermsAndPrivacy) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnAddCard = btnAddCard;
    this.btnAddNewCard = btnAddNewCard;
    this.btnBack = btnBack;
    this.clEmpty = clEmpty;
    this.clHeader = clHeader;
    this.clMyCards = clMyCards;
    this.clNotEmpty = clNotEmpty;
    this.cpiAddCard = cpiAddCard;
    this.cpiAddNewAddress = cpiAddNewAddress;
    this.ctlHeader = ctlHeader;
    this.ivCard = ivCard;
    this.lavLoading = lavLoading;
    this.rlAddNewCard = rlAddNewCard;
    this.rlLoading = rlLoading;
    this.rvMyCards = rvMyCards;
    this.svContent = svContent;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvHeader = tvHeader;
    this.tvNotEmpty = tvNotEmpty;
    this.tvTermsAndPrivacy = tvTermsAndPrivacy;
  }

  /**
   * Hands back the root object bind was given, unchanged, so it can serve directly as the
   * fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters at this point.
   */
  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent cannot work, since parent.addView is called whenever
   * the flag is set.
   */
  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root and
    // uses parent only for layout parameters; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in field order, so the exception always names the first absent view in that
   * order, even when later ones are missing too.
   */
  @NonNull
  public static FragmentMyCardsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of the labeled block skips every remaining lookup and the return, landing on
    // the exception; normal completion of the block is impossible because it ends in a return.
    missingId: {
      id = R.id.ablHeader;
      // A null result means no view under rootView has this id, and that is the only condition
      // that exits the block early.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnAddCard;
      MaterialButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnAddNewCard;
      MaterialButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.clMyCards;
      ConstraintLayout clMyCards = ViewBindings.findChildViewById(rootView, id);
      if (clMyCards == null) {
        break missingId;
      }

      id = R.id.clNotEmpty;
      ConstraintLayout clNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clNotEmpty == null) {
        break missingId;
      }

      id = R.id.cpiAddCard;
      CircularProgressIndicator cpiAddCard = ViewBindings.findChildViewById(rootView, id);
      if (cpiAddCard == null) {
        break missingId;
      }

      // Looked up under the id cpiAddNewAddress, a different id from the one used for cpiAddCard;
      // the two indicators share a type, so only the id tells them apart.
      id = R.id.cpiAddNewAddress;
      CircularProgressIndicator cpiAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (cpiAddNewAddress == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.rlAddNewCard;
      RelativeLayout rlAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNewCard == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      // rvMyCards is found like any other view; bind does nothing to it beyond the lookup.
      id = R.id.rvMyCards;
      RecyclerView rvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCards == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNotEmpty;
      TextView tvNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEmpty == null) {
        break missingId;
      }

      // Final lookup; passing it means all twenty-two required views were located.
      id = R.id.tvTermsAndPrivacy;
      TextView tvTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndPrivacy == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root is of another
      // type, even though every child view was found.
      return new FragmentMyCardsBinding((ConstraintLayout) rootView, ablHeader, btnAddCard,
          btnAddNewCard, btnBack, clEmpty, clHeader, clMyCards, clNotEmpty, cpiAddCard,
          cpiAddNewAddress, ctlHeader, ivCard, lavLoading, rlAddNewCard, rlLoading, rvMyCards,
          svContent, tvEmptyDescription, tvEmptyTitle, tvHeader, tvNotEmpty, tvTermsAndPrivacy);
    }
    // For example, a missing tvTermsAndPrivacy yields "net.fenverel.fenverel:id/tvTermsAndPrivacy"
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The id used here is the one assigned just before the failed lookup, because each assignment
    // comes before its search; the failure is raised as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

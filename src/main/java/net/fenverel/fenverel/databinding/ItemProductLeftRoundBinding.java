/*
 * Binds the views of the item_product_left_round layout to typed fields, so callers reach them
 * without their own lookups. A caller either uses inflate, which builds the view tree and hands
 * its root to bind, or calls bind directly on a root inflated elsewhere. bind looks up each
 * required child by ID in a fixed order. It stops at the first one that is absent and throws with
 * that ID's resource name, so a returned object never holds a null field. The fields are final, so
 * a binding stays tied to the one view tree it was created from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemProductLeftRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDiscount;

  /**
   * Refers to the same ConstraintLayout instance as rootView and getRoot(), not to a separate
   * child, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clProductBanner;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView lavDiscount;

  @NonNull
  public final MaterialCardView mcvImage;

  @NonNull
  public final MaterialCardView mcvProductCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPercentDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromo;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The arguments are stored as
   * given, so the non-null guarantee comes from bind's checks, not from any check here.
   */
  private ItemProductLeftRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDiscount, @NonNull ConstraintLayout clProduct,
      @NonNull ConstraintLayout clProductBanner, @NonNull ImageView ivImage,
      @NonNull LottieAnimationView lavDiscount, @NonNull MaterialCardView mcvImage,
      @NonNull MaterialCardView mcvProductCard, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvOff, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPercentDiscount, @NonNull TextView tvPrice, @NonNull TextView tvPromo) {
    this.rootView = rootView;
    this.clDiscount = clDiscount;
    this.clProduct = clProduct;
    this.clProductBanner = clProductBanner;
    this.ivImage = ivImage;
    this.lavDiscount = lavDiscount;
    this.mcvImage = mcvImage;
    this.mcvProductCard = mcvProductCard;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOff = tvOff;
    this.tvOldPrice = tvOldPrice;
    this.tvPercentDiscount = tvPercentDiscount;
    this.tvPrice = tvPrice;
    this.tvPromo = tvPromo;
  }

  /**
   * Narrows the View type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ItemProductLeftRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params that suit that container. Inflating with
   * attach false keeps root as the item's own view instead of the parent, which bind needs. The
   * root is then added by hand only when asked. attachToParent true needs a non-null parent, or
   * addView is called on null.
   */
  @NonNull
  public static ItemProductLeftRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_left_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the casts below throw
   * ClassCastException. The children are searched for beneath it.
   */
  @NonNull
  public static ItemProductLeftRoundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break skips the return and goes to the code after this block, with id still holding the
    // lookup that failed. For example, if tvOff is absent, the checks from clDiscount through
    // tvName pass, and the error names tvOff, not any later view.
    missingId: {
      id = R.id.clDiscount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      // There is no lookup here because clProduct is the root itself. It cannot be missing, and id
      // is not changed for it.
      ConstraintLayout clProduct = (ConstraintLayout) rootView;

      id = R.id.clProductBanner;
      ConstraintLayout clProductBanner = ViewBindings.findChildViewById(rootView, id);
      if (clProductBanner == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lavDiscount;
      LottieAnimationView lavDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lavDiscount == null) {
        break missingId;
      }

      id = R.id.mcvImage;
      MaterialCardView mcvImage = ViewBindings.findChildViewById(rootView, id);
      if (mcvImage == null) {
        break missingId;
      }

      id = R.id.mcvProductCard;
      MaterialCardView mcvProductCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvProductCard == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPercentDiscount;
      TextView tvPercentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ItemProductLeftRoundBinding((ConstraintLayout) rootView, clDiscount, clProduct,
          clProductBanner, ivImage, lavDiscount, mcvImage, mcvProductCard, tvDescription, tvName,
          tvOff, tvOldPrice, tvPercentDiscount, tvPrice, tvPromo);
    }
    // getResourceName turns the failed integer ID into its full package:type/entry name, so the
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so code that catches that type also catches
    // a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_country layout: a ConstraintLayout root holding an inner ConstraintLayout, a
 * country card, a flag card with its ImageView, a RadioButton and a country TextView. inflate
 * creates the tree and passes the root to bind. bind looks up six ids in order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id. Both MaterialCardViews are found by id below the root; neither one is the
 * root.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ImageView ivFlag;

  /**
   * mcvCountry and mcvFlag are separate descendants, each needing its own id in the layout.
   */
  @NonNull
  public final MaterialCardView mcvCountry;

  @NonNull
  public final MaterialCardView mcvFlag;

  @NonNull
  public final RadioButton rbCountry;

  @NonNull
  public final TextView tvCountry;

  private ItemCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountry, @NonNull ImageView ivFlag,
      @NonNull MaterialCardView mcvCountry, @NonNull MaterialCardView mcvFlag,
      @NonNull RadioButton rbCountry, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.clCountry = clCountry;
    this.ivFlag = ivFlag;
    this.mcvCountry = mcvCountry;
    this.mcvFlag = mcvFlag;
    this.rbCountry = rbCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params until a
    // container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root and bind searches from it; passing
    // parent still gives the root fitting layout params.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    // parent.addView runs only here, so attachToParent true with a null parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run clCountry, ivFlag, mcvCountry, mcvFlag, rbCountry, tvCountry; a layout lacking
      // both the flag image and the radio button is reported as missing ivFlag.
      id = R.id.clCountry;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.mcvCountry;
      MaterialCardView mcvCountry = ViewBindings.findChildViewById(rootView, id);
      if (mcvCountry == null) {
        break missingId;
      }

      id = R.id.mcvFlag;
      MaterialCardView mcvFlag = ViewBindings.findChildViewById(rootView, id);
      if (mcvFlag == null) {
        break missingId;
      }

      id = R.id.rbCountry;
      RadioButton rbCountry = ViewBindings.findChildViewById(rootView, id);
      if (rbCountry == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemCountryBinding((ConstraintLayout) rootView, clCountry, ivFlag, mcvCountry,
          mcvFlag, rbCountry, tvCountry);
    }
    // The int id is turned into its resource name so the message reads as, for example, Missing
    // required view with ID: followed by a name ending in id/tvCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

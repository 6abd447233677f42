/*
 * Gives typed access to the item_address layout, a ConstraintLayout root holding an address form.
 * The form has five text input layouts with their edit texts, three row containers, three choice
 * cards with labels, a type label and a divider view. inflate builds the layout, and bind resolves
 * all 22 descendants one by one, in field order. The first absent id aborts with a
 * NullPointerException naming it. A view whose id matches but whose class differs throws
 * ClassCastException at its lookup. Only when every check passes does the private constructor
 * build the binding, whose fields stay fixed afterwards.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

public final class ItemAddressBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot(). It is a separate object from clAddress, which is
   * looked up among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike a pattern where the root itself is reused, clAddress comes from a child lookup. The
   * layout must therefore contain a second ConstraintLayout with this id inside the root.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * The five TextInputEditText fields and five TextInputLayout fields are looked up independently,
   * so each id must exist on its own. bind checks all edit texts before any of the input layouts.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etApartment;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etFloor;

  @NonNull
  public final TextInputEditText etPostalCode;

  /**
   * The three LinearLayout fields are only containers as far as this class goes. bind checks that
   * each is present but reads none of their children.
   */
  @NonNull
  public final LinearLayout llAddressType;

  @NonNull
  public final LinearLayout llCityAndPostalCode;

  @NonNull
  public final LinearLayout llFloorAndApartment;

  /**
   * mcvHome, mcvOther and mcvWork are three independent cards. Nothing here ties them together or
   * tracks which one is selected.
   */
  @NonNull
  public final MaterialCardView mcvHome;

  @NonNull
  public final MaterialCardView mcvOther;

  @NonNull
  public final MaterialCardView mcvWork;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilApartment;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilFloor;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWork;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup. This is the one
   * lookup that can never throw ClassCastException.
   */
  @NonNull
  public final View vDottedLine;

  /**
   * Takes the root plus 22 views in field order. Many parameters share a type, such as five
   * TextInputEditTexts in a row, so swapping two of them would still compile and would quietly
   * mislabel fields.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etApartment, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etFloor, @NonNull TextInputEditText etPostalCode,
      @NonNull LinearLayout llAddressType, @NonNull LinearLayout llCityAndPostalCode,
      @NonNull LinearLayout llFloorAndApartment, @NonNull MaterialCardView mcvHome,
      @NonNull MaterialCardView mcvOther, @NonNull MaterialCardView mcvWork,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilApartment,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilFloor,
      @NonNull TextInputLayout tilPostalCode, @NonNull TextView tvAddressType,
      @NonNull TextView tvHome, @NonNull TextView tvOther, @NonNull TextView tvWork,
      @NonNull View vDottedLine) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.etAddress = etAddress;
    this.etApartment = etApartment;
    this.etCity = etCity;
    this.etFloor = etFloor;
    this.etPostalCode = etPostalCode;
    this.llAddressType = llAddressType;
    this.llCityAndPostalCode = llCityAndPostalCode;
    this.llFloorAndApartment = llFloorAndApartment;
    this.mcvHome = mcvHome;
    this.mcvOther = mcvOther;
    this.mcvWork = mcvWork;
    this.tilAddress = tilAddress;
    this.tilApartment = tilApartment;
    this.tilCity = tilCity;
    this.tilFloor = tilFloor;
    this.tilPostalCode = tilPostalCode;
    this.tvAddressType = tvAddressType;
    this.tvHome = tvHome;
    this.tvOther = tvOther;
    this.tvWork = tvWork;
    this.vDottedLine = vDottedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached root with no container layout params. The caller must add getRoot()
    // to a parent before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the item root, not the parent, for
    // bind. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the missing view.
    int id;
    missingId: {
      // The first lookup is clAddress and the last is vDottedLine. Because the loop stops at the
      // first null, a layout missing tilCity and tvWork reports only tilCity, which comes earlier
      // in the order.
      id = R.id.clAddress;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etApartment;
      TextInputEditText etApartment = ViewBindings.findChildViewById(rootView, id);
      if (etApartment == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etFloor;
      TextInputEditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.llAddressType;
      LinearLayout llAddressType = ViewBindings.findChildViewById(rootView, id);
      if (llAddressType == null) {
        break missingId;
      }

      id = R.id.llCityAndPostalCode;
      LinearLayout llCityAndPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (llCityAndPostalCode == null) {
        break missingId;
      }

      id = R.id.llFloorAndApartment;
      LinearLayout llFloorAndApartment = ViewBindings.findChildViewById(rootView, id);
      if (llFloorAndApartment == null) {
        break missingId;
      }

      id = R.id.mcvHome;
      MaterialCardView mcvHome = ViewBindings.findChildViewById(rootView, id);
      if (mcvHome == null) {
        break missingId;
      }

      id = R.id.mcvOther;
      MaterialCardView mcvOther = ViewBindings.findChildViewById(rootView, id);
      if (mcvOther == null) {
        break missingId;
      }

      id = R.id.mcvWork;
      MaterialCardView mcvWork = ViewBindings.findChildViewById(rootView, id);
      if (mcvWork == null) {
        break missingId;
      }

      // The input layouts are checked only after all five edit texts have passed.
      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilApartment;
      TextInputLayout tilApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilApartment == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilFloor;
      TextInputLayout tilFloor = ViewBindings.findChildViewById(rootView, id);
      if (tilFloor == null) {
        break missingId;
      }

      id = R.id.tilPostalCode;
      TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostalCode == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      // The label lookups run after the cards, so a missing card is reported before a missing
      // label.
      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // This is the last of the 22 lookups. Once it passes, only the root cast in the constructor
      // call can still fail.
      id = R.id.vDottedLine;
      View vDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (vDottedLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type throws
      // ClassCastException after every child was found.
      return new ItemAddressBinding((ConstraintLayout) rootView, clAddress, etAddress, etApartment,
          etCity, etFloor, etPostalCode, llAddressType, llCityAndPostalCode, llFloorAndApartment,
          mcvHome, mcvOther, mcvWork, tilAddress, tilApartment, tilCity, tilFloor, tilPostalCode,
          tvAddressType, tvHome, tvOther, tvWork, vDottedLine);
    }
    // Reached only by a break, with id holding the failed lookup's resource id. For example, a
    // missing etFloor yields a message ending in :id/etFloor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the twenty-nine required child views of R.layout.fragment_add_address
 * and its ConstraintLayout root, so callers can reach its buttons, progress indicator, text
 * inputs, cards and labels without lookups of their own. Either inflate overload creates the view
 * tree and hands it to bind, which can also be called on a tree that already exists. bind checks
 * every ID in declaration order and passes the views to the private constructor only when all of
 * them are present. A single absent view aborts binding with an exception, so no instance is ever
 * partly filled.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

/**
 * No instance can be created except through bind, and every reference is final, so a binding keeps
 * pointing at the views of the tree it was made from.
 */
public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * The root, typed as ConstraintLayout; it is private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clAddAddress;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CircularProgressIndicator cpiSave;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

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

  @NonNull
  public final LinearLayout llAddressType;

  @NonNull
  public final LinearLayout llCityAndPostalCode;

  @NonNull
  public final LinearLayout llFloorAndApartment;

  /**
   * mcvHome, mcvOther and mcvWork are bound as independent views; this class keeps no state about
   * them beyond the references.
   */
  @NonNull
  public final MaterialCardView mcvHome;

  @NonNull
  public final MaterialCardView mcvOther;

  @NonNull
  public final MaterialCardView mcvWork;

  @NonNull
  public final ScrollView svAddAddress;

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
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWork;

  /**
   * Assigns the fields in parameter order and leaves all argument checking to bind, which is its
   * only caller.
   */
  private FragmentAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clAddAddress,
      @NonNull ConstraintLayout clHeader, @NonNull CircularProgressIndicator cpiSave,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etApartment, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etFloor, @NonNull TextInputEditText etPostalCode,
      @NonNull LinearLayout llAddressType, @NonNull LinearLayout llCityAndPostalCode,
      @NonNull LinearLayout llFloorAndApartment, @NonNull MaterialCardView mcvHome,
      @NonNull MaterialCardView mcvOther, @NonNull MaterialCardView mcvWork,
      @NonNull ScrollView svAddAddress, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilApartment, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilFloor, @NonNull TextInputLayout tilPostalCode,
      @NonNull TextView tvAddressType, @NonNull TextView tvHeader, @NonNull TextView tvHome,
      @NonNull TextView tvOther, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.clAddAddress = clAddAddress;
    this.clHeader = clHeader;
    this.cpiSave = cpiSave;
    this.ctlHeader = ctlHeader;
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
    this.svAddAddress = svAddAddress;
    this.tilAddress = tilAddress;
    this.tilApartment = tilApartment;
    this.tilCity = tilCity;
    this.tilFloor = tilFloor;
    this.tilPostalCode = tilPostalCode;
    this.tvAddressType = tvAddressType;
    this.tvHeader = tvHeader;
    this.tvHome = tvHome;
    this.tvOther = tvOther;
    this.tvWork = tvWork;
  }

  /**
   * Hands back the ConstraintLayout given to bind, so the caller can place or return the whole
   * hierarchy through one reference.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form called with a null parent and false, which leaves the new root
   * unattached and without container layout parameters.
   */
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's root rather than parent,
    // while parent, when present, still supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the inflated view that
    // bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the view is already inside parent if bind then throws for a
    // missing child.
    return bind(root);
  }

  /**
   * Works on any View whose hierarchy holds these IDs with matching classes; the root itself must
   * be a ConstraintLayout for the cast before the constructor to succeed.
   */
  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in declaration order, and the first null breaks out of this block, skipping the
    // constructor and leaving id at the failing ID. For example, if both etCity and tvWork are
    // missing, nine lookups succeed, id becomes R.id.etCity and the break fires. tvWork is never
    // checked, so the message names only etCity; the second missing view shows up only once the
    // first is present.
    missingId: {
      id = R.id.ablHeader;
      // Each result is narrowed to the local's type, so a view with the right ID but an
      // incompatible class throws ClassCastException rather than reaching the missing-view path.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clAddAddress;
      ConstraintLayout clAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddAddress == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpiSave;
      CircularProgressIndicator cpiSave = ViewBindings.findChildViewById(rootView, id);
      if (cpiSave == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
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

      id = R.id.svAddAddress;
      ScrollView svAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (svAddAddress == null) {
        break missingId;
      }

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

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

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

      // Reached only when all twenty-nine lookups returned non-null; the root is cast last, so a
      // missing child is reported before a wrong root type would be.
      return new FragmentAddAddressBinding((ConstraintLayout) rootView, ablHeader, btnBack, btnSave,
          clAddAddress, clHeader, cpiSave, ctlHeader, etAddress, etApartment, etCity, etFloor,
          etPostalCode, llAddressType, llCityAndPostalCode, llFloorAndApartment, mcvHome, mcvOther,
          mcvWork, svAddAddress, tilAddress, tilApartment, tilCity, tilFloor, tilPostalCode,
          tvAddressType, tvHeader, tvHome, tvOther, tvWork);
    }
    // Converts the numeric ID into a name such as net.fenverel.fenverel:id/tvWork so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time with the resource name, so the failure points at the layout instead of
    // at some later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

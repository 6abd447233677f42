/*
 * Binds the views of the add-card screen's layout to typed fields so that callers can reach each
 * one directly. Callers get an instance only through inflate or bind. Inflate builds the view tree
 * from the layout resource and hands its root to bind. Bind looks up every expected child by ID,
 * in a fixed order, and constructs the binding only if all of them are found. Otherwise it throws,
 * naming the first missing view, so a half-filled binding is never returned.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

public final class FragmentAddCardBinding implements ViewBinding {
  /**
   * Each public view field is assigned exactly once, by the private constructor. Because bind
   * refuses to build a binding while any lookup came back null, none of these fields can be null
   * once an instance exists.
   */
  @NonNull public final AppBarLayout ablHeader;

  @NonNull public final MaterialButton btnBack;

  @NonNull public final MaterialButton btnSave;

  @NonNull public final ConstraintLayout clAddCard;

  @NonNull public final ConstraintLayout clHeader;

  @NonNull public final CircularProgressIndicator cpiSave;

  @NonNull public final CollapsingToolbarLayout ctlHeader;

  @NonNull public final TextInputEditText etCVC;

  @NonNull public final TextInputEditText etCardNumber;

  @NonNull public final TextInputEditText etCardholderName;

  @NonNull public final TextInputEditText etExpirationDate;

  @NonNull public final LinearLayout llCVCAndExpiration;

  @NonNull public final ScrollView svAddCards;

  @NonNull public final TextInputLayout tilCVC;

  @NonNull public final TextInputLayout tilCardNumber;

  @NonNull public final TextInputLayout tilCardholderName;

  @NonNull public final TextInputLayout tilExpirationDate;

  @NonNull public final TextView tvHeader;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded. The root is passed
   * separately from the children because it is the view that was handed in, not one found by ID.
   */
  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clAddCard,
      @NonNull ConstraintLayout clHeader, @NonNull CircularProgressIndicator cpiSave,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull TextInputEditText etCVC,
      @NonNull TextInputEditText etCardNumber, @NonNull TextInputEditText etCardholderName,
      @NonNull TextInputEditText etExpirationDate, @NonNull LinearLayout llCVCAndExpiration,
      @NonNull ScrollView svAddCards, @NonNull TextInputLayout tilCVC,
      @NonNull TextInputLayout tilCardNumber, @NonNull TextInputLayout tilCardholderName,
      @NonNull TextInputLayout tilExpirationDate, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.clAddCard = clAddCard;
    this.clHeader = clHeader;
    this.cpiSave = cpiSave;
    this.ctlHeader = ctlHeader;
    this.etCVC = etCVC;
    this.etCardNumber = etCardNumber;
    this.etCardholderName = etCardholderName;
    this.etExpirationDate = etExpirationDate;
    this.llCVCAndExpiration = llCVCAndExpiration;
    this.svAddCards = svAddCards;
    this.tilCVC = tilCVC;
    this.tilCardNumber = tilCardNumber;
    this.tilCardholderName = tilCardholderName;
    this.tilExpirationDate = tilExpirationDate;
    this.tvHeader = tvHeader;
  }

  /**
   * Satisfies ViewBinding by returning the root of the bound tree. The type is narrowed to
   * ConstraintLayout because bind cast the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Holds the view that bind received, after casting. It is private, so outside code reaches it
   * only through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * A shortcut for the case with no parent. The tree is inflated without layout parameters from a
   * container and is left unattached.
   */
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false for attaching. With true, LayoutInflater would return the
    // parent instead of the layout's own root, and bind would then be searching the wrong view.
    // The parent is still passed so that the root's layout parameters can be generated for that
    // container.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    // Attaching is done by hand, after inflation. For that reason, attachToParent set to true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup now under way. When the labeled block is left early, this value
    // names exactly the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this block, which skips the constructor call and
    // falls through to the error path below. For example, if btnSave is absent, id is left as
    // R.id.btnSave and the lookups after it never run.
    missingId: {
      id = R.id.ablHeader;
      // ViewBindings.findChildViewById searches the views beneath rootView for the given ID. It
      // returns null when nothing matches, and the check below turns that null into the early
      // break.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, R.id.ablHeader);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clAddCard;
      ConstraintLayout clAddCard = ViewBindings.findChildViewById(rootView, R.id.clAddCard);
      if (clAddCard == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, R.id.clHeader);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpiSave;
      CircularProgressIndicator cpiSave = ViewBindings.findChildViewById(rootView, R.id.cpiSave);
      if (cpiSave == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, R.id.ctlHeader);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.etCVC;
      TextInputEditText etCVC = ViewBindings.findChildViewById(rootView, R.id.etCVC);
      if (etCVC == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, R.id.etCardNumber);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCardholderName;
      TextInputEditText etCardholderName = ViewBindings.findChildViewById(rootView, R.id.etCardholderName);
      if (etCardholderName == null) {
        break missingId;
      }

      id = R.id.etExpirationDate;
      TextInputEditText etExpirationDate = ViewBindings.findChildViewById(rootView, R.id.etExpirationDate);
      if (etExpirationDate == null) {
        break missingId;
      }

      id = R.id.llCVCAndExpiration;
      LinearLayout llCVCAndExpiration = ViewBindings.findChildViewById(rootView, R.id.llCVCAndExpiration);
      if (llCVCAndExpiration == null) {
        break missingId;
      }

      id = R.id.svAddCards;
      ScrollView svAddCards = ViewBindings.findChildViewById(rootView, R.id.svAddCards);
      if (svAddCards == null) {
        break missingId;
      }

      id = R.id.tilCVC;
      TextInputLayout tilCVC = ViewBindings.findChildViewById(rootView, R.id.tilCVC);
      if (tilCVC == null) {
        break missingId;
      }

      id = R.id.tilCardNumber;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, R.id.tilCardNumber);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.tilCardholderName;
      TextInputLayout tilCardholderName = ViewBindings.findChildViewById(rootView, R.id.tilCardholderName);
      if (tilCardholderName == null) {
        break missingId;
      }

      id = R.id.tilExpirationDate;
      TextInputLayout tilExpirationDate = ViewBindings.findChildViewById(rootView, R.id.tilExpirationDate);
      if (tilExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeeded. The cast requires that the
      // view passed to bind is a ConstraintLayout; any other type fails here with a
      // ClassCastException, not with the missing-view error.
      return new FragmentAddCardBinding((ConstraintLayout) rootView, ablHeader, btnBack, btnSave,
          clAddCard, clHeader, cpiSave, ctlHeader, etCVC, etCardNumber, etCardholderName,
          etExpirationDate, llCVCAndExpiration, svAddCards, tilCVC, tilCardNumber, tilCardholderName,
          tilExpirationDate, tvHeader);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // shows a readable name and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout without one of the expected views fails as
    // soon as it is bound, instead of later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_card layout: a card container, four
 * TextInputEditText fields each with its own TextInputLayout, a LinearLayout for the CVC and
 * expiration inputs, and a plain View named vDottedLine. inflate creates the tree and passes its
 * root to bind. bind looks up the eleven ids in a fixed order and returns a binding only when all
 * of them are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find. Callers then work through the public fields, and getRoot gives the ConstraintLayout to
 * attach or show.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

public final class ItemCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final TextInputEditText etCVC;

  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final TextInputEditText etCardholderName;

  @NonNull
  public final TextInputEditText etExpirationDate;

  @NonNull
  public final LinearLayout llCVCAndExpiration;

  /**
   * Each til field is the TextInputLayout paired by name with an et field; the two are looked up
   * independently, so the layout must contain both.
   */
  @NonNull
  public final TextInputLayout tilCVC;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilCardholderName;

  @NonNull
  public final TextInputLayout tilExpirationDate;

  @NonNull
  public final View vDottedLine;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCard,
      @NonNull TextInputEditText etCVC, @NonNull TextInputEditText etCardNumber,
      @NonNull TextInputEditText etCardholderName, @NonNull TextInputEditText etExpirationDate,
      @NonNull LinearLayout llCVCAndExpiration, @NonNull TextInputLayout tilCVC,
      @NonNull TextInputLayout tilCardNumber, @NonNull TextInputLayout tilCardholderName,
      @NonNull TextInputLayout tilExpirationDate, @NonNull View vDottedLine) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.etCVC = etCVC;
    this.etCardNumber = etCardNumber;
    this.etCardholderName = etCardholderName;
    this.etExpirationDate = etExpirationDate;
    this.llCVCAndExpiration = llCVCAndExpiration;
    this.tilCVC = tilCVC;
    this.tilCardNumber = tilCardNumber;
    this.tilCardholderName = tilCardholderName;
    this.tilExpirationDate = tilExpirationDate;
    this.vDottedLine = vDottedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's layout_* attributes into
    // layout params, so the caller must supply params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot stays false
    // so the returned view is the layout root itself, not parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in declaration order and id keeps the last one tried; if both etCVC and
      // tilCVC were missing, the block is left at etCVC and the message names etCVC.
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.etCVC;
      TextInputEditText etCVC = ViewBindings.findChildViewById(rootView, id);
      if (etCVC == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCardholderName;
      TextInputEditText etCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (etCardholderName == null) {
        break missingId;
      }

      id = R.id.etExpirationDate;
      TextInputEditText etExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpirationDate == null) {
        break missingId;
      }

      id = R.id.llCVCAndExpiration;
      LinearLayout llCVCAndExpiration = ViewBindings.findChildViewById(rootView, id);
      if (llCVCAndExpiration == null) {
        break missingId;
      }

      id = R.id.tilCVC;
      TextInputLayout tilCVC = ViewBindings.findChildViewById(rootView, id);
      if (tilCVC == null) {
        break missingId;
      }

      id = R.id.tilCardNumber;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.tilCardholderName;
      TextInputLayout tilCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (tilCardholderName == null) {
        break missingId;
      }

      id = R.id.tilExpirationDate;
      TextInputLayout tilExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tilExpirationDate == null) {
        break missingId;
      }

      id = R.id.vDottedLine;
      View vDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (vDottedLine == null) {
        break missingId;
      }

      // Only reached once all eleven lookups succeeded; the root itself is cast, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new ItemCardBinding((ConstraintLayout) rootView, clCard, etCVC, etCardNumber,
          etCardholderName, etExpirationDate, llCVCAndExpiration, tilCVC, tilCardNumber,
          tilCardholderName, tilExpirationDate, vDottedLine);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing vDottedLine
    // gives a message ending in id/vDottedLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

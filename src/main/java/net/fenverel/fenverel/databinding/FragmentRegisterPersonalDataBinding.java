/*
 * Wraps an inflated personal-data registration layout so callers reach its widgets through typed
 * final fields instead of repeated ID lookups. Either inflate method builds the view tree from
 * R.layout.fragment_register_personal_data and hands it to bind. bind finds every required child
 * by ID, stops at the first one absent, and otherwise passes all of them to the private
 * constructor. The root must be a NestedScrollView; it is stored twice, as rootView and as
 * svLogByEmail. After construction nothing is looked up again, so the fields keep pointing at the
 * views present at bind time.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import net.fenverel.fenverel.R;

/**
 * Instances exist only through bind, which checks each lookup for null before calling the
 * constructor, so every field of a built object holds a view.
 */
public final class FragmentRegisterPersonalDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as svLogByEmail.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInputs;

  @NonNull
  public final CircularProgressIndicator cpiNext;

  @NonNull
  public final DotsIndicator diDotsIndicator;

  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final LinearLayout llDateOfBirthAndGender;

  /**
   * Not found by ID: bind fills it by casting the root itself, so it equals getRoot().
   */
  @NonNull
  public final NestedScrollView svLogByEmail;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument unchanged, with no checks of its own; bind has already rejected nulls.
   */
  private FragmentRegisterPersonalDataBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clInputs, @NonNull CircularProgressIndicator cpiNext,
      @NonNull DotsIndicator diDotsIndicator, @NonNull TextInputEditText etDateOfBirth,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etGender,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPhone,
      @NonNull ImageView ivSmallLogo, @NonNull LinearLayout llDateOfBirthAndGender,
      @NonNull NestedScrollView svLogByEmail, @NonNull TextInputLayout tilDateOfBirth,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilGender,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clBottom = clBottom;
    this.clInputs = clInputs;
    this.cpiNext = cpiNext;
    this.diDotsIndicator = diDotsIndicator;
    this.etDateOfBirth = etDateOfBirth;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.ivSmallLogo = ivSmallLogo;
    this.llDateOfBirthAndGender = llDateOfBirthAndGender;
    this.svLogByEmail = svLogByEmail;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tilPhone = tilPhone;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout attributes have no
   * container to resolve against.
   */
  @NonNull
  public static FragmentRegisterPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_register_personal_data, parent, false);
    // Attaching is done by hand; with attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPersonalDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; each step assigns it before searching.
    int id;
    // Required views are looked up in a fixed order and the first null breaks out, so later views
    // are not searched and only one missing ID is reported; if R.id.clBottom is absent, the block
    // exits with id == R.id.clBottom and the exception names that resource.
    missingId: {
      id = R.id.btnNext;
      // The view type is inferred from the variable, so a view with the right ID but another class
      // fails with ClassCastException rather than null.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clInputs;
      ConstraintLayout clInputs = ViewBindings.findChildViewById(rootView, id);
      if (clInputs == null) {
        break missingId;
      }

      id = R.id.cpiNext;
      CircularProgressIndicator cpiNext = ViewBindings.findChildViewById(rootView, id);
      if (cpiNext == null) {
        break missingId;
      }

      id = R.id.diDotsIndicator;
      DotsIndicator diDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diDotsIndicator == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      TextInputEditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etGender;
      TextInputEditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivSmallLogo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.llDateOfBirthAndGender;
      LinearLayout llDateOfBirthAndGender = ViewBindings.findChildViewById(rootView, id);
      if (llDateOfBirthAndGender == null) {
        break missingId;
      }

      // No lookup or null check: the root plays this role, so a root that is not a
      // NestedScrollView throws ClassCastException here, after the twelve earlier lookups
      // succeeded.
      NestedScrollView svLogByEmail = (NestedScrollView) rootView;

      id = R.id.tilDateOfBirth;
      TextInputLayout tilDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the second cast yields the same
      // object as svLogByEmail.
      return new FragmentRegisterPersonalDataBinding((NestedScrollView) rootView, btnNext, clBottom,
          clInputs, cpiNext, diDotsIndicator, etDateOfBirth, etFirstName, etGender, etLastName,
          etPhone, ivSmallLogo, llDateOfBirthAndGender, svLogByEmail, tilDateOfBirth, tilFirstName,
          tilGender, tilLastName, tilPhone, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

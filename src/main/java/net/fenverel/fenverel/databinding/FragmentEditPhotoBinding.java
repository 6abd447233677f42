/*
 * Inflates a fragment layout and resolves twenty of its child views into typed public fields, so
 * callers reach each widget without their own lookups. Control runs from either inflate overload
 * into bind, which finds every required child by id and only then calls the private constructor. A
 * binding therefore exists only when all twenty views were found. If any lookup fails, bind stops
 * at that view and throws a NullPointerException naming its resource. The root is a
 * CoordinatorLayout, returned by getRoot for hosting the whole hierarchy.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenverel.fenverel.R;

public final class FragmentEditPhotoBinding implements ViewBinding {

  /**
   * Root of the inflated hierarchy. It is kept private and reached only through getRoot, which
   * returns it with its concrete CoordinatorLayout type.
   */
  @NonNull

  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from a view that bind has
   * already checked for null. The references therefore stay fixed for the binding's lifetime and
   * never need a null check.
   */
  @NonNull

  public final AppBarLayout ablHeader;

  @NonNull

  public final AutoCompleteTextView actvGender;

  @NonNull

  public final AutoCompleteTextView actvLetter;

  @NonNull

  public final MaterialButton btnBack;

  @NonNull

  public final MaterialButton btnConfirm;

  @NonNull

  public final MaterialButton btnEdit;

  @NonNull

  public final Space buttonSpace;

  @NonNull

  public final ConstraintLayout clHeader;

  @NonNull

  public final ConstraintLayout clLoading;

  @NonNull

  public final CollapsingToolbarLayout ctlHeader;

  @NonNull

  public final TextInputEditText etName;

  @NonNull

  public final ImageView ivPlaceholder;

  @NonNull

  public final LottieAnimationView lavLoading;

  @NonNull

  public final ScrollView svEditPhoto;

  @NonNull

  public final TextInputLayout tilGender;

  @NonNull

  public final TextInputLayout tilLetter;

  @NonNull

  public final TextInputLayout tilName;

  @NonNull

  public final TextView tvHeader;

  @NonNull

  public final TextView tvLoadingBody;

  @NonNull

  public final TextView tvLoadingTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private FragmentEditPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull AutoCompleteTextView actvGender,
      @NonNull AutoCompleteTextView actvLetter, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnEdit, @NonNull Space buttonSpace,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLoading,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull TextInputEditText etName,
      @NonNull ImageView ivPlaceholder, @NonNull LottieAnimationView lavLoading,
      @NonNull ScrollView svEditPhoto, @NonNull TextInputLayout tilGender,
      @NonNull TextInputLayout tilLetter, @NonNull TextInputLayout tilName, @NonNull TextView tvHeader,
       @NonNull TextView tvLoadingBody,  @NonNull TextView tvLoadingTitle) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.actvGender = actvGender;
    this.actvLetter = actvLetter;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnEdit = btnEdit;
    this.buttonSpace = buttonSpace;
    this.clHeader = clHeader;
    this.clLoading = clLoading;
    this.ctlHeader = ctlHeader;
    this.etName = etName;
    this.ivPlaceholder = ivPlaceholder;
    this.lavLoading = lavLoading;
    this.svEditPhoto = svEditPhoto;
    this.tilGender = tilGender;
    this.tilLetter = tilLetter;
    this.tilName = tilName;
    this.tvHeader = tvHeader;
    this.tvLoadingBody = tvLoadingBody;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout parameters are not resolved
   * against any container. This suits a caller that attaches the view itself later.
   */
  @NonNull
  public static FragmentEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout's own root rather
    // than the parent. bind needs that root to search its children.
    View root = inflater.inflate(R.layout.fragment_edit_photo, parent, false);
    // Attaching by hand after inflating gives the same end result as letting the inflater attach.
    // It also keeps root pointing at the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view that was inflated elsewhere. The view must be a CoordinatorLayout
   * containing all twenty ids, or bind throws.
   */
  @NonNull
  public static FragmentEditPhotoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the id of the failed lookup after
    // a break leaves the block.
    int id;
    // Each lookup breaks out of this block on null, skipping the constructor call and falling
    // through to the error path below. The lookups run in the order written, so only the first
    // missing view is reported.
    missingId: {
      // Each step stores the id before searching. For example, if ablHeader and actvGender are
      // found but actvLetter is not, id is R.id.actvLetter at the break.
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.actvGender;
      AutoCompleteTextView actvGender = ViewBindings.findChildViewById(rootView, id);
      if (actvGender == null) {
        break missingId;
      }

      id = R.id.actvLetter;
      AutoCompleteTextView actvLetter = ViewBindings.findChildViewById(rootView, id);
      if (actvLetter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.buttonSpace;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.svEditPhoto;
      ScrollView svEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (svEditPhoto == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilLetter;
      TextInputLayout tilLetter = ViewBindings.findChildViewById(rootView, id);
      if (tilLetter == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLoadingBody;
      TextView tvLoadingBody = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingBody == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is some other type, even when every child
      // was found.
      return new FragmentEditPhotoBinding((CoordinatorLayout) rootView, ablHeader, actvGender,
          actvLetter, btnBack, btnConfirm, btnEdit, buttonSpace, clHeader, clLoading, ctlHeader,
          etName, ivPlaceholder, lavLoading, svEditPhoto, tilGender, tilLetter, tilName, tvHeader,
          tvLoadingBody, tvLoadingTitle);
    }
    // Turns the numeric id into its full resource name, in the form
    // net.fenverel.fenverel:id/btnBack, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

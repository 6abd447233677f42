/*
 * Gives typed, non-null access to a fixed set of views in the fragment_my_data layout through one
 * object whose public final fields are set once. Callers either inflate the layout with one of the
 * two inflate methods or pass an already inflated root to bind. Both routes end in bind, which
 * looks each id up once under the root and passes the results in order to the private constructor.
 * If any lookup comes back null, bind stops at that id and throws a NullPointerException naming
 * it, so a returned binding never holds a null field. The class has no static state, so separate
 * instances share nothing beyond the views they were built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.fenverel.fenverel.R;

/**
 * Implements ViewBinding so code typed against that interface can reach the root. Instances come
 * only from bind, since the constructor is private, and each one holds 74 public view references
 * fixed at construction.
 */
public final class FragmentMyDataBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. Its static type is CoordinatorLayout because
   * bind casts the root it receives to that type. Binding a layout whose top view is anything else
   * fails with a ClassCastException in bind's final return, before the constructor runs.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  /**
   * A ConstraintLayout helper view that is still required here. Removing its id from the layout
   * makes bind throw, just as it would for any drawn view.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final ConstraintLayout clFacebookLog;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ConstraintLayout clGoogleLog;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clIconFacebook;

  @NonNull
  public final ConstraintLayout clIconGoogle;

  @NonNull
  public final ConstraintLayout clIconInstagram;

  @NonNull
  public final ConstraintLayout clInstagram;

  @NonNull
  public final ConstraintLayout clInstagramLog;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clProducts;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final MaterialCardView cvCountry;

  /**
   * Held as the ExpandableLayout type from the net.cachapa.expandablelayout library. This class
   * only stores the reference and never reads or sets its state.
   */
  @NonNull
  public final ExpandableLayout elAccounts;

  @NonNull
  public final ExpandableLayout elMyAccount;

  @NonNull
  public final ExpandableLayout elMyPersonalData;

  /**
   * The eight TextInputEditText fields and the eight TextInputLayout fields are found by separate
   * ids. Each inner field and each wrapper must carry its own id in the layout, and having one
   * does not satisfy the lookup for the other.
   */
  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etEmailLocked;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageView ivAccountsArrow;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivMyAccountArrow;

  @NonNull
  public final ImageView ivMyPersonalDataArrow;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout llDateOfBirthAndGender;

  @NonNull
  public final MaterialCardView mcvAccounts;

  @NonNull
  public final MaterialCardView mcvDeleteAccount;

  @NonNull
  public final MaterialCardView mcvFacebookLogIn;

  @NonNull
  public final MaterialCardView mcvFacebookLogOut;

  @NonNull
  public final MaterialCardView mcvFlag;

  @NonNull
  public final MaterialCardView mcvGetBonusPoints;

  @NonNull
  public final MaterialCardView mcvGoogleLogIn;

  @NonNull
  public final MaterialCardView mcvGoogleLogOut;

  @NonNull
  public final MaterialCardView mcvInstagramLogIn;

  @NonNull
  public final MaterialCardView mcvInstagramLogOut;

  @NonNull
  public final MaterialCardView mcvMyAccount;

  @NonNull
  public final MaterialCardView mcvPersonalData;

  @NonNull
  public final MaterialCardView mcvSetPassword;

  /**
   * Each TextInputLayout is bound as its own field. The binding keeps no link between a layout and
   * the edit text with the matching suffix, so callers pair them by name.
   */
  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilEmailLocked;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvAccounts;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvFacebookLogIn;

  @NonNull
  public final TextView tvFacebookLogOut;

  @NonNull
  public final TextView tvGetBonusPoints;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvGoogleAccountDescription;

  @NonNull
  public final TextView tvGoogleLogIn;

  @NonNull
  public final TextView tvGoogleLogOut;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvInstagramLogIn;

  @NonNull
  public final TextView tvInstagramLogOut;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvMyPersonalData;

  @NonNull
  public final TextView tvSetPassword;

  /**
   * Takes the root first and then one argument per public field, in field order. It is private and
   * only bind's final return calls it, so the fields can be stored here without null checks.
   * Twelve ConstraintLayout, fourteen MaterialCardView and nineteen TextView parameters share
   * their types, so only their position tells them apart.
   */
  private FragmentMyDataBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablHeader,
      @NonNull Barrier barrier1, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clFacebookLog,
      @NonNull ConstraintLayout clGoogle, @NonNull ConstraintLayout clGoogleLog,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clIconFacebook,
      @NonNull ConstraintLayout clIconGoogle, @NonNull ConstraintLayout clIconInstagram,
      @NonNull ConstraintLayout clInstagram, @NonNull ConstraintLayout clInstagramLog,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clProducts,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull MaterialCardView cvCountry,
      @NonNull ExpandableLayout elAccounts, @NonNull ExpandableLayout elMyAccount,
      @NonNull ExpandableLayout elMyPersonalData, @NonNull TextInputEditText etDateOfBirth,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etEmailLocked,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etGender,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhone, @NonNull ImageView ivAccountsArrow,
      @NonNull ImageView ivCountryFlag, @NonNull ImageView ivMyAccountArrow,
      @NonNull ImageView ivMyPersonalDataArrow, @NonNull LottieAnimationView lavLoading,
      @NonNull LinearLayout llDateOfBirthAndGender, @NonNull MaterialCardView mcvAccounts,
      @NonNull MaterialCardView mcvDeleteAccount, @NonNull MaterialCardView mcvFacebookLogIn,
      @NonNull MaterialCardView mcvFacebookLogOut, @NonNull MaterialCardView mcvFlag,
      @NonNull MaterialCardView mcvGetBonusPoints, @NonNull MaterialCardView mcvGoogleLogIn,
      @NonNull MaterialCardView mcvGoogleLogOut, @NonNull MaterialCardView mcvInstagramLogIn,
      @NonNull MaterialCardView mcvInstagramLogOut, @NonNull MaterialCardView mcvMyAccount,
      @NonNull MaterialCardView mcvPersonalData, @NonNull MaterialCardView mcvSetPassword,
      @NonNull TextInputLayout tilDateOfBirth, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilEmailLocked, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvAccounts, @NonNull TextView tvCountry, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvFacebook, @NonNull TextView tvFacebookLogIn,
      @NonNull TextView tvFacebookLogOut, @NonNull TextView tvGetBonusPoints,
      @NonNull TextView tvGoogle, @NonNull TextView tvGoogleAccountDescription,
      @NonNull TextView tvGoogleLogIn, @NonNull TextView tvGoogleLogOut, @NonNull TextView tvHeader,
      @NonNull TextView tvInfo, @NonNull TextView tvInstagram, @NonNull TextView tvInstagramLogIn,
      @NonNull TextView tvInstagramLogOut, @NonNull TextView tvMyAccount,
      @NonNull TextView tvMyPersonalData, @NonNull TextView tvSetPassword) {
    // Plain stores with no checks. Assignments, parameters and fields all follow the same
    // alphabetical order by field name, which makes a misaligned entry easier to spot when a view
    // is added or removed.
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.barrier1 = barrier1;
    this.btnBack = btnBack;
    this.clFacebook = clFacebook;
    this.clFacebookLog = clFacebookLog;
    this.clGoogle = clGoogle;
    this.clGoogleLog = clGoogleLog;
    this.clHeader = clHeader;
    this.clIconFacebook = clIconFacebook;
    this.clIconGoogle = clIconGoogle;
    this.clIconInstagram = clIconInstagram;
    this.clInstagram = clInstagram;
    this.clInstagramLog = clInstagramLog;
    this.clLoading = clLoading;
    this.clProducts = clProducts;
    this.ctlHeader = ctlHeader;
    this.cvCountry = cvCountry;
    this.elAccounts = elAccounts;
    this.elMyAccount = elMyAccount;
    this.elMyPersonalData = elMyPersonalData;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmail = etEmail;
    this.etEmailLocked = etEmailLocked;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivAccountsArrow = ivAccountsArrow;
    this.ivCountryFlag = ivCountryFlag;
    this.ivMyAccountArrow = ivMyAccountArrow;
    this.ivMyPersonalDataArrow = ivMyPersonalDataArrow;
    this.lavLoading = lavLoading;
    this.llDateOfBirthAndGender = llDateOfBirthAndGender;
    this.mcvAccounts = mcvAccounts;
    this.mcvDeleteAccount = mcvDeleteAccount;
    this.mcvFacebookLogIn = mcvFacebookLogIn;
    this.mcvFacebookLogOut = mcvFacebookLogOut;
    this.mcvFlag = mcvFlag;
    this.mcvGetBonusPoints = mcvGetBonusPoints;
    this.mcvGoogleLogIn = mcvGoogleLogIn;
    this.mcvGoogleLogOut = mcvGoogleLogOut;
    this.mcvInstagramLogIn = mcvInstagramLogIn;
    this.mcvInstagramLogOut = mcvInstagramLogOut;
    this.mcvMyAccount = mcvMyAccount;
    this.mcvPersonalData = mcvPersonalData;
    this.mcvSetPassword = mcvSetPassword;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilEmail = tilEmail;
    this.tilEmailLocked = tilEmailLocked;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tvAccounts = tvAccounts;
    this.tvCountry = tvCountry;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvFacebook = tvFacebook;
    this.tvFacebookLogIn = tvFacebookLogIn;
    this.tvFacebookLogOut = tvFacebookLogOut;
    this.tvGetBonusPoints = tvGetBonusPoints;
    this.tvGoogle = tvGoogle;
    this.tvGoogleAccountDescription = tvGoogleAccountDescription;
    this.tvGoogleLogIn = tvGoogleLogIn;
    this.tvGoogleLogOut = tvGoogleLogOut;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
    this.tvInstagram = tvInstagram;
    this.tvInstagramLogIn = tvInstagramLogIn;
    this.tvInstagramLogOut = tvInstagramLogOut;
    this.tvMyAccount = tvMyAccount;
    this.tvMyPersonalData = tvMyPersonalData;
    this.tvSetPassword = tvSetPassword;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout so callers need no cast. Every
   * call returns the same object, the one bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflated root therefore gets no LayoutParams from its layout_
   * attributes, and whoever later adds it to a container must supply them.
   */
  @NonNull
  public static FragmentMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build LayoutParams suited
   * to that parent without adding the root to it. With attachToParent true the parent must be
   * non-null, because the root is added through parent.addView, which would otherwise throw.
   */
  @NonNull
  public static FragmentMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the new root when it attaches. Taking the root here means bind always receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_my_data, parent, false);
    // attachToParent decides only whether addView runs; the inflater call above ignores it.
    if (attachToParent) {
      // Appends the root as the parent's last child, using the LayoutParams the inflater derived
      // from that same parent.
      parent.addView(root);
    }
    // Binding runs after attaching. If a lookup fails, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view, not only one returned by inflate, so a caller can bind a root it inflated
   * itself. Every call repeats all lookups and returns a new instance, so calling it twice on one
   * root gives two objects holding the same views.
   */
  @NonNull
  public static FragmentMyDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the value set just before that lookup. For example, if ablHeader is found and
    // barrier1 is not, id ends as R.id.barrier1 and the message names barrier1.
    missingId: {
      id = R.id.ablHeader;
      // findChildViewById is generic, so its result is cast to AppBarLayout at this assignment. A
      // view that has this id but another class throws ClassCastException here instead of reaching
      // the null check.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        // Only null breaks out. The locals declared inside the block go out of scope at the break,
        // which is why the code after the block can use only id and rootView.
        break missingId;
      }

      // Lookup order does not affect a successful bind. It only decides which id is reported when
      // several are missing: the one whose field comes first alphabetically.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clFacebook;
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      id = R.id.clFacebookLog;
      ConstraintLayout clFacebookLog = ViewBindings.findChildViewById(rootView, id);
      if (clFacebookLog == null) {
        break missingId;
      }

      id = R.id.clGoogle;
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.clGoogleLog;
      ConstraintLayout clGoogleLog = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleLog == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clIconFacebook;
      ConstraintLayout clIconFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clIconFacebook == null) {
        break missingId;
      }

      id = R.id.clIconGoogle;
      ConstraintLayout clIconGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clIconGoogle == null) {
        break missingId;
      }

      id = R.id.clIconInstagram;
      ConstraintLayout clIconInstagram = ViewBindings.findChildViewById(rootView, id);
      if (clIconInstagram == null) {
        break missingId;
      }

      id = R.id.clInstagram;
      ConstraintLayout clInstagram = ViewBindings.findChildViewById(rootView, id);
      if (clInstagram == null) {
        break missingId;
      }

      id = R.id.clInstagramLog;
      ConstraintLayout clInstagramLog = ViewBindings.findChildViewById(rootView, id);
      if (clInstagramLog == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.clProducts;
      ConstraintLayout clProducts = ViewBindings.findChildViewById(rootView, id);
      if (clProducts == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.cvCountry;
      MaterialCardView cvCountry = ViewBindings.findChildViewById(rootView, id);
      if (cvCountry == null) {
        break missingId;
      }

      id = R.id.elAccounts;
      ExpandableLayout elAccounts = ViewBindings.findChildViewById(rootView, id);
      if (elAccounts == null) {
        break missingId;
      }

      id = R.id.elMyAccount;
      ExpandableLayout elMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (elMyAccount == null) {
        break missingId;
      }

      id = R.id.elMyPersonalData;
      ExpandableLayout elMyPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (elMyPersonalData == null) {
        break missingId;
      }

      // The eight edit text lookups run before the TextInputLayout lookups that start at
      // tilDateOfBirth. If a field and its wrapper are both missing, the edit text's id is the one
      // reported.
      id = R.id.etDateOfBirth;
      TextInputEditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailLocked;
      TextInputEditText etEmailLocked = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLocked == null) {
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

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAccountsArrow;
      ImageView ivAccountsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsArrow == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivMyAccountArrow;
      ImageView ivMyAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAccountArrow == null) {
        break missingId;
      }

      id = R.id.ivMyPersonalDataArrow;
      ImageView ivMyPersonalDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPersonalDataArrow == null) {
        break missingId;
      }

      // The cast to LottieAnimationView requires the layout tag for this id to be that class or a
      // subclass. A plain view under this id gets past the lookup but fails the cast, not the null
      // check.
      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.llDateOfBirthAndGender;
      LinearLayout llDateOfBirthAndGender = ViewBindings.findChildViewById(rootView, id);
      if (llDateOfBirthAndGender == null) {
        break missingId;
      }

      id = R.id.mcvAccounts;
      MaterialCardView mcvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (mcvAccounts == null) {
        break missingId;
      }

      id = R.id.mcvDeleteAccount;
      MaterialCardView mcvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (mcvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.mcvFacebookLogIn;
      MaterialCardView mcvFacebookLogIn = ViewBindings.findChildViewById(rootView, id);
      if (mcvFacebookLogIn == null) {
        break missingId;
      }

      id = R.id.mcvFacebookLogOut;
      MaterialCardView mcvFacebookLogOut = ViewBindings.findChildViewById(rootView, id);
      if (mcvFacebookLogOut == null) {
        break missingId;
      }

      id = R.id.mcvFlag;
      MaterialCardView mcvFlag = ViewBindings.findChildViewById(rootView, id);
      if (mcvFlag == null) {
        break missingId;
      }

      id = R.id.mcvGetBonusPoints;
      MaterialCardView mcvGetBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (mcvGetBonusPoints == null) {
        break missingId;
      }

      id = R.id.mcvGoogleLogIn;
      MaterialCardView mcvGoogleLogIn = ViewBindings.findChildViewById(rootView, id);
      if (mcvGoogleLogIn == null) {
        break missingId;
      }

      id = R.id.mcvGoogleLogOut;
      MaterialCardView mcvGoogleLogOut = ViewBindings.findChildViewById(rootView, id);
      if (mcvGoogleLogOut == null) {
        break missingId;
      }

      id = R.id.mcvInstagramLogIn;
      MaterialCardView mcvInstagramLogIn = ViewBindings.findChildViewById(rootView, id);
      if (mcvInstagramLogIn == null) {
        break missingId;
      }

      id = R.id.mcvInstagramLogOut;
      MaterialCardView mcvInstagramLogOut = ViewBindings.findChildViewById(rootView, id);
      if (mcvInstagramLogOut == null) {
        break missingId;
      }

      id = R.id.mcvMyAccount;
      MaterialCardView mcvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (mcvMyAccount == null) {
        break missingId;
      }

      id = R.id.mcvPersonalData;
      MaterialCardView mcvPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (mcvPersonalData == null) {
        break missingId;
      }

      id = R.id.mcvSetPassword;
      MaterialCardView mcvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (mcvSetPassword == null) {
        break missingId;
      }

      id = R.id.tilDateOfBirth;
      TextInputLayout tilDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilEmailLocked;
      TextInputLayout tilEmailLocked = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailLocked == null) {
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

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // Each lookup searches the root's tree again, so the cost of bind grows with both the number
      // of ids and the size of the layout. The TextView lookups close the block, with
      // tvSetPassword checked last.
      id = R.id.tvAccounts;
      TextView tvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounts == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvFacebookLogIn;
      TextView tvFacebookLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookLogIn == null) {
        break missingId;
      }

      id = R.id.tvFacebookLogOut;
      TextView tvFacebookLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookLogOut == null) {
        break missingId;
      }

      id = R.id.tvGetBonusPoints;
      TextView tvGetBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGetBonusPoints == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvGoogleAccountDescription;
      TextView tvGoogleAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAccountDescription == null) {
        break missingId;
      }

      id = R.id.tvGoogleLogIn;
      TextView tvGoogleLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleLogIn == null) {
        break missingId;
      }

      id = R.id.tvGoogleLogOut;
      TextView tvGoogleLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleLogOut == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvInstagramLogIn;
      TextView tvInstagramLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramLogIn == null) {
        break missingId;
      }

      id = R.id.tvInstagramLogOut;
      TextView tvInstagramLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramLogOut == null) {
        break missingId;
      }

      id = R.id.tvMyAccount;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tvMyPersonalData;
      TextView tvMyPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPersonalData == null) {
        break missingId;
      }

      id = R.id.tvSetPassword;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, and this is where rootView is cast. The
      // arguments must stay in the constructor's parameter order. Neighbours of the same type,
      // such as the TextView run, still compile if swapped, and each field would then hold the
      // other view.
      return new FragmentMyDataBinding((CoordinatorLayout) rootView, ablHeader, barrier1, btnBack,
          clFacebook, clFacebookLog, clGoogle, clGoogleLog, clHeader, clIconFacebook, clIconGoogle,
          clIconInstagram, clInstagram, clInstagramLog, clLoading, clProducts, ctlHeader, cvCountry,
          elAccounts, elMyAccount, elMyPersonalData, etDateOfBirth, etEmail, etEmailLocked,
          etFirstName, etGender, etLastName, etPassword, etPhone, ivAccountsArrow, ivCountryFlag,
          ivMyAccountArrow, ivMyPersonalDataArrow, lavLoading, llDateOfBirthAndGender, mcvAccounts,
          mcvDeleteAccount, mcvFacebookLogIn, mcvFacebookLogOut, mcvFlag, mcvGetBonusPoints,
          mcvGoogleLogIn, mcvGoogleLogOut, mcvInstagramLogIn, mcvInstagramLogOut, mcvMyAccount,
          mcvPersonalData, mcvSetPassword, tilDateOfBirth, tilEmail, tilEmailLocked, tilFirstName,
          tilGender, tilLastName, tilPassword, tilPhone, tvAccounts, tvCountry, tvDeleteAccount,
          tvFacebook, tvFacebookLogIn, tvFacebookLogOut, tvGetBonusPoints, tvGoogle,
          tvGoogleAccountDescription, tvGoogleLogIn, tvGoogleLogOut, tvHeader, tvInfo, tvInstagram,
          tvInstagramLogIn, tvInstagramLogOut, tvMyAccount, tvMyPersonalData, tvSetPassword);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message shows the layout id instead of a number. With barrier1
    // missing, the name ends in id/barrier1.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true. Bind has no
    // non-throwing variant, so a caller that must tolerate a missing view has to catch this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of R.layout.fragment_about_us and exposes its twenty required child views as
 * typed final fields, alongside the CoordinatorLayout root. Both inflate overloads pass their
 * result to bind, which looks up every child by resource ID in a fixed order. If every ID is
 * found, bind builds the object through the private constructor; otherwise it throws on the first
 * ID it cannot find. Callers therefore get either a fully populated binding or an exception, never
 * a partly filled one.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

/**
 * Final, with a private constructor, so an instance can only come from bind, either directly or
 * through inflate; the public fields are read-only references into the root's hierarchy.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout; it is set from the cast of the view given to bind and
   * is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivQuestions;

  @NonNull
  public final ImageView ivTermsOfService;

  @NonNull
  public final MaterialCardView mcvMoreInfo;

  @NonNull
  public final MaterialCardView mcvPrivacyPolicy;

  @NonNull
  public final MaterialCardView mcvQuestions;

  @NonNull
  public final MaterialCardView mcvTermsOfService;

  @NonNull
  public final ScrollView svAddCards;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores the references; it does no lookups or null checks of its own and relies on bind
   * having verified every argument first.
   */
  private FragmentAboutUsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablHeader,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout clAboutUs,
      @NonNull ConstraintLayout clHeader, @NonNull CollapsingToolbarLayout ctlHeader,
      @NonNull ImageView ivMoreInfo, @NonNull ImageView ivPrivacyPolicy,
      @NonNull ImageView ivQuestions, @NonNull ImageView ivTermsOfService,
      @NonNull MaterialCardView mcvMoreInfo, @NonNull MaterialCardView mcvPrivacyPolicy,
      @NonNull MaterialCardView mcvQuestions, @NonNull MaterialCardView mcvTermsOfService,
      @NonNull ScrollView svAddCards, @NonNull TextView tvHeader, @NonNull TextView tvMoreInfo,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvQuestions,
      @NonNull TextView tvTermsOfService, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.clAboutUs = clAboutUs;
    this.clHeader = clHeader;
    this.ctlHeader = ctlHeader;
    this.ivMoreInfo = ivMoreInfo;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivQuestions = ivQuestions;
    this.ivTermsOfService = ivTermsOfService;
    this.mcvMoreInfo = mcvMoreInfo;
    this.mcvPrivacyPolicy = mcvPrivacyPolicy;
    this.mcvQuestions = mcvQuestions;
    this.mcvTermsOfService = mcvTermsOfService;
    this.svAddCards = svAddCards;
    this.tvHeader = tvHeader;
    this.tvMoreInfo = tvMoreInfo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuestions = tvQuestions;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same root instance on each call, narrowed from View to CoordinatorLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no layout parameters from a
   * container and is left detached.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the layout's own root instead of
    // parent, while parent can still supply its layout parameters; bind needs that root, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a child view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy carries these IDs, not only one produced by inflate; the root
   * must be a CoordinatorLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    // The labeled block lets each failed lookup jump to the shared throw below, with id still
    // holding the failing ID; reaching the return means all twenty lookups succeeded. For example,
    // if ivQuestions is absent, the seven lookups before it succeed, id is set to
    // R.id.ivQuestions, and the break skips every later lookup and the constructor, so the message
    // names ivQuestions.
    missingId: {
      id = R.id.ablHeader;
      // The result is assigned to a typed local, so a view found under this ID but of an
      // incompatible class fails here with ClassCastException instead of reaching the missing-view
      // message.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clAboutUs;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.ivMoreInfo;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivQuestions;
      ImageView ivQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestions == null) {
        break missingId;
      }

      id = R.id.ivTermsOfService;
      ImageView ivTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsOfService == null) {
        break missingId;
      }

      id = R.id.mcvMoreInfo;
      MaterialCardView mcvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcvMoreInfo == null) {
        break missingId;
      }

      id = R.id.mcvPrivacyPolicy;
      MaterialCardView mcvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mcvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mcvQuestions;
      MaterialCardView mcvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (mcvQuestions == null) {
        break missingId;
      }

      id = R.id.mcvTermsOfService;
      MaterialCardView mcvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (mcvTermsOfService == null) {
        break missingId;
      }

      id = R.id.svAddCards;
      ScrollView svAddCards = ViewBindings.findChildViewById(rootView, id);
      if (svAddCards == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvQuestions;
      TextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a missing child is reported before
      // a wrong root type would be.
      return new FragmentAboutUsBinding((CoordinatorLayout) rootView, ablHeader, btnBack, clAboutUs,
          clHeader, ctlHeader, ivMoreInfo, ivPrivacyPolicy, ivQuestions, ivTermsOfService,
          mcvMoreInfo, mcvPrivacyPolicy, mcvQuestions, mcvTermsOfService, svAddCards, tvHeader,
          tvMoreInfo, tvPrivacyPolicy, tvQuestions, tvTermsOfService, tvVersion);
    }
    // Turns the numeric ID into its resource name so the message names the view, e.g.
    // net.fenverel.fenverel:id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with the resource name points at the layout, instead of leaving a null
    // field to fail at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

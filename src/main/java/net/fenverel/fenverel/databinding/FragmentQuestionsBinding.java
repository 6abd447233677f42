/*
 * Wraps the fragment_questions layout, whose root is a ConstraintLayout, and exposes its eight
 * identified child views as typed final fields. inflate creates the tree and hands it to bind.
 * bind checks each id in order and either builds the instance or throws, naming the first id it
 * did not find.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import net.fenverel.fenverel.R;

public final class FragmentQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clQuestions;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View vWhiteFadeBottom;

  private FragmentQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull MaterialButton btnBack,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clQuestions,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull RecyclerView rvQuestions,
      @NonNull TextView tvHeader, @NonNull View vWhiteFadeBottom) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btnBack = btnBack;
    this.clHeader = clHeader;
    this.clQuestions = clQuestions;
    this.ctlHeader = ctlHeader;
    this.rvQuestions = rvQuestions;
    this.tvHeader = tvHeader;
    this.vWhiteFadeBottom = vWhiteFadeBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root
    // carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view. The parent, when given, only
    // supplies LayoutParams until addView below attaches the view, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. For
    // example, it would name clQuestions if that view were absent, even when rvQuestions is absent
    // too.
    missingId: {
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clQuestions;
      ConstraintLayout clQuestions = ViewBindings.findChildViewById(rootView, id);
      if (clQuestions == null) {
        break missingId;
      }

      id = R.id.ctlHeader;
      CollapsingToolbarLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vWhiteFadeBottom;
      View vWhiteFadeBottom = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteFadeBottom == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentQuestionsBinding((ConstraintLayout) rootView, ablHeader, btnBack, clHeader,
          clQuestions, ctlHeader, rvQuestions, tvHeader, vWhiteFadeBottom);
    }
    // Only reached after a break. The resource name of the stored id is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

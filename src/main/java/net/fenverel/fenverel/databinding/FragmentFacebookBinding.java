/*
 * Wraps a layout whose only bound view is its root FrameLayout. Both getRoot and flFacebookPhotos
 * return that same object. inflate hands the layout root to bind, which needs no child lookups.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fenverel.fenverel.R;

public final class FragmentFacebookBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;

  @NonNull

  public final FrameLayout flFacebookPhotos;

  private FragmentFacebookBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFacebookPhotos) {
    this.rootView = rootView;
    this.flFacebookPhotos = flFacebookPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views would be
    // returned instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so it is cast rather than searched for among its
    // children.
    FrameLayout flFacebookPhotos = (FrameLayout) rootView;

    return new FragmentFacebookBinding((FrameLayout) rootView, flFacebookPhotos);
  }
}

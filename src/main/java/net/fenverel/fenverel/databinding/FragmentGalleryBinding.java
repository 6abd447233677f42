/*
 * Binds a layout whose root is the only exposed view: one FrameLayout returned both by getRoot and
 * as flGallery. Both inflate overloads end in bind, which only checks for null and casts, so no
 * child lookup can fail.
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

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGallery;

  /**
   * Private, so bind is the only source of instances, and it passes the same FrameLayout for both
   * arguments.
   */
  private FragmentGalleryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGallery) {
    this.rootView = rootView;
    this.flGallery = flGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false limits parent to supplying layout params, and the addView below does
    // the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flGallery = (FrameLayout) rootView;
    return new FragmentGalleryBinding((FrameLayout) rootView, flGallery);
  }
}

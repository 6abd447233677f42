/*
 * Wraps the inflated item_paying_method layout, whose root is a MaterialCardView, and keeps typed
 * references to its views. Both inflate overloads pass the new tree to bind. bind requires three
 * children by id and reuses the root as mcvPayingMethod. The first absent id throws with its
 * resource name.
 */
package net.fenverel.fenverel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.fenverel.fenverel.R;

public final class ItemPayingMethodBinding implements ViewBinding {
  /**
   * The root card; mcvPayingMethod refers to this same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final MaterialCardView mcvPayingMethod;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any view type carrying the vLine id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemPayingMethodBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivSelected,
      @NonNull MaterialCardView mcvPayingMethod, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.mcvPayingMethod = mcvPayingMethod;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  /**
   * Same instance as mcvPayingMethod.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot is false, so the layout's own root comes
    // back. If attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_paying_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView; another type fails the cast with ClassCastException
   * instead of the named missing-view error.
   */
  @NonNull
  public static ItemPayingMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Not looked up: the root stands in for this child, and the cast runs only after ivSelected
      // is found.
      MaterialCardView mcvPayingMethod = (MaterialCardView) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemPayingMethodBinding((MaterialCardView) rootView, ivSelected, mcvPayingMethod,
          tvName, vLine);
    }
    // id is the last one assigned, which is the lookup that failed. For example, a missing tvName
    // is reported even if vLine is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

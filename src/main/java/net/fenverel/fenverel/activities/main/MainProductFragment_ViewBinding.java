/*
 * Finds MainProductFragment's rvProducts in the given view and fails if it is missing or not a
 * RecyclerView. unbind clears the field once and throws on a second call.
 */
package net.fenverel.fenverel.activities.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class MainProductFragment_ViewBinding implements Unbinder {
  private MainProductFragment target;

  public MainProductFragment_ViewBinding(MainProductFragment target, View source) {
    this.target = target;

    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
  }
}

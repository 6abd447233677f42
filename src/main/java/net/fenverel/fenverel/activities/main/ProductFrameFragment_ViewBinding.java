/*
 * Binds a ProductFrameFragment to its layout. The constructor looks up the product list and the
 * done button under the given root view, stores both on the fragment, and routes button clicks to
 * onDone. unbind reverses this once by clearing the fields and the click listener, and a second
 * unbind call throws.
 */
package net.fenverel.fenverel.activities.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenverel.fenverel.R;

public class ProductFrameFragment_ViewBinding implements Unbinder {
  private ProductFrameFragment target;

  /**
   * Keeps the done button so unbind can still detach its listener after the fragment's own field
   * has been nulled.
   */
  private View view2131361875;

  public ProductFrameFragment_ViewBinding(final ProductFrameFragment target, View source) {
    this.target = target;

    View view;
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onDone'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    view2131361875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    ProductFrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.fabDone = null;

    view2131361875.setOnClickListener(null);
    view2131361875 = null;
  }
}

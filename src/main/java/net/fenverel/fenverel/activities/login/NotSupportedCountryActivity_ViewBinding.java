/*
 * Attaches the exit button's click listener to NotSupportedCountryActivity.onExitClick and
 * detaches it on unbind. No field of the activity is assigned; only the listener view is stored.
 */
package net.fenverel.fenverel.activities.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class NotSupportedCountryActivity_ViewBinding implements Unbinder {
  private NotSupportedCountryActivity target;

  private View btnExitView;

  public NotSupportedCountryActivity_ViewBinding(NotSupportedCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotSupportedCountryActivity_ViewBinding(final NotSupportedCountryActivity target, View source) {
    this.target = target;

    View view;
    // The description mentions only the method because no field of the activity receives this
    // view.
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'onExitClick'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the login binding, this reads the field directly and nulls it before detaching the
    // listener; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}

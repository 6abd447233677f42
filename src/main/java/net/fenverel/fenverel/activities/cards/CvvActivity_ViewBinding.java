/*
 * Binds CvvActivity's CVV field and confirm button with ButterKnife and forwards debounced confirm
 * taps to onConfirmClick. It keeps the button view so unbind() can remove its listener and clear
 * the activity's fields, which may be done only once.
 */
package net.fenverel.fenverel.activities.cards;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class CvvActivity_ViewBinding implements Unbinder {
  private CvvActivity target;

  private View tvConfirmView;

  public CvvActivity_ViewBinding(CvvActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CvvActivity_ViewBinding(final CvvActivity target, View source) {
    this.target = target;

    View view;
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.etCVV, "field 'etCvv'", EditText.class);
    // One lookup serves both the tvConfirm field and the click binding; if the id is missing, a
    // required-view lookup throws an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    CvvActivity target = this.target;
    // Because target is nulled right after this check, a second unbind() call throws instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCvv = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

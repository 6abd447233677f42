/*
 * Binds UploadActivity to its layout. Six views are found by id and cast into the activity's
 * fields, and btnFinish also gets a listener whose taps call onFinishClick. unbind clears those
 * fields and the button's listener, and it throws if called again.
 */
package net.fenverel.fenverel.activities.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import net.fenverel.fenverel.R;

/** @noinspection all*/
public class UploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind checks it and then clears it.
   */
  private UploadActivity target;

  private View btnFinishView;

  public UploadActivity_ViewBinding(UploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes these lookups throw, naming the field from the
   * description.
   */
  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    target.tvProgressCount = Utils.findRequiredViewAsType(source, R.id.tvProgressCount, "field 'tvProgressCount'", TextView.class);
    target.tvProgressInfo = Utils.findRequiredViewAsType(source, R.id.tvProgressInfo, "field 'tvProgressInfo'", TextView.class);
    target.pbUpload = Utils.findRequiredViewAsType(source, R.id.pbUpload, "field 'pbUpload'", RingProgressBar.class);
    target.tvProgressInfoSub = Utils.findRequiredViewAsType(source, R.id.tvProgressInfoSub, "field 'tvProgressInfoSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onFinishClick'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", AppCompatButton.class);
    btnFinishView = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the current
    // one, so a burst of taps runs onFinishClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgressCount = null;
    target.tvProgressInfo = null;
    target.pbUpload = null;
    target.tvProgressInfoSub = null;
    target.btnFinish = null;
    target.rlRoot = null;

    // btnFinish is the only bound view with a listener, so it is the only one detached here.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}

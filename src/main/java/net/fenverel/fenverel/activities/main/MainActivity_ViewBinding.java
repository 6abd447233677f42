/*
 * Connects MainActivity's annotated view fields to views found by id and wires its help,
 * notification and chat click handlers. The one-argument constructor searches the activity
 * window's decor view. Each findRequired call throws if the id is missing or the view has the
 * wrong type, and the error message names the field. unbind nulls the fields and removes the click
 * listeners. It can succeed once, and a second call throws IllegalStateException because target is
 * then null.
 */
package net.fenverel.fenverel.activities.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import net.fenverel.fenverel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivHelpView;

  private View rlNotificationView;

  private View ivChatView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'onHelpClick'");
    target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // finished handling the previous one, so a double tap does not open help twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottomNav, "field 'bottomNav'", AHBottomNavigation.class);
    target.menu_item1 = Utils.findRequiredViewAsType(source, R.id.menu_item1, "field 'menu_item1'", LinearLayout.class);
    target.menu_item2 = Utils.findRequiredViewAsType(source, R.id.menu_item2, "field 'menu_item2'", LinearLayout.class);
    target.menu_item3 = Utils.findRequiredViewAsType(source, R.id.menu_item3, "field 'menu_item3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlNotification, "field 'rlNotification' and method 'onNotificationClick'");
    target.rlNotification = Utils.castView(view, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    rlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onChatClick'");
    target.ivChat = Utils.castView(view, R.id.ivChat, "field 'ivChat'", AppCompatImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.ivHelp = null;
    target.bottomNav = null;
    target.menu_item1 = null;
    target.menu_item2 = null;
    target.menu_item3 = null;
    target.rlNotification = null;
    target.tvCount = null;
    target.ivChat = null;

    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
  }
}

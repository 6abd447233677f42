/*
 * Binds the SettingsActivity views by id and wires four of them to its click handlers, then undoes
 * all of this in unbind. Each required lookup fails with an exception naming the field when the id
 * is missing from the layout. Clickable views are also kept in fields so that unbind can detach
 * their listeners. DebouncingOnClickListener filters rapid repeat clicks before calling the
 * activity's handler.
 */
package net.fenverel.fenverel.activities.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View instaLogoutView;
  private View fbLogoutView;
  private View logoutView;
  private View googleLogoutView;

  /**
   * The one-argument form binds against the activity window's decor view, so setContentView must
   * already have run.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One view serves as both the btnInstagram field and the onInstaLog trigger, and the message
    // names both so a missing id shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.btnInstaLogout, "field 'btnInstagram' and method 'onInstaLog'");
    target.btnInstagram = Utils.castView(view, R.id.btnInstaLogout, "field 'btnInstagram'", TextView.class);
    instaLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstaLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFbLogout, "field 'btnFbLogout' and method 'onFbLogin'");
    target.btnFbLogout = Utils.castView(view, R.id.btnFbLogout, "field 'btnFbLogout'", TextView.class);
    fbLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFbLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onLogout'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoogleLogout, "field 'btnGoogleLogout' and method 'onGoogleLogoutClick'");
    target.btnGoogleLogout = Utils.castView(view, R.id.btnGoogleLogout, "field 'btnGoogleLogout'", TextView.class);
    googleLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleLogoutClick();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvConnectedToGooglePhotos = Utils.findRequiredViewAsType(source, R.id.tvConnectedToGooglePhotos, "field 'tvConnectedToGooglePhotos'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnInstagram = null;
    target.btnFbLogout = null;
    target.btnLogout = null;
    target.btnGoogleLogout = null;
    target.tvEmail = null;
    target.tvConnectedToGooglePhotos = null;

    // Listeners are detached as well as fields nulled, so clicks arriving after unbinding can no
    // longer reach the activity.
    instaLogoutView.setOnClickListener(null);
    instaLogoutView = null;
    fbLogoutView.setOnClickListener(null);
    fbLogoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    googleLogoutView.setOnClickListener(null);
    googleLogoutView = null;
  }
}

/*
 * Binds ProfileFragment's view fields from its inflated root and attaches a click listener to each
 * of the seven rows, each one calling the matching fragment method. Every clickable view is also
 * stored in this class, so unbind can detach all seven listeners, including those for rows the
 * fragment keeps no field for. The constructor looks each id up as required. unbind clears the
 * fragment's fields, removes the listeners and can be called only once.
 */
package net.fenverel.fenverel.activities.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jackandphantom.circularimageview.CircleImage;

import net.fenverel.fenverel.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View rlCardsView;

  private View rlReferralView;

  private View rlSettingsView;

  private View rlMyOrdersView;

  private View rlHelpView;

  private View rlTermsView;

  private View rlPrivacyView;

  /**
   * There is no single-argument constructor, because a fragment has no window of its own. The
   * caller passes the view it inflated.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvLoggedIn = Utils.findRequiredViewAsType(source, R.id.tvLoggedIn, "field 'tvLoggedIn'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImage.class);
    // The cards row is both a field and a click target, so one lookup fills the field and attaches
    // onCardsClick.
    view = Utils.findRequiredView(source, R.id.rlCards, "field 'rlCards' and method 'onCardsClick'");
    target.rlCards = Utils.castView(view, R.id.rlCards, "field 'rlCards'", RelativeLayout.class);
    rlCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardsClick();
      }
    });
    // The divider stays a plain View, so no cast is needed.
    target.dividerCards = Utils.findRequiredView(source, R.id.dividerCards, "field 'dividerCards'");
    view = Utils.findRequiredView(source, R.id.rlReferral, "field 'rlReferral' and method 'onReferralClick'");
    target.rlReferral = Utils.castView(view, R.id.rlReferral, "field 'rlReferral'", RelativeLayout.class);
    rlReferralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralClick();
      }
    });
    target.tvBonusPoints = Utils.findRequiredViewAsType(source, R.id.tvBonusPoints, "field 'tvBonusPoints'", TextView.class);
    // The settings, orders, help, terms and privacy rows have only click handlers and no fragment
    // fields. The view is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rlSettings, "method 'onSettingsClick'");
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyOrders, "method 'onMyOrdersClick'");
    rlMyOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrdersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHelp, "method 'onHelpClick'");
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTerms, "method 'onTermsClick'");
    rlTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacy, "method 'onPrivacyClick'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvLoggedIn = null;
    target.ivAvatar = null;
    target.rlCards = null;
    target.dividerCards = null;
    target.rlReferral = null;
    target.tvBonusPoints = null;

    // The listeners are detached after the fields are cleared, so the rows stop holding anonymous
    // classes that capture the fragment.
    rlCardsView.setOnClickListener(null);
    rlCardsView = null;
    rlReferralView.setOnClickListener(null);
    rlReferralView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    rlMyOrdersView.setOnClickListener(null);
    rlMyOrdersView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlTermsView.setOnClickListener(null);
    rlTermsView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
  }
}

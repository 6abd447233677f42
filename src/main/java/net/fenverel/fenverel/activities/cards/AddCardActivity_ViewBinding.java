/*
 * Connects AddCardActivity to its layout with ButterKnife. The constructor looks up each required
 * view under a given root and stores most of them in the activity's fields. It attaches debounced
 * click listeners that forward to the activity's handler methods. It keeps its own reference to
 * every clickable view so that unbind() can later detach those listeners. Construction must come
 * before any use of the activity's bound fields, and unbind() may run only once: after it, the
 * activity's fields are null and the stored views are released.
 */
package net.fenverel.fenverel.activities.cards;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  private AddCardActivity target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener; these views are not
   * the activity's own fields.
   */
  private View tvAddView;
  private View ivBancaIntesaView;
  private View ivMonriView;
  private View ivMasterCardView;
  private View ivMaestroView;
  private View ivVisaView;
  private View ivAmexView;
  private View tvTermsView;
  private View tvPrivacyView;
  private View ivMasterCardSecurityView;
  private View ivVisaSecurityView;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set
   * before this constructor runs.
   */
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from the layout or the view is not of the given class, so a layout change fails at bind time
    // instead of later as a null pointer.
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.etCardName, "field 'etCardName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'etCardNumber'", EditText.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.etCVV, "field 'etCvv'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", EditText.class);
    target.pbAdd = Utils.findRequiredViewAsType(source, R.id.pbAdd, "field 'pbAdd'", ProgressBar.class);
    // The view is found once and used three ways: cast into the activity field, kept for
    // unbinding, and given the click listener, so the field and the listener always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onAddCardClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on this view calls
    // onAddCardClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", AppCompatImageView.class);
    target.rlCardEmail = Utils.findRequiredViewAsType(source, R.id.rlCardEmail, "field 'rlCardEmail'", RelativeLayout.class);
    target.etCardEmail = Utils.findRequiredViewAsType(source, R.id.etCardEmail, "field 'etCardEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBancaIntesa, "field 'ivBancaIntesa' and method 'onBancaIntesaClick'");
    target.ivBancaIntesa = Utils.castView(view, R.id.ivBancaIntesa, "field 'ivBancaIntesa'", ImageView.class);
    ivBancaIntesaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBancaIntesaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMonri, "field 'ivMonri' and method 'onMonriSecurity'");
    target.ivMonri = Utils.castView(view, R.id.ivMonri, "field 'ivMonri'", ImageView.class);
    ivMonriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonriSecurity();
      }
    });
    // From here on, the views are bound only for their clicks: none is assigned to an activity
    // field, and each is reachable only through its stored View reference.
    view = Utils.findRequiredView(source, R.id.ivMasterCard, "method 'onMasterClick'");
    ivMasterCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMaestro, "method 'onMaestroClick'");
    ivMaestroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaestroClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVisa, "method 'onVisaClick'");
    ivVisaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAmex, "method 'onAmexClick'");
    ivAmexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmexClick();
      }
    });
    // The two text links follow the same pattern as the image views above: only a click handler,
    // no activity field.
    view = Utils.findRequiredView(source, R.id.tvTerms, "method 'onTermsClick'");
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onPrivacyClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMasterCardSecurity, "method 'onMasterCardSecurity'");
    ivMasterCardSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterCardSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVisaSecurity, "method 'onVisaSecurity'");
    ivVisaSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisaSecurity();
      }
    });
  }

  /**
   * Clears everything the constructor set so the activity and its views are no longer referenced
   * through this object or through the listeners.
   */
  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind() fails here instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so the second-call check above triggers even if the
    // steps below throw.
    this.target = null;

    // Only the twelve views the constructor assigned to activity fields are cleared here; the
    // click-only views were never stored on the activity.
    target.etCardName = null;
    target.etCardNumber = null;
    target.etCvv = null;
    target.etDate = null;
    target.pbAdd = null;
    target.tvAdd = null;
    target.toolbar = null;
    target.ivCard = null;
    target.rlCardEmail = null;
    target.etCardEmail = null;
    target.ivBancaIntesa = null;
    target.ivMonri = null;

    // Removing each listener drops the anonymous listener objects that capture the activity;
    // without this, the views would keep the activity reachable.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivBancaIntesaView.setOnClickListener(null);
    ivBancaIntesaView = null;
    ivMonriView.setOnClickListener(null);
    ivMonriView = null;
    ivMasterCardView.setOnClickListener(null);
    ivMasterCardView = null;
    ivMaestroView.setOnClickListener(null);
    ivMaestroView = null;
    ivVisaView.setOnClickListener(null);
    ivVisaView = null;
    ivAmexView.setOnClickListener(null);
    ivAmexView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    ivMasterCardSecurityView.setOnClickListener(null);
    ivMasterCardSecurityView = null;
    ivVisaSecurityView.setOnClickListener(null);
    ivVisaSecurityView = null;
  }
}

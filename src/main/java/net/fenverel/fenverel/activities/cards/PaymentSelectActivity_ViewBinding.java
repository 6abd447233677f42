/*
 * Binds the activity's views and click handlers. The constructor looks up each required view under
 * the source root, assigns it to the activity's field, and attaches a debouncing listener that
 * forwards to the matching handler method. Views that only carry a handler are kept in private
 * fields so unbind can detach their listeners. unbind clears the activity's fields, then removes
 * every listener, and may run only once.
 */
package net.fenverel.fenverel.activities.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class PaymentSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private PaymentSelectActivity target;

  /**
   * This field and the ones after it hold clicked views solely so that unbind can remove their
   * listeners. Some of these views have no matching field on the activity.
   */
  private View tvCashClick;

  private View tvPointsClick;

  private View tvAddCardClick;

  private View ivBancaIntesaClick;

  private View ivMasterCardClick;

  private View ivMaestroClick;

  private View ivVisaClick;

  private View ivAmexClick;

  private View ivMasterCardSecurityClick;

  private View ivVisaSecurityClick;

  private View ivMonriClick;

  /**
   * Uses the window's decor view as the lookup root. The content view must therefore already be
   * set, which onCreate does before calling bind.
   */
  public PaymentSelectActivity_ViewBinding(PaymentSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSelectActivity_ViewBinding(final PaymentSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The quoted text names the field in
    // that error.
    target.ivCashSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivCashSelect'", ImageView.class);
    // The view is looked up once, used both as a field and as a click target, and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tvCash, "field 'tvCash' and method 'onCashClick'");
    target.tvCash = Utils.castView(view, R.id.tvCash, "field 'tvCash'", TextView.class);
    tvCashClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap cannot run a handler
    // that finishes the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
    target.rlCash = Utils.findRequiredViewAsType(source, R.id.rlCash, "field 'rlCash'", RelativeLayout.class);
    target.ivPointsSelect = Utils.findRequiredViewAsType(source, R.id.ivPointsSelect, "field 'ivPointsSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvPoints, "field 'tvPoints' and method 'onPointsClick'");
    target.tvPoints = Utils.castView(view, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    tvPointsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointsClick();
      }
    });
    target.rlPoints = Utils.findRequiredViewAsType(source, R.id.rlPoints, "field 'rlPoints'", RelativeLayout.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rvCards, "field 'rvCards'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddCard, "field 'tvAddCard' and method 'onAddCardClick'");
    target.tvAddCard = Utils.castView(view, R.id.tvAddCard, "field 'tvAddCard'", TextView.class);
    tvAddCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClick();
      }
    });
    target.pbCards = Utils.findRequiredViewAsType(source, R.id.pbCards, "field 'pbCards'", ProgressBar.class);
    target.rlCards = Utils.findRequiredViewAsType(source, R.id.rlCards, "field 'rlCards'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBancaIntesa, "field 'ivBancaIntesa' and method 'onBancaIntesaClick'");
    target.ivBancaIntesa = Utils.castView(view, R.id.ivBancaIntesa, "field 'ivBancaIntesa'", ImageView.class);
    ivBancaIntesaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBancaIntesaClick();
      }
    });
    // Method-only binding: the view gets a handler but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivMasterCard, "method 'onMasterClick'");
    ivMasterCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMaestro, "method 'onMaestroClick'");
    ivMaestroClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaestroClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVisa, "method 'onVisaClick'");
    ivVisaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAmex, "method 'onAmexClick'");
    ivAmexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMasterCardSecurity, "method 'onMasterCardSecurity'");
    ivMasterCardSecurityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterCardSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVisaSecurity, "method 'onVisaSecurity'");
    ivVisaSecurityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisaSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMonri, "method 'onMonriSecurity'");
    ivMonriClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonriSecurity();
      }
    });
  }

  /**
   * Clears the target reference first and throws if it was already cleared, so a repeated call
   * fails instead of touching nulled views.
   */
  @Override
  public void unbind() {
    PaymentSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCashSelect = null;
    target.tvCash = null;
    target.rlCash = null;
    target.ivPointsSelect = null;
    target.tvPoints = null;
    target.rlPoints = null;
    target.rvCards = null;
    target.tvAddCard = null;
    target.pbCards = null;
    target.rlCards = null;
    target.ivBancaIntesa = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvCashClick.setOnClickListener(null);
    tvCashClick = null;
    tvPointsClick.setOnClickListener(null);
    tvPointsClick = null;
    tvAddCardClick.setOnClickListener(null);
    tvAddCardClick = null;
    ivBancaIntesaClick.setOnClickListener(null);
    ivBancaIntesaClick = null;
    ivMasterCardClick.setOnClickListener(null);
    ivMasterCardClick = null;
    ivMaestroClick.setOnClickListener(null);
    ivMaestroClick = null;
    ivVisaClick.setOnClickListener(null);
    ivVisaClick = null;
    ivAmexClick.setOnClickListener(null);
    ivAmexClick = null;
    ivMasterCardSecurityClick.setOnClickListener(null);
    ivMasterCardSecurityClick = null;
    ivVisaSecurityClick.setOnClickListener(null);
    ivVisaSecurityClick = null;
    ivMonriClick.setOnClickListener(null);
    ivMonriClick = null;
  }
}

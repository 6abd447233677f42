/*
 * Looks up LoginActivity's views by id and assigns them to its fields. It attaches click listeners
 * on six of them that call the activity's handler methods, and unbind later reverses all of this.
 * The lookups throw if an id is missing from the source view, so the constructor must run after
 * the activity's layout is set.
 */
package net.fenverel.fenverel.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.fenverel.fenverel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * The six clickable views are kept here so unbind can detach their listeners after the target's
   * own fields are nulled.
   */
  private View btnFacebookView;
  private View btnGoogleView;
  private View btnInstagramView;
  private View btnLoginView;
  private View tvPolicyView;
  private View btnCountryNextView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message if the id is missing; castView then
    // checks that the view really is an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onFacebookClick'");
    target.btnFacebook = Utils.castView(view, R.id.btnFacebook, "field 'btnFacebook'", AppCompatButton.class);
    btnFacebookView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a fast double tap calls onFacebookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoogle, "field 'btnGoogle' and method 'onGoogleClick'");
    target.btnGoogle = Utils.castView(view, R.id.btnGoogle, "field 'btnGoogle'", AppCompatButton.class);
    btnGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInstagram, "field 'btnInstagram' and method 'onInstagramClick'");
    target.btnInstagram = Utils.castView(view, R.id.btnInstagram, "field 'btnInstagram'", AppCompatButton.class);
    btnInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLoginBtn'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtn();
      }
    });
    // These plain View fields need no cast, so findRequiredView is used directly; typed fields
    // below use findRequiredViewAsType instead.
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tvOr, "field 'tvOr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPolicy, "field 'tvPolicy' and method 'onPolicyClick'");
    target.tvPolicy = Utils.castView(view, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyClick();
      }
    });
    target.tvPolicyText = Utils.findRequiredViewAsType(source, R.id.tvPolicyText, "field 'tvPolicyText'", TextView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'rlLogin'", RelativeLayout.class);
    target.centerLogo = Utils.findRequiredView(source, R.id.centerLogo, "field 'centerLogo'");
    target.ivMainLogo = Utils.findRequiredViewAsType(source, R.id.ivMainLogo, "field 'ivMainLogo'", ImageView.class);
    // The field name tvSubText differs from its id, R.id.text.
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvSubText'", TextView.class);
    target.rlRootLogin = Utils.findRequiredViewAsType(source, R.id.rlRootLogin, "field 'rlRootLogin'", RelativeLayout.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'etPass'", EditText.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rlCountry, "field 'rlCountry'", RelativeLayout.class);
    target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cvLogin, "field 'cvLogin'", CardView.class);
    // The recyclerView field is bound to the view with id rvCountries.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCountries, "field 'recyclerView'", RecyclerView.class);
    // The btnCountryNext field and its click handler use the id R.id.next.
    view = Utils.findRequiredView(source, R.id.next, "field 'btnCountryNext' and method 'onNextClick'");
    target.btnCountryNext = Utils.castView(view, R.id.next, "field 'btnCountryNext'", AppCompatButton.class);
    btnCountryNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.svCountry = Utils.findRequiredViewAsType(source, R.id.svCountry, "field 'svCountry'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFacebook = null;
    target.btnGoogle = null;
    target.btnInstagram = null;
    target.btnLogin = null;
    target.viewRight = null;
    target.viewLeft = null;
    target.tvOr = null;
    target.tvPolicy = null;
    target.tvPolicyText = null;
    target.rlLogin = null;
    target.centerLogo = null;
    target.ivMainLogo = null;
    target.tvSubText = null;
    target.rlRootLogin = null;
    target.etMail = null;
    target.etPass = null;
    target.rlCountry = null;
    target.cvLogin = null;
    target.recyclerView = null;
    target.btnCountryNext = null;
    target.svCountry = null;

    // Each anonymous listener captures the target activity, so removing it keeps the views from
    // calling or holding the activity after unbind.
    btnFacebookView.setOnClickListener(null);
    btnFacebookView = null;
    btnGoogleView.setOnClickListener(null);
    btnGoogleView = null;
    btnInstagramView.setOnClickListener(null);
    btnInstagramView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
    btnCountryNextView.setOnClickListener(null);
    btnCountryNextView = null;
  }
}

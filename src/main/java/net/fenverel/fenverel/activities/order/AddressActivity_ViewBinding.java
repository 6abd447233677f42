/*
 * Binds an AddressActivity to its layout. The constructor finds each required view under a root
 * view and assigns it to the matching activity field. It also attaches listeners that forward
 * clicks on the order button, the country card, both terms texts and the help icon, plus check
 * changes on the terms checkbox, to the activity's handler methods. The six views that carry
 * listeners are also kept in this object's own fields so unbind can detach them. Binding must come
 * first, and unbind is valid exactly once: it nulls every field and listener and throws if
 * repeated.
 */
package net.fenverel.fenverel.activities.order;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import net.fenverel.fenverel.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value is how a repeated unbind
   * is detected.
   */
  private AddressActivity target;

  /**
   * Holds the order button. This field and the five after it keep each listener-carrying view
   * reachable by unbind, including the help icon, which has no activity field. The activity's own
   * fields are nulled before the listeners are removed.
   */
  private View view2131361873;

  private View view2131361888;

  private View view2131361877;

  private View view2131362234;

  private View view2131361884;

  private View view2131362233;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's window hierarchy. It only works once the content view has been set.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field or method if the id is missing or, for
   * typed lookups, if the view has a different class. A layout mismatch therefore surfaces here
   * rather than as a later null.
   */
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", TextInputEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", TextInputEditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", TextInputEditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The order button is first looked up untyped so the same view can be cast into the field,
    // stored for unbinding and given a click listener.
    view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'onFabDoneClick'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", AppCompatButton.class);
    view2131361873 = view;
    // Debouncing listeners ignore a click that follows another too quickly, which shields
    // onFabDoneClick from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabDoneClick();
      }
    });
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.etPostalCode, "field 'etPostalCode'", TextInputEditText.class);
    target.etEstate = Utils.findRequiredViewAsType(source, R.id.etEstate, "field 'etEstate'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextInputEditText.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.etPlace, "field 'etPlace'", TextInputEditText.class);
    target.etCounty = Utils.findRequiredViewAsType(source, R.id.etCounty, "field 'etCounty'", TextInputEditText.class);
    target.cvCounty = Utils.findRequiredViewAsType(source, R.id.cvCounty, "field 'cvCounty'", CardView.class);
    target.cvPostalCode = Utils.findRequiredViewAsType(source, R.id.cvPostalCode, "field 'cvPostalCode'", CardView.class);
    target.cvAutocomplete = Utils.findRequiredViewAsType(source, R.id.cvAutocomplete, "field 'cvAutocomplete'", CardView.class);
    target.cvAutocompleteCounty = Utils.findRequiredViewAsType(source, R.id.cvAutocompleteCounty, "field 'cvAutocompleteCounty'", CardView.class);
    target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.rvAddresses, "field 'rvAddresses'", RecyclerView.class);
    target.rvCounty = Utils.findRequiredViewAsType(source, R.id.rvCounty, "field 'rvCounty'", RecyclerView.class);
    target.cvNumber = Utils.findRequiredViewAsType(source, R.id.cvNumber, "field 'cvNumber'", CardView.class);
    target.cvPlace = Utils.findRequiredViewAsType(source, R.id.cvPlace, "field 'cvPlace'", CardView.class);
    target.pbOrder = Utils.findRequiredViewAsType(source, R.id.pbOrder, "field 'pbOrder'", ProgressBar.class);
    target.cvAutocompleteCountry = Utils.findRequiredViewAsType(source, R.id.cvAutocompleteCountry, "field 'cvAutocompleteCountry'", CardView.class);
    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rvCountry, "field 'rvCountry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cvCountry, "field 'cvCountry' and method 'onCountryClick'");
    target.cvCountry = Utils.castView(view, R.id.cvCountry, "field 'cvCountry'", CardView.class);
    view2131361888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.ivCountry, "field 'ivCountry'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPrice, "field 'tvDeliveryPrice'", TextView.class);
    target.tvProductsPrice = Utils.findRequiredViewAsType(source, R.id.tvProductsPrice, "field 'tvProductsPrice'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tvDelivery, "field 'tvDelivery'", TextView.class);
    target.tvConversion = Utils.findRequiredViewAsType(source, R.id.tvConversion, "field 'tvConversion'", TextView.class);
    // The field named root is bound to the rootScrollView id, so renaming either side must keep
    // this pairing.
    target.root = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'root'", NestedScrollView.class);
    target.cvPriceDetails = Utils.findRequiredViewAsType(source, R.id.cvPriceDetails, "field 'cvPriceDetails'", CardView.class);
    // Field tvPdv reads the id tvPDV; the two differ only in case.
    target.tvPdv = Utils.findRequiredViewAsType(source, R.id.tvPDV, "field 'tvPdv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'onTermsClick'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    target.llTerms = Utils.findRequiredViewAsType(source, R.id.llTerms, "field 'llTerms'", LinearLayout.class);
    target.llCheckTerms = Utils.findRequiredViewAsType(source, R.id.llCheckTerms, "field 'llCheckTerms'", LinearLayout.class);
    // The checkbox gets a checked-change listener instead of a click listener, so
    // onTermsCheckChanged receives the button and its new state. It fires for changes made from
    // code as well as for taps.
    view = Utils.findRequiredView(source, R.id.chTerms, "field 'chTerms' and method 'onTermsCheckChanged'");
    target.chTerms = Utils.castView(view, R.id.chTerms, "field 'chTerms'", AppCompatCheckBox.class);
    view2131361884 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTermsCheckChanged(p0, p1);
      }
    });
    // tvCheckTerms shares onTermsClick with tvTerms, so either text reaches the same handler.
    view = Utils.findRequiredView(source, R.id.tvCheckTerms, "field 'tvCheckTerms' and method 'onTermsClick'");
    target.tvCheckTerms = Utils.castView(view, R.id.tvCheckTerms, "field 'tvCheckTerms'", TextView.class);
    view2131361877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    // The help icon is bound only for its click, and its view is held solely in view2131362233.
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'onHelpClick'");
    view2131362233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // Checking and nulling target before anything else makes a second unbind fail at once, instead
    // of failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so none of the activity's fields still points at a
    // view after unbinding.
    target.etName = null;
    target.etLastName = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etNote = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.btnOrder = null;
    target.etPostalCode = null;
    target.etEstate = null;
    target.etEmail = null;
    target.etNumber = null;
    target.etPlace = null;
    target.etCounty = null;
    target.cvCounty = null;
    target.cvPostalCode = null;
    target.cvAutocomplete = null;
    target.cvAutocompleteCounty = null;
    target.rvAddresses = null;
    target.rvCounty = null;
    target.cvNumber = null;
    target.cvPlace = null;
    target.pbOrder = null;
    target.cvAutocompleteCountry = null;
    target.rvCountry = null;
    target.cvCountry = null;
    target.ivCountry = null;
    target.tvCountry = null;
    target.ivArrow = null;
    target.tvTotalPrice = null;
    target.tvDeliveryPrice = null;
    target.tvProductsPrice = null;
    target.tvDelivery = null;
    target.tvConversion = null;
    target.root = null;
    target.cvPriceDetails = null;
    target.tvPdv = null;
    target.tvTerms = null;
    target.llTerms = null;
    target.llCheckTerms = null;
    target.chTerms = null;
    target.tvCheckTerms = null;

    // Removing each listener detaches the anonymous listener objects, which hold the activity as
    // target, from the views.
    view2131361873.setOnClickListener(null);
    view2131361873 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
    ((CompoundButton) view2131361884).setOnCheckedChangeListener(null);
    view2131361884 = null;
    view2131361877.setOnClickListener(null);
    view2131361877 = null;
    view2131362233.setOnClickListener(null);
    view2131362233 = null;
  }
}

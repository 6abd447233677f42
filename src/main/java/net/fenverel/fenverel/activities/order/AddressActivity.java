/*
 * Collects the delivery address and delivery country for the order held by App, shows its price
 * breakdown and carries checkout through to UploadActivity. onCreate fills the form from
 * SPProvider and queues GetDeliveryCountriesJob. Choosing a country, by tapping a row or by the
 * saved value applied in onDeliveryCountriesEvent, sets the order country and queues the
 * payment-setup, paying-method, card and price-prediction jobs, whose EventBus events refresh the
 * views and the prices. Submitting runs checkForm, then either creates the order at once or goes
 * through PaymentSelectActivity (request 103) and, for cards, either Braintree 3-D Secure before
 * CreateOrderJob or a CVV screen (request 104) and a Monri charge after it. onCreateOrderEvent
 * stores the server ids, creates a cache folder per item and ends at UploadActivity. Subscribers
 * only get events between onStart and onStop.
 */
package net.fenverel.fenverel.activities.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.birbit.android.jobqueue.TagConstraint;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.ThreeDSecure;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreePaymentResultListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.BraintreePaymentResult;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.ThreeDSecureRequest;
import com.braintreepayments.api.models.ThreeDSecureV1UiCustomization;
import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.monri.android.Monri;
import com.monri.android.ResultCallback;
import com.monri.android.model.Card;
import com.monri.android.model.ConfirmPaymentParams;
import com.monri.android.model.CustomerParams;
import com.monri.android.model.MonriApiOptions;
import com.monri.android.model.PaymentResult;
import com.monri.android.model.TransactionParams;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.cards.CvvActivity;
import net.fenverel.fenverel.activities.cards.PaymentSelectActivity;
import net.fenverel.fenverel.activities.help.FAQTermsActivity;
import net.fenverel.fenverel.activities.profile.PointsActivity;
import net.fenverel.fenverel.adapters.AddressAdapter;
import net.fenverel.fenverel.adapters.CountryAdapter;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.Get3DSecureNonce;
import net.fenverel.fenverel.events.net.CheckReferralPoints;
import net.fenverel.fenverel.events.net.DeliveryCountryListEvent;
import net.fenverel.fenverel.events.net.GetMonriSecretEvent;
import net.fenverel.fenverel.events.net.GetPayingMethodsEvent;
import net.fenverel.fenverel.events.net.OrderEvent;
import net.fenverel.fenverel.events.net.PricePredictionEvent;
import net.fenverel.fenverel.events.net.SearchCountyEvent;
import net.fenverel.fenverel.events.net.SearchPlaceEvent;
import net.fenverel.fenverel.events.ui.RefreshFBPhotos;
import net.fenverel.fenverel.events.ui.RefreshGalleryPhotos;
import net.fenverel.fenverel.events.ui.RefreshInstaPhotos;
import net.fenverel.fenverel.jobs.AddEventJob;
import net.fenverel.fenverel.jobs.CheckReferralCode;
import net.fenverel.fenverel.jobs.CreateOrderJob;
import net.fenverel.fenverel.jobs.Get3DSecureNonceJob;
import net.fenverel.fenverel.jobs.GetBraintreeTokenJob;
import net.fenverel.fenverel.jobs.GetDeliveryCountriesJob;
import net.fenverel.fenverel.jobs.GetMonriValuesJob;
import net.fenverel.fenverel.jobs.GetMyCardsJob;
import net.fenverel.fenverel.jobs.GetPayingMethodsJob;
import net.fenverel.fenverel.jobs.MonriRequestJob;
import net.fenverel.fenverel.jobs.PricePredictionJob;
import net.fenverel.fenverel.jobs.SearchCountyJob;
import net.fenverel.fenverel.jobs.SearchPlaceJob;
import net.fenverel.fenverel.model.Address;
import net.fenverel.fenverel.model.Country;
import net.fenverel.fenverel.model.MonriRequest;
import net.fenverel.fenverel.model.Order;
import net.fenverel.fenverel.model.OrderItem;
import net.fenverel.fenverel.model.PayingMethod;
import net.fenverel.fenverel.model.PlaceSearch;
import net.fenverel.fenverel.utils.Connectivity;
import net.fenverel.fenverel.utils.SPProvider;
import net.fenverel.fenverel.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements ResultCallback so that monri.confirmPayment, called with this in onMonriSecretEvent,
 * reports back through onSuccess and onError.
 */
public class AddressActivity extends AppCompatActivity implements ResultCallback<PaymentResult> {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate and stays null until that
     * call has run.
     */
    @BindView(R.id.cvNumber)
    CardView cvNumber;
    @BindView(R.id.cvPlace)
    CardView cvPlace;
    @BindView(R.id.etNumber)
    TextInputEditText etNumber;
    @BindView(R.id.etPlace)
    TextInputEditText etPlace;
    @BindView(R.id.tvPDV)
    TextView tvPdv;
    @BindView(R.id.btnOrder)
    AppCompatButton btnOrder;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rootScrollView)
    NestedScrollView root;
    @BindView(R.id.etAddress)
    TextInputEditText etAddress;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.etEstate)
    TextInputEditText etEstate;
    @BindView(R.id.etName)
    TextInputEditText etName;
    @BindView(R.id.etLastName)
    TextInputEditText etLastName;
    @BindView(R.id.etNote)
    TextInputEditText etNote;
    @BindView(R.id.cvAutocomplete)
    CardView cvAutocomplete;
    @BindView(R.id.rvAddresses)
    RecyclerView rvAddresses;
    @BindView(R.id.chTerms)
    AppCompatCheckBox chTerms;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.tvCheckTerms)
    TextView tvCheckTerms;
    @BindView(R.id.llCheckTerms)
    LinearLayout llCheckTerms;
    @BindView(R.id.llTerms)
    LinearLayout llTerms;
    @BindView(R.id.etPostalCode)
    TextInputEditText etPostalCode;
    @BindView(R.id.etPhone)
    TextInputEditText etPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pbOrder)
    ProgressBar pbOrder;
    @BindView(R.id.cvPostalCode)
    CardView cvPostalCode;
    @BindView(R.id.cvCountry)
    CardView cvCountry;
    @BindView(R.id.rvCountry)
    RecyclerView rvCountry;
    @BindView(R.id.tvProductsPrice)
    TextView tvProductsPrice;
    @BindView(R.id.tvConversion)
    TextView tvConversion;
    @BindView(R.id.tvDeliveryPrice)
    TextView tvDeliveryPrice;
    @BindView(R.id.tvDelivery)
    TextView tvDelivery;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.ivCountry)
    ImageView ivCountry;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.cvCounty)
    CardView cvCounty;
    @BindView(R.id.etCounty)
    TextInputEditText etCounty;
    @BindView(R.id.rvCounty)
    RecyclerView rvCounty;
    @BindView(R.id.cvPriceDetails)
    CardView cvPriceDetails;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.cvAutocompleteCountry)
    CardView cvAutocompleteCountry;
    @BindView(R.id.cvAutocompleteCounty)
    CardView cvAutocompleteCounty;
    /**
     * Amount in the order's own currency: the "finalPrice" intent extra (-1 when absent), then
     * replaced in onPricePredictionEvent by the discount price when a valid promo exists,
     * otherwise by the price.
     */
    double finalPrice;
    /**
     * Amount in EUR: the "finalPriceEur" extra (-1 when absent), then the prediction's priceEur. A
     * value of 0 makes card checkout skip any charge.
     */
    double finalPriceEur;
    /**
     * Latest price prediction from onPricePredictionEvent; null until the first one arrives.
     * onGet3DSecureNonceEvent and onSuccess read its currency to choose between finalPrice and
     * finalPriceEur.
     */
    Order eventOrder;
    /**
     * Result of the last checkForm call; read right after it by onFabDoneClick and createOrderApi.
     */
    boolean isError = false;
    AddressAdapter addressAdapter;
    AddressAdapter countyAdapter;
    /**
     * Delivery address being built: a suggestion click fills city, estate and postal code, a
     * county click fills county, and createOrderApi sets the rest before it is passed to
     * UploadActivity.
     */
    Address address;
    CountryAdapter countryAdapter;
    /**
     * Suggestion the user picked, restored from SPProvider in onCreate. It is set to null on a
     * country change, when the county field gains focus, or when county text drops under two
     * characters; checkForm requires it for "ro" and for any country Util.isEuropeCountry rejects.
     */
    PlaceSearch selectedAddress;
    ArrayList<PlaceSearch> placeSearches = new ArrayList<>();
    ArrayList<PlaceSearch> countySearches = new ArrayList<>();
    /**
     * Countries offered in the dropdown, appended to by onDeliveryCountriesEvent; rows are marked
     * through Country.selected.
     */
    ArrayList<Country> countries = new ArrayList<>();
    /**
     * Method returned by PaymentSelectActivity under request 103. It stays null on the cash-only
     * path, and onCreateOrderEvent handles that case.
     */
    PayingMethod payingMethod;
    /**
     * Rebuilt by createBraintreeInstance on each 3-D Secure nonce event; null when building it
     * threw.
     */
    BraintreeFragment braintreeFragment;
    /**
     * CVV returned by CvvActivity under request 104, used with the saved card token in
     * onMonriSecretEvent.
     */
    String cvv = "";
    /**
     * Last folder created by createFolders; passed to UploadActivity as "fileFolder".
     */
    File fileFolder;
    /**
     * Created in onMonriSecretEvent. Once non-null, onActivityResult hands Monri every result
     * whose request code is not 103 or 104.
     */
    Monri monri;
    private final DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "AddressScreen", null);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.delivery));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // Root layout changes are taken as the soft keyboard opening or closing. While any form
        // field has focus, the price card hides when the root shrinks and comes back when it
        // grows.
        root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                boolean hasFocus = false;
                hasFocus = hasFocus == true ? true : etAddress.hasFocus();
                hasFocus = hasFocus == true ? true : etCounty.hasFocus();
                hasFocus = hasFocus == true ? true : etEmail.hasFocus();
                hasFocus = hasFocus == true ? true : etEstate.hasFocus();
                hasFocus = hasFocus == true ? true : etLastName.hasFocus();
                hasFocus = hasFocus == true ? true : etName.hasFocus();
                hasFocus = hasFocus == true ? true : etNote.hasFocus();
                hasFocus = hasFocus == true ? true : etPhone.hasFocus();
                hasFocus = hasFocus == true ? true : etPostalCode.hasFocus();
                hasFocus = hasFocus == true ? true : etNumber.hasFocus();
                hasFocus = hasFocus == true ? true : etPlace.hasFocus();

                // hasFocus is true if any edit text has focus

                if (hasFocus) {
                    if (bottom > oldBottom) {
                        cvPriceDetails.setVisibility(View.VISIBLE);
                        // keyboard is closed
                    } else if (bottom < oldBottom) {
                        cvPriceDetails.setVisibility(View.GONE);
                        // keyboard is open
                    }
                } else {
                    // With no field focused, the card is shown whatever the change in size.
                    cvPriceDetails.setVisibility(View.VISIBLE);
                }

            }
        });
        // -1 marks a missing extra. onPricePredictionEvent overwrites both values once a
        // prediction arrives.
        finalPrice = getIntent().getDoubleExtra("finalPrice", -1);
        finalPriceEur = getIntent().getDoubleExtra("finalPriceEur", -1);
        // May be null when nothing was saved; the field restore below is skipped in that case.
        selectedAddress = SPProvider.getInstance(this).getPlaceSearch();
        etName.setText(SPProvider.getInstance(this).getAddressName());
        etLastName.setText(SPProvider.getInstance(this).getAddressLastName());
        etAddress.setText(SPProvider.getInstance(this).getAddressAddress());
        etPhone.setText(SPProvider.getInstance(this).getAddressPhone());
        etNote.setText(SPProvider.getInstance(this).getAddressNote());
        // The countries list starts empty and is filled when onDeliveryCountriesEvent runs.
        App.getInstance().getJobManager().addJobInBackground(new GetDeliveryCountriesJob());
        etPlace.setText(SPProvider.getInstance(this).getPlace());
        etEmail.setText(SPProvider.getInstance(this).getEmail());
        etNumber.setText(SPProvider.getInstance(this).getNumber());

        if (selectedAddress != null) {
            etEstate.setText(selectedAddress.getEstate());
            etCounty.setText(selectedAddress.getCounty());
            etPostalCode.setText(selectedAddress.getZipCode());
        }
        // A fresh Address for each screen. Suggestion and county clicks write parts of it before
        // createOrderApi completes it.
        address = new Address();
        addressAdapter = new AddressAdapter(AddressActivity.this, placeSearches,false);
        countyAdapter = new AddressAdapter(AddressActivity.this, countySearches,true);
        rvAddresses.setLayoutManager(new LinearLayoutManager(this));
        rvAddresses.setAdapter(addressAdapter);
        rvCounty.setLayoutManager(new LinearLayoutManager(this));
        rvCounty.setAdapter(countyAdapter);

        countryAdapter = new CountryAdapter(AddressActivity.this, countries);
        rvCountry.setLayoutManager(new LinearLayoutManager(this));
        rvCountry.setAdapter(countryAdapter);
        ((SimpleItemAnimator) rvCountry.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCountry.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Selecting a country clears every previously selected row, so exactly one row carries
        // selected = true. It saves the code to SPProvider for the next visit and writes it into
        // the App order. It then re-queues the country-dependent jobs and clears the address
        // fields.
        countryAdapter.setItemClickListener(new CountryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Country country) {
                for (int i = 0; i < countries.size(); i++) {
                    Country c = countries.get(i);
                    if (c.selected) {
                        c.selected = false;
                        countryAdapter.notifyItemChanged(i);
                    }
                }
                country.selected = true;
                countryAdapter.notifyItemChanged(position);
                SPProvider.getInstance(AddressActivity.this).setAddressCountry(country.code);
                tvCountry.setText(country.name);
                Glide.with(AddressActivity.this).load(country.image).into(ivCountry);

                App.getInstance().getOrder().setCountry(country.code);
                DB.getInstance().updateOrder(App.getInstance().getOrder());
                setupViews();
                // Only one payment-setup job runs here: Monri values when Util.isMonriPayment
                // accepts the code, otherwise a Braintree token.
                if (Util.isMonriPayment(country.code)) {
                    App.getInstance().getJobManager().addJobInBackground(new GetMonriValuesJob(country.code));
                } else {
                    App.getInstance().getJobManager().addJobInBackground(new GetBraintreeTokenJob(country.code));
                }
                // Each job is cancelled by its tag before it is added again, so results still
                // queued for an earlier country are dropped rather than arriving after this one.
                App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "GetPayingMethodsJob");
                App.getInstance().getJobManager().addJobInBackground(new GetPayingMethodsJob(country.code));
                App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "GetMyCardsJob");
                App.getInstance().getJobManager().addJobInBackground(new GetMyCardsJob(country.code));
                App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "PricePredictionJob");
                App.getInstance().getJobManager().addJobInBackground(new PricePredictionJob(App.getInstance().getOrder()));

                // Address data entered for the old country is cleared, so checkForm makes the user
                // enter it again.
                selectedAddress = null;
                etAddress.setText(null);
                etCounty.setText(null);
                etPostalCode.setText(null);
                etEstate.setText(null);
                // The button stays hidden behind the progress bar until onGetPayingMethodsEvent
                // calls showLoading(false).
                showLoading(true);
                cvAutocompleteCountry.setVisibility(View.GONE);
            }
        });
        countryAdapter.notifyDataSetChanged();
        setupViews();

        // Picking a place suggestion copies its city, estate and zip into address and the form,
        // then empties and hides the suggestion list.
        addressAdapter.setOnAddressClickListener(new AddressAdapter.OnAddressClickListener() {
            @Override
            public void onAddressClick(View itemView, int position, PlaceSearch placeSearch) {
                selectedAddress = placeSearch;
                address.city = placeSearch.getCity();
                address.estate = placeSearch.getEstate();
                address.postalCode = placeSearch.getZipCode();
                etEstate.clearFocus();
                if (App.getInstance().getOrder().getCountry().equalsIgnoreCase("ro")) {
                    etAddress.requestFocus();
                } else {
                    etAddress.requestFocus();
                }
                // When city and estate are equal, only the estate is shown. When they differ, a
                // country other than "ro" shows both, for example city "A" and estate "B" become
                // "A - B", while "ro" shows the estate alone.
                if (selectedAddress.getCity().equalsIgnoreCase(selectedAddress.getEstate())) {
                    etEstate.setText(placeSearch.getEstate());
                } else {
                    if (!selectedAddress.getCountry().equalsIgnoreCase("ro")) {
                        etEstate.setText(placeSearch.getCity() + " - " + placeSearch.getEstate());
                    } else {
                        etEstate.setText(placeSearch.getEstate());
                    }
                }
                // Clearing the list after the pick keeps the dropdown from reopening with stale
                // rows.
                etPostalCode.setText(placeSearch.getZipCode());
                placeSearches.clear();
                cvAutocomplete.setVisibility(View.GONE);
                addressAdapter.notifyDataSetChanged();
            }
        });

        // Picking a county unlocks the estate field (setupViews disables it for "ro") and empties
        // it. It then moves focus there so the next search is scoped to this county.
        countyAdapter.setOnAddressClickListener(new AddressAdapter.OnAddressClickListener() {
            @Override
            public void onAddressClick(View itemView, int position, PlaceSearch placeSearch) {
                etCounty.clearFocus();
                etEstate.setEnabled(true);
                etEstate.setText("");
                etEstate.requestFocus();
                // createOrderApi later replaces address.county with the county field's text or the
                // selected suggestion's county.
                address.county = placeSearch.getCounty();
                etCounty.setText(placeSearch.getCounty());
                countySearches.clear();
                cvAutocompleteCounty.setVisibility(View.GONE);
                countyAdapter.notifyDataSetChanged();
            }
        });
        etEstate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Timber.e("Address Adapter");
                } else if (!etCounty.hasFocus()) {
                    cvAutocompleteCounty.setVisibility(View.GONE);
                }
            }
        });

        etCounty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Timber.e("County Adapter");
                } else if (!etEstate.hasFocus()) {
                    cvAutocomplete.setVisibility(View.GONE);
                }
            }
        });
        etEstate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Searches run only while the field has focus, so setText calls made in code while
                // it is unfocused never start a search.
                if (etEstate.hasFocus()) {
                    // Two characters are the minimum. For example, "Ab" cancels any pending
                    // SearchPlaceJob and queues a new one, while deleting back to "A" hides the
                    // list.
                    if (charSequence.length() >= 2) {
                        App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "SearchPlaceJob");
                        // Searches are scoped to the county of the picked suggestion, or to the
                        // typed county text when none is picked.
                        if (selectedAddress != null) {
                            App.getInstance().getJobManager().addJobInBackground(new SearchPlaceJob(charSequence.toString(), selectedAddress.getCounty()));
                        } else {
                            App.getInstance().getJobManager().addJobInBackground(new SearchPlaceJob(charSequence.toString(), etCounty.getText().toString()));
                        }
                    } else {
                        cvAutocomplete.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etCounty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing the county locks the estate field until a county suggestion is picked.
                if (etCounty.hasFocus()) {
                    if (charSequence.length() >= 2) {
                        etEstate.setEnabled(false);
                        App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "SearchCountyJob");
                        App.getInstance().getJobManager().addJobInBackground(new SearchCountyJob(charSequence.toString()));
                    } else {
                        // Fewer than two characters also drops the picked suggestion, so checkForm
                        // fails for "ro" until a new county and place are chosen.
                        etEstate.setEnabled(false);
                        cvAutocompleteCounty.setVisibility(View.GONE);
                        selectedAddress = null;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Gaining focus empties the estate field, so the user types a fresh search term.
        etEstate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etEstate.setText("");
                }
            }
        });

        // Gaining focus clears the county, the estate and the picked suggestion together, so a
        // county is never kept with an estate from another county.
        etCounty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    selectedAddress = null;
                    etEstate.setText("");
                    etCounty.setText("");
                }
            }
        });
    }

    /**
     * isError starts true and is cleared only when every check passes. Checks run in order, and
     * only the first failure shows a Snackbar.
     */
    private void checkForm() {
        isError = true;
        // A name fails only when it is under three characters and has no space. "Al" fails, "A l"
        // passes, and "Ali" passes.
        if ((etName.getText().length() < 3) && (!etName.getText().toString().contains(" "))) {
            Snackbar.make(toolbar, getString(R.string.error_fullname), Snackbar.LENGTH_LONG).show();
        } else if ((etLastName.getText().length() < 3) && (!etLastName.getText().toString().contains(" "))) {
            Snackbar.make(toolbar, getString(R.string.error_fullname), Snackbar.LENGTH_LONG).show();
        } else if (etPhone.getText().length() < 9) {
            Snackbar.make(toolbar, getString(R.string.error_phone), Snackbar.LENGTH_LONG).show();
        } else if (etAddress.getText().length() < 3) {
            Snackbar.make(toolbar, getString(R.string.error_address), Snackbar.LENGTH_LONG).show();
        } else if (!App.getInstance().getOrder().getCountry().equalsIgnoreCase("ro") && etPostalCode.getText().length() < 4) {
            Snackbar.make(toolbar, getString(R.string.error_postalCode), Snackbar.LENGTH_LONG).show();
        } else if (!App.getInstance().getOrder().getCountry().equalsIgnoreCase("ro") && etEstate.getText().length() < 2) {
            Snackbar.make(toolbar, getString(R.string.error_estate), Snackbar.LENGTH_LONG).show();
        } else if ((!etEmail.getText().toString().contains("@")) || (!etEmail.getText().toString().contains("."))) {
            Snackbar.make(toolbar, getString(R.string.error_email), Snackbar.LENGTH_LONG).show();
        } else if (!App.getInstance().getOrder().getCountry().equalsIgnoreCase("ro") && etNumber.getText().toString().length() == 0) {
            Snackbar.make(toolbar, getString(R.string.error_number), Snackbar.LENGTH_LONG).show();
        } else if (App.getInstance().getOrder().getCountry().equalsIgnoreCase("ro") && selectedAddress == null) {
            Snackbar.make(toolbar, getString(R.string.error_county), Snackbar.LENGTH_LONG).show();
        } else if (!Util.isEuropeCountry(App.getInstance().getOrder().getCountry()) && selectedAddress == null) {
            Snackbar.make(toolbar, getString(R.string.error_estate), Snackbar.LENGTH_LONG).show();
        } else {
            isError = false;
        }
    }

    /**
     * Adjusts the form to the order country; called at start-up, after a country pick and after
     * the delivery countries load.
     */
    public void setupViews() {
        // For "ro", the county card replaces the postal code, number and place cards. The estate
        // field stays disabled until a county is picked.
        if ((App.getInstance().getOrder().getCountry() != null) && (App.getInstance().getOrder().getCountry().equalsIgnoreCase("ro"))) {
            cvPostalCode.setVisibility(View.GONE);
            cvCounty.setVisibility(View.VISIBLE);
            cvNumber.setVisibility(View.GONE);
            cvPlace.setVisibility(View.GONE);
            etEstate.setEnabled(false);
        } else {
            cvPostalCode.setVisibility(View.VISIBLE);
            cvCounty.setVisibility(View.GONE);
            cvNumber.setVisibility(View.VISIBLE);
            cvPlace.setVisibility(View.VISIBLE);
            etEstate.setEnabled(true);
        }

        // For "rs", the terms row with the checkbox is shown and ordering stays disabled until
        // onTermsCheckChanged sees it checked. Any other country re-enables the button.
        if (App.getInstance().getOrder().getCountry() != null && App.getInstance().getOrder().getCountry().equalsIgnoreCase("rs")) {
            tvPdv.setVisibility(View.VISIBLE);
            llTerms.setVisibility(View.INVISIBLE);
            llCheckTerms.setVisibility(View.VISIBLE);
            btnOrder.setEnabled(false);
            btnOrder.setAlpha(0.6f);
        } else {
            llTerms.setVisibility(View.VISIBLE);
            llCheckTerms.setVisibility(View.INVISIBLE);
            btnOrder.setEnabled(true);
            btnOrder.setAlpha(1f);
        }
    }

    /**
     * The fragment is built from App's braintreeToken, which GetBraintreeTokenJob requests for the
     * delivery country. A new fragment with fresh listeners is made for every nonce event. If
     * creation throws, the exception is logged and braintreeFragment is set to null.
     */
    public void createBraintreeInstance() {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, App.getInstance().braintreeToken);
            // Payment results are only logged; checkout continues from the nonce listener below.
            braintreeFragment.addListener(new BraintreePaymentResultListener() {
                @Override
                public void onBraintreePaymentResult(BraintreePaymentResult braintreePaymentResult) {
                    Timber.e("onBraintreePaymentResult");
                }
            });

            braintreeFragment.addListener(new PaymentMethodNonceCreatedListener() {
                @Override
                public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
                    // Store the verified nonce on the order and create it
                    Timber.e("onPaymentMethodNonceCreated");
                    // The nonce from 3-D Secure verification replaces the card's nonce on the
                    // order and is saved. createOrderApi then runs checkForm again before it
                    // queues CreateOrderJob.
                    showLoading(false);
                    App.getInstance().getOrder().getPayingMethod().getCard().setNonce(paymentMethodNonce.getNonce());
                    DB.getInstance().updateOrder(App.getInstance().getOrder());
                    createOrderApi();
                }
            });
            // A failed verification brings back the order button and shows a dialog; no order is
            // created.
            braintreeFragment.addListener(new BraintreeErrorListener() {
                @Override
                public void onError(Exception error) {
                    error.printStackTrace();
                    Timber.e("onError");
                    showLoading(false);
                    new AlertDialog.Builder(AddressActivity.this).setMessage(getString(R.string.payment_nonce_error))
                            .setTitle(getString(R.string.error))
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });

            braintreeFragment.addListener(new BraintreeCancelListener() {
                @Override
                public void onCancel(int requestCode) {
                    Timber.e("Brainttree cancel");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            braintreeFragment = null;
        }
    }

    /**
     * Called when the checked state of the terms checkbox has changed.
     *
     * @param id            The terms checkbox
     * @param isChecked     The new checked state of the checkbox
     */
    @OnCheckedChanged(R.id.chTerms)
    public void onTermsCheckChanged(CompoundButton id, boolean isChecked) {
        // Alpha 0.6 matches the disabled look that setupViews gives the button for "rs".
        btnOrder.setEnabled(isChecked);
        if (isChecked) {
            btnOrder.setAlpha(1f);
        } else {
            btnOrder.setAlpha(0.6f);
        }
    }

    /**
     * General help Click
     */
    @OnClick(R.id.tvHelp)
    public void onHelpClick() {
        Intent help = new Intent(AddressActivity.this, FAQTermsActivity.class);
        help.putExtra("isTerms", false);
        startActivity(help);
    }

    /**
     * Show terms Click
     */
    @OnClick({R.id.tvTerms, R.id.tvCheckTerms})
    public void onTermsClick() {
        Intent help = new Intent(AddressActivity.this, FAQTermsActivity.class);
        help.putExtra("isTerms", true);
        startActivity(help);
    }

    /**
     * Start upload if address is completed
     */
    @OnClick(R.id.fabDone)
    public void onFabDoneClick() {
        // Validation runs first, so no payment screen opens for an incomplete form.
        checkForm();
        if (!isError) {
            boolean cash = false;
            boolean pp = false;
            boolean card = false;
            // The flags record which paying method ids, 1, 2 or 3, App currently offers for the
            // country.
            for (PayingMethod payingMethod : App.getInstance().getPayingMethods()) {
                if (payingMethod.getId().equals(2)) {
                    card = true;
                }
                if (payingMethod.getId().equals(1)) {
                    cash = true;
                }
                if (payingMethod.getId().equals(3)) {
                    pp = true;
                }
            }
            // When only id 1 is offered, no selection screen is shown: the order is created at
            // once and payingMethod stays null. Any other mix, including an empty list, opens
            // PaymentSelectActivity.
            if (cash && !pp && !card) {
                FirebaseAnalytics.getInstance(this).logEvent("CheckoutStart", null);
                AppEventsLogger.newLogger(this).logEvent("CheckoutStart", null);
                App.getInstance().getJobManager().addJobInBackground(new AddEventJob("CheckoutStart", null));
                createOrderApi();
            } else {
                // The result comes back to onActivityResult under request code 103.
                Intent paying = new Intent(this, PaymentSelectActivity.class);
                paying.putExtra("price", finalPrice);
                startActivityForResult(paying, 103);
            }
        }
    }

    /**
     * The button is disabled while hidden, so it cannot start a second submission during a
     * request.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            btnOrder.setEnabled(false);
            btnOrder.setVisibility(View.INVISIBLE);
            pbOrder.setVisibility(View.VISIBLE);
        } else {
            btnOrder.setEnabled(true);
            btnOrder.setVisibility(View.VISIBLE);
            pbOrder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Validates again, saves the form to SPProvider for the next visit, completes address and, on
     * a fast enough connection, queues CreateOrderJob, whose result arrives in onCreateOrderEvent.
     */
    private void createOrderApi() {
        checkForm();
        if (!isError) {
            SPProvider.getInstance(this).setAddressAddress(etAddress.getText().toString());
            SPProvider.getInstance(this).setAddressFullname(etName.getText().toString());
            SPProvider.getInstance(this).setAddressLastName(etLastName.getText().toString());
            SPProvider.getInstance(this).setAddressPhone(etPhone.getText().toString());
            SPProvider.getInstance(this).setAddressNote(etNote.getText().toString());
            SPProvider.getInstance(this).setPostalCode(etPostalCode.getText().toString());
            SPProvider.getInstance(this).setEstate(etEstate.getText().toString());
            SPProvider.getInstance(this).setNumber(etNumber.getText().toString());
            SPProvider.getInstance(this).setPlace(etPlace.getText().toString());
            SPProvider.getInstance(this).setEmail(etEmail.getText().toString());
            SPProvider.getInstance(this).setCounty(etCounty.getText().toString());
            SPProvider.getInstance(this).setPlaceSearch(selectedAddress);

            address.address = etAddress.getText().toString();
            address.note = etNote.getText().toString();
            address.phone = etPhone.getText().toString();
            address.fullName = etName.getText().toString() + " " + etLastName.getText().toString();
            address.country = App.getInstance().getOrder().getCountry();
            // Countries Util.isEuropeCountry rejects take county, estate, zip and city from the
            // picked suggestion, which checkForm has already required. Other countries use the
            // typed fields, and the estate text serves as the city as well.
            if (!Util.isEuropeCountry(App.getInstance().getOrder().getCountry())) {
                address.county = selectedAddress.getCounty();
                address.estate = selectedAddress.getEstate();
                address.postalCode = selectedAddress.getZipCode();
                address.city = selectedAddress.getCity();
            } else {
                address.county = etCounty.getText().toString();
                address.estate = etEstate.getText().toString();
                address.postalCode = etPostalCode.getText().toString();
                address.city = etEstate.getText().toString();
            }
            // When the suggestion has no city, the estate is used instead.
            if (address.city == null) {
                address.city = address.estate;
            }
            // A postal code typed over the suggested one wins. For example, suggestion zip "10000"
            // with "10001" typed sends "10001".
            if (selectedAddress != null && !selectedAddress.getZipCode().equalsIgnoreCase(etPostalCode.getText().toString())) {
                address.postalCode = etPostalCode.getText().toString();
            }
            address.email = etEmail.getText().toString();
            address.number = etNumber.getText().toString();
            address.place = etPlace.getText().toString();
            App.getInstance().getOrder().setAddress(address);

            // The order is only created when Connectivity reports a connection that is also fast.
            // Otherwise the loading state is cleared and a slow-network dialog is shown.
            if (Connectivity.isConnected(this) && Connectivity.isConnectedFast(this)) {
                FirebaseAnalytics.getInstance(this).logEvent("CheckoutEnd", null);
                AppEventsLogger.newLogger(this).logEvent("CheckoutEnd", null);
                App.getInstance().getJobManager().addJobInBackground(new AddEventJob("CheckoutEnd", null));
                // Any queued CreateOrderJob is cancelled first, so one submission leads to one
                // order request.
                App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "CreateOrderJob");
                App.getInstance().getJobManager().addJobInBackground(new CreateOrderJob());
            } else {
                showLoading(false);
                new AlertDialog.Builder(this).setMessage(getString(R.string.connection_slow))
                        .setTitle(getString(R.string.network_slow))
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    @OnClick(R.id.cvCountry)
    public void onCountryClick() {
        // Each open or close turns the arrow by 180 degrees, so two taps bring it back to its
        // starting angle.
        if (cvAutocompleteCountry.getVisibility() == View.GONE) {
            cvAutocompleteCountry.setVisibility(View.VISIBLE);
            ivArrow.animate().rotationBy(180);
        } else {
            cvAutocompleteCountry.setVisibility(View.GONE);
            ivArrow.animate().rotationBy(-180);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving resets the order country to the user's own country and saves it, undoing any
        // delivery country chosen here.
        App.getInstance().getOrder().setCountry(App.getInstance().getCurrentUser().getCountry());
        DB.getInstance().updateOrder(App.getInstance().getOrder());
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // onBackPressed has already handled the navigation, so false is returned.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so subscribers only run while the activity is
        // started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleChanger wraps the base context so resources resolve in the app's chosen locale.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once onMonriSecretEvent has created a Monri instance, every later activity result other
        // than 103 and 104 goes to it.
        if (monri != null && requestCode != 103 && requestCode != 104) {
            monri.onPaymentResult(requestCode, data, this);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Request 103 brings back the chosen method, which is stored on the order and saved
            // before branching. A result other than RESULT_OK changes nothing.
            if (requestCode == 103 && resultCode == RESULT_OK) {
                payingMethod = data.getParcelableExtra("payingMethod");
                App.getInstance().getOrder().setPayingMethod(payingMethod);
                DB.getInstance().updateOrder(App.getInstance().getOrder());
                FirebaseAnalytics.getInstance(this).logEvent("CheckoutStart", null);
                AppEventsLogger.newLogger(this).logEvent("CheckoutStart", null);
                App.getInstance().getJobManager().addJobInBackground(new AddEventJob("CheckoutStart", null));
                // Id 1 creates the order directly.
                if (payingMethod.getId().equals(1)) {
                    showLoading(true);
                    createOrderApi();
                } else {
                    showLoading(true);
                    if (payingMethod.getId().equals(2)) {
                        // Id 2 with a EUR total of 0 has nothing to charge, so the order is
                        // created without card steps.
                        if (finalPriceEur == 0) {
                            createOrderApi();
                        } else {
                            // Monri countries first ask for the CVV (request 104); the charge
                            // happens after order creation in onCreateOrderEvent. Other countries
                            // get a 3-D Secure nonce, which onGet3DSecureNonceEvent verifies
                            // before the order is created.
                            if (Util.isMonriPayment(App.getInstance().getOrder().getCountry())) {
                                Timber.e("MONRI CARD NONCE");
                                Intent cvv = new Intent(this, CvvActivity.class);
                                startActivityForResult(cvv, 104);

                            } else {
                                showLoading(true);
                                checkForm();
                                App.getInstance().getJobManager().addJobInBackground(new Get3DSecureNonceJob(App.getInstance().getOrder()));
                            }
                        }
                    } else {
                        // Any other id creates the order; onCreateOrderEvent then sends it to
                        // CheckReferralCode.
                        showLoading(true);
                        createOrderApi();
                    }
                }
            } else if (requestCode == 104 && resultCode == RESULT_OK) {
                // The CVV is kept in a field until onMonriSecretEvent builds the saved-card
                // payment.
                cvv = data.getStringExtra("cvv");
                createOrderApi();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaceSearchEvent(SearchPlaceEvent event) {
        // A null list is ignored and the current suggestions stay. An empty list hides the
        // dropdown.
        if (event.placeSearch != null) {
            placeSearches.clear();
            placeSearches.addAll(event.placeSearch);
            addressAdapter.notifyDataSetChanged();
            if (placeSearches.size() > 0) {
                cvAutocomplete.setVisibility(View.VISIBLE);
            } else {
                cvAutocomplete.setVisibility(View.GONE);
            }
            Timber.e("onPlaceSearchEvent");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountySearchEvent(SearchCountyEvent event) {
        // The county dropdown follows the same rules: null is ignored and empty hides it.
        if (event.placeSearch != null) {
            countySearches.clear();
            countySearches.addAll(event.placeSearch);
            countyAdapter.notifyDataSetChanged();
            if (countySearches.size() > 0) {
                cvAutocompleteCounty.setVisibility(View.VISIBLE);
            } else {
                cvAutocompleteCounty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * EVENT - Get3DSecureNonceEvent
     *
     * @param event contains the nonce for the selected card.
     */
    // This method will be called when a Get3DSecureNonce
    // event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGet3DSecureNonceEvent(Get3DSecureNonce event) {
        if (event.nonce != null) {
            Timber.e("onGet3DSecureNonceEvent");
            //Create braintree api
            createBraintreeInstance();
            // Verification needs both a fragment and a price prediction for the amount. Without
            // either, the loading state ends with an error Snackbar.
            if (braintreeFragment == null || eventOrder == null) {
                showLoading(false);
                Snackbar.make(btnOrder, getString(R.string.payment_nonce_error), Snackbar.LENGTH_LONG).show();
                return;
            }
            // eventOrder holds a price prediction here. With currency "EUR" and
            // finalPriceEur 24.9 the request amount is the string "24.9"; with any other currency
            // finalPrice is used.
            double braintreeAmount = eventOrder.getCurrency().equalsIgnoreCase("EUR") ? finalPriceEur : finalPrice;
            Timber.e("Braintree Amount: "+braintreeAmount);


            ThreeDSecureRequest request = new ThreeDSecureRequest()
                    // sets 3D Secure version 1
                    .versionRequested("1")
                    // custom user interface
                    .v1UiCustomization(new ThreeDSecureV1UiCustomization())
                    // set nonce
                    .nonce(event.nonce)
                    // set amount to be charged
                    .amount(String.valueOf(braintreeAmount));
            // The outcome arrives through the listeners added in createBraintreeInstance: a
            // verified nonce creates the order, and an error shows a dialog.
            ThreeDSecure.performVerification(braintreeFragment, request);

        } else {
            // A null nonce ends the card flow with an error dialog and the order button back.
            showLoading(false);
            new AlertDialog.Builder(AddressActivity.this).setMessage(getString(R.string.payment_nonce_error))
                    .setTitle(getString(R.string.error))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * EVENT - CheckReferralCodeEvent
     *
     * @param event tells whether the user has enough referral points.
     */
    // This method will be called when a CheckReferralPoints
    // event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckReferralCodeEvent(CheckReferralPoints event) {
        // The loading state always ends here, whatever the outcome.
        showLoading(false);
        // isEnoughPoints is a Boolean with three states: null shows a generic error, true
        // continues to UploadActivity, and false offers a dialog that can open PointsActivity.
        if (event.isEnoughPoints != null) {
            if (event.isEnoughPoints) {
                Intent upload = new Intent(AddressActivity.this, UploadActivity.class);
                upload.putExtra("address", address);
                upload.putExtra("fileFolder", fileFolder);
                startActivity(upload);
                finish();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.error_title))
                        .setMessage(getString(R.string.not_enought_points))
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton(getString(R.string.referral_earn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent referral = new Intent(AddressActivity.this, PointsActivity.class);
                                startActivity(referral);
                            }
                        }).show();
            }
        } else {
            Snackbar.make(btnOrder, getString(R.string.error), Snackbar.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPayingMethodsEvent(GetPayingMethodsEvent event) {
        // This is the call that ends the loading state started by a country pick. A null list also
        // shows an error Snackbar.
        showLoading(false);
        if (event.payingMethods == null) {
            Snackbar.make(rvCountry, getString(R.string.error), Snackbar.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPricePredictionEvent(PricePredictionEvent event) {
        if ((event.order != null)) {
            // Stored for the amount used by 3-D Secure and the currency used by the Monri success
            // dialog.
            eventOrder = event.order;
            Timber.e("onPricePredictionEvent");
            if (App.getInstance().getOrder().getIsFast() == 1) {
                tvDelivery.setText(getString(R.string.fastDeliveryText));
            } else {
                tvDelivery.setText(getString(R.string.delivery));
            }

            // With a valid promo, the discount price becomes finalPrice. finalPriceEur is always
            // priceEur.
            if ((event.order.getPromo() != null) && (event.order.getPromo().isValid)) {
                finalPriceEur = event.order.getPriceEur();
                finalPrice = Double.parseDouble(event.order.getDiscountPrice().toString());
            } else {
                finalPriceEur = event.order.getPriceEur();
                finalPrice = Double.parseDouble(event.order.getPrice().toString());
            }
            // A delivery cost of 0 or less shows the free-delivery text. Otherwise the cost is
            // shown in the order currency for the user's own country and in EUR for any other
            // country.
            if (event.order.getDelivery() > 0) {
                if (App.getInstance().getOrder().getCountry().equals(App.getInstance().getCurrentUser().getCountry())) {
                    tvDeliveryPrice.setText(Util.formatPrice(((float) event.order.getDelivery()), event.order.getCurrency()) + " " + event.order.getCurrency());
                } else {
                    tvDeliveryPrice.setText(Util.formatPrice(((float) event.order.getDeliveryEur()), "EUR") + " " + "EUR");
                }
            } else {
                tvDeliveryPrice.setText(getString(R.string.free_delivery));
            }
            // Products price is total minus delivery. For example, a price of 30.0 with delivery
            // 5.0 shows 25.0 for products and 30.0 as the total, both in the order currency.
            if (App.getInstance().getOrder().getCountry().equals(App.getInstance().getCurrentUser().getCountry())) {
                if ((event.order.getPromo() != null) && (event.order.getPromo().isValid)) {
                    double d = event.order.getDiscountPrice().floatValue() - event.order.getDelivery();
                    tvConversion.setVisibility(View.GONE);
                    tvProductsPrice.setText(Util.formatPrice(((float) d), event.order.getCurrency()) + " " + event.order.getCurrency());
                    tvTotalPrice.setText(Util.formatPrice(event.order.getDiscountPrice().floatValue(), event.order.getCurrency()) + " " + event.order.getCurrency());
                } else {
                    double d = event.order.getPrice().floatValue() - event.order.getDelivery();
                    tvConversion.setVisibility(View.GONE);
                    tvProductsPrice.setText(Util.formatPrice(((float) d), event.order.getCurrency()) + " " + event.order.getCurrency());
                    tvTotalPrice.setText(Util.formatPrice(event.order.getPrice().floatValue(), event.order.getCurrency()) + " " + event.order.getCurrency());
                }
            } else {
                // A foreign delivery country shows EUR amounts with the conversion note. For
                // example, priceEur 20.0 and deliveryEur 4.0 show 16.0 EUR for products and 20.0
                // EUR in total.
                double d = event.order.getPriceEur() - event.order.getDeliveryEur();
                tvConversion.setVisibility(View.VISIBLE);
                tvProductsPrice.setText(Util.formatPrice(((float) d), "EUR") + " " + "EUR");
                tvTotalPrice.setText(Util.formatPrice(((float) event.order.getPriceEur().doubleValue()), "EUR") + " " + "EUR");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonriSecretEvent(GetMonriSecretEvent event) {
        if (event.monriRequest != null) {
            MonriRequest monriRequest = event.monriRequest;
            // A new Monri client is created for each secret event, using the token App holds.
            MonriApiOptions monriOptions = new MonriApiOptions(App.getInstance().getMonriToken(), false);
            monri = new Monri(this, monriOptions);

            CustomerParams parameters = new CustomerParams();
            parameters.setEmail(etEmail.getText().toString());
            parameters.setFullName(etName.getText().toString() + " " + etLastName.getText().toString());
            parameters.setCountry(App.getInstance().getOrder().getCountry().toUpperCase());
            parameters.setPhone(etPhone.getText().toString());
            parameters.setAddress(etAddress.getText().toString());
            // City and zip come from the picked suggestion when there is one, otherwise from the
            // estate and postal code fields.
            if (selectedAddress != null) {
                parameters.setCity(selectedAddress.getCity());
                parameters.setZip(selectedAddress.getZipCode());
            } else {
                parameters.setCity(etEstate.getText().toString());
                parameters.setZip(etPostalCode.getText().toString());
            }

            TransactionParams transParams = new TransactionParams();
            transParams.set(parameters);
            Timber.e("PymentNonce");
            // The payment uses the id from the event's MonriRequest, the saved card's nonce as its
            // token and the CVV from request 104.
            ConfirmPaymentParams params = ConfirmPaymentParams.create(monriRequest.id, Card.savedCard(payingMethod.getCard().getNonce(), cvv).toPaymentMethodParams(), transParams);
            // Monri reports through onSuccess or onError; results from its own screens come back
            // via onActivityResult.
            monri.confirmPayment(this, params);
        } else {
            new AlertDialog.Builder(AddressActivity.this).setMessage(getString(R.string.card_add_error))
                    .setTitle(getString(R.string.error))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void onSuccess(PaymentResult result) {
        // A result with any error, or with a status other than "approved", counts as a failure
        // even though it arrives in onSuccess.
        if ((result.getErrors() != null && result.getErrors().size() > 0) || (result.getStatus() != null && !result.getStatus().equalsIgnoreCase("approved"))) {
            Timber.e("Monri onSuccess - Error");
            // The first error message is shown when there is one, otherwise the generic payment
            // error. The loading state only ends when OK is tapped.
            String error = result.getErrors() != null && result.getErrors().size() > 0 ? result.getErrors().get(0) : getString(R.string.payment_nonce_error);
            new AlertDialog.Builder(AddressActivity.this).setMessage(error)
                    .setTitle(getString(R.string.error_title))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoading(false);
                            dialog.dismiss();
                        }
                    }).show();
            return;
        }

        Timber.e("Monri: " + result.toString());
        Timber.e("Monri onSuccess - " + result.getStatus());

        // The amount shown is the EUR total when the prediction's currency is EUR, otherwise
        // finalPrice.
        double priceWithCurrency = eventOrder.getCurrency().equalsIgnoreCase("EUR") ? finalPriceEur : finalPrice;


        // The order is marked paid and saved before the dialog opens. onCreateOrderEvent then
        // skips the charge for a paid order.
        App.getInstance().getOrder().setPaid(true);
        DB.getInstance().updateOrder(App.getInstance().getOrder());

        // Tapping continue and dismissing the dialog both save the pan token as the order nonce
        // and open UploadActivity. The button handler clears the dismiss listener first, so
        // UploadActivity is started only once.
        new AlertDialog.Builder(this).setMessage(getString(R.string.payment_successful, Util.formatPrice((float) priceWithCurrency, eventOrder.getCurrency()) +
                " " + eventOrder.getCurrency(), getString(R.string.support_email), result.getOrderNumber(), result.getCreatedAt()))
                .setTitle(getString(R.string.payment))
                .setPositiveButton(getString(R.string.continueUpload), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((AlertDialog) dialog).setOnDismissListener(null);
                        App.getInstance().getOrder().setNonce(result.getPanToken());
                        App.getInstance().getAppDatabase().orderDao().update(App.getInstance().getOrder());

                        Intent upload = new Intent(AddressActivity.this, UploadActivity.class);
                        upload.putExtra("address", address);
                        upload.putExtra("fileFolder", fileFolder);
                        startActivity(upload);
                        finish();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                App.getInstance().getOrder().setNonce(result.getPanToken());
                App.getInstance().getAppDatabase().orderDao().update(App.getInstance().getOrder());
                Intent upload = new Intent(AddressActivity.this, UploadActivity.class);
                upload.putExtra("address", address);
                upload.putExtra("fileFolder", fileFolder);
                startActivity(upload);
                finish();
            }
        }).show();
    }

    @Override
    public void onError(Throwable error) {
        // Monri failures end the loading state and show the card error dialog.
        showLoading(false);
        new AlertDialog.Builder(AddressActivity.this).setMessage(getString(R.string.card_add_error))
                .setTitle(getString(R.string.error))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeliveryCountriesEvent(DeliveryCountryListEvent event) {
        // Countries appear in the order of App's list, and only those whose code matches a
        // delivery code, ignoring case. The inner break adds each country at most once per event.
        if (event.deliveryCountries != null) {
            for (Country country : App.getInstance().getCountries()) {
                for (String deliveryCountry : event.deliveryCountries) {
                    if (country.code.equalsIgnoreCase(deliveryCountry)) {
                        countries.add(country);
                        break;
                    }
                }
            }
        } else {
            // Without delivery countries, only the user's own country is offered.
            for (Country country : App.getInstance().getCountries()) {
                if (country.code.equalsIgnoreCase(App.getInstance().getCurrentUser().getCountry())) {
                    countries.add(country);
                }
            }
        }

        // A saved delivery country takes priority. Otherwise the country from
        // SPProvider.getCountry is applied, and the match sets the order country and queues its
        // jobs.
        if (!SPProvider.getInstance(this).getAddressCountry().equals("")) {
            for (Country country : App.getInstance().getCountries()) {
                if (country.code.equals(SPProvider.getInstance(this).getAddressCountry())) {
                    tvCountry.setText(country.name);
                    Glide.with(this).load(country.image).into(ivCountry);
                    App.getInstance().getOrder().setCountry(country.code);
                    DB.getInstance().updateOrder(App.getInstance().getOrder());
                    App.getInstance().getJobManager().addJobInBackground(new GetMonriValuesJob(country.code));
                    App.getInstance().getJobManager().addJobInBackground(new GetBraintreeTokenJob(country.code));
                    App.getInstance().getJobManager().addJobInBackground(new GetPayingMethodsJob(country.code));
                    App.getInstance().getJobManager().addJobInBackground(new GetMyCardsJob(country.code));
                    App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "PricePredictionJob");
                    App.getInstance().getJobManager().addJobInBackground(new PricePredictionJob(App.getInstance().getOrder()));

                }
            }
        } else {
            // This fallback queues the payment-setup and price jobs but not the paying-method or
            // card jobs.
            for (Country country : App.getInstance().getCountries()) {
                if (country.code.equals(SPProvider.getInstance(this).getCountry())) {
                    tvCountry.setText(country.name);
                    Glide.with(this).load(country.image).into(ivCountry);
                    App.getInstance().getOrder().setCountry(country.code);
                    DB.getInstance().updateOrder(App.getInstance().getOrder());
                    App.getInstance().getJobManager().addJobInBackground(new GetMonriValuesJob(country.code));
                    App.getInstance().getJobManager().addJobInBackground(new GetBraintreeTokenJob(country.code));
                    App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ALL, "PricePredictionJob");
                    App.getInstance().getJobManager().addJobInBackground(new PricePredictionJob(App.getInstance().getOrder()));

                }
            }
        }


        // Refreshes the list and lays out the form for whichever country was applied.
        countryAdapter.notifyDataSetChanged();
        setupViews();
    }

    /**
     * EVENT - CreateOrderEvent
     *
     * @param event The order.
     */
    // This method will be called when an OrderEvent
    // event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateOrderEvent(OrderEvent event) {
        // A null order offers a retry or an abort. Otherwise the server ids are stored and the
        // paying method chooses the next step.
        if (event.order != null) {
            // The server id is copied onto the local order and saved before the items are updated.
            App.getInstance().getOrder().setId(event.order.getId());
            App.getInstance().getAppDatabase().orderDao().update(App.getInstance().getOrder());
            // Each local item whose uid matches a returned item takes that item's server id.
            for (OrderItem item : event.order.getItems()) {
                for (OrderItem i : App.getInstance().getOrder().getItems()) {
                    if (i.getUid() == item.getUid()) {
                        i.setId(item.getId());
                        DB.getInstance().updateOrderItem(i);
                    }
                }
            }
            // Folders are made before any navigation, so fileFolder is set when it goes into the
            // UploadActivity intent.
            createFolders();
            Timber.e("Create Orders Event");
            // no paying method is selected when cash is the only option
            if (payingMethod == null || payingMethod.getId().equals(1)) {
                Intent upload = new Intent(this, UploadActivity.class);
                upload.putExtra("address", address);
                upload.putExtra("fileFolder", fileFolder);
                showLoading(false);
                startActivity(upload);
                finish();
            } else if (payingMethod.getId().equals(2)) {
                showLoading(true);
                if (finalPriceEur != 0 && !App.getInstance().getOrder().getPaid()) {
                    showLoading(true);

                    // Monri charges run after order creation, in the order currency via
                    // finalPrice, tied to the order's uuid and server id. The MonriRequestJob
                    // result reaches onMonriSecretEvent.
                    if (Util.isMonriPayment(App.getInstance().getOrder().getCountry()) && !App.getInstance().getOrder().getPaid()) {
                        MonriRequest request = new MonriRequest();
                        request.setScenario("charge");
                        request.setAmount(finalPrice);
                        request.setPanToken(payingMethod.getCard().getNonce());
                        request.setCountry(App.getInstance().getOrder().getCountry());
                        request.setOrderUuid(App.getInstance().getOrder().getUuid());
                        request.setOrderId(event.order.getId());
                        // Pending jobs tagged GetMonriSecretJob are cancelled before the new
                        // request is queued.
                        App.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, "GetMonriSecretJob");
                        App.getInstance().getJobManager().addJobInBackground(new MonriRequestJob(request));
                    } else {
                        // Braintree orders already carry a verified nonce from before order
                        // creation, so they go straight to upload.
                        Intent upload = new Intent(this, UploadActivity.class);
                        upload.putExtra("address", address);
                        upload.putExtra("fileFolder", fileFolder);
                        startActivity(upload);
                        finish();
                    }
                } else {
                    Intent upload = new Intent(this, UploadActivity.class);
                    upload.putExtra("address", address);
                    upload.putExtra("fileFolder", fileFolder);
                    startActivity(upload);
                    finish();
                }
            } else {
                // Other methods are checked against referral points; onCheckReferralCodeEvent
                // decides what follows.
                showLoading(true);
                App.getInstance().getJobManager().addJobInBackground(new CheckReferralCode(App.getInstance().getOrder()));
            }
        } else {

            // On failure, retry queues CreateOrderJob again with the order as it is. Abort leaves
            // the screen.
            new AlertDialog.Builder(AddressActivity.this).setMessage(getString(R.string.error))
                    .setTitle(getString(R.string.error_title))
                    .setPositiveButton(getString(R.string.try_again), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            App.getInstance().getJobManager().addJobInBackground(new CreateOrderJob());
                            dialog.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.abort), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Sticky posts are delivered to subscribers that register later too, so the
                    // photo screens refresh when they next start.
                    EventBus.getDefault().postSticky(new RefreshGalleryPhotos());
                    EventBus.getDefault().postSticky(new RefreshFBPhotos());
                    EventBus.getDefault().postSticky(new RefreshInstaPhotos());
                    finish();
                }
            }).show();
        }
    }

    /**
     * Creates one cache folder per item not yet finished and records its path on the item. An item
     * whose getPrepireFinish equals 1 is skipped.
     */
    private void createFolders() {
        for (OrderItem item : App.getInstance().getOrder().getItems()) {
            if (item.getPrepireFinish().equals(1)) continue;
            try {
                // The folder name is the product name plus the current time in milliseconds, under
                // the "Yolo" folder in the cache directory.
                String photosName = item.getProduct().getName() + "_" + String.valueOf(System.currentTimeMillis());
                File yoloDirImgs = new File(new File(getCacheDir(), "Yolo"), photosName);
                boolean success = true;
                // A folder that already exists, for example for two items with the same product
                // name in the same millisecond, keeps success true and is reused.
                if (!yoloDirImgs.exists()) {
                    success = yoloDirImgs.mkdirs();
                }
                if (success) {
                    fileFolder = yoloDirImgs;
                    // The ".nomedia" file tells Android's media scanner to skip this folder's
                    // images.
                    File nomediafile = new File(new File(new File(getCacheDir(), "Yolo"), photosName), ".nomedia");
                    nomediafile.createNewFile();
                    item.setFolderUri(fileFolder.getPath());
                    DB.getInstance().updateOrderItem(item);
                    Timber.e(fileFolder.getPath());
                } else {
                    // When mkdirs fails, the item gets no folder path and fileFolder keeps its
                    // previous value.
                    Snackbar.make(root, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // An exception, for example from createNewFile, is printed and the loop moves on
                // to the next item.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Collects a card's number, expiry, holder name and CVV, plus an email when the signed-in user has
 * none, and registers the card through one of two payment SDKs chosen by country. onCreate
 * resolves the country, wires Braintree listeners and input watchers, and queues either a
 * GetMonriValuesJob or a GetBraintreeTokenJob. On submit, the Braintree path tokenizes the card
 * and its nonce listener queues an AddCardJob. The Monri path stores newMonriCard and queues a
 * MonriRequestJob; onMonriSecretEvent then confirms the payment, and the result reaches onSuccess
 * or onError through onActivityResult. An AddCardEvent either returns the saved card as the
 * activity result or shows an error.
 */
package net.fenverel.fenverel.activities.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreePaymentResultListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.BraintreePaymentResult;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.bumptech.glide.Glide;
import com.franmontiel.localechanger.LocaleChanger;
import com.monri.android.CardUtils;
import com.monri.android.Monri;
import com.monri.android.ResultCallback;
import com.monri.android.model.Card;
import com.monri.android.model.ConfirmPaymentParams;
import com.monri.android.model.CustomerParams;
import com.monri.android.model.MonriApiOptions;
import com.monri.android.model.PaymentResult;
import com.monri.android.model.TransactionParams;

import java.util.HashMap;
import java.util.Map;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.help.FAQTermsActivity;
import net.fenverel.fenverel.events.net.AddCardEvent;
import net.fenverel.fenverel.events.net.GetBraintreeTokenEvent;
import net.fenverel.fenverel.events.net.GetMonriSecretEvent;
import net.fenverel.fenverel.jobs.AddCardJob;
import net.fenverel.fenverel.jobs.GetBraintreeTokenJob;
import net.fenverel.fenverel.jobs.GetMonriValuesJob;
import net.fenverel.fenverel.jobs.MonriRequestJob;
import net.fenverel.fenverel.model.MonriRequest;
import net.fenverel.fenverel.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements ResultCallback so that Monri confirmation results, routed through onActivityResult,
 * arrive at onSuccess and onError below.
 */
public class AddCardActivity extends AppCompatActivity implements ResultCallback<PaymentResult>  {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivMonri)
    ImageView ivMonri;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.pbAdd)
    ProgressBar pbAdd;
    @BindView(R.id.etCardNumber)
    EditText etCardNumber;
    @BindView(R.id.etDate)
    EditText etDate;
    @BindView(R.id.etCardName)
    EditText etCardName;
    @BindView(R.id.etCVV)
    EditText etCvv;
    @BindView(R.id.etCardEmail)
    EditText etCardEmail;
    @BindView(R.id.ivBancaIntesa)
    ImageView ivBancaIntesa;
    @BindView(R.id.rlCardEmail)
    RelativeLayout rlCardEmail;

    @BindView(R.id.ivCard)
    AppCompatImageView ivCard;
    /**
     * Length of the card number text after the last afterTextChanged pass. Comparing it with the
     * new length tells typing apart from deleting.
     */
    private int prevCount = 0;

    /**
     * Stays null if BraintreeFragment.newInstance throws in onCreate, because that exception is
     * only printed.
     */
    BraintreeFragment braintreeFragment;
    /**
     * Created only in onMonriSecretEvent, so it is null until a GetMonriSecretEvent with a request
     * has been handled.
     */
    Monri monri;

    /**
     * Set from the GetMonriSecretEvent; onSuccess reads its order number, so that event must come
     * before any Monri success.
     */
    MonriRequest monriRequest;

    /**
     * Decides the provider, which brand and bank logos are shown, and which security pages open.
     * It is also stored on every card this screen saves.
     */
    String country = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.card_add));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // A "country" intent extra overrides the signed-in user's country; without one, the user's
        // country is used.
        country = getIntent().getStringExtra("country");
        if (country == null) {
            country = App.getInstance().getCurrentUser().getCountry();
        }
        // All Braintree listeners hang off one fragment built from the token cached on App.
        // Card.tokenize in onAddCardClick reports back only through these listeners.
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, App.getInstance().braintreeToken);

            braintreeFragment.addListener(new BraintreePaymentResultListener() {
                @Override
                public void onBraintreePaymentResult(BraintreePaymentResult braintreePaymentResult) {
                    Timber.e("onBraintreePaymentResult");
                }
            });

            // Runs after a successful tokenize. Only the provider, nonce and country are set
            // before the card is queued for saving; its outcome comes back as an AddCardEvent.
            braintreeFragment.addListener(new PaymentMethodNonceCreatedListener() {
                @Override
                public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
                    net.fenverel.fenverel.model.Card card = new net.fenverel.fenverel.model.Card();
                    card.setProvider("Braintree");
                    card.setNonce(paymentMethodNonce.getNonce());

                    card.setCountry(country);

                    App.getInstance().getJobManager().addJobInBackground(new AddCardJob(card));
                }
            });

            // Resets the spinner started in onAddCardClick and shows a generic add-card error
            // dialog.
            braintreeFragment.addListener(new BraintreeErrorListener() {
                @Override
                public void onError(Exception error) {
                    Timber.e("Braintree Error!");
                    Timber.e(error.getLocalizedMessage());
                    error.printStackTrace();
                    showLoading(false);
                    new AlertDialog.Builder(AddCardActivity.this)
                            .setMessage(getString(R.string.card_add_error))
                            .setTitle(getString(R.string.error))
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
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


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Keeps the expiry in MM/YY form while the user types. Any edit also resets the text
        // colour to the normal text colour.
        etDate.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                etDate.setTextColor(ContextCompat.getColor(AddCardActivity.this, R.color.colorText));

                // insert the "/" separator after the month
                if (start == 1 && count == 1) {
                    // Typing "1" then "2" gives start 1 and count 1 on the second key, so the text
                    // becomes "12/" (subSequence(2, 2) is empty). The setText call re-enters this
                    // watcher with start 0, which matches neither branch.
                    etDate.setText(s.subSequence(0, 2) + "/" + s.subSequence(2, 2));
                    etDate.setSelection(etDate.getText().length());
                }

                // deleting right after the separator removes it too
                if (start == 3 && before == 1) {
                    // For example, the text "12/3" with the 3 deleted gives start 3 and before 1,
                    // and the text drops to "12".
                    etDate.setText(s.subSequence(0, 2));
                }

                // Moves the caret back to the end after any setText above, so typing continues
                // after the last character.
                etDate.setSelection(etDate.getText().length());

            }
        });

        // Only resets the text colour; the name is checked on submit in checkFields.
        etCardName.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                etCardName.setTextColor(ContextCompat.getColor(AddCardActivity.this, R.color.colorText));
            }
        });

        etCvv.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                etCvv.setTextColor(ContextCompat.getColor(AddCardActivity.this, R.color.colorText));
            }
        });

        // Groups the card number into blocks of four digits. Spaces are added or removed when the
        // length reaches 4, 9 or 14.
        etCardNumber.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Typing the 4th digit (previous length 3, now 4) appends a space and gives "1234
                // ". Backspacing "1234 " to "1234" (previous 5, now 4) strips one more character
                // and leaves "123". The appendOrStrip call re-enters this method through setText.
                String enteredCc = s.toString();
                int currlen = enteredCc.length();

                // incrementing
                if (shouldIncrementOrDecrement(currlen, true)) {
                    appendOrStrip(enteredCc, true);
                }
                // decrementing
                else if (shouldIncrementOrDecrement(currlen, false)) {
                    appendOrStrip(enteredCc, false);
                }

                // Read after any nested setText, so it holds the length that is finally shown.
                // This runs after the inner re-entrant pass has also updated the value.
                prevCount = etCardNumber.getText().toString().length();

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Spaces are removed before brand matching, so "4123 456" is checked as "4123456",
                // which matches the Visa pattern.
                String cc = s.toString().replaceAll(" ", "");
                String cardBrand=validate(cc);

                if (cardBrand != null && cardBrand.equalsIgnoreCase("Visa")) {
                    Glide.with(AddCardActivity.this).load(R.drawable.visa).into(ivCard);
                } else if (cardBrand != null && cardBrand.equalsIgnoreCase("MasterCard")) {
                    Glide.with(AddCardActivity.this).load(R.drawable.mastercard_brand).into(ivCard);
                } else if (cardBrand != null && cardBrand.equalsIgnoreCase("American")) {
                    Glide.with(AddCardActivity.this).load(R.drawable.mastercard_brand).into(ivCard);
                } else if (cardBrand != null) {
                    Glide.with(AddCardActivity.this).load(R.drawable.payment).into(ivCard);
                } else {
                    Glide.with(AddCardActivity.this).load(R.drawable.payment).into(ivCard);
                }
            }
        });

        // The keyboard's Done or Search action, or a hardware Enter key-down, on the CVV field
        // submits the form as if the add button were tapped.
        etCvv.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                                keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    onAddCardClick();

                    return true;
                }
                return false;
            }
        });

        // Monri countries fetch their values up front, while other countries fetch a Braintree
        // token and hide the Monri logo.
        if (Util.isMonriPayment(country)) {
            App.getInstance().getJobManager().addJobInBackground(new GetMonriValuesJob(country));
        } else {
            App.getInstance().getJobManager().addJobInBackground(new GetBraintreeTokenJob(country));
            ivMonri.setVisibility(View.GONE);
        }

        // The email row is shown only when the signed-in user has no email, and checkFields then
        // requires it.
        if (App.getInstance().getCurrentUser().getEmail() == null) {
            rlCardEmail.setVisibility(View.VISIBLE);
        }

        // The bank logo is shown only for the "rs" country code, compared without regard to case.
        if (!country.equalsIgnoreCase("rs")) {
            ivBancaIntesa.setVisibility(View.GONE);
        }

    }

    /**
     * Writing the text back calls the card number watcher again. The caret is then moved to the
     * end so the user keeps typing after the new text.
     */
    private void appendOrStrip(String field, boolean increase) {
        StringBuilder builder = new StringBuilder(field);

        if (increase) {
            builder.append(" ");
        } else {
            // Only reached at length 4, 9 or 14, so the builder is never empty here.
            builder.setLength(builder.length() - 1);
        }

        etCardNumber.setText(builder.toString());
        etCardNumber.setSelection(builder.length());
    }

    /**
     * Growth, or equal length, at a block boundary means a space is added. Shrinking onto a
     * boundary means a character is stripped.
     */
    private boolean shouldIncrementOrDecrement(int currentLength, boolean increment)
    {
        return increment ? (prevCount <= currentLength && isAtSpaceDelimiter(currentLength)) :
                (prevCount > currentLength && isAtSpaceDelimiter(currentLength));
    }

    /**
     * Positions where a space is inserted: after 4, 9 and 14 characters, counting earlier spaces.
     */
    private boolean isAtSpaceDelimiter(int length) {
        return length == 4 || length == 9 || length == 14;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button before the toolbar's default handling runs.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Also triggered by the CVV editor action. The date must contain "/" and checkFields must
     * pass; otherwise the spinner is hidden and a validation toast is shown.
     */
    @OnClick(R.id.tvAdd)
    public void onAddCardClick() {
        if (etDate.getText().toString().contains("/") && checkFields()) {
            // The parts on each side of "/" become the month and the two-digit year, e.g. "12/34"
            // gives month 12 and year 34.
            Integer month = Integer.parseInt(etDate.getText().toString().split("/")[0]);
            Integer year = Integer.parseInt(etDate.getText().toString().split("/")[1]);


            String cardNumber = etCardNumber.getText().toString().replaceAll(" ", "");

            if (Util.isMonriPayment(country)) {
                // Kept in a field so that onMonriSecretEvent can build payment parameters from it.
                // The year is widened by adding 2000, so 34 becomes 2034.
                newMonriCard = new Card(cardNumber, month, 2000 + year, etCvv.getText().toString());
                // This request sets the scenario "add_payment_method", an amount of 1 and the
                // country. It is only handed to the job, and the field of the same name is filled
                // later from the event.
                MonriRequest monriRequest = new MonriRequest();
                monriRequest.setScenario("add_payment_method");
                monriRequest.setAmount((double) 1);
                monriRequest.setCountry(country);
                App.getInstance().getJobManager().addJobInBackground(new MonriRequestJob(monriRequest));
            } else {

                // Braintree receives the month and year as strings of the parsed numbers, e.g.
                // "12" and "34", together with the holder name.
                CardBuilder cardBuilder = new CardBuilder()
                        .cardNumber(cardNumber)
                        .cardholderName(etCardName.getText().toString())
                        .cvv(etCvv.getText().toString())
                        .expirationMonth(String.valueOf(month))
                        .expirationYear(String.valueOf(year));

                // The result comes back asynchronously through the nonce, error or cancel
                // listeners registered in onCreate.
                com.braintreepayments.api.Card.tokenize(braintreeFragment, cardBuilder);

            }

            // The spinner stays visible until an AddCardEvent or an error callback hides it.
            showLoading(true);

        } else {
            showLoading(false);
            Toast.makeText(this, getString(R.string.card_validation_error), Toast.LENGTH_LONG).show();
        }
    }

    private void showLoading(boolean loading) {
        if (loading) {
            tvAdd.setVisibility(View.INVISIBLE);
            pbAdd.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            pbAdd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The number length counts the inserted spaces, so 13 digits shown as "1234 5678 9012 3" reach
     * 16 and pass. A date needs all five characters of MM/YY, and the name needs at least five
     * characters.
     */
    public boolean checkFields() {
        if (etCardNumber.getText().length() < 16) {
            return false;
        }

        if (etDate.getText().length() < 5) {
            return false;
        }

        if (etCardName.getText().length() < 5) {
            return false;
        }

        // Only checked when the user has no stored email. The field must have at least two
        // characters and contain "@".
        if (App.getInstance().getCurrentUser().getEmail() == null &&
                (etCardEmail.getText().toString().length() < 2 || !etCardEmail.getText().toString().contains("@"))) {
            return false;
        }


        return true;
    }


    /**
     * Returns the map key whose pattern matches the whole number, or null if none does. Each
     * pattern needs a prefix followed by enough digits, e.g. Visa needs "4" and at least six more
     * digits.
     */
    private String validate(String cardNumber) {

        Map<String, String> cardType = new HashMap<>();
        cardType.put("Visa", "^4[0-9]{6,}$");
        cardType.put("MasterCard", "^5[1-5][0-9]{5,}$");
        cardType.put("American Express", "^3[47][0-9]{5,}$");
        cardType.put("Diners", "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
        cardType.put("Discover", "^6(?:011|5[0-9]{2})[0-9]{3,}$");
        cardType.put("JBC", "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$");

        // After a pattern matches, the key is found by searching the entries for that same pattern
        // string. The outer loop then stops.
        for( String regex: cardType.values() ) {
            if (cardNumber.matches(regex)) {

                for( Map.Entry<String, String> entry : cardType.entrySet() ) {
                    if (entry.getValue().equals(regex)) {
                        return entry.getKey();
                    }
                }

                break;
            }
        }

        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Monri reports whether this result belonged to it and, if so, calls onSuccess or onError.
        // Only unhandled results go to the superclass.
        boolean handled = monri.onPaymentResult(requestCode, data, this);


        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(PaymentResult result) {
        // A result that carries errors shows the first error text and saves nothing.
        if (result.getErrors() != null && result.getErrors().size() > 0) {
            new AlertDialog.Builder(this)
                    .setMessage(result.getErrors().get(0))
                    .setTitle(getString(R.string.error))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            Timber.e("Monri: " + result.toString());
            Timber.e("Monri onSuccess - " + result.getStatus());
            net.fenverel.fenverel.model.Card card = new net.fenverel.fenverel.model.Card();
            // The card stores Monri's pan token as its nonce. Its last four digits come from the
            // number with spaces removed, e.g. "4111 1111 1111 1234" gives "1234".
            card.setNonce(result.getPanToken());
            card.setFullName(etCardName.getText().toString());
            String digits = etCardNumber.getText().toString().replaceAll(" ", "");
            card.setLast4(digits.substring(digits.length() - 4));
            card.setBrand(CardUtils.getPossibleCardType(etCardNumber.getText().toString()));
            card.setExpiration(etDate.getText().toString());
            card.setProvider("Monri");
            card.setCountry(country);
            // Reads the field set in onMonriSecretEvent, which links the saved card to the order
            // created for it.
            card.setOrderNumber(monriRequest.getOrderNumber());

            App.getInstance().getJobManager().addJobInBackground(new AddCardJob(card));
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Any Monri failure shows the same generic add-card error.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.card_add_error))
                .setTitle(getString(R.string.error))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Subscribers receive events only between onStart and onStop. Events posted while the
        // screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ivLogoMaster)
    public void onMasterClick() {
        // Uses the signed-in user's country, not the country field. For "rs", tapping the logo
        // does nothing.
        if (App.getInstance().getCurrentUser().getCountry().equalsIgnoreCase("rs")) {
            return;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mastercard.com"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.ivLogoMaestro)
    public void onMaestroClick() {
        if (App.getInstance().getCurrentUser().getCountry().equalsIgnoreCase("rs")) {
            return;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://brand.mastercard.com/brandcenter/more-about-our-brands.html"));
        startActivity(browserIntent);
    }

    @OnClick(R.id.ivLogoVisa)
    public void onVisaClick() {
        if (App.getInstance().getCurrentUser().getCountry().equalsIgnoreCase("rs")) {
            return;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.visa.com"));
        startActivity(browserIntent);
    }


    @OnClick(R.id.ivLogoAmex)
    public void onAmexClick() {
        if (App.getInstance().getCurrentUser().getCountry().equalsIgnoreCase("rs")) {
            return;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.americanexpress.com/"));
        startActivity(browserIntent);
    }


    @OnClick(R.id.tvTermsNotice)
    public void onTermsClick() {
        // FAQTermsActivity receives a boolean extra that picks what it shows: "isTerms" here and
        // "isPrivacy" below.
        Intent intent = new Intent(this, FAQTermsActivity.class);
        intent.putExtra("isTerms", true);
        startActivity(intent);
    }

    @OnClick(R.id.tvPrivacyNotice)
    public void onPrivacyClick() {
        Intent intent = new Intent(this, FAQTermsActivity.class);
        intent.putExtra("isPrivacy", true);
        startActivity(intent);
    }

    @OnClick(R.id.ivLabelMaster)
    public void onMasterCardSecurity() {
        String securityUrl = "https://www.mastercard.us/en-us/consumers/featuresbenefits/securecode.html";

        // For the "rs" country code, the security label opens a different page than the default
        // one.
        if (country.equalsIgnoreCase("rs")) {
            securityUrl = "http://www.mastercard.com/rs/consumer/credit-cards.html";
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(securityUrl));
        startActivity(browserIntent);
    }

    @OnClick(R.id.ivLabelVisa)
    public void onVisaSecurity() {
        String securityUrl = "https://www.visa.co.uk/pay-with-visa/featured-technologies/verified-by-visa.html";

        if (country.equalsIgnoreCase("rs")) {
            securityUrl = "https://rs.visa.com/pay-with-visa/security-and-assistance/protected-everywhere.html";
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(securityUrl));
        startActivity(browserIntent);
    }

    @OnClick(R.id.ivSecurity6)
    public void onMonriSecurity() {
        String securityUrl = "http://monri.com";

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(securityUrl));
        startActivity(browserIntent);
    }

    @OnClick(R.id.ivBancaIntesa)
    public void onBancaIntesaClick() {
        String securityUrl = "https://www.bancaintesa.rs/pocetna.1.html";

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(securityUrl));
        startActivity(browserIntent);
    }

    /**
     * Monri card built on submit. It must be set before onMonriSecretEvent runs, which reads it to
     * create payment parameters.
     */
    Card newMonriCard = null;

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleChanger wraps the base context so that this screen's resources follow the locale
        // it manages.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBraintreeToken(GetBraintreeTokenEvent event) {
        // Only caches a non-null token on App. The fragment built in onCreate keeps the token it
        // was created with.
        if (event.token != null) {
            App.getInstance().braintreeToken = event.token;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardEvent(AddCardEvent event) {
        // Success returns the saved card as the "card" extra with RESULT_OK and closes the screen.
        showLoading(false);
        if (event.card != null) {
            Intent intent = new Intent();
            intent.putExtra("card", event.card);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // For status code 470, the error text from the event is shown. Any other failure shows
            // the generic add-card message.
            if (event.statusCode == 470) {
                new AlertDialog.Builder(AddCardActivity.this)
                        .setMessage(event.error)
                        .setTitle(getString(R.string.error))
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                new AlertDialog.Builder(AddCardActivity.this)
                        .setMessage(getString(R.string.card_add_error))
                        .setTitle(getString(R.string.error))
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonriSecretEvent(GetMonriSecretEvent event) {
        if (event.monriRequest != null) {
            // Stored so that onSuccess can later read its order number.
            monriRequest = event.monriRequest;

            MonriApiOptions apiOptions = new MonriApiOptions(App.getInstance().getMonriToken(), false);
            monri = new Monri(this, apiOptions);

            CustomerParams customerParams = new CustomerParams();
            // The email comes from the form when the user has none stored, matching the rule in
            // checkFields. The country is sent upper-cased.
            if (App.getInstance().getCurrentUser().getEmail() == null) {
                customerParams.setEmail(etCardEmail.getText().toString());
            } else {
                customerParams.setEmail(App.getInstance().getCurrentUser().getEmail());
            }

            customerParams.setFullName(etCardName.getText().toString());
            customerParams.setCountry(country.toUpperCase());

            TransactionParams transactionParams = new TransactionParams();
            transactionParams.set(customerParams);

            // Combines the request id, the card saved on submit and the customer details. The
            // confirmation result comes back through onActivityResult.
            ConfirmPaymentParams confirmPaymentParams = ConfirmPaymentParams.create(monriRequest.id, newMonriCard.toPaymentMethodParams(), transactionParams);
            monri.confirmPayment(this, confirmPaymentParams);
        } else {
            new AlertDialog.Builder(AddCardActivity.this)
                    .setMessage(getString(R.string.card_add_error))
                    .setTitle(getString(R.string.error))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
        }

    }
}

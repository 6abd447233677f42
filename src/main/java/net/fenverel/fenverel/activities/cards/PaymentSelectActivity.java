/*
 * Lets the user pick how to pay for the current order (cash, a saved card or referral points) and
 * hands the choice back to the caller as a "payingMethod" extra with RESULT_OK. onCreate reads the
 * user's default method and the "price" extra, then handlePayingMethods shows only the options
 * present in the app-wide paying-method list and, when cards are offered, queues a background
 * GetMyCardsJob. That job's GetMyCardsEvent reaches onGetCardsEvent on the main thread, but only
 * while the activity is started and registered with EventBus. Every selecting path mutates the one
 * shared payingMethod object, stores it as the user's default and, except
 * selectDefaultPayingMethod, finishes.
 */
package net.fenverel.fenverel.activities.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.profile.PointsActivity;
import net.fenverel.fenverel.adapters.CardMiniAdapter;
import net.fenverel.fenverel.events.net.GetMyCardsEvent;
import net.fenverel.fenverel.jobs.GetMyCardsJob;
import net.fenverel.fenverel.model.Card;
import net.fenverel.fenverel.model.PayingMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentSelectActivity extends AppCompatActivity {

    @BindView(R.id.rvCards)
    RecyclerView rvCards;

    @BindView(R.id.tvAddCard)
    TextView tvAddCard;

    @BindView(R.id.rlCards)
    RelativeLayout rlCards;

    @BindView(R.id.tvCash)
    TextView tvCash;

    @BindView(R.id.rlCash)
    RelativeLayout rlCash;

    @BindView(R.id.tvPoints)
    TextView tvPoints;

    @BindView(R.id.rlPoints)
    RelativeLayout rlPoints;

    @BindView(R.id.ivSelect)
    ImageView ivCashSelect;

    @BindView(R.id.ivPointsSelect)
    ImageView ivPointsSelect;

    @BindView(R.id.pbCards)
    ProgressBar pbCards;

    @BindView(R.id.ivBancaIntesa)
    ImageView ivBancaIntesa;

    /**
     * Backing list for cardMiniAdapter, which must be notified after every change. Whole-list
     * reloads in onGetCardsEvent replace its contents, while onActivityResult appends to it. The
     * defaultCard flag on each entry marks the highlighted card, and the code keeps at most one
     * flag set.
     */
    ArrayList<Card> cards = new ArrayList<>();
    CardMiniAdapter cardMiniAdapter;

    /**
     * The selection being built. Id 1 is paired with the name "Cash", id 2 with a card, and id 3
     * with "Points". The object is mutated in place and returned to the caller as the result
     * extra.
     */
    PayingMethod payingMethod;

    /**
     * Order total from the "price" extra, checked against the user's referral points. If the extra
     * is missing it is 0.0, so any balance of zero or more counts as enough.
     */
    Double price = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_select);

        ButterKnife.bind(this);

        // The stored default can be null. In that case a fresh method with id 1 is used, the same
        // id the cash path sets.
        payingMethod = App.getInstance().getCurrentUser().getDefaultPayingMethod();

        price = getIntent().getDoubleExtra("price", 0.0);
        if (payingMethod == null) {
            payingMethod = new PayingMethod();
            payingMethod.setId(1);
        }

        cardMiniAdapter = new CardMiniAdapter(this, cards);
        rvCards.setLayoutManager(new LinearLayoutManager(this));
        rvCards.setAdapter(cardMiniAdapter);
        // The list stays hidden behind the progress bar until onGetCardsEvent delivers non-null
        // cards. If no cards job is queued, the spinner remains.
        rvCards.setVisibility(View.GONE);
        pbCards.setVisibility(View.VISIBLE);

        cardMiniAdapter.setOnCardClickListener(new CardMiniAdapter.CardClickListener() {
            @Override
            public void onCardClick(View view, int position, Card card) {


                ivCashSelect.setVisibility(View.INVISIBLE);

                // All flags are cleared before the tapped card is marked, so exactly one card ends
                // up highlighted.
                for (Card currentCard : cards) {
                    if (currentCard.getDefaultCard()) {
                        currentCard.setDefaultCard(false);
                    }
                }

                card.setDefaultCard(true);
                // Id 2 together with the card is what selectDefaultPayingMethod later uses to find
                // the matching row by card id.
                payingMethod.setId(2);
                payingMethod.setCard(card);
                cardMiniAdapter.notifyDataSetChanged();
                App.getInstance().getCurrentUser().setDefaultPayingMethod(payingMethod);


                Intent intent = new Intent();
                intent.putExtra("payingMethod", payingMethod);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        // Runs after the adapter is attached, because it may queue the cards job whose result
        // feeds that adapter.
        handlePayingMethods();

        // The null check comes first because equalsIgnoreCase is called on the country. The bank
        // logo appears only for "rs".
        if (App.getInstance().getOrder().getCountry() != null) {
            if (App.getInstance().getOrder().getCountry().equalsIgnoreCase("rs")) {
                ivBancaIntesa.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Sets option visibility from the app-wide paying-method list, matching ids 1, 2 and 3. A card
     * fetch is queued only when id 2 is present.
     */
    private void handlePayingMethods() {

        boolean hasCards = false;
        boolean hasCash = false;
        boolean hasPoints = false;

        for (PayingMethod payingMethod : App.getInstance().getPayingMethods()) {
            if (payingMethod.getId().equals(2)) {
                hasCards = true;
            }

            if (payingMethod.getId().equals(1)) {
                hasCash = true;
            }

            if (payingMethod.getId().equals(3)) {
                hasPoints = true;
            }

        }

        if (hasCash) {
            rlCash.setVisibility(View.VISIBLE);
        } else {
            rlCash.setVisibility(View.GONE);
        }

        if (hasCards) {
            rlCards.setVisibility(View.VISIBLE);
            App.getInstance().getJobManager().addJobInBackground(new GetMyCardsJob(App.getInstance().getOrder().getCountry()));
        } else {
            rlCards.setVisibility(View.GONE);
        }

        if (hasPoints) {

            rlPoints.setVisibility(View.VISIBLE);

        } else {
            rlPoints.setVisibility(View.GONE);
        }

        // Dims the points row without disabling it, and this runs even when the row is GONE. For
        // example, 40 points against a price of 55.5 gives 40 < 55.5, so alpha is 0.5.
        // onPointsClick repeats the same check.
        if (App.getInstance().getCurrentUser().getReferralPoints().floatValue() < price) {
            rlPoints.setAlpha((float) 0.5);
        } else {
            rlPoints.setAlpha((float) 1.0);
        }
    }

    /**
     * Chooses cash (id 1 and name "Cash"), clears any highlighted card, saves the method as the
     * user's default and returns it to the caller.
     */
    @OnClick(R.id.tvCash)
    public void onCashClick() {
        ivCashSelect.setVisibility(View.VISIBLE);
        ivPointsSelect.setVisibility(View.GONE);

        for (Card card : cards) {
            if (card.getDefaultCard()) {
                card.setDefaultCard(false);
            }
        }

        cardMiniAdapter.notifyDataSetChanged();

        payingMethod.setId(1);
        payingMethod.setName("Cash");

        App.getInstance().getCurrentUser().setDefaultPayingMethod(payingMethod);
        Intent intent = new Intent();
        intent.putExtra("payingMethod", payingMethod);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Points can be chosen only when the balance covers price. Otherwise a dialog offers to
     * dismiss or to open PointsActivity. Neither button finishes this screen, so the user can come
     * back and pick again.
     */
    @OnClick(R.id.tvPoints)
    public void onPointsClick() {
        if (App.getInstance().getCurrentUser().getReferralPoints().floatValue() < price) {

            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.error_title))
                    .setMessage(getString(R.string.not_enought_points))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.referral_earn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before PointsActivity starts, so it is
                            // already closed when the user returns here.
                            dialog.dismiss();
                            Intent intent = new Intent(PaymentSelectActivity.this, PointsActivity.class);
                            startActivity(intent);
                        }
                    })
                    .show();
        } else {
            ivCashSelect.setVisibility(View.GONE);
            ivPointsSelect.setVisibility(View.VISIBLE);

            for (Card card : cards) {
                if (card.getDefaultCard()) {
                    card.setDefaultCard(false);
                }
            }

            cardMiniAdapter.notifyDataSetChanged();

            payingMethod.setId(3);
            payingMethod.setName("Points");

            App.getInstance().getCurrentUser().setDefaultPayingMethod(payingMethod);
            Intent intent = new Intent();
            intent.putExtra("payingMethod", payingMethod);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Request code 102 matches onAddCardClick. The new card is shown at once, unselected, and a
     * fresh card fetch is then queued. When that fetch's event arrives it replaces the whole list,
     * including this appended entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 102 && resultCode == RESULT_OK) {
            Card card = data.getParcelableExtra("card");
            card.setDefaultCard(false);
            cards.add(card);
            cardMiniAdapter.notifyDataSetChanged();
            App.getInstance().getJobManager().addJobInBackground(new GetMyCardsJob(App.getInstance().getOrder().getCountry()));

        }

    }


    @OnClick(R.id.tvAddCard)
    public void onAddCardClick() {
        Intent intent = new Intent(this, AddCardActivity.class);
        // Passes the order country along, the same value the card fetch jobs use.
        intent.putExtra("country", App.getInstance().getOrder().getCountry());
        startActivityForResult(intent, 102);
    }

    /**
     * Syncs the selection marks to payingMethod without finishing the screen. When the id is 2,
     * payingMethod's card must be non-null, because its id is compared against every listed card.
     */
    public void selectDefaultPayingMethod() {
        if (payingMethod != null) {
            if (payingMethod.getId().equals(1)) {

                ivCashSelect.setVisibility(View.VISIBLE);


                // An index loop so that only rows whose flag actually changed are refreshed
                // through notifyItemChanged.
                for (int i = 0; i < cards.size(); i++) {
                    if (cards.get(i).getDefaultCard()) {
                        cards.get(i).setDefaultCard(false);
                        cardMiniAdapter.notifyItemChanged(i);
                    }
                }

                payingMethod.setId(1);
                payingMethod.setName("Cash");

                App.getInstance().getCurrentUser().setDefaultPayingMethod(payingMethod);

            } else if (payingMethod.getId().equals(2)) {
                ivCashSelect.setVisibility(View.INVISIBLE);


                for (Card card : cards) {
                    if (card.getId().equals(payingMethod.getCard().getId())) {
                        card.setDefaultCard(true);
                    } else {
                        card.setDefaultCard(false);
                    }
                }

                cardMiniAdapter.notifyDataSetChanged();

            } else if (payingMethod.getId().equals(3)) {

                ivPointsSelect.setVisibility(View.VISIBLE);

                for (int i = 0; i < cards.size(); i++) {
                    if (cards.get(i).getDefaultCard()) {
                        cards.get(i).setDefaultCard(false);
                        cardMiniAdapter.notifyItemChanged(i);
                    }
                }

                payingMethod.setId(3);
                payingMethod.setName("Points");

                App.getInstance().getCurrentUser().setDefaultPayingMethod(payingMethod);

            }
        }
    }

    /**
     * The four brand links do nothing when the current user's country is "rs". Note this uses the
     * user's country, while the security links below use the order's country.
     */
    @OnClick(R.id.ivMasterCard)
    public void onMasterClick() {
        if (App.getInstance().getCurrentUser().getCountry().equalsIgnoreCase("rs")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mastercard.com"));
        startActivity(intent);

    }

    @OnClick(R.id.ivMaestro)
    public void onMaestroClick() {
        if (App.getInstance().getCurrentUser().getCountry().equalsIgnoreCase("rs")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://brand.mastercard.com/brandcenter/more-about-our-brands.html"));
        startActivity(intent);

    }

    @OnClick(R.id.ivVisa)
    public void onVisaClick() {
        if (App.getInstance().getCurrentUser().getCountry().equalsIgnoreCase("rs")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.visa.com"));
        startActivity(intent);

    }

    @OnClick(R.id.ivAmex)
    public void onAmexClick() {
        if (App.getInstance().getCurrentUser().getCountry().equalsIgnoreCase("rs")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.americanexpress.com/"));
        startActivity(intent);
    }

    @OnClick(R.id.ivBancaIntesa)
    public void onBancaIntesaClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bancaintesa.rs/pocetna.1.html"));
        startActivity(intent);
    }

    /**
     * Picks the page by the order's country: "rs" gets the alternative URL, and any other value or
     * null keeps the default.
     */
    @OnClick(R.id.ivMasterCardSecurity)
    public void onMasterCardSecurity() {
        String url = "https://www.mastercard.us/en-us/consumers/featuresbenefits/securecode.html";
        if ("rs".equalsIgnoreCase(App.getInstance().getOrder().getCountry())) {
            url = "http://www.mastercard.com/rs/consumer/credit-cards.html";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @OnClick(R.id.ivVisaSecurity)
    public void onVisaSecurity() {
        String url = "https://www.visa.co.uk/pay-with-visa/featured-technologies/verified-by-visa.html";
        if ("rs".equalsIgnoreCase(App.getInstance().getOrder().getCountry())) {
            url = "https://rs.visa.com/pay-with-visa/security-and-assistance/protected-everywhere.html";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @OnClick(R.id.ivMonri)
    public void onMonriSecurity() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://monri.com"));
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to while the activity
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleChanger so that strings and resources follow the
        // locale chosen in the app.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

    /**
     * Ignores a null card list, which leaves the spinner showing. Every reload clears all
     * defaultCard flags, so a reload drops any highlighted card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCardsEvent(GetMyCardsEvent event) {


        if (event.cards != null) {
            cards.clear();
            cards.addAll(event.cards);
            for (Card card : cards) {
                card.setDefaultCard(false);
            }

            cardMiniAdapter.notifyDataSetChanged();

            pbCards.setVisibility(View.GONE);
            rvCards.setVisibility(View.VISIBLE);


            boolean hasCards = false;
            boolean hasCash = false;


            // The flags from handlePayingMethods were local variables, so the app-wide method list
            // is scanned again here.
            for (PayingMethod payingMethod : App.getInstance().getPayingMethods()) {
                if (payingMethod.getId().equals(2)) {
                    hasCards = true;
                }

                if (payingMethod.getId().equals(1)) {
                    hasCash = true;
                }
            }

            // Card is the only available method and none is saved yet: go straight to adding one
            if (!hasCash && hasCards && cards.size() == 0) {
                onAddCardClick();
            }


        }
    }
}

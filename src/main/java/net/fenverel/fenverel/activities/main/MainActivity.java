/*
 * Hosts the main screen: a three-tab bottom bar that swaps the product, cart and profile fragments
 * into the root frame, toolbar shortcuts to help, chat and notifications, and a first-run tutorial
 * made of three chained tap-target prompts. onCreate builds the tabs and shows the product
 * fragment. It then asks DB for the active order and either sends the user to login or sets up the
 * support-chat identity. Between onStart and onStop the activity is registered on the default
 * EventBus, and its handlers run on the main thread. Those handlers take in the active order,
 * finished order items, tab changes, cart-badge updates, the unread count and the Braintree token.
 * onResume and onStart queue the background jobs whose results come back through some of those
 * handlers.
 */
package net.fenverel.fenverel.activities.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.NotificationsActivity;
import net.fenverel.fenverel.activities.help.FAQTermsActivity;
import net.fenverel.fenverel.activities.login.LoginActivity;
import net.fenverel.fenverel.activities.profile.ProfileFragment;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.db.DBActiveOrderEvent;
import net.fenverel.fenverel.events.net.GetBraintreeTokenEvent;
import net.fenverel.fenverel.events.ui.FinishOrderItemEvent;
import net.fenverel.fenverel.events.ui.GetNotificationUnreadCount;
import net.fenverel.fenverel.events.ui.SetBottomIndexEvent;
import net.fenverel.fenverel.events.ui.UpdateBottomNav;
import net.fenverel.fenverel.jobs.GetBraintreeTokenJob;
import net.fenverel.fenverel.jobs.GetNotificationUnreadCountJob;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import zendesk.answerbot.AnswerBotEngine;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.messaging.Engine;
import zendesk.messaging.MessagingActivity;

public class MainActivity extends AppCompatActivity {


    @BindView(R.id.bottomNav)
    AHBottomNavigation bottomNav;
    @BindView(R.id.menu_item1)
    LinearLayout menu_item1;
    @BindView(R.id.menu_item2)
    LinearLayout menu_item2;
    @BindView(R.id.menu_item3)
    LinearLayout menu_item3;
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    FrameLayout root;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.ivChat)
    AppCompatImageView ivChat;

    @BindView(R.id.ivHelp)
    ImageView ivHelp;

    /**
     * answerBotEngine and chatEngine are set in onCreate only when a user is signed in;
     * onChatClick fetches its own ChatEngine instead of reading these fields.
     */
    Engine supportEngine, answerBotEngine, chatEngine;
    /**
     * Index of the tab whose fragment the tab listener last loaded; it starts at the product tab
     * and is written on each switch.
     */
    int previousPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // setupNav selects tab 0 before it installs its listener, so nothing loads a fragment for
        // that first tab; the product fragment is therefore committed here by hand.
        setupNav();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.root, MainProductFragment.newInstance());
        transaction.commit();
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "ProductScreen", null);
        // The result is handled by onDBActiveOrderEvent. Because that handler is sticky, it still
        // receives an event posted before onStart registers the bus.
        DB.getInstance().getActiveOrder();
        // A launch that carries an "action" extra opens a notification screen on top. "info" (any
        // case) opens the single-notification screen with all launch extras forwarded, and any
        // other value opens the notification list. The null checks cover a launch with no extras
        // or no action key.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("action") != null) {
            if (getIntent().getExtras().getString("action").equalsIgnoreCase("info")) {
                Intent pushIntent = new Intent(this, NotificationDetailsActivity.class);
                pushIntent.putExtras(getIntent().getExtras());
                startActivity(pushIntent);
            } else {

                startActivity(new Intent(this, NotificationsActivity.class));
            }
        }

        // This check runs after the notification routing, so a push launch with no signed-in user
        // still opens that screen before the login screen replaces this one.
        if (App.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            // Any exception from the engines or the identity setup is only printed, which leaves
            // the main screen usable without chat.
            try {
                answerBotEngine = AnswerBotEngine.engine();
                chatEngine = ChatEngine.engine();
                // The signed-in user's full name and email label the otherwise anonymous chat
                // visitor.
                Identity identity = new AnonymousIdentity.Builder()
                        .withNameIdentifier(App.getInstance().getCurrentUser().getFullName())
                        .withEmailIdentifier(App.getInstance().getCurrentUser().getEmail())
                        .build();
                Zendesk.INSTANCE.setIdentity(identity);


            } catch (Exception reEx) {
                reEx.printStackTrace();
            }
        }

    }

    @OnClick(R.id.ivChat)
    public void onChatClick() {
        // Opens the messaging screen on the chat engine, with a pre-chat form shown before the
        // conversation.
        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(this, ChatConfiguration.builder()
                        .withPreChatFormEnabled(true)
                        .build());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs the call. setIntent is not called, so getIntent() keeps returning the launch
        // intent and the action extra of a new push is not routed the way onCreate routes it.
        Timber.e("On new intent");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 101 starts the tutorial only while SPProvider reports it not done;
        // setupTutorial repeats the same check.
        if (requestCode == 101) {
            if (!SPProvider.getInstance(getApplicationContext()).getTutorialValue()) {
                setupTutorial();
            }
        }
    }

    @OnClick(R.id.ivHelp)
    public void onHelpClick() {
        Intent in = new Intent(this, FAQTermsActivity.class);
        in.putExtra("isTerms", false);
        startActivity(in);
    }

    @OnClick(R.id.rlNotification)
    public void onNotificationClick() {
        startActivity(new Intent(this, NotificationsActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the unread count each time the screen returns; onNotificationCountEvent applies
        // the count to the badge.
        App.getInstance().getJobManager().addJobInBackground(new GetNotificationUnreadCountJob());
    }

    /**
     * A count of 0 hides the badge with INVISIBLE, so it keeps its layout space; any other count
     * is shown as text, e.g. 3 shows "3".
     */
    private void refreshNotification(int count) {
        if (count == 0) {
            tvCount.setVisibility(View.INVISIBLE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(count));
        }
    }

    /**
     * Adds the tabs in a fixed order: product, cart, profile. The listener branches, the
     * setCurrentItem calls and the cart badge at index 1 all depend on positions 0, 1 and 2.
     */
    public void setupNav() {

        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.productTab, R.drawable.home, R.color.colorFullWhite);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.cartTab, R.drawable.cart, R.color.colorWhiteCa);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.profileTab, R.drawable.profile, R.color.colorWhiteCa);
        bottomNav.addItem(item1);
        bottomNav.addItem(item2);
        bottomNav.addItem(item3);

        bottomNav.setColoredModeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorTextLight));
        bottomNav.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.colorFullWhite));
        // Keeps the bar in place instead of letting it slide away on scroll.
        bottomNav.setBehaviorTranslationEnabled(false);
        bottomNav.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        bottomNav.setInactiveColor(ContextCompat.getColor(this, R.color.colorTextLight));
        bottomNav.setForceTint(true);
        // This call comes before the listener is attached, so it loads no fragment.
        bottomNav.setCurrentItem(0);
        bottomNav.setNotificationBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen));
        // Only a change of tab (wasSelected false) replaces the root with a new fragment instance
        // and records the analytics screen; tapping the current tab again does nothing. Returning
        // true accepts the selection.
        bottomNav.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if (!wasSelected && position == 0) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.root, MainProductFragment.newInstance());
                    transaction.commit();
                    FirebaseAnalytics.getInstance(MainActivity.this).setCurrentScreen(MainActivity.this, "ProductScreen", null);
                    previousPosition = 0;
                } else if (!wasSelected && position == 1) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.root, CartFragment.newInstance());
                    transaction.commit();
                    FirebaseAnalytics.getInstance(MainActivity.this).setCurrentScreen(MainActivity.this, "CartScreen", null);
                    Timber.e("CART FRAGMENT LOAD FRAGMENT");
                    previousPosition = 1;
                } else if (!wasSelected && position == 2) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.root, ProfileFragment.newInstance());
                    transaction.commit();
                    FirebaseAnalytics.getInstance(MainActivity.this).setCurrentScreen(MainActivity.this, "ProfileScreen", null);
                    previousPosition = 2;
                }
                return true;
            }
        });

    }

    /**
     * First of three chained prompts. menu_item1 to menu_item3 are the anchors, and only the
     * anchor being pointed at is visible. Each prompt's listener starts the next one. Only the
     * last prompt stores the done flag, so a run cut short is offered again from this first step.
     */
    private void setupTutorial() {
        if (!SPProvider.getInstance(getApplicationContext()).getTutorialValue()) {
            menu_item1.setVisibility(View.VISIBLE);
            menu_item2.setVisibility(View.INVISIBLE);
            menu_item3.setVisibility(View.INVISIBLE);


            // Touches outside the prompt are captured and the back button cannot dismiss it, so
            // the user has to step through the prompt itself.
            MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(MainActivity.this)
                    .setTarget(R.id.menu_item1)
                    .setPrimaryText(R.string.our_products)
                    .setSecondaryText(R.string.our_products_desc)
                    .setCaptureTouchEventOutsidePrompt(true)
                    .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
                    .setBackgroundColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                    .setFocalColour(getResources().getColor(R.color.transparent))
                    .setBackButtonDismissEnabled(false)
                    .setPromptStateChangeListener((prompt, state) -> {
                        // prompt states that move the tutorial on to the next step
                        if (state == 6 || state == 3 || state == 10) {
                            menu_item1.setVisibility(View.INVISIBLE);
                            menu_item2.setVisibility(View.VISIBLE);
                            menu_item3.setVisibility(View.INVISIBLE);
                            setupSecondTutorialButton();
                        }
                    });
            builder.show();
        }
    }

    /**
     * Second step, on the cart anchor, with the same style and rules as the first. When it ends it
     * leaves only menu_item3 visible and starts the last step.
     */
    private void setupSecondTutorialButton() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(MainActivity.this)
                .setTarget(R.id.menu_item2)
                .setPrimaryText(R.string.cartTab)
                .setSecondaryText(R.string.cart_desc)
                .setCaptureTouchEventOutsidePrompt(true)
                .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
                .setBackgroundColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                .setFocalColour(getResources().getColor(R.color.transparent))
                .setBackButtonDismissEnabled(false)
                .setPromptStateChangeListener((prompt, state) -> {
                    if (state == 6 || state == 3 || state == 10) {
                        menu_item1.setVisibility(View.INVISIBLE);
                        menu_item2.setVisibility(View.INVISIBLE);
                        menu_item3.setVisibility(View.VISIBLE);
                        setupThirdTutorialButton();
                    }
                });
        builder.show();
    }

    /**
     * Last step, on the profile anchor. When it ends it hides all three anchors and stores the
     * done flag, so onActivityResult does not start the tutorial again.
     */
    private void setupThirdTutorialButton() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(MainActivity.this)
                .setTarget(R.id.menu_item3)
                .setPrimaryText(R.string.profileTab)
                .setSecondaryText(R.string.profile_desc)
                .setCaptureTouchEventOutsidePrompt(true)
                .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
                .setBackgroundColour(getResources().getColor(R.color.colorPrimaryTransTutorial))
                .setFocalColour(getResources().getColor(R.color.transparent))
                .setBackButtonDismissEnabled(false)
                .setPromptStateChangeListener((prompt, state) -> {
                    if (state == 6 || state == 3 || state == 10) {
                        menu_item1.setVisibility(View.INVISIBLE);
                        menu_item2.setVisibility(View.INVISIBLE);
                        menu_item3.setVisibility(View.INVISIBLE);
                        SPProvider.getInstance(getApplicationContext()).setTutorialDone(true);
                    }
                });
        builder.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleChanger before resources are created, so strings and
        // layouts load in the chosen language.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering delivers pending sticky events (active order, finished item, nav update,
        // unread count) to their handlers straight away.
        EventBus.getDefault().register(this);
        // Requests a payment token for the current user's country on every start; onBraintreeToken
        // stores the result.
        App.getInstance().getJobManager().addJobInBackground(new GetBraintreeTokenJob(App.getInstance().getCurrentUser().getCountry()));
    }

    @Override
    protected void onStop() {
        // Unregisters before super so that no handler touches the views once the activity is
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDBActiveOrderEvent(DBActiveOrderEvent event) {
        // Removes the sticky copy first so the next onStart does not replay the same order.
        EventBus.getDefault().removeStickyEvent(DBActiveOrderEvent.class);
        // A null order changes nothing. With items, the cart tab is selected, which fires the tab
        // listener and loads the cart fragment unless the cart tab is already current, and its
        // badge shows the count, e.g. 2 items shows "2". A null or empty item list clears the
        // badge, and the order is deleted from the database instead of becoming App's current
        // order.
        if (event.order != null) {
            if (event.order.getItems() != null && event.order.getItems().size() > 0) {
                bottomNav.setCurrentItem(1);
                bottomNav.setNotification(String.valueOf(event.order.getItems().size()), 1);
            } else {
                bottomNav.setNotification("", 1);
            }
            if (event.order.getItems() == null || event.order.getItems().size() == 0) {
                DB.getInstance().removeOrder(event.order);
            } else {
                App.getInstance().setOrder(event.order);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOrderItemFinishEvent(FinishOrderItemEvent event) {
        // A finished item changes the order, so the active order is fetched again, which refreshes
        // the badge and App's order through onDBActiveOrderEvent.
        EventBus.getDefault().removeStickyEvent(FinishOrderItemEvent.class);
        DB.getInstance().getActiveOrder();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetBottomIndexEvent(SetBottomIndexEvent event) {
        // Lets other screens switch tabs; index follows setupNav's order, 0 to 2.
        bottomNav.setCurrentItem(event.index);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateBottomNavEvent(UpdateBottomNav event) {
        // Rebuilds the cart badge from App's cached order rather than from event data. A missing
        // order or item list clears the badge, while an empty list shows "0".
        EventBus.getDefault().removeStickyEvent(UpdateBottomNav.class);
        if (App.getInstance().getOrder() != null && App.getInstance().getOrder().getItems() != null) {
            bottomNav.setNotification(String.valueOf(App.getInstance().getOrder().getItems().size()), 1);
        } else {
            bottomNav.setNotification("", 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNotificationCountEvent(GetNotificationUnreadCount event) {
        // Clears the sticky copy so the next registration does not show a stale count.
        EventBus.getDefault().removeStickyEvent(GetNotificationUnreadCount.class);
        refreshNotification(event.count);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBraintreeToken(GetBraintreeTokenEvent event) {
        // A null token leaves any earlier token in place.
        if (event.token != null) {
            App.getInstance().braintreeToken = event.token;
        }
    }


}

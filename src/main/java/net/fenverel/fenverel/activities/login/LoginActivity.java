/*
 * Runs the sign-in screen. On create it settles the user's country and locale, either from a
 * detected country that matches the App's country list or from a country picker. It then reads any
 * pending Firebase dynamic link and either shows the login card or replays a stored login. Email,
 * Google, Facebook and Instagram sign-in each store their identifiers and a login-method code (1
 * email, 2 Google, 3 Facebook, 4 Instagram) in SPProvider, then queue a LoginJob or a helper job
 * on the App's job manager. Results come back as EventBus events, received only while the activity
 * is registered between onStart and onStop. The sticky LoginEvent decides between an update
 * prompt, opening MainActivity, or clearing the stored login and showing an error.
 */
package net.fenverel.fenverel.activities.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.help.FAQTermsActivity;
import net.fenverel.fenverel.activities.help.OnboardingActivity;
import net.fenverel.fenverel.activities.main.MainActivity;
import net.fenverel.fenverel.activities.order.UploadActivity;
import net.fenverel.fenverel.adapters.CountryAdapter;
import net.fenverel.fenverel.events.net.FBLoginEvent;
import net.fenverel.fenverel.events.net.GetInstaUserEvent;
import net.fenverel.fenverel.events.net.LoginEvent;
import net.fenverel.fenverel.jobs.AddDynamicLinkJob;
import net.fenverel.fenverel.jobs.AddEventJob;
import net.fenverel.fenverel.jobs.FBLoginJob;
import net.fenverel.fenverel.jobs.GetGoogleAccessToken;
import net.fenverel.fenverel.jobs.InstagramGetSelfJob;
import net.fenverel.fenverel.jobs.LoginJob;
import net.fenverel.fenverel.model.Country;
import net.fenverel.fenverel.model.User;
import net.fenverel.fenverel.utils.SPProvider;
import net.fenverel.fenverel.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.next)
    AppCompatButton btnCountryNext;

    /**
     * Empty until a row in the country list is tapped; onNextClick treats the empty string as
     * "nothing picked" and shows an error instead of saving.
     */
    String selectedCountry = "";
    /**
     * Paired with selectedCountry to build the Locale in onNextClick; it is replaced by the tapped
     * country's localCode on selection.
     */
    String selectedLocale = "en";

    @BindView(R.id.rlCountry)
    RelativeLayout rlCountry;

    @BindView(R.id.btnLogin)
    AppCompatButton btnLogin;
    @BindView(R.id.rlLogin)
    RelativeLayout rlLogin;
    @BindView(R.id.rlRootLogin)
    RelativeLayout rlRootLogin;
    @BindView(R.id.tvPolicyText)
    TextView tvPolicyText;
    @BindView(R.id.tvPolicy)
    TextView tvPolicy;

    @BindView(R.id.rvCountries)
    RecyclerView recyclerView;

    /**
     * Created only in showCountryChoose, so it stays null whenever the activity goes straight to
     * the login card.
     */
    CountryAdapter countryAdapter;

    @BindView(R.id.cvLogin)
    CardView cvLogin;

    @BindView(R.id.view_left)
    View viewLeft;

    @BindView(R.id.view_right)
    View viewRight;

    @BindView(R.id.tvOr)
    TextView tvOr;

    @BindView(R.id.btnFacebook)
    AppCompatButton btnFacebook;
    @BindView(R.id.btnGoogle)
    AppCompatButton btnGoogle;
    @BindView(R.id.btnInstagram)
    AppCompatButton btnInstagram;

    @BindView(R.id.etMail)
    EditText etMail;
    @BindView(R.id.etPass)
    EditText etPass;

    @BindView(R.id.svCountry)
    ScrollView svCountry;

    @BindView(R.id.ivMainLogo)
    ImageView ivMainLogo;

    @BindView(R.id.text)
    TextView tvSubText;

    @BindView(R.id.centerLogo)
    View centerLogo;
    Collection<String> permissions = new ArrayList<>();
    /**
     * Created anew on each Facebook button tap; onActivityResult forwards every result whose
     * request code is neither 333 nor 100 to it, which is how the Facebook SDK receives its login
     * result.
     */
    CallbackManager callbackManager;
    /**
     * Rebuilt with the same sign-in options by both loginFromSP (silent sign-in) and onGoogleClick
     * (interactive sign-in).
     */
    GoogleSignInClient googleClient;

    boolean isLoginShown = false;
    boolean isRegister = false;
    String deepLink = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userCountry = Util.getCountry(this);

        Timber.e("User Country: " + userCountry);
        String oldCountry = SPProvider.getInstance(this).getCountry();

        // Takes the first App country whose code equals the detected one, saves its code and
        // locale, and applies them through LocaleChanger. recreate() is requested only when the
        // stored country was missing or differs ignoring case. For example, stored "de" and
        // detected "DE" do not restart, while stored "fr" and detected "DE" do.
        for (Country country : App.getInstance().getCountries()) {
            if (country.code.equals(userCountry)) {
                SPProvider.getInstance(LoginActivity.this).setCountry(country.code);
                SPProvider.getInstance(LoginActivity.this).setLocale(country.localCode);
                LocaleChanger.setLocale(new Locale(country.localCode, country.code));
                if (oldCountry == null || !oldCountry.equalsIgnoreCase(country.code))
                    recreate();
                break;
            }
        }
        // recreate() only schedules a restart, so the current onCreate still runs on to this point
        // and beyond.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The picker appears only when neither detection nor storage yields a country. The return
        // skips all login setup, so no dynamic link or saved login is handled until a country is
        // chosen.
        if (userCountry == null && SPProvider.getInstance(this).getCountry() == null) {
            showCountryChoose();
            return;
        }
        // While an upload is running, the user is sent to UploadActivity, and this screen closes
        // before any login work starts.
        if (App.isUploadProgress) {
            Intent intent = new Intent(this, UploadActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // When the launcher icon is tapped while the task already holds other activities, this
        // extra instance finishes, so the existing task comes to the front instead of a second
        // login.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        permissions.add("email");
        // The messaging token arrives asynchronously into App.fcmToken. Any User built before it
        // arrives carries whatever App.fcmToken held at that moment.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                App.fcmToken = instanceIdResult.getToken();
            }
        });
        // A fresh login is needed when there is no stored login or the stored method is -1. Both
        // the success and the failure listener show the login card, so a failed link lookup still
        // leaves a usable screen. Onboarding is started for result 101 only if it hasn't been
        // completed yet.
        if (!SPProvider.getInstance(this).isLogin() || SPProvider.getInstance(this).getLoginMethod() == -1) {
            checkDynamicLinks(new OnSuccessListener<PendingDynamicLinkData>() {
                @Override
                public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                    if (pendingDynamicLinkData != null)
                        Timber.e("checkDynamicLinks 258: " + pendingDynamicLinkData.getLink().toString());
                    parseDynamicLink(pendingDynamicLinkData);
                    if (!SPProvider.getInstance(LoginActivity.this).isOnBoarding()) {
                        Intent intentTerms = new Intent(LoginActivity.this, OnboardingActivity.class);
                        startActivityForResult(intentTerms, 101);
                    }
                    showStart();
                }
            }, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (!SPProvider.getInstance(LoginActivity.this).isOnBoarding()) {
                        Intent intentTerms = new Intent(LoginActivity.this, OnboardingActivity.class);
                        startActivityForResult(intentTerms, 101);
                    }
                    showStart();
                }
            });
        } else {
            isRegister = false;
            // For a saved login, a dynamic link is still parsed on success, so referral or
            // marketing data isn't lost. On failure the stored login is replayed directly.
            checkDynamicLinks(new OnSuccessListener<PendingDynamicLinkData>() {
                @Override
                public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                    if (pendingDynamicLinkData != null)
                        Timber.e("checkDynamicLinks 245: " + pendingDynamicLinkData.getLink().toString());
                    parseDynamicLink(pendingDynamicLinkData);
                    loginFromSP();
                }
            }, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    loginFromSP();
                }
            });

        }

        // The keyboard's Done action on the password field reuses the login button's click
        // handler, so both take the same email-login path. Other actions return false and keep
        // their default handling.
        etPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnLogin.callOnClick();
                    return true;
                }
                return false;
            }
        });
        btnGoogle.setTypeface(Typeface.create("roboto_medium.ttf", Typeface.NORMAL));
        btnFacebook.setTypeface(Typeface.create("roboto_medium.ttf", Typeface.NORMAL));
    }

    /**
     * A link path containing "referral" stores its last path segment as the referral code; for
     * example, path "/referral/abc123" stores "abc123". Otherwise, a path containing "marketing"
     * stores the whole link, which onLoginEvent later sends with AddDynamicLinkJob. The referral
     * check comes first, so a path containing both words counts as referral. Null data only logs.
     */
    private void parseDynamicLink(PendingDynamicLinkData pendingDynamicLinkData) {
        Timber.e("OnStart Firebase Dynamic Link");
        Uri deepLink = null;
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.getLink();
        }
        if (deepLink != null) {
            if (deepLink.getPath().contains("referral")) {
                // Any failure while reading or storing the referral code is recorded to
                // Crashlytics as non-fatal, so link handling never stops the login flow.
                try {
                    String referralUID = deepLink.getLastPathSegment();
                    SPProvider.getInstance(getApplicationContext()).setReferralCode(referralUID);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (deepLink.getPath().contains("marketing")) {
                SPProvider.getInstance(LoginActivity.this).setDynamicLink(deepLink.toString());
            }
        } else {
            Timber.e("deepLink is null");
        }
    }

    /**
     * Switches from the country picker or splash logo to the login card. onLoginEvent uses
     * centerLogo still being visible to tell that this switch hasn't happened yet, for example
     * during a saved-login replay.
     */
    private void showStart() {
        rlCountry.setVisibility(View.GONE);
        centerLogo.setVisibility(View.GONE);
        cvLogin.setVisibility(View.VISIBLE);
        tvPolicyText.setVisibility(View.VISIBLE);
        tvPolicy.setVisibility(View.VISIBLE);
        rlRootLogin.setVisibility(View.VISIBLE);
        tvSubText.setVisibility(View.VISIBLE);
        tvSubText.setText(getString(R.string.loginText));
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "LoginScreen", null);
    }

    /**
     * Builds the country list from the App's countries and hides the login views. Change
     * animations are turned off so that notifyItemChanged redraws selected rows without a
     * cross-fade.
     */
    private void showCountryChoose() {
        centerLogo.setVisibility(View.GONE);
        cvLogin.setVisibility(View.GONE);
        rlRootLogin.setVisibility(View.GONE);
        rlCountry.setVisibility(View.VISIBLE);
        tvSubText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        tvSubText.setText(getString(R.string.choose_country));
        countryAdapter = new CountryAdapter(this, App.getInstance().getCountries());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(countryAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Keeps exactly one country selected by clearing and redrawing any previously selected
        // row. The tapped country's code and locale are recorded, and onNextClick is called right
        // away, so a single tap commits the choice.
        countryAdapter.setItemClickListener(new CountryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Country country) {
                for (int i = 0; i < App.getInstance().getCountries().size(); i++) {
                    Country c = App.getInstance().getCountries().get(i);
                    if (c.selected) {
                        c.selected = false;
                        countryAdapter.notifyItemChanged(i);
                    }
                }
                country.selected = true;
                selectedCountry = country.code;
                selectedLocale = country.localCode;
                countryAdapter.notifyItemChanged(position);
                btnCountryNext.setVisibility(View.VISIBLE);
                onNextClick();
            }
        });
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * The listeners are registered with this activity as their scope, so the Tasks API removes
     * them when the activity stops and they never run on a stopped screen.
     */
    public void checkDynamicLinks(OnSuccessListener<PendingDynamicLinkData> successListener, OnFailureListener failureListener) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, successListener)
                .addOnFailureListener(this, failureListener);
    }

    /**
     * Replays the stored login. Method 2 attempts a silent Google sign-in; on success it refreshes
     * the stored Google id, email and flags, then queues GetGoogleAccessToken with the server auth
     * code plus a LoginJob. On failure it falls back to the login card. Every other method builds
     * a User from all stored fields and passes the stored method code, so only the fields that
     * method saved are filled.
     */
    private void loginFromSP() {
        if (SPProvider.getInstance(this).getLoginMethod() == 2) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    // Request profile/email.
                    .requestProfile()
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestId()
                    .requestEmail()
                    .build();
            googleClient = GoogleSignIn.getClient(this, gso);
            Task<GoogleSignInAccount> task = googleClient.silentSignIn();
            task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        Timber.e("Google Silent SingIn");
                        GoogleSignInAccount googleSignInAccount = task.getResult();
                        SPProvider.getInstance(LoginActivity.this).setGoogleId(googleSignInAccount.getId());
                        SPProvider.getInstance(LoginActivity.this).setEmail(googleSignInAccount.getEmail());
                        SPProvider.getInstance(LoginActivity.this).setLoginMethod(2);
                        SPProvider.getInstance(LoginActivity.this).setGoogleLogin(true);
                        App.getInstance().getJobManager().addJobInBackground(new GetGoogleAccessToken(googleSignInAccount.getServerAuthCode()));

                        User user = new User();
                        user.setGoogleId(googleSignInAccount.getId());
                        user.setEmail(googleSignInAccount.getEmail());
                        user.setAvatar(googleSignInAccount.getPhotoUrl() != null ? googleSignInAccount.getPhotoUrl().toString() : null);
                        user.setFullName(googleSignInAccount.getDisplayName());
                        user.setFcmToken(App.fcmToken);
                        // The same literal 165 is what onLoginEvent compares against the App
                        // info's android value.
                        user.setAppVersion(String.valueOf(165));

                        App.getInstance().getJobManager().addJobInBackground(new LoginJob(user, 2));

                    } else {
                        showStart();
                    }
                }
            });
        } else {
            User user = new User();
            user.setPassword(SPProvider.getInstance(this).getPasssword());
            user.setEmail(SPProvider.getInstance(this).getEmail());
            user.setFbId(SPProvider.getInstance(this).getFbId());
            user.setInstaId(SPProvider.getInstance(this).getInstagramId());
            user.setUsername(SPProvider.getInstance(this).getUsername());
            user.setFcmToken(App.fcmToken);
            user.setAppVersion(String.valueOf(165));
            user.setGoogleId(SPProvider.getInstance(this).getGoogleId());
            user.setAvatar(SPProvider.getInstance(this).getAvatar());

            // The method code comes straight from storage, so whichever sign-in path last called
            // setLoginMethod decides how this LoginJob is run.
            App.getInstance().getJobManager().addJobInBackground(new LoginJob(user, SPProvider.getInstance(this).getLoginMethod()));
        }
    }

    /**
     * Saves the picked country and locale, marks first start done and applies the locale with the
     * country code upper-cased. For example, localCode "pt" and code "br" give Locale("pt", "BR").
     * recreate() then rebuilds the activity, so attachBaseContext picks up the new locale. With
     * nothing picked, a snackbar asks for a country.
     */
    @OnClick(R.id.next)
    public void onNextClick() {
        if (!selectedCountry.equalsIgnoreCase("")) {
            SPProvider.getInstance(LoginActivity.this).setFirstStart(false);
            SPProvider.getInstance(LoginActivity.this).setCountry(selectedCountry);
            SPProvider.getInstance(LoginActivity.this).setLocale(selectedLocale);
            LocaleChanger.setLocale(new Locale(selectedLocale, selectedCountry.toUpperCase()));
            Timber.e(selectedCountry);
            recreate();
        } else {
            Snackbar.make(recyclerView, getString(R.string.error_country), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Opens FAQTermsActivity with the "isTerms" extra set to true.
     */
    @OnClick(R.id.tvPolicy)
    public void onPolicyClick() {
        Intent intent = new Intent(this, FAQTermsActivity.class);
        intent.putExtra("isTerms", true);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here delivers any sticky LoginEvent posted while the activity was stopped,
        // so a login finished in the background is still handled on return.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop() means no event is delivered to a stopped activity;
        // events posted meanwhile are missed unless they are sticky.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays the 500 ms logo fade-in on every resume, not only on first creation.
        YoYo.with(Techniques.FadeIn).duration(500).playOn(ivMainLogo);
    }

    /**
     * A relaunch while an upload runs redirects to UploadActivity, as onCreate does. Otherwise
     * this method only logs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.e("NewIntent");
        if (App.isUploadProgress) {
            Intent newIntent = new Intent(this, UploadActivity.class);
            startActivity(newIntent);
            finish();
        } else if (getIntent().getExtras() != null) {
            Timber.e("on new intent extrasts");
        }
    }

    /**
     * Instagram sign-in runs in InstaWebActivity; its result comes back to onActivityResult under
     * request code 333.
     */
    @OnClick(R.id.btnInstagram)
    public void onInstagramClick() {
        Intent intent = new Intent(this, InstaWebActivity.class);
        startActivityForResult(intent, 333);
    }

    /**
     * If an account is already signed in, it is reused without any UI. The access-token job and a
     * method-2 LoginJob are queued, the id, email and flags are stored, and the login is logged to
     * analytics. Otherwise the interactive sign-in screen opens under request code 100.
     */
    @OnClick(R.id.btnGoogle)
    public void onGoogleClick() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                // Request profile/email.
                .requestProfile()
                .requestId()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        googleClient = GoogleSignIn.getClient(this, gso);
        GoogleSignInAccount googleAcct = GoogleSignIn.getLastSignedInAccount(this);
        if (googleAcct != null) {
            Timber.e("Server Auth Code received");
            App.getInstance().getJobManager().addJobInBackground(new GetGoogleAccessToken(googleAcct.getServerAuthCode()));
            SPProvider.getInstance(LoginActivity.this).setGoogleId(googleAcct.getId());
            SPProvider.getInstance(LoginActivity.this).setEmail(googleAcct.getEmail());
            SPProvider.getInstance(LoginActivity.this).setLoginMethod(2);
            SPProvider.getInstance(LoginActivity.this).setGoogleLogin(true);

            User user = new User();
            user.setGoogleId(googleAcct.getId());
            user.setEmail(googleAcct.getEmail());
            user.setAvatar(googleAcct.getPhotoUrl() != null ? googleAcct.getPhotoUrl().toString() : null);
            user.setFullName(googleAcct.getDisplayName());
            user.setFcmToken(App.fcmToken);
            user.setAppVersion(String.valueOf(165));
            App.getInstance().getJobManager().addJobInBackground(new LoginJob(user, 2));
            Bundle bundle = new Bundle();
            bundle.putString("Type", "Google");
            FirebaseAnalytics.getInstance(this).logEvent("Login", bundle);
            AppEventsLogger appLogger = AppEventsLogger.newLogger(this);
            appLogger.logEvent("Login", bundle);
        } else {
            Intent signInIntent = googleClient.getSignInIntent();
            startActivityForResult(signInIntent, 100);
        }
    }

    /**
     * Each tap creates a fresh CallbackManager and registers the callback after starting the
     * login. On success the login is logged and FBLoginJob is queued; its result returns as an
     * FBLoginEvent. A cancel is recorded as a non-fatal error. An error records its cause and
     * shows a snackbar.
     */
    @OnClick(R.id.btnFacebook)
    public void onFacebookClick() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", "Facebook");
                        FirebaseAnalytics.getInstance(LoginActivity.this).logEvent("Login", bundle);
                        AppEventsLogger appLogger = AppEventsLogger.newLogger(LoginActivity.this);
                        appLogger.logEvent("Login", bundle);
                        App.getInstance().getJobManager().addJobInBackground(new FBLoginJob());
                    }

                    @Override
                    public void onCancel() {
                        Timber.e("FB Cancel");
                        FirebaseCrashlytics.getInstance().recordException(new Throwable("Facebook onCancel"));
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception.getCause());
                        exception.printStackTrace();
                        Snackbar.make(btnFacebook, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Stores the typed password, email and method 1 before queuing the job, so a later loginFromSP
     * can replay them. The fields are sent as typed; this method does no validation, so empty text
     * is sent as empty strings.
     */
    @OnClick(R.id.btnLogin)
    public void onLoginBtn() {
        SPProvider.getInstance(LoginActivity.this).setPasssword(etPass.getText().toString());
        SPProvider.getInstance(LoginActivity.this).setEmail(etMail.getText().toString());
        SPProvider.getInstance(LoginActivity.this).setLoginMethod(1);
        User user = new User();
        user.setPassword(etPass.getText().toString());
        user.setEmail(etMail.getText().toString());
        user.setFcmToken(App.fcmToken);
        user.setAppVersion(String.valueOf(165));

        Bundle bundle = new Bundle();
        bundle.putString("Type", "Email");

        FirebaseAnalytics.getInstance(this).logEvent("Login", bundle);
        AppEventsLogger appLogger = AppEventsLogger.newLogger(this);
        appLogger.logEvent("Login", bundle);
        App.getInstance().getJobManager().addJobInBackground(new LoginJob(user, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result stores the returned "access_token" extra and the Instagram flag, then
        // queues InstagramGetSelfJob; its profile arrives as a GetInstaUserEvent. A result code of
        // 0 is a cancel and does nothing. Any other code shows a generic error.
        if (requestCode == 333) {
            if (resultCode == Activity.RESULT_OK) {
                Timber.e("RESULT_OK");
                SPProvider.getInstance(LoginActivity.this).setInstaToken(data.getStringExtra("access_token"));
                SPProvider.getInstance(LoginActivity.this).setInstaLogin(true);
                InstagramGetSelfJob job = new InstagramGetSelfJob();
                App.getInstance().getJobManager().addJobInBackground(job);
            } else if (resultCode == 0) {
                // Result Canceled
            } else {
                Snackbar.make(btnLogin, getString(R.string.error), Snackbar.LENGTH_LONG).show();
            }
        } else if (requestCode == 100) {
            // The Task returned from this call is always completed, no need to attach
// a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getResult(ApiException.class) throws when sign-in failed or was cancelled. The catch
            // only prints the error, so the login card stays as it is and no job is queued.
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                App.getInstance().getJobManager().addJobInBackground(new GetGoogleAccessToken(account.getServerAuthCode()));
                SPProvider.getInstance(LoginActivity.this).setGoogleId(account.getId());
                SPProvider.getInstance(LoginActivity.this).setEmail(account.getEmail());
                SPProvider.getInstance(LoginActivity.this).setLoginMethod(2);
                SPProvider.getInstance(LoginActivity.this).setGoogleLogin(true);

                User user = new User();
                user.setGoogleId(account.getId());
                user.setEmail(account.getEmail());
                user.setAvatar(account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null);
                user.setFullName(account.getDisplayName());
                user.setFcmToken(App.fcmToken);
                user.setAppVersion(String.valueOf(165));

                Bundle bundle = new Bundle();
                bundle.putString("Type", "Google");
                FirebaseAnalytics.getInstance(this).logEvent("Login", bundle);
                AppEventsLogger appLogger = AppEventsLogger.newLogger(this);
                appLogger.logEvent("Login", bundle);
                App.getInstance().getJobManager().addJobInBackground(new LoginJob(user, 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every remaining request code, including the Facebook login's, goes to
            // callbackManager when data is present.
            if (data != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * A null instaUser is ignored. Otherwise method 4 and the Instagram id are stored, and a User
     * with no email is sent, built from the Instagram id, username, picture and full name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstaUserEvent(GetInstaUserEvent event) {
        if (event.instaUser != null) {
            SPProvider.getInstance(LoginActivity.this).setLoginMethod(4);
            SPProvider.getInstance(LoginActivity.this).setInstaID(event.instaUser.getId());

            User user = new User();
            user.setInstaId(event.instaUser.getId());
            user.setUsername(event.instaUser.getUsername());
            user.setFcmToken(App.fcmToken);
            user.setAvatar(event.instaUser.getProfilePicture());
            user.setAppVersion(String.valueOf(165));
            user.setFullName(event.instaUser.getFullName());
            App.getInstance().getJobManager().addJobInBackground(new LoginJob(user, 4));
        }
    }

    /**
     * A missing email is treated as failure and only recorded to Crashlytics. On success the
     * Facebook id, email and method 3 are stored, and the avatar address is built from the
     * Facebook id. Analytics records "PhotoAccess" rather than "Login" here, since onFacebookClick
     * already logged the login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFbLoginEvent(FBLoginEvent event) {
        if (event.email != null) {
            SPProvider.getInstance(LoginActivity.this).setFbID(event.id);
            SPProvider.getInstance(LoginActivity.this).setEmail(event.email);
            SPProvider.getInstance(LoginActivity.this).setLoginMethod(3);
            User user = new User();
            user.setFbId(event.id);
            user.setEmail(event.email);
            user.setFullName(event.name);
            user.setFcmToken(App.fcmToken);
            user.setAvatar("https://graph.facebook.com/" + event.id + "/picture?type=normal");
            user.setAppVersion(String.valueOf(165));
            Bundle bundle = new Bundle();
            bundle.putString("Type", "Facebook");
            FirebaseAnalytics.getInstance(this).logEvent("PhotoAccess", bundle);
            AppEventsLogger appLogger = AppEventsLogger.newLogger(this);
            appLogger.logEvent("PhotoAccess", bundle);
            App.getInstance().getJobManager().addJobInBackground(new LoginJob(user, 3));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("onFbLogin Error"));
        }
    }

    /**
     * The sticky event is removed first, so re-registering in a later onStart does not handle the
     * same result twice. Status 200 finishes the login. The codes 406, 402, 403 and 405 each pick
     * their own error message, and any other code shows the generic one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        if (event.statusCode == 200) {
            App.getInstance().setCurrentUser(event.user);

            // If the App info reports an android value above 165, the update dialog is shown and
            // the method returns before the login is marked or MainActivity opens. Both buttons
            // finish the activity; the positive one first opens the store page.
            if (App.getInstance().getInfo().android > 165) {
                new AlertDialog.Builder(this).
                        setMessage(getString(R.string.update_text)).
                        setTitle(getString(R.string.update_title)).
                        setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=net.fenverel.fenverel"));
                                startActivity(intent);
                                dialog.dismiss();
                                finish();
                            }
                        }).
                        setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        })
                        .show();
                return;
            }

            // Only a first successful login, with isLogin still false, is reported as
            // "LoginSuccess". Method 4 sets no "Type" or LoginMethod property, so Instagram logins
            // are sent with an empty bundle.
            if (!SPProvider.getInstance(this).isLogin()) {
                Bundle bundle = new Bundle();
                if (SPProvider.getInstance(this).getLoginMethod() == 1) {
                    bundle.putString("Type", "Email");
                    FirebaseAnalytics.getInstance(this).setUserProperty("LoginMethod", "Email");
                } else if (SPProvider.getInstance(this).getLoginMethod() == 3) {
                    bundle.putString("Type", "Facebook");
                    FirebaseAnalytics.getInstance(this).setUserProperty("LoginMethod", "Facebook");
                } else if (SPProvider.getInstance(this).getLoginMethod() == 2) {
                    bundle.putString("Type", "Google");
                    FirebaseAnalytics.getInstance(this).setUserProperty("LoginMethod", "Google");
                }
                FirebaseAnalytics.getInstance(this).logEvent("LoginSuccess", bundle);
                AppEventsLogger appLogger = AppEventsLogger.newLogger(this);
                appLogger.logEvent("LoginSuccess", bundle);
                App.getInstance().getJobManager().addJobInBackground(new AddEventJob("LoginSuccess", Util.getJson(bundle)));
            }
            // Setting the login flag makes the next launch with a stored method take the
            // loginFromSP branch in onCreate.
            SPProvider.getInstance(LoginActivity.this).setLogin(true);
            FirebaseCrashlytics.getInstance().setUserId((String.valueOf(event.user.getId())));
            FirebaseCrashlytics.getInstance().setCustomKey("Username", event.user.getUsername());
            if (event.user.getEmail() != null)
                FirebaseCrashlytics.getInstance().setCustomKey("Email", event.user.getEmail());
            FirebaseAnalytics.getInstance(this).setUserId(String.valueOf(event.user.getId()));
            FirebaseAnalytics.getInstance(this).setUserProperty("Country", SPProvider.getInstance(this).getCountry());

            AppEventsLogger.setUserID(String.valueOf(event.user.getId()));
            AppEventsLogger.setUserData(event.user.getEmail(), event.user.getFullName(), null, null, null,
                    null, null, null, null, SPProvider.getInstance(this).getCountry());

            checkDynamicLinks(new OnSuccessListener<PendingDynamicLinkData>() {
                @Override
                public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                }
            }, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });

            // Sends the marketing link that parseDynamicLink stored, so it is tied to the
            // now-identified user.
            App.getInstance().getJobManager().addJobInBackground(new AddDynamicLinkJob(SPProvider.getInstance(LoginActivity.this).getDynamicLink()));

            // CLEAR_TOP removes activities above any existing MainActivity in the task. Extras
            // from the intent that started this screen, such as notification data, are passed on
            // to MainActivity.
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (getIntent().getExtras() != null) {
                Timber.e("Notification extras exist on Login");
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            Timber.e("Login OK!");
            Timber.e(App.getInstance().getGson().toJson(event.user));
            finish();
        } else if (event.statusCode == 406) {
            // Each failure code has its own message but the same cleanup: the login flag is
            // cleared and logOut is called, so the next launch takes the fresh-login path.
            // showStart runs only if the splash logo still shows, so a saved-login replay that
            // fails falls back to the login card.
            Snackbar.make(btnFacebook, getString(R.string.error_login_password), Snackbar.LENGTH_LONG).show();
            SPProvider.getInstance(LoginActivity.this).setLogin(false);
            SPProvider.getInstance(LoginActivity.this).logOut();
            if (centerLogo.getVisibility() == View.VISIBLE)
                showStart();
        } else if (event.statusCode == 402) {
            Snackbar.make(btnFacebook, getString(R.string.error_login_nodata), Snackbar.LENGTH_LONG).show();
            SPProvider.getInstance(LoginActivity.this).setLogin(false);
            SPProvider.getInstance(LoginActivity.this).logOut();
            if (centerLogo.getVisibility() == View.VISIBLE)
                showStart();
        } else if (event.statusCode == 403) {
            Snackbar.make(btnFacebook, getString(R.string.error_login_mail), Snackbar.LENGTH_LONG).show();
            SPProvider.getInstance(LoginActivity.this).setLogin(false);
            SPProvider.getInstance(LoginActivity.this).logOut();
            if (centerLogo.getVisibility() == View.VISIBLE)
                showStart();
        } else if (event.statusCode == 405) {
            Snackbar.make(btnFacebook, getString(R.string.error_register_mail), Snackbar.LENGTH_LONG).show();
            SPProvider.getInstance(LoginActivity.this).setLogin(false);
            SPProvider.getInstance(LoginActivity.this).logOut();
            if (centerLogo.getVisibility() == View.VISIBLE)
                showStart();
        } else {
            // The catch-all branch covers any status code not matched above with the generic error
            // message and the same cleanup.
            Snackbar.make(btnFacebook, getString(R.string.error), Snackbar.LENGTH_LONG).show();
            SPProvider.getInstance(LoginActivity.this).setLogin(false);
            SPProvider.getInstance(LoginActivity.this).logOut();
            if (centerLogo.getVisibility() == View.VISIBLE)
                showStart();
        }
    }

    /**
     * Wrapping the base context with LocaleChanger applies the saved locale to this activity's
     * resources, which is why locale changes take effect through recreate().
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }

}

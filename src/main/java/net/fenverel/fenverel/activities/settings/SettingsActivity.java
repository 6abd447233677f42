/*
 * Shows and toggles the user's connections to Facebook, Google (with read-only Photos access) and
 * an "Insta" web login, and offers a full app logout. onCreate sets each button label from flags
 * saved in SPProvider and from the Facebook SDK's current token. The click handlers either clear
 * those flags at once or start a sign-in flow. Insta and Google results come back through
 * onActivityResult under request codes 333 and 100, while Facebook results are forwarded there to
 * callbackManager and finish through FBLoginJob and an FBLoginEvent handled on the main thread.
 * The EventBus subscription lives only between onStart and onStop.
 */
package net.fenverel.fenverel.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.login.InstaWebActivity;
import net.fenverel.fenverel.activities.login.LoginActivity;
import net.fenverel.fenverel.events.net.FBLoginEvent;
import net.fenverel.fenverel.jobs.FBLoginJob;
import net.fenverel.fenverel.jobs.GetGoogleAccessToken;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.btnFbLogout)
    TextView btnFbLogout;

    @BindView(R.id.btnGoogleLogout)
    TextView btnGoogleLogout;

    @BindView(R.id.btnLogout)
    TextView btnLogout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnInstaLogout)
    TextView btnInstagram;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvConnectedToGooglePhotos)
    TextView tvConnectedToGooglePhotos;

    /**
     * Created anew on each Facebook button press in onFbLogin. onActivityResult hands it every
     * result whose request code is neither 333 nor 100, so it must exist before such a result
     * arrives.
     */
    CallbackManager callbackManager;

    /**
     * Built once in onCreate. Both the Google button and onLogout sign out through it, and its
     * sign-in intent is launched under request code 100.
     */
    GoogleSignInClient googleClient;

    Collection<String> permissions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "SettingsScreen", null);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // The Insta label depends only on the saved flag; no token is checked here.
        if (SPProvider.getInstance(this).isInstaLogin())
            btnInstagram.setText(getString(R.string.disconnect));
        else
            btnInstagram.setText(getString(R.string.connect));

        // Facebook counts as connected only when a current token exists and it was granted
        // "user_photos". In that case the saved flag is set to true, so the next click in
        // onFbLogin takes the disconnect branch. A token without that permission shows "connect"
        // and leaves the saved flag as it was.
        if (AccessToken.getCurrentAccessToken() == null) {
            btnFbLogout.setText(getString(R.string.connect));
        } else {
            if (AccessToken.getCurrentAccessToken().getPermissions().contains("user_photos")) {
                SPProvider.getInstance(this).setFbLogin(true);
                btnFbLogout.setText(getString(R.string.disconnect));
            } else
                btnFbLogout.setText(getString(R.string.connect));
        }

        // The shown name falls back from email to username to full name, and null and "" both
        // count as missing. A user with email "" and username "ann" shows "ann".
        if (App.getInstance().getCurrentUser().getEmail() != null && !App.getInstance().getCurrentUser().getEmail().equals("")) {
            tvEmail.setText(App.getInstance().getCurrentUser().getEmail());
        } else if (App.getInstance().getCurrentUser().getUsername() != null && !App.getInstance().getCurrentUser().getUsername().equals("")) {
            tvEmail.setText(App.getInstance().getCurrentUser().getUsername());
        } else
            tvEmail.setText(App.getInstance().getCurrentUser().getFullName());

        permissions.add("email");


        // Asks for profile, id, email, an ID token and a server auth code, plus the read-only
        // Photos library scope. The server auth code is what onActivityResult hands to
        // GetGoogleAccessToken.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestProfile()
                .requestId()
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
                .build();
        googleClient = GoogleSignIn.getClient(this, gso);

        // The connected caption shows the email that onActivityResult saved at sign-in, not the
        // live Google account.
        if (SPProvider.getInstance(this).isGPhotosConnected()) {
            btnGoogleLogout.setText(getString(R.string.disconnect));
            tvConnectedToGooglePhotos.setText(getString(R.string.google_photos_connected, SPProvider.getInstance(this).getEmail()));
            tvConnectedToGooglePhotos.setVisibility(View.VISIBLE);
        } else {
            btnGoogleLogout.setText(getString(R.string.connect));
            tvConnectedToGooglePhotos.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as a back press.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.btnInstaLogout)
    public void onInstaLog() {
        // Disconnecting only clears the saved token, flag and id. Connecting opens
        // InstaWebActivity, and the result is handled under request code 333.
        if (SPProvider.getInstance(this).isInstaLogin()) {
            SPProvider.getInstance(this).setInstaToken(null);
            SPProvider.getInstance(this).setInstaLogin(false);
            SPProvider.getInstance(this).setInstaID(null);
            btnInstagram.setText(getString(R.string.connect));
        } else
            startActivityForResult(new Intent(this, InstaWebActivity.class), 333);
    }

    @OnClick(R.id.btnFbLogout)
    public void onFbLogin() {
        callbackManager = CallbackManager.Factory.create();
        // The branch follows the saved flag, not the live access token.
        if (SPProvider.getInstance(this).isFbLogin()) {
            LoginManager.getInstance().logOut();
            SPProvider.getInstance(this).setFbLogin(false);
            AccessToken.setCurrentAccessToken(null);
            btnFbLogout.setText(getString(R.string.loginText));
            Timber.e("FB Logout!");
        } else {
            // The callback registered next receives the result only after onActivityResult
            // forwards it to callbackManager. On success it just queues FBLoginJob; the saved flag
            // and the label are set later in onFbLoginEvent.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    App.getInstance().getJobManager().addJobInBackground(new FBLoginJob());
                }

                @Override
                public void onCancel() {
                    Timber.e("FB Cancel");
                    FirebaseCrashlytics.getInstance().recordException(new Throwable("Facebook onCancel"));
                }

                @Override
                public void onError(FacebookException error) {
                    FirebaseCrashlytics.getInstance().recordException(error.getCause());
                    error.printStackTrace();
                    Snackbar.make(btnInstagram, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                }
            });
        }
    }

    @OnClick(R.id.btnGoogleLogout)
    public void onGoogleLogoutClick() {
        // Disconnecting signs the client out and clears the Photos flag, but keeps the saved
        // Google id and email. Connecting launches the sign-in intent under request code 100.
        if (SPProvider.getInstance(this).isGPhotosConnected()) {
            btnGoogleLogout.setText(getString(R.string.connect));
            SPProvider.getInstance(this).setGPhotosConnected(false);
            googleClient.signOut();
            tvConnectedToGooglePhotos.setVisibility(View.GONE);
        } else {
            Intent signInIntent = googleClient.getSignInIntent();
            startActivityForResult(signInIntent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 333: Instagram web login, 100: Google sign-in, anything else goes to Facebook
        if (requestCode == 333) {
            // On success the token is read from the "access_token" extra. A cancel stays silent,
            // and any other result code shows an error snackbar.
            if (resultCode == RESULT_OK) {
                Timber.e("RESULT_OK");
                SPProvider.getInstance(this).setInstaToken(data.getStringExtra("access_token"));
                SPProvider.getInstance(this).setInstaLogin(true);
                btnInstagram.setText(getString(R.string.disconnect));
            } else if (resultCode != RESULT_CANCELED) {
                Snackbar.make(btnFbLogout, getString(R.string.error), Snackbar.LENGTH_LONG).show();
            }
        } else if (requestCode == 100) {
            // getResult throws ApiException when sign-in failed or was cancelled. The catch only
            // prints the error, so no flags or labels change in that case.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Timber.e("Google server auth code received");
                // The code exchange runs as a background job. The flags and labels below are set
                // right away, without waiting for it.
                App.getInstance().getJobManager().addJobInBackground(new GetGoogleAccessToken(account.getServerAuthCode()));
                SPProvider.getInstance(this).setGoogleId(account.getId());
                SPProvider.getInstance(this).setEmail(account.getEmail());
                SPProvider.getInstance(this).setGPhotosConnected(true);
                SPProvider.getInstance(this).setGoogleLogin(true);
                btnGoogleLogout.setText(getString(R.string.disconnect));
                tvConnectedToGooglePhotos.setText(getString(R.string.google_photos_connected, SPProvider.getInstance(this).getEmail()));
                tvConnectedToGooglePhotos.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnLogout)
    public void onLogout() {
        // Google is signed out when login method 2 is saved or Photos is connected. Only otherwise
        // is login method 3 checked for a Facebook logout, so at most one provider is signed out
        // here.
        if (SPProvider.getInstance(this).getLoginMethod() == 2 || SPProvider.getInstance(this).isGPhotosConnected()) {
            googleClient.signOut();
            SPProvider.getInstance(this).setGoogleId(null);
            SPProvider.getInstance(this).setGPhotosConnected(false);
        } else if (SPProvider.getInstance(this).getLoginMethod() == 3) {
            LoginManager.getInstance().logOut();
            Timber.e("FB Logout");
        }

        // After the saved session is cleared, finishAffinity closes the activities of this task
        // before LoginActivity starts, so back cannot return to the signed-in screens.
        SPProvider.getInstance(this).logOut();
        ActivityCompat.finishAffinity(this);
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the subscription to the visible
        // period, so onFbLoginEvent never touches views of a stopped activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFbLoginEvent(FBLoginEvent event) {
        // A null email is treated as a failed login and reported to Crashlytics. The flag and
        // label change only when an email is present.
        if (event.email != null) {
            SPProvider.getInstance(this).setFbLogin(true);
            btnFbLogout.setText(getString(R.string.disconnect));
        } else
            FirebaseCrashlytics.getInstance().recordException(new Throwable("onFbLogin Error"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context applies the locale chosen through LocaleChanger to this
        // activity's resources, including every getString call above.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }
}

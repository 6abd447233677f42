/*
 * Runs an in-app Instagram sign-in. It first loads the Instagram logout page, and when the
 * Instagram home page finishes loading it opens the OAuth authorize page once. Every navigation
 * goes through shouldOverrideUrlLoading. When a URL contains the backend access-token path, its
 * last segment, with the "access_token=" prefix removed, is returned to the caller as the
 * "access_token" extra with RESULT_OK. Back and Up both finish with RESULT_CANCELED.
 */
package net.fenverel.fenverel.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.franmontiel.localechanger.LocaleChanger;

import net.fenverel.fenverel.R;

import timber.log.Timber;

public class InstaWebActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pbWeb)
    ProgressBar pbWeb;
    /**
     * Starts false and is set true on the first home-page load, so the authorize page is requested
     * only once even if the home page finishes again.
     */
    boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_web);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Instagram");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        isLoaded = false;
        // Passing true also deletes the WebView's disk cache files, not only its in-memory cache.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Log out first so the user can pick the Instagram account to authorize
        webView.loadUrl("https://instagram.com/accounts/logout");
        WebViewClient wvc = new WebViewClient();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring match, so a token URL with a query or extra path still
                // counts.
                boolean isTokenUrl = url.contains("https://api.photoprint.example/instagram/access_token/");
                if (!isTokenUrl) {
                    Timber.e(url);
                }
                if (isTokenUrl) {
                    Timber.e("access_token");
                    Intent intent = new Intent();
                    // For example, ".../instagram/access_token/access_token=abc123" splits on "/"
                    // into segments ending in "access_token=abc123", and the replaceAll below
                    // strips the prefix, leaving "abc123".
                    String[] splitted = url.split("/");
                    String access_token = splitted[splitted.length-1];
                    String replacement = "access_token=";
                    access_token = access_token.replaceAll(replacement, "");
                    intent.putExtra("access_token", access_token);
                    setResult(RESULT_OK, intent);
                    finish();
                    // Returning true stops the WebView from loading the token URL itself, since
                    // the activity is already finishing.
                    return true;
                }
                // Returning false lets the WebView load every other URL normally.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only an exact, case-insensitive match on the home URL triggers this. The
                // progress bar is hidden here, and not on other page loads.
                if (url.equalsIgnoreCase("https://www.instagram.com/") && !isLoaded) {
                    isLoaded = true;
                    webView.loadUrl("https://www.instagram.com/oauth/authorize?client_id=YOUR_INSTAGRAM_APP_ID&redirect_uri=https://api.photoprint.example/instagram/auth/&scope=user_profile,user_media&response_type=code");
                    pbWeb.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed finishes with RESULT_CANCELED, so Up in the toolbar also reports a cancel.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so this activity uses the locale chosen through LocaleChanger.
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }
}

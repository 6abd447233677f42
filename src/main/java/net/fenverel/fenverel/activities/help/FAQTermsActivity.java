/*
 * Shows the terms, privacy or FAQ web page in an AdvancedWebView, picked by intent extras, with
 * the path built from the locale stored in SPProvider. On the first page error the listener
 * reloads the English version of the same page, and the isError flag stops any further reload. Up
 * navigation acts as back.
 */
package net.fenverel.fenverel.activities.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.franmontiel.localechanger.LocaleChanger;

import im.delight.android.webview.AdvancedWebView;

import net.fenverel.fenverel.R;
import net.fenverel.fenverel.utils.SPProvider;

public class FAQTermsActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    AdvancedWebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * isTerms wins when both extras are true, and neither extra gives the FAQ page; isError turns
     * true once the fallback load has been issued.
     */
    boolean isTerms = false;
    boolean isPrivacy;
    boolean isError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqterms);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(ContextCompat.getColor(this , R.color.colorPrimary));

        isTerms = getIntent().getBooleanExtra("isTerms", false);
        isPrivacy = getIntent().getBooleanExtra("isPrivacy", false);

        String url;
        // The same choice sets the toolbar title. For example, isTerms false and isPrivacy true
        // gives the privacy title and the privacy path under the stored locale segment.
        if (isTerms){
            getSupportActionBar().setTitle(getString(R.string.terms));
            url = "https://photoprints.example/" + SPProvider.getInstance(this).getLocale() + "/app-terms";
        }else if (isPrivacy) {
            getSupportActionBar().setTitle(getString(R.string.privacy));
            url = "https://photoprints.example/" + SPProvider.getInstance(this).getLocale() + "/app-privacy";
        }else {
            getSupportActionBar().setTitle(getString(R.string.faq));
            url = "https://photoprints.example/" + SPProvider.getInstance(this).getLocale() + "/app-faq";
        }

        // JavaScript and DOM storage are on, the app cache is off, and the existing cache
        // including disk files is cleared, so each open fetches the page again.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.clearCache(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setListener(this, new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(String url) {

            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                //fallback to English
                if (isError) return;

                // Picks the English page for the same flags. isError is set after this, so an
                // error on the English page itself returns early and no further reload is tried.
                if (isTerms)
                    webView.loadUrl("https://photoprints.example/en/app-terms");
                else if (isPrivacy)
                    webView.loadUrl("https://photoprints.example/en/app-privacy");
                else
                    webView.loadUrl("https://photoprints.example/en/app-faq");
                isError = true;
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

            }

            @Override
            public void onExternalPageRequest(String url) {

            }
        });

        webView.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts exactly like the back button, finishing this screen as back would.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }
}

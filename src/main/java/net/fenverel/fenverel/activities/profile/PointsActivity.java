/*
 * Shows the signed-in user's referral code and referral terms, copies the code to the clipboard
 * when it is tapped, and shares a Firebase short dynamic link through the system chooser. All
 * values come from the App singleton: its current user supplies the code, and its info object
 * supplies the percentage, points and currency. onCreate sets the layout and binds the views
 * before setData fills them. While a link request runs, the share button is swapped for a progress
 * bar and is restored a second after the request completes, whatever the outcome. The base context
 * is wrapped by LocaleChanger, so every getString call here resolves in the chosen locale.
 */
package net.fenverel.fenverel.activities.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.utils.Util;

import timber.log.Timber;

public class PointsActivity extends AppCompatActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvReferralDesc)
    TextView tvReferralDesc;
    @BindView(R.id.tvReferralCode)
    TextView tvReferralCode;
    @BindView(R.id.tvPointsInfo)
    TextView tvPointsInfo;
    @BindView(R.id.btnShare)
    AppCompatButton btnShare;
    @BindView(R.id.pbShare)
    ProgressBar pbShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up each required view
        // by id in the window and cannot find any of them before this call.
        setContentView(R.layout.activity_points);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The support action bar exists only after setSupportActionBar has run on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.referral));
        toolbar.setTitleTextColor(ContextCompat.getColor(PointsActivity.this, R.color.colorPrimary));

        // This must follow ButterKnife.bind, because the TextView fields stay null until binding
        // assigns them.
        setData();
    }

    private void setData() {
        tvReferralCode.setText(App.getInstance().getCurrentUser().getReferralCode());
        // The description format gets two arguments: the percentage as a plain string, and the
        // points formatted by Util.formatPrice with an empty second argument.
        tvReferralDesc.setText(getString(R.string.referral_desc, String.valueOf(App.getInstance().getInfo().referralPercentage),
                Util.formatPrice(App.getInstance().getInfo().referralPoints, "")));
        tvPointsInfo.setText(getString(R.string.one_point, App.getInstance().getInfo().currency));
    }

    @OnClick(R.id.tvReferralCode)
    public void onReferralClick() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip is labelled with the promo code string, and its text is only the raw referral
        // code, the same value shown in tvReferralCode.
        ClipData clip = ClipData.newPlainText(getString(R.string.promo_code), App.getInstance().getCurrentUser().getReferralCode());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(PointsActivity.this, getString(R.string.copied), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.btnShare)
    public void onPointsClick() {
        // INVISIBLE keeps the button's layout space, so the progress bar can replace it without
        // shifting the views around it.
        btnShare.setVisibility(View.INVISIBLE);
        pbShare.setVisibility(View.VISIBLE);
        // The long link is the referral path with the user's code appended, and only the returned
        // short link is shared. Neither listener is tied to this activity, so the completion
        // listener still runs if the activity stops while the request is running.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://app-host.example/referral/" + App.getInstance().getCurrentUser().getReferralCode()))
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("net.fenverel.fenverel").build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setDescription(getString(R.string.referral_desc_link,
                                        String.valueOf(App.getInstance().getInfo().referralPercentage)))
                                .setImageUrl(Uri.parse("https://api.app-host.example/space/storage/logo_app.png"))
                                .setTitle(getString(R.string.app_name))
                                .build())
                .setNavigationInfoParameters(new DynamicLink.NavigationInfoParameters.Builder().build())
                .setDomainUriPrefix("https://referral.app-host.example")
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        // The restore is posted to the button's message queue with a 1000 ms delay
                        // and runs on success and failure alike, so the spinner always shows for
                        // at least a second after completion.
                        btnShare.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnShare.setVisibility(View.VISIBLE);
                                pbShare.setVisibility(View.INVISIBLE);
                            }
                        }, 1000);
                        // On success, only the short link goes into the plain-text send intent.
                        // The preview link is only logged.
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            Uri previewLink = task.getResult().getPreviewLink();
                            Timber.e(shortLink.toString());
                            Timber.e(previewLink.toString());
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                            startActivity(Intent.createChooser(sendIntent, getString(R.string.referral_share)));
                        } else {
                            // The complete listener also runs on failure, so it shows the error
                            // toast here, while the failure listener below prints the same
                            // exception again.
                            task.getException().printStackTrace();
                            Toast.makeText(PointsActivity.this, getString(R.string.error), Toast.LENGTH_LONG).show();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The back press runs first, then the superclass navigation result is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources built from this wrapped context follow the locale held by LocaleChanger rather
        // than the device default.
        super.attachBaseContext(LocaleChanger.configureBaseContext(newBase));
    }
}

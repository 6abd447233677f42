/*
 * Shows the screen for an unsupported country. On each onCreate it records a screen view and an
 * event in Firebase Analytics, and the same event name in Facebook app events. The exit button
 * finishes this activity and every activity below it in the task that shares its affinity.
 */
package net.fenverel.fenverel.activities.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.fenverel.fenverel.R;

public class NotSupportedCountryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_supported_country);
        // The generated binding attaches btnExit's click listener to onExitClick here.
        ButterKnife.bind(this);
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "NotSupportedCountryScreen", null);
        FirebaseAnalytics.getInstance(this).logEvent("NotSupportedCountry", null);
        AppEventsLogger.newLogger(this).logEvent("NotSupportedCountry", null);
    }

    @OnClick(R.id.btnExit)
    public void onExitClick() {
        // finishAffinity closes this activity and the activities below it with the same affinity,
        // so the login screens are not left to return to.
        ActivityCompat.finishAffinity(this);
    }
}

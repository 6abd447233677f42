/*
 * Fetches the signed-in user's email, name and id from the Graph "me" endpoint using the current
 * access token, and posts them as an FBLoginEvent. onRun puts a Volley request on the app's queue,
 * with the future acting as both listener and error listener, then blocks the job thread on that
 * future. Any failure is rethrown so shouldReRunOnThrowable retries with backoff, and once it
 * cancels, onCancel posts an all-null event.
 */
package net.fenverel.fenverel.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.facebook.AccessToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.TimeUnit;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.FBLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class FBLoginJob extends Job {

    public static final String TAG = "FBLogin";

    public FBLoginJob() {
        // Priority 3, and the job runs only when the network is up. Jobs in the FBLogin group run
        // one at a time, and the tag lets callers cancel by TAG.
        super(new Params(3).requireNetwork().groupBy(TAG).addTags(TAG));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        RequestFuture<JSONObject> requestFuture = RequestFuture.newFuture();
        // The token is read when the job runs, so each retry uses whatever token is current at
        // that moment.
        String url = "https://graph.facebook.com/me?fields=email,name&access_token=" + AccessToken.getCurrentAccessToken().getToken();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, requestFuture, requestFuture);
        // Volley gives each attempt a 10 s timeout and retries once by itself, while the wait
        // below also stops at 10 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        App.getInstance().getRequestQueue().add(jsonObjectRequest);
        try {
            // On a timeout or parse error the catch logs and rethrows, so the retry rule below
            // handles it.
            JSONObject response = requestFuture.get(10, TimeUnit.SECONDS);
            Timber.e(response.toString());
            // When the response has no email, the event carries "" rather than null, which keeps
            // null for the cancel case. Name and id are required, so a missing one throws
            // JSONException into the catch.
            if (response.has("email"))
                EventBus.getDefault().post(new FBLoginEvent(response.getString("email"), response.getString("name"), response.getString("id")));
            else
                EventBus.getDefault().post(new FBLoginEvent("", response.getString("name"), response.getString("id")));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new FBLoginEvent(null, null, null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Runs 1 to 4 back off 500, 1000, 2000 and 4000 ms, and the fifth failed run cancels.
        if (runCount >= 5)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }
}

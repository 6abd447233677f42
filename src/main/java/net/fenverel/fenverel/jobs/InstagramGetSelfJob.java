/*
 * Fetches the signed-in Instagram user's profile, maps its "data" object onto InstaUser with Gson,
 * and posts it as a GetInstaUserEvent. The request runs through Volley and is awaited on a
 * RequestFuture for up to ten seconds. HTTP errors post a null user. Timeouts and failures without
 * a Volley cause are thrown, so the backoff policy retries them, and onCancel posts a null user
 * when the job stops for good.
 */
package net.fenverel.fenverel.jobs;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetInstaUserEvent;
import net.fenverel.fenverel.model.InstaUser;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class InstagramGetSelfJob extends Job {
    public static final String TAG = "InstagramGetSelfJob";

    public InstagramGetSelfJob() {
        // Priority 3 and network required; the tag lets callers find or cancel the job.
        super(new Params(3).requireNetwork().addTags(TAG));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        String url = "https://api.instagram.com/v1/users/self/?access_token=";
        // The future is both listener and error listener, so get() returns the JSON body or throws
        // an ExecutionException wrapping the VolleyError.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url + SPProvider.getInstance(getApplicationContext()).getInstaToken(), null, future, future);

        App.getInstance().getRequestQueue().add(request);
        try {
            JSONObject response = future.get(10, TimeUnit.SECONDS);
            Timber.e(response.toString());
            // Without a "data" key nothing is posted and the job completes; subscribers then
            // receive no event for this run.
            if (response.has("data")) {
                // The JSON object is converted to a string and passed through Gson, so InstaUser's
                // field names must match the keys in "data".
                InstaUser instaUser = App.getInstance().getGson().fromJson(response.getJSONObject("data").toString(), InstaUser.class);
                EventBus.getDefault().post(new GetInstaUserEvent(instaUser));
            }
            if (response != null) {
                Timber.e(response.toString());
            }

        } catch (InterruptedException | ExecutionException e) {
            // An InterruptedException has no VolleyError cause and is rethrown for the retry
            // policy.
            if (!(e.getCause() instanceof VolleyError)) {
                throw new Throwable("error");
            }

            VolleyError error = (VolleyError) e.getCause();
            NetworkResponse response = error.networkResponse;
            // Below 500 the login flag is cleared. In either case a null user is posted.
            if (response.statusCode < 500) {

                Timber.e(new String(error.networkResponse.data));
                // Parses the error body only as a check; a JSONException here ends onRun before
                // the flag is cleared and the null user is posted.
                new JSONObject(new String(error.networkResponse.data));
                SPProvider.getInstance(getApplicationContext()).setInstaLogin(false);
            }
            EventBus.getDefault().post(new GetInstaUserEvent(null));


        } catch (TimeoutException e) {
            Timber.e("Timeout occurred when waiting for response");
            // Rethrown so that shouldReRunOnThrowable schedules another attempt.
            throw new Throwable("error");

        }

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().post(new GetInstaUserEvent(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Waits 500, 1000, 2000 and 4000 ms between attempts; the fifth failure cancels.
        if (runCount >= 5) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.createExponentialBackoff(runCount, 500);
        }
    }
}

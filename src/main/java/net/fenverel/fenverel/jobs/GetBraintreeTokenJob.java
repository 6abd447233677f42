/*
 * Asks the API for a client token for one country, keeps it in App.braintreeToken and posts it in
 * a GetBraintreeTokenEvent. It posts null on an HTTP error, on a cancel, or once retries run out.
 * The request body is the JSON object {"country": country} built in onRun, sent by a synchronous
 * call on the job thread.
 */
package net.fenverel.fenverel.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonObject;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetBraintreeTokenEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class GetBraintreeTokenJob extends Job {

    public static final String TAG = "GetBraintreeTokenJob";
    private String country;

    public GetBraintreeTokenJob(String country) {
        super(new Params(5).requireNetwork().addTags(TAG));
        this.country = country;
    }

    @Override
    public void onAdded() {
        Timber.e("GetBraintreeTokenJob");
    }

    @Override
    public void onRun() throws Throwable {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("country", country);
        Response<ResponseBody> responseResponse = App.getInstance().getApiInterface().generateBraintreeToken(jsonObject).execute();
        if (responseResponse.isSuccessful()) {
            JSONObject jsonObject1 = new JSONObject(responseResponse.body().string());
            // The token is stored on App before the event is posted, so a subscriber handling the
            // event can already read the shared field.
            App.getInstance().braintreeToken = jsonObject1.getString("token");
            EventBus.getDefault().post(new GetBraintreeTokenEvent(jsonObject1.getString("token")));
        } else {
            // An error status is posted rather than thrown, so there is no retry, and
            // App.braintreeToken keeps its earlier value.
            EventBus.getDefault().post(new GetBraintreeTokenEvent(null));
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new GetBraintreeTokenEvent(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Up to five runs with waits of 500, 1000, 2000 and 4000 ms between them, and the fifth
        // failure cancels.
        if (runCount >= 5)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }
}

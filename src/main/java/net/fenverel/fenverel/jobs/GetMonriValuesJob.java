/*
 * Requests the value set for a country from the API and stores its authenticityToken on the App
 * singleton, where other code can read it. No event is posted, so callers learn of the result only
 * through App. An unsuccessful response or an unparsable body leaves the stored token unchanged.
 * Exceptions thrown by the call itself go through the exponential retry policy.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.fenverel.fenverel.App;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class GetMonriValuesJob extends Job {
    public static final String TAG = "GetMonriValuesJob";
    String country;

    public GetMonriValuesJob(String country) {
        // Priority 5, held until network is available; the tag string matches TAG.
        super(new Params(5).requireNetwork().addTags("GetMonriValuesJob"));
        this.country = country;
    }

    @Override
    public void onAdded() {
        Timber.e("onAdded - GetMonriValuesJob");
    }

    @Override
    public void onRun() throws Throwable {
        Response<ResponseBody> response = App.getInstance().getApiInterface().monriValues(country).execute();
        if (response.isSuccessful()) {
            try {
                // Parse errors, such as a missing authenticityToken key, are caught and logged
                // here, so they never trigger a retry.
                JSONObject obj = new JSONObject(response.body().string());
                App.getInstance().setMonriToken(obj.getString("authenticityToken"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Backoff waits 500, 1000, 2000 and 4000 ms; the fifth failed run cancels.
        if (runCount >= 5) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.createExponentialBackoff(runCount, 500);
        }
    }
}

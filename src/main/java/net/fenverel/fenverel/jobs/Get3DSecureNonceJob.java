/*
 * Sends an Order to the API and posts the returned payment_method_nonce as a Get3DSecureNonce
 * event. It posts null instead on an HTTP error, on a cancel, or once retries run out. The call
 * runs synchronously on the job thread.
 */
package net.fenverel.fenverel.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.Get3DSecureNonce;
import net.fenverel.fenverel.model.Order;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class Get3DSecureNonceJob extends Job {

    public static final String TAG = "Get3DSecureNonceJob";
    private Order order;

    public Get3DSecureNonceJob(Order order) {
        super(new Params(5).requireNetwork().addTags(TAG));
        this.order = order;
    }

    @Override
    public void onAdded() {
        Timber.e("Get3DSecureNonceJob");
    }

    @Override
    public void onRun() throws Throwable {
        Response<ResponseBody> responseResponse = App.getInstance().getApiInterface().get3DSecureNonce(order).execute();
        // A non-2xx reply posts null without throwing, so it is not retried.
        if (responseResponse.isSuccessful()) {
            // A body without payment_method_nonce throws JSONException, which goes to the retry
            // rule.
            JSONObject jsonObject = new JSONObject(responseResponse.body().string());
            EventBus.getDefault().post(new Get3DSecureNonce(jsonObject.getString("payment_method_nonce")));
        } else {
            EventBus.getDefault().post(new Get3DSecureNonce(null));
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new Get3DSecureNonce(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // There are at most two runs: a first failure waits 500 ms and reruns, and a second
        // failure cancels so onCancel posts null.
        if (runCount >= 2)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }
}

/*
 * Sends a MonriRequest to the API and posts the MonriRequest returned in the response as a
 * GetMonriSecretEvent. Failure and cancellation both post null, so each queued job ends in exactly
 * one event. Exceptions from the call are retried with exponential backoff.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetMonriSecretEvent;
import net.fenverel.fenverel.model.MonriRequest;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class MonriRequestJob extends Job {
    /**
     * The tag string differs from the class name; it matches the one passed to addTags, so callers
     * cancel by this value.
     */
    public static final String TAG = "GetMonriSecretJob";
    MonriRequest monriRequest;

    public MonriRequestJob(MonriRequest monriRequest) {
        super(new Params(5).requireNetwork().addTags("GetMonriSecretJob"));
        this.monriRequest = monriRequest;
    }

    @Override
    public void onAdded() {
        Timber.e("GetMonriSecretJob - onAdded");
    }

    @Override
    public void onRun() throws Throwable {
        // Executes synchronously on the job thread; the server's reply comes back as a
        // MonriRequest object.
        Response<MonriRequest> response = App.getInstance().getApiInterface().getMonriSecret(monriRequest).execute();
        if (response.isSuccessful()) {
            EventBus.getDefault().post(new GetMonriSecretEvent(response.body()));
        } else {
            EventBus.getDefault().post(new GetMonriSecretEvent(null));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().post(new GetMonriSecretEvent(null));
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

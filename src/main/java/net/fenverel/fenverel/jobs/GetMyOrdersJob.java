/*
 * Loads the user's orders and posts them as a GetOrdersEvent. A null list is posted when the
 * response is unsuccessful or the job is cancelled, so subscribers always hear back. Thrown
 * exceptions are retried with backoff.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetOrdersEvent;
import net.fenverel.fenverel.model.Order;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class GetMyOrdersJob extends Job {
    public static final String TAG="GetMyOrdersJob";

    public GetMyOrdersJob() {
        // If the network requirement is still unmet after 20 seconds, the queue cancels the job
        // and onCancel posts the null event.
        super(new Params(3).requireNetwork().overrideDeadlineToCancelInMs(20000).addTags(TAG));
    }

    @Override
    public void onAdded() {
        Timber.d("GetMyOrdersJob");
    }

    @Override
    public void onRun() throws Throwable {
        // Runs the request synchronously on the job thread; IOExceptions propagate to
        // shouldReRunOnThrowable.
        Response<ArrayList<Order>> response = App.getInstance().getApiInterface().getMyOrders().execute();
        if (response.isSuccessful()) {
            EventBus.getDefault().post(new GetOrdersEvent(response.body()));
        } else {
            EventBus.getDefault().post(new GetOrdersEvent(null));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().post(new GetOrdersEvent(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Retries after runs one and two, waiting 500 and then 1000 ms; the third failure cancels.
        if (runCount >= 3) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.createExponentialBackoff(runCount, 500);
        }
    }
}

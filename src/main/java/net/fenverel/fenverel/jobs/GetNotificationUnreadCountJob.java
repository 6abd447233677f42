/*
 * Reads the unread-notification count and publishes it as a sticky event. Subscribers that
 * register later still get the last value. Failure and cancellation both publish 0, so the count
 * shown falls back to zero rather than keeping a stale number.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.ui.GetNotificationUnreadCount;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class GetNotificationUnreadCountJob extends Job {
    public static final String TAG = "GetNotificationUnreadCountJob";

    public GetNotificationUnreadCountJob() {
        // Grouping by TAG runs queued count requests one after another, so the sticky value
        // reflects the latest completed request.
        super(new Params(3).requireNetwork().groupBy(TAG).addTags(TAG));
    }

    @Override
    public void onAdded() {
        Timber.d("GetNotificationUnreadCountJob");
    }

    @Override
    public void onRun() throws Throwable {
        Response<ResponseBody> response = App.getInstance().getApiInterface().getNotificationUnreadCount().execute();
        if (response.isSuccessful()) {
            // Expects a JSON object with an integer "unread" field; a missing field throws
            // JSONException, which goes to the retry policy.
            JSONObject object = new JSONObject(response.body().string());
            EventBus.getDefault().postSticky(new GetNotificationUnreadCount(object.getInt("unread")));
        } else {
            EventBus.getDefault().postSticky(new GetNotificationUnreadCount(0));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().postSticky(new GetNotificationUnreadCount(0));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Uses > rather than >=, so runs one to three are retried after 500, 1000 and 2000 ms, and
        // the fourth failure cancels.
        if (runCount > 3) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.createExponentialBackoff(runCount, 500);
        }
    }
}

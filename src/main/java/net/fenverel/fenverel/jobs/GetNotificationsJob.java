/*
 * Loads one page of notifications, keeps them in the notification list held by App, and posts the
 * page as a GetNotificationEvent. Page 0 replaces the held list, and later pages append to it, so
 * pages must be requested in order. A null list is posted on an unsuccessful response or
 * cancellation.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetNotificationEvent;
import net.fenverel.fenverel.model.Notification;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class GetNotificationsJob extends Job {
    public static final String TAG = "GetNotificationJob";
    /**
     * Zero-based page index; 0 means a fresh load.
     */
    int page = 0;

    public GetNotificationsJob(int page) {
        // Grouping by TAG runs page requests one at a time, in the order they were queued, which
        // keeps appended pages in sequence.
        super(new Params(3).requireNetwork().groupBy(TAG).addTags(TAG));
        this.page = page;
    }

    @Override
    public void onAdded() {
        Timber.d("GetNotificationJob");
    }

    @Override
    public void onRun() throws Throwable {
        // Exceptions are logged and rethrown, so a failed call goes through the retry policy and
        // onCancel posts the empty event if it finally gives up.
        try {
            Response<ArrayList<Notification>> response = App.getInstance().getApiInterface().getNotifications(page).execute();
            if (response.isSuccessful()) {
                if (page == 0) {
                    // Clearing only for page 0 lets a refresh discard old items while page 1, 2
                    // and so on extend the list.
                    App.getInstance().getNotifications().clear();
                }
                App.getInstance().getNotifications().addAll(response.body());
                // The event carries only this page, not the whole held list.
                EventBus.getDefault().post(new GetNotificationEvent(response.body()));
            } else {
                EventBus.getDefault().post(new GetNotificationEvent(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }


    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().post(new GetNotificationEvent(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Runs one to three are retried after 500, 1000 and 2000 ms; the fourth failure cancels,
        // and onCancel posts the null event.
        if (runCount > 3) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.createExponentialBackoff(runCount, 500);
        }
    }
}

/*
 * Fetches the payment methods available for a country, stores them on App, and posts them as a
 * GetPayingMethodsEvent. App is updated before the event is posted, so a subscriber reacting to
 * the event can already read the stored list. A null list signals either an unsuccessful response
 * or a cancelled job.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetBraintreeTokenEvent;
import net.fenverel.fenverel.events.net.GetPayingMethodsEvent;
import net.fenverel.fenverel.model.PayingMethod;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class GetPayingMethodsJob extends Job {
    public static final String TAG = "GetPayingMethodsJob";
    /**
     * Sent as the request parameter that selects which methods the server returns.
     */
    private String country;

    public GetPayingMethodsJob(String country) {
        // Priority 5 and network required; the tag string equals TAG.
        super(new Params(5).requireNetwork().addTags("GetPayingMethodsJob"));
        this.country = country;
    }

    @Override
    public void onAdded() {
        Timber.e("GetPayingMethodsJob");
    }

    @Override
    public void onRun() throws Throwable {
        Response<ArrayList<PayingMethod>> response = App.getInstance().getApiInterface().getPayingMethods(country).execute();
        if (response.isSuccessful()) {
            // Only a successful response replaces the stored list; a failure leaves the previous
            // methods in place.
            App.getInstance().setPayingMethods(response.body());
            EventBus.getDefault().post(new GetPayingMethodsEvent(response.body()));
        } else {
            // Failure is reported as a GetPayingMethodsEvent with a null list.
            EventBus.getDefault().post(new GetPayingMethodsEvent((ArrayList<PayingMethod>) null));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // The cast gives the null the list type, so the call binds to the constructor taking a
        // list.
        EventBus.getDefault().post(new GetPayingMethodsEvent((ArrayList<PayingMethod>) null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Backoff waits 500, 1000, 2000 and 4000 ms; the fifth failure cancels and reports null.
        if (runCount >= 5) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.createExponentialBackoff(runCount, 500);
        }
    }
}

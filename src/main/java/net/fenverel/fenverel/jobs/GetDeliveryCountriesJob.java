/*
 * Fetches the list of delivery country strings from the API and posts it as a
 * DeliveryCountryListEvent. Null stands for an HTTP error, a cancel, or retries running out.
 */
package net.fenverel.fenverel.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.DeliveryCountryListEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class GetDeliveryCountriesJob extends Job {

    public static final String TAG = "GetDeliveryCountriesJob";

    public GetDeliveryCountriesJob() {
        // No tag is passed, so TAG is not attached to this job. It is not grouped either, so
        // several of these jobs can run at once.
        super(new Params(5).requireNetwork().addTags());
    }

    @Override
    public void onAdded() {
        Timber.e("onAdded - GetDeliveryCountriesJob");
    }

    @Override
    public void onRun() throws Throwable {
        Call<ArrayList<String>> call = App.getInstance().getApiInterface().getDeliveryCountries();
        // The call is synchronous. A network or parse exception here goes to
        // shouldReRunOnThrowable, while an error status is posted as null with no retry.
        Response<ArrayList<String>> response = call.execute();
        if (response.isSuccessful()) {
            ArrayList<String> list = response.body();
            EventBus.getDefault().post(new DeliveryCountryListEvent(list));
        } else {
            EventBus.getDefault().post(new DeliveryCountryListEvent(null));
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new DeliveryCountryListEvent(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Three runs at most, with waits of 500 ms and 1000 ms.
        if (runCount >= 3)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }


}

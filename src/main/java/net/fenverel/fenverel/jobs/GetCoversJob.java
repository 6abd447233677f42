/*
 * Loads the cover category list from either the XL or the normal endpoint, as chosen at
 * construction, and posts it in a GetCoversEvent. A null list means an HTTP error, a cancel, or
 * retries running out.
 */
package net.fenverel.fenverel.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.List;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetCoversEvent;
import net.fenverel.fenverel.model.CoverCategory;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class GetCoversJob extends Job {

    public static final String TAG = "GetCoversJob";
    boolean isXL = false;

    public GetCoversJob(boolean isXL) {
        // If the job still has not run 20 s after being added, for example because there is no
        // network, the queue cancels it and onCancel posts null.
        super(new Params(3).requireNetwork().overrideDeadlineToCancelInMs(20000).addTags(TAG));
        this.isXL = isXL;
    }

    @Override
    public void onAdded() {
        Timber.d("GetCoversJob");
    }

    @Override
    public void onRun() throws Throwable {
        Call<List<CoverCategory>> call;
        // isXL only decides which API call is made, and both calls return the same
        // List<CoverCategory> type.
        if (isXL)
            call = App.getInstance().getApiInterface().getCoversXL();
        else
            call = App.getInstance().getApiInterface().getCovers();
        Response<List<CoverCategory>> response = call.execute();
        if (response.isSuccessful()) {
            EventBus.getDefault().post(new GetCoversEvent(response.body()));
        } else {
            EventBus.getDefault().post(new GetCoversEvent(null));
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new GetCoversEvent(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // At most three runs, waiting 500 ms and then 1000 ms between them.
        if (runCount >= 3)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }
}

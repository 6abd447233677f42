/*
 * Exchanges a Google auth code for an access token through the app API, stores the token with
 * SPProvider, and posts a GetGoogleAccessTokenEvent saying whether it worked. GetGooglePhotosJob
 * later reads this stored token to build its Bearer value.
 */
package net.fenverel.fenverel.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetGoogleAccessTokenEvent;
import net.fenverel.fenverel.model.GoogleAccessToken;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GetGoogleAccessToken extends Job {

    public static final String TAG = "GetGoogleAccessToken";
    String authCode;

    public GetGoogleAccessToken(String authCode) {
        super(new Params(3).requireNetwork().addTags(TAG));
        this.authCode = authCode;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The auth code is wrapped in a GoogleAccessToken object, which is the API call's
        // argument.
        GoogleAccessToken accessToken = new GoogleAccessToken(authCode);
        Call<GoogleAccessToken> call = App.getInstance().getApiInterface().getGoogleAccessToken(accessToken);
        Response<GoogleAccessToken> response = call.execute();
        if (response.isSuccessful()) {
            // The token is saved before true is posted, so subscribers can start photo jobs
            // straight away.
            SPProvider.getInstance(getApplicationContext()).setGoogleToken(response.body().getAccessToken());
            EventBus.getDefault().post(new GetGoogleAccessTokenEvent(true));
        } else {
            // An HTTP error posts false without throwing, so only exceptions are retried.
            EventBus.getDefault().post(new GetGoogleAccessTokenEvent(false));
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new GetGoogleAccessTokenEvent(false));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Up to five runs, with waits doubling from 500 ms to 4000 ms. The fifth failure cancels,
        // and onCancel posts false.
        if (runCount >= 5)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }
}

/*
 * Logs a user in through one of four API calls chosen by loginType, and on success copies the
 * products, banners, user, info and paying methods from the response into App. The outcome is
 * posted as a sticky LoginEvent carrying the HTTP code, so a screen that subscribes afterwards
 * still sees it. Exceptions are retried with backoff, and cancellation posts a LoginEvent with no
 * user and code 500.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.LoginEvent;
import net.fenverel.fenverel.model.User;
import net.fenverel.fenverel.rest.model.LoginResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class LoginJob extends Job {
    public static final String TAG = "LoginJob";

    private User user;
    /**
     * Selects the endpoint: 1 email, 2 Google, 3 Facebook; any other value, including the default
     * 0, uses the Instagram login.
     */
    private int loginType = 0;

    public LoginJob(User user, int loginType) {
        // Grouping by TAG runs logins one at a time. If network is not available within 30
        // seconds, the job is cancelled and onCancel posts the failure event.
        super(new Params(5).groupBy(TAG).addTags(TAG).requireNetwork().overrideDeadlineToCancelInMs(30000));
        this.user = user;
        this.loginType = loginType;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Call<LoginResponse> loginCall;
        if (loginType == 1) {
            loginCall = App.getInstance().getApiInterface().loginWithEmail(user);
        } else if (loginType == 3) {
            loginCall = App.getInstance().getApiInterface().loginWithFacebook(user);
        } else if (loginType == 2) {
            loginCall = App.getInstance().getApiInterface().loginWithGoogle(user);
        } else {
            loginCall = App.getInstance().getApiInterface().loginWithInstagram(user);
        }
        Timber.e("Login Job Start");
        // Exceptions are logged and rethrown, so the retry policy applies and a final cancel
        // posts a LoginEvent.
        try {
            Response<LoginResponse> response = loginCall.execute();

            if (response.isSuccessful()) {
                Timber.e("Login Job Successfull");
                // App state is filled before the event is posted, so subscribers handling the
                // LoginEvent can read products, user and the other values at once.
                App.getInstance().setProducts(response.body().getProducts());
                App.getInstance().setBanners(response.body().getBanners());
                App.getInstance().setCurrentUser(response.body().getUser());
                App.getInstance().setInfo(response.body().getInfo());
                App.getInstance().setPayingMethods(response.body().getPayingMethods());
                EventBus.getDefault().postSticky(new LoginEvent(response.body().getUser(), response.code()));
            } else {
                // The server's status code is passed on, so a subscriber can tell, for example, a
                // 401 from a 500.
                EventBus.getDefault().postSticky(new LoginEvent(null, response.code()));
                Timber.e("Login Job Failed");
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // 500 stands for any cancellation, whether from the deadline or from exhausted retries.
        EventBus.getDefault().postSticky(new LoginEvent(null, 500));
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

/*
 * Posts the country as a JSON body to the card-list endpoint and reports the returned cards as a
 * GetMyCardsEvent. A null card list means failure, whether from an unsuccessful response or from
 * cancellation.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetMyCardsEvent;
import net.fenverel.fenverel.model.Card;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class GetMyCardsJob extends Job {
    public static final String TAG = "GetMyCardsJob";
    String country;

    public GetMyCardsJob(String country) {
        // This job does not require network, unlike its neighbours. Grouping by name makes queued
        // card requests run one at a time, in order.
        super(new Params(5).groupBy("GetMyCardsJob").addTags("GetMyCardsJob"));
        this.country = country;
    }

    @Override
    public void onAdded() {
        Timber.e("GetMyCardsJob");
    }

    @Override
    public void onRun() throws Throwable {
        final JSONObject paramObject = new JSONObject();
        paramObject.put("country", country);
        // The body is sent as {"country": value} with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(paramObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        Response<ArrayList<Card>> response = App.getInstance().getApiInterface().getCards(body).execute();
        if (response.isSuccessful()) {
            // The list is passed as returned, so an empty body gives an empty list rather than
            // null.
            EventBus.getDefault().post(new GetMyCardsEvent(response.body()));
        } else {
            EventBus.getDefault().post(new GetMyCardsEvent(null));
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().post(new GetMyCardsEvent(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}

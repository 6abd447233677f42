/*
 * Fetches one page of the signed-in account's Instagram media through Volley, keeps only images as
 * Photo objects, and posts them with the next paging cursor as a GetInstaPhotosEvent. onRun blocks
 * on a RequestFuture for up to ten seconds. HTTP errors are reported as an event with a null list.
 * Timeouts and non-Volley failures are thrown instead, so shouldReRunOnThrowable retries them with
 * backoff, and onCancel posts the same null event once the job gives up.
 */
package net.fenverel.fenverel.jobs;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetInstaPhotosEvent;
import net.fenverel.fenverel.model.Photo;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class GetInstaPhotosJob extends Job {
    public static final String TAG = "GetInstaPhotosJob";

    /**
     * Collects the image entries of the current page. It is emptied in onAdded, and this same list
     * object is handed to the posted event.
     */
    ArrayList<Photo> photos = new ArrayList<>();
    /**
     * Paging cursor of the page to load: "first" asks for the first page, and any other non-empty
     * value is sent as the after parameter.
     */
    String maxId = "";

    public GetInstaPhotosJob(String maxId) {
        // Priority 3, held until the device has network; the tag lets callers find or cancel these
        // jobs in the queue.
        super(new Params(3).requireNetwork().addTags(TAG));
        this.maxId = maxId;
    }

    @Override
    public void onAdded() {
        photos.clear();
    }

    @Override
    public void onRun() throws Throwable {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        String url = "";
        // The first page omits the after parameter; later pages pass the cursor returned with the
        // previous page, and the access token is appended last in both forms.
        if (maxId.equals("first")) {
            url = "https://graph.instagram.com/me/media?fields=id,media_url,media_type&access_token=";
        } else if (!maxId.equals("")) {
            url = "https://graph.instagram.com/me/media?fields=id,media_url,media_type&after=" + maxId + "&access_token=";
        }
        // The future serves as both the success and the error listener, so get() either returns
        // the parsed JSON body or throws an ExecutionException that wraps the VolleyError.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url + SPProvider.getInstance(getApplicationContext()).getInstaToken(), null, future, future);
        Timber.e(url);
        App.getInstance().getRequestQueue().add(request);
        try {
            // Blocks the job thread for at most ten seconds; a slower reply ends in the
            // TimeoutException branch below.
            JSONObject response = future.get(10, TimeUnit.SECONDS);
            Timber.e(response.toString());
            if (response.has("data")) {
                JSONArray array = response.getJSONArray("data");
                JSONObject pagesObj = response.optJSONObject("paging");
                // Stays empty when the response has no paging.cursors, so the receiver gets "" as
                // the next cursor.
                String next = "";
                if (pagesObj != null && pagesObj.has("cursors")) {
                    JSONObject cursorsObj = pagesObj.getJSONObject("cursors");
                    next = cursorsObj.getString("after");
                }
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String type = obj.getString("media_type");
                    // Media of other types are skipped; for example, a page with two images and
                    // one video yields a list of two photos.
                    if (type.equalsIgnoreCase("image")) {
                        Photo photo = new Photo();
                        photo.source = 3;
                        photo.uri = obj.getString("media_url");
                        photos.add(photo);
                    }
                }
                // Posted only when the response has a "data" array; without it the job completes
                // and nothing is posted.
                EventBus.getDefault().post(new GetInstaPhotosEvent(photos, next));
            }

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();

            // An interruption carries no VolleyError cause, so it is rethrown and goes through the
            // retry policy.
            if (!(e.getCause() instanceof VolleyError)) {
                throw new Throwable("error");
            }

            VolleyError error = (VolleyError) e.getCause();
            NetworkResponse response = error.networkResponse;
            // Below 500 the Instagram login flag is cleared; 500 and above end the job with no
            // retry. Either way a null list with the requested cursor is posted.
            if (response.statusCode < 500) {
                Timber.e(new String(error.networkResponse.data));
                // The error body is parsed only as a check; a JSONException here leaves onRun
                // before the login flag is cleared and the event is posted.
                new JSONObject(new String(error.networkResponse.data));
                SPProvider.getInstance(getApplicationContext()).setInstaLogin(false);
            }
            EventBus.getDefault().post(new GetInstaPhotosEvent(null, maxId));


        } catch (TimeoutException e) {
            Timber.e("Timeout occurred when waiting for response");
            throw new Throwable("error");
        }

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().post(new GetInstaPhotosEvent(null,maxId));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // The delay doubles from 500 ms: 500, 1000, 2000 and 4000 ms after runs one to four. The
        // fifth failure cancels the job, which calls onCancel.
        if (runCount >= 5) {
            return RetryConstraint.CANCEL;
        } else {
            return RetryConstraint.createExponentialBackoff(runCount, 500);
        }
    }
}

/*
 * Loads one page of up to 50 photos of a Graph album after a given cursor, and posts them with the
 * next cursor in a GetFBPhotosEvent. Each entry becomes a Photo with the first images entry as its
 * uri, plus the album id, and the width and height when present. An exception clears the list and
 * rethrows for the retry rule. A cancel posts a null list with the requested cursor.
 */
package net.fenverel.fenverel.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetFBPhotosEvent;
import net.fenverel.fenverel.model.Photo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetFBPhotos extends Job {

    public static final String TAG = "GetFBPhotos";
    ArrayList<Photo> photos = new ArrayList<>();
    private String albumId = "";
    private String after = "";

    public GetFBPhotos(String albumId, String after) {
        // Grouped under TAG, so GetFBPhotos jobs run one at a time.
        super(new Params(3).requireNetwork().groupBy(TAG).addTags(TAG));
        this.albumId = albumId;
        this.after = after;
    }

    @Override
    public void onAdded() {
        photos.clear();
    }

    @Override
    public void onRun() throws Throwable {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        // albumId and after go into the URL as given, so an empty after sends an empty cursor
        // parameter.
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET, "https://graph.facebook.com/" + albumId + "/photos?fields=picture,images,album,width,height&limit=50&after=" + after + "&access_token=" + AccessToken.getCurrentAccessToken().getToken(), null, future, future);
        App.getInstance().getRequestQueue().add(request);
        try {
            JSONObject jsonObject = future.get(10, TimeUnit.SECONDS);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                Photo photo = new Photo();
                // Height is read only together with width, and it is then required. Photos without
                // width keep Photo's default sizes.
                if (jsonObject1.has("width")) {
                    photo.width = jsonObject1.getInt("width");
                    photo.height = jsonObject1.getInt("height");
                }
                photo.uri = jsonObject1.getJSONArray("images").getJSONObject(0).getString("source");
                // Source 2 marks photos built here, while GetGooglePhotosJob uses 4.
                photo.source = 2;
                if (jsonObject1.has("album"))
                    photo.albumId = jsonObject1.getJSONObject("album").getString("id");
                else
                    photo.albumId = "Other";
                photos.add(photo);
            }
            String after = "";
            // Stays "" when paging.cursors is missing. This local value shadows the field that
            // onCancel uses.
            if (jsonObject.has("paging") && jsonObject.getJSONObject("paging").has("cursors"))
                after = jsonObject.getJSONObject("paging").getJSONObject("cursors").getString("after");
            EventBus.getDefault().post(new GetFBPhotosEvent(photos, after));
        } catch (Exception e) {
            e.printStackTrace();
            // Emptied so that a rerun starts without the partial page.
            photos.clear();
            throw e;
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new GetFBPhotosEvent(null, after));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (runCount >= 5)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }
}

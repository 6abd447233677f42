/*
 * Loads one page of the user's Graph albums for a paging cursor, turns each album that has a cover
 * photo into an Album, and posts the list with the next cursor in a GetFBAlbumsEvent. Callers page
 * through by building a new job with the cursor from the previous event, where "first" means the
 * first page. A failure clears the list and rethrows, so the retry rule reruns from an empty list.
 * A cancel posts a null list with the requested cursor.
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
import net.fenverel.fenverel.events.net.GetFBAlbumsEvent;
import net.fenverel.fenverel.model.Album;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetFBAlbums extends Job {

    public static final String TAG = "GetFBAlbums";
    /**
     * Filled by the loop in onRun and handed to the event as it is.
     */
    ArrayList<Album> albums = new ArrayList<>();
    String after = "first";

    public GetFBAlbums(String after) {
        super(new Params(3).requireNetwork().groupBy(TAG).addTags());
        this.after = after;
    }

    @Override
    public void onAdded() {
        albums.clear();
    }

    @Override
    public void onRun() throws Throwable {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        String url = "";
        // "first" is a marker that means no after parameter is sent. Any other value is sent as
        // the cursor, so an empty string sends after= with no value.
        if (after.equals("first"))
            url = "https://graph.facebook.com/me/albums?fields=cover_photo{images},count,name&access_token=" + AccessToken.getCurrentAccessToken().getToken();
        else
            url = "https://graph.facebook.com/me/albums?fields=cover_photo{images},count,name&after=" + after + "&access_token=" + AccessToken.getCurrentAccessToken().getToken();
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null, future, future);
        App.getInstance().getRequestQueue().add(request);
        try {
            JSONObject jsonObject = future.get(10, TimeUnit.SECONDS);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // Albums without cover_photo are skipped, so the list can be shorter than data.
                if (jsonObject1.has("cover_photo")) {
                    Album album = new Album();
                    album.name = jsonObject1.getString("name");
                    album.id = jsonObject1.getString("id");
                    album.count = jsonObject1.getInt("count");
                    // The thumbnail is the first entry of the cover photo's images array.
                    album.thumb = jsonObject1.getJSONObject("cover_photo").getJSONArray("images").getJSONObject(0).getString("source");
                    albums.add(album);
                }
            }
            // This local cursor shadows the field and stays "" when paging.cursors is absent. The
            // field keeps the requested cursor for onCancel.
            String after = "";
            if (jsonObject.has("paging") && jsonObject.getJSONObject("paging").has("cursors"))
                after = jsonObject.getJSONObject("paging").getJSONObject("cursors").getString("after");
            EventBus.getDefault().post(new GetFBAlbumsEvent(albums, after));
        } catch (Exception e) {
            e.printStackTrace();
            // Emptied so that a rerun does not add albums again on top of a partial page.
            albums.clear();
            throw e;
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new GetFBAlbumsEvent(null, after));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (runCount >= 5)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }
}

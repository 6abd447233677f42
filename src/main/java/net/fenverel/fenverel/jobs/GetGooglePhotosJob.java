/*
 * Loads one page of the Google Photos library's media items using the stored Google token, and
 * posts the photos plus the next page token in a GetGooglePhotosEvent. Callers page through by
 * building a new job with the token from the previous event, and an empty token fetches the first
 * page. Only items with photo metadata are kept, each as a Photo with source 4. An HTTP error
 * posts a null list with the status code, an empty page posts a null list, and exceptions go to
 * the retry rule.
 */
package net.fenverel.fenverel.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.events.net.GetGooglePhotosEvent;
import net.fenverel.fenverel.model.GooglePhoto;
import net.fenverel.fenverel.model.Photo;
import net.fenverel.fenverel.rest.model.GooglePhotoResponse;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class GetGooglePhotosJob extends Job {

    public static final String TAG = "GetGooglePhotosJob";
    ArrayList<Photo> photos = new ArrayList<>();
    String nextId = "";

    public GetGooglePhotosJob(String nextId) {
        super(new Params(3).requireNetwork().addTags(TAG));
        this.nextId = nextId;
    }

    @Override
    public void onAdded() {
        photos.clear();
    }

    @Override
    public void onRun() throws Throwable {
        String uri = "";
        // The full URL is passed to the API call, with pageToken added only when a token is given.
        if (!nextId.equalsIgnoreCase(""))
            uri = "https://photoslibrary.googleapis.com/v1/mediaItems?" + "pageToken=" + nextId;
        else
            uri = "https://photoslibrary.googleapis.com/v1/mediaItems";
        // The token comes from SPProvider, where GetGoogleAccessToken stores it, and "Bearer "
        // plus that value is the call's second argument.
        Response<GooglePhotoResponse> response = App.getInstance().getApiInterface().getGooglePhotos(uri, "Bearer " + SPProvider.getInstance(getApplicationContext()).getGoogleToken()).execute();
        if (response.isSuccessful()) {
            GooglePhotoResponse googlePhotoResponse = response.body();
            if (googlePhotoResponse.getGooglePhotos() != null && googlePhotoResponse.getGooglePhotos().size() > 0) {
                for (GooglePhoto googlePhoto : googlePhotoResponse.getGooglePhotos()) {
                    // Items whose metadata has no photo entry are skipped.
                    if (googlePhoto.getMediaMetadata().getGPhoto() != null) {
                        Photo photo = new Photo();
                        photo.source = 4;
                        photo.id = googlePhoto.getId();
                        photo.uri = googlePhoto.getBaseUrl();
                        if (googlePhoto.getMediaMetadata().getHeight() != null) {
                            // Sizes arrive as strings, and width is parsed only when height is
                            // present. A non-numeric value throws NumberFormatException, which
                            // goes to the retry rule.
                            photo.height = Integer.parseInt(googlePhoto.getMediaMetadata().getHeight());
                            photo.width = Integer.parseInt(googlePhoto.getMediaMetadata().getWidth());
                        }
                        photos.add(photo);
                    }
                }
                // nextId is replaced by the response's next page token, which is what the event
                // and any later onCancel carry.
                nextId = googlePhotoResponse.getNextPageToken();
                EventBus.getDefault().post(new GetGooglePhotosEvent(photos, nextId));
            } else {
                EventBus.getDefault().post(new GetGooglePhotosEvent(null, nextId));
            }
        } else {
            Timber.e(response.errorBody().string());
            // The status code is passed on so subscribers can act on it, and error statuses are
            // not retried.
            EventBus.getDefault().post(new GetGooglePhotosEvent(null, nextId, response.code()));
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        EventBus.getDefault().post(new GetGooglePhotosEvent(null, nextId));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if (runCount >= 5)
            return RetryConstraint.CANCEL;
        else
            return RetryConstraint.createExponentialBackoff(runCount, 500);
    }
}

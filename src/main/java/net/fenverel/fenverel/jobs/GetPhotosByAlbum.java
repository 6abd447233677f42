/*
 * Reads one page of gallery photos for an album from DataStore and posts them as a GetPhotosEvent.
 * It does no network work, so it has no network requirement. Cancellation posts a null list.
 */
package net.fenverel.fenverel.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;

import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.events.net.GetPhotosEvent;
import net.fenverel.fenverel.model.Photo;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetPhotosByAlbum extends Job {
    String albumId;
    /**
     * Reused for each run and passed to the event; it holds only the photos of the last page read.
     */
    ArrayList<Photo> photos = new ArrayList<>();
    int page;

    public GetPhotosByAlbum(String albumId, int page) {
        // Grouping under "getPhotos" makes album loads run one at a time, so their events arrive
        // in the order they were queued.
        super(new Params(3).groupBy("getPhotos"));
        this.albumId = albumId;
        this.page = page;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Timber.e("GetPhotosByAlbum started");
        // Cleared at the start of each run, so a rerun does not add the same page twice.
        photos.clear();
        photos.addAll(DataStore.get().getGalleryPhotosList(albumId, page));
        EventBus.getDefault().post(new GetPhotosEvent(photos));

    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        EventBus.getDefault().post(new GetPhotosEvent(null));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}

/*
 * Holds gallery data read from the device's MediaStore, along with the selection of photos for the
 * active order item, behind a lazily created singleton. getAlbums scans every image once, filling
 * galleryPhotos and galleryAlbums in the same pass; later calls return the cached albums until
 * refreshGallery clears both lists and rescans. getGalleryPhotosList instead queries one album a
 * page of 100 at a time, without caching. Selected photos live in the app database, keyed by the
 * active order item's uid: the add and remove methods write there and then post a
 * SelectedPhotosEvent on EventBus.
 */
package net.fenverel.fenverel.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.ui.SelectedPhotosEvent;
import net.fenverel.fenverel.model.Album;
import net.fenverel.fenverel.model.Photo;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DataStore {


    /**
     * Created on the first call to get and never reset in this class.
     */
    private static DataStore instance;
    ArrayList<Album> galleryAlbums = new ArrayList<>();
    ArrayList<Photo> galleryPhotos = new ArrayList<>();
    /**
     * -1 means not yet loaded; the getters then read the active row from the database and cache
     * its uid.
     */
    public int currentOrderItemId = -1;
    public int currentOrderId = -1;

    Context context;

    private DataStore() {
        context = App.getInstance();
    }

    /**
     * The unsynchronized check skips locking once the instance exists; getSync repeats the check
     * under the class lock before constructing.
     */
    public static DataStore get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized DataStore getSync() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }

    public ArrayList<Album> getGalleryAlbums() {
        // An empty cache triggers a full MediaStore scan through getAlbums.
        if (galleryAlbums == null || galleryAlbums.isEmpty()) {
            return getAlbums();
        } else {
            return galleryAlbums;
        }
    }

    public Album getGallerAlbumById(String id) {
        // Searches only albums already cached, ignoring case. It returns null before the first
        // scan or when no bucket id matches, and never starts a scan itself.
        if (galleryAlbums != null && !galleryAlbums.isEmpty()) {
            for (Album a : galleryAlbums) {
                if (a.id.equalsIgnoreCase(id))
                    return a;
            }

        }
        return null;
    }

    public int getCurrentOrderItemId() {
        if (currentOrderItemId == -1) {
            // The cached value is reused until setCurrentOrderItemId replaces it, so a later
            // change of the active row in the database is not seen here.
            currentOrderItemId = App.getInstance().getAppDatabase().orderItemDao().getActive().uid;
        }
        return currentOrderItemId;
    }

    public void setCurrentOrderItemId(int currentOrderItemId) {
        this.currentOrderItemId = currentOrderItemId;
    }

    public int getCurrentOrderId() {
        if (currentOrderId == -1) {
            currentOrderId = App.getInstance().getAppDatabase().orderDao().getActive().uid;
        }
        return currentOrderId;
    }

    public void setCurrentOrderId(int currentOrderId) {
        this.currentOrderId = currentOrderId;
    }

    public void refreshGallery() {
        // Both lists must be cleared: getAlbums returns early while galleryAlbums is non-empty,
        // and it appends to galleryPhotos. Skipping either clear would return stale albums or
        // duplicate every photo.
        galleryAlbums.clear();
        galleryPhotos.clear();
        galleryAlbums = getAlbums();
    }

    /**
     * Rejects a photo whose uri already appears among the selected ones, ignoring case; the loop
     * keeps scanning after a match, but only the flag matters.
     */
    public boolean addToSelected(Photo photo) {
        boolean add = true;
        for (Photo p : getSelectedPhotos()) {
            if (p.getUri().equalsIgnoreCase(photo.getUri()))
                add = false;
        }
        if (add) {
            try {
                // The photo is reset to a single copy with uid 0 and appended after the existing
                // selection (position 3 when three photos are already selected), then tied to the
                // active order item.
                photo.setUid(0);
                photo.setCount(1);
                photo.setPosition(getSelectedPhotos().size());
                photo.setOrderItemId(App.getInstance().getOrderItem().getUid());
                App.getInstance().getAppDatabase().photoDao().add(photo);
            } catch (Exception e) {
                // Any failure, including a missing order item, is logged to Crashlytics with the
                // order item as JSON and reported as false with no event posted.
                FirebaseCrashlytics.getInstance().log("AddToSelected ERROR: " + e.getMessage() + " OrderItem" + App.getInstance().getGson().toJson(App.getInstance().getOrderItem()));
                return false;
            }
            EventBus.getDefault().post(new SelectedPhotosEvent(photo));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same duplicate check and insert, with a caller-chosen position but without the try block, so
     * database errors or a null order item reach the caller.
     */
    public boolean addToSelected(Photo photo, int position) {
        boolean add = true;
        for (Photo p : getSelectedPhotos()) {
            if (p.getUri().equalsIgnoreCase(photo.getUri()))
                add = false;
        }
        if (add) {
            photo.setUid(0);
            photo.setCount(1);
            photo.setPosition(position);
            photo.setOrderItemId(App.getInstance().getOrderItem().getUid());
            App.getInstance().getAppDatabase().photoDao().add(photo);
            EventBus.getDefault().post(new SelectedPhotosEvent(photo));
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sums counts across the selection, so one photo with count 3 uses three slots. Example:
     * counts 2 and 1 with a maximum of 3 give 3, which is not below 3, so the result is false.
     */
    public boolean canAdd() {
        int count = 0;
        for (Photo p : getSelectedPhotos()) {
            count += p.count;
        }
        return count < App.getInstance().getOrderItem().getProduct().getOptions().getMaxPhoto();
    }

    public boolean removeFromSelected(Photo photo) {
        // Resets the passed object so holders of it see it as unselected; deletion is left to
        // DB.removePhoto, called with -1 as the position.
        photo.count = 0;
        photo.uid = 0;
        getSelectedPhotos().remove(photo);
        DB.getInstance().removePhoto(photo, -1);
        EventBus.getDefault().post(new SelectedPhotosEvent(photo));
        return true;
    }

    /**
     * Unlike addToSelected, uri matching here is exact and case-sensitive. Every selected entry
     * with that uri is reset and removed from the list before DB.removePhoto receives the given
     * position.
     */
    public boolean removeFromSelected(Photo photo, int position) {
        Timber.e("Remove photo position: " + position);
        List<Photo> selected = getSelectedPhotos();
        selected.remove(photo);
        Iterator<Photo> it = selected.iterator();
        while (it.hasNext()) {
            Photo p = it.next();
            if (p.getUri().equals(photo.getUri())) {
                p.count = 0;
                p.uid = 0;
                it.remove();
            }
        }
        DB.getInstance().removePhoto(photo, position);
        EventBus.getDefault().post(new SelectedPhotosEvent(photo));
        return true;
    }

    /**
     * Exact, case-sensitive match over the selected photos, which are queried again on each call;
     * returns null when none matches.
     */
    public Photo getPhotoByUri(String uri) {
        for (Photo p : getSelectedPhotos()) {
            if (p.uri.equals(uri))
                return p;
        }
        return null;
    }

    public List<Photo> getSelectedPhotos() {
        // With no active order item an empty list is returned instead of querying, so callers get
        // no null.
        if (App.getInstance().getOrderItem() == null) {
            return new ArrayList<>();
        }
        return App.getInstance().getAppDatabase().photoDao().getAllByOrderItemId(App.getInstance().getOrderItem().getUid());
    }

    /**
     * Reads one page of up to 100 images from the bucket albumId, newest DATE_TAKEN first. Page n
     * starts at row n*100, so page 2 covers rows 200 to 299. Returns an empty list when the query
     * fails or matches nothing.
     */
    public ArrayList<Photo> getGalleryPhotosList(String albumId, int page) {

        Timber.e("getGalleryPhotosList " + albumId + " page: " + page);


        ArrayList<Photo> photos = new ArrayList<>();

        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.SIZE};
        Uri media = null;
        // From Android 11 on, the limit, offset, selection and sort go into a query-argument
        // Bundle; older versions append LIMIT and OFFSET to the sort clause string instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            media = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        Timber.e("DataStore pre cursor");
        Cursor cur = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 100);
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, page * 100);
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Files.FileColumns.BUCKET_ID + "=?");
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[]{albumId});
                queryArgs.putString(ContentResolver.QUERY_ARG_SORT_COLUMNS, MediaStore.Files.FileColumns.DATE_MODIFIED);
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Images.Media.DATE_TAKEN + " DESC");
                cur = App.getInstance().getContentResolver().query(media, projection, queryArgs, null);
            } else {
                cur = App.getInstance().getContentResolver().query(media, projection, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{albumId}, MediaStore.Images.Media.DATE_TAKEN + " DESC LIMIT 100 OFFSET " + page * 100);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.e("DataStore after cursor");

        if (cur != null) {
            Timber.e("Cur not null");
            ArrayList<String> albumIds = new ArrayList<>();
            while (cur.moveToNext()) {
                Timber.e("Cur moveToNext");
                Photo photo = new Photo();
                photo.albumId = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                photo.uri = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                photo.source = 1;

                int orientationColumnIndex = cur.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
                // -1 marks a missing orientation; such photos skip the width and height reads
                // below and leave those fields unset here.
                int orientation = -1;
                if (cur.getString(orientationColumnIndex) != null) {
                    orientation = Integer.parseInt(cur.getString(orientationColumnIndex));
                }

                int sizeColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.SIZE);
                try {
                    if (cur.getString(sizeColumnIndex) != null) {
                        // Bytes become whole kilobytes by integer division, so 51,300 bytes gives
                        // 50. Values that do not fit an int fail to parse and set size to -1.
                        photo.size = Integer.parseInt(cur.getString(sizeColumnIndex)) / 1024;
                    }
                } catch (Exception e) {
                    photo.size = -1;
                }

                if (orientation != -1) {
                    // For any orientation other than 0 or 180, the stored dimensions are swapped
                    // so that width and height describe the image as displayed. A stored size of
                    // 4000 wide by 3000 high at 90 gives width 3000 and height 4000.
                    if (orientation != 0 && orientation != 180) {

                        int heightColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                        if (cur.getString(heightColumnIndex) != null) {
                            photo.width = Integer.parseInt(cur.getString(heightColumnIndex));

                        }

                        int widthColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.WIDTH);
                        if (cur.getString(widthColumnIndex) != null) {
                            photo.height = Integer.parseInt(cur.getString(widthColumnIndex));

                        }
                    } else {

                        int widthColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.WIDTH);
                        if (cur.getString(widthColumnIndex) != null) {
                            photo.width = Integer.parseInt(cur.getString(widthColumnIndex));

                        }

                        int heightColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                        if (cur.getString(heightColumnIndex) != null) {
                            photo.height = Integer.parseInt(cur.getString(heightColumnIndex));

                        }
                    }
                }
                photos.add(photo);
            }
        }
        Timber.e("Photos size: " + photos.size());
        if (cur != null) {
            cur.close();
        }
        return photos;
    }

    /**
     * Filled only as a side effect of getAlbums, so it is empty until the first scan.
     */
    public List<Photo> getGalleryPhotos() {
        return galleryPhotos;
    }

    /**
     * Resets counts only on the in-memory gallery photos; selections in the database are
     * untouched.
     */
    public void clearCount() {
        for (Photo p : galleryPhotos) {
            p.count = 0;
        }
    }

    public ArrayList<Album> getAlbums() {
        // Returns the cache unchanged when it is filled; refreshGallery empties it to force a
        // rescan.
        if (galleryAlbums != null && galleryAlbums.size() > 0) {
            return galleryAlbums;
        }
        // Starting empty keeps albumsIds and galleryAlbums index-aligned, which the indexOf lookup
        // below relies on.
        galleryAlbums.clear();
        ArrayList<Uri> listOfAllImages = new ArrayList<Uri>();
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.SIZE};
        // Queries every external image with no selection or paging, newest first, using this URI
        // on all Android versions.
        Uri media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cur = App.getInstance().getContentResolver().query(media, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cur != null) {
            Log.i("ListingImages", " query count=" + cur.getCount());
            ArrayList<String> albumsIds = new ArrayList<>();
            while (cur.moveToNext()) {
                Album album = new Album();
                album.id = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                int columnIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);

                Photo photo = new Photo();
                photo.uri = cur.getString(columnIndex);
                photo.source = 1;
                photo.albumId = album.id;

                int orientationColumnIndex = cur.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
                int orientation = -1;
                if (cur.getString(orientationColumnIndex) != null) {
                    orientation = Integer.parseInt(cur.getString(orientationColumnIndex));
                }
                int sizeColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.SIZE);

                try {
                    if (cur.getString(sizeColumnIndex) != null) {
                        photo.size = Integer.parseInt(cur.getString(sizeColumnIndex)) / 1024;
                    }
                } catch (Exception e) {
                    photo.size = -1;
                }

                if (orientation != -1) {
                    if (orientation != 0 && orientation != 180) {

                        int heightColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                        if (cur.getString(heightColumnIndex) != null) {
                            photo.width = Integer.parseInt(cur.getString(heightColumnIndex));

                        }

                        int widthColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.WIDTH);
                        if (cur.getString(widthColumnIndex) != null) {
                            photo.height = Integer.parseInt(cur.getString(widthColumnIndex));

                        }
                    } else {

                        int widthColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.WIDTH);
                        if (cur.getString(widthColumnIndex) != null) {
                            photo.width = Integer.parseInt(cur.getString(widthColumnIndex));

                        }

                        int heightColumnIndex = cur.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                        if (cur.getString(heightColumnIndex) != null) {
                            photo.height = Integer.parseInt(cur.getString(heightColumnIndex));

                        }
                    }
                }
                // Every row becomes a gallery photo, whether or not its bucket is new.
                galleryPhotos.add(photo);

                // Rows arrive newest first, so an album's name, cover id and thumbnail come from
                // its newest image, and each later row from that bucket only increments the
                // existing album's count. Example: a bucket with three images is added once and
                // its count is incremented twice.
                if (!albumsIds.contains(album.id)) {
                    album.name = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    album.coverId = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media._ID));
                    album.thumb = "file://" + cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    galleryAlbums.add(album);
                    albumsIds.add(album.id);
                } else {
                    galleryAlbums.get(albumsIds.indexOf(album.id)).count++;
                }

            }
            cur.close();
        }
        return galleryAlbums;
    }

}

/*
 * Shows the photos of one gallery album in a paged grid and lets the user select photos and adjust
 * per-photo counts in the shared DataStore selection. Pages are requested by number through
 * GetPhotosByAlbum jobs and arrive as GetPhotosEvent on the main thread, where page 0 replaces the
 * list and later pages are appended. A scroll listener calls loadMore near the end, guarded by
 * isLoadingMore and noMore. Tap, add and remove callbacks update the list's Photo and DataStore's,
 * then post SelectedPhotosEvent. onStop saves the scroll position into the album object looked up
 * from DataStore.
 */
package net.fenverel.fenverel.activities.photos;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Random;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.adapters.PhotosAdapter;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.events.net.GetPhotosEvent;
import net.fenverel.fenverel.events.ui.OnZoomChangedEvent;
import net.fenverel.fenverel.events.ui.RefreshGalleryPhotos;
import net.fenverel.fenverel.events.ui.SelectedPhotosEvent;
import net.fenverel.fenverel.jobs.GetPhotosByAlbum;
import net.fenverel.fenverel.model.Album;
import net.fenverel.fenverel.model.Photo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PhotosFragment extends Fragment {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    private int spanCount = 3;
    private OnFragmentInteractionListener mListener;
    int source = 0;
    String albumId = "";
    /**
     * Last requested page. onGetPhotosEvent uses this value, not anything in the event, to choose
     * between replacing and appending.
     */
    int page = 0;
    /**
     * Set once a later page comes back empty. It stops loadMore until the view is recreated, which
     * clears it.
     */
    boolean noMore = false;

    int firstVisibleItem = 0;
    /**
     * True from each request until its result event arrives, which stops the scroll listener from
     * queuing another request meanwhile.
     */
    boolean isLoadingMore = false;
    ArrayList<Photo> galleryPhotos = new ArrayList<>();
    PhotosAdapter photosAdapter;
    GridLayoutManager gridLayoutManager;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Looked up from DataStore by albumId in onViewCreated. It may be null, and then onStop saves
     * no scroll position.
     */
    Album selectedAlbum = null;

    public static PhotosFragment newInstance(int source, String albumId) {
        PhotosFragment fragment = new PhotosFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("albumId", albumId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            source = getArguments().getInt("source");
            albumId = getArguments().getString("albumId");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photos, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and noMore are reset for each view, so a recreated view starts empty and paging
        // restarts at page 0.
        galleryPhotos = new ArrayList<>();
        noMore = false;
        photosAdapter = new PhotosAdapter(getContext(), galleryPhotos);
        selectedAlbum = DataStore.get().getGallerAlbumById(albumId);
        spanCount = App.isZoom ? 1 : 3;
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        rvPhotos.setItemAnimator(null);
        rvPhotos.setLayoutManager(gridLayoutManager);
        rvPhotos.setAdapter(new SlideInBottomAnimationAdapter(photosAdapter));
        photosAdapter.setItemClickListener(new PhotosAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Photo photo) {
                // Undersized photos show the error dialog and are never selected.
                if (isTooSmall(photo)) return;
                photo.stableId = (new Random().nextLong());
                // Only an unselected photo is added, and only while DataStore accepts more. Every
                // other tap tries to deselect, which does nothing if DataStore has no photo with
                // this URI.
                if (photo.count == 0 && DataStore.get().canAdd()) {
                    DataStore.get().addToSelected(photo);
                    photo.count = 1;
                } else {
                    if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                        DataStore.get().getPhotoByUri(photo.uri).count = 0;
                        DataStore.get().removeFromSelected(photo);
                        photo.count = 0;
                    }
                }
                photosAdapter.notifyItemChanged(position);
                EventBus.getDefault().post(new SelectedPhotosEvent());
            }
            @Override
            public void onItemRemove(View view, int position, Photo photo) {
                // At count 1, a removal drops the photo from the selection. Otherwise the stored
                // count is lowered by one, and the photo stays selected.
                if (photo.count == 1) {
                    Timber.e("onItemRemove first condition");
                    if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                        DataStore.get().getPhotoByUri(photo.uri).count = 0;
                    }
                    DataStore.get().removeFromSelected(photo);
                } else {
                    Timber.e("onItemRemove second condition");
                    if (DataStore.get().getPhotoByUri(photo.uri) != null){
                        DataStore.get().getPhotoByUri(photo.uri).count--;
                        photo.count--;
                        Timber.e("onItemRemove second condition IF");
                    }
                }
                EventBus.getDefault().post(new SelectedPhotosEvent());
                photosAdapter.notifyItemChanged(position);
            }
            @Override
            public void onItemAdd(View view, int position, Photo photo) {
                // Raises the count on both DataStore's instance and this list's, only for a photo
                // DataStore already holds and only while canAdd allows.
                if (DataStore.get().canAdd() && DataStore.get().getPhotoByUri(photo.uri) != null) {
                    DataStore.get().getPhotoByUri(photo.uri).count++;
                    photo.count++;
                    EventBus.getDefault().post(new SelectedPhotosEvent());
                    photosAdapter.notifyItemChanged(position);
                }
            }
        });
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only hides the spinner and does not fetch again.
                swipeRefresh.setRefreshing(false);
            }
        });
        rvPhotos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 60 photos loaded, scrolling down until the first visible position
                // is 41, which is above 60 minus 20, triggers loadMore. Lists of 20 or fewer never
                // page, and upward scrolls never do.
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                if (!isLoadingMore && dy > 0 && galleryPhotos.size() > 20) {
                    if (firstVisibleItem > galleryPhotos.size() - 20) loadMore();
                }
            }
        });
        getPhotos(0);
    }
    /**
     * Stores the page so the result handler can tell a first load from an append, then marks
     * loading and queues the job.
     */
    public void getPhotos(int page) {
        this.page = page;
        Timber.e("getPhotos: " + String.valueOf(page));
        isLoadingMore = true;
        App.getInstance().getJobManager().addJobInBackground(new GetPhotosByAlbum(albumId, this.page));
    }
    public void loadMore() {
        // ++page raises the field before getPhotos stores it again, so requests run 0, 1, 2 and
        // onward.
        if (noMore) return;
        isLoadingMore = true;
        getPhotos(++page);
    }
    @Override
    public void onResume() {
        super.onResume();
        // App.canBack is true only between onResume and onStop.
        App.canBack = true;
        reselectPhotos();
    }
    /**
     * Runs on resume and after each page, so newly loaded entries show counts already in the
     * selection. Matching is by URI, ignoring case.
     */
    public void reselectPhotos() {
        Timber.d("reselectPhotos");
        for (Photo selected : DataStore.get().getSelectedPhotos()) {
            for (Photo photos : galleryPhotos) {
                if (selected.uri.equalsIgnoreCase(photos.uri)) {
                    photos.copyValue(selected);
                    photos.count = selected.count;
                }
            }
        }
        EventBus.getDefault().post(new SelectedPhotosEvent());
        photosAdapter.notifyDataSetChanged();
    }
    public boolean isTooSmall(Photo photo) {
        // Width, height and size pass when they equal -1 or reach their limit: the product's
        // minSize for width and height, and 50 for size. Example: with minSize 1000, a 1200×1500
        // photo with size 40 fails on size, so the dialog is shown and true is returned.
        int size = App.getInstance().getOrderItem().getProduct().getOptions().getMinSize();
        if (photo.width == -1 || photo.width >= size) {
            if (photo.height == -1 || photo.height >= size) {
                if (photo.size == -1 || photo.size >= 50) {
                    return false;
                }
            }
        }
        showSmallError();
        return true;
    }

    public void showSmallError() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.error_small_photo))
                .setTitle(getString(R.string.error_title))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onStart() {
        super.onStart();
        // A RefreshGalleryPhotos sticky event posted earlier is delivered right after this
        // registration.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        // Saves the first fully visible position into the album object before unregistering and
        // stopping.
        if (selectedAlbum != null) {
            selectedAlbum.scroll = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        App.canBack = false;
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZoomChanged(OnZoomChangedEvent event) {
        if (gridLayoutManager != null) {
            if (event.isZoom) {
                gridLayoutManager.setSpanCount(1);
            } else {
                gridLayoutManager.setSpanCount(3);
            }
            photosAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhotoRefresh(RefreshGalleryPhotos event) {
        // The sticky event is removed at once so it is handled a single time. Counts are cleared
        // both in this list and in DataStore's gallery photos.
        EventBus.getDefault().removeStickyEvent(RefreshGalleryPhotos.class);
        for (Photo photo: galleryPhotos) {
            photo.count = 0;
        }
        for (Photo photo: DataStore.get().getGalleryPhotos()) {
            photo.count = 0;
        }
        photosAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotosEvent(GetPhotosEvent event) {
        if (event.photos != null) {
            // Branches on the last requested page rather than on anything carried by the event.
            if (page == 0) {
                galleryPhotos.clear();
                galleryPhotos.addAll(event.photos);
                isLoadingMore = false;
                reselectPhotos();
                photosAdapter.notifyDataSetChanged();
            } else {
                ArrayList<Photo> morePhotos = event.photos;
                isLoadingMore = false;
                // An empty later page marks the end. isLoadingMore is already cleared, so noMore
                // alone stops further loads until the view is recreated.
                if (morePhotos.size() == 0) {
                    noMore = true;
                    return;
                }
                int currentPos = galleryPhotos.size();
                // Appending at the old size makes the range notification start exactly at the
                // first new item.
                galleryPhotos.addAll(currentPos, morePhotos);
                reselectPhotos();
                photosAdapter.notifyItemRangeInserted(currentPos, morePhotos.size());
            }
        }
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

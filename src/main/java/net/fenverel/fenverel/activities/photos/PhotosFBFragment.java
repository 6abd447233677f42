/*
 * Shows a paged grid of photos fetched by background GetFBPhotos jobs and lets the user pick
 * photos and set per-photo counts in the shared DataStore selection. onViewCreated builds the grid
 * and queues the first fetch. Each page comes back as a GetFBPhotosEvent on the main thread, is
 * merged into fbPhotos, and its cursor is kept in after, and scrolling near the end queues the
 * next fetch with that cursor. Tap, add and remove callbacks update both the list's Photo and
 * DataStore's, then post SelectedPhotosEvent. The EventBus subscription lasts from onStart to
 * onStop, so non-sticky results posted while stopped never reach this fragment.
 */
package net.fenverel.fenverel.activities.photos;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import net.fenverel.fenverel.events.net.GetFBPhotosEvent;
import net.fenverel.fenverel.events.ui.OnZoomChangedEvent;
import net.fenverel.fenverel.events.ui.RefreshFBPhotos;
import net.fenverel.fenverel.events.ui.SelectedPhotosEvent;
import net.fenverel.fenverel.jobs.GetFBPhotos;
import net.fenverel.fenverel.misc.EndlessRecyclerViewScrollListener;
import net.fenverel.fenverel.model.Photo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PhotosFBFragment extends Fragment{
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    /**
     * Number of grid columns: 1 while App.isZoom is set, otherwise 3. It is recomputed in
     * onViewCreated and on each page of results.
     */
    private int spanCount = 3;
    private OnFragmentInteractionListener mListener;
    int source = 0;
    /**
     * Replaced by the "albumId" argument in onCreate when arguments exist, and passed to every
     * GetFBPhotos job.
     */
    String albumId = "first";
    ArrayList<Photo> fbPhotos = new ArrayList<>();
    PhotosAdapter photosAdapter;
    /**
     * Paging cursor sent with each GetFBPhotos job. It is reset to empty on each view creation and
     * replaced by a page's event.after when that page is appended.
     */
    String after = "";
    GridLayoutManager gridLayoutManager;

    /**
     * The values go into the fragment's arguments Bundle and are read back in onCreate, so they
     * survive the framework recreating the fragment.
     */
    public static PhotosFBFragment newInstance(int source, String albumId) {
        PhotosFBFragment fragment = new PhotosFBFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photos, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fbPhotos is a field and is not cleared here, so a rebuilt view starts from the photos
        // already held while the cursor restarts empty.
        after = "";
        photosAdapter = new PhotosAdapter(getContext(), fbPhotos);
        spanCount = App.isZoom ? 1 : 3;
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        // Item animations are turned off, and the SlideInBottomAnimationAdapter wrapper animates
        // items as they appear instead.
        rvPhotos.setItemAnimator(null);
        rvPhotos.setLayoutManager(gridLayoutManager);
        rvPhotos.setAdapter(new SlideInBottomAnimationAdapter(photosAdapter));

        // page and totalItemsCount are ignored, and only the stored after cursor decides what the
        // next job fetches.
        endlessListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                App.getInstance().getJobManager().addJobInBackground(new GetFBPhotos(albumId, after));
            }
        };
        rvPhotos.addOnScrollListener(endlessListener);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // Pull-to-refresh only hides the spinner and does not fetch again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        photosAdapter.setItemClickListener(new PhotosAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Photo photo) {
                // Undersized photos show the error dialog and are never selected.
                if (isTooSmall(photo)) return;
                photo.stableId = (new Random().nextLong());
                // Only an unselected photo is added, and only while DataStore accepts more. Any
                // other tap, including a tap on an unselected photo when DataStore is full, goes
                // to the removal branch, which changes nothing unless DataStore holds a photo with
                // this URI.
                if (photo.count == 0 && DataStore.get().canAdd()) {
                    DataStore.get().addToSelected(photo);
                    photo.count = 1;
                } else {
                    if (DataStore.get().getPhotoByUri(photo.uri) != null){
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
                // A count of 1 means this removal deselects the photo. Higher counts are lowered
                // by one on both DataStore's instance and this list's, but only when DataStore
                // holds the URI.
                if (photo.count == 1) {
                    if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                        DataStore.get().getPhotoByUri(photo.uri).count = 0;
                    }
                    DataStore.get().removeFromSelected(photo);
                } else {
                    if (DataStore.get().getPhotoByUri(photo.uri) != null){
                        DataStore.get().getPhotoByUri(photo.uri).count--;
                        photo.count--;
                    }
                }
                EventBus.getDefault().post(new SelectedPhotosEvent());
                photosAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemAdd(View view, int position, Photo photo) {
                if (DataStore.get().canAdd() && DataStore.get().getPhotoByUri(photo.uri) != null) {
                    // Counts live on DataStore's instance for this URI and on this list's copy,
                    // and the increment is skipped once canAdd refuses.
                    DataStore.get().getPhotoByUri(photo.uri).count++;
                    photo.count++;
                    EventBus.getDefault().post(new SelectedPhotosEvent());
                    photosAdapter.notifyItemChanged(position);
                }
            }
        });
        // Initial fetch with the empty cursor. The spinner call is posted to the view's queue, so
        // it runs after onViewCreated returns.
        App.getInstance().getJobManager().addJobInBackground(new GetFBPhotos(albumId, after));
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // App.canFbBack is true only between onResume and onStop.
        App.canFbBack = true;
        // The selection may have changed while this fragment was hidden, so values are copied back
        // from DataStore before redrawing.
        photosAdapter.notifyDataSetChanged();
        reselectPhotos();
    }
    /**
     * Matches by URI, ignoring case, and copies each selected photo's values onto matching list
     * entries. The nested loops cost selected count times list size.
     */
    public void reselectPhotos() {
        for (Photo selected: DataStore.get().getSelectedPhotos()) {
            for (Photo photos: fbPhotos) {
                if (selected.uri.equalsIgnoreCase(photos.uri)) {
                    Timber.e("FOUND: " + String.valueOf(photos.count) + " | " + String.valueOf(selected.count));
                    photos.copyValue(selected);
                }
            }
        }
        photosAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false when width, height and size each either equal -1 or reach their limit. The
     * limit is minSize from the current order's product options for width and height, and 50 for
     * size. Example: with minSize 800, a 1024×600 photo fails on height, so the dialog is shown
     * and true is returned.
     */
    public boolean isTooSmall(Photo photo) {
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
        // A RefreshFBPhotos sticky event posted earlier is delivered right after this
        // registration.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        App.canFbBack = false;
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFbPhotos(GetFBPhotosEvent event) {
        if (event.photos != null) {
            int start = 0;
            if (event.after.equals("first")) {
                fbPhotos.clear();
                fbPhotos.addAll(event.photos);
            } else if (!event.after.equals("")) {
                start = fbPhotos.size();
                fbPhotos.addAll(event.photos);
                after = event.after;
            }
            spanCount = App.isZoom ? 1 : 3;
            if (gridLayoutManager != null) gridLayoutManager.setSpanCount(spanCount);
            // Use the selected instances so their counts show in the grid
            for (int i = 0; i < fbPhotos.size(); i++) {
                // Replacing the element at i keeps every position unchanged, so the range
                // notification below still matches. If several selected photos share the URI, the
                // last one wins.
                Photo photo1 = fbPhotos.get(i);
                for (Photo photo2 : DataStore.get().getSelectedPhotos()) {
                    if (photo1.uri.equals(photo2.uri)) {
                        fbPhotos.remove(i);
                        fbPhotos.add(i, photo2);
                    }
                }
            }
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            });
            // A full reload redraws everything, while an append notifies only the new range
            // starting at the old size.
            if (event.after.equals("first")) {
                photosAdapter.notifyDataSetChanged();
            } else if (!event.after.equals("")) {
                photosAdapter.notifyItemRangeInserted(start, event.photos.size());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZoomChanged(OnZoomChangedEvent event) {
        // Before the view exists there is no layout manager, and the event is ignored.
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
    public void onPhotoRefreshEvent(RefreshFBPhotos event) {
        // The sticky event is removed at once so it is handled a single time rather than again on
        // the next registration, then every count in this list goes to zero.
        EventBus.getDefault().removeStickyEvent(RefreshFBPhotos.class);
        for (Photo photo: fbPhotos) {
            photo.count = 0;
        }
        photosAdapter.notifyDataSetChanged();
    }
    /**
     * Created anew for each view in onViewCreated.
     */
    EndlessRecyclerViewScrollListener endlessListener;
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Shows the user's Instagram photos in a grid and lets them pick photos and copy counts for the
 * shared DataStore selection. Pages are fetched by a GetInstaPhotosJob, and its results come back
 * as a GetInstaPhotosEvent on the main thread. The handler for that event updates instaPhotos and
 * the maxId cursor, which the scroll listener reads to ask for the next page. Every selection
 * change writes to DataStore and posts a SelectedPhotosEvent. The fragment receives EventBus
 * events only between onStart and onStop.
 */
package net.fenverel.fenverel.activities.photos;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.login.InstaWebActivity;
import net.fenverel.fenverel.adapters.PhotosAdapter;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.events.net.GetInstaPhotosEvent;
import net.fenverel.fenverel.events.ui.OnZoomChangedEvent;
import net.fenverel.fenverel.events.ui.RefreshInstaPhotos;
import net.fenverel.fenverel.events.ui.SelectedPhotosEvent;
import net.fenverel.fenverel.jobs.GetInstaPhotosJob;
import net.fenverel.fenverel.misc.EndlessRecyclerViewScrollListener;
import net.fenverel.fenverel.model.Photo;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PhotosInstaFragment extends Fragment {
    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    @BindView(R.id.rlInstagram)
    RelativeLayout rlInstagram;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private OnFragmentInteractionListener mListener;

    /**
     * Column count of the grid: 1 when App.isZoom is set, otherwise 3.
     */
    private int spanCount = 3;
    PhotosAdapter photosAdapter;

    int source = 0;
    String albumId = "";

    // Paging cursor: "first" requests the first page, "" means there are no more pages.
    private String maxId = "first";

    EndlessRecyclerViewScrollListener endlessListener;
    GridLayoutManager gridLayoutManager;

    /**
     * Set by the sticky refresh event and cleared when the next first page arrives, so selections
     * are reapplied to the fresh list.
     */
    boolean needRefresh = false;

    /**
     * The same list object is handed to the adapter, so changing it and then calling a notify
     * method updates the grid; each Photo's count mirrors its copy count in DataStore.
     */
    ArrayList<Photo> instaPhotos = new ArrayList<>();

    /**
     * The argument keys "source" and "albumId" must match the ones onCreate reads back.
     */
    public static PhotosInstaFragment newInstance(int source, String albumId) {
        PhotosInstaFragment fragment = new PhotosInstaFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("albumId", albumId);
        fragment.setArguments(args);
        return fragment;
    }

    public PhotosInstaFragment() {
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
        View view = inflater.inflate(R.layout.fragment_insta_photos, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photosAdapter = new PhotosAdapter(getContext(), instaPhotos);

        spanCount = App.isZoom ? 1 : 3;
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);

        // With no item animator, notifyItemChanged redraws a cell in place instead of cross-fading
        // it.
        rvPhotos.setItemAnimator(null);
        rvPhotos.setLayoutManager(gridLayoutManager);
        // The wrapper only animates rows sliding in; notify calls still go to photosAdapter.
        rvPhotos.setAdapter(new SlideInBottomAnimationAdapter(photosAdapter));

        // Asks for the next page with the current cursor unless it is "", meaning no pages remain;
        // the page and count arguments are ignored.
        endlessListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                Timber.e(maxId);
                if (!maxId.equals("")) {
                    App.getInstance().getJobManager().addJobInBackground(new GetInstaPhotosJob(maxId));
                }
            }
        };
        rvPhotos.addOnScrollListener(endlessListener);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // Pulling down only hides the spinner again; no reload is started.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        photosAdapter.setItemClickListener(new PhotosAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Photo photo) {
                // A photo below the size limits shows an error dialog and leaves the selection
                // unchanged.
                if (isTooSmall(photo))
                    return;
                photo.stableId = new Random().nextLong();
                // An unselected photo is added with count 1 while there is room. Any other tap
                // removes the photo, if DataStore holds one with the same uri, and zeroes both
                // copies of the count.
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
                // A count of 1 means this removal drops the photo from the selection entirely.
                // Higher counts lower the count on DataStore's copy and on this list's copy.
                if (photo.count == 1) {
                    if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                        DataStore.get().getPhotoByUri(photo.uri).count = 0;
                    }
                    // The photo is removed from the selection even when DataStore has no matching
                    // copy.
                    DataStore.get().removeFromSelected(photo);
                } else {
                    if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                        DataStore.get().getPhotoByUri(photo.uri).count -= 1;
                        // The local count drops only when DataStore has the photo, so both counts
                        // stay equal; for example, 3 becomes 2 on each.
                        photo.count -= 1;
                    }
                }
                EventBus.getDefault().post(new SelectedPhotosEvent());
                photosAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemAdd(View view, int position, Photo photo) {
                // Extra copies are counted on DataStore's copy of the photo and on this list's
                // copy, and only while the selection can still grow.
                if (DataStore.get().canAdd() && DataStore.get().getPhotoByUri(photo.uri) != null) {
                    DataStore.get().getPhotoByUri(photo.uri).count += 1;
                    photo.count += 1;
                    EventBus.getDefault().post(new SelectedPhotosEvent());
                    photosAdapter.notifyItemChanged(position);
                }
            }
        });

        // When already logged in, the first page is requested at once. The spinner is posted to
        // the view's queue so it is shown after layout.
        if (SPProvider.getInstance(getContext()).isInstaLogin()) {
            App.getInstance().getJobManager().addJobInBackground(new GetInstaPhotosJob(maxId));
            swipeRefresh.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            swipeRefresh.setRefreshing(true);
                        }
                    }
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Instagram login panel is visible only while no login is stored.
        if (!SPProvider.getInstance(getContext()).isInstaLogin()) {
            rlInstagram.setVisibility(View.VISIBLE);

        } else {
            rlInstagram.setVisibility(View.GONE);
        }
        photosAdapter.notifyDataSetChanged();
        // Selections may have changed on another screen, so DataStore's state is copied back onto
        // the loaded photos.
        reselectPhotos();
    }

    public void reselectPhotos(){
        // Runs once per selected photo for each loaded photo and matches uris ignoring case;
        // copyValue takes DataStore's values onto the list item.
        for (Photo photo : DataStore.get().getSelectedPhotos()) {
            for (Photo glp : instaPhotos) {

                if (photo.uri.equalsIgnoreCase(glp.uri)) {
                    Timber.e("FOUND: " + String.valueOf(glp.count) + " | " + String.valueOf(photo.count));
                    glp.copyValue(photo);
                }
            }
        }
        photosAdapter.notifyDataSetChanged();
    }

    public boolean isTooSmall(Photo photo) {
        // The minimum edge length comes from the options of the product in the current order.
        int minSize = App.getInstance().getOrderItem().getProduct().getOptions().getMinSize();
        // A value of -1 means the size is not known and that check is skipped; for example, with
        // minSize 1000, a width of 800 is rejected but a width of -1 is not.
        if (photo.width != -1 && photo.width < minSize) {
            showSmallError();
            return true;
        }
        if (photo.height != -1 && photo.height < minSize) {
            showSmallError();
            return true;
        }
        // A file size under 50 is rejected regardless of minSize.
        if (photo.size != -1 && photo.size < 50) {
            showSmallError();
            return true;
        }
        return false;
    }

    public void showSmallError() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.error_small_photo))
                .setTitle(getString(R.string.error_title))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.btnInstagram)
    public void onInstagramLoginClick() {
        // Logs a "PhotoAccess" event with Type "Instagram" to both Firebase Analytics and Facebook
        // app events before login starts.
        Bundle bundle = new Bundle();
        bundle.putString("Type","Instagram");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.logEvent("PhotoAccess", bundle);
        AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
        logger.logEvent("PhotoAccess", bundle);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://photo-app.example/&response_type=token"));
        // Request code 333 is the one onActivityResult checks for.
        startActivityForResult(new Intent(getActivity(), InstaWebActivity.class), 333);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);

        if (requestCode == 333) {
            if (resultCode == Activity.RESULT_OK) {
                Timber.e("RESULT_OK");
                // The token is saved before the login flag, and the first fetch then uses the
                // current cursor.
                SPProvider.getInstance(getActivity()).setInstaToken(returnIntent.getStringExtra("access_token"));
                SPProvider.getInstance(getActivity()).setInstaLogin(true);
                App.getInstance().getJobManager().addJobInBackground(new GetInstaPhotosJob(maxId));
            } else if (resultCode != Activity.RESULT_CANCELED) {
                Snackbar.make(rvPhotos, getString(R.string.error), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering also delivers any pending sticky RefreshInstaPhotos event to
        // onPhotoRefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInstaPhotos(GetInstaPhotosEvent event) {
        // An event without photos is ignored entirely, and the spinner keeps running.
        if (event.photos != null) {
            swipeRefresh.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
            );
            rlInstagram.setVisibility(View.GONE);

            // Start of the newly appended range; it stays 0 when the whole list is replaced.
            int pos = 0;
            // A "first" cursor replaces the whole list; any other non-empty cursor appends, and ""
            // adds nothing.
            if (event.maxId.equals("first")) {
                instaPhotos.clear();
                instaPhotos.addAll(event.photos);
                maxId = event.maxId;

                if (needRefresh) {
                    reselectPhotos();
                    needRefresh = false;
                }

            } else if (!event.maxId.equals("")) {
                pos = instaPhotos.size();
                instaPhotos.addAll(event.photos);
                maxId = event.maxId;
            }

            spanCount = App.isZoom ? 1 : 3;
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanCount(spanCount);
            }

            // Every loaded photo takes the counts of the selected photo with exactly the same uri,
            // case included.
            for (Photo glp : instaPhotos) {
                for (Photo photo : DataStore.get().getSelectedPhotos()) {
                    if (glp.uri.equals(photo.uri)) {
                        glp.copyValue(photo);
                    }
                }
            }

            // For example, with 30 photos already shown and 20 arriving, only positions 30 to 49
            // are reported as inserted.
            if (event.maxId.equals("first")) {
                photosAdapter.notifyDataSetChanged();
            } else if (!event.maxId.equals("")) {
                photosAdapter.notifyItemRangeInserted(pos, instaPhotos.size() - pos);
                // After "last" the cursor becomes "", so onLoadMore stops requesting pages.
                if (maxId.equalsIgnoreCase("last")) {
                    maxId = "";
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZoomChanged(OnZoomChangedEvent event) {
        // Before the view is created there is no layout manager, and the zoom change is ignored.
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
    public void onPhotoRefreshEvent(RefreshInstaPhotos event) {
        // The sticky event is removed so it is handled once and not delivered again on the next
        // register.
        EventBus.getDefault().removeStickyEvent(RefreshInstaPhotos.class);
        for (Photo photo : instaPhotos) {
            // Local counts are zeroed at once; the selection state itself is reapplied when the
            // next first page loads.
            photo.count = 0;
        }
        needRefresh = true;
        photosAdapter.notifyDataSetChanged();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}

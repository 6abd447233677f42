/*
 * Shows the user's Facebook photo albums in a grid and pages through them. Each load queues a
 * GetFBAlbums job with the current after cursor, and the reply comes back as a GetFBAlbumsEvent on
 * the main thread. There the list is replaced or extended and the cursor moves on. The first load,
 * pull-to-refresh and the endless-scroll callback all share the after field and the fbAlbums list
 * that the adapter reads. Replies, zoom changes and requests to show or hide the login panel only
 * arrive between onStart and onStop, while the fragment is registered on the EventBus.
 */
package net.fenverel.fenverel.activities.photos;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.adapters.AlbumsAdapter;
import net.fenverel.fenverel.events.net.GetFBAlbumsEvent;
import net.fenverel.fenverel.events.ui.OnZoomChangedEvent;
import net.fenverel.fenverel.events.ui.ShowRlGalleryEvent;
import net.fenverel.fenverel.jobs.GetFBAlbums;
import net.fenverel.fenverel.misc.EndlessRecyclerViewScrollListener;
import net.fenverel.fenverel.model.Album;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FBFragment extends Fragment {

    @BindView(R.id.rvAlbums) RecyclerView rvAlbums;
    @BindView(R.id.rlFb) RelativeLayout rlFb;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;

    GridLayoutManager gridLayoutManager;
    AlbumsAdapter albumsAdapter;
    private OnFragmentInteractionListener mListener;

    /**
     * Column count for the grid: 1 when App.isZoom is set, else 2. It is recomputed when the view
     * is created and again on each album reply.
     */
    private int spanCount = 2;
    // "first" means the next load starts from the first page
    private String after = "first";
    /**
     * Asks for the next page as scrolling nears the end of the grid. Pull-to-refresh resets it
     * along with the cursor.
     */
    EndlessRecyclerViewScrollListener endlessListener;


    /**
     * Backing list shared with albumsAdapter. onGetFBAlbums changes it in place and then notifies
     * the adapter, so the list object itself is never replaced.
     */
    ArrayList<Album> fbAlbums = new ArrayList<>();

    public FBFragment() {
    }

    public static FBFragment newInstance() {
        FBFragment fragment = new FBFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fb, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spanCount = App.isZoom ? 1 : 2;

        albumsAdapter = new AlbumsAdapter(getContext(), fbAlbums);
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        // onLoadMore ignores its page and count arguments; the job is keyed only by the after
        // cursor kept from the last reply.
        endlessListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                App.getInstance().getJobManager().addJobInBackground(new GetFBAlbums(after));
            }
        };

        rvAlbums.setLayoutManager(gridLayoutManager);
        rvAlbums.setAdapter(new SlideInBottomAnimationAdapter(albumsAdapter));
        rvAlbums.addOnScrollListener(endlessListener);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting the cursor back to "first" makes the reply handler replace the list
                // instead of appending to it.
                endlessListener.reset();
                after = "first";
                App.getInstance().getJobManager().addJobInBackground(new GetFBAlbums(after));
            }
        });

        albumsAdapter.setItemClickListener(new AlbumsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Album album) {
                // Shows the chosen album's photos in the rootFB container and puts the change on
                // the back stack, so Back returns to this grid.
                FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                mFragmentTransaction.replace(R.id.rootFB, PhotosFBFragment.newInstance(2, album.id));
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                mFragmentTransaction.addToBackStack(null);
                mFragmentTransaction.commit();
            }
        });

        // Albums are loaded only with a current access token that includes user_photos. Otherwise
        // nothing is queued, and onResume leaves the login panel visible.
        if(AccessToken.getCurrentAccessToken() != null) {
            if(AccessToken.getCurrentAccessToken().getPermissions().contains("user_photos")) {
                App.getInstance().getJobManager().addJobInBackground(new GetFBAlbums(after));

                // Posted to the view's queue so the spinner is started after the view is attached,
                // not during onViewCreated.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(true);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared App.canFbBack flag each time the grid comes back to the front.
        App.canFbBack = false;

        // The login panel stays visible unless there is an access token whose permissions include
        // user_photos.
        if(AccessToken.getCurrentAccessToken() == null) {
            rlFb.setVisibility(View.VISIBLE);
        } else {
            if (AccessToken.getCurrentAccessToken().getPermissions().contains("user_photos")) {
                rlFb.setVisibility(View.GONE);
            } else {
                rlFb.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Pairs with the register call in onStart, so events reach this fragment only while it is
        // started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Logs a PhotoAccess event of type Facebook to Firebase and to the Facebook logger, then asks
     * the host to log in. The host must be a PhotoActivity or the cast throws ClassCastException.
     */
    @OnClick(R.id.btnFb)
    public void onFbLoginClick() {
        Bundle param = new Bundle();
        param.putString("Type", "Facebook");
        FirebaseAnalytics.getInstance(getContext()).logEvent("PhotoAccess", param);
        AppEventsLogger.newLogger(getContext()).logEvent("PhotoAccess", param);

        ((PhotoActivity)getActivity()).loginFb();
    }

    /**
     * A reply with a null albums list is ignored, and the spinner keeps running. When after is
     * "first" the list is replaced and the cursor taken from the event; otherwise the page is
     * appended. Example: with 10 albums shown and a page of 8, the list grows to 18 and
     * notifyItemRangeInserted(10, 8) is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetFBAlbums(GetFBAlbumsEvent event) {
        if(event.albums != null) {
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            });

            rlFb.setVisibility(View.GONE);

            // Applies the zoom state again in case it changed while the load was running.
            spanCount = App.isZoom ? 1 : 2;
            if(gridLayoutManager != null) gridLayoutManager.setSpanCount(spanCount);

            if(after.equals("first")) {
                fbAlbums.clear();
                fbAlbums.addAll(event.albums);
                albumsAdapter.notifyDataSetChanged();
                after = event.after;

            } else {
                // A page whose event cursor is empty is dropped without adding its albums, and
                // after keeps its old value.
                if(!event.after.equals("")) {
                    int initialItemsCount = fbAlbums.size();
                    fbAlbums.addAll(event.albums);
                    after = event.after;
                    albumsAdapter.notifyItemRangeInserted(initialItemsCount, fbAlbums.size() - initialItemsCount);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZoomChanged(OnZoomChangedEvent event) {
        if(gridLayoutManager != null) {
            if (event.isZoom) {
                gridLayoutManager.setSpanCount(1);
            } else {
                gridLayoutManager.setSpanCount(2);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRlGalleryEvent(ShowRlGalleryEvent event) {
        if(event.show) {
            rlFb.setVisibility(View.VISIBLE);
        } else {
            rlFb.setVisibility(View.GONE);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Shows the user's Google Photos library as a paged grid and lets them add photos to, or remove
 * them from, the selection held in DataStore. When the connected flag is set, a GetGooglePhotosJob
 * is queued with an empty cursor. Its result comes back on the main thread as a
 * GetGooglePhotosEvent in getPhotos, which replaces or extends the list and copies selection
 * counts from DataStore. Scrolling near the end queues the next page using nextId. The sign-in
 * button runs Google sign-in; onActivityResult checks the granted scope, stores the connection
 * flags in SPProvider and starts the first load. Events are received only between onStart and
 * onStop.
 */
package net.fenverel.fenverel.activities.photos;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Random;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.adapters.PhotosAdapter;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.events.net.GetGooglePhotosEvent;
import net.fenverel.fenverel.events.ui.OnZoomChangedEvent;
import net.fenverel.fenverel.events.ui.RefreshInstaPhotos;
import net.fenverel.fenverel.events.ui.SelectedPhotosEvent;
import net.fenverel.fenverel.jobs.GetGoogleAccessToken;
import net.fenverel.fenverel.jobs.GetGooglePhotosJob;
import net.fenverel.fenverel.model.Photo;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotosGoogleFragment extends Fragment {

    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rlGoogle)
    RelativeLayout rlGoogle;
    @BindView(R.id.btnGoogle)
    AppCompatButton btnGoogle;

    GridLayoutManager gridLayoutManager;
    GoogleSignInClient googleClient;
    /**
     * Column count: 1 in zoom mode, 3 otherwise, read from App.isZoom when the view is created and
     * again on each loaded page.
     */
    private int spanCount = 3;

    PhotosAdapter photosAdapter;

    int source = 0;

    String albumId = "";
    /**
     * Paging cursor. Empty means the next result is a first page that replaces the list, and
     * non-empty means it is appended. A null cursor sends the next result to the branch that only
     * sets noMore.
     */
    private String nextId = "";

    /**
     * Set by the sticky refresh event and cleared once the next first page has reapplied DataStore
     * counts through reselectPhotos.
     */
    boolean needRefresh = false;

    /**
     * noMore stops scroll paging; isLoading blocks a second job from being queued until getPhotos
     * clears it.
     */
    boolean noMore = false;
    boolean isLoading = false;
    ArrayList<Photo> photos = new ArrayList<>();

    int lastVisiblePosition = 0;

    public PhotosGoogleFragment() {
        // Required empty public constructor
    }

    /**
     * Source and album id go into the arguments Bundle so they come back in onCreate after the
     * fragment is recreated.
     */
    public static PhotosGoogleFragment newInstance(int source, String id) {
        PhotosGoogleFragment fragment = new PhotosGoogleFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("albumId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.source = getArguments().getInt("source");
            // Bundle.getString returns null when the key is absent, so albumId can be null despite
            // its empty-string default.
            this.albumId = getArguments().getString("albumId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_google_photos, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photosAdapter = new PhotosAdapter(getContext(), photos);
        spanCount = App.isZoom ? 1 : 3;
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        // With no item animator, notifyItemChanged redraws a cell without the default change
        // animation, while the SlideInBottomAnimationAdapter wrapper animates cells as they bind.
        rvPhotos.setItemAnimator(null);
        rvPhotos.setLayoutManager(gridLayoutManager);
        rvPhotos.setAdapter(new SlideInBottomAnimationAdapter((photosAdapter)));
        rvPhotos.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                // Paging triggers only on downward scrolls, with no load running, more pages
                // possible and more than 15 items. Example: with 50 photos the threshold is 35, so
                // a last visible position of 36 queues the next page.
                if (dy > 0) {
                    if (!isLoading && !noMore && photos.size() > 15) {
                        if (lastVisiblePosition > (photos.size() - 15)) {
                            isLoading = true;
                            App.getInstance().getJobManager().addJobInBackground(new GetGooglePhotosJob(nextId));
                        }
                    }
                }
            }
        });
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, and the cursor is reset to empty so that the
                // response takes the replace branch in getPhotos.
                swipeRefresh.setRefreshing(false);
                photos.clear();
                photosAdapter.notifyDataSetChanged();
                nextId = "";
                noMore = false;
                isLoading = true;
                App.getInstance().getJobManager().addJobInBackground(new GetGooglePhotosJob(nextId));
            }
        });
        photosAdapter.setItemClickListener(new PhotosAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Photo photo) {
                // Photos below the size limits are rejected with a dialog before any selection
                // state changes.
                if (isTooSmall(photo)) {
                    return;
                }
                photo.stableId = new Random().nextLong();
                // Count 0 with room left selects the photo at count 1. Otherwise, if DataStore
                // already holds a photo with this uri, both copies are reset to 0 and it is
                // deselected. With no room and no stored copy nothing changes, but the cell is
                // still redrawn and the event still posted.
                if (photo.count == 0 && DataStore.get().canAdd()) {
                    DataStore.get().addToSelected(photo);
                    photo.count = 1;
                } else if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                    DataStore.get().getPhotoByUri(photo.uri).count = 0;
                    DataStore.get().removeFromSelected(photo);
                    photo.count = 0;

                }
                photosAdapter.notifyItemChanged(position);
                EventBus.getDefault().post(new SelectedPhotosEvent());
            }

            @Override
            public void onItemRemove(View view, int position, Photo photo) {
                // At count 1 a removal drops the photo from the selection entirely. Above 1 it
                // decrements both the shared DataStore copy and this list's copy.
                if (photo.count == 1) {
                    if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                        DataStore.get().getPhotoByUri(photo.uri).count = 0;
                    }
                    DataStore.get().removeFromSelected(photo);


                } else if (DataStore.get().getPhotoByUri(photo.uri) != null) {
                    DataStore.get().getPhotoByUri(photo.uri).count--;
                    photo.count--;
                }
                EventBus.getDefault().post(new SelectedPhotosEvent());
                photosAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemAdd(View view, int position, Photo photo) {
                // Extra copies can only be added to a photo DataStore already holds and only while
                // canAdd allows it; otherwise nothing is changed and no event is posted.
                if (DataStore.get().canAdd() && DataStore.get().getPhotoByUri(photo.uri) != null) {
                    DataStore.get().getPhotoByUri(photo.uri).count++;
                    photo.count++;
                    EventBus.getDefault().post(new SelectedPhotosEvent());
                    photosAdapter.notifyItemChanged(position);
                }
            }
        });

        // The first page is loaded only when SPProvider says Photos is connected; otherwise
        // onResume shows the sign-in panel.
        if (SPProvider.getInstance(getContext()).isGPhotosConnected()) {
            noMore = false;
            App.getInstance().getJobManager().addJobInBackground(new GetGooglePhotosJob(nextId));
            isLoading = true;
            swipeRefresh.setRefreshing(true);
        }

        btnGoogle.setTypeface(Typeface.create("roboto_medium.ttf", Typeface.NORMAL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sign-in panel follows the stored connection flag each time the fragment resumes, and
        // reselectPhotos then copies the current DataStore selection back into the loaded photos.
        if (!SPProvider.getInstance(getContext()).isGPhotosConnected()) {
            rlGoogle.setVisibility(View.VISIBLE);
        } else {
            rlGoogle.setVisibility(View.GONE);
        }
        photosAdapter.notifyDataSetChanged();
        reselectPhotos();
    }

    /**
     * Matches selected photos to loaded ones by id, ignoring case, checking every pair. An
     * exception, such as one from a selected photo with a null id, is sent to Crashlytics, and the
     * adapter is still refreshed.
     */
    public void reselectPhotos() {
        try {
            for (Photo p1 : DataStore.get().getSelectedPhotos()) {
                for (Photo p : photos) {
                    if (p1.id.equalsIgnoreCase(p.id)) {
                        p.copyValue(p1);
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        photosAdapter.notifyDataSetChanged();
    }

    /**
     * A value of -1 means unknown and skips that check. Width and height are compared with the
     * product's minimum size, and size with 50. Example: minSize 800 with width 600 returns true;
     * height -1 with width 1000 goes on to the size check. Only the first failing check shows the
     * dialog.
     */
    public boolean isTooSmall(Photo localPhoto) {
        int minSize = App.getInstance().getOrderItem().getProduct().getOptions().getMinSize();
        if (localPhoto.width != -1 && localPhoto.width < minSize) {
            showSmallError();
            return true;
        } else if (localPhoto.height != -1 && localPhoto.height < minSize) {
            showSmallError();
            return true;
        } else if (localPhoto.size != -1 && localPhoto.size < 50) {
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Logs the access attempt to Firebase and Facebook analytics. It then asks for profile, id,
     * email, an id token, a server auth code and read-only Photos library access, and starts
     * sign-in with request code 100, which onActivityResult handles.
     */
    @OnClick(R.id.btnGoogle)
    public void onGoogleLoginClick() {
        Bundle params = new Bundle();
        params.putString("Type", "Google");
        FirebaseAnalytics.getInstance(getContext()).logEvent("PhotoAccess", params);
        AppEventsLogger.newLogger(getContext()).logEvent("PhotoAccess", params);
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestProfile()
                .requestId()
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
                .build();
        googleClient = GoogleSignIn.getClient(getActivity(), gso);
        Intent signInIntent = googleClient.getSignInIntent();
        startActivityForResult(signInIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled, and an unsuccessful task is ignored without any
        // message.
        if (requestCode == 100) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(
                    data);
            if (task.isSuccessful()) {
                try {
                    final GoogleSignInAccount account = task.getResult(ApiException.class);
                    // The access-token job is queued before the scope check, so it runs even when
                    // the scope turns out to be missing.
                    App.getInstance().getJobManager().addJobInBackground(new GetGoogleAccessToken(account.getServerAuthCode()));
                    boolean hasScope = false;
                    // The user may decline the Photos scope during consent. In that case the OK
                    // button signs the client out and no connection flags are stored.
                    for (Scope scope : account.getGrantedScopes()) {
                        if (scope.getScopeUri().equalsIgnoreCase("https://www.googleapis.com/auth/photoslibrary.readonly")) {
                            hasScope = true;
                        }
                    }
                    if (!hasScope) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(getString(R.string.error_google_photos_scope))
                                .setTitle(getString(R.string.error_title))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        googleClient.signOut();
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        return;
                    }
                    // These stored flags are what onViewCreated and onResume read later to treat
                    // the account as connected.
                    SPProvider.getInstance(getActivity()).setGoogleId(account.getId());
                    SPProvider.getInstance(getActivity()).setEmail(account.getEmail());
                    SPProvider.getInstance(getActivity()).setGoogleLogin(true);
                    SPProvider.getInstance(getActivity()).setGPhotosConnected(true);

                    // The first page is requested 1000 ms later. Nothing here waits for the token
                    // job to finish.
                    rvPhotos.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noMore = false;
                            App.getInstance().getJobManager().addJobInBackground(new GetGooglePhotosJob(nextId));
                            isLoading = true;
                            swipeRefresh.setRefreshing(true);
                        }
                    }, 1000);
                    rlGoogle.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Any failure while reading the account or storing flags is only printed, and
                    // the panel stays as it was.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here also delivers a pending sticky RefreshInstaPhotos. Non-sticky events
        // posted while stopped are lost.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPhotos(GetGooglePhotosEvent event) {
        // A response always ends the load and the spinner, whether it carries photos or not.
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        if (event.photos != null) {
            int start = 0;
            rlGoogle.setVisibility(View.GONE);
            // The branch depends on the cursor from before this response. Empty replaces the list,
            // non-empty appends, and null ends paging without adding anything.
            if (nextId != null && nextId.equals("")) {
                photos.clear();
                photos.addAll(event.photos);
                nextId = event.nextId;
                if (needRefresh) {
                    reselectPhotos();
                    needRefresh = false;
                }
            } else if (nextId != null && !nextId.equals("")) {
                // An empty page on a non-empty cursor ends paging even if the response has a
                // cursor.
                if (event.photos.size() == 0) {
                    noMore = true;
                }
                // start is the list size before appending, so the insert notification below covers
                // only new rows: 40 photos plus 20 gives an insert at 40 of 20 items.
                start = photos.size();
                photos.addAll(event.photos);
                nextId = event.nextId;
            } else {
                noMore = true;
            }
            spanCount = App.isZoom ? 1 : 3;
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanCount(spanCount);
            }
            // Counts are overlaid from DataStore by exact id match, unlike the case-insensitive
            // match in reselectPhotos.
            for (Photo p : photos) {
                for (Photo p1 : DataStore.get().getSelectedPhotos()) {
                    if (p.id.equals(p1.id)) {
                        p.copyValue(p1);
                    }
                }
            }
            // The choice uses the updated cursor. An empty new cursor refreshes everything. A
            // non-empty or null cursor inserts from start, because "".equals(null) is false.
            if (nextId != null && nextId.equals("")) {
                photosAdapter.notifyDataSetChanged();
            } else if (!"".equals(nextId)) {
                photosAdapter.notifyItemRangeInserted(start, photos.size() - start);
            }
        } else {
            // A 401 status restarts sign-in with the same options, and the result comes back
            // through onActivityResult on request code 100. Other failures only stop the spinner.
            if (event.statusCode == 401) {
                GoogleSignInOptions gso = new GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestProfile()
                        .requestId()
                        .requestEmail()
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
                        .build();
                googleClient = GoogleSignIn.getClient(getActivity(), gso);
                Intent signInIntent = googleClient.getSignInIntent();
                startActivityForResult(signInIntent, 100);
            }
        }
    }

    /**
     * Changes the grid's column count directly but leaves the spanCount field as it was; the next
     * page reads App.isZoom again.
     */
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

    /**
     * Removing the sticky event means it is handled only once. Counts are cleared on every loaded
     * photo, and needRefresh makes the next first page reapply the counts from DataStore.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhotoRefreshEvent(RefreshInstaPhotos event) {
        EventBus.getDefault().removeStickyEvent(RefreshInstaPhotos.class);
        for (Photo p : photos) {
            p.count = 0;
        }
        needRefresh = true;
        photosAdapter.notifyDataSetChanged();

    }
}

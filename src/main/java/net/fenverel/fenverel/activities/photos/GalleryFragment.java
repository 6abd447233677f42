/*
 * Shows the device's photo albums from DataStore in a grid and opens a chosen album in
 * PhotosFragment. On Android 6.0 and later the grid is built only once storage access is granted.
 * Until then the rlGallery panel is shown, with a button that requests access. onViewCreated
 * builds the grid if access already exists. onResume rebuilds it if the panel is still visible but
 * access is now there, so a grant from the dialog or from system settings takes effect on return.
 * Zoom changes arrive over the EventBus while the fragment is started and switch the grid between
 * one and two columns.
 */
package net.fenverel.fenverel.activities.photos;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.adapters.AlbumsAdapter;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.events.ui.OnZoomChangedEvent;
import net.fenverel.fenverel.model.Album;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryFragment extends Fragment {

    @BindView(R.id.rvAlbums)
    RecyclerView rvAlbums;
    @BindView(R.id.rlGallery)
    RelativeLayout rlGallery;

    AlbumsAdapter albumsAdapter;

    private OnFragmentInteractionListener mListener;
    /**
     * Stays null while storage access is missing, because the grid is not built then;
     * onZoomChanged checks for this.
     */
    GridLayoutManager gridLayoutManager;
    private int spanCount = 2;

    public GalleryFragment() {
    }

    public static GalleryFragment newInstance() {
        GalleryFragment fragment = new GalleryFragment();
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
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spanCount = App.isZoom ? 1 : 2;

        // Below Android 6.0 the check is skipped. Otherwise, if write access is missing, this
        // returns early with albumsAdapter and gridLayoutManager still null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheckGalleryWrite = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(permissionCheckGalleryWrite != PackageManager.PERMISSION_GRANTED) {
                rlGallery.setVisibility(View.VISIBLE);
                return;
            }
        }

        // The adapter shows whatever list DataStore.get().getGalleryAlbums() returns at this
        // moment.
        albumsAdapter = new AlbumsAdapter(getContext(), DataStore.get().getGalleryAlbums());
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        rvAlbums.setLayoutManager(gridLayoutManager);
        rvAlbums.setAdapter(new SlideInBottomAnimationAdapter(albumsAdapter));


        albumsAdapter.setItemClickListener(new AlbumsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Album album) {
                // Shows the chosen album in rootGallery with PhotosFragment and adds the change to
                // the back stack.
                FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                mFragmentTransaction.replace(R.id.rootGallery, PhotosFragment.newInstance(1, album.id));
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                mFragmentTransaction.addToBackStack(null);
                mFragmentTransaction.commit();
            }
        });
    }


    @OnClick(R.id.btnPermission)
    public void onPermissionClick() {
        // The request is sent only on Android 6.0 and later; below that a tap logs nothing and
        // does nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Bundle param = new Bundle();
            param.putString("Type", "Phone");
            FirebaseAnalytics.getInstance(getContext()).logEvent("PhotoAccess", param);
            AppEventsLogger.newLogger(getContext()).logEvent("PhotoAccess", param);

            // Asks for write and read storage together with request code 1, the code
            // onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 1) {
            // Only the first result, for write storage, is checked. An empty result array, as when
            // the request is cancelled, counts as a denial and keeps the panel shown.
            if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                rlGallery.setVisibility(View.VISIBLE);
                // If the system would no longer show a rationale, this opens the app's settings page.
                // Otherwise it shows the rationale as a snackbar.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent mIntent = new Intent();
                    mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    mIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(mIntent);
                } else {
                    Snackbar.make(rlGallery, getString(R.string.permissionRationale), Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared App.canBack flag each time the fragment resumes.
        App.canBack = false;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheckGalleryRead = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheckGalleryWrite = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The panel is shown only when both read and write are denied; if either one is
            // granted, the code goes on to build the grid.
            if ((permissionCheckGalleryRead != PackageManager.PERMISSION_GRANTED) &&
                    (permissionCheckGalleryWrite != PackageManager.PERMISSION_GRANTED)) {
                rlGallery.setVisibility(View.VISIBLE);
                return;
            }

            // A visible panel here means the list was never built, or access was just granted. So
            // the albums are reloaded into DataStore and the adapter is rebuilt, using the span
            // for the current zoom state.
            if(rlGallery.getVisibility() == View.VISIBLE) {
                rlGallery.setVisibility(View.GONE);

                DataStore.get().getAlbums();
                spanCount = App.isZoom ? 1 : 2;
                albumsAdapter = new AlbumsAdapter(getContext(), DataStore.get().getGalleryAlbums());
                gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
                rvAlbums.setLayoutManager(gridLayoutManager);
                rvAlbums.setAdapter(new SlideInBottomAnimationAdapter(albumsAdapter));
                albumsAdapter.setItemClickListener(new AlbumsAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Album album) {
                        FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                        mFragmentTransaction.replace(R.id.rootGallery, PhotosFragment.newInstance(1, album.id));
                        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        mFragmentTransaction.addToBackStack(null);
                        mFragmentTransaction.commit();
                    }
                });
            }
            // Hides the panel on every resume that passes the permission check, including when the
            // grid already existed.
            rlGallery.setVisibility(View.GONE);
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
        super.onStop();
        // Pairs with the register call in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Shows the progress of preparing and then uploading the order held by App, and starts
 * PrepareService to do that work. On create it either asks for storage permissions or goes
 * straight to the start check. Both that check and the permission result start the service with
 * the "prepare" action only when an order exists, its status is 0 and App.isUploadProgress is
 * false. Progress, completion and failure arrive as sticky EventBus events while the activity is
 * started, and each handler removes its event so it is not delivered again. Back navigation is
 * blocked until the upload completes and the finish button appears.
 */
package net.fenverel.fenverel.activities.order;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.franmontiel.localechanger.LocaleChanger;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.core.DataStore;
import net.fenverel.fenverel.core.PrepareService;
import net.fenverel.fenverel.events.ui.ProgressEvent;
import net.fenverel.fenverel.events.ui.ProgressFinishEvent;
import net.fenverel.fenverel.events.ui.RefreshFBPhotos;
import net.fenverel.fenverel.events.ui.RefreshGalleryPhotos;
import net.fenverel.fenverel.events.ui.RefreshInstaPhotos;
import net.fenverel.fenverel.events.ui.UploadFailedEvent;
import net.fenverel.fenverel.model.Order;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadActivity extends AppCompatActivity {
    @BindView(R.id.tvProgressCount)
    TextView tvProgressCount;
    @BindView(R.id.tvProgressInfo)
    TextView tvProgressInfo;
    @BindView(R.id.pbUpload)
    RingProgressBar pbUpload;
    @BindView(R.id.tvProgressInfoSub)
    TextView tvProgressInfoSub;
    @BindView(R.id.btnFinish)
    AppCompatButton btnFinish;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    /**
     * Set from the intent extra or, after permission is granted, to a newly created cache folder.
     */
    File fileFolder;
    /**
     * Gates onBackPressed. It becomes true only when the final upload-finish event is handled, and
     * it is reset on a granted permission result.
     */
    boolean isUploadFinish = false;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so the locale chosen through LocaleChanger applies to this
        // activity's resources.
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        // Binding must follow setContentView, since the generated binder looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);

        // Before API 23 permissions are granted at install time, so the runtime check is done only
        // on M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is made only when neither read nor write is granted. Its answer comes
            // back in onRequestPermissionsResult under request code 1.
            if (ActivityCompat.checkSelfPermission(UploadActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(UploadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            } else {

                fileFolder = (File) getIntent().getParcelableExtra("fileFolder");
                // finish() does not return early, so the next null check is what stops the service
                // start when there is no order.
                if (App.getInstance().getOrder() == null){
                    App.isUploadProgress = false;
                    finish();
                }
                if (App.getInstance().getOrder() != null) {
                    // The service is started only for status 0 while App.isUploadProgress is
                    // false. Otherwise the screen just waits for progress events.
                    if (App.getInstance().getOrder().getStatus().equals(0) && !App.isUploadProgress) {
                        Bundle bundle = new Bundle();
                        FirebaseAnalytics.getInstance(this).logEvent("UploadStart", bundle);
                        AppEventsLogger.newLogger(this).logEvent("UploadStart", bundle);
                        Intent intent = new Intent(UploadActivity.this, PrepareService.class);
                        intent.setAction("prepare");
                        startService(intent);
                    }
                }
            }
        } else {
            // The same start check as the granted path above, for devices below M.
            fileFolder = (File) getIntent().getParcelableExtra("fileFolder");
            if (App.getInstance().getOrder() == null){
                App.isUploadProgress = false;
                finish();
            }
            if (App.getInstance().getOrder() != null) {
                if (App.getInstance().getOrder().getStatus().equals(0) && !App.isUploadProgress) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(this).logEvent("UploadStart", bundle);
                    AppEventsLogger.newLogger(this).logEvent("UploadStart", bundle);
                    Intent intent = new Intent(UploadActivity.this, PrepareService.class);
                    intent.setAction("prepare");
                    startService(intent);
                }

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1, the storage request from onCreate, is handled.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Each grant gets a fresh folder named "crop" plus the millisecond clock
                        // value, under cacheDir/Yolo.
                        String foldName = "crop" + String.valueOf(System.currentTimeMillis());
                        File folderu = new File(new File(UploadActivity.this.getCacheDir(), "Yolo"), foldName);
                        boolean success = true;
                        // mkdirs also creates the Yolo parent. If the folder already exists,
                        // success stays true and the folder is reused.
                        if (!folderu.exists()) {
                            success = folderu.mkdirs();
                        }
                        if (success) {
                            fileFolder = folderu;
                            // The empty .nomedia file tells the media scanner to skip this folder.
                            // An IOException from createNewFile lands in the catch below and skips
                            // the service start.
                            File nomedia = new File(new File(new File(UploadActivity.this.getCacheDir(), "Yolo"), foldName), ".nomedia");
                            nomedia.createNewFile();
                            isUploadFinish = false;
                            // Here the null check sits in the same condition, so with no order
                            // nothing starts and the activity stays open.
                            if (App.getInstance().getOrder() != null
                                    && App.getInstance().getOrder().getStatus().equals(0) && !App.isUploadProgress) {
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(this).logEvent("UploadStart", bundle);
                                AppEventsLogger.newLogger(this).logEvent("UploadStart", bundle);
                                Intent intent = new Intent(UploadActivity.this, PrepareService.class);
                                intent.setAction("prepare");
                                startService(intent);
                            }
                        } else {
                            // Folder creation failed, so no upload is started and the user only
                            // sees the error.
                            Snackbar.make(tvProgressCount, getString(R.string.error), Snackbar.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // On denial or a cancelled request, an indefinite snackbar explains why, and
                    // its action closes the activity because back is blocked.
                    Snackbar.make(tvProgressInfo, getString(R.string.permissionRationale), Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.finish), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            })
                            .show();
                }
                return;

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering delivers any sticky progress, finish or failure event that was posted while
        // the activity was stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering keeps events away from a stopped activity. Events posted meanwhile stay
        // sticky and are delivered on the next start.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until the upload finishes, so the user cannot leave mid-run with the
        // back button.
        if (isUploadFinish) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btnFinish)
    public void onFinishClick() {
        // Stops the service and cancels every notification this app has shown.
        Intent intent = new Intent(UploadActivity.this, PrepareService.class);
        stopService(intent);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(nm != null){
            nm.cancelAll();
        }
        // Goes through onBackPressed, which leaves only when isUploadFinish is true. That flag is
        // set in the same step that shows this button.
        onBackPressed();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ProgressEvent event) {
        // Removing the sticky event keeps a later register from replaying stale progress.
        EventBus.getDefault().removeStickyEvent(ProgressEvent.class);

        Float fValue = event.progress;
        // Preparation reports a fraction and upload reports a percentage. A preparing progress of
        // 0.427 gives value 42, and an uploading 42.7 is truncated to 42, so both show as 42%.
        int value = (int) (fValue * 100);
        if (event.isUpload) {
            tvProgressCount.setText(String.valueOf((int)(float)fValue) + "%");
            tvProgressInfo.setText(getString(R.string.upload));
            tvProgressInfoSub.setText(getString(R.string.uploadInfo));
            pbUpload.setProgress((int)(float)fValue);
        } else {
            tvProgressCount.setText(String.valueOf(value) + "%");
            tvProgressInfo.setText(getString(R.string.prepare));
            tvProgressInfoSub.setText(getString(R.string.prepareInfo));
            pbUpload.setProgress(value);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProgressFinishEvent(ProgressFinishEvent event) {
        // The count text is cleared first, so an upload-finish event for a non-final item leaves
        // it blank until the next progress event.
        EventBus.getDefault().removeStickyEvent(ProgressFinishEvent.class);
        tvProgressCount.setText("");
        if (event.isUpload) {
            Order order = event.order;
            // The done state is shown only when the upload index has reached the item count, for
            // example index 3 with 3 items, or when App no longer holds an order.
            if (App.getInstance().getOrder() == null || App.getInstance().getCurrentUploadIndex() == App.getInstance().getOrder().getItems().size()) {
                // Setting a LayoutTransition before the visibility changes below animates the swap
                // of the ring for the finish button.
                rlRoot.setLayoutTransition(new LayoutTransition());
                tvProgressInfo.setText(getString(R.string.upload_finish_title).toUpperCase());
                // Fast orders show a fixed message. Others put the first item's delivery time into
                // the message, so the order needs at least one item.
                if (order.getIsFast().equals(1)) {
                    tvProgressInfoSub.setText(getString(R.string.upload_finish_fast));
                } else {
                    tvProgressInfoSub.setText(getString(R.string.upload_finish_msg, order.getItems().get(0).getProduct().getOptions().getDeliveryTime()));
                }
                tvProgressCount.setText("100%");
                tvProgressCount.setVisibility(View.GONE);
                pbUpload.setProgress(100);
                // Clearing the selection and posting sticky refresh events lets the photo lists
                // reload with nothing selected whenever their screens next register.
                DataStore.get().getSelectedPhotos().clear();
                EventBus.getDefault().postSticky(new RefreshGalleryPhotos());
                EventBus.getDefault().postSticky(new RefreshFBPhotos());
                EventBus.getDefault().postSticky(new RefreshInstaPhotos());
                isUploadFinish = true;
                pbUpload.setVisibility(View.GONE);
                btnFinish.setVisibility(View.VISIBLE);

                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(this).logEvent("UploadSuccess", bundle);
                AppEventsLogger.newLogger(this).logEvent("UploadSuccess", bundle);

            }
        } else {
            // Preparation has finished: notification id 1 is cancelled and the ring is filled.
            NotificationManager mNotifyManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyManager.cancel(1);
            tvProgressCount.setText("100%");
            pbUpload.setProgress(100);
            tvProgressInfoSub.setText(getString(R.string.prepire_finish).toUpperCase());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFailedUpload(UploadFailedEvent event) {
        EventBus.getDefault().removeStickyEvent(UploadFailedEvent.class);
        // Paid orders get the card-specific error text. This reads the order from App, so an order
        // must still be held when a failure arrives.
        String message = getString(R.string.upload_error);
        if (App.getInstance().getOrder().getPaid())
            message = getString(R.string.upload_error_card);
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setTitle(getString(R.string.error_title))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The photo lists are refreshed as on success, but here the selection is
                        // not cleared before the activity closes.
                        EventBus.getDefault().postSticky(new RefreshGalleryPhotos());
                        EventBus.getDefault().postSticky(new RefreshFBPhotos());
                        EventBus.getDefault().postSticky(new RefreshInstaPhotos());
                        UploadActivity.this.finish();
                    }
                })
                .show();
    }


}

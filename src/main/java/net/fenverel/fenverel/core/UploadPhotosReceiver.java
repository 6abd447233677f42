/*
 * Receives broadcasts from the upload service while the current order's items are sent one upload
 * at a time. The upload id is parsed as an int and matched against OrderItem ids, so each upload
 * is expected to carry its item's id. Progress is turned into an order-wide ProgressEvent. An
 * error shows a retry notification, reports to Crashlytics and resets the item and the order,
 * including a fresh uuid. Completion marks the item with status 2 and either queues StartUploadJob
 * for the items still at status 1 or finishes the order. Notification id 1 is shared with
 * PrepareService, so each result replaces the preparation notification.
 */
package net.fenverel.fenverel.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.UUID;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadServiceBroadcastReceiver;
import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.order.UploadActivity;
import net.fenverel.fenverel.database.DB;
import net.fenverel.fenverel.events.ui.ProgressEvent;
import net.fenverel.fenverel.events.ui.ProgressFinishEvent;
import net.fenverel.fenverel.events.ui.UploadFailedEvent;
import net.fenverel.fenverel.jobs.ProgressOrderJob;
import net.fenverel.fenverel.jobs.StartUploadJob;
import net.fenverel.fenverel.model.OrderItem;
import net.fenverel.fenverel.model.OrderProgress;
import net.fenverel.fenverel.utils.SPProvider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UploadPhotosReceiver extends UploadServiceBroadcastReceiver
{
    /**
     * mNotifyManager and mBuilder are created on first use by onCompleted or onCancelled, and are
     * kept on this receiver instance.
     */
    NotificationManager mNotifyManager;  // Объявление менеджера
    NotificationCompat.Builder mBuilder;
    /**
     * Counts progress callbacks only to log every tenth one, then wraps back to 0.
     */
    int counter = 0;

    @Override
    public void onReceive( Context context, Intent intent )
    {
        super.onReceive( context, intent );
        Timber.e( "onReceive!" );
    }

    @Override
    public void onProgress( Context context, UploadInfo uploadInfo )
    {

        // Each item is given an equal share of 0 to 100, and the current item's percent is scaled
        // into its share. Example: 3 items, current index 1, 50 percent gives 50/3 + (100/3) * 1 =
        // 50.
        EventBus.getDefault().postSticky( new ProgressEvent( ( ( uploadInfo.getProgressPercent() / ( float ) App.getInstance().getOrder().getItems().size() ) + ( 100f / ( float ) App.getInstance().getOrder().getItems().size() ) * App.getInstance().getCurrentUploadIndex() ), true ) );
        counter ++;
        if(counter == 10)
        {
            Timber.e("Send progress!");
            counter = 0;
        }
    }

    @Override
    public void onError( Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception )
    {
        // Uses a local manager and builder rather than the fields, with the application context
        // from FacebookSdk; posting under id 1 replaces any progress notification with the retry
        // text.
        NotificationManager mNotifyManager = ( NotificationManager ) FacebookSdk.getApplicationContext().getSystemService( Context.NOTIFICATION_SERVICE );
        Intent notificationIntent = new Intent( FacebookSdk.getApplicationContext(), UploadActivity.class );
        PendingIntent pIntent = PendingIntent.getActivity( FacebookSdk.getApplicationContext(), 0, notificationIntent, 0 );
        NotificationCompat.Builder builder = new NotificationCompat.Builder( FacebookSdk.getApplicationContext(), App.MAIN_CHANNEL_ID );
        builder.setContentTitle( context.getString( R.string.app_name ) )
                .setContentIntent( pIntent )
                .setSmallIcon( R.drawable.notification_logo )
                .setOnlyAlertOnce( true )
                .setOngoing( false )
                .setColor( ContextCompat.getColor( FacebookSdk.getApplicationContext(), R.color.colorPrimaryDark ) );
        builder.setContentText( context.getString( R.string.upload_error_retry ) )
                .setProgress( 0, 0, false );
        mNotifyManager.notify( 1, builder.build() );
        EventBus.getDefault().postSticky( new UploadFailedEvent() );
        App.isUploadProgress = false;
        // Clears the upload count held by DataStore when the upload fails.
        DataStore.get().clearCount();
        Timber.e( "UPLOAD ERROR!" );
        if(serverResponse != null)
        {
            if(serverResponse.getBodyAsString() != null)
            {
                Timber.e(serverResponse.getBodyAsString());
            }
        }
        // The most specific cause is reported: the exception if there is one, else the server
        // body, else a fixed message.
        if(exception != null)
        {
            FirebaseCrashlytics.getInstance().recordException(exception);
        } else if(serverResponse != null)
        {
            FirebaseCrashlytics.getInstance().recordException(new Throwable(serverResponse.getBodyAsString()));
        } else
        {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Upload error - no error message"));
        }
        // Reports the order to the server with progress 0 and status -1.
        App.getInstance().getJobManager().addJobInBackground( new ProgressOrderJob( new OrderProgress()
                .withId( App.getInstance().getOrder().getId() )
                .withProgress( 0 )
                .withStatus( -1 ) ) );
        for ( OrderItem oi : App.getInstance().getOrder().getItems() )
        {
            // The failed item goes back to status 1, the value onCompleted treats as still
            // pending.
            if ( oi.getId().equals( Integer.parseInt( uploadInfo.getUploadId() ) ) )
            {
                oi.setStatus( 1 );
                App.getInstance().getAppDatabase().orderItemDao().update( oi );
            }
        }
        // Marks the order unpaid with status 0, saves the current uuid as the old uuid and assigns
        // a new random one, then persists the order.
        App.getInstance().getOrder().setPaid( false );
        App.getInstance().getOrder().setStatus( 0 );
        App.getInstance().getOrder().setOldUuid( App.getInstance().getOrder().getUuid() );
        App.getInstance().getOrder().setUuid( UUID.randomUUID().toString() );
        DB.getInstance().updateOrder( App.getInstance().getOrder() );
    }

    @Override
    public void onCompleted( Context context, UploadInfo uploadInfo, ServerResponse serverResponse )
    {
        Timber.e( "onCompleted" );
        if ( mNotifyManager == null )
        {
            mNotifyManager = ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE );
        }
        if ( mBuilder == null )
        {
            Intent notificationIntent = new Intent( FacebookSdk.getApplicationContext(), UploadActivity.class );
            PendingIntent pIntent = PendingIntent.getActivity( FacebookSdk.getApplicationContext(), 0, notificationIntent, 0 );
            mBuilder = new NotificationCompat.Builder( context, App.MAIN_CHANNEL_ID );
            mBuilder.setContentTitle( context.getString( R.string.app_name ) )
                    .setContentIntent( pIntent )
                    .setSmallIcon( R.drawable.notification_logo )
                    .setContentIntent( pIntent )
                    .setAutoCancel( true )
                    .setOngoing( false )
                    .setOnlyAlertOnce( true )
                    .setColor( ContextCompat.getColor( context, R.color.colorPrimaryDark ) );
        }

        // The finish text is set on every completion, but the notification is only posted once the
        // last item is done.
        mBuilder.setContentText( context.getString( R.string.upload_finish_notification ) )
                .setProgress( 0, 0, false );
        boolean isLast = true;
        // isLast is decided in the same pass, after the matching item is set to 2, so the item
        // that just finished never counts as pending.
        for ( OrderItem oi : App.getInstance().getOrder().getItems() )
        {
            if ( oi.getId().equals( Integer.parseInt( uploadInfo.getUploadId() ) ) )
            {
                oi.setStatus( 2 );
                App.getInstance().getAppDatabase().orderItemDao().update( oi );
            }
            if ( oi.getStatus().equals( 1 ) )
            {
                isLast = false;
            }
        }
        // Items remain at status 1, so the next upload is queued and the order stays open.
        if(!isLast)
        {
            Timber.e("Start new upload");
            App.getInstance().getJobManager().addJobInBackground( new StartUploadJob() );
        } else
        {
            // Reports the order to the server with progress 100 and status 3.
            App.getInstance().getJobManager().addJobInBackground( new ProgressOrderJob( new OrderProgress()
                    .withId( App.getInstance().getOrder().getId() )
                    .withProgress( 100 )
                    .withStatus( 3 ) ) );
            App.isUploadProgress = false;
            SPProvider.getInstance( context ).setReferralCode( null );
            // For paying method 3 the price is taken from referral points. The discount price is
            // used when present. Example: 500 points, price 300, discount 250 leaves 250.
            if ( App.getInstance().getOrder().getPayingMethod().getId().equals( 3 ) )
            {
                if ( App.getInstance().getOrder().getDiscountPrice() == null )
                {
                    App.getInstance().getCurrentUser().setReferralPoints( App.getInstance().getCurrentUser().getReferralPoints() - App.getInstance().getOrder().getPrice() );
                } else
                {
                    App.getInstance().getCurrentUser().setReferralPoints( App.getInstance().getCurrentUser().getReferralPoints() - App.getInstance().getOrder().getDiscountPrice() );
                }
            }
            App.getInstance().getOrder().getId().intValue();
            App.getInstance().getOrder().setStatus(3);
            DB.getInstance().updateOrder(App.getInstance().getOrder());
            // Posted before the order is cleared, so subscribers receive the finished order
            // object; the app's order and order item are set to null afterwards.
            EventBus.getDefault().postSticky( new ProgressFinishEvent( true, App.getInstance().getOrder() ) );
            App.getInstance().getOrder().setStatus(3);
            DB.getInstance().updateOrder(App.getInstance().getOrder());
            App.getInstance().setOrder(null);
            App.getInstance().setOrderItem(null);
            mBuilder.setContentText( context.getString( R.string.upload_finish_notification ) )
                    .setOngoing( false )
                    .setAutoCancel( true )
                    .setColor( ContextCompat.getColor( context, R.color.colorPrimaryDark ) )
                    .setPriority( NotificationCompat.PRIORITY_DEFAULT )
                    .setOnlyAlertOnce( true );

            // Posted under id 1, replacing whatever notification preparation or upload left there.
            mNotifyManager.notify( 1, mBuilder.build() );
            Timber.e( "FINIHED ALL!" );
        }
    }

    @Override
    public void onCancelled( Context context, UploadInfo uploadInfo )
    {
        Timber.e( "onCancelled" );
        if ( mNotifyManager == null )
        {
            mNotifyManager = ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE );
        }
        // The builder is only created when missing, and its error text is never posted here,
        // because notification 1 is cancelled below.
        if ( mBuilder == null )
        {
            Intent notificationIntent = new Intent( FacebookSdk.getApplicationContext(), UploadActivity.class );
            PendingIntent pIntent = PendingIntent.getActivity( FacebookSdk.getApplicationContext(), 0, notificationIntent, 0 );
            mBuilder = new NotificationCompat.Builder( context, App.MAIN_CHANNEL_ID );
            mBuilder.setContentTitle( context.getString( R.string.app_name ) )
                    .setContentIntent( pIntent )
                    .setSmallIcon( R.drawable.notification_logo )
                    .setContentText( context.getString( R.string.upload_error ) )
                    .setProgress( 0, 0, false )
                    .setOnlyAlertOnce( true )
                    .setOngoing( false )
                    .setColor( ContextCompat.getColor( context, R.color.colorPrimaryDark ) );
        }

        mNotifyManager = ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE );
        mNotifyManager.cancel( 1 );
        // Clears the upload flag without touching the order or its items, unlike onError.
        App.isUploadProgress = false;
    }
}

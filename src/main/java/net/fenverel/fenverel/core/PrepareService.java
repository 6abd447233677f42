/*
 * Started service that prepares the current order's photos for upload. On action "prepare" it
 * queues a PreparePhotoJob or DownloadPhotoJob for each photo of every item that still needs work.
 * It counts PreparePhotoEvent completions on the main thread, then marks items and queues
 * ZipPhotosJob for each. It counts ZipEvent completions, and once every item reports prepireFinish
 * 2 it posts ProgressFinishEvent, queues StartUploadJob and stops. The counters and the
 * notification builder are shared between onStartCommand and the event handlers. On Android O and
 * later it runs in the foreground under notification id 1, which the progress updates reuse.
 */
package net.fenverel.fenverel.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.franmontiel.localechanger.LocaleChanger;

import java.io.File;
import java.util.List;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.order.UploadActivity;
import net.fenverel.fenverel.events.ui.PreparePhotoEvent;
import net.fenverel.fenverel.events.ui.ProgressEvent;
import net.fenverel.fenverel.events.ui.ProgressFinishEvent;
import net.fenverel.fenverel.events.ui.ZipEvent;
import net.fenverel.fenverel.jobs.DownloadPhotoJob;
import net.fenverel.fenverel.jobs.PreparePhotoJob;
import net.fenverel.fenverel.jobs.StartUploadJob;
import net.fenverel.fenverel.jobs.ZipPhotosJob;
import net.fenverel.fenverel.model.OrderItem;
import net.fenverel.fenverel.model.Photo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PrepareService extends Service
{
    NotificationManager mNotifyManager;  // Объявление менеджера

    int downloadCount = 0;  //counter of downloaded items
    /**
     * Number of photos this run waits for: the sum of all item counts, minus the items that are
     * skipped because their work is already on disk or their status is 2.
     */
    int totalSize = 0;
    /**
     * zipCount counts finished ZipEvents and itemToZip counts queued ZipPhotosJobs; upload starts
     * when the two are equal.
     */
    int zipCount = 0;
    int itemToZip = 0;
    /**
     * Set to the last item that had photo jobs queued; it stays null when no item needed work,
     * which onStartCommand uses to zip right away.
     */
    OrderItem currentOrderItem;  //current order

    NotificationCompat.Builder mBuilder;  //notification

    /**
     * Passes folderUri as an extra and sets no action.
     */
    public static void startPrepareService( Context context, String folderUri )
    {
        Intent intent = new Intent( context, PrepareService.class );
        intent.putExtra( "folderUri", folderUri );
        context.startService( intent );
    }

    /**
     * Stopping goes through startService so the request arrives in onStartCommand as action STOP,
     * where the service leaves the foreground and stops itself.
     */
    public static void stopPrepareService( Context context )
    {
        Intent intent = new Intent( context, PrepareService.class );
        intent.setAction( "STOP" );
        context.startService( intent );
    }

    @Override
    public IBinder onBind( Intent intent )
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(LocaleChanger.configureBaseContext(base));
    }
    @Override
    public int onStartCommand( Intent intent, int flags, int startId )
    {
        super.onStartCommand( intent, flags, startId );
        // Checked before any other step, so a stop request neither registers with EventBus nor
        // touches notifications.
        if ( intent.getAction() != null && intent.getAction().equalsIgnoreCase( "STOP" ) )
        {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
            {
                stopForeground( true );
            }
            stopSelf();
            return START_NOT_STICKY;
        }

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            // On O and later a service started this way must call startForeground soon after
            // starting. Id 1 is the same id used by the progress notifications below, so those
            // replace this one.
            startForeground( 1, getNotification( this ) );
        }

        // onStartCommand can run several times on one instance, and registering the same
        // subscriber twice with EventBus throws.
        if ( !EventBus.getDefault().isRegistered( this ) )
        {
            EventBus.getDefault().register( this );
        }

        Timber.e( intent.toString() );
        App.isUploadProgress = true;
        mNotifyManager = ( NotificationManager ) getSystemService( NOTIFICATION_SERVICE );
        // Clears every notification the app has shown, including an earlier upload result under id
        // 1.
        mNotifyManager.cancelAll();

        Intent notificationIntent = new Intent( getApplicationContext(), UploadActivity.class );
        PendingIntent pIntent = PendingIntent.getActivity( getApplicationContext(), 0, notificationIntent, 0 );
        mBuilder = new NotificationCompat.Builder( this, App.MAIN_CHANNEL_ID );
        mBuilder.setContentTitle( getString( R.string.app_name ) )
                .setContentText( getString( R.string.prepare_notification ) )
                .setContentIntent( pIntent )
                .setOnlyAlertOnce( true )
                .setColor( ContextCompat.getColor( getBaseContext(), R.color.colorPrimaryDark ) )
                .setSmallIcon( R.drawable.notification_logo );

        if ( intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase( "prepare" ) )
        {
            // Example: two items with counts 5 and 7, where the first has prepireFinish 2 and its
            // zipFile exists; totalSize ends at 12 - 5 = 7.
            totalSize = 0;

            for ( OrderItem item : App.getInstance().getOrder().getItems() )
            {
                totalSize += item.getCount();
            }
            Timber.e( "PREPARE START - Total images: " + totalSize );
            for ( OrderItem item : App.getInstance().getOrder().getItems() )
            {
                // Items with status 2 get no jobs, and their photos are taken out of totalSize in
                // the else branch.
                if ( !item.getStatus().equals( 2 ) )
                {
                    if ( item.getPrepireFinish().equals( 2 ) )
                    {
                        // Work is only skipped when its output file is still on disk. Otherwise
                        // the item is reset to 0 in memory and in the database, so it is prepared
                        // again and later zipped again.
                        if ( new File( item.zipFile ).exists() )
                        {
                            totalSize -= item.getCount();
                            continue;
                        }
                        item.setPrepireFinish( 0 );
                        item.setStatus( 0 );
                        App.getInstance().getAppDatabase().orderItemDao().update( item );
                    }
                    if ( item.getPrepireFinish().equals( 1 ) )
                    {
                        if ( new File( item.folderUri ).exists() )
                        {
                            totalSize -= item.getCount();
                            continue;
                        }
                        item.setPrepireFinish( 0 );
                        item.setStatus( 0 );
                        App.getInstance().getAppDatabase().orderItemDao().update( item );
                    }
                    currentOrderItem = item;
                    // Index passed to each photo job, restarting at 0 for every item.
                    int i = 0;

                    List< Photo > photoList = App.getInstance().getAppDatabase().photoDao().getAllByOrderItemId( item.uid );
                    for ( Photo photo : photoList )
                    {
                        // Photos with source 1 are prepared locally with PreparePhotoJob; any
                        // other source is fetched with DownloadPhotoJob.
                        if ( photo.source == 1 )
                        {
                            App.getInstance().getJobManager().addJobInBackground( new PreparePhotoJob( photo, i++, item.folderUri ) );
                        } else
                        {
                            App.getInstance().getJobManager().addJobInBackground( new DownloadPhotoJob( photo, i++, item.folderUri ) );
                        }
                    }
                    Timber.e( "PREPIRE/DOWNLOAD Images OK" );
                } else
                {
                    totalSize -= item.getCount();
                }
            }

            // When nothing was queued, no PreparePhotoEvent will arrive, so zipping starts here.
            // If no item needed zipping either, itemToZip and zipCount are both 0 and the upload
            // check runs at once.
            if ( currentOrderItem == null || totalSize <= 0 )
            {
                startZipProcess();
                if ( zipCount == itemToZip )
                {
                    startUploadProcces();
                }
            }
        } else
        {
            if ( intent != null )
            {
                if ( intent.getAction() != null )
                {
                    if ( intent.getAction().equalsIgnoreCase( "close" ) )
                    {
                        stopSelf();
                    }
                }
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it;
        // preparation restarts only on a new start request.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if ( EventBus.getDefault().isRegistered( this ) )
        {
            EventBus.getDefault().unregister( this );
        }
    }

    /**
     * Does nothing unless every order item has prepireFinish 2, so an early call just returns and
     * a later ZipEvent retries. stopForeground(false) keeps notification 1, which cancel(1) then
     * removes before the finish event and the upload job go out.
     */
    public void startUploadProcces()
    {
        boolean isFinish = true;
        for ( OrderItem item : App.getInstance().getOrder().getItems() )
        {
            if ( !item.getPrepireFinish().equals( 2 ) )
            {
                isFinish = false;
            }
        }
        if ( isFinish )
        {
            mBuilder.setContentText( getString( R.string.prepire_finish ) );
            mBuilder.setProgress( 0, 0, false );
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
            {
                stopForeground( false );
            }
            mNotifyManager.cancel( 1 );

            // Posted sticky, so a screen that subscribes after this point still receives the
            // finish event.
            EventBus.getDefault().postSticky( new ProgressFinishEvent( false, null ) );
            App.getInstance().getJobManager().addJobInBackground( new StartUploadJob() );
            stopSelf();
        }
    }

    /**
     * Sets the order status to 1, and moves each item whose prepireFinish is 0 or 1 to 1,
     * persisting it. Each such item adds one to itemToZip and gets one ZipPhotosJob; items already
     * at 2 are left out.
     */
    public void startZipProcess()
    {
        Timber.e( "Start ZIP proccess" );
        App.getInstance().getOrder().setStatus( 1 );
        for ( OrderItem item : App.getInstance().getOrder().getItems() )
        {
            if ( item.getPrepireFinish().equals( 0 ) || item.getPrepireFinish().equals( 1 ) )
            {
                item.setPrepireFinish( 1 );
                App.getInstance().getAppDatabase().orderItemDao().update( item );
                itemToZip++;
                App.getInstance().getJobManager().addJobInBackground( new ZipPhotosJob( item.folderUri, item ) );
            }
        }
    }

    /**
     * Runs on the main thread, as does onZipComplete, so the counters are only changed from that
     * thread.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onDownloadEvent( PreparePhotoEvent event )
    {
        // Only done events count, and only while below totalSize. Example: downloadCount 3 of
        // totalSize 12 posts 0.25 to the progress screen and 25 to the notification bar. When the
        // count reaches totalSize, zipping starts.
        if ( event.isDone && totalSize > 0 && downloadCount < totalSize )
        {
            downloadCount++;
            Timber.e( "DONE - " + downloadCount + "/" + totalSize );
            EventBus.getDefault().postSticky( new ProgressEvent( ( ( float ) downloadCount / ( float ) totalSize ), false ) );
            mBuilder.setProgress( 100, ( int ) ( ( ( float ) downloadCount * 100 ) / ( float ) totalSize ), false );
            mNotifyManager.notify( 1, mBuilder.build() );
            if ( downloadCount == totalSize )
            {
                startZipProcess();
            }
        } else if ( downloadCount >= totalSize || totalSize == 0 )
        {
            Timber.e( "onDownloadEvent - ZIP" );
            startZipProcess();
        } else
        {
            Timber.e( "onDownloadEvent - ELSE" );
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onZipComplete( ZipEvent event )
    {
        // Events that are not done do not count, so their item is never treated as zipped in this
        // run.
        if ( event.isDone )
        {
            Timber.e( "ONE ZIP DONE..." );
            Timber.e( event.zipFile.getAbsolutePath() );
            zipCount++;
            if ( zipCount == itemToZip )
            {
                Timber.e( "ZIP COMPLETED!" );
                startUploadProcces();
            }
        }
    }

    /**
     * Builds the foreground notification: ongoing, not auto-cancelled, at maximum priority, and
     * opening UploadActivity when tapped. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
     * with the same request code.
     */
    private static Notification getNotification( Context context )
    {
        Bitmap largeIconLaunch = BitmapFactory.decodeResource( context.getResources(), R.mipmap.ic_launcher );

        NotificationCompat.Builder builder = new NotificationCompat.Builder( context, App.MAIN_CHANNEL_ID )
                .setContentTitle( context.getString( R.string.app_name ) )
                .setContentText( "PRIPREMA" )
                .setAutoCancel( false )
                .setOngoing( true )
                .setOnlyAlertOnce( true )
                .setColor( ContextCompat.getColor( context, R.color.colorPrimaryDark ) )
                .setSmallIcon( R.drawable.notification_logo )
                .setLargeIcon( largeIconLaunch )
                .setPriority( NotificationCompat.PRIORITY_MAX );

        Intent targetIntent = new Intent( context, UploadActivity.class );
        builder.setContentIntent( PendingIntent.getActivity( context, 87, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT ) );

        return builder.build();
    }

}

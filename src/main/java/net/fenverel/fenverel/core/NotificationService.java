/*
 * Handles incoming Firebase Cloud Messaging messages. Every message that carries data queues
 * GetNotificationUnreadCountJob. When the data flag showNotification is "true" and a notification
 * payload is present, it also posts a notification on channel FenverelInfo. The data map is copied
 * into the extras of an intent for LoginActivity. The numeric data entry "value" serves as the
 * PendingIntent request code and as the notification id, so a later message with the same value
 * replaces the earlier notification.
 */
package net.fenverel.fenverel.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import net.fenverel.fenverel.App;
import net.fenverel.fenverel.R;
import net.fenverel.fenverel.activities.login.LoginActivity;
import net.fenverel.fenverel.jobs.GetNotificationUnreadCountJob;

import timber.log.Timber;

public class NotificationService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived( RemoteMessage remoteMessage )
    {
        Timber.e( "onMessageReceived" );
        // Messages with an empty data map are ignored entirely, even if they carry a notification
        // payload.
        if ( remoteMessage.getData().size() > 0 )
        {
            Timber.e( remoteMessage.getData().toString() );
            // parseBoolean gives false for a missing key or for any text other than "true" (in any
            // case), so showing a notification is opt-in per message.
            boolean showNotification = Boolean.parseBoolean( remoteMessage.getData().get( "showNotification" ) );
            App.getInstance().getJobManager().addJobInBackground( new GetNotificationUnreadCountJob() );
            if ( showNotification )
            {
                // A data message without a notification payload only triggers the job above,
                // because the title and body below are read from that payload.
                if ( remoteMessage.getNotification() != null )
                {
                    Bundle bundle = new Bundle();
                    for ( String key : remoteMessage.getData().keySet() )
                    {
                        bundle.putString( key, remoteMessage.getData().get( key ) );
                    }
                    Intent activityIntent = new Intent( getApplicationContext(), LoginActivity.class );
                    activityIntent.putExtras( bundle );

                    Intent deleteIntent = new Intent( getApplicationContext(), DeleteNotificationService.class );
                    // The same parsed value is used here, for the delete PendingIntent and as the
                    // notification id; a missing or non-numeric value makes Integer.parseInt
                    // throw. FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent
                    // with that code, so tapping opens LoginActivity with the newest data.
                    PendingIntent pendingIntent = PendingIntent.getActivity( getApplicationContext(),
                            Integer.parseInt( remoteMessage.getData().get( "value" ) ),
                            activityIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT );

                    PendingIntent pendingDeleteIntent = PendingIntent.getService( getApplicationContext(),
                            Integer.parseInt( remoteMessage.getData().get( "value" ) ),
                            deleteIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT );

                    // The body is set both as big text and as content text, so the expanded view
                    // shows all of it while the collapsed view shows the short form.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder( getApplicationContext(), "FenverelInfo" )
                            .setSmallIcon( R.drawable.ic_notification_logo )
                            .setAutoCancel( true )
                            .setStyle( new NotificationCompat.BigTextStyle().bigText( remoteMessage.getNotification().getBody() ) )
                            .setColor( ContextCompat.getColor( getApplicationContext(), R.color.colorPrimary ) )
                            .setContentTitle( remoteMessage.getNotification().getTitle() )
                            .setContentIntent( pendingIntent )
                            .setDeleteIntent( pendingDeleteIntent )
                            .setContentText( remoteMessage.getNotification().getBody() );
                    NotificationManager notificationManager = ( NotificationManager ) getSystemService( Context.NOTIFICATION_SERVICE );
                    notificationManager.notify( Integer.parseInt( remoteMessage.getData().get( "value" ) ), builder.build() );
                }
            }
        }
    }

    @Override
    public void onNewToken( String s )
    {
        super.onNewToken( s );
        Timber.e( "New Token: " + s );
    }
}

/*
 * Builds notifications with custom RemoteViews layouts and posts them on channel "111". Every post
 * goes through postNotification, which on Android O and later creates the channel before each
 * notify() and on older versions uses the compat manager. showNotification delegates to
 * showNotificationWithType with type 1 and id 0. showSimpleNotification adds the current time and
 * also posts with id 0, so each of these replaces the other's notification.
 */
package com.teltario.sixpack.workout.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.teltario.sixpack.workout.R;

import java.util.Calendar;

public final class NotificationHelper
{
    
    /**
     * Cancels only id 1, so notifications posted under other ids, such as the id 0 used by
     * showNotification and showSimpleNotification, stay visible.
     */
    public static void cancelNotification(final Context context)
    {
        // notification bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
            {
                notificationManager.cancel(1);
            }
        }
        else
        {
            NotificationManagerCompat.from(context).cancel(1);
        }
    }
    
    public static void showNotification(final Context context, final PendingIntent contentIntent, final String textTitle, final String textDescription)
    {
        showNotificationWithType(context, contentIntent, textTitle, textDescription, 1, 0);
    }
    
    public static void showNotificationWithType(final Context context, final PendingIntent contentIntent, final String textTitle, final String textDescription, final int notificationType, //1 --- common notification,
                                                //2 --- body part restore notification,
                                                int notificationId //notification id
    )
    {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.coach_notification);
        // Only type 2 shows the restore view. Any other value, 1 included, shows the common view,
        // and the other view is hidden so that only one is ever visible.
        if (notificationType == 2)
        {
            remoteViews.setViewVisibility(R.id.notify_type_restore, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notify_type_common, View.GONE);
        }
        else
        {
            remoteViews.setViewVisibility(R.id.notify_type_common, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notify_type_restore, View.GONE);
        }
        remoteViews.setTextViewText(R.id.notify_title, textTitle);
        remoteViews.setTextViewText(R.id.notify_text, textDescription);
        // The same id must reach postNotification so that the channel created there is the one
        // this builder targets.
        final String NOTIFICATION_CHANNEL_ID = "111";
        
        // Both ongoing and auto-cancel are set, so the notification cannot be swiped away but is
        // dismissed when tapped.
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        .setContentIntent(contentIntent)
        .setOngoing(true)
        .setContent(remoteViews)
        .setAutoCancel(true)
        .setDefaults(19)
        .setSmallIcon(R.drawable.ic_notify_statusbar);
        
        postNotification(context, NOTIFICATION_CHANNEL_ID, notificationId, mBuilder.build());
        
    }
    
    private static void postNotification(final Context context, final String channelId, final int notificationId, final Notification notification)
    {
        // notification bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
            {
                // On O and later a notification on a channel that does not exist is not shown.
                // Creating a channel that already exists leaves it in place, so calling this on
                // every post is harmless.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                notificationManager.notify(notificationId, notification);
            }
        }
        else
        {
            // Before O there are no channels, and the channel id passed to the builder is not
            // used.
            NotificationManagerCompat.from(context).notify(notificationId, notification);
        }
    }
    
    public static void showSimpleNotification(final Context context, final String title, final String className)
    {
        // notification bar
        final PendingIntent pi = PendingIntent.getActivity(context, 0x01,
                                                           ReminderLauncher.getIntent(context, false, className),
                                                           PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // hh:mm
        final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.coach_simple_notification);
        rv.setTextViewText(R.id.notify_title, title);
        final Calendar c = Calendar.getInstance();
        final int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);
        String time;
        String hour = String.valueOf(hourOfDay);
        String min = String.valueOf(minute);
        // Pads each part to two digits. For example, 9:05 gives hourOfDay 9 and minute 5, which
        // become "09" and "05" and then "09:05".
        if (hour.length() < 2)
        {
            hour = "0" + hour;
        }
        if (min.length() < 2)
        {
            min = "0" + min;
        }
        time = hour + ":" + min;
        
        rv.setTextViewText(R.id.notify_time, time);
        final String NOTIFICATION_CHANNEL_ID = "111";
        
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        .setContentIntent(pi)
        .setOngoing(true)
        .setContent(rv)
        .setAutoCancel(true)
        .setDefaults(19)
        .setSmallIcon(R.drawable.ic_notify_statusbar);
        
        // Id 0 replaces any notification already posted with id 0, including one from
        // showNotification.
        postNotification(context, NOTIFICATION_CHANNEL_ID, 0, mBuilder.build());
        
    }
    
}

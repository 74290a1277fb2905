package com.tallavik.comms.ui.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tallavik.comms.R;

/**
 * Helper class for showing and canceling new message
 * notifications.
 * <p/>
 * This class makes heavy use of the {@link NotificationCompat.Builder} helper
 * class to create notifications in a backward-compatible way.
 */
public class NewOneChatNotification {
    /**
     * The unique identifier for this type of notification.
     */
    private static final String NOTIFICATION_TAG = "NewMessage";

    /**
     * Conversation of the most recently shown notification, kept so cancel(int, ...) only clears
     * it for that same conversation. A type of -1 means no conversation is tracked.
     */
    private static int mChatType = -1;
    private static String mUserId;
    private static String mGroupId;
    private static String mChannelId;

    /**
     * Time of the previous notify call in milliseconds. -1 makes the first call after process
     * start always use the full defaults.
     */
    private static long mLastNotificationTime = -1;

    /**
     * Shows the notification, or updates a previously shown notification of
     * this type, with the given parameters.
     */
    public static void notify(int chat_type, String user_id, String group_id, String channel_id, final Context context, Bitmap icon, String ticker, final String title, final String text, String summaryText, Intent intent2go) {
        mChatType = chat_type;
        mUserId = user_id;
        mGroupId = group_id;
        mChannelId = channel_id;

        context.getResources();

        // This image is used as the notification's large icon (thumbnail).
        final Bitmap picture = icon;

        // The content intent uses request code 0 with FLAG_UPDATE_CURRENT, so an equal intent from
        // a later call replaces the extras of the pending one.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_stat_new_one_msg)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLargeIcon(picture)
                .setTicker(ticker)
                // show when clicking on it
                .setContentIntent(PendingIntent.getActivity(context, 0, intent2go, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);

        // The window runs from the previous call, not the first of a burst. Messages every 4000 ms
        // therefore stay silent indefinitely.
        if(System.currentTimeMillis() - mLastNotificationTime < 5000) {
            // rapid follow-up notification: lights only, no sound or vibration
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
        }

        // Recorded after the check so the comparison above always sees the previous call's time.
        mLastNotificationTime = System.currentTimeMillis();

        notify(context, builder.build());
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // Fixed tag and id 0, so each new message replaces the shown notification instead of
            // adding another.
            nm.notify(NOTIFICATION_TAG, 0, notification);
        } else {
            nm.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    /**
     * Cancels any notifications of this type previously shown using
     * {@link #notify(int, String, String, String, Context, Bitmap, String, String, String, String, Intent)}.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(final Context context) {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.cancel(NOTIFICATION_TAG, 0);
        } else {
            nm.cancel(NOTIFICATION_TAG.hashCode());
        }
    }

    public static void cancel(int chat_type, String user_id, String group_id, String channel_id,final Context context) {
        // For type 0 user_id must be non-null, and for types 1 and 2 group_id (and channel_id)
        // must be. The ids are compared case-insensitively.
        if (chat_type != mChatType) return;

        if (chat_type == 0) {
            // One To One
            if (user_id.equalsIgnoreCase(mUserId)) {
                cancel(context);
                // Resetting the type makes a repeated cancel for the same conversation a no-op
                // until notify runs again.
                mChatType = -1;
            }
        } else if (chat_type == 1) {
            // Group To One
            if (group_id.equalsIgnoreCase(mGroupId)) {
                cancel(context);
                mChatType = -1;
            }
        } else if (chat_type == 2) {
            // Group To Group
            if (group_id.equalsIgnoreCase(mGroupId) &&
                    channel_id.equalsIgnoreCase(mChannelId)) {
                cancel(context);
                mChatType = -1;
            }
        }
    }
}

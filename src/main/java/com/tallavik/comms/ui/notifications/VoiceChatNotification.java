package com.tallavik.comms.ui.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.tallavik.comms.R;

/**
 * Helper class for showing and canceling voice chat
 * notifications.
 * <p/>
 * This class makes heavy use of the {@link NotificationCompat.Builder} helper
 * class to create notifications in a backward-compatible way.
 */
public class VoiceChatNotification {
    /**
     * The unique identifier for this type of notification.
     */
    private static final String NOTIFICATION_TAG = "VoiceChat";

    /**
     * Conversation of the call currently shown, read from the extras of intent2chat. -1 means
     * none.
     */
    private static int mChatType = -1;
    private static String mUserId;
    private static String mGroupId;
    private static String mChannelId;

    /**
     * Shows the notification, or updates a previously shown notification of
     * this type, with the given parameters. Does nothing if intent2chat is null.
     */
    public static void notify(final Context context, Bitmap icon, final String ticker, int number, Intent intent2chat, Intent intent2stop, int mode, Intent intent2Mute) {
        // A non-null intent2chat must also carry extras; getExtras() returns null otherwise and
        // the reads below would throw.
        if (intent2chat == null) return;

        Bundle extras = intent2chat.getExtras();
        // Missing ids default to "" rather than null, so cancel(int, ...) compares against an
        // empty string.
        mChatType = extras.getInt("CHATMODE", -1);
        mUserId = extras.getString("USERID", "");
        mGroupId = extras.getString("GROUPID", "");
        mChannelId = extras.getString("CHANNELID", "");

        final Resources res = context.getResources();

        // This image is used as the notification's large icon (thumbnail).
        final Bitmap picture = icon;

        // Ongoing with auto-cancel off, so the user cannot dismiss it; only cancel() removes it.
        // Because of setOnlyAlertOnce, repeated notify calls during one call refresh the content
        // without alerting again.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.voice_chat_indicator)
                .setContentTitle(res.getString(R.string.voice_chat_notification_title_template, ticker))
                .setContentText(res.getString(R.string.voice_chat_notification_placeholder_text_template, ""))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(picture)

                // show when clicking on it
                .setTicker(ticker)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent2chat, PendingIntent.FLAG_UPDATE_CURRENT))

                // end call
                .addAction(R.drawable.ic_action_headsetoff, res.getString(R.string.voice_chat_notification_end_call), PendingIntent.getService(context, 0, intent2stop, PendingIntent.FLAG_UPDATE_CURRENT))

                        // Continuous Ongoing Notification.
                .setOngoing(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true);

        // mode -1 adds no mute action. 1 shows the muted icon and label; any other value shows the
        // unmuted ones.
        if (mode != -1) {
            if (mode == 1) {
                // The mute and end-call actions both use getService with request code 0. If
                // intent2Mute and intent2stop are equal as intents, they share one PendingIntent
                // and the last extras win.
                builder.addAction(R.drawable.ic_action_voicemute, res.getString(R.string.voice_chat_notification_muted), PendingIntent.getService(context, 0, intent2Mute, PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                builder.addAction(R.drawable.ic_action_voicechatdef, res.getString(R.string.voice_chat_notification_unmuted), PendingIntent.getService(context, 0, intent2Mute, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }

        notify(context, builder.build());
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // Same fixed tag and id 0 as cancel() below. Both must change together or the call
            // notification can no longer be removed.
            nm.notify(NOTIFICATION_TAG, 0, notification);
        } else {
            nm.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    /**
     * Cancels any notifications of this type previously shown using
     * {@link VoiceChatNotification#notify(Context, Bitmap, String, int, Intent, Intent, int, Intent)}.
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

    /**
     * Cancels any notifications of this type previously shown using
     * {@link VoiceChatNotification#notify(Context, Bitmap, String, int, Intent, Intent, int, Intent)}.
     */
    public static void cancel(int chat_type, String user_id, String group_id, String channel_id, final Context context) {
        // Only a cancel for the tracked conversation removes the call notification; any other
        // conversation leaves it in place.
        if (chat_type != mChatType) return;

        if (chat_type == 0) {
            // One To One
            if (user_id.equalsIgnoreCase(mUserId)) {
                cancel(context);
                mChatType = -1;
                // All ids are cleared along with the type, so stale ids never match a later cancel
                // after a new call with missing extras.
                mUserId = "";
                mGroupId = "";
                mChannelId = "";
            }
        } else if (chat_type == 1) {
            // Group To One
            if (group_id.equalsIgnoreCase(mGroupId)) {
                cancel(context);
                mChatType = -1;
                mUserId = "";
                mGroupId = "";
                mChannelId = "";
            }
        } else if (chat_type == 2) {
            // Group To Group
            if (group_id.equalsIgnoreCase(mGroupId) &&
                    channel_id.equalsIgnoreCase(mChannelId)) {
                cancel(context);
                mChatType = -1;
                mUserId = "";
                mGroupId = "";
                mChannelId = "";
            }
        }
    }
}

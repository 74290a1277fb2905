/*
 * Posts and clears a single new-message notification under one fixed tag and id, so each post
 * replaces the previous one. showNotification records in static fields which chat the notification
 * belongs to. cancelIfMatch removes the notification only when it is called with the same mode and
 * ids, then resets the mode to -1 so later calls return at once until the next post.
 */
package com.tallavik.comms.ui.notification;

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

public final class NewMessageNotifier
{
	/**
	 * -1 means no notification is tracked; cancelIfMatch is called only with modes 0 to 2 in the
	 * shown code, so it returns without doing anything.
	 */
	private static int chatMode = -1;
	private static String userId;
	private static String groupId;
	private static String channelId;
	/**
	 * Time of the last post in milliseconds; the starting value of -1 makes the first gap far
	 * larger than 5000.
	 */
	private static long lastNotifyTime = -1;

	public static void cancelIfMatch(int chattingMode, String userId, String groupId, String channelId, Context context)
	{
		if (chattingMode != NewMessageNotifier.chatMode)
		{
			return;
		}

		// Ids are compared ignoring case: mode 0 checks only the user id, mode 1 only the group
		// id, and mode 2 both the group and channel ids.
		if (chattingMode == 0)
		{
			if (userId.equalsIgnoreCase(NewMessageNotifier.userId))
			{
				cancelNotification(context);

				NewMessageNotifier.chatMode = -1;
			}
		}
		else if (chattingMode == 1)
		{
			if (groupId.equalsIgnoreCase(NewMessageNotifier.groupId))
			{
				cancelNotification(context);

				NewMessageNotifier.chatMode = -1;
			}
		}
		else if (chattingMode == 2)
		{
			if (groupId.equalsIgnoreCase(NewMessageNotifier.groupId)
			    && channelId.equalsIgnoreCase(NewMessageNotifier.channelId))
			{
				cancelNotification(context);
				
				NewMessageNotifier.chatMode = -1;
			}
		}
	}

	public static void showNotification(int chattingMode, String userId, String groupId, String channelId,
	    Context context, Bitmap avatar, String tickerText, String subject, String message, Intent intent)
	{
		NewMessageNotifier.chatMode = chattingMode;
		NewMessageNotifier.userId = userId;
		NewMessageNotifier.groupId = groupId;
		NewMessageNotifier.channelId = channelId;

		context.getResources();

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setDefaults(-1).setSmallIcon(R.drawable.ic_stat_new_one_msg);
		builder.setContentTitle(subject);
		builder.setContentText(message);
		builder.setPriority(0);
		builder.setLargeIcon(avatar);

		NotificationCompat.Builder tickerBuilder = builder.setTicker(tickerText);
		// Request code 0 with FLAG_UPDATE_CURRENT lets a later post refresh the extras of a
		// matching pending intent instead of adding a new one.
		tickerBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

		NotificationCompat.Builder autoCancelBuilder = tickerBuilder.setAutoCancel(true);

		// Other defaults for a message within five seconds of the previous one
		if (System.currentTimeMillis() - lastNotifyTime < 5000)
		{
			// Example: posts at 10000 and 13000 ms are 3000 apart, so the second one swaps its
			// defaults; a third at 20000 is 7000 after the second and keeps the defaults set on
			// the builder.
			autoCancelBuilder.setDefaults(4);
		}
		// Updated on every post, so the gap is always measured from the most recent one.
		lastNotifyTime = System.currentTimeMillis();

		Notification notification = autoCancelBuilder.build();

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// From API level 5 the tag-and-id form is used, and earlier versions use the tag's hash
		// code as the id; cancelNotification makes the same choice so that it cancels the same
		// notification.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
		{
			nm.notify("NewMessage", 0, notification);
		}
		else
		{
			nm.notify("NewMessage".hashCode(), notification);
		}
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static void cancelNotification(Context context)
	{
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
		{
			nm.cancel("NewMessage", 0);
		}
		else
		{
			nm.cancel("NewMessage".hashCode());
		}
	}
}

/*
 * Shows and removes the ongoing voice-chat notification. showNotification copies the chat mode and
 * ids from the launch intent's extras into static fields. It then posts a notification with an
 * end-call action and, when a mute state is given, a mute toggle action. cancelIfMatch removes the
 * notification only when it is called for the same chat, then clears the stored mode and ids. Both
 * methods use one fixed tag and id, so a new post replaces the old one.
 */
package com.tallavik.comms.ui.notification;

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

public final class VoiceChatNotifier
{
	/**
	 * -1 means no voice notification is tracked; whenever a match is cancelled, the stored ids are
	 * reset to empty strings together with the mode.
	 */
	private static int chatMode = -1;
	private static String userId;
	private static String groupId;
	private static String channelId;

	public static void cancelIfMatch(int chattingMode, String userId, String groupId, String channelId, Context context)
	{
		if (chattingMode != VoiceChatNotifier.chatMode)
		{
			return;
		}

		// Ids are compared ignoring case: mode 0 checks the user id, mode 1 the group id, and mode
		// 2 the group and channel ids.
		if (chattingMode == 0)
		{
			if (userId.equalsIgnoreCase(VoiceChatNotifier.userId))
			{
				cancelNotification(context);

				VoiceChatNotifier.chatMode = -1;
				VoiceChatNotifier.userId = "";
				VoiceChatNotifier.groupId = "";
				VoiceChatNotifier.channelId = "";
			}
		}
		else if (chattingMode == 1)
		{
			if (groupId.equalsIgnoreCase(VoiceChatNotifier.groupId))
			{
				cancelNotification(context);

				VoiceChatNotifier.chatMode = -1;
				VoiceChatNotifier.userId = "";
				VoiceChatNotifier.groupId = "";
				VoiceChatNotifier.channelId = "";
			}
		}
		else if (chattingMode == 2)
		{
			if (groupId.equalsIgnoreCase(VoiceChatNotifier.groupId)
			    && channelId.equalsIgnoreCase(VoiceChatNotifier.channelId))
			{
				cancelNotification(context);

				VoiceChatNotifier.chatMode = -1;
				VoiceChatNotifier.userId = "";
				VoiceChatNotifier.groupId = "";
				VoiceChatNotifier.channelId = "";
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static void cancelNotification(Context context)
	{
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
		{
			nm.cancel("VoiceChat", 0);
		}
		else
		{
			nm.cancel("VoiceChat".hashCode());
		}
	}

	public static void showNotification(Context context, Bitmap avatar, String nickname, Intent launchIntent,
	    Intent endCallIntent, int muteState, Intent toggleIntent)
	{
		// A null launchIntent posts nothing and leaves the stored chat unchanged.
		if (launchIntent != null)
		{
			Bundle intentExtrasBundle = launchIntent.getExtras();

			// Missing extras fall back to -1 and empty strings; with mode -1 no branch in
			// cancelIfMatch matches, so that notification is never removed by it.
			chatMode = intentExtrasBundle.getInt("CHATMODE", -1);

			VoiceChatNotifier.userId = intentExtrasBundle.getString("USERID", "");
			VoiceChatNotifier.groupId = intentExtrasBundle.getString("GROUPID", "");
			VoiceChatNotifier.channelId = intentExtrasBundle.getString("CHANNELID", "");

			Resources res = context.getResources();

			String title = res.getString(R.string.voice_chat_notification_title_template, nickname);
			// The text template receives an empty string as its argument.
			String text = res.getString(R.string.voice_chat_notification_placeholder_text_template, "");

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setDefaults(-1).setSmallIcon(R.drawable.voice_chat_indicator);
			builder.setContentTitle(title);
			builder.setContentText(text);
			builder.setPriority(1);
			builder.setLargeIcon(avatar);

			NotificationCompat.Builder tickerBuilder = builder.setTicker(nickname);
			// Tapping the notification starts the launch intent as an activity, while the actions
			// added below send their intents to services through PendingIntent.getService.
			tickerBuilder.setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));

			NotificationCompat.Builder actionBuilder = tickerBuilder.addAction(R.drawable.ic_action_headsetoff,
			    res.getString(R.string.voice_chat_notification_end_call),
			    PendingIntent.getService(context, 0, endCallIntent, PendingIntent.FLAG_UPDATE_CURRENT));
			// Because it is ongoing and not auto-cancelled, the notification stays until
			// cancelNotification removes it. setOnlyAlertOnce means reposts under the same tag and
			// id, such as a mute change, do not alert again.
			actionBuilder.setOngoing(true);

			NotificationCompat.Builder finalBuilder = actionBuilder.setAutoCancel(false);
			finalBuilder.setOnlyAlertOnce(true);

			// muteState -1 adds no toggle; 1 shows the muted action, and any other value shows the
			// unmuted one, both sending toggleIntent.
			if (muteState != -1)
			{
				if (muteState == 1)
				{
					finalBuilder.addAction(R.drawable.ic_action_voicemute,
					    res.getString(R.string.voice_chat_notification_muted),
					    PendingIntent.getService(context, 0, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT));
				}
				else
				{
					finalBuilder.addAction(R.drawable.ic_action_voicechatdef,
					    res.getString(R.string.voice_chat_notification_unmuted),
					    PendingIntent.getService(context, 0, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT));
				}
			}

			Notification notification = finalBuilder.build();

			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Same API-level choice of tag and id as cancelNotification, so the two always address
			// the same notification.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
			{
				nm.notify("VoiceChat", 0, notification);
			}
			else
			{
				nm.notify("VoiceChat".hashCode(), notification);
			}
		}
	}
}

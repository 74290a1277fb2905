/*
 * Parses a message payload of "|"-separated key=value pairs into a map, checks it against values
 * saved in the "rzremoteapp" shared preferences, and acts on its numeric "req" code. Depending on
 * the code, it changes the "enable" preference, clears a saved request id, posts or cancels a
 * notification, broadcasts the new enable state, or forwards the request to RzRemoteApp with
 * startService. Each call to handleGcmMessage reloads the prefs and razerId fields.
 * sendNotification reads razerId, so it uses the value loaded by the most recent message.
 */
package com.tallavik.rzremoteapp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MessageSender {

	// member variables
	private NotificationManager notificationManager;
	/**
	 * Assigned from the "rzremoteapp" preferences near the start of each handleGcmMessage call,
	 * before any of the request checks run.
	 */
	SharedPreferences prefs;
	/**
	 * Loaded from the "razerid" preference on each message and copied into every intent this class
	 * builds, including the tap intent in sendNotification. Before any message arrives it holds
	 * "".
	 */
	String razerId;

	// Default public constructor
	public MessageSender() {
		razerId = "";
	}

	/**
	 * Splits data on "|" and each piece on its first "=". For example,
	 * "razerid=abc|req=2|reqid=7|src=2" yields four entries. The method returns without acting if
	 * no usable pair remains, if a required key is missing, or if razerid differs from the stored
	 * one.
	 */
	final void handleGcmMessage(Context context, String receiverId, String data) {
		Log.d("rzremoteapp", "handleGcmMessage() START");
		Log.d("rzremoteapp", "receiverId = " + receiverId);
		Log.d("rzremoteapp", "data.length = " + (data != null ? data.length() : 0));

		// convert data to hash map
		String[] result = data.split("\\|");
		Log.d("rzremoteapp", "result.length=" + result.length);
		// For input made only of "|" characters, such as "||", split drops the trailing empty
		// strings and returns length 0, so nothing is done.
		if (result.length == 0) {
			return;
		}

		HashMap<String, String> hasnMap = new HashMap<String, String>();
		for (String s : result) {
			String[] pair = s.split("=", 2);
			// Pairs with no '=' or an empty value ("a=") are dropped; a value keeps any further
			// '='. For a duplicate key, the last one wins.
			if (pair.length == 2 && pair[1].length() > 0) {
				hasnMap.put(pair[0], pair[1]);
			}
		}

		Log.d("rzremoteapp", "hasnMap.size=" + hasnMap.size());

		// Reached when every piece lacked "=" or had an empty value, as in "abc|x=".
		if (hasnMap.size() == 0) {
			return;
		}

		for (Map.Entry<String, String> entry : hasnMap.entrySet()) {
			String key = entry.getKey();
			Log.d("rzremoteapp", "key=" + key);
		}

		// get preferences
		prefs = context.getSharedPreferences("rzremoteapp", Context.MODE_PRIVATE);

		if (prefs != null) {

			// premliminary
			String userId = prefs.getString("userid", "");
			razerId = prefs.getString("razerid", "");
			String token = prefs.getString("token", "");

			Log.d("rzremoteapp", "userId=" + userId);
			Log.d("rzremoteapp", "m_razerId=" + razerId);
			// the token itself is not written to the log
			Log.d("rzremoteapp", "token=" + (token != null && token.length() > 0 ? "***" : ""));

			// collect parameters in the data
			if (!hasnMap.containsKey("razerid")) {
				Log.d("rzremoteapp", "razerId not found");
				return;
			}

			// The parser drops empty values, so the payload's razerid is never "". While no
			// razerid has been stored, which means the default "" is read, every message stops
			// here.
			if (!hasnMap.get("razerid").equals(razerId)) {
				Log.d("rzremoteapp", "diff razerId");
				return;
			}

			if (!hasnMap.containsKey("req")) {
				Log.d("rzremoteapp", "req not found");
				return;
			}

			if (!hasnMap.containsKey("reqid")) {
				Log.d("rzremoteapp", "reqid not found");
				return;
			}

			if (!hasnMap.containsKey("src")) {
				Log.d("rzremoteapp", "src not found");
				return;
			}

			// A non-numeric req, such as "x", makes parseInt throw NumberFormatException out of
			// this method.
			int req = Integer.parseInt(hasnMap.get("req"));
			Log.d("rzremoteapp", "req = " + req);

			// Codes 6, 8 and 9 only log, and any code not listed goes to default.
			switch (req) {
				default:
					Log.d("rzremoteapp", "handleGcmMessage(), unknown req=" + hasnMap.get("req"));
					break;

				// common
				case 1: {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_ENABLE_REMOTEAPP");

					// on enable
					Log.d("rzremoteapp", "onEnableRemoteApp() START");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					// Each case that acts accepts only src 2. Because src is parsed inside the
					// case, a non-numeric src throws only for codes that parse it.
					if (src != 2) {
						Log.d("rzremoteapp", "onEnableRemoteApp() : wrong src = " + src);
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					Log.d("rzremoteapp", "onEnableRemoteApp() : enable = " + enable);

					// connect
					String reqId = hasnMap.get("reqid");
					// Both branches send req 4 with reqid and razerId to RzRemoteApp. Only the
					// not-enabled branch first posts the connected notification (id 8). The
					// "enable" preference is left unchanged here.
					if (enable) {
						// send resp
						Intent intent = new Intent(context, RzRemoteApp.class);
						intent.putExtra("req", 4);
						intent.putExtra("reqid", reqId);
						intent.putExtra("razerid", razerId);
						context.startService(intent);
					}
					else {
						// show notification
						String msg = "Device is now wirelessly connected to Razer Comms on your PC.";
						sendNotification(context, true, msg);

						// send resp
						Intent intent = new Intent(context, RzRemoteApp.class);
						intent.putExtra("req", 4);
						intent.putExtra("reqid", reqId);
						intent.putExtra("razerid", razerId);
						context.startService(intent);
					}

					Log.d("rzremoteapp", "onEnableRemoteApp() END");
				}
				break;

				case 2 : {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_DISABLE_REMOTEAPP");

					// on disable
					Log.d("rzremoteapp", "onDisableRemoteApp()");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					if (src != 2) {
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					Log.d("rzremoteapp", "onDisableRemoteApp() : enable = " + enable);
					// When already disabled, nothing happens. When enabled, the flag is cleared,
					// the disconnected notification (id 9) is posted, and action
					// "com.tallavik.rzremoteapp.enable" is broadcast with "enable" set to "0".
					if (enable) {
						// set preferences
						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean("enable", false);
						// commit writes synchronously, so the stored false is in place before the
						// notification and the broadcast go out.
						editor.commit();

						// show notification
						String msg = "Device is now disconnected from Razer Comms.";
						sendNotification(context, false, msg);

						// send direct message to gui
						Intent intent = new Intent("com.tallavik.rzremoteapp.enable", null);
						intent.putExtra("enable", "0");
						context.sendBroadcast(intent);
					}
				}
				break;

				case 3: {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_CANCEL_REMOTEAPP");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					if (src != 2) {
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					// Codes 3, 4 and 5 act only while not enabled.
					if (enable) {
						return;
					}

					// make sure 'reqid' matches.
					String reqId = hasnMap.get("reqid");
					String reqId2 = prefs.getString("remote-reqid","");
					// The stored default "" can never equal a parsed value, so a cancel applies
					// only after a remote-reqid has been saved, and only to that same id.
					if (!reqId2.equals(reqId)) {
						return;
					}

					// clear the request id
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("remote-reqid", "");
					editor.commit();

					// notification
					notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					// Id 9 is the id sendNotification uses for the disconnected message.
					notificationManager.cancel(9);
				}
				break;

				case 4: {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_ACCEPT_REMOTEAPP");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					if (src != 2) {
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					if (enable) {
						return;
					}

					// make sure 'reqid' matches.
					String reqId = hasnMap.get("reqid");
					// Codes 4 and 5 match against local-reqid, while code 3 uses remote-reqid.
					String reqId2 = prefs.getString("local-reqid","");
					if (!reqId2.equals(reqId)) {
						return;
					}

					// reset preferences
					SharedPreferences.Editor editor = prefs.edit();
					// Accepting turns enable on and clears local-reqid in a single commit.
					editor.putBoolean("enable", true);
					editor.putString("local-reqid", "");
					editor.commit();
				}
				break;

				case 5: {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_REJECT_REMOTEAPP");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					if (src != 2) {
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					if (enable) {
						return;
					}

					// make sure 'reqid' matches.
					String reqId = hasnMap.get("reqid");
					String reqId2 = prefs.getString("local-reqid","");
					if (!reqId2.equals(reqId)) {
						return;
					}

					// reset preferences
					SharedPreferences.Editor editor = prefs.edit();
					// Rejecting clears local-reqid but leaves enable false, so a later accept with
					// the same reqid no longer matches.
					editor.putString("local-reqid", "");
					editor.commit();

				}
				break;

				// call
				case 8:
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_RECV_CALL");
					break;

				case 10: {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_ACCEPT_CALL");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					if (src != 2) {
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					if (!enable) {
						return;
					}

					String reqId = hasnMap.get("reqid");
				}
				break;

				case 11: {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_REJECT_CALL");

					Log.d("rzremoteapp", "onRejectCall() START");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					Log.d("rzremoteapp", "onRejectCall() : src = " + src);
					if (src != 2) {
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					Log.d("rzremoteapp", "onRejectCall() : enable = " + enable);
					if (enable) {
						String reqId = hasnMap.get("reqid");
						String phoneNumber = hasnMap.get("ct-phone");
						String textMessage = hasnMap.get("msg");
						// Without ct-phone nothing is forwarded. A missing msg becomes "", so the
						// forwarded intent always carries a msg string.
						if (phoneNumber != null) {
							Log.d("rzremoteapp", "onRejectCall() : phoneNumber present");
							if (textMessage == null)
								textMessage = "";

							// send to main service
							Intent intent = new Intent(context, RzRemoteApp.class);
							intent.putExtra("req", 11);
							intent.putExtra("reqid", reqId);
							intent.putExtra("razerid", razerId);
							intent.putExtra("ct-phone", phoneNumber);
							intent.putExtra("msg", textMessage);
							context.startService(intent);
						}
					}

				}
				break;

				case 13: {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_IGNORE_CALL");

					Log.d("rzremoteapp", "onIgnoreCall() START");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					Log.d("rzremoteapp", "onIgnoreCall() : src = " + src);
					if (src != 2) {
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					Log.d("rzremoteapp", "onIgnoreCall() : enable = " + enable);
					if (enable) {
						String reqId = hasnMap.get("reqid");
						String phoneNumber = hasnMap.get("ct-phone");
						// Unlike reject, ignore forwards only the phone number and ids, with no
						// msg extra.
						if (phoneNumber != null) {
							Log.d("rzremoteapp", "onIgnoreCall() : phoneNumber present");

							// send to main service
							Intent intent = new Intent(context, RzRemoteApp.class);
							intent.putExtra("req", 13);
							intent.putExtra("reqid", reqId);
							intent.putExtra("razerid", razerId);
							intent.putExtra("ct-phone", phoneNumber);
							context.startService(intent);
						}
					}

				}
				break;

				case 9:
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_CANCEL_CALL");
					break;

				// sms
				case 7: {
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_SEND_SMS");

					// source
					int src = Integer.parseInt(hasnMap.get("src"));
					if (src != 2) {
						return;
					}

					// check preferences
					boolean enable = prefs.getBoolean("enable", false);
					// Sending an SMS requires enable to be true, the opposite of codes 3 to 5.
					if (!enable) {
						return;
					}

					String reqId = hasnMap.get("reqid");
					String phoneNumber = hasnMap.get("ct-phone");
					if (phoneNumber != null) {

						// message
						String messageBody = hasnMap.get("msg");
						if (null == messageBody)
							messageBody = "";
						// Turns HTML in the body into plain text before forwarding, e.g. "a&amp;b"
						// becomes "a&b".
						String messageText = Html.fromHtml(messageBody).toString();

						Intent intent = new Intent(context, RzRemoteApp.class);
						intent.putExtra("req", 7);
						intent.putExtra("reqid", reqId);
						intent.putExtra("razerid", razerId);
						intent.putExtra("ct-phone", phoneNumber);
						intent.putExtra("msg", messageText);
						context.startService(intent);
					}
				}
				break;

				case 6:
					Log.d("rzremoteapp", "handleGcmMessage() : REQ_RECV_SMS");
					break;
			}

		}
	}

	/**
	 * Posts a notification whose tap starts RzRemoteApp. If enabled is true it uses id 8,
	 * otherwise id 9; the other id is removed first, so at most one of the two is shown.
	 */
	final void sendNotification(Context context, boolean enabled, String msg) {
		Log.d("rzremoteapp", "sendNotification() : msg = " + msg);

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Log.d("rzremoteapp", "sendNotification() 1");

		Intent intent = new Intent(context, RzRemoteApp.class);
		Log.d("rzremoteapp", "sendNotification() 2");

		// The tap intent carries req 2 and the current razerId. Request code 0 with
		// FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
		intent.putExtra("req", 2);
		Log.d("rzremoteapp", "sendNotification() 3");

		intent.putExtra("razerid", razerId);
		Log.d("rzremoteapp", "sendNotification() 4");

		// If a matching PendingIntent already exists, its extras are replaced with the current
		// ones.
		PendingIntent pIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Log.d("rzremoteapp", "sendNotification() 5");

		// build notification
		final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		Log.d("rzremoteapp", "sendNotification() 6");

		// DrawableIds supplies the small icon. The title is fixed, and msg fills both the
		// collapsed text and the expanded big-text style.
		mBuilder.setSmallIcon(DrawableIds.razercomms_icon);
		Log.d("rzremoteapp", "sendNotification() 7");

		String header = "Razer Comms";
		mBuilder.setContentTitle(header);
		mBuilder.setContentText(msg);
		NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
		bigStyle.bigText(msg);
		mBuilder.setStyle(bigStyle);
		// In NotificationCompat, priority 1 is PRIORITY_HIGH.
		mBuilder.setPriority(1);
		mBuilder.setContentIntent(pIntent);

		// Both ids are cleared before posting, so switching from connected to disconnected, or
		// back, replaces the old notification rather than stacking a second one.
		notificationManager.cancel(8);
		notificationManager.cancel(9);

		Log.d("rzremoteapp", "sendNotification() 8");

		// id 8 for the connected notification, id 9 for the disconnected one
		if (enabled) {
			notificationManager.notify(8, mBuilder.build());
		}
		else {
			notificationManager.notify(9, mBuilder.build());
		}
		
		Log.d("rzremoteapp", "sendNotification() END");

	}

}

package com.tallavik.rzremoteapp;

import android.app.Notification;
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

public class RzRemoteControl {

    final static String TAG = "rzremoteapp";
    String m_razerId = "";
    SharedPreferences m_Preferences;

    void handleMessage(Context context, String receiverId, String data) {
        Log.d(TAG, "handleGcmMessage() START");

        Log.d(TAG, "receiverId = " + receiverId);
        Log.d(TAG, "data = " + data);

        // <data> contains "key=value" pairs separated by '|'
        String[] result = data.split("\\|");

        Log.d(TAG, "result.length=" + result.length);

        // sanity check
        if (result.length == 0) {
            return;
        }

        for (String s : result) {
            Log.d(TAG, "s = " + s);
        }

        // Convert to map
        final HashMap<String, String> hasnMap = new HashMap<String, String>();
        for (String s : result) {
            String[] pair = s.split("=", 2);
            if (pair.length == 2) {
                hasnMap.put(pair[0], pair[1]);
            }
        }

        Log.d(TAG, "hasnMap.size=" + hasnMap.size());

        // sanity check
        if (hasnMap.size() == 0) {
            return;
        }

        for (Map.Entry<String, String> entry : hasnMap.entrySet()) {
            Log.d(TAG, "key=" + entry.getKey() + ", value=" + entry.getValue());

        }

        // get cached information
        m_Preferences = context.getSharedPreferences("rzremoteapp", Context.MODE_PRIVATE);
        if (m_Preferences == null) {
            return;
        }

        String userId = m_Preferences.getString("userid", "");
        m_razerId = m_Preferences.getString("razerid", "");
        String token = m_Preferences.getString("token", "");
        Log.d(TAG, "userId=" + userId);
        Log.d(TAG, "m_razerId=" + m_razerId);
        Log.d(TAG, "token=" + (token.isEmpty() ? "<empty>" : "<set>"));

        if (!hasnMap.containsKey("razerid")) {
            Log.d(TAG, "razerId not found");
            return;
        }

        if (!hasnMap.get("razerid").equals(m_razerId)) {
            Log.d(TAG, "diff razerId");
            return;
        }

        if (!hasnMap.containsKey("req")) {
            Log.d(TAG, "req not found");
            return;
        }

        if (!hasnMap.containsKey("reqid")) {
            Log.d(TAG, "reqid not found");
            return;
        }

        if (!hasnMap.containsKey("src")) {
            Log.d(TAG, "src not found");
            return;
        }

        int req = Integer.parseInt(hasnMap.get("req"));
        Log.d(TAG, "req = " + req);

        switch (req) {

            case 1: {
                Log.d(TAG, "handleGcmMessage() : REQ_ENABLE_REMOTEAPP");
                onEnableRemoteApp(context, hasnMap);
            }
            break;

            case 2: {
                Log.d(TAG, "handleGcmMessage() : REQ_DISABLE_REMOTEAPP");
                onDisableRemoteApp(context, hasnMap);

            }
            break;

            case 3: {
                Log.d(TAG, "handleGcmMessage() : REQ_CANCEL_REMOTEAPP");
                onCancelRemoteApp(context, hasnMap);

            }
            break;

            case 4: {
                Log.d(TAG, "handleGcmMessage() : REQ_ACCEPT_REMOTEAPP");
                onAcceptRemoteApp(context, hasnMap);
            }
            break;

            case 5: {
                Log.d(TAG, "handleGcmMessage() : REQ_REJECT_REMOTEAPP");
                onRejectRemoteApp(context, hasnMap);

            }
            break;

            case 6: {
                Log.d(TAG, "handleGcmMessage() : REQ_RECV_SMS");

            }
            break;

            case 7: {
                Log.d(TAG, "handleGcmMessage() : REQ_SEND_SMS");
                onSendSMS(context, hasnMap);

            }
            break;

            case 8: {
                Log.d(TAG, "handleGcmMessage() : REQ_RECV_CALL");

            }
            break;

            case 9: {
                Log.d(TAG, "handleGcmMessage() : REQ_CANCEL_CALL");

            }
            break;

            case 10: {
                Log.d(TAG, "handleGcmMessage() : REQ_ACCEPT_CALL");
                onAcceptCall(context, hasnMap);

            }
            break;

            case 11: {
                Log.d(TAG, "handleGcmMessage() : REQ_REJECT_CALL");
                onRejectCall(context, hasnMap);

            }
            break;

            case 13: {
                Log.d(TAG, "handleGcmMessage() : REQ_IGNORE_CALL");
                onIgnoreCall(context, hasnMap);

            }
            break;

            default: {
                Log.d(TAG, "handleGcmMessage(), unknown req=" + hasnMap.get("req"));
            }
            break;

        }

    }

    // handle this message
    // case "type=8|req=1|src=2|razerid=BBBBBB|reqid=ABCD1234"
    private void onEnableRemoteApp(Context context, HashMap<String, String> hasnMap) {
        Log.d(TAG, "onEnableRemoteApp() START");

        int src = Integer.parseInt(hasnMap.get("src"));
        if (src != 2) {
            Log.d(TAG, "onEnableRemoteApp() : wrong src = " + src);
        } else {

            boolean enable = m_Preferences.getBoolean("enable", false);
            Log.d(TAG, "onEnableRemoteApp() : enable = " + enable);

            String reqId = hasnMap.get("reqid");

            // if remote app is enabled locally, then send one reply
            if (enable) {

                Intent intent = new Intent(context, RzRemoteApp.class);
                intent.putExtra("req", 4);
                intent.putExtra("reqid", reqId);
                intent.putExtra("razerid", m_razerId);
                context.startService(intent);

            } else {
                // popup notification
                sendNotification(context, true, "Device is now wirelessly connected to Razer Comms on your PC.");

                // automatically accept remote app
                Intent intent = new Intent(context, RzRemoteApp.class);
                intent.putExtra("req", 4);
                intent.putExtra("reqid", reqId);
                intent.putExtra("razerid", m_razerId);
                context.startService(intent);

            }

            Log.d(TAG, "onEnableRemoteApp() END");

        }

    }

    //case "type=8|req=2|src=2|razerid=BBBBBB|reqid=ABCD1234"
    private void onDisableRemoteApp(Context context, HashMap<String, String> hasnMap) {
        Log.d(TAG, "onDisableRemoteApp()");

        int src = Integer.parseInt(hasnMap.get("src"));
        if (src == 2) {

            boolean enable = m_Preferences.getBoolean("enable", false);
            Log.d(TAG, "onDisableRemoteApp() : enable = " + enable);

            // if remote app is enabled, then notify user
            if (enable) {

                SharedPreferences.Editor editor = m_Preferences.edit();
                editor.putBoolean("enable", false);
                editor.commit();

                // popup notification
                sendNotification(context, false, "Device is now disconnected from Razer Comms.");

                sendBroadcastToUI(context, false);
            }

        }


    }

    // send broadcast to update UI
    private void sendBroadcastToUI(Context context, boolean enable) {

        Intent intent = new Intent("com.tallavik.rzremoteapp.enable", null);
        intent.putExtra("enable", enable ? "1" : "0");
        context.sendBroadcast(intent);

    }

    // handle this message
    // case "type=8|req=3|src=2|razerid=BBBBBB|reqid=ABCD1234"
    private void onCancelRemoteApp(Context context, HashMap<String, String> hasnMap) {

        int src = Integer.parseInt(hasnMap.get("src"));
        if (src == 2) {
            boolean enable = m_Preferences.getBoolean("enable", false);
            if (!enable) {
                // cancel the notification for the matching request
                final String reqId = hasnMap.get("reqid");
                final String remoteReqId = m_Preferences.getString("remote-reqid", "");
                if (remoteReqId.equals(reqId)) {
                    SharedPreferences.Editor editor = m_Preferences.edit();
                    editor.putString("remote-reqid", "");
                    editor.commit();

                    mNotificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel(9);
                }
            }
        }

    }

    private void onAcceptRemoteApp(Context context, HashMap<String, String> hasnMap) {

        int src = Integer.parseInt(hasnMap.get("src"));
        if (src == 2) {
            boolean enable = m_Preferences.getBoolean("enable", false);
            // if disabled, then enable it
            if (!enable) {
                // check reqId
                final String reqId = hasnMap.get("reqid");
                final String localReqId = m_Preferences.getString("local-reqid", "");
                if (localReqId.equals(reqId)) {
                    SharedPreferences.Editor editor = m_Preferences.edit();
                    editor.putBoolean("enable", true);
                    editor.putString("local-reqid", "");
                    editor.commit();
                }
            }
        }

    }


    private void onRejectRemoteApp(Context context, HashMap<String, String> hasnMap) {

        int src = Integer.parseInt(hasnMap.get("src"));
        if (src == 2) {
            boolean enable = m_Preferences.getBoolean("enable", false);

            if (!enable) {
                // check reqId
                final String reqId = hasnMap.get("reqid");
                final String localReqId = m_Preferences.getString("local-reqid", "");
                if (localReqId.equals(reqId)) {
                    SharedPreferences.Editor editor = m_Preferences.edit();
                    editor.putString("local-reqid", "");
                    editor.commit();
                }
            }
        }

    }

    private void onSendSMS(Context context, HashMap<String, String> hasnMap) {
        int src = Integer.parseInt(hasnMap.get("src"));
        if (src == 2) {

            boolean enable = m_Preferences.getBoolean("enable", false);
            if (enable) {
                final String reqId = hasnMap.get("reqid");
                final String phoneNumber = hasnMap.get("ct-phone");
                // sanity check
                if (phoneNumber != null) {
                    String msg = hasnMap.get("msg");
                    if (msg == null) msg = "";

                    // the message arrives HTML-encoded
                    msg = Html.fromHtml(msg).toString();

                    Intent intent = new Intent(context, RzRemoteApp.class);
                    intent.putExtra("req", 7);
                    intent.putExtra("reqid", reqId);
                    intent.putExtra("razerid", m_razerId);
                    intent.putExtra("ct-phone", phoneNumber);
                    intent.putExtra("msg", msg);
                    context.startService(intent);
                }

            }
        }

    }

    private void onAcceptCall(Context context, HashMap<String, String> hasnMap) {
        int src = Integer.parseInt(hasnMap.get("src"));
        if (src == 2) {

            boolean enable = m_Preferences.getBoolean("enable", false);
            if (enable) {
                final String reqId = hasnMap.get("reqid");


            }
        }

    }

    private void onRejectCall(Context context, HashMap<String, String> hasnMap) {
        Log.d(TAG, "onRejectCall() START");

        int src = Integer.parseInt(hasnMap.get("src"));
        Log.d(TAG, "onRejectCall() : src = " + src);

        if (src == 2) {

            boolean enable = m_Preferences.getBoolean("enable", false);
            Log.d(TAG, "onRejectCall() : enable = " + enable);
            if (enable) {

                final String reqId = hasnMap.get("reqid");
                final String phoneNumber = hasnMap.get("ct-phone");
                // sanity check
                if (phoneNumber != null) {

                    Log.d(TAG, "onRejectCall() : phoneNumber = " + phoneNumber);

                    String msg = hasnMap.get("msg");
                    if (msg == null) msg = "";

                    // forward this msg to service
                    Intent intent = new Intent(context, RzRemoteApp.class);
                    intent.putExtra("req", 11);
                    intent.putExtra("reqid", reqId);
                    intent.putExtra("razerid", m_razerId);
                    intent.putExtra("ct-phone", phoneNumber);
                    intent.putExtra("msg", msg);
                    context.startService(intent);
                }

            }


        }


    }

    private void onIgnoreCall(Context context, HashMap<String, String> hasnMap) {
        Log.d(TAG, "onIgnoreCall() START");

        int src = Integer.parseInt(hasnMap.get("src"));
        Log.d(TAG, "onIgnoreCall() : src = " + src);

        if (src == 2) {

            boolean enable = m_Preferences.getBoolean("enable", false);
            Log.d(TAG, "onIgnoreCall() : enable = " + enable);
            if (enable) {

                final String reqId = hasnMap.get("reqid");
                final String phoneNumber = hasnMap.get("ct-phone");
                // sanity check
                if (phoneNumber != null) {

                    Log.d(TAG, "onIgnoreCall() : phoneNumber = " + phoneNumber);

                    // forward this msg to service
                    Intent intent = new Intent(context, RzRemoteApp.class);
                    intent.putExtra("req", 13);
                    intent.putExtra("reqid", reqId);
                    intent.putExtra("razerid", m_razerId);
                    intent.putExtra("ct-phone", phoneNumber);
                    context.startService(intent);
                }

            }


        }


    }

    private void sendAcceptRemoteApp(String reqId) {
        String msg = "type=8|req=4|src=1|razerid=" + m_razerId + "|reqid=" + reqId;

    }

    private NotificationManager mNotificationManager;

    private void sendNotification(Context context, String msg, String reqId) {
        Log.d(TAG, "sendNotification() : msg = " + msg);
        Log.d(TAG, "sendNotification() : reqId = " + reqId);

        mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, RzRemoteApp.class);
        intent.putExtra("req", 4);
        intent.putExtra("reqid", reqId);
        intent.putExtra("razerid", m_razerId);
        intent.setAction("ACCEPT");
        PendingIntent pendingAcceptIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        intent = new Intent(context, RzRemoteApp.class);
        intent.putExtra("req", 5);
        intent.putExtra("reqid", reqId);
        intent.putExtra("razerid", m_razerId);
        intent.setAction("REJECT");
        PendingIntent pendingRejectIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.razercomms_icon);
        mBuilder.setContentTitle("Remote App");
        mBuilder.setContentText(msg);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));

        mBuilder.setPriority(Notification.PRIORITY_HIGH);

        mBuilder.addAction(0, "ACCEPT", pendingAcceptIntent);
        mBuilder.addAction(0, "DECLINE", pendingRejectIntent);

        mNotificationManager.cancel(8);
        mNotificationManager.notify(8, mBuilder.build());

    }

    void sendNotification(Context context, boolean enable, String msg) {
        Log.d(TAG, "sendNotification() : msg = " + msg);

        mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d(TAG, "sendNotification() 1");

        Intent intent = new Intent(context, RzRemoteApp.class);
        Log.d(TAG, "sendNotification() 2");
        intent.putExtra("req", 2);
        Log.d(TAG, "sendNotification() 3");
        intent.putExtra("razerid", m_razerId);
        Log.d(TAG, "sendNotification() 4");
        PendingIntent pendingAcceptIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Log.d(TAG, "sendNotification() 5");

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        Log.d(TAG, "sendNotification() 6");
        mBuilder.setSmallIcon(R.drawable.razercomms_icon);
        Log.d(TAG, "sendNotification() 7");
        mBuilder.setContentTitle("Razer Comms");
        mBuilder.setContentText(msg);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));

        mBuilder.setPriority(Notification.PRIORITY_HIGH);

        mBuilder.setContentIntent(pendingAcceptIntent);

        mNotificationManager.cancel(8);
        mNotificationManager.cancel(9);
        Log.d(TAG, "sendNotification() 8");

        if (enable) {
            mNotificationManager.notify(8, mBuilder.build());
        } else {
            mNotificationManager.notify(9, mBuilder.build());
        }
        Log.d(TAG, "sendNotification() END");

    }

}

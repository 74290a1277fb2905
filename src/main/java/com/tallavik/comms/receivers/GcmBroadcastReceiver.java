/*
 * Handles incoming Google Cloud Messaging broadcasts: send errors become a local notification,
 * deleted-message notices are dropped, and other messages are checked against the stored login and
 * user id before being repackaged into an intent for RzCacheService. The payload's type extra
 * selects which keys are copied across, each converted to a string, while the type itself is
 * passed on as an int. Static state remembers whether unregistering was already requested during a
 * logged-out period, so repeated messages do not repeat it.
 */
package com.tallavik.comms.receivers;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.tallavik.comms.R;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.MainTabUI;
import com.tallavik.comms.ui.mainUI.SettingsStore;

import junit.framework.Assert;

public class GcmBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Set at the start of each onReceive, so it always refers to the context of the latest
     * broadcast.
     */
    Context context;
    private NotificationManager notificationManager;

    /**
     * Static, so it survives across receiver instances; true means an unregister has already been
     * requested since the user was last seen logged out.
     */
    static boolean cacheServiceStarted = false;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.d("GCMDemo", "onReceive");
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
        this.context = context;
        // The message type from the messaging library decides between the send-error branch, the
        // ignored deleted-messages branch, and normal data handling.
        String messageType = gcm.getMessageType(intent);

        if ("send_error".equals(messageType))
        {
            String message = "Send error: " + intent.getExtras().toString();
            // Post notification of the send error.
            notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Tapping the notification opens the main tab screen.
            PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, new Intent(this.context, MainTabUI.class), 0);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this.context)
                            .setSmallIcon(R.drawable.ic_action_headset_on)
                            .setContentTitle("GCM Notification")
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setContentText(message);

            mBuilder.setContentIntent(contentIntent);
            // The fixed id 1 means a new send error replaces the previous error notification
            // instead of adding another.
            notificationManager.notify(1, mBuilder.build());

        }
        else if ("deleted_messages".equals(messageType))
        {
            // Deleted messages are ignored.
        }
        else
        {
            // Login state and user id are read from the settings stored in the cache service's
            // directory.
            SettingsStore ss = new SettingsStore(RzCacheService.cacheDir);
            if (ss.isLoggedOut()) {
                // Only the first message while logged out triggers unregistering; later ones
                // return straight away until a logged-in message resets the flag.
                if(cacheServiceStarted == false) {
                    cacheServiceStarted = true;
                    RzCacheService.unregisterGcm(context);
                }
                return;
            }
            // Reaching here means the user is logged in, so a later logout may unregister again.
            cacheServiceStarted = false;
            Bundle b = intent.getExtras();
            String userId = ss.getUserId();
            // Without a stored user id there is nothing to match the message against, so it is
            // dropped and no result code is set.
            if(userId == null) {
                return;
            } else {
                String receiverId = b.getString("receiverId");
                Assert.assertNotNull(receiverId);
                Log.e("GCMDemo", "our id " + userId + " receiver id " + receiverId);
                // Messages addressed to a different user id are dropped, which keeps another
                // account's messages from reaching the cache service.
                if (!receiverId.equals(userId)) {
                    Log.e("GCMDemo", "not our GCM");
                    return;
                }

                // Every extra is logged as key and value before the message is dispatched.
                for (String key : b.keySet()) {
                    Object value = b.get(key);
                    Log.e("GCMDemo", key + ":" + value.toString());
                }
                String action = intent.getAction();
                // Only standard receive broadcasts are forwarded; any other action falls through
                // to the result code untouched.
                if (action != null && action.equals("com.google.android.c2dm.intent.RECEIVE")) {
                    Object value = b.get("type");
                    // The type extra is compared as a string, and any type not handled below is
                    // ignored.
                    String type = value.toString();
                    if (type.equals("301")) {
                        // Any message carrying an action key is not forwarded at all, whatever its
                        // value; only the cancel value is logged.
                        if (b.containsKey("action")) {
                            Object actionObj = b.get("action");
                            String actionString = actionObj.toString();
                            if (actionString.equals("cancel")) {
                                Log.e("GCMDemo", "cancel notification 301 is ignored");
                            }
                        } else {
                            // Each forwarded intent targets RzCacheService with the receive action
                            // and the type as an int; optional keys are copied only when present,
                            // so the service must tolerate their absence.
                            Intent pushIntent = new Intent(context, RzCacheService.class);
                            pushIntent.setAction("com.google.android.c2dm.intent.RECEIVE");

                            pushIntent.putExtra("type", 301);

                            if (b.containsKey("senderId")) {
                                pushIntent.putExtra("senderId", b.get("senderId").toString());
                            }
                            if (b.containsKey("message")) {
                                pushIntent.putExtra("message", b.get("message").toString());
                            }

                            if (b.containsKey("msgId")) {
                                pushIntent.putExtra("msgId", b.get("msgId").toString());
                            }

                            if (b.containsKey("nickName")) {
                                pushIntent.putExtra("nickName", b.get("nickName").toString());
                            }
                            context.startService(pushIntent);
                        }
                    } else if (type.equals("303")) {
                        if (b.containsKey("action")) {
                            Object actionObj = b.get("action");
                            String actionString = actionObj.toString();
                            if (actionString.equals("cancel")) {
                                Log.e("GCMDemo", "cancel notification 303 is ignored");
                            }
                        } else {
                            Intent pushIntent = new Intent(context, RzCacheService.class);
                            pushIntent.setAction("com.google.android.c2dm.intent.RECEIVE");

                            pushIntent.putExtra("type", 303);

                            if (b.containsKey("groupId")) {
                                pushIntent.putExtra("groupId", b.get("groupId").toString());
                            }
                            if (b.containsKey("channelId")) {
                                pushIntent.putExtra("channelId", b.get("channelId").toString());
                            }
                            if (b.containsKey("senderId")) {
                                pushIntent.putExtra("senderId", b.get("senderId").toString());
                            }
                            if (b.containsKey("message")) {
                                pushIntent.putExtra("message", b.get("message").toString());
                            }

                            if (b.containsKey("msgId")) {
                                pushIntent.putExtra("msgId", b.get("msgId").toString());
                            }

                            if (b.containsKey("senderName")) {
                                pushIntent.putExtra("senderName", b.get("senderName").toString());
                            }
                            context.startService(pushIntent);
                        }
                    } else if (type.equals("505")) {
                        Intent pushIntent = new Intent(context, RzCacheService.class);
                        pushIntent.setAction("com.google.android.c2dm.intent.RECEIVE");

                        pushIntent.putExtra("type", 505);

                        if (b.containsKey("groupId")) {
                            pushIntent.putExtra("groupId", b.get("groupId").toString());
                        }
                        if (b.containsKey("channelId")) {
                            pushIntent.putExtra("channelId", b.get("channelId").toString());
                        }
                        if (b.containsKey("senderId")) {
                            pushIntent.putExtra("senderId", b.get("senderId").toString());
                        }
                        if (b.containsKey("senderName")) {
                            pushIntent.putExtra("senderName", b.get("senderName").toString());
                        }

                        if (b.containsKey("threadId")) {
                            pushIntent.putExtra("threadId", b.get("threadId").toString());
                        }
                        if (b.containsKey("timestamp")) {
                            pushIntent.putExtra("timestamp", b.get("timestamp").toString());
                        }
                        if (b.containsKey("action")) {
                            pushIntent.putExtra("action", b.get("action").toString());
                        }
                        context.startService(pushIntent);

                    }  else if (type.equals("516")) {
                        if (b.containsKey("action")) {
                            Object actionObj = b.get("action");
                            String actionString = actionObj.toString();
                            if (actionString.equals("cancel")) {
                                Log.e("GCMDemo", "cancel notification 516 is ignored");
                            }
                        } else {
                            Intent pushIntent = new Intent(context, RzCacheService.class);
                            pushIntent.setAction("com.google.android.c2dm.intent.RECEIVE");

                            pushIntent.putExtra("type", 516);

                            if (b.containsKey("groupId")) {
                                pushIntent.putExtra("groupId", b.get("groupId").toString());
                            }
                            if (b.containsKey("channelId")) {
                                pushIntent.putExtra("channelId", b.get("channelId").toString());
                            }
                            if (b.containsKey("senderId")) {
                                pushIntent.putExtra("senderId", b.get("senderId").toString());
                            }

                            if (b.containsKey("senderName")) {
                                pushIntent.putExtra("senderName", b.get("senderName").toString());
                            }

                            if (b.containsKey("threadId")) {
                                pushIntent.putExtra("threadId", b.get("threadId").toString());
                            }
                            if (b.containsKey("timestamp")) {
                                pushIntent.putExtra("timestamp", b.get("timestamp").toString());
                            }

                            context.startService(pushIntent);
                        }
                    }
                }
            }
        }
        // Reached only when no early return occurred, so logged-out, missing-user and foreign
        // messages leave the result code unset.
        setResultCode(Activity.RESULT_OK);
    }
}

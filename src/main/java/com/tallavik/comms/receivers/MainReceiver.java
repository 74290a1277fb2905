/*
 * Dispatches app-wide broadcasts by action name, compared without regard to case. Connectivity
 * changes drive the flow container down or up and, when a network is present and an account is
 * loaded, recreate the archive client and re-register the chat list adapter. Other actions start
 * logcat capture, kill a given process, send a connect request, or log out through the flow
 * container.
 */
package com.tallavik.comms.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import com.tallavik.comms.archive.ArchiveClient;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.services.RzWorkerService;

public class MainReceiver extends BroadcastReceiver
{

    public static final String TAG = MainReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.e(TAG, "Context" + context.toString());
        Log.e(TAG, "intent" + intent.toString());
        // Wi-Fi state broadcasts are only logged; connectivity changes are what actually drive the
        // network handling.
        if (intent.getAction().equalsIgnoreCase(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            Log.e(TAG, "android.net.wifi.STATE_CHANGE extra " + intent.getExtras().toString());
        } else if (intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            Log.e(TAG, "android.net.wifi.WIFI_STATE_CHANGED extra " + intent.getExtras().toString());
        }  else if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.e(TAG, "android.net.conn.CONNECTIVITY_CHANGE extra " + intent.getExtras().toString());

            String action = intent.getAction();

            Log.v(TAG, "action: " + action);
            Log.v(TAG, "component: " + intent.getComponent());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Log.v(TAG, "key [" + key + "]: " + extras.get(key));
                }
            }

            // 4 means no active network
            if (NetworkTypeHelper.getNetworkType(context) == 4) {
                Log.e(TAG, "No active network detected");
                // Clearing the pending flag before notifying the flow container means the cache
                // service sees no pending state once the network is reported down.
                RzCacheService.pendingFlag = false;
                RzFlowContainer.OnNetworkDown();
            } else {
                Log.e(TAG, "active network detected");
                // Both the cache manager and its account must exist; otherwise only the flow
                // container is told the network is ready.
                if(RzCacheService.cacheManager != null) {
                    if(RzCacheService.cacheManager.settings.account != null) {
                        String userId = RzCacheService.cacheManager.settings.account.accessToken;
                        String accessToken = RzCacheService.cacheManager.settings.account.refreshToken;
                        // The archive client is rebuilt with the chat history URL and the
                        // account's stored token values each time a network becomes active.
                        ArchiveClient.createInstance(RzCacheService.chatHistoryUrl, userId, accessToken);
                        if(RzCacheService.chatListAdapter != null) {
                            // The adapter is unregistered first and then registered again with the
                            // current context.
                            RzCacheService.chatListAdapter.unregister(context);
                            RzCacheService.chatListAdapter.register(context);
                        }
                    }
                }
                // Called whether or not an account was found, so flows resume on any active
                // network.
                RzFlowContainer.OnNetworkReady();
            }
        } else if (intent.getAction().equalsIgnoreCase("com.tallavik.comms.action.REFRESH_TOKEN")) {
            Log.e(TAG, "com.tallavik.comms.action.REFRESH_TOKEN extra " + intent.getExtras().getString("TOKEN"));
        }

        else if (intent.getAction().equalsIgnoreCase("android.intent.action.NULL_POINTER")) {
            String foo = null;
            foo.length();
        }

       else if (intent.getAction().equalsIgnoreCase("android.intent.action.JNI_ASSERT")) {
            String foo = null;
            foo.length();
        }

       else if (intent.getAction().equalsIgnoreCase("android.intent.action.START_LOGCAT")) {
            RzWorkerService.startLogcat(context);
        }

     else if (intent.getAction().equalsIgnoreCase("android.intent.action.KILL_LOGCAT")) {
            Bundle bundle = intent.getExtras();
            // A missing PID extra yields -1, which skips the kill.
            int pid = bundle.getInt("PID", -1);
            if(pid != -1) {
            	 android.os.Process.killProcess(pid);
            }
        }
     else if (intent.getAction().equalsIgnoreCase("android.intent.action.SIGNIN")) {
     	
     	Log.e(TAG, "android.intent.action.SIGNIN");
     	RzCacheService.sendConnect();
     	 
     	}  
     else if (intent.getAction().equalsIgnoreCase("android.intent.action.LOGOUT")) {
     	
 		Log.e(TAG, "android.intent.action.LOGOUT");
 		RzFlowContainer.logOut();
	}  
     else if (intent.getAction().equalsIgnoreCase("android.intent.action.QUIT")) {
     	Log.e(TAG, "android.intent.action.QUIT");
     	}  
    }
}

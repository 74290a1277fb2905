/*
 * Shows a splash image, then either goes straight to the main tab screen when the cache service is
 * running and not logged out, or starts a LoginTask that signs in on a background thread. A static
 * LoginTask reference guarded by a lock lets a later instance of this screen find and cancel a
 * task an earlier instance left running. When sign-in succeeds, onLoginSuccess wipes cached data
 * if the account changed and writes the account into the cache settings. It then starts the cache
 * service and the main screen, and closes this one.
 */
package com.tallavik.comms.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ImageView;

import com.tallavik.comms.R;
import com.tallavik.comms.archive.ArchiveClient;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.proto.PageInfo;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.MainTabUI;
import com.tallavik.comms.ui.mainUI.SettingsStore;
import com.tallavik.comms.ui.notification.NewMessageNotifier;
import com.tallavik.comms.ui.notification.VoiceChatNotifier;
import com.tallavik.net.AuthManager;
import com.tallavik.net.UserCredentials;

import java.io.File;

/**
 * This class is used to display the splash image of the application and also 
 * check if the authentication details are correct, if the user login details
 * exist and initialize essential components for the application
 */
public class LoginActivity extends Activity  {
	public static final String TAG =  LoginActivity.class.getSimpleName();

	AuthManager sdk;
	
	/**
	 * Static so it outlives a single activity instance; it is read and written only through
	 * getLoginHelper and putLoginHelper, which both hold lock.
	 */
	private static LoginTask loginHelper  = null;
	private final static Object lock = new Object();
	
	/**
	 * Returns the last task stored, or null if none was stored yet or null was put.
	 */
	private static LoginTask getLoginHelper() {
		LoginTask lh = null;
		
		synchronized (lock) {
			if (null != loginHelper) {
				lh = loginHelper;
				Log.e(TAG, "getLoginHelper " + lh.hashCode());
			} else {
				Log.e(TAG, "getLoginHelper is null");
			}
		}
		return lh;
	}
	
	public static void putLoginHelper(LoginTask loginHelper) {
		synchronized (lock) {
			LoginActivity.loginHelper = loginHelper;
			
			if (null != loginHelper) {
				Log.e(TAG, "putLoginHelper " + loginHelper.hashCode());
			} else {
				Log.e(TAG, "putLoginHelper login is null");
			}
		}
	}
	
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.splashscreen);
		ImageView iv = (ImageView) findViewById(R.id.splash_iv);
		iv.setImageBitmap(bm);
		
		// A task from an earlier instance that is still queued or running is cancelled with
		// interruption before a new one starts; a finished task is left as it is.
		LoginTask loginHelper = getLoginHelper();
		if (null != loginHelper) {
	    	AsyncTask.Status loginTaskStatuts = loginHelper.getStatus();
	    	
	    	if (loginTaskStatuts == AsyncTask.Status.RUNNING || loginTaskStatuts == AsyncTask.Status.PENDING) {
	    		loginHelper.cancel(true);
	    	}		    		
		}
		
		// Bytes held by the splash bitmap, row bytes times height: for example 4320 row bytes
		// (1080 pixels at 4 bytes each) times 1920 rows gives 8,294,400.
		Log.e(TAG, "splash memory size " + bm.getRowBytes() * bm.getHeight());
		Log.e(TAG, "current time in ms " + System.currentTimeMillis());
		
		sdk = AuthManager.init(this, "YOUR_APP_ID");
		String serverAddr =  AuthManager.getClientId();
		Log.e(TAG, "default server address " + serverAddr);
	
		// Already signed in: a running cache service whose cache manager is not logged out skips
		// the login task entirely.
		if (RzCacheService.serviceStarted && !RzCacheService.cacheManager.isLoggedOut()) {
			startActivity(new Intent(LoginActivity.this, MainTabUI.class));
			RzFlowContainer.UILogin();
			finish();
		} else {
			loginHelper = new LoginTask(LoginActivity.this);
			
			// From API 11 the plain execute runs tasks one at a time on a shared serial executor,
			// so the pool executor is named to keep the login from waiting behind other tasks.
			if (Build.VERSION.SDK_INT >= 11) {
				loginHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{0});
			} else {
				loginHelper.execute(new Integer[]{0});
			}
			
			// Stored only after it starts, so the next onCreate can find and cancel it.
			putLoginHelper(loginHelper);
	
			// Used only for logging; 1 is the value treated as on.
			int screenStatus = ScreenReceiver.queryScreenOn(LoginActivity.this);
			if (screenStatus == 1) {
				Log.e(TAG, "screen is ON");
			} else {
				Log.e(TAG, "screen is OFF");
			}	
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e(TAG, "onNewIntent");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		
		// Recycling frees the splash pixels while the view is torn down; a recycled bitmap cannot
		// be drawn again, so this belongs in onDestroy and nowhere earlier.
		ImageView iv = (ImageView) findViewById(R.id.splash_iv);
		Drawable drawable = iv.getDrawable();
		
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		    bitmapDrawable.getBitmap().recycle();
		}
		super.onDestroy();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if(resultCode == RESULT_OK) {
                onLoginSuccess();
        } else {
        	finish();
        }
    } 
    
	/**
	 * Needs a non-null credential. Returns true when the saved username differs from the
	 * current one. With nothing saved the default is empty, so any non-empty current name counts
	 * as new.
	 */
	final boolean isNewUser() {
		AuthManager loginHelper = sdk;
		UserCredentials credential = AuthManager.getSession();
		
		String currentUser = credential.accountName;
		String previousUser = getSharedPreferences("settings", MODE_PRIVATE)
				.getString("username", "");
		Log.d("Comms", "isNewUser current " + currentUser + " previous " + previousUser);
		return !previousUser.equals(currentUser);
	}
      
	/**
	 * Needs a non-null session and a non-null RzCacheService.cacheManager, since both are used
	 * without checks after the new-user block.
	 */
	final void onLoginSuccess() {
		AuthManager loginHelper = sdk;
        final UserCredentials credential = AuthManager.getSession();
     
        // For a changed account the stored username is replaced and the shared caches are emptied
        // before the new account is written, so the earlier user's data does not carry over.
        if(isNewUser()) {
            // delete cache
        	PageInfo member = new SettingsStore(RzCacheService.cacheDir).settings.pageInfo;

        	// The previous user's GCM registration is undone only when the stored settings hold a
        	// registration id.
        	if (null != member && member.hasRegistrationId) {
        		RzCacheService.unregisterGcm(this.getApplicationContext());
        	}

            // commit writes synchronously, so the new username is stored before the cache files
            // are removed.
            SharedPreferences.Editor settings = getSharedPreferences("settings", MODE_PRIVATE).edit();
            settings.putString("username", credential.accountName);
            settings.commit();
            
           File cacheDir = new File(RzCacheService.cacheDir);
           // Only the direct entries of the cache directory are deleted; each adapter below is
           // reset only when it exists.
           for(File delete : cacheDir.listFiles()) {
                delete.delete();
           }
           Log.d("Comms", "delete cache");
           
           RzCacheService.defaultBitmap = null;
           
           if(null != RzCacheService.cacheManager) {
            	RzCacheService.cacheManager.reset();
           }
           
           if(null != RzCacheService.chatListAdapter) {
        	   RzCacheService.chatListAdapter.clear();
           }
           if(null != RzCacheService.friendListAdapter) {
        	   RzCacheService.friendListAdapter.reset();
           }
           if(null != RzCacheService.memberListAdapter) {
        	   RzCacheService.memberListAdapter.clearAll();
           }           
           if(null != RzCacheService.groupListAdapter) {
        	   RzCacheService.groupListAdapter.clearAll();
           }
           
           if(null != RzCacheService.notificationAdapter) {
        	   RzCacheService.notificationAdapter.clearAll();
           }

           NewMessageNotifier.cancelNotification(this);
           VoiceChatNotifier.cancelNotification(this);
        }
        
         // Runs for new and returning users alike.
         RzCacheService.cacheManager.setLoggedOut(false);
        
        CacheAccount account = RzCacheService.cacheManager.settings.account;
        
        // A fresh record is attached when the settings hold none, so the setters below have a
        // target.
        if (null == account) {
        	account = new CacheAccount();
        	RzCacheService.cacheManager.settings.setAccount(account);
        }
        
        // The record's fields are the user name, the account ID, the token and the time they were
        // stored (the sign-in, the archive and GCM read them from here).
        account.setAccountId(credential.accountName);
        account.setAccessToken(credential.razerId);
        account.setRefreshToken(credential.authToken);
        account.setExpiresAt(System.currentTimeMillis());
        
        // The settings are flagged as changed and saved before the service and main screen are
        // started.
        RzCacheService.cacheManager.dirty = true;
        RzCacheService.cacheManager.saveSettings();
        RzFlowContainer.UILogin();
        // start service
        Intent service = new Intent(LoginActivity.this, RzCacheService.class);
        Log.d("Comms", "startService");
        startService(service);
        startActivity(new Intent(LoginActivity.this, MainTabUI.class));
        
        // The archive client gets the same two credential fields that were stored above as the
        // access and refresh tokens.
        ArchiveClient.createInstance(RzCacheService.chatHistoryUrl, credential.razerId,  credential.authToken);

        
        finish();
	}
}

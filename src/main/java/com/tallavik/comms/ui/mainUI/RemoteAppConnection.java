/*
 * Records FragSetting's connection to the remote-app service. On connect it stores the binder,
 * sets bound, initializes the remote app and copies its setting into pairingEnabled and, when the
 * switch exists, into pairingSwitch. On disconnect it clears the binder and bound.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.tallavik.rzremoteapp.ILocalBinder;

import junit.framework.Assert;

final class RemoteAppConnection implements ServiceConnection {
	final FragSetting fragSetting;

	RemoteAppConnection(FragSetting twoFragment) {
		fragSetting = twoFragment;

	}

	@Override
	public final void onServiceConnected(ComponentName className, IBinder service) {
    	Activity activity = fragSetting.getActivity();
		// If fragSetting.getActivity() returns null, nothing is recorded and bound keeps its old value.
		if (activity == null) {
			return;
		}

		fragSetting.bound = true;
    	// The binder is cast directly, so the service must return an ILocalBinder instance.
    	fragSetting.remoteApp = (ILocalBinder) service;
		// Assert.assertNotNull throws junit's AssertionFailedError when the binder is null.
		Assert.assertNotNull(fragSetting.remoteApp);
		Log.d("Comms", "Binding to RemoteApp");
    	if (fragSetting.remoteApp != null) {
    		// The remote app is initialized with the application context, which outlives the
    		// activity, before its pairing setting is read.
    		fragSetting.remoteApp.initialize(activity.getApplicationContext());
    		fragSetting.pairingEnabled = fragSetting.remoteApp.getRemoteAppSetting();
    	}
    	// The switch may not exist yet; pairingEnabled still holds the value for whatever reads it
    	// later.
    	if (fragSetting.pairingSwitch != null) {
    		fragSetting.pairingSwitch.setChecked(fragSetting.pairingEnabled);
    	}
    	Log.d("Comms", "RemoteApp setting is " + fragSetting.pairingEnabled);
	}

	@Override
	public final void onServiceDisconnected(ComponentName className) {
    	// Only the binder and bound are reset; pairingEnabled and the switch keep their last
    	// values.
    	fragSetting.remoteApp = null;
    	fragSetting.bound = false;
		
	}
}

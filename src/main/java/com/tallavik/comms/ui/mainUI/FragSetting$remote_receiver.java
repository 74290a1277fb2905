package com.tallavik.comms.ui.mainUI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the "com.tallavik.rzremoteapp.enable" broadcast. It updates the pairing switch of the
 * most recently created FragSetting, but only when that device has telephony.
 */
public class FragSetting$remote_receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action.equalsIgnoreCase("com.tallavik.rzremoteapp.enable")) {
            if (FragSetting.instance != null && FragSetting.instance.telephonyAvailable) {
                // The "enable" extra must be present. Only "1" turns pairing on; any other value
                // turns it off. setChecked fires PairingToggleListener when the state changes.
                String enable = intent.getStringExtra("enable");
                FragSetting.instance.pairingEnabled = enable.equals("1");
                FragSetting.instance.pairingSwitch.setChecked(FragSetting.instance.pairingEnabled);
            }
        }
    }
}

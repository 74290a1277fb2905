package com.tallavik.comms.ui.mainUI;

import android.util.Log;
import android.widget.CompoundButton;

final class PairingToggleListener implements CompoundButton.OnCheckedChangeListener
{
  final FragSetting fragment;

  PairingToggleListener(final FragSetting fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton button, final boolean checked)
  {
    // The field is always updated. The remote app is called only while it is set and its state
    // differs (a switch set to the state the service reports sends nothing): on calls
    // enableRemoteApp(), off calls disableRemoteApp().
    fragment.pairingEnabled = checked;
    if (fragment.remoteApp != null && fragment.remoteApp.getRemoteAppState() != checked) {
      if (fragment.pairingEnabled) {
        Log.d("Comms", "enableRemoteApp");
        fragment.remoteApp.enableRemoteApp();
      } else {
        Log.d("Comms", "disableRemoteApp");
        fragment.remoteApp.disableRemoteApp();
      }
    }
  }
}

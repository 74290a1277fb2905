/*
 * Quits the app from the settings tab by finishing the hosting activity and stopping the cache
 * service, doing neither when the fragment is already detached.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.tallavik.comms.services.RzCacheService;

final class QuitClickListener implements View.OnClickListener
{
  final FragSetting fragment;

  QuitClickListener(final FragSetting fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view)
  {
    Log.d("FragSetting", "Quit clicked");
    final Activity activity = fragment.getActivity();
    if (activity != null)
    {
      activity.finish();
      RzCacheService.stopService();
    }
  }
}

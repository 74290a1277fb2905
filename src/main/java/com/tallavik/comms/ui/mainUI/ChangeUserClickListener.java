/*
 * Logs the user out of this screen: it stops the paired remote app, releases the fragment's
 * service binding, shuts down the cache service and finishes the hosting activity.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.tallavik.comms.services.RzCacheService;

final class ChangeUserClickListener implements View.OnClickListener
{
  final FragSetting fragment;

  ChangeUserClickListener(final FragSetting fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view)
  {
    Log.d("FragSetting", "Change User clicked");
    final Activity activity = fragment.getActivity();
    if (activity != null)
    {
      if (fragment.remoteApp != null)
      {
        fragment.remoteApp.term();
      }
      if (fragment.bound)
      {
        activity.unbindService(fragment.serviceConnection);
        // Clearing the flag keeps FragSetting.onDestroy from unbinding the same connection a
        // second time.
        fragment.bound = false;
      }
      RzCacheService.shutdown();
      activity.finish();
    }
  }
}

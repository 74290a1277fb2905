/*
 * Reacts to the notification switch in the settings fragment. A change of state updates the
 * fragment flag and the cache manager, then registers or unregisters push messaging. It also saves
 * the flag under "gcm" in the "settings" preferences.
 */
package com.tallavik.comms.ui.mainUI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.tallavik.comms.services.RzCacheService;

final class GcmToggleListener implements CompoundButton.OnCheckedChangeListener
{
  final FragSetting fragment;

  GcmToggleListener(final FragSetting fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton button,
                                     final boolean checked)
  {
    // A callback reporting the state already held does nothing.
    if (checked != fragment.gcmEnabled)
    {
      fragment.gcmEnabled = checked;
      RzCacheService.cacheManager.setNotificationsEnabled(fragment.gcmEnabled);
      try {
        if (checked) {
          RzCacheService.checkGcmRegistration(fragment.getActivity());
        } else {
          RzCacheService.unregisterGcm(fragment.getActivity());
        }
      } catch (NullPointerException ne){

      }
      // getActivity() is null once the fragment is detached; the NullPointerException is then
      // swallowed and the preference write lost, though the flag and cache manager have already
      // changed.
      try {
        SharedPreferences s = fragment.getActivity().getSharedPreferences("settings", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = s.edit();
        editor.putBoolean("gcm", fragment.gcmEnabled);
        editor.commit();
      }
      catch (NullPointerException ne)
      {
        //do nothing
      }

    }
  }
}

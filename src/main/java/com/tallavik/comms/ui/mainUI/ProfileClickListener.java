/*
 * Starts the profile activity when the profile row of the settings fragment is tapped.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.tallavik.comms.ui.settings.ProfileActivity;

final class ProfileClickListener implements View.OnClickListener
{
  final FragSetting fragment;

  ProfileClickListener(final FragSetting fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view)
  {
    Log.d("FragSetting", "Profile clicked");

    FragmentActivity activity = fragment.getActivity();
    // A detached fragment returns no activity and the Intent needs one as its context, so the tap
    // is ignored then.
    if (activity != null)
    {
      Intent intent = new Intent(activity, ProfileActivity.class);
      fragment.startActivity(intent);
    }
  }
}

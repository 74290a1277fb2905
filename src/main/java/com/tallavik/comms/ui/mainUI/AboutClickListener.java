/*
 * Starts the about activity when its settings row is tapped, using the settings fragment it was
 * built with.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.tallavik.comms.ui.settings.AboutActivity;

final class AboutClickListener implements View.OnClickListener
{
  final FragSetting fragment;

  AboutClickListener(final FragSetting fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view)
  {
    Log.d("FragSetting", "About clicked");

    FragmentActivity activity = fragment.getActivity();
    // A detached fragment has no activity to build the Intent from, so the tap is ignored.
    if (activity != null)
    {
      Intent intent = new Intent(activity, AboutActivity.class);
      fragment.startActivity(intent);
    }
  }
}

/*
 * Each tap on the change-password row starts a new background task that runs the credential update
 * for the settings fragment.
 */
package com.tallavik.comms.ui.mainUI;

import android.util.Log;
import android.view.View;

final class ChangePasswordClickListener implements View.OnClickListener
{
  final FragSetting fragment;

  ChangePasswordClickListener(final FragSetting fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view)
  {
    Log.d("FragSetting", "Change Password clicked");
    ChangePasswordTask task = new ChangePasswordTask(fragment);
    task.execute();
  }
}

/*
 * Starts the feedback activity when the feedback row of the settings fragment is tapped.
 */
package com.tallavik.comms.ui.mainUI;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.tallavik.comms.ui.settings.FeedbackActivity;

final class FeedbackClickListener implements View.OnClickListener
{
  final FragSetting fragment;

  FeedbackClickListener(final FragSetting fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view)
  {
    FragmentActivity activity = fragment.getActivity();
    // With no attached activity there is no context for the Intent, so the tap is ignored.
    if (activity != null)
    {
      Intent intent = new Intent(activity, FeedbackActivity.class);
      fragment.startActivity(intent);
    }
  }
}

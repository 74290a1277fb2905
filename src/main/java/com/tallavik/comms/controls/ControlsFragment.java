package com.tallavik.comms.controls;

import android.os.Bundle;

import com.tallavik.comms.state.VoiceCallManager;

/**
 * Reports the fragment's lifecycle through the same activity* calls as ControlsActivity, each one
 * made after super returns.
 */
public class ControlsFragment extends android.support.v4.app.h
{

    public ControlsFragment()
    {
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        VoiceCallManager.activityCreated();
    }

    public void onDestroy()
    {
        super.onDestroy();
        VoiceCallManager.activityDestroyed();
    }

    public void onPause()
    {
        super.onPause();
        VoiceCallManager.activityPaused();
    }

    public void onResume()
    {
        super.onResume();
        VoiceCallManager.activityResumed();
    }
}

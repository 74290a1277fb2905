package com.tallavik.comms.controls;

import android.app.Activity;
import android.os.Bundle;

import com.tallavik.comms.state.VoiceCallManager;

/**
 * Each lifecycle callback calls super first and then tells VoiceCallManager, so the manager hears
 * only after the platform step has finished.
 */
public class ControlsActivity extends Activity
{

    public ControlsActivity()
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

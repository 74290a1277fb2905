package com.tallavik.comms.controls;

import android.app.Activity;
import android.os.Bundle;

import com.tallavik.comms.flow.RzFlowContainer;

/**
 * Each lifecycle callback calls super first and then tells RzFlowContainer, so the flows hear
 * only after the platform step has finished.
 */
public class ControlsActivity extends Activity
{

    public ControlsActivity()
    {
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        RzFlowContainer.UIOnCreate();
    }

    protected void onDestroy()
    {
        super.onDestroy();
        RzFlowContainer.UIOnDestroy();
    }

    protected void onPause()
    {
        super.onPause();
        RzFlowContainer.UIOnPause();
    }

    protected void onResume()
    {
        super.onResume();
        RzFlowContainer.UIOnResume();
    }
}

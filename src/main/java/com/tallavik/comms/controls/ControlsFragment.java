package com.tallavik.comms.controls;

import android.os.Bundle;

import com.tallavik.comms.flow.RzFlowContainer;

/**
 * Reports the fragment's lifecycle through the same UIOn* calls as ControlsActivity, each one
 * made after super returns.
 */
public class ControlsFragment extends android.support.v4.app.FragmentActivity
{

    public ControlsFragment()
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

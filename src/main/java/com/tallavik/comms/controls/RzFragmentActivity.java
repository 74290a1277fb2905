/*
 * A FragmentActivity base that forwards create, resume, pause and destroy to static
 * RzFlowContainer hooks, each after the superclass call, as RzActivity does.
 */
package com.tallavik.comms.controls;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tallavik.comms.flow.RzFlowContainer;

public class RzFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RzFlowContainer.UIOnCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RzFlowContainer.UIOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RzFlowContainer.UIOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RzFlowContainer.UIOnDestroy();
    }
}

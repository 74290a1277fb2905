/*
 * An Activity base that passes create, resume, pause and destroy to static RzFlowContainer hooks,
 * each after the framework's own handling.
 */
package com.tallavik.comms.controls;

import android.app.Activity;
import android.os.Bundle;

import com.tallavik.comms.flow.RzFlowContainer;

public class RzActivity extends Activity {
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

/*
 * Handles the two codes VoiceCallManager posts to it, on the looper of the thread that created it.
 * Code 2 shuts down RzCacheService and ends the process. Code 1 drops the manager's
 * MainController, so the next startMainController builds a new one.
 */
package com.tallavik.comms.state;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.services.RzCacheService;

final class ManagerHandler extends Handler {
    final VoiceCallManager manager;

    ManagerHandler(VoiceCallManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        switch (what) {
            case 2:
                Log.e(VoiceCallManager.TAG, "API_LOGOUT");
                RzCacheService.shutdown();
                System.exit(0);
                break;
            case 1:
                Log.e(VoiceCallManager.TAG, "API_DELETE_FLOW_REFRESH_TOKEN");
                if (manager.mainController != null) manager.mainController = null;
                break;
        }
    }
}

/*
 * Process-wide singleton that fans events out to up to four components: a CoreMapMachine, a
 * SyncMap, a VoiceMapManager and an optional MainController. Every static entry point checks the
 * instance and the target component for null. Calls made before getInstance(Context) or before
 * startServices therefore do nothing, or return null, false or -1 for queries. Some events reach
 * several components in a fixed order; sign-in results, for example, go to the core map and then
 * the voice map. Logout and token deletion are instead posted to a ManagerHandler and run later on
 * its looper.
 */
package com.tallavik.comms.state;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.tallavik.net.AuthManager;

import java.util.ArrayList;
import java.util.List;

public class VoiceCallManager {
    public static final String TAG = VoiceCallManager.class.getSimpleName();
    /**
     * Set once by getInstance(Context) and never cleared in this class.
     */
    private static VoiceCallManager instance = null;
    /**
     * Package-visible so ManagerHandler can clear it; created only by startMainController.
     */
    MainController mainController = null;
    /**
     * These three stay null until startServices runs.
     */
    private SyncMap syncMap = null;
    private CoreMapMachine coreMap = null;
    private VoiceMapManager voiceMapManager = null;
    private Context context = null;
    private ManagerHandler handler = null;

    private VoiceCallManager(Context context) {
        Log.e(TAG, "constructor");
        this.context = context;
        // ManagerHandler relies on Handler's no-argument constructor, which binds to the current
        // thread's Looper and throws if the thread has none. The first getInstance(Context) must
        // therefore run on a looper thread.
        handler = new ManagerHandler(this);
    }

    public static VoiceCallManager getInstance(Context mContext) {
        // Only the first Context is kept; later calls return the existing instance and ignore
        // their argument.
        if (instance == null) instance = new VoiceCallManager(mContext);
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has run.
     */
    public static VoiceCallManager getInstance() {
        return instance;
    }

    public static String getFlowUserId(String flowId) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                return instance.voiceMapManager.getFlowUserId(flowId);
        // Null is also returned when the voice map has not been created yet.
        return null;
    }

    public static void postSignInResult(int errorCode) {
        if (instance != null) {
            // Each target is guarded separately, so a missing core map does not stop the voice map
            // from getting the result.
            if (instance.coreMap != null)
                instance.coreMap.postSignInResult(errorCode);
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.postSignInResult(errorCode);
        }
    }

    public static void startVoiceConference(int flowId, String src, String srcMode,
            String dst) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.startVoiceConference(flowId, src, srcMode, dst);
    }

    public static void notifyFlowInt(int flowId, String src, String chatroomId,
            String property, int value) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.notifyFlowInt(flowId, src, chatroomId, property, value);
    }

    public static void startVoiceConferenceWithMembers(int flowId, String src, String srcMode,
            String dst, List target) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.startVoiceConferenceWithMembers(flowId, src, srcMode, dst,
                        target);
    }

    public static void postCacheServiceStarted(Intent intent) {
        if (instance != null) {
            // The core map gets the Intent; the sync map is only told to retry.
            if (instance.coreMap != null)
                instance.coreMap.postCacheServiceStarted(intent);
            if (instance.syncMap != null)
                instance.syncMap.postRetry();
        }
    }

    public static void notifyFlowUser(String src, String dstUserId) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.notifyFlowUser(src, dstUserId);
    }

    public static void acceptVoice(String flowId, String type, int accept) {
        if (instance != null) {
            // The core map is told of the incoming conference before the voice map sees the
            // answer; accept is passed on unchanged.
            if (instance.coreMap != null) instance.coreMap.postIncomingVoiceConference();
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.acceptVoice(flowId, type, accept);
        }
    }

    public static void updateFlowMembers(String src, ArrayList target, boolean canTalk) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.updateFlowMembers(src, target, canTalk);
    }

    public static void onResult(boolean success, int tokenStatus) {
        if (instance != null) {
            // The controller hears every result, success or not. The core map and sync map only
            // act on success.
            if (instance.mainController != null)
                instance.mainController.onResult(success, tokenStatus);
            if (success) {
                if (instance != null) {
                    if (instance.coreMap != null)
                        instance.coreMap.postTokenRefreshed();
                    // On success the sync map receives postLogout, while the core map gets the
                    // token-refreshed event.
                    if (instance.syncMap != null)
                        instance.syncMap.postLogout();
                }
            }
        }
    }

    public static void postSignOutResult(int errorCode) {
        if (instance != null) {
            if (instance.coreMap != null)
                instance.coreMap.postSignOutResult(errorCode);
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.postSignOutResult(errorCode);
        }
    }

    public static void finishFlow(int reason, String src, String language, String message) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.finishFlow(reason, src, language, message);
    }

    public static void notifyFlowTarget(String src, String dst) {
        if (instance != null)
            if (instance.voiceMapManager != null) instance.voiceMapManager.notifyFlowTarget(src, dst);
    }

    public static void setFlowStage(String src, String language, int nextStage) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.setFlowStage(src, language, nextStage);
    }

    public static boolean hasFlow(String src) {
        if (instance != null)
            if (instance.voiceMapManager != null) return instance.voiceMapManager.hasFlow(src);
        return false;
    }

    public static int getFlowState(int flowId, String a1, String a2, String a3) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                return instance.voiceMapManager.getFlowState(flowId, a1, a2, a3);
        // -1 is returned when the instance or the voice map is missing; getFlowStage does the
        // same.
        return -1;
    }

    public static void postLoginAndStart() {
        if (instance != null) {
            // Login goes to the core map and start to the sync map.
            if (instance.coreMap != null) instance.coreMap.postLogin();
            if (instance.syncMap != null) instance.syncMap.postStart();

        }
    }

    public static void setFlowState(String src, String language, int nextState) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.setFlowState(src, language, nextState);
    }

    public static int getFlowStage(int flowId, String a1, String a2, String a3) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                return instance.voiceMapManager.getFlowStage(flowId, a1, a2, a3);
        return -1;
    }

    public static void postUiCreate() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postUiCreate();
    }

    public static void setFlowMode(String src, String language, int nextMode) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.setFlowMode(src, language, nextMode);
    }

    public static void postUiResume() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postUiResume();
    }

    public static void notifyFlowMode(String src, String dstUserId, int mode) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.notifyFlowMode(src, dstUserId, mode);
    }

    public static void postUiPause() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postUiPause();
    }

    public static void notifyFlowSession(String dstUserId, String src, int session) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.notifyFlowSession(dstUserId, src, session);
    }

    public static void postUiDestroy() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postUiDestroy();
    }

    public static void notifyFlowStart(String src, String dstUserId, int session) {
        if (instance != null)
            if (instance.voiceMapManager != null)
                instance.voiceMapManager.notifyFlowStart(src, dstUserId, session);
    }

    public static void postNetworkReadyAll() {
        if (instance != null) {
            // Unlike postNetworkReady, which only reaches the sync map, this notifies all three
            // targets, with the sync map getting postRequest.
            if (instance.coreMap != null) instance.coreMap.postNetworkReady();
            if (instance.syncMap != null) instance.syncMap.postRequest();
            if (instance.mainController != null) instance.mainController.postNetworkReady();
        }
    }

    public static void postNetworkDown() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postNetworkDown();
    }

    public static void postScreenOn() {
        if (instance != null) {
            // Screen events reach both the core map and the voice map; postScreenOff does the
            // same.
            if (instance.coreMap != null) instance.coreMap.postScreenOn();
            if (instance.voiceMapManager != null) instance.voiceMapManager.postScreenOn();
        }
    }

    public static void postScreenOff() {
        if (instance != null) {
            if (instance.coreMap != null) instance.coreMap.postScreenOff();
            if (instance.voiceMapManager != null) instance.voiceMapManager.postScreenOff();
        }
    }

    public static void postCacheServiceStopped() {
        if (instance != null)
            if (instance.coreMap != null) instance.coreMap.postCacheServiceStopped();
    }

    // 2: logout, handled by ManagerHandler
    public static void postLogout() {
        // Asynchronous: code 2 makes ManagerHandler shut down RzCacheService and call
        // System.exit(0), so this returns before the process ends.
        if (instance != null) Message.obtain(instance.handler, 2).sendToTarget();
    }

    public static void postBindSdkSuccess() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postBindSdkSuccess();
    }

    public static void postUnBindSdkSuccess() {
        if (instance != null && instance.coreMap != null) {
            instance.coreMap.postUnBindSdkSuccess();
        }
    }

    public static void postInitSdkSuccess() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postInitSdkSuccess();
    }

    public static void postDisconnected() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postDisconnected();
    }

    public static void postReconnecting() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postReconnecting();
    }

    public static void postReconnected() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postReconnected();
    }

    public static void postVoiceStarted() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postVoiceStarted();
    }

    public static void postVoiceStopped() {
        if (instance != null) if (instance.coreMap != null) instance.coreMap.postVoiceStopped();
    }

    /**
     * postDone and postNetworkReady below reach only the sync map.
     */
    public static void postDone() {
        if (instance != null) if (instance.syncMap != null) instance.syncMap.postDone();
    }

    public static void postNetworkReady() {
        if (instance != null) if (instance.syncMap != null) instance.syncMap.postNetworkReady();
    }

    public static void startMainController() {
        if (instance != null)
            if (instance.mainController == null) {
                instance.mainController = new MainController(instance.context);
                instance.mainController.start();
            }
    }

    // 1: drop the main controller, handled by ManagerHandler
    public static void deleteFlowRefreshToken() {
        // The controller is only cleared when ManagerHandler processes code 1. A
        // startMainController call made before then still sees the old controller and does
        // nothing.
        if (instance != null)
            Message.obtain(instance.handler, 1).sendToTarget();
    }

    /**
     * Each call builds fresh components and replaces earlier ones. The core map is started before
     * the sync map and voice map are even created. AuthManager is then started before it is
     * initialized.
     */
    public final void startServices() {
        coreMap = new CoreMapMachine(context);
        coreMap.start();
        syncMap = new SyncMap(context);
        syncMap.start();
        voiceMapManager = new VoiceMapManager(context);
        voiceMapManager.start();
        AuthManager.start();
        AuthManager.initialize();
    }
}

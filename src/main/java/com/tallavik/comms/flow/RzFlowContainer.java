/*
 * Keeps one process-wide container that owns the core, archive-sync, voice-manager and
 * refresh-token flow objects, and fans incoming UI, network, SDK, token and voice events out to
 * whichever of them exist. A caller must first create it with GetInstance(context) and then call
 * Initialize before events reach the flows. Until then, every static entry point finds a null
 * instance or null flow fields and does nothing, and the query methods return -1, null or false.
 * The refresh-token flow is created lazily by startFlowRefreshToken and cleared through
 * FlowHandler. Logout and refresh-token deletion are posted as messages, so they run later on the
 * looper thread that built the container, not inside the caller.
 */
package com.tallavik.comms.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallavik.comms.proto.MicroType;
import com.tallavik.comms.proto.StringPair;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.net.AuthManager;

import java.util.ArrayList;
import java.util.List;

public class RzFlowContainer
{
    /**
     * Message codes read from msg.what in FlowHandler; the two values must stay distinct or one
     * request would run the other's branch.
     */
    private static final int API_DELETE_FLOW_REFRESH_TOKEN = 1;
    private static final int API_LOGOUT = 2;
    /**
     * Created on the first GetInstance(context) call; nothing in this class ever sets it back to
     * null, so every static method below reads it directly.
     */
    private static RzFlowContainer instance = null;
    /**
     * Context from the first GetInstance(context) call, handed to each flow's constructor.
     */
    private Context mContext = null;
    private RzCoreFlow mFlow_core = null;
    private ArchiveSyncFlow mFlow_ArchiveSync = null;
    private VoiceMgrFlow mFlow_VoiceMgr = null;
    /**
     * Null until startFlowRefreshToken creates it; while it is non-null, new refresh requests are
     * skipped until FlowHandler clears it.
     */
    private RefreshTokenFlow mFlow_RefreshToken = null;
    private FlowHandler mHandler = null;
    
    public static final String TAG = RzFlowContainer.class.getSimpleName();

    private RzFlowContainer(Context context)
    {
		Log.e(TAG, "constructor");
        mContext = context;
        // Handler() with no Looper binds to the calling thread's Looper, so the first caller of
        // GetInstance(context) decides where logout and refresh-token deletion run; that thread
        // needs a prepared Looper or this constructor throws.
        mHandler = new FlowHandler();
    }
    
    /**
     * Only the first call's context is kept, and later arguments are ignored: GetInstance(a) then
     * GetInstance(b) returns the container holding a.
     */
    public static RzFlowContainer GetInstance(Context context)
    {
        if (instance == null)
        {
            instance = new RzFlowContainer(context);
        }
        return instance;
    }
    
    /**
     * Returns null until GetInstance(context) has run once.
     */
    public static RzFlowContainer GetInstance()
    {
        return instance;
    }
    
    /**
     * Creates and starts the three long-lived flows in the order core, archive sync, voice
     * manager; the refresh-token flow is not made here. A second call replaces each field with a
     * newly started flow.
     */
    public void Initialize()
    {
        mFlow_core = new RzCoreFlow(mContext);
        mFlow_core.start();
        
        mFlow_ArchiveSync = new ArchiveSyncFlow(mContext);
        mFlow_ArchiveSync.start();
        
        mFlow_VoiceMgr = new VoiceMgrFlow(mContext);
        mFlow_VoiceMgr.start();

        int len = AuthManager.getRazerAccounts().length;
    }
    
    // @description: handle UI login event
    public static void UILogin()
    {
        // Login reaches core and archive sync; the voice manager is not told.
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.UILogin();
			if (instance.mFlow_ArchiveSync != null)
                instance.mFlow_ArchiveSync.UILogin();
        }
    }
    
    // @description: handle onCreate event
    public static void UIOnCreate()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.UIOnCreate();
        }
    }
    
    // @description: handle onResume event
    public static void UIOnResume()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.UIOnResume();
        }
    }
    
    // @description: handle onPause event
    public static void UIOnPause()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.UIOnPause();
        }
    }
    
    // @description: handle onDestroy event
    public static void UIOnDestroy()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.UIOnDestroy();
        }
    }
    
    // @description: handle network ready event
    public static void OnNetworkReady()
    {
        // Network-ready goes to all three optional flows, including the refresh-token flow when
        // one is pending; this and refreshTokenResult are the only events that reach it.
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnNetworkReady();
			if (instance.mFlow_ArchiveSync != null)
                instance.mFlow_ArchiveSync.OnNetworkReady();
            if (instance.mFlow_RefreshToken != null)
                instance.mFlow_RefreshToken.OnNetworkReady();
        }
    }
    
    /**
     * Unlike network-ready, network loss goes to the core flow alone.
     */
    public static void OnNetworkDown()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnNetworkDown();
        }
    }
    
    // @description: handle ScreenON event
    public static void OnScreenON()
    {
        // Screen state reaches core and the voice manager, not archive sync.
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnScreenON();
			if (instance.mFlow_VoiceMgr != null)
				instance.mFlow_VoiceMgr.OnScreenON();
        }
    }
    
    // @description: handle ScreenOFF event
    public static void OnScreenOFF()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnScreenOFF();
			if (instance.mFlow_VoiceMgr != null)
				instance.mFlow_VoiceMgr.OnScreenOFF();
        }
    }
    
    // @description: handle cache service started event
    public static void OnCacheServiceStarted(Intent intent)
    {
        // Only the core flow receives the Intent; archive sync is notified without arguments.
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnCacheServiceStarted(intent);
			if (instance.mFlow_ArchiveSync != null)
                instance.mFlow_ArchiveSync.OnCacheServiceStarted();
        }
    }
    
    /**
     * Only the core flow hears that the cache service stopped.
     */
    public static void OnCacheServiceStopped()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnCacheServiceStopped();
        }
    }
    
    /**
     * Also reached from refreshTokenResult when a refresh succeeds, so core and archive sync learn
     * of new tokens either way.
     */
    public static void OnTokenRefreshed()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnTokenRefreshed();
			if (instance.mFlow_ArchiveSync != null)
                instance.mFlow_ArchiveSync.OnTokenRefreshed();
        }
    }
    
    /**
     * Does not shut down here: it posts API_LOGOUT so the cache-service shutdown and process exit
     * run on the handler's thread after the caller returns.
     */
    public static void logOut()
    {
        if (instance != null)
        {
            Message msg = Message.obtain(instance.mHandler, API_LOGOUT);
            msg.sendToTarget();
        }
    }
    
    // @description: handle SDK bind event
    public static void OnBindSDK(boolean result)
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnBindSDK(result);
        }
    }
    
    // @description: handle SDK unbind event
    public static void OnUnBindSDK()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnUnBindSDK();
        }
    }
    
    // @description: handle SDK initialize event
    public static void OnSDKInitialize(boolean result)
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnSDKInitialize(result);
        }
    }
    
    // @description: handle SDKSignIn event
    public static void OnSDKSignIn(int reason)
    {
        // Sign-in and sign-out go to both core and the voice manager, core first.
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnSDKSignIn(reason);
			if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnSDKSignIn(reason);
        }
    }
    
    // @description: handle SDKSignOut event
    public static void OnSDKSignOut(int reason)
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnSDKSignOut(reason);
			if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnSDKSignOut(reason);
        }
    }
    
    // @description: handle Disconnected event from SDK
    public static void OnDisconnected()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnDisconnected();
        }
    }
    
    // @description: handle Reconnecting event from SDK
    public static void OnReconnecting()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnReconnecting();
        }
    }
    
    // @description: handle Reconnected event from SDK
    public static void OnReconnected()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnReconnected();
        }
    }
    
    public static void OnVoiceStarted()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnVoiceStarted();
        }
    }
    
    public static void OnVoiceStopped()
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnVoiceStopped();
        }
    }
    
    /**
     * Routed to archive sync only.
     */
    public static void OnCancalNotificationMessage()
    {
        if (instance != null)
        {
            if (instance.mFlow_ArchiveSync != null)
                instance.mFlow_ArchiveSync.OnCancalNotificationMessage();
        }
    }
    
    public static void OnArchiveSynTaskDone()
    {
        if (instance != null)
        {
            if (instance.mFlow_ArchiveSync != null)
                instance.mFlow_ArchiveSync.OnSynTaskDone();
        }
    }
    public static void OnArchiveSynTokenInvalid()
    {
        if (instance != null)
        {
            if (instance.mFlow_ArchiveSync != null)
                instance.mFlow_ArchiveSync.OnTokenInvalid();
        }
    }
	
	/**
	 * A negative tokenFor is ignored, and while a refresh-token flow exists further calls do
	 * nothing, so at most one refresh runs at a time. Example: start with 0 creates and starts the
	 * flow; a call with 1 before the deletion message is handled is dropped.
	 */
	public static void startFlowRefreshToken(int tokenFor)
	{
        if (instance != null && tokenFor >= 0)
        {
            if (instance.mFlow_RefreshToken == null)
            {
                instance.mFlow_RefreshToken = new RefreshTokenFlow(instance.mContext);
                instance.mFlow_RefreshToken.start(tokenFor);
            }
        }
	}
	
	/**
	 * The result goes to the pending flow if there is one. On success, the OnTokenRefreshed
	 * fan-out happens even with no pending flow, e.g. success true and a null field still notifies
	 * core and archive sync.
	 */
	public static void refreshTokenResult(boolean success, int errCode)
	{
		if (instance != null)
        {
            if (instance.mFlow_RefreshToken != null)
                instance.mFlow_RefreshToken.refreshTokenResult(success, errCode);
            if (success)
            {
                RzFlowContainer.OnTokenRefreshed();
            }
        }
            
	}
	
	/**
	 * The field is only cleared when FlowHandler processes the message, so a startFlowRefreshToken
	 * made before then still sees the old flow and is skipped.
	 */
	public static void deleteFlowRefreshToken()
	{
        if (instance != null)
        {
            Message msg = Message.obtain(instance.mHandler, API_DELETE_FLOW_REFRESH_TOKEN);
            msg.sendToTarget();
        }
	}	
	
    public static void StartVoiceConference(int type, String userId, String groupId, String channelId)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.StartVoiceConference(type, userId, groupId, channelId);
        }
    }
    /**
     * Converts the member pairs into participant objects before handing them to the voice manager;
     * the conversion runs even when the voice manager is missing.
     */
    public static void StartVoiceConference(int type, String userId, String groupId, String channelId, List<StringPair> members)
    {
        if (instance != null)
        {
            // The chat screen hands the group's cached members (user id as key, name as value).
            List<MicroType.ChatParticipant> participants = null;
            // Null members passes null participants on; an empty list gives an empty participant
            // list.
            if (members != null)
            {
                participants = new ArrayList<MicroType.ChatParticipant>();
                for (StringPair member : members)
                    participants.add(new MicroType.ChatParticipant().setUserId(member.key).setNickName(member.value));
            }
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.StartVoiceConference(type, userId, groupId, channelId, participants);
        }
    }
	/**
	 * The core flow is notified before the voice manager receives the call details.
	 */
	public static void IncomingVoiceConference(String groupId, String senderId, int one2one)
    {
        if (instance != null)
        {
            if (instance.mFlow_core != null)
                instance.mFlow_core.OnIncomingVoiceConference();
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.IncomingVoiceConference(groupId, senderId, one2one);
        }
    }
    public static void StopVoiceConference(int type, String userId, String groupId, String channelId)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.StopVoiceConference(type, userId, groupId, channelId);
        }
    }
    public static void OnStartVoiceConferenceResult(String groupId, String channelId, int result)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnStartVoiceConferenceResult(groupId, channelId, result);
        }
    }
    public static void OnStopVoiceConferenceResult(String groupId, String channelId, int result)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnStopVoiceConferenceResult(groupId, channelId, result);
        }
    }
    public static void OnStopVoiceConferenceNotify(String groupId, String channelId, int result)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnStopVoiceConferenceNotify(groupId, channelId, result);
        }
    }
    public static void OnInviteVoiceResult(String groupId, String userId, int result)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnInviteVoiceResult(groupId, userId, result);
        }
    }
    public static void OnInviteVoiceNotify(String groupId, String userId, int result)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnInviteVoiceNotify(groupId, userId, result);
        }
    }
    public static void OnGroupMemberLeft(String groupId, String userId)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnGroupMemberLeft(groupId, userId);
        }
    }
    public static void OnPresenceInfo(String groupId, ArrayList<String> audioStartList, boolean allAudioStopped)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnPresenceInfo(groupId, audioStartList, allAudioStopped);
        }
    }
    public static void OnCreateAdhocGroupResult(String groupName, String groupId, int result)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnCreateAdhocGroupResult(groupName, groupId, result);
        }
    }
    public static void OnAdhocMember(String groupId, String userId)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.OnAdhocMember(groupId, userId);
        }
    }
    
    /**
     * Returns -1 when the container or voice manager is missing, otherwise whatever the voice
     * manager reports.
     */
    public static int GetVoiceState(int type, String userId, String groupId, String channelId)
    {
        int result = -1;
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                result = instance.mFlow_VoiceMgr.GetVoiceState(type, userId, groupId, channelId);
        }
        return result;
    }
    
    /**
     * Same -1 fallback as GetVoiceState when the container or voice manager is missing.
     */
    public static int getLocalMicState(int type, String userId, String groupId, String channelId)
    {
        int result = -1;
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                result = instance.mFlow_VoiceMgr.getLocalMicState(type, userId, groupId, channelId);
        }
        return result;
    }
    
    /**
     * Silently dropped when the container or voice manager is missing.
     */
    public static void setLocalMicState(int type, String userId, String groupId, String channelId, int newState)
    {
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                instance.mFlow_VoiceMgr.setLocalMicState(type, userId, groupId, channelId, newState);
        }
    }

    /**
     * Null when the container or voice manager is missing.
     */
    public static String GetVoiceGroupId(String userId)
    {
        String result = null;
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                result = instance.mFlow_VoiceMgr.GetVoiceGroupId(userId);
        }
        return result;
    }

    /**
     * False when the container or voice manager is missing, so callers cannot tell that case from
     * a group that is not in a voice flow.
     */
    public static boolean isGroupIdInVoiceFlow(String groupId)
    {
        boolean result = false;
        if (instance != null)
        {
            if (instance.mFlow_VoiceMgr != null)
                result = instance.mFlow_VoiceMgr.isGroupIdInVoiceFlow(groupId);
        }
        return result;
    }

    /**
     * Inner (non-static) class so it can read and clear the enclosing container's
     * mFlow_RefreshToken; its messages run on the Looper of the thread that built the container.
     */
    class FlowHandler extends Handler
    {
        @Override public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // Codes other than the two constants fall through the switch and are ignored.
            switch (msg.what)
            {
                case API_DELETE_FLOW_REFRESH_TOKEN:
                    Log.e(TAG, "API_DELETE_FLOW_REFRESH_TOKEN");
                    // Only drops the reference; the flow object itself is not stopped here, and a
                    // later startFlowRefreshToken can then create a new one.
                    if (mFlow_RefreshToken != null)
                        mFlow_RefreshToken = null;
                    break;
                case API_LOGOUT:
                    Log.e(TAG, "API_LOGOUT");
                    // The cache service is shut down before System.exit(0) ends the process, so
                    // nothing after the exit call, including the break, is reached.
                    RzCacheService.shutdown();
                    System.exit(0);
                    break;
            }
        }
    }
}

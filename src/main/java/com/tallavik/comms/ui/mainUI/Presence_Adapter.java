/*
 * Keeps the latest presence of users in three stores and updates them from server presence
 * callbacks. OnUserPresence sorts each entry by which ids are empty: no group id means a friend, a
 * group id with no channel id means an ad-hoc group, and both ids mean a group channel. Records
 * are created the first time a user is seen and then overwritten in place. Ad-hoc updates also
 * count the audio states of the other members and, while the local user's own audio is started,
 * report them to RzFlowContainer. Each public method is synchronized on the instance.
 */
package com.tallavik.comms.ui.mainUI;

import android.text.TextUtils;
import android.util.Log;

import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.rzcomms.RzCommsCallback;
import com.tallavik.rzcomms.RzCommsType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Presence_Adapter {
    private String TAG = getClass().getSimpleName();

    /**
     * Friend records, keyed by user id.
     */
    private HashMap<String,UserPresence> map_friend_presence = new HashMap<String, UserPresence>();
    /**
     * Ad-hoc groups, keyed by group id; each inner map is keyed by user id.
     */
    private HashMap<String,HashMap<String,UserPresence>> map_adhoc_group_presence = new HashMap<String, HashMap<String,UserPresence>>();
    /**
     * Group channels, keyed by group id followed directly by channel id, for example "g1" and "c2"
     * give "g1c2"; each inner map is keyed by user id.
     */
    private HashMap<String,HashMap<String,UserPresence>> map_group_presence = new HashMap<String, HashMap<String,UserPresence>>();
    
    /**
     * Audio state values as compared against UserPresence.mAudioState.
     */
    public static final int PRESENCE_AUDIO_NULL = 0;
    public static final int PRESENCE_AUDIO_STOP = 1;
    public static final int PRESENCE_AUDIO_START = 2;
    
    public Presence_Adapter(){
    }
    
    public synchronized void clear(){
        map_friend_presence.clear();
        map_adhoc_group_presence.clear();
        map_group_presence.clear();
    }
    
    /**
     * Returns the stored map itself rather than a copy, so later updates show through it.
     */
    public synchronized HashMap<String,UserPresence> getFriendPresences(){
        return map_friend_presence;
    }
    
    /**
     * Returns null for a group id that has had no presence yet.
     */
    public synchronized HashMap<String,UserPresence> getAdhocGroupPresences(String groupId){
        return map_adhoc_group_presence.get(groupId);
    }
    
    public synchronized void removeAdhocGroupPresences(String groupId){
        map_adhoc_group_presence.remove(groupId);
    }
    
    /**
     * Builds the same concatenated key as OnGroupPresence; returns null if that channel has had no
     * presence.
     */
    public synchronized HashMap<String,UserPresence> getGroupPresences(String groupId, String channelId){
        return map_group_presence.get(groupId+channelId);
    }
    
    public synchronized void OnUserPresence(RzCommsCallback.OnUserPresence PresenceList){
        
        for(int i = 0; i < PresenceList.getUserPresenceCount(); i++){
            RzCommsType.UserPresence thisPresence = PresenceList.getUserPresence(i);
            String thisGroupId = thisPresence.getGroupId();
            String thisChannelId = thisPresence.getChannelId();
            
            if(TextUtils.isEmpty(thisGroupId)){
                //This is friend presence
                OnFriendPresence(thisPresence);
            }else if(TextUtils.isEmpty(thisChannelId)){
                //This is adhoc group
                OnAdhocGroupPresence(thisPresence);
            }else{
                //This is normal group
                OnGroupPresence(thisPresence);
            }
        }
    }

    /**
     * Friends are the only kind whose mobile value is stored; group records keep the -1 set by
     * UserPresence.clear().
     */
    private void OnFriendPresence(RzCommsType.UserPresence inPresence) {
        String userId = inPresence.getUserId();
        UserPresence thisPresence = map_friend_presence.get(userId);
        if(thisPresence == null){
            thisPresence = new UserPresence();
            map_friend_presence.put(userId, thisPresence);
        }
        
        thisPresence.mPresenceStatus = inPresence.getPresenceStatus();
        thisPresence.mGame = inPresence.getGame();
        thisPresence.mAudioState = inPresence.getAudioState();
        thisPresence.mMobile = inPresence.getMobile();
    }

    private void OnAdhocGroupPresence(RzCommsType.UserPresence inPresence) {
        String thisGroupId = inPresence.getGroupId();
        HashMap<String,UserPresence> thisGroupPresence = map_adhoc_group_presence.get(thisGroupId);
        if(thisGroupPresence == null){
            thisGroupPresence = new HashMap<String, UserPresence>();
            map_adhoc_group_presence.put(thisGroupId, thisGroupPresence);
        }
        
        String thisUserId = inPresence.getUserId();
        UserPresence thisPresence = thisGroupPresence.get(thisUserId);
        if(thisPresence == null){
            thisPresence = new UserPresence();
            thisGroupPresence.put(thisUserId, thisPresence);
        }
        
        thisPresence.mPresenceStatus = inPresence.getPresenceStatus();
        thisPresence.mGame = inPresence.getGame();
        thisPresence.mAudioState = inPresence.getAudioState();
        
        //check whether everybody else in the group stopped audio streaming
        String myself = RzCacheService.mSettingInfo.getUserId();
        int myAudioState = -2;
        ArrayList<String> audioStartList = new ArrayList<String>();
        
        int audioStopCount = 0;
        int audioNullCount = 0;
        for(Map.Entry<String, UserPresence> entry : thisGroupPresence.entrySet()){
            String eUserId  = entry.getKey();
            UserPresence ePresence = entry.getValue();
            
            if(eUserId.equalsIgnoreCase(myself)){
                myAudioState = ePresence.mAudioState;
            }else{
                if (ePresence.mAudioState == PRESENCE_AUDIO_START)
                    audioStartList.add(eUserId);
                else if (ePresence.mAudioState == PRESENCE_AUDIO_STOP)
                    audioStopCount++;
                else if (ePresence.mAudioState == PRESENCE_AUDIO_NULL)
                    audioNullCount++;
            }
        }
        
        Log.e(TAG,"groupId "+thisGroupId+" myAudioState " + myAudioState);
        Log.e(TAG,"groupId "+thisGroupId+" audioStartList " + audioStartList.size());
        Log.e(TAG,"groupId "+thisGroupId+" audioStopCount " + audioStopCount);
        Log.e(TAG,"groupId "+thisGroupId+" audioNullCount " + audioNullCount);
        
        //only when my own audio is started
        if(myAudioState == 2){
            boolean allAudioStopped = false;
            // size() - 1 is the number of other members, since the local entry exists here. For
            // example, with 4 entries and 3 others stopped, the result is true; if one other is
            // null or started, it is false, and a group holding only the local user gives false
            // because audioStopCount is 0.
            if(audioStopCount > 0 && audioStopCount == (thisGroupPresence.size() - 1))
                allAudioStopped = true;
            
            Log.e(TAG,"groupId "+thisGroupId+"allAudioStopped " + allAudioStopped);
            
            //report presence info to the flow container
            if(audioStartList.size() == 0)
                audioStartList = null;
            RzFlowContainer.OnPresenceInfo(thisGroupId, audioStartList, allAudioStopped);
        }
    }

    /**
     * Unlike the ad-hoc case, group channel updates only store the state and report nothing.
     */
    private void OnGroupPresence(RzCommsType.UserPresence inPresence) {
        String thisGroupId = inPresence.getGroupId();
        String thisChannelId = inPresence.getChannelId();
        HashMap<String,UserPresence> thisGroupPresence = map_group_presence.get(thisGroupId + thisChannelId);
        if(thisGroupPresence == null){
            thisGroupPresence = new HashMap<String, UserPresence>();
            map_group_presence.put(thisGroupId + thisChannelId, thisGroupPresence);
        }
        
        String thisUserId = inPresence.getUserId();
        UserPresence thisPresence = thisGroupPresence.get(thisUserId);
        if(thisPresence == null){
            thisPresence = new UserPresence();
            thisGroupPresence.put(thisUserId, thisPresence);
        }
        
        thisPresence.mPresenceStatus = inPresence.getPresenceStatus();
        thisPresence.mGame = inPresence.getGame();
        thisPresence.mAudioState = inPresence.getAudioState();
    }
}

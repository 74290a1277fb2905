/*
 * Caches presence reports from OnUserPresence callbacks in three maps of PresenceInfo: users
 * outside any group, members per group, and members per channel. updatePresences routes each
 * report by which of its group and channel ids are empty, updating an existing entry in place or
 * creating it. For a group report it also tallies the other members' audio states. When the
 * current user's stored state is 2, it passes the members at state 2 and an all-stopped flag to
 * RzFlowContainer.OnPresenceInfo. Getters return the stored maps themselves.
 */
package com.tallavik.comms.ui.mainUI;

import android.text.TextUtils;
import android.util.Log;

import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.rzcomms.RzCommsType;
import com.tallavik.rzcomms.RzCommsCallback$OnUserPresence;
import com.tallavik.rzcomms.RzCommsType$UserPresence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UserPresenceCache
{
    /**
     * Maps userId to PresenceInfo for reports that carry no group id.
     */
    private HashMap userPresences = new HashMap();

    /**
     * Maps groupId to a map of userId to PresenceInfo.
     */
    private HashMap groupPresences = new HashMap();
    /**
     * Keyed by group id and channel id joined with no separator, e.g. "g1" and "c2" give "g1c2";
     * getChannelPresences builds the same key.
     */
    private HashMap channelPresences = new HashMap();

    private String tag = getClass().getSimpleName();

    /**
     * Returns null for a group with no report yet.
     */
    public final synchronized HashMap getGroupPresences(String groupId)
    {
        return (HashMap)groupPresences.get(groupId);
    }

    public final synchronized HashMap getChannelPresences(String groupId, String channelId)
    {
        return (HashMap)channelPresences.get(groupId + channelId);
    }

    public final synchronized void clear()
    {
        userPresences.clear();
        groupPresences.clear();
        channelPresences.clear();
    }

    public final synchronized void updatePresences(RzCommsCallback$OnUserPresence presenceUpdate)
    {
        for (int i = 0; i < presenceUpdate.getUserPresenceCount(); i++)
        {
            RzCommsType$UserPresence userPresence = presenceUpdate.getUserPresence(i);
            String groupId = userPresence.getGroupId();
            String channelId = userPresence.getChannelId();
            // TextUtils.isEmpty treats null and "" alike, so either routes the report here.
            if (TextUtils.isEmpty(groupId))
            {
                // Presence outside of any group
                String userId = userPresence.getUserId();
                PresenceInfo info = (PresenceInfo)userPresences.get(userId);
                if (info == null)
                {
                    info = new PresenceInfo();
                    userPresences.put(userId, info);
                }
                info.status = userPresence.getPresenceStatus();
                info.game = userPresence.getGame();
                info.audioState = userPresence.getAudioState();
                info.mobile = userPresence.getMobile();
                continue;
            }
            if (TextUtils.isEmpty(channelId))
            {
                HashMap members = (HashMap)groupPresences.get(groupId);
                if (members == null)
                {
                    members = new HashMap();
                    groupPresences.put(groupId, members);
                }
                String userId = userPresence.getUserId();
                PresenceInfo info = (PresenceInfo)members.get(userId);
                if (info == null)
                {
                    info = new PresenceInfo();
                    members.put(userId, info);
                }
                // mobile is not copied in group or channel entries, so it stays at -1 there.
                info.status = userPresence.getPresenceStatus();
                info.game = userPresence.getGame();
                info.audioState = userPresence.getAudioState();
                // If myUserId is null, no member matches, myAudioState stays -2 and no callback is
                // made.
                String myUserId = RzCacheService.cacheManager.getUserId();
                ArrayList audioStartList = new ArrayList();
                int audioStopCount = 0;
                // -2 marks that the current user has no entry in this group's map.
                int myAudioState = -2;
                int audioNullCount = 0;
                // Counts over the whole stored map, including the member just updated; states
                // other than 0, 1 and 2 are not counted.
                for (Map.Entry entry : (Set<Map.Entry>)members.entrySet())
                {
                    String memberId = (String)entry.getKey();
                    PresenceInfo memberInfo = (PresenceInfo)entry.getValue();
                    if (memberId.equalsIgnoreCase(myUserId))
                    {
                        myAudioState = memberInfo.audioState;
                        continue;
                    }
                    if (memberInfo.audioState == 2)
                    {
                        audioStartList.add(memberId);
                        continue;
                    }
                    if (memberInfo.audioState == 1)
                    {
                        audioStopCount++;
                        continue;
                    }
                    if (memberInfo.audioState == 0)
                    {
                        audioNullCount++;
                    }
                }
                Log.e(tag, "groupId " + groupId + " myAudioState " + myAudioState);
                Log.e(tag, "groupId " + groupId + " audioStartList " + audioStartList.size());
                Log.e(tag, "groupId " + groupId + " audioStopCount " + audioStopCount);
                Log.e(tag, "groupId " + groupId + " audioNullCount " + audioNullCount);
                if (myAudioState == 2)
                {
                    // Everyone except the current user has stopped audio
                    boolean allAudioStopped = (audioStopCount > 0) && (audioStopCount == members.size() - 1);
                    Log.e(tag, "groupId " + groupId + "allAudioStopped " + allAudioStopped);
                    // An empty start list is passed as null.
                    RzFlowContainer.OnPresenceInfo(groupId, audioStartList.size() == 0 ? null : audioStartList, allAudioStopped);
                }
                continue;
            }
            String channelGroupId = userPresence.getGroupId();
            String channelKeyId = userPresence.getChannelId();
            HashMap members = (HashMap)channelPresences.get(channelGroupId + channelKeyId);
            if (members == null)
            {
                members = new HashMap();
                channelPresences.put(channelGroupId + channelKeyId, members);
            }
            String userId = userPresence.getUserId();
            PresenceInfo info = (PresenceInfo)members.get(userId);
            if (info == null)
            {
                info = new PresenceInfo();
                members.put(userId, info);
            }
            info.status = userPresence.getPresenceStatus();
            info.game = userPresence.getGame();
            info.audioState = userPresence.getAudioState();
        }
    }

    /**
     * Returns the live map, so callers see later updates rather than a snapshot.
     */
    public final synchronized HashMap getUserPresences()
    {
        return userPresences;
    }

    /**
     * Drops only the group-level map; channel entries under that group stay in channelPresences.
     */
    public final synchronized void removeGroup(String groupId)
    {
        groupPresences.remove(groupId);
    }
}

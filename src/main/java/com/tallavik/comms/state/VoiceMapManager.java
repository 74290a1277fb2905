/*
 * Keeps the list of active voice call controllers and routes voice map events to them. Conference
 * and accept requests go through VoiceMapStateMachine, whose current state picks which create
 * method runs. Each create method reuses a matching flow, or stops every existing flow and then
 * adds and starts a new one. Sign-in, sign-out, screen and removal events are posted to a
 * VoiceMapHandler on the main looper and processed there later. Every method is synchronized on
 * the manager, so lookups and list changes made through it do not interleave.
 */
package com.tallavik.comms.state;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tallavik.comms.services.RzCacheService;

import java.util.ArrayList;
import java.util.List;

public class VoiceMapManager
{

    /**
     * The handler uses the main looper, so every posted event runs on the main thread whatever the
     * caller's thread.
     */
    public VoiceMapManager(Context context1)
    {
        context = context1;
        stateMachine = new VoiceMapStateMachine(this);
        stateMachine.initialize();
        handler = new VoiceMapHandler(this, Looper.getMainLooper());
        flows = new ArrayList();
    }


    /**
     * Returns the first flow whose voiceChannelId equals s ignoring case; null or empty s gives
     * null without searching.
     */
    private synchronized VoiceCallController findFlowById(String s)
    {
        if(!TextUtils.isEmpty(s))
        {
            for(int i = 0; i < flows.size(); i++)
            {
                VoiceCallController voicecallcontroller = (VoiceCallController)flows.get(i);
                if(s.equalsIgnoreCase(voicecallcontroller.voiceChannelId))
                {
                    return voicecallcontroller;
                }
            }

        }
        return null;
    }

    /**
     * Matches groupId against s and channelId against s1, ignoring case. Only s is checked for
     * emptiness, so s1 must be non-null whenever the list has flows.
     */
    private synchronized VoiceCallController findFlowByUserAndChannel(String s, String s1)
    {
        if(!TextUtils.isEmpty(s))
        {
            for(int i = 0; i < flows.size(); i++)
            {
                VoiceCallController voicecallcontroller = (VoiceCallController)flows.get(i);
                if(s.equalsIgnoreCase(voicecallcontroller.groupId) && s1.equalsIgnoreCase(voicecallcontroller.channelId))
                {
                    return voicecallcontroller;
                }
            }

        }
        return null;
    }

    /**
     * Matches s against each flow's groupId, ignoring case, and returns the first hit; null or
     * empty s gives null.
     */
    private synchronized VoiceCallController findFlowByUser(String s)
    {
        if(!TextUtils.isEmpty(s))
        {
            for(int i = 0; i < flows.size(); i++)
            {
                VoiceCallController voicecallcontroller = (VoiceCallController)flows.get(i);
                if(s.equalsIgnoreCase(voicecallcontroller.groupId))
                {
                    return voicecallcontroller;
                }
            }

        }
        return null;
    }

    /**
     * Sends each flow a stop request but leaves it in the list; flows leave the list only through
     * removeFlow.
     */
    private synchronized void stopAllFlows()
    {
        for(int i = 0; i < flows.size(); i++)
        {
            VoiceCallController voicecallcontroller = (VoiceCallController)flows.get(i);
            voicecallcontroller.sendStopRequest();
        }
    }

    /**
     * Removes the matching flow if present, logs the new count, and tells RzCacheService when the
     * list is empty. The empty check runs even when nothing matched, so removing an unknown flow
     * from an empty list still sends the notice.
     */
    final synchronized void removeFlow(int i, String s, String s1, String s2)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller != null)
        {
            flows.remove(voicecallcontroller);
        }
        logFlowCount();
        if(flows.size() == 0)
        {
            Context context1 = context;
            RzCacheService.sendVoiceFlowEmpty();
        }
    }

    /**
     * Matches on type first. Type 0 compares s with peerId, type 1 compares s1 with groupId, and
     * type 2 compares s1 with groupId and s2 with channelId, all ignoring case; any other type
     * never matches. Example: findFlow(1, "x", "G7", "") returns a type-1 flow whose groupId is
     * "g7", whatever its peerId. The string compared for the given type must be non-null.
     */
    private synchronized VoiceCallController findFlow(int i, String s, String s1, String s2)
    {
        for(int j = 0; j < flows.size(); j++)
        {
            VoiceCallController voicecallcontroller = (VoiceCallController)flows.get(j);
            if(i == voicecallcontroller.type)
            {
                if(i == 0)
                {
                    if(s.equalsIgnoreCase(voicecallcontroller.peerId))
                    {
                        return voicecallcontroller;
                    }
                } else
                if(i == 1)
                {
                    if(s1.equalsIgnoreCase(voicecallcontroller.groupId))
                    {
                        return voicecallcontroller;
                    }
                } else
                if(i == 2 && s1.equalsIgnoreCase(voicecallcontroller.groupId) && s2.equalsIgnoreCase(voicecallcontroller.channelId))
                {
                    return voicecallcontroller;
                }
            }
        }

        return null;
    }

    /**
     * Finds a type-0 flow by peerId s and returns its groupId, or null if none; the empty group
     * and channel arguments are never compared for type 0.
     */
    public final synchronized String getFlowUserId(String s)
    {
        VoiceCallController voicecallcontroller = findFlow(0, s, "", "");
        if(voicecallcontroller != null)
        {
            return voicecallcontroller.groupId;
        } else
        {
            return null;
        }
    }

    /**
     * enterStartState runs the current state's onReset; the start state name is printed only in
     * debug mode.
     */
    public final synchronized void start()
    {
        stateMachine.enterStartState();
        if(stateMachine.getDebugFlag())
        {
            stateMachine.getDebugStream().println((new StringBuilder("START STATE     : ")).append(stateMachine.getState().getName()).toString());
        }
    }

    /**
     * Posts code 1 with the result in arg1 and returns at once; the handler later feeds it to the
     * state machine and every flow on the main thread.
     */
    public final synchronized void postSignInResult(int i)
    {
        Message message = Message.obtain(handler, 1);
        message.arg1 = i;
        message.sendToTarget();
    }

    /**
     * The current state decides the builder: idle uses createSimpleFlow and logged-in uses
     * createAdhocFlow.
     */
    public final synchronized void startVoiceConference(int i, String s, String s1, String s2)
    {
        stateMachine.startVoiceConference(i, s, s1, s2);
    }

    /**
     * Forwards j to the matching flow's updateAudioState; a request with no matching flow is
     * ignored.
     */
    public final synchronized void notifyFlowInt(int i, String s, String s1, String s2, int j)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.updateAudioState(j);
        }
    }

    public final synchronized void startVoiceConferenceWithMembers(int i, String s, String s1, String s2, List list)
    {
        stateMachine.startVoiceConferenceWithMembers(i, s, s1, s2, list);
    }

    public final synchronized void notifyFlowUser(String s, String s1)
    {
        VoiceCallController voicecallcontroller = findFlowByUser(s);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.notifyPeerChange(s1);
        }
    }

    public final synchronized void acceptVoice(String s, String s1, int i)
    {
        stateMachine.acceptVoice(s, s1, i);
    }

    /**
     * The flow is found by groupId s; with no match the member list is dropped.
     */
    public final synchronized void updateFlowMembers(String s, ArrayList arraylist, boolean flag)
    {
        VoiceCallController voicecallcontroller = findFlowByUser(s);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.sendAudioStartList(arraylist, flag);
        }
    }

    public final synchronized void postScreenOn()
    {
        Message.obtain(handler, 3).sendToTarget();
    }

    public final synchronized void postSignOutResult(int i)
    {
        Message message = Message.obtain(handler, 2);
        message.arg1 = i;
        message.sendToTarget();
    }

    public final synchronized void finishFlow(int i, String s, String s1, String s2)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.sendStopRequest();
        }
    }

    /**
     * Does nothing when a matching flow already exists, so a repeat request neither restarts nor
     * replaces it. Otherwise it stops all current flows first, then adds and starts the new
     * controller with the member list and false as its eighth argument.
     */
    public final synchronized void createFlow(int i, String s, String s1, String s2, List list)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller == null)
        {
            stopAllFlows();
            voicecallcontroller = new VoiceCallController(context, this, i, s, s1, s2, list, false, false);
            flows.add(voicecallcontroller);
            voicecallcontroller.start();
        }
    }

    public final synchronized void notifyFlowTarget(String s, String s1)
    {
        VoiceCallController voicecallcontroller = findFlowByUser(s);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.notifyGroupUserEvent(s, s1);
        }
    }

    /**
     * Looks up the flow by groupId s and channelId s1, then forwards i as a start-voice result.
     */
    public final synchronized void setFlowStage(String s, String s1, int i)
    {
        VoiceCallController voicecallcontroller = findFlowByUserAndChannel(s, s1);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.sendStartVoiceResult(i);
        }
    }

    public final synchronized boolean hasFlow(String s)
    {
        return findFlowByUser(s) != null;
    }

    public final synchronized void postScreenOff()
    {
        Message.obtain(handler, 4).sendToTarget();
    }

    /**
     * Returns -1 when no flow matches, which callers must tell apart from a real voice state.
     */
    public final synchronized int getFlowState(int i, String s, String s1, String s2)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller != null)
        {
            return voicecallcontroller.getVoiceState();
        } else
        {
            return -1;
        }
    }

    /**
     * Same as createFlow except the eighth controller argument is true; the logged-in state
     * reaches it.
     */
    public final synchronized void createGroupFlow(int i, String s, String s1, String s2, List list)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller == null)
        {
            stopAllFlows();
            voicecallcontroller = new VoiceCallController(context, this, i, s, s1, s2, list, true, false);
            flows.add(voicecallcontroller);
            voicecallcontroller.start();
        }
    }

    public final synchronized void setFlowState(String s, String s1, int i)
    {
        VoiceCallController voicecallcontroller = findFlowByUserAndChannel(s, s1);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.sendStopResult(i);
        }
    }

    public final synchronized void onIdle()
    {
    }

    public final synchronized int getFlowStage(int i, String s, String s1, String s2)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller != null)
        {
            return voicecallcontroller.getAudioState();
        } else
        {
            return -1;
        }
    }

    public final synchronized void setFlowMode(String s, String s1, int i)
    {
        VoiceCallController voicecallcontroller = findFlowByUserAndChannel(s, s1);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.sendStopNotify(i);
        }
    }

    /**
     * Prints only when the state machine's debug flag is on; removeFlow calls it after each
     * removal attempt.
     */
    public final synchronized void logFlowCount()
    {
        if(stateMachine.getDebugFlag())
        {
            stateMachine.getDebugStream().println((new StringBuilder("removeVoiceFlow : VoiceMapMgr -> flow count ")).append(flows.size()).toString());
        }
    }

    /**
     * Packs the flow key into the message bundle under TYPE, USERID, GROUPID and CHANNELID;
     * handler case 5 reads the same keys and calls removeFlow on the main thread. Example:
     * postRemoveFlow(2, "u", "g", "c") later removes the type-2 flow with groupId g and channelId
     * c.
     */
    public final synchronized void postRemoveFlow(int i, String s, String s1, String s2)
    {
        Message message = Message.obtain(handler, 5);
        Bundle bundle = message.getData();
        bundle.putInt("TYPE", i);
        bundle.putString("USERID", s);
        bundle.putString("GROUPID", s1);
        bundle.putString("CHANNELID", s2);
        message.sendToTarget();
    }

    public final synchronized void notifyFlowMode(String s, String s1, int i)
    {
        VoiceCallController voicecallcontroller = findFlowByUser(s);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.setUserState(s1, i);
        }
    }

    /**
     * Reads only the transition name, which is still set while the calling state has cleared the
     * current state.
     */
    public final synchronized void logTransition()
    {
        if(stateMachine.getDebugFlag())
        {
            stateMachine.getDebugStream().println((new StringBuilder("TRANSITION      : VoiceMapMgr -> ")).append(stateMachine.getTransition()).toString());
        }
    }

    /**
     * Idle-state builder: no member list and false as the eighth argument; an existing match is
     * left running.
     */
    public final synchronized void createSimpleFlow(int i, String s, String s1, String s2)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller == null)
        {
            stopAllFlows();
            voicecallcontroller = new VoiceCallController(context, this, i, s, s1, s2, null, false, false);
            flows.add(voicecallcontroller);
            voicecallcontroller.start();
        }
    }

    public final synchronized void notifyFlowSession(String s, String s1, int i)
    {
        VoiceCallController voicecallcontroller = findFlowByUser(s);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.sendUserState(s1, i);
        }
    }

    /**
     * Logged-in counterpart of createSimpleFlow, passing true as the eighth argument.
     */
    public final synchronized void createAdhocFlow(int i, String s, String s1, String s2)
    {
        VoiceCallController voicecallcontroller = findFlow(i, s, s1, s2);
        if(voicecallcontroller == null)
        {
            stopAllFlows();
            voicecallcontroller = new VoiceCallController(context, this, i, s, s1, s2, null, true, false);
            flows.add(voicecallcontroller);
            voicecallcontroller.start();
        }
    }

    /**
     * Unlike the other notify methods, this one finds the flow by voiceChannelId, not by groupId.
     */
    public final synchronized void notifyFlowStart(String s, String s1, int i)
    {
        VoiceCallController voicecallcontroller = findFlowById(s);
        if(voicecallcontroller != null)
        {
            voicecallcontroller.sendGroupChange(s1, i);
        }
    }

    /**
     * When i is 1, looks for a type-0 flow whose peerId is s1, and otherwise for a type-1 flow
     * whose groupId is s. A new controller is built with the type, s1, s, an empty channel and
     * true as the last argument. Example: createInviteFlow("g1", "p1", 1) looks up peer p1 and, if
     * it is absent, stops all flows and starts a type-0 flow.
     */
    public final synchronized void createInviteFlow(String s, String s1, int i)
    {
        if(i == 1)
        {
            VoiceCallController voicecallcontroller = findFlow(0, s1, "", "");
            if(voicecallcontroller == null)
            {
                stopAllFlows();
                voicecallcontroller = new VoiceCallController(context, this, 0, s1, s, "", null, false, true);
                flows.add(voicecallcontroller);
                voicecallcontroller.start();
            }
        } else
        {
            VoiceCallController voicecallcontroller1 = findFlow(1, s1, s, "");
            if(voicecallcontroller1 == null)
            {
                stopAllFlows();
                voicecallcontroller1 = new VoiceCallController(context, this, 1, s1, s, "", null, false, true);
                flows.add(voicecallcontroller1);
                voicecallcontroller1.start();
            }
        }
    }

    /**
     * Same lookup and construction as createInviteFlow, but the eighth controller argument is
     * true; the logged-in state uses this one.
     */
    public final synchronized void createInviteFlowDirect(String s, String s1, int i)
    {
        if(i == 1)
        {
            VoiceCallController voicecallcontroller = findFlow(0, s1, "", "");
            if(voicecallcontroller == null)
            {
                stopAllFlows();
                voicecallcontroller = new VoiceCallController(context, this, 0, s1, s, "", null, true, true);
                flows.add(voicecallcontroller);
                voicecallcontroller.start();
            }
        } else
        {
            VoiceCallController voicecallcontroller1 = findFlow(1, s1, s, "");
            if(voicecallcontroller1 == null)
            {
                stopAllFlows();
                voicecallcontroller1 = new VoiceCallController(context, this, 1, s1, s, "", null, true, true);
                flows.add(voicecallcontroller1);
                voicecallcontroller1.start();
            }
        }
    }

    public static final String TAG = VoiceMapManager.class.getSimpleName();
    private Context context;
    /**
     * Live controllers in creation order; manager methods change it under the manager lock, and
     * the handler also iterates it when fanning out events.
     */
    ArrayList flows;
    private VoiceMapHandler handler;

    /**
     * The handler and the states reach it directly; its current state decides which create method
     * a request reaches.
     */
    VoiceMapStateMachine stateMachine;

}

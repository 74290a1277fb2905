/*
 * Delivers the events that VoiceCallController posts, on the looper it was given, which is the
 * main looper in the controller. Each message code becomes a call on whichever context class
 * controller.state is at delivery time. Codes 1 to 7 reach all three context types, 8 to 12 reach
 * only VoiceAdhocContext and VoiceFlowTransition, 13 to 15 reach only VoiceFlowTransition, and 16
 * reaches those two. The payload comes in arg1 or in Bundle keys such as "USERID" and "GROUPID".
 * Any code that a context type does not handle, and any unknown code, is dropped.
 */
package com.tallavik.comms.state;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tallavik.comms.services.RzCacheService;

import java.util.ArrayList;

final class VoiceCallHandler extends Handler
{

    final VoiceCallController controller;

    public VoiceCallHandler(VoiceCallController controller, Looper looper)
    {
        super(looper);

        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        // These defaults are overwritten in every case that reads a payload.
        int result = -1;
        String userId = "";
        switch (msg.what)
        {
            // Posted by sendScreenOn; code 2 comes from sendScreenOff.
            case 1:
                if (controller.state instanceof VoiceGroupContext)
                {
                    ((VoiceGroupContext) controller.state).onScreenOn();
                }
                else if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onScreenOn();
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onScreenOn();
                }
                break;
            case 2:
                if (controller.state instanceof VoiceGroupContext)
                {
                    ((VoiceGroupContext) controller.state).onScreenOff();
                }
                else if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onScreenOff();
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onScreenOff();
                }
                break;
            // Posted by sendSignInResult, with the sign-in result in arg1.
            case 3:
                result = msg.arg1;
                if (controller.state instanceof VoiceGroupContext)
                {
                    ((VoiceGroupContext) controller.state).onSignInResult(result);
                }
                else if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onSignInResult(result);
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onSignInResult(result);
                }
                break;
            // Posted by sendStopRequest; the one-to-one context names the same step
            // stopVoiceConference.
            case 4:
                if (controller.state instanceof VoiceGroupContext)
                {
                    ((VoiceGroupContext) controller.state).stopConference();
                }
                else if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).stopConference();
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).stopVoiceConference();
                }
                break;
            // Posted by sendStartResult, with the start result in arg1.
            case 5:
                result = msg.arg1;
                if (controller.state instanceof VoiceGroupContext)
                {
                    ((VoiceGroupContext) controller.state).onStartConferenceResult(result);
                }
                else if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onStartConferenceResult(result);
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onStartVoiceConferenceResult(result);
                }

                // The voice start is reported only after a successful start, and only after the
                // state has already seen the result.
                if (result == 0)
                {
                    RzCacheService.sendVoiceStarted(controller.type, controller.peerId, controller.groupId, controller.channelId);
                }
                break;
            // Posted by sendStopResult; code 7 comes from sendStopNotify. For both, each context
            // type gets a handler without arguments.
            case 6:
                result = msg.arg1;
                if (controller.state instanceof VoiceGroupContext)
                {
                    ((VoiceGroupContext) controller.state).onStopConferenceResult();
                }
                else if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onStopResult();
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onStopVoiceConferenceResult();
                }
                break;
            case 7:
                result = msg.arg1;
                if (controller.state instanceof VoiceGroupContext)
                {
                    ((VoiceGroupContext) controller.state).onStopConferenceNotify();
                }
                else if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onStopNotify();
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onStopVoiceConferenceNotify();
                }
                break;
            // Posted by setUserState. A group context has no branch here, so the event is dropped
            // for type 2 flows.
            case 8:
                result = msg.arg1;
                userId = msg.getData().getString("USERID");
                if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onUserState(userId, result);
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onInviteVoiceResult(userId, result);
                }
                break;
            // Posted by sendUserState, with the user id in the Bundle and the state in arg1.
            case 9:
                result = msg.arg1;
                userId = msg.getData().getString("USERID");
                if (controller.state instanceof VoiceAdhocContext)
                {
                    VoiceAdhocContext s = ((VoiceAdhocContext) controller.state);
                    s.onSetUserState(userId, result);
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    VoiceFlowTransition s = ((VoiceFlowTransition) controller.state);
                    s.onInviteVoiceNotify(userId, result);
                }
                break;
            // Posted by markUserStopped once every tracked user has code 11.
            case 10:
                if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onAllUsersStopped();
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onInviteVoiceNoneFound();
                }
                break;
            // Posted by markUserReady or markUserTalking once every tracked user has code 11, 21
            // or 22.
            case 11:
                if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onAllUsersReady();
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onReplyVoiceNoneAccepted();
                }
                break;
            // Posted by cancelVoice each time it runs, whether or not a cancel command was sent.
            case 12:
                if (controller.state instanceof VoiceAdhocContext)
                {
                    ((VoiceAdhocContext) controller.state).onCancelVoiceDone();
                }
                else if (controller.state instanceof VoiceFlowTransition)
                {
                    ((VoiceFlowTransition) controller.state).onCancelVoiceDone();
                }
                break;
            // Posted by notifyPeerChange. Only a type 0 flow reacts, and only when the id equals
            // peerId ignoring case.
            case 13:
                userId = msg.getData().getString("USERID");
                if (controller.state instanceof VoiceFlowTransition)
                {
                    VoiceFlowTransition s = (VoiceFlowTransition) controller.state;
                    if (controller.type == 0 && userId.equalsIgnoreCase(controller.peerId))
                    {
                        s.onAllLeft();
                    }
                }
                break;
            // Posted by sendGroupChange, with the new group id in the Bundle and the result in
            // arg1.
            case 14:
                String groupId = msg.getData().getString("GROUPID");
                result = msg.arg1;
                // The new group id is adopted before sendVoiceFlowAdhocGroupCreated, so the report
                // uses it. A failed result keeps the old id but is still reported to a type 0 flow.
                if (result == 0)
                {
                    controller.groupId = groupId;
                    RzCacheService.sendVoiceFlowAdhocGroupCreated(controller.type, controller.peerId, controller.groupId, controller.channelId);
                }
                if (controller.state instanceof VoiceFlowTransition)
                {
                    VoiceFlowTransition s = (VoiceFlowTransition) controller.state;
                    if (controller.type == 0)
                    {
                        s.onCreateAdhocGroupResult(result);
                    }
                }
                break;
            // Posted by notifyGroupUserEvent; only a VoiceFlowTransition receives it, as
            // onAdhocMember with no arguments.
            case 15:
                Bundle bun = msg.getData();
                String gid = bun.getString("GROUPID");
                String uid = bun.getString("USERID");
                if (controller.state instanceof VoiceFlowTransition)
                {
                    VoiceFlowTransition obs = (VoiceFlowTransition) controller.state;
                    obs.onAdhocMember();
                }
                break;
            case 16:
                // bun is the variable declared under case 15. All cases of a switch share one
                // scope, so it is assigned here before it is read.
                bun = msg.getData();
                ArrayList<String> userList = bun.getStringArrayList("AUDIOSTARTLIST");
                boolean bAllStopped = bun.getBoolean("ALLAUDIOSTOPPED");
                // A VoiceFlowTransition gets only the event, while VoiceAdhocContext also receives
                // the user list and the all-stopped flag.
                if (controller.state instanceof VoiceFlowTransition)
                {
                    VoiceFlowTransition obs = (VoiceFlowTransition) controller.state;
                    obs.onPresenceInfo();
                }
                else if (controller.state instanceof VoiceAdhocContext)
                {
                    VoiceAdhocContext obs = (VoiceAdhocContext) controller.state;
                    obs.onAudioStartList(userList, bAllStopped);
                }
                break;
            default:
                break;
        }
    }
}

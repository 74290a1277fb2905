/*
 * Receives voice requests as serialized byte arrays and handles them in one of two ways.
 * Call-control requests (reply, start and stop conference, cancel, invite) are decoded with the
 * matching RzCommsAPI$ parseFrom. They are then passed straight to the native layer held by the
 * global RzCommsService instance, on the calling thread. The mute, deafen and status requests are
 * not decoded here: the raw bytes are wrapped in a Bundle and posted to the service's
 * m_CallbackHandler, tagged with an RzCommsEnum code, for handling on that handler's thread. Every
 * method reads RzCommsService.g_RzCommsService, so that instance must be set before any call.
 */
package com.tallavik.rzcomms;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.google.a.a.d;

public class RzCommsVoice implements IRzCommsVoice {

	/**
	 * Only ReplyVoice checks service state, returning -1 unless the service is both INITIALIZED
	 * and SIGNIN. A request that fails to parse is logged and still returns 0, as in every other
	 * method here.
	 */
	@Override
	public int ReplyVoice(byte[] data, int size) {
		Log.d("rzcommsservice", "RzCommsVoice::ReplyVoice() START, size=" + size);
		
		try {
			RzCommsAPI$ReplyVoice request = RzCommsAPI$ReplyVoice.parseFrom(data);
			String groupId = request.getGroupId();
			String userId = request.getUserId();
			int	reason = request.getReason();
			Log.d("rzcommsservice", "RzCommsVoice::ReplyVoice() groupId = " + groupId);
			Log.d("rzcommsservice", "RzCommsVoice::ReplyVoice() userId = " + userId);
			Log.d("rzcommsservice", "RzCommsVoice::ReplyVoice() reason = " + reason);
			
			// The request is parsed and logged before this check, so a rejected call has already
			// been fully decoded.
			if ((RzCommsService.g_RzCommsService.m_InitState != RzCommsService$InitState.INITIALIZED) ||
				(RzCommsService.g_RzCommsService.m_UserState != RzCommsService$UserState.SIGNIN))
			{
				Log.d("rzcommsservice", "RzCommsVoice::ReplyVoice() not sign yet");
				
				return -1;
			}
			
			RzCommsService.g_RzCommsService.m_CommsNative.ReplyVoice(groupId, userId, reason);
		}
		catch (d e)
		{
			// Decode failures land here: the native call is skipped, but the caller gets 0, the
			// same value as a success.
			e.printStackTrace();
		}

		return 0;
	}

	@Override
	public int StartVoiceConference(byte[] data, int size) {
		
		Log.d("rzcommsservice", "RzCommsVoice::StartVoiceConference() : START, size = " + size);
		
		try {
			RzCommsAPI$StartVoiceConference request = RzCommsAPI$StartVoiceConference.parseFrom(data);
			
			String groupId = request.getGroupId();
			String channelId = request.getChannelId();
			
			Log.d("rzcommsservice", "RzCommsVoice::StartVoiceConference() : groupId = " + groupId);
			Log.d("rzcommsservice", "RzCommsVoice::StartVoiceConference() : channelId = " + channelId);
			
			// Unlike ReplyVoice, there is no init or sign-in check, so the native call is made
			// whatever the service state.
			RzCommsService.g_RzCommsService.m_CommsNative.StartVoiceConference(groupId, channelId);
		}
		catch (d e)
		{
			e.printStackTrace();
		}
		
		return 0;
	}

	@Override
	public int StopVoiceConference(byte[] data, int size) {
		
		Log.d("rzcommsservice", "RzCommsVoice::StopVoiceConference() : START, size = " + size);
		
		try {
			RzCommsAPI$StopVoiceConference request = RzCommsAPI$StopVoiceConference.parseFrom(data);
			
			String groupId = request.getGroupId();
			String channelId = request.getChannelId();
			
			Log.d("rzcommsservice", "RzCommsVoice::StopVoiceConference() : groupId = " + groupId);
			Log.d("rzcommsservice", "RzCommsVoice::StopVoiceConference() : channelId = " + channelId);
			
			RzCommsService.g_RzCommsService.m_CommsNative.StopVoiceConference(groupId, channelId);
		}
		catch (d e)
		{
			e.printStackTrace();
		}
		
		return 0;
	}

	@Override
	public int adminMuteMember(byte[] data, int size) {
		
		Bundle bundle = new Bundle();
		// The bytes are stored under a null key, so the handler must read them back with
		// getByteArray(null). The size travels as arg1, and the payload is neither inspected nor
		// validated here.
		bundle.putByteArray(null, data);
		// obtainMessage makes m_CallbackHandler the message target, so sendToTarget queues it
		// there and this method returns 0 before the request is processed.
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ADMIN_MUTE_MEMBER, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int adminUnmuteMember(byte[] data, int size) {
		
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_ADMIN_UNMUTE_MEMBER, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int cancelVoice(byte[] data, int size) {
		
		Log.d("rzcommsservice", "RzCommsVoice::cancelVoice() START, size=" + size);
		
		try {
			RzCommsAPI$CancelVoice request = RzCommsAPI$CancelVoice.parseFrom(data);
			
			String groupId = request.getGroupId();
			
			Log.d("rzcommsservice", "RzCommsVoice::cancelVoice() groupId =" + groupId);
			// One native CancelVoice call is made per listed user, all with the same group. An
			// empty user list makes no call and still returns 0.
			for (int i = 0; i < request.getUserIdCount(); i++)
			{
				String userId = request.getUserId(i);
				
				Log.d("rzcommsservice", "RzCommsVoice::cancelVoice() : userId = " + userId);
				
				RzCommsService.g_RzCommsService.m_CommsNative.CancelVoice(groupId, userId);
			}
		}
		catch (d e)
		{
			e.printStackTrace();
		}
		
		return 0;
	}

	@Override
	public int deafenVoice(byte[] data, int size) {

		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_DEAFEN_VOICE, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int getAudioStatus(byte[] data, int size) {

		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_GET_AUDIO_STATUS, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int getNetworkStatus(byte[] data, int size) {
		
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_GET_NETWORK_STATUS, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int inviteVoice(byte[] data, int size) {
		
		Log.d("rzcommsservice", "RzCommsVoice::inviteVoice() : START, size = " + size);
		
		try {
			RzCommsAPI$InviteVoice request = RzCommsAPI$InviteVoice.parseFrom(data);
			
			String groupId = request.getGroupId();
			int one2one = request.getOne2One();
			String threadId = request.getThreadId();
			
			Log.d("rzcommsservice", "RzCommsVoice::inviteVoice() : groupId = " + groupId);
			Log.d("rzcommsservice", "RzCommsVoice::inviteVoice() : one2one = " + one2one);
			Log.d("rzcommsservice", "RzCommsVoice::inviteVoice() : threadId = " + threadId);
			
			// Each user gets a separate InviteVoice call with the shared groupId, one2one and
			// threadId; for example, three user ids give three native calls.
			for (int i = 0; i < request.getUserIdCount(); i++)
			{
				String userId = request.getUserId(i);
				
				Log.d("rzcommsservice", "RzCommsVoice::inviteVoice() : userId = " + userId);
				
				RzCommsService.g_RzCommsService.m_CommsNative.InviteVoice(groupId, userId, one2one, threadId);
			}
		}
		catch (d e)
		{
			e.printStackTrace();
		}
		
		return 0;
	}

	@Override
	public int localMuteMember(byte[] data, int size) {
		
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_LOCAL_MUTE_MEMBER, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int localUnmuteMember(byte[] data, int size) {

		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_LOCAL_UNMUTE_MEMBER, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();

		return 0;
	}

	@Override
	public int muteChannel(byte[] data, int size) {
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		// This uses the same posting pattern as adminMuteMember, and only the RzCommsEnum code
		// differs, so the handler tells these requests apart by msg.what.
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_MUTE_CHANNEL, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int muteVoice(byte[] data, int size) {
		
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_MUTE_VOICE, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int undeafenVoice(byte[] data, int size) {

		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UNDEAFEN_VOICE, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int unmuteChannel(byte[] data, int size) {
		
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UNMUTE_CHANNEL, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

	@Override
	public int unmuteVoice(byte[] data, int size) {
		
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, data);
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(RzCommsEnum.API_UNMUTE_VOICE, size, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
		
		return 0;
	}

}

/*
 * Bridges Java to the native comms library. The static block loads the shared libraries, and the
 * native methods hand requests straight to native code as strings, ints and opaque byte arrays.
 * The three private static callbacks take replies from native code and repost them as Android
 * Messages on the service's callback handler. Nothing is stored here; the only shared state is
 * that handler, reached through RzCommsService.g_RzCommsService, which must be set before native
 * code fires any callback. Every native method returns void, so any reply can reach Java only
 * through one of the callbacks.
 */
package com.tallavik.rzcomms;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class CommsNative
{
	/* static init method */
	static
	{
		// Runs once, when the class is initialized, before any native method can be used.
		// gnustl_shared is loaded first so the shared C++ runtime is already present when comms
		// loads. If either library is missing, System.loadLibrary throws UnsatisfiedLinkError and
		// class initialization fails.
		System.loadLibrary("gnustl_shared");
		System.loadLibrary("comms");
	}
	
	/* JNI methods */

	/* library entry point */
	public native void Initialize(Context context, String clientid,
                                  String domain, String hwid, String model, String version, String hostname);
	/**
	 * Each native method binds by its exact name to a function in the comms library. Renaming one
	 * or changing its parameters without changing the native side can make its call throw
	 * UnsatisfiedLinkError.
	 */
	public native void Term();

	/* credentials */
	public native void SignIn(String userid,
                              String password, String ops);
	public native void SignIn2(String authid,
                               String token);
	public native void SignOut();

	/* user profile  */
	public native void GetUserProfile(String userId);
	/**
	 * Byte array arguments here and below go to native code as they are. Java never inspects them,
	 * so their layout is fixed only by the native library and by the callers that build them.
	 */
	public native void SetUserSettings(byte[] vUserSettings);
	public native void GetUserSettings();
	public native void UpdateUserPresence(byte[] vPresence);

	/* search user and group */
	public native void SearchUser(int user_op, String id, int index);
	public native void SearchGroup(int group_op, String id, boolean publicChannel, boolean audioChannel, boolean textChannel);

	/* add, accept, reject, update and delete buddy */
	public native void AddBuddy(String id, String message);
	public native void AcceptBuddy(String id);
	public native void RejectBuddy(String id);
	public native void UpdateBuddy(String id, String msg);
	public native void DeleteBuddy(String id);
	public native void AddBuddyToGroup(String id, String groupName);
	public native void DeleteBuddyFromGroup(String id, String groupName);
	
	/* IM block and unblock */
	public native void BlockUser(String userId);
	public native void BlockGroup(String groupId);
	public native void UnBlockUser(String userId);
	public native void UnBlockGroup(String groupId);
	public native void GetUserBlockList();
	public native void GetGroupBlockList();
	
	/* IM */	
	public native void SetChatState(int typing_status, String sessionId, String chatId);
	public native void MarkAsRead(String receiver, String messageId);	
	public native void SendMessage(String sessionId, byte[] vMessageData, String chatId, String messageId);

	/* IAL services */
	public native void CreateChannel(String channelId, byte[] channelData);
	public native void UpdateChannel(String channelId, byte[] channelData);
	public native void DestroyChannel(String channelId, String channelKey);
	public native void JoinChannel(String channelId, String channelKey, String memberId);
	public native void InviteChat(String channelId, String channelKey, String memberId);
	public native void InviteChannel(String channelId, String channelKey, String hosterId);
	public native void AcceptChannel(String channelId, String channelKey, String memberId);
	public native void RejectChannel(String channelId, String channelKey, String memberId);
	public native void KickChannelUser(String channelId, String channelKey, String memberId);
	public native void LeaveChannel(String channelId, String channelKey);
	public native void StartChatConference(String channelId, String memberId);
	public native void StopChatConference(String channelId, String memberId);
	public native void MuteTextChannel(String channelId, String channelKey);
	public native void UnMuteTextChannel(String channelId, String channelKey);
	public native void MuteUserText(String channelId, String memberId, String channelKey);
	public native void UnMuteUserText(String channelId, String memberId, String channelKey);
	public native void StartVoiceConference(String channelId, String memberId);
	public native void StopVoiceConference(String channelId, String memberId);
	public native void MuteVoiceChannel(String channelId, String channelKey);
	public native void UnMuteVoiceChannel(String channelId, String channelKey);
	public native void MuteUserVoice(String channelId, String memberId, String channelKey);
	public native void UnMuteUserVoice(String channelId, String memberId, String channelKey);
	public native void SetGuildChatState(int typing_status, String guildId, String channelId);
	public native void SetActiveVoiceConference(String channelId, String conferenceId);
	public native void MuteVoiceConference(String conferenceId, String memberId);
	public native void DeafenConference(String conferenceId, String memberId);
	public native void UnMuteVoiceConference(String conferenceId, String memberId);
	public native void UnDeafenConference(String conferenceId, String memberId);
	public native void SendGuildMessage(String guildId, String channelId, byte[] vMessageDatar,String messageId);
		
	/* IGL and AGL services */
	public native void CreateGuild(byte[] guildData, String channelId, String channelKey);
	public native void UpdateGuild(String guildId, byte[] guildData);
	public native void DestroyGuild(String guildId);
	public native void JoinGuild(String guildId, String memberId);
	public native void InviteGuild(String guildId, String memberId, int role, String message);
	public native void GetGuildInfo(String guildId);
	public native void GetGuildAllMembers(String guildId);
	public native void GetGuildAllAdmins(String guildId);
	public native void GetGuildAllChannels(String guildId);
	public native void GetGuildBanList(String guildId);
	public native void AcceptGuild(String guildId, String memberId);
	public native void RejectGuild(String guildId, String memberId);
	public native void UpdateGuildUser(String guildId, String memberId, String memo);
	public native void KickGuildUser(String guildId, String memberId);
	public native void UnBanGuildUser(String guildId, String memberId);
	public native void BanGuildUser(String guildId, String memberId);
	public native void LeaveGuild(String guildId);
	public native void TransferOwnership(String guildId, String memberId);
	public native void AcceptTransferOwnership(String guildId, String memberId);
	public native void RejectTransferOwnership(String guildId, String memberId);
	public native void GetPendingOwner(String guildId);
	public native void CancelTransferOwnership(String guildId, String memberId);
	public native void BroadcastGuildMessage(String guildId, String message);
	public native void PromoteGuildUser(String guildId, String memberId, int role);
	public native void AcceptGuildUserPromotion(String guildId, String memberId, int role);
	public native void RejectGuildUserPromotion(String guildId, String memberId, int role);

	/* Multimedia services */
	public native void InviteVoice(String channelId, String channelKey, int media, String sessionId);
	public native void ReplyVoice(String channelId, String channelKey, int respond);
	public native void CancelVoice(String channelId, String channelKey);
	public native void StartSession(String channelId);
	public native void StopSession(String channelId);
	
	public native void SetMobileNotification(int enable);	
	public native void ClearAvatar();
	public native void UpdateGroupAvatar(String groupId, String filename);

	public native void StartHistory();
	public native void StopHistory();
	public native void DeafenUser(String channelId, String channelKey, String memberId);
	public native void UnDeafenUser(String channelId, String channelKey, String memberId);
	public native void MarkAsReadGroup(String groupId, String memberId, String messageId);
	public native void DeleteHistory(String messageId);	
	public native void DeleteGuildHistory(String guildId, String channelId);	
	
	/* callback handlers */
	
	private static void OnIMCallback(int msgId, byte[] vProtoData)
	{
		/*
         * This is the interpreter layer. We wrap byte[] to bundle because
         * bundle is the preferred way to transfer data across services
         */
		Message msg = null;
		// Only native code calls this, looking it up by its name and (int, byte[]) signature, so
		// neither may change. data_length stays 0 when no payload arrives.
		int data_length = 0;

		// A null payload is allowed on this path only; the other two callbacks read the length
		// without checking.
		if(vProtoData != null)
			data_length = vProtoData.length;
		
		// what carries msgId unchanged, arg1 the payload length, arg2 is always 0 and obj is null.
		// For example, msgId 7 with a 12-byte payload gives what=7, arg1=12. Both g_RzCommsService
		// and its m_CallbackHandler are dereferenced, so a callback that arrives before they are
		// set throws NullPointerException.
		msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(msgId, data_length, 0, null);
		
		// Only a non-null payload gets a Bundle. On null the message carries no array, so a
		// receiver calling getByteArray(null) gets null.
		if(vProtoData != null)
		{
			Bundle bundle = new Bundle();
			// The array is stored under the null key, so the receiving handler must read it back
			// with that same null key.
			bundle.putByteArray(null, vProtoData);
			msg.setData(bundle);
		}
		
		// sendToTarget queues the message on the handler's Looper, so the native caller returns at
		// once and the payload is handled later on the handler's thread, not on the native one.
		msg.sendToTarget();
	}
	
	private static void OnMainCallback(int msgId, byte[] vProtoData)
	{
		// The log line reads vProtoData.length directly, so native code must pass a non-null array
		// to this callback.
		Log.d("rzcommsservice", "OnMainCallback() START, type=" + msgId + ", data.length=" + vProtoData.length);
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, vProtoData);
		
		// Uses the same packing as OnIMCallback: what=msgId, arg1=length, with the array under the
		// null key. All three callbacks post to one handler, which has only msgId and the payload
		// to tell them apart.
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(msgId, vProtoData.length, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
	}
	
	private static void OnVoiceCallback(int msgId, byte[] vProtoData)
	{
		// Same as OnMainCallback without the log line, and it likewise needs a non-null array.
		Bundle bundle = new Bundle();
		bundle.putByteArray(null, vProtoData);
		
		Message msg = RzCommsService.g_RzCommsService.m_CallbackHandler.obtainMessage(msgId, vProtoData.length, 0, null);
		msg.setData(bundle);
		msg.sendToTarget();
	}
}

package com.tallavik.comms.ui.chatting;

/**
 * The conversation ChattingUI shows, read from its intent extras. chatMode is 0 for a one-to-one
 * user chat, 1 for an ad hoc group and 2 for a group channel. Ids a mode does not use stay "".
 */
final class ChatSession
{
	public int chatMode = -1;

	public String userId = "";
	public String nickname = "";
	public String avatar = "";
	public String groupId = "";
	public String groupName = "";
	public String channelId = "";
	public String channelName = "";
	public String groupAvatar = "";
}

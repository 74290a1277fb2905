/*
 * Lets chat fragments ask their host for the current chat mode, user, group and channel ids, and
 * report call state changes and the tag of the message fragment.
 */
package com.tallavik.comms.ui.chatting;

public abstract interface ChattingCallbacks
{

	public abstract int getChatMode();

	public abstract String getChatUserId();

	public abstract String getGroupId();

	public abstract String getChannelId();

	public abstract void onCallStateChanged(int newState);
	
	public abstract void setMessageTag(String tag);
}

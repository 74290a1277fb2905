package com.tallavik.comms.ui.chatting;

/**
 * What the members page asks of its host activity (ChattingUI): the conversation it shows, where
 * to report the page's tag, and call-state changes to pass on.
 */
public interface ChattingListener
{
	public abstract int getChatMode();

	public abstract String getChatUserId();

	public abstract String getGroupId();

	public abstract String getChannelId();

	public abstract String getNickname();

	public abstract String getAvatar();

	public abstract String getGroupName();

	public abstract String getChannelName();

	public abstract String getGroupAvatar();

	public abstract void setMemberTag(String tag);

	public abstract void onCallStateChanged(int newState);
}

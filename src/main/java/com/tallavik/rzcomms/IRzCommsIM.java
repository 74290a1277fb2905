/*
 * Declares the instant-messaging operations of the comms service: friends, profile and settings,
 * search, blocking, messages, channels and groups. Nearly every method takes a serialized request
 * as a byte array plus an int size and returns an int. The request format and the meaning of the
 * returned int are therefore defined by implementations and callers, not here. The exceptions are
 * the four getters with no arguments and setMobileNotification(boolean).
 */
package com.tallavik.rzcomms;

public interface IRzCommsIM
{
	/* buddy list management */
	public int addFriend(byte[] vMessageData, int size);
    /**
     * The interface does not tie size to vMessageData.length, so any check that the two agree
     * belongs to the implementation.
     */
    public int updateFriend(byte[] vMessageData, int size);
	public int acceptFriend(byte[] vMessageData, int size);
	public int rejectFriend(byte[] vMessageData, int size);
    public int deleteFriend(byte[] vMessageData, int size);
	public int addFriendToList(byte[] vMessageData, int size);
	public int deleteFriendFromList(byte[] vMessageData, int size);
	
	/* profile network settings */
	public int updateUserProfile(byte[] vMessageData, int size);
	/**
	 * Takes no user id, while CommsNative.GetUserProfile takes one, so any id an implementation
	 * passes down must come from somewhere other than this call.
	 */
	public int getUserProfile();
	public int updateUserSettings(byte[] vMessageData, int size);
	public int getUserSettings();
	public int updatePresence(byte[] vMessageData, int size);
	
	/* search */
	public int searchUser(byte[] vMessageData, int size);
	public int searchGroup(byte[] vMessageData, int size);
	public int cancelSearchUser(byte[] vMessageData, int size);
	public int cancelSearchGroup(byte[] vMessageData, int size);
	
	/* conversation handling */
	public int blockUser(byte[] vMessageData, int size);
	public int blockGroup(byte[] vMessageData, int size);
	public int unblockUser(byte[] vMessageData, int size);
	public int unblockGroup(byte[] vMessageData, int size);	
	public int sendMessage(byte[] vMessageData, int size);
	public int getUserBlockList();
	public int getGroupBlockList();
	public int markMessageAsRead(byte[] vMessageData, int size);
	public int setChatState(byte[] vMessageData, int size);
	/**
	 * Takes a boolean, while CommsNative.SetMobileNotification takes an int, so an implementation
	 * has to turn the flag into a number before calling native code.
	 */
	public int setMobileNotification(boolean enabled);
	public int sendBroadcastMessage(byte[] vMessageData, int size);	

	/* IAL services */
	public int createChannel(byte[] vMessageData, int size);
	public int deleteChannel(byte[] vMessageData, int size);
	public int updateChannel(byte[] vMessageData, int size);
	public int joinChannel(byte[] vMessageData, int size);
	public int inviteChannel(byte[] vMessageData, int size);
	public int acceptChannel(byte[] vMessageData, int size);
	public int rejectChannel(byte[] vMessageData, int size);
	public int kickMemberFromChannel(byte[] vMessageData, int size);
	public int leaveChannel(byte[] vMessageData, int size);
	public int textMuteChannel(byte[] vMessageData, int size);
	public int textUnmuteChannel(byte[] vMessageData, int size);
	public int textMuteMember(byte[] vMessageData, int size);
	public int textUnmuteMember(byte[] vMessageData, int size);
	/* GL services */
	public int createGroup(byte[] vMessageData, int size);
	public int deleteGroup(byte[] vMessageData, int size);
	public int updateGroup(byte[] vMessageData, int size);
	public int joinGroup(byte[] vMessageData, int size);
	public int leaveGroup(byte[] vMessageData, int size);
	public int inviteGroup(byte[] vMessageData, int size);
	public int acceptGroup(byte[] vMessageData, int size);
	public int rejectGroup(byte[] vMessageData, int size);
	public int setGroupChatState(byte[] vMessageData, int size);
	public int sendGroupMessage(byte[] vMessageData, int size);
	public int getGroupInfo(byte[] vMessageData, int size);
	public int getGroupMembers(byte[] vMessageData, int size);
	public int getGroupChannels(byte[] vMessageData, int size);
	public int getGroupAdmins(byte[] vMessageData, int size);
	public int getBanMemberList(byte[] vMessageData, int size);
	public int markGroupMessageAsRead(byte[] vMessageData, int size);
	public int updateGroupAvatar(byte[] vMessageData, int size);
	public int kickMemberFromGroup(byte[] vMessageData, int size);
	public int banMemberFromGroup(byte[] vMessageData, int size);
	public int unbanMemberFromGroup(byte[] vMessageData, int size);
	public int transferOwnership(byte[] vMessageData, int size);
	public int acceptTransferOwnership(byte[] vMessageData, int size);
	public int rejectTransferOwnership(byte[] vMessageData, int size);	
	public int cancelTransferOwnership(byte[] vMessageData, int size);
	public int promoteMember(byte[] vMessageData, int size);
	public int acceptPromotion(byte[] vMessageData, int size);
	public int rejectPromotion(byte[] vMessageData, int size);
	/**
	 * Starts with a capital letter, unlike its neighbours. Java is case-sensitive, so implementers
	 * and callers must use exactly this spelling.
	 */
	public int EnterGroup(byte[] vMessageData, int size);
	public int createAdhocGroup(byte[] vMessageData, int size);
}

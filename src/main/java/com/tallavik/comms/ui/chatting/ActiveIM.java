/*
 * Holds the current chat target as plain public fields. mChatMode is 0 for a one-to-one chat
 * filled from user fields, 2 for a group channel filled from group fields, and -1 after clear().
 */
package com.tallavik.comms.ui.chatting;

import android.os.Messenger;

public class ActiveIM
{
		public int			mChatMode;
		public Messenger	mChattingMessenger;

		public String		mUserId;
		public String		mNickName;
		public String		mAvatar;
		public String		mGroupName;
		public String		mGroupId;
		public String		mChannelName;
		public String		mChannelId;
		public String		mGroupAvatar;

		/**
		 * Resets every field to mode -1, a null messenger and empty strings.
		 */
		public void clear() {
			mChatMode = -1;
			mChattingMessenger = null;

			mUserId = "";
			mNickName = "";

			mAvatar = "";

			mGroupName = "";
			mGroupId = "";
			mChannelName = "";
			mChannelId = "";
			mGroupAvatar = "";
		}

		public ActiveIM()
		{
			this.clear();
		}

		/**
		 * Only the user fields and the messenger are set, so the group fields stay null rather
		 * than empty.
		 */
		public ActiveIM(String userId, String nickName, String avatar,
				Messenger chattingMessenger)
		{
			mChatMode = 0;
			mUserId = userId;
			mNickName = nickName;
			mAvatar = avatar;
			mChattingMessenger = chattingMessenger;
		}

		/**
		 * Only the group fields and the messenger are set, so mUserId, mNickName and mAvatar stay
		 * null.
		 */
		public ActiveIM(
			String GroupName,
			String GroupId,
			String ChannelName,
			String ChannelId,
			String GroupAvatar,
			Messenger chattingMessenger)
		{
			mChatMode = 2;
			mGroupName = GroupName;
			mGroupId = GroupId;
			mChannelName = ChannelName;
			mChannelId = ChannelId;
			mGroupAvatar = GroupAvatar;
			mChattingMessenger = chattingMessenger;
		}

		/**
		 * Copies every field. The Messenger and the strings are shared with the source, not
		 * duplicated.
		 */
		public ActiveIM(ActiveIM im)
		{
			mChatMode = im.mChatMode;
			mChattingMessenger = im.mChattingMessenger;

			mUserId = im.mUserId;
			mNickName = im.mNickName;

			mAvatar = im.mAvatar;

			mGroupName = im.mGroupName;
			mGroupId = im.mGroupId;
			mChannelName = im.mChannelName;
			mChannelId = im.mChannelId;
			mGroupAvatar = im.mGroupAvatar;
		}
}

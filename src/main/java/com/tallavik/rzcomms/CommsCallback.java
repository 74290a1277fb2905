/*
 * Defines integer codes used by the comms layer and one message type that carries an
 * administrator's permission set. The outer class cannot be instantiated and holds only constants:
 * role levels, speaking modes, chat and guild kinds, message states, notification kinds and
 * numbered callback event codes grouped by area. AdminRights keeps ten int fields, each paired
 * with a presence flag that its setter raises and its clear method drops. writeTo and
 * getSerializedSize visit the same fields in field-number order and include only flagged ones,
 * while mergeFrom reads tags in a loop and routes each to the matching setter. getSerializedSize
 * stores its result in cachedSize, which getCachedSize reuses and clear resets.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

/**
 * Values from different groups below overlap, so GUEST, Passive, CHAT_ONE_ON_ONE and
 * ON_INITIALIZE_RESULT are all 0; what a number means depends on the group it is used with.
 */
public final class CommsCallback {
	/**
	 * Private so the class serves only as a holder of constants and the nested message type.
	 */
	private CommsCallback() {
	}

	public static final int NORMAL = 0;

	/**
	 * Role levels rise by one from GUEST at 0 to CREATOR at 4, so a numeric comparison orders
	 * roles from least to most standing.
	 */
	public static final int GUEST = 0;
	public static final int MEMBER = 1;
	public static final int OFFICIAL = 2;

	public static final int LEADER = 3;
	public static final int CREATOR = 4;

	/**
	 * Speaking modes run from 0 to 3.
	 */
	public static final int Passive = 0;
	public static final int Talking = 1;
	public static final int Whispering = 2;
	public static final int Shouting = 3;

	/**
	 * Chat kinds run from 0 to 2 and share their numbers with other groups, so they are only
	 * meaningful where a chat kind is expected.
	 */
	public static final int CHAT_ONE_ON_ONE = 0;
	public static final int CHAT_ADHOC = 1;
	public static final int CHAT_PERMANENT = 2;

	/**
	 * Guild kinds run from 0 to 3.
	 */
	public static final int GUILD_TYPE_ADHOC = 0;
	public static final int GUILD_TYPE_PUBLIC = 1;
	public static final int GUILD_TYPE_PRIVATE = 2;
	public static final int GUILD_TYPE_PRE_CREATED = 3;

	public static final int BROADCAST = 1;

	/**
	 * Message states run from 0 to 2 in the order a message moves through them.
	 */
	public static final int MESSAGE_STATUS_SENDING = 0;
	public static final int MESSAGE_STATUS_SENT = 1;
	public static final int MESSAGE_STATUS_READ = 2;

	/**
	 * Side of a message or transfer, 0 for SENDER and 1 for RECEIVER.
	 */
	public static final int SENDER = 0;
	public static final int RECEIVER = 1;

	/**
	 * Notification kinds are numbered 0 through 8 without gaps.
	 */
	public static final int NOTIFICATION_TYPE_MESSAGE = 0;
	public static final int NOTIFICATION_TYPE_GROUP_MESSAGE = 1;
	public static final int NOTIFICATION_TYPE_INCOMING_CALL = 2;
	public static final int NOTIFICATION_TYPE_FILE_TRANSFER_REQUEST = 3;
	public static final int NOTIFICATION_TYPE_ADD_BUDDY = 4;
	public static final int NOTIFICATION_TYPE_CHANNEL_INVITATION = 5;
	public static final int NOTIFICATION_TYPE_GROUP_OWNERSHIP_TRANSFER = 6;
	public static final int NOTIFICATION_TYPE_ADMIN_INVITATION = 7;
	public static final int NOTIFICATION_TYPE_ADHOC_GROUP_INVITATION = 8;

	/*
	 * Authentication
	 */
	public static final int ON_INITIALIZE_RESULT = 0;
	/**
	 * Event codes are spread over separate ranges so none collide: 0 to 28, 99, 100 to 206 and 300
	 * to 304.
	 */
	public static final int ON_SIGNIN_RESULT = 1;
	public static final int ON_SIGNOUT_RESULT = 2;
	public static final int ON_DISCONNECTED = 3;

	/*
	 * Audio
	 */
	public static final int ON_START_VOICE_CONFERENCE_RESULT = 4;
	public static final int ON_STOP_VOICE_CONFERENCE_RESULT = 5;
	public static final int ON_STOP_VOICE_CONFERENCE_NOTIFY = 6;
	public static final int ON_SET_ACTIVE_VOICE_CONFERENCE_RESULT = 7;
	public static final int ON_AUDIO_ERROR = 8;
	public static final int ON_AUDIO_STATUS = 9;
	public static final int ON_AUDIO_POSITION = 10;
	public static final int ON_MIC_VOLUME = 11;
	public static final int ON_SPEAKER_VOLUME = 12;
	public static final int ON_RECORD_MIC_COMPLETE = 13;
	public static final int ON_PLAYBACK_MIC_COMPLETE = 14;
	public static final int ON_PLAYOUT_ERROR = 15;
	public static final int ON_RECORDING_ERROR = 16;
	public static final int ON_USER_MUTED = 17;
	public static final int ON_USER_UNMUTED = 18;
	public static final int ON_ADMIN_MUTED = 19;
	public static final int ON_ADMIN_UNMUTED = 20;
	public static final int ON_CHANNEL_MUTED = 21;
	public static final int ON_CHANNEL_UNMUTED = 22;
	public static final int ON_USER_DEAFENED = 23;
	public static final int ON_USER_UNDEAFENED = 24;
	public static final int ON_DEAFENED_BY = 25;
	public static final int ON_CODEC_CHANGED = 26;
	public static final int ON_RECONNECTING = 27;
	/**
	 * The audio codes end at 28; the next group starts at 100, leaving the numbers between unused
	 * except for ON_TERM at 99.
	 */
	public static final int ON_RECONNECTED = 28;

	/*
	 * User Status
	 */
	public static final int ON_BUDDY = 100;
	public static final int ON_BUDDY_ECHO = 101;
	public static final int ON_BUDDY_COMPLETED = 102;
	public static final int ON_ADD_BUDDY_RESULT = 103;
	public static final int ON_ADD_BUDDY = 104;
	public static final int ON_DELETE_BUDDY = 105;
	public static final int ON_GUILD = 106;
	public static final int ON_GUILD_CHANGED = 107;
	public static final int ON_GUILD_USER = 108;
	public static final int ON_USER_PRESENCE = 109;
	public static final int ON_CREATE_GUILD_RESULT = 110;
	public static final int ON_JOIN_GUILD_RESULT = 111;
	public static final int ON_INVITE_GUILD_RESULT = 112;
	public static final int ON_INVITE_GUILD = 113;
	public static final int ON_GUILD_USER_LEFT = 114;
	public static final int ON_CHANNEL_CREATED = 115;
	public static final int ON_CHANNEL = 116;
	public static final int ON_CHANNEL_CHANGED = 117;
	public static final int ON_CHANNEL_DESTROYED = 118;
	public static final int ON_CREATE_CHANNEL_RESULT = 119;
	public static final int ON_JOIN_CHANNEL_RESULT = 120;
	public static final int ON_INVITE_CHANNEL = 121;
	public static final int ON_CHANNEL_USER_LEFT = 122;
	public static final int ON_START_SESSION_RESULT = 123;
	public static final int ON_STOP_SESSION_RESULT = 124;
	public static final int ON_START_CHAT_CONFERENCE_RESULT = 125;
	public static final int ON_START_CHAT = 126;
	public static final int ON_INVITE_CHAT_RESULT = 127;
	public static final int ON_INVITE_VOICE_RESULT = 128;
	public static final int ON_INVITE_VOICE_NOTIFY = 129;
	public static final int ON_INVITE_VOICE = 130;
	public static final int ON_INVITE_VOICE_CANCEL = 131;
	public static final int ON_USER_TEXT_MUTED = 132;
	public static final int ON_USER_TEXT_UNMUTED = 133;
	public static final int ON_CHANNEL_TEXT_MUTED = 134;
	/**
	 * The user status group continues without gaps up to 135, and messaging picks up at 136.
	 */
	public static final int ON_CHANNEL_TEXT_UNMUTED = 135;

	/*
	 * Messaging
	 */
	public static final int ON_SEND_MESSAGE_RESULT = 136;
	public static final int ON_MESSAGE_RECEIVED = 137;
	public static final int ON_SEND_GUILD_MESSAGE_RESULT = 138;
	public static final int ON_GUILD_MESSAGE_RECEIVED = 139;
	public static final int ON_BROADCAST_GUILD_MESSAGE_RESULT = 140;
	public static final int ON_BROADCAST_MESSAGE_RECEIVED = 141;
	/**
	 * This name is used as it stands; callers must match its exact spelling.
	 */
	public static final int ON_SEND_ROOM_MESSAGErESULT = 142;
	public static final int ON_ROOM_MESSAGE_RECEIVED = 143;

	/*
	 * Guild regulation
	 */
	public static final int ON_GUILD_USER_KICKED = 144;
	public static final int ON_GUILD_USER_BANNED = 145;
	public static final int ON_GUILD_USER_SUSPENED = 146;
	public static final int ON_GUILD_USER_UNSUSPENDED = 147;
	public static final int ON_KICK_GUILD_USER_RESULT = 148;
	public static final int ON_BAN_GUILD_USER_RESULT = 149;
	public static final int ON_UNBAN_GUILD_USER_RESULT = 150;
	public static final int ON_SUSPEND_GUILD_USER_RESULT = 151;
	public static final int ON_UNSUSPEND_GUILD_USER_RESULT = 152;
	public static final int ON_CHANNEL_USER_KICKED = 153;
	public static final int ON_KICK_CHANNEL_USER_RESULT = 154;
	public static final int ON_DESTROY_GUILD_RESULT = 155;
	public static final int ON_GUILD_DESTROYED = 156;
	public static final int ON_GUILD_BAN_LIST = 157;
	public static final int ON_SEARCH_GUILD_RESULT = 158;
	public static final int ON_SEARCH_USER_RESULT = 159;
	public static final int ON_SEARCH_GROUP_SUMMARY_RESULT = 160;
	public static final int ON_SEARCH_GROUP_RESULT = 161;
	public static final int ON_GET_GUILD_ACL_RESULT = 162;
	public static final int ON_UPDATE_GUILD_ACL_RESULT = 163;
	public static final int ON_GET_USER_PROFILE_RESULT = 164;
	public static final int ON_REQUEST_GUILD_PROMOTION_RESULT = 165;
	public static final int ON_REQUEST_GUILD_PROMOTION = 166;
	public static final int ON_PROMOTE_GUILD_USER_RESULT = 167;
	public static final int ON_GUILD_USER_PROMOTED = 168;
	public static final int ON_GUILD_USER_PROMOTED_NOTIFY = 169;
	public static final int ON_GUILD_USER_PROMOTION = 170;
	public static final int ON_UPDATE_PRESENCE_RESULT = 171;
	public static final int ON_UPDATE_GUILD_RESULT = 172;
	public static final int ON_MOVE_GUILD_USER_RESULT = 173;
	public static final int ON_GUILD_USER_MOVED = 174;
	public static final int ON_UPDATE_USER_PROFILE_RESULT = 175;
	public static final int ON_CHAT_STATE = 176;
	public static final int ON_GUILD_CHAT_STATE = 177;
	public static final int ON_AVATAR_CHANGE = 178;
	public static final int ON_GUILD_ACTION = 179;
	public static final int ON_TRANSFER_OWNERSHIP_RESULT = 180;
	public static final int ON_TRANSFER_OWNERSHIP_INVITE = 181;
	public static final int ON_TRANSFER_OWNERSHIP_CANCEL = 182;
	public static final int ON_TRANSFER_OWNERSHIP_NOTIFY = 183;
	public static final int ON_ACCEPT_TRANSFER_OWNERSHIP_ERROR = 184;
	public static final int ON_USER_SETTINGS = 185;
	public static final int ON_GROUP_COMPLETED = 186;
	public static final int ON_GET_GUILD_INFO = 187;
	public static final int ON_GET_GUILD_ALL_ADMINS = 188;
	public static final int ON_GET_GUILD_ALL_MEMBERS = 189;
	public static final int ON_GET_GUILD_ALL_CHANNELS = 190;
	public static final int ON_USER_BLOCK_LIST = 191;
	public static final int ON_GROUP_BLOCK_LIST = 192;
	public static final int ON_INVITE_CHAT = 193;
	public static final int ON_STOP_CHAT_CONFERENCE_RESULT = 194;
	public static final int ON_STOP_CHAT = 195;
	public static final int ON_UPDATE_CHANNEL_RESULT = 196;
	public static final int ON_CANCEL_NOTIFICATION = 197;
	public static final int ON_SEND_MESSAGE_STATUS = 198;
	public static final int ON_SEND_GROUP_MESSAGE_STATUS = 199;
	public static final int ON_MY_MESSAGE_RECEIVED = 200;
	public static final int ON_MESSAGE_SENT = 201;
	public static final int ON_GROUP_MESSAGE_SENT = 202;

	/**
	 * 99 sits between the audio range and the user status range, so it does not clash with any
	 * other event code.
	 */
	public static final int ON_TERM = 99;

	/**
	 * History codes use their own range from 300 to 304, apart from every other group.
	 */
	public static final int ON_GET_CHAT_HISTORY_SUMMARY_RESULT = 300;
	public static final int ON_GET_CHAT_HISTORY_RESULT = 301;
	public static final int ON_CHAT_HISTORY_ADDED = 302;
	public static final int ON_CHAT_HISTORY_DELETED = 303;
	public static final int ON_CHAT_HISTORY_MODIFIED = 304;

	/**
	 * Each of the ten permissions is stored as an int with a separate flag that records whether it
	 * was set, so a value of 0 that was set explicitly can be told apart from one that was never
	 * set.
	 */
	public static final class AdminRights extends e
	{
		/**
		 * These numbers match the first argument passed for each field in writeTo and
		 * getSerializedSize, and eight times each number is the tag mergeFrom matches; for
		 * example, field 4 (MUTEMEMBER) is read under tag 32.
		 */
		public static final int EDITGROUP_FIELD_NUMBER = 1;
		public static final int CREATECHANNEL_FIELD_NUMBER = 2;
		public static final int EDITCHANNEL_FIELD_NUMBER = 3;
		public static final int MUTEMEMBER_FIELD_NUMBER = 4;
		public static final int MUTECHANNEL_FIELD_NUMBER = 5;
		public static final int BANMEMBER_FIELD_NUMBER = 6;
		public static final int KICKMEMBER_FIELD_NUMBER = 7;
		public static final int ASSIGNADMIN_FIELD_NUMBER = 8;
		public static final int SENDBROADCAST_FIELD_NUMBER = 9;
		public static final int CLEARHISTORY_FIELD_NUMBER = 10;

		/**
		 * Builds a fresh instance and fills it from the input through mergeFrom, so fields absent
		 * from the input keep their default of 0 and their flags stay false.
		 */
		public static AdminRights parseFrom(a_2 input) throws IOException
		{
			return new AdminRights().mergeFrom(input);
		}

		/**
		 * Also starts from a new instance, but the result of mergeFrom is cast back to AdminRights
		 * before it is returned.
		 */
		public static AdminRights parseFrom(byte[] data)
		{
			return (AdminRights) new AdminRights().mergeFrom(data);
		}

		/**
		 * Each permission follows the same four-method pattern: the has method reads the flag, the
		 * get method returns the stored value, set raises the flag, and clear drops it.
		 */
		public boolean hasEditGroup()
		{
			return hasEditGroup;
		}
		public int getEditGroup()
		{
			return editGroup_;
		}
		/**
		 * Setters return this so calls can be chained; they do not reset cachedSize, so
		 * getCachedSize can return an older size until getSerializedSize or clear runs again.
		 */
		public AdminRights setEditGroup(int value)
		{
			hasEditGroup = true;
			this.editGroup_ = value;
			return this;
		}
		/**
		 * Resets both the flag and the value, so after this call writeTo skips the field and
		 * getEditGroup returns 0.
		 */
		public AdminRights clearEditGroup()
		{
			hasEditGroup = false;
			editGroup_ = 0;
			return this;
		}

		public boolean hasCreateChannel()
		{
			return hasCreateChannel;
		}
		public int getCreateChannel()
		{
			return createChannel_;
		}
		public AdminRights setCreateChannel(int value)
		{
			hasCreateChannel = true;
			this.createChannel_ = value;
			return this;
		}
		public AdminRights clearCreateChannel()
		{
			hasCreateChannel = false;
			createChannel_ = 0;
			return this;
		}

		public boolean hasEditChannel()
		{
			return hasEditChannel;
		}
		public int getEditChannel()
		{
			return editChannel_;
		}
		public AdminRights setEditChannel(int value)
		{
			hasEditChannel = true;
			this.editChannel_ = value;
			return this;
		}
		public AdminRights clearEditChannel()
		{
			hasEditChannel = false;
			editChannel_ = 0;
			return this;
		}

		public boolean hasMuteMember()
		{
			return hasMuteMember;
		}
		public int getMuteMember()
		{
			return muteMember_;
		}
		public AdminRights setMuteMember(int value)
		{
			hasMuteMember = true;
			this.muteMember_ = value;
			return this;
		}
		public AdminRights clearMuteMember()
		{
			hasMuteMember = false;
			muteMember_ = 0;
			return this;
		}

		public boolean hasMuteChannel()
		{
			return hasMuteChannel;
		}
		public int getMuteChannel()
		{
			return muteChannel_;
		}
		public AdminRights setMuteChannel(int value)
		{
			hasMuteChannel = true;
			this.muteChannel_ = value;
			return this;
		}
		public AdminRights clearMuteChannel()
		{
			hasMuteChannel = false;
			muteChannel_ = 0;
			return this;
		}

		public boolean hasBanMember()
		{
			return hasBanMember;
		}
		public int getBanMember()
		{
			return banMember_;
		}
		public AdminRights setBanMember(int value)
		{
			hasBanMember = true;
			this.banMember_ = value;
			return this;
		}
		public AdminRights clearBanMember()
		{
			hasBanMember = false;
			banMember_ = 0;
			return this;
		}

		public boolean hasKickMember()
		{
			return hasKickMember;
		}
		public int getKickMember()
		{
			return kickMember_;
		}
		public AdminRights setKickMember(int value)
		{
			hasKickMember = true;
			this.kickMember_ = value;
			return this;
		}
		public AdminRights clearKickMember()
		{
			hasKickMember = false;
			kickMember_ = 0;
			return this;
		}

		public boolean hasAssignAdmin()
		{
			return hasAssignAdmin;
		}
		public int getAssignAdmin()
		{
			return assignAdmin_;
		}
		public AdminRights setAssignAdmin(int value)
		{
			hasAssignAdmin = true;
			this.assignAdmin_ = value;
			return this;
		}
		public AdminRights clearAssignAdmin()
		{
			hasAssignAdmin = false;
			assignAdmin_ = 0;
			return this;
		}

		public boolean hasSendBroadcast()
		{
			return hasSendBroadcast;
		}
		public int getSendBroadcast()
		{
			return sendBroadcast_;
		}
		public AdminRights setSendBroadcast(int value)
		{
			hasSendBroadcast = true;
			this.sendBroadcast_ = value;
			return this;
		}
		public AdminRights clearSendBroadcast()
		{
			hasSendBroadcast = false;
			sendBroadcast_ = 0;
			return this;
		}

		public boolean hasClearHistory()
		{
			return hasClearHistory;
		}
		public int getClearHistory()
		{
			return clearHistory_;
		}
		public AdminRights setClearHistory(int value)
		{
			hasClearHistory = true;
			this.clearHistory_ = value;
			return this;
		}
		public AdminRights clearClearHistory()
		{
			hasClearHistory = false;
			clearHistory_ = 0;
			return this;
		}

		/**
		 * Checks the fields in ascending field-number order and passes each present one with its
		 * number; for example, after setMuteMember(2) alone, the only call made is with arguments
		 * 4 and 2.
		 */
		@Override
		public void writeTo(b_2 output) throws IOException
		{
			if (hasEditGroup())
			{
				output.b(1, getEditGroup());
			}
			if (hasCreateChannel())
			{
				output.b(2, getCreateChannel());
			}
			if (hasEditChannel())
			{
				output.b(3, getEditChannel());
			}
			if (hasMuteMember())
			{
				output.b(4, getMuteMember());
			}
			if (hasMuteChannel())
			{
				output.b(5, getMuteChannel());
			}
			if (hasBanMember())
			{
				output.b(6, getBanMember());
			}
			if (hasKickMember())
			{
				output.b(7, getKickMember());
			}
			if (hasAssignAdmin())
			{
				output.b(8, getAssignAdmin());
			}
			if (hasSendBroadcast())
			{
				output.b(9, getSendBroadcast());
			}
			if (hasClearHistory())
			{
				output.b(10, getClearHistory());
			}
		}

		/**
		 * A value of -1 means no size has been computed yet; getCachedSize tests for a negative
		 * value to decide whether to compute one.
		 */
		private int cachedSize = -1;
		@Override
		public int getSerializedSize()
		{
			// Adds a term only for fields whose flag is set, in the same order and under the same
			// conditions as writeTo, so the total covers exactly the fields that writeTo emits.
			int size = 0;
			if (hasEditGroup())
			{
				size += b_2.d(1, getEditGroup());
			}
			if (hasCreateChannel())
			{
				size += b_2.d(2, getCreateChannel());
			}
			if (hasEditChannel())
			{
				size += b_2.d(3, getEditChannel());
			}
			if (hasMuteMember())
			{
				size += b_2.d(4, getMuteMember());
			}
			if (hasMuteChannel())
			{
				size += b_2.d(5, getMuteChannel());
			}
			if (hasBanMember())
			{
				size += b_2.d(6, getBanMember());
			}
			if (hasKickMember())
			{
				size += b_2.d(7, getKickMember());
			}
			if (hasAssignAdmin())
			{
				size += b_2.d(8, getAssignAdmin());
			}
			if (hasSendBroadcast())
			{
				size += b_2.d(9, getSendBroadcast());
			}
			if (hasClearHistory())
			{
				size += b_2.d(10, getClearHistory());
			}
			// Stored so getCachedSize can return this total later without walking the fields
			// again.
			cachedSize = size;
			return size;
		}

		/**
		 * Loops until it reaches a tag it cannot handle; each known field read here goes through
		 * its setter, so it overwrites any earlier value and raises the flag, while fields absent
		 * from the input keep whatever they held before.
		 */
		@Override
		public AdminRights mergeFrom(a_2 input)
		{
			while (true)
			{
				// Each tag is the field number shifted left by 3 with varint wire type
				int tag = input.a();
				switch (tag)
				{
					// A tag of 0 ends the loop at once and returns this instance with the fields
					// read so far.
					case 0:
						return this;
					// Tags not listed here go to parseUnknownField; reading continues only while
					// it returns true, and otherwise parsing stops and the fields read so far
					// remain set.
					default:
						if (parseUnknownField(input, tag))
						{
							continue;
						}
						return this;
					// Tags 8 to 80 step by 8, one per field; for example, tag 48 is 6 times 8 and
					// goes to setBanMember.
					case 8:
						this.setEditGroup(input.e());
						break;
					case 16:
						this.setCreateChannel(input.e());
						break;
					case 24:
						this.setEditChannel(input.e());
						break;
					case 32:
						this.setMuteMember(input.e());
						break;
					case 40:
						this.setMuteChannel(input.e());
						break;
					case 48:
						this.setBanMember(input.e());
						break;
					case 56:
						this.setKickMember(input.e());
						break;
					case 64:
						this.setAssignAdmin(input.e());
						break;
					case 72:
						this.setSendBroadcast(input.e());
						break;
					case 80:
						this.setClearHistory(input.e());
						break;
				}
			}
		}

		/**
		 * True only when all ten flags are set; a single missing permission, even one that would
		 * be 0, makes this false.
		 */
		public boolean isInitialized()
		{
			return hasEditGroup && hasCreateChannel && hasEditChannel &&
	               hasMuteMember && hasMuteChannel && hasBanMember &&
	               hasKickMember && hasAssignAdmin && hasSendBroadcast &&
	               hasClearHistory;
		}

		/**
		 * Calls each field's clear method so every flag is false and every value is 0, then marks
		 * the cached size as unknown.
		 */
		public AdminRights clear()
		{
			clearEditGroup();
			clearCreateChannel();
			clearEditChannel();
			clearMuteMember();
			clearMuteChannel();
			clearBanMember();
			clearKickMember();
			clearAssignAdmin();
			clearSendBroadcast();
			clearClearHistory();
			// Reset because the fields have changed, so the next getCachedSize call computes the
			// size again instead of returning a stale total.
			cachedSize = -1;
			return this;
		}

		/**
		 * Computes the size only when cachedSize is still negative; after that it returns the
		 * stored total until clear resets it.
		 */
		@Override
		public int getCachedSize()
		{
			if (cachedSize < 0)
			{
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * The flags start false and the values start at 0, so a new instance reports no
		 * permissions set and writeTo emits nothing.
		 */
		private boolean hasEditGroup;
		private int editGroup_ = 0;
		private boolean hasCreateChannel;
		private int createChannel_ = 0;
		private boolean hasEditChannel;
		private int editChannel_ = 0;
		private boolean hasMuteMember;
		private int muteMember_ = 0;
		private boolean hasMuteChannel;
		private int muteChannel_ = 0;
		private boolean hasBanMember;
		private int banMember_ = 0;
		private boolean hasKickMember;
		private int kickMember_ = 0;
		private boolean hasAssignAdmin;
		private int assignAdmin_ = 0;
		private boolean hasSendBroadcast;
		private int sendBroadcast_ = 0;
		private boolean hasClearHistory;
		private int clearHistory_ = 0;
	}
}

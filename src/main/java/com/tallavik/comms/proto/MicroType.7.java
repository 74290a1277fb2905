package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

/**
 * Holder for the chat message classes. Each field keeps a has flag beside its value, so "unset"
 * and "set to the default" stay distinct.
 */
public final class MicroType {
    
    // message type for chat channel info
	public static final class ChannelInfo extends
			MessageMicro {
		
		public static ChannelInfo parseFrom(
				CodedInputStreamMicro input) throws java.io.IOException {
			// Parsing starts from a fresh instance, so any field missing from the input keeps its
			// default and its has flag stays false.
			return new ChannelInfo().mergeFrom(input);
		}
		
		public static ChannelInfo parseFrom(
				byte[] data)
				throws InvalidProtocolBufferMicroException {
			// The inherited byte[] overload returns MessageMicro, hence the cast. It throws
			// InvalidProtocolBufferMicroException on malformed data.
			return (ChannelInfo) new ChannelInfo().mergeFrom(data);
		}
		
		// required, channel ID
		public static final int CHANNELID_FIELD_NUMBER = 1;
		/**
		 * The flag, not the value, records presence. getChannelId returns "" both when the field
		 * is unset and when it was set to "".
		 */
		private boolean hasChannelId;
		private String channelId_ = "";

		public String getChannelId() {
			return channelId_;
		}

		public boolean hasChannelId() {
			return hasChannelId;
		}

		/**
		 * Stores the value as given, with no check here, and marks the field present.
		 */
		public ChannelInfo setChannelId(String value) {
			hasChannelId = true;
			channelId_ = value;
			return this;
		}

		public ChannelInfo clearChannelId() {
			hasChannelId = false;
			channelId_ = "";
			return this;
		}
		
		// required, channel name
		public static final int CHANNELNAME_FIELD_NUMBER = 2;
		private boolean hasChannelName;
		private String channelName_ = "";

		public String getChannelName() {
			return channelName_;
		}

		public boolean hasChannelName() {
			return hasChannelName;
		}

		public ChannelInfo setChannelName(String value) {
			hasChannelName = true;
			channelName_ = value;
			return this;
		}

		public ChannelInfo clearChannelName() {
			hasChannelName = false;
			channelName_ = "";
			return this;
		}
		
		// required, channel password
		public static final int PASSWORD_FIELD_NUMBER = 3;
		private boolean hasPassword;
		private String password_ = "";

		public String getPassword() {
			return password_;
		}

		public boolean hasPassword() {
			return hasPassword;
		}

		public ChannelInfo setPassword(String value) {
			hasPassword = true;
			password_ = value;
			return this;
		}

		public ChannelInfo clearPassword() {
			hasPassword = false;
			password_ = "";
			return this;
		}
		
		// required, channel creator Id
		public static final int CREATORID_FIELD_NUMBER = 4;
		private boolean hasCreatorId;
		private String creatorId_ = "";

		public String getCreatorId() {
			return creatorId_;
		}

		public boolean hasCreatorId() {
			return hasCreatorId;
		}

		public ChannelInfo setCreatorId(String value) {
			hasCreatorId = true;
			creatorId_ = value;
			return this;
		}

		public ChannelInfo clearCreatorId() {
			hasCreatorId = false;
			creatorId_ = "";
			return this;
		}
		
		// required, channel is lobby
		public static final int ISLOBBY_FIELD_NUMBER = 5;
		private boolean hasIsLobby;
		private int isLobby_ = 0;

		public int getIsLobby() {
			return isLobby_;
		}

		public boolean hasIsLobby() {
			return hasIsLobby;
		}

		public ChannelInfo setIsLobby(int value) {
			hasIsLobby = true;
			isLobby_ = value;
			return this;
		}

		public ChannelInfo clearIsLobby() {
			hasIsLobby = false;
			isLobby_ = 0;
			return this;
		}
		
		// required, channel has password
		public static final int HASPASSWORD_FIELD_NUMBER = 6;
		private boolean hasHasPassword;
		private int hasPassword_ = 0;

		public int getHasPassword() {
			return hasPassword_;
		}

		public boolean hasHasPassword() {
			return hasHasPassword;
		}

		public ChannelInfo setHasPassword(int value) {
			hasHasPassword = true;
			hasPassword_ = value;
			return this;
		}

		public ChannelInfo clearHasPassword() {
			hasHasPassword = false;
			hasPassword_ = 0;
			return this;
		}
		
		// required, channel is text muted
		public static final int TEXTMUTED_FIELD_NUMBER = 7;
		private boolean hasTextMuted;
		private int textMuted_ = 0;

		public int getTextMuted() {
			return textMuted_;
		}

		public boolean hasTextMuted() {
			return hasTextMuted;
		}

		public ChannelInfo setTextMuted(int value) {
			hasTextMuted = true;
			textMuted_ = value;
			return this;
		}

		public ChannelInfo clearTextMuted() {
			hasTextMuted = false;
			textMuted_ = 0;
			return this;
		}
		
		// required, channel is voice muted
		public static final int VOICEMUTED_FIELD_NUMBER = 8;
		private boolean hasVoiceMuted;
		private int voiceMuted_ = 0;

		public int getVoiceMuted() {
			return voiceMuted_;
		}

		public boolean hasVoiceMuted() {
			return hasVoiceMuted;
		}

		public ChannelInfo setVoiceMuted(int value) {
			hasVoiceMuted = true;
			voiceMuted_ = value;
			return this;
		}

		public ChannelInfo clearVoiceMuted() {
			hasVoiceMuted = false;
			voiceMuted_ = 0;
			return this;
		}
		
		// required, channel online users
		public static final int ONLINEUSERS_FIELD_NUMBER = 9;
		private boolean hasOnlineUsers;
		private int onlineUsers_ = 0;

		public int getOnlineUsers() {
			return onlineUsers_;
		}

		public boolean hasOnlineUsers() {
			return hasOnlineUsers;
		}

		public ChannelInfo setOnlineUsers(int value) {
			hasOnlineUsers = true;
			onlineUsers_ = value;
			return this;
		}

		public ChannelInfo clearOnlineUsers() {
			hasOnlineUsers = false;
			onlineUsers_ = 0;
			return this;
		}
		
		// required, channel total users
		public static final int TOTALUSERS_FIELD_NUMBER = 10;
		private boolean hasTotalUsers;
		private int totalUsers_ = 0;

		public int getTotalUsers() {
			return totalUsers_;
		}

		public boolean hasTotalUsers() {
			return hasTotalUsers;
		}

		public ChannelInfo setTotalUsers(int value) {
			hasTotalUsers = true;
			totalUsers_ = value;
			return this;
		}

		public ChannelInfo clearTotalUsers() {
			hasTotalUsers = false;
			totalUsers_ = 0;
			return this;
		}
		
		// required, channel voice users
		public static final int VOICEUSERS_FIELD_NUMBER = 11;
		private boolean hasVoiceUsers;
		private int voiceUsers_ = 0;

		public int getVoiceUsers() {
			return voiceUsers_;
		}

		public boolean hasVoiceUsers() {
			return hasVoiceUsers;
		}

		public ChannelInfo setVoiceUsers(int value) {
			hasVoiceUsers = true;
			voiceUsers_ = value;
			return this;
		}

		public ChannelInfo clearVoiceUsers() {
			hasVoiceUsers = false;
			voiceUsers_ = 0;
			return this;
		}
		
		public final ChannelInfo clear() {
			clearChannelId();
			clearChannelName();
			clearPassword();
			clearCreatorId();
			clearIsLobby();
			clearHasPassword();
			clearTextMuted();
			clearVoiceMuted();
			clearOnlineUsers();
			clearTotalUsers();
			clearVoiceUsers();
			// -1 marks the size as unknown, so the next getCachedSize recomputes it.
			cachedSize = -1;
			return this;
		}
		
		// check if all required fields are set
		public final boolean isInitialized() {
			if (!hasChannelId) {
				return false;
			}	
			if (!hasChannelName) {
				return false;
			}	
			if (!hasPassword) {
				return false;
			}	
			if (!hasCreatorId) {
				return false;
			}
			if (!hasIsLobby) {
				return false;
			}
			if (!hasHasPassword) {
				return false;
			}
			if (!hasTextMuted) {
				return false;
			}
			if (!hasVoiceMuted) {
				return false;
			}
			if (!hasOnlineUsers) {
				return false;
			}
			if (!hasTotalUsers) {
				return false;
			}
			if (!hasVoiceUsers) {
				return false;
			}
			return true;
		}
		
		public void writeTo(CodedOutputStreamMicro output)
				throws java.io.IOException {
			// Presence comes from the has flags, not the values, so a field set to "" or 0 is
			// still written. Fields go out in ascending field number.
			if (hasChannelId()) {
				output.writeString(1, getChannelId());
			}
			if (hasChannelName()) {
				output.writeString(2, getChannelName());
			}
			if (hasPassword()) {
				output.writeString(3, getPassword());
			}
			if (hasCreatorId()) {
				output.writeString(4, getCreatorId());
			}
			if (hasIsLobby()) {
				// Values below 128, such as 0 or 1 flags, take a 1-byte varint plus the 1-byte
				// tag, so 2 bytes each.
				output.writeUInt32(5, getIsLobby());
			}
			if (hasHasPassword()) {
				output.writeUInt32(6, getHasPassword());
			}
			if (hasTextMuted()) {
				output.writeUInt32(7, getTextMuted());
			}
			if (hasVoiceMuted()) {
				output.writeUInt32(8, getVoiceMuted());
			}
			if (hasOnlineUsers()) {
				output.writeUInt32(9, getOnlineUsers());
			}
			if (hasTotalUsers()) {
				output.writeUInt32(10, getTotalUsers());
			}
			if (hasVoiceUsers()) {
				output.writeUInt32(11, getVoiceUsers());
			}
		}
		
		private int cachedSize = -1;

		/**
		 * Only current if no field has changed since the last getSerializedSize or clear call.
		 */
		public int getCachedSize() {
			if (cachedSize < 0) {
				// getSerializedSize sets cachedSize
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			// Each term must match the branch for the same field in writeTo. For example, a
			// channel ID of "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5.
			if (hasChannelId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(1, getChannelId());
			}
			if (hasChannelName()) {
				size += CodedOutputStreamMicro
						.computeStringSize(2, getChannelName());
			}
			if (hasPassword()) {
				size += CodedOutputStreamMicro
						.computeStringSize(3, getPassword());
			}
			if (hasCreatorId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(4, getCreatorId());
			}
			if (hasIsLobby()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(5, getIsLobby());
			}
			if (hasHasPassword()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(6, getHasPassword());
			}
			if (hasTextMuted()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(7, getTextMuted());
			}
			if (hasVoiceMuted()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(8, getVoiceMuted());
			}
			if (hasOnlineUsers()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(9, getOnlineUsers());
			}
			if (hasTotalUsers()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(10, getTotalUsers());
			}
			if (hasVoiceUsers()) {
				size += CodedOutputStreamMicro
						.computeUInt32Size(11, getVoiceUsers());
			}
			// Stored so getCachedSize can reuse it. The per-field set and clear methods never
			// reset it, so after changing a field call this again before trusting the cached
			// value.
			cachedSize = size;
			return size;
		}

		public ChannelInfo mergeFrom(
				CodedInputStreamMicro input) throws java.io.IOException {
			// Merges into this instance. Fields in the input overwrite current values and absent
			// fields keep theirs. If a field number appears twice, the last value read wins.
			while (true) {
				// readTag returns 0 once the input is used up, which ends the loop at case 0.
				// Every other tag packs the field number and wire type as (field << 3) | type.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					// Unknown tags are skipped, so input carrying extra fields still parses. A
					// false result stops parsing and returns what has been read so far.
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// 10 = (1 << 3) | 2, which is field 1 as a length-delimited string. The other
				// string cases follow the same pattern, for example 26 = (3 << 3) | 2.
				case 10: {
					setChannelId(input.readString());
					break;
				}
				case 18: {
					setChannelName(input.readString());
					break;
				}
				case 26: {
					setPassword(input.readString());
					break;
				}
				case 34: {
					setCreatorId(input.readString());
					break;
				}
				// 40 = (5 << 3) | 0, which is field 5 as a varint. Fields 6 to 11 continue in
				// steps of 8, up to 88 = (11 << 3) | 0.
				case 40: {
					setIsLobby(input.readUInt32());
					break;
				}
				case 48: {
					setHasPassword(input.readUInt32());
					break;
				}
				case 56: {
					setTextMuted(input.readUInt32());
					break;
				}
				case 64: {
					setVoiceMuted(input.readUInt32());
					break;
				}
				case 72: {
					setOnlineUsers(input.readUInt32());
					break;
				}
				case 80: {
					setTotalUsers(input.readUInt32());
					break;
				}
				case 88: {
					setVoiceUsers(input.readUInt32());
					break;
				}
				}
			}
		}
	}
	
	// message type for chat message
	public static final class ChatMessage extends
			MessageMicro {
		
		public static ChatMessage parseFrom(
				CodedInputStreamMicro input) throws java.io.IOException {
			return new ChatMessage().mergeFrom(input);
		}
		
		public static ChatMessage parseFrom(
				byte[] data) throws InvalidProtocolBufferMicroException {
			// The cast is needed because the inherited byte[] overload returns MessageMicro.
			return (ChatMessage) new ChatMessage().mergeFrom(data);
		}
		
		// required, string message
		public static final int MESSAGE_FIELD_NUMBER = 1;
		private boolean hasMessage;
		private String message_ = "";
		public String getMessage() {
			return message_;
		}
		public boolean hasMessage() {
			return hasMessage;
		}
		public ChatMessage setMessage(
				String value) {
			hasMessage = true;
			message_ = value;
			return this;
		}
		public ChatMessage clearMessage() {
			hasMessage = false;
			message_ = "";
			return this;
		}
		// required, message ID
		public static final int MSGID_FIELD_NUMBER = 2;
		private boolean hasMsgId;
		private String msgId_ = "";
		public String getMsgId() {
			return msgId_;
		}
		public boolean hasMsgId() {
			return hasMsgId;
		}
		public ChatMessage setMsgId(
				String value) {
			hasMsgId = true;
			msgId_ = value;
			return this;
		}
		public ChatMessage clearMsgId() {
			hasMsgId = false;
			msgId_ = "";
			return this;
		}
		// required, message type
		public static final int TYPE_FIELD_NUMBER = 3;
		private boolean hasType;
		private int type_ = 0;

		public boolean hasType() {
			return hasType;
		}
		public int getType() {
			return type_;
		}
		public ChatMessage setType(int value) {
			hasType = true;
			type_ = value;
			return this;
		}
		public ChatMessage clearType() {
			hasType = false;
			type_ = 0;
			return this;
		}
		// optional, message sender identifier, may be empty
		public static final int SENDERID_FIELD_NUMBER = 4;
		private boolean hasSenderId;
		private String senderId_ = "";
		
		public String getSenderId() {
			return senderId_;
		}
		
		public boolean hasSenderId() {
			return hasSenderId;
		}
		
		public ChatMessage setSenderId(String value) {
			hasSenderId = true;
			senderId_ = value;
			return this;
		}
		
		public ChatMessage clearSenderId() {
			hasSenderId = false;
			senderId_ = "";
			return this;
		}
		// optional, message sender name, may be empty
		public static final int SENDERNAME_FIELD_NUMBER = 5;
		private boolean hasSenderName;
		private String senderName_ = "";
		
		public String getSenderName() {
			return senderName_;
		}
		
		public boolean hasSenderName() {
			return hasSenderName;
		}
		
		public ChatMessage setSenderName(String value) {
			hasSenderName = true;
			senderName_ = value;
			return this;
		}
		
		public ChatMessage clearSenderName() {
			hasSenderName = false;
			senderName_ = "";
			return this;
		}
		// required, message send time
		public static final int MSGTIME_FIELD_NUMBER = 6;
		private boolean hasMsgTime;
		/**
		 * Written as an int64 varint, so a negative time costs 10 bytes, while 0 costs 1.
		 */
		private long msgTime_ = 0L;
		
		public long getMsgTime() {
			return msgTime_;
		}
		
		public boolean hasMsgTime() {
			return hasMsgTime;
		}
		
		public ChatMessage setMsgTime(long value) {
			hasMsgTime = true;
			msgTime_ = value;
			return this;
		}
		
		public ChatMessage clearMsgTime() {
			hasMsgTime = false;
			msgTime_ = 0L;
			return this;
		}
		
		// required, indicate if the message is already read by receiver
		public static final int READ_FIELD_NUMBER = 7;
		/**
		 * Defaults to false. hasRead is the only way to tell an explicit false from an absent
		 * field.
		 */
		private boolean hasRead;
		private boolean read_ = false;
		
		public boolean getRead() {
			return read_;
		}
		
		public boolean hasRead() {
			return hasRead;
		}
		
		public ChatMessage setRead(boolean value) {
			hasRead = true;
			read_ = value;
			return this;
		}
		
		public ChatMessage clearRead() {
			hasRead = false;
			read_ = false;
			return this;
		}
		
		// optional, the delivering status of the message
		public static final int STATUS_FIELD_NUMBER = 8;
		private boolean hasStatus;
		/**
		 * Defaults to -1, so getStatus returns -1 when the field is absent or has been cleared.
		 */
		private int status_ = -1;
		
		public boolean hasStatus() {
			return hasStatus;
		}
		
		public int getStatus() {
			return status_;
		}
		
		public ChatMessage setStatus(int value) {
			hasStatus = true;
			status_ = value;
			return this;
		}
		
		public ChatMessage clearStatus()  {
			hasStatus = false;
			status_ = -1;
			return this;
		}

		/**
		 * Through clearStatus this leaves status at -1, not 0.
		 */
		public final ChatMessage clear() {
			clearMessage();
			clearMsgId();
			clearType();
			clearSenderId();
			clearSenderName();
			clearMsgTime();
			clearRead();
			clearStatus();
			cachedSize = -1;
			return this;
		}
		
		// check if all required fields are set
		public final boolean isInitialized() {
			if (!hasMessage) {
				return false;
			}
			if (!hasMsgId) {
				return false;
			}
			if (!hasType) {
				return false;
			}
			if (!hasMsgTime) {
				return false;
			}
			if (!hasRead) {
				return false;
			}
			return true;
		}

		public void writeTo(
				CodedOutputStreamMicro output)
				throws java.io.IOException {
			if (hasMessage()) {
				output.writeString(1, getMessage());
			}
			if (hasMsgId()) {
				output.writeString(2, getMsgId());
			}
			if (hasType()) {
				// As with status, a negative type costs a 10-byte varint.
				output.writeInt32(3, getType());
			}
			if (hasSenderId()) {
				output.writeString(4, getSenderId());
			}
			if (hasSenderName()) {
				output.writeString(5, getSenderName());
			}
			if (hasMsgTime()) {
				output.writeInt64(6, getMsgTime());
			}
			if (hasRead()) {
				output.writeBool(7, getRead());
			}
			if(hasStatus()) {
				// writeInt32 sign-extends negative values, so a status of -1 takes a 10-byte
				// varint plus the tag byte, 11 bytes in all.
				output.writeInt32(8, getStatus());
			}
		}

		private int cachedSize = -1;

		public int getCachedSize() {
			if (cachedSize < 0) {
				// getSerializedSize sets cachedSize
				getSerializedSize();
			}
			return cachedSize;
		}

		public int getSerializedSize() {
			int size = 0;
			if (hasMessage()) {
				size += CodedOutputStreamMicro
						.computeStringSize(1, getMessage());
			}
			if (hasMsgId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(2, getMsgId());
			}
			if (hasType()) {
				size += CodedOutputStreamMicro
						.computeInt32Size(3, getType());
			}
			if (hasSenderId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(4, getSenderId());
			}
			if (hasSenderName()) {
				size += CodedOutputStreamMicro
						.computeStringSize(5, getSenderName());
			}
			if (hasMsgTime()) {
				size += CodedOutputStreamMicro
						.computeInt64Size(6, getMsgTime());
			}
			if (hasRead()) {
				size += CodedOutputStreamMicro
						.computeBoolSize(7, getRead());
			}
			if(hasStatus()) {
				size += CodedOutputStreamMicro
						.computeInt32Size(8, getStatus());
			}
			cachedSize = size;
			return size;
		}

		public ChatMessage mergeFrom(CodedInputStreamMicro input)
				throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					setMessage(input.readString());
					break;
				}
				case 18: {
					setMsgId(input.readString());
					break;
				}
				// 24 = (3 << 3) | 0, a varint. In this class 48 is msgTime as an int64 varint, and
				// 56 is read as a bool.
				case 24: {
					setType(input.readInt32());
					break;
				}
				case 34: {
					setSenderId(input.readString());
					break;
				}
				case 42: {
					setSenderName(input.readString());
					break;
				}
				case 48: {
					setMsgTime(input.readInt64());
					break;
				}
				case 56: {
					setRead(input.readBool());
					break;
				}
				case 64: {
					setStatus(input.readInt32());
					break;
				}
				}
			}
		}

	}
	
	// message type for chat participant
	public static final class ChatParticipant extends
			MessageMicro {
		// required, an identifier which uniquely map to a user
		public static final int USERID_FIELD_NUMBER = 1;
		private boolean hasUserId;
		private String userId_ = "";

		public String getUserId() {
			return userId_;
		}

		public boolean hasUserId() {
			return hasUserId;
		}

		public ChatParticipant setUserId(String value) {
			hasUserId = true;
			userId_ = value;
			return this;
		}

		public ChatParticipant clearUserId() {
			hasUserId = false;
			userId_ = "";
			return this;
		}

		// required, name of a participant
		public static final int NICKNAME_FIELD_NUMBER = 2;
		private boolean hasNickName;
		private String nickName_ = "";

		public String getNickName() {
			return nickName_;
		}

		public boolean hasNickName() {
			return hasNickName;
		}

		public ChatParticipant setNickName(String value) {
			hasNickName = true;
			nickName_ = value;
			return this;
		}

		public ChatParticipant clearNickName() {
			hasNickName = false;
			nickName_ = "";
			return this;
		}
		
		/**
		 * Resets both fields and marks the cached size unknown, so the next getCachedSize
		 * recomputes it.
		 */
		public final ChatParticipant clear() {
			clearUserId();
			clearNickName();
			cachedSize = -1;
			return this;
		}

		// check if all required fields are set
		public final boolean isInitialized() {
			if (!hasUserId) {
				return false;
			}
			if (!hasNickName) {
				return false;
			}
			return true;
		}

		public void writeTo(
				CodedOutputStreamMicro output)
				throws java.io.IOException {
			if (hasUserId()) {
				output.writeString(1, getUserId());
			}
			if (hasNickName()) {
				output.writeString(2, getNickName());
			}
		}

		private int cachedSize = -1;

		public int getCachedSize() {
			if (cachedSize < 0) {
				// getSerializedSize sets cachedSize
				getSerializedSize();
			}
			return cachedSize;
		}

		/**
		 * Field 1 and field 2 are both strings, written with tags 10 and 18. Each adds 1 tag byte
		 * + its length varint + its UTF-8 bytes.
		 */
		public int getSerializedSize() {
			int size = 0;
			if (hasUserId()) {
				size += CodedOutputStreamMicro
						.computeStringSize(1, getUserId());
			}
			if (hasNickName()) {
				size += CodedOutputStreamMicro
						.computeStringSize(2, getNickName());
			}
			cachedSize = size;
			return size;
		}

		public ChatParticipant mergeFrom(CodedInputStreamMicro input)
				throws java.io.IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					if (!parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					setUserId(input.readString());
					break;
				}
				case 18: {
					setNickName(input.readString());
					break;
				}
				}
			}
		}

		public static ChatParticipant parseFrom(
				CodedInputStreamMicro input) throws java.io.IOException {
			return new ChatParticipant().mergeFrom(input);
		}

		public static ChatParticipant parseFrom(
				byte[] data) throws InvalidProtocolBufferMicroException {
			// The cast is needed because the inherited byte[] overload returns MessageMicro.
			return (ChatParticipant) new ChatParticipant()
					.mergeFrom(data);
		}

	}
}

package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MicroType  {
    /**
     * This message has eleven fields. isInitialized requires every singular field, and fields 8 to
     * 10 repeat.
     */
    public static final class Notification_InviteChannel extends MessageMicro {
        /**
         * The encode and decode methods use literal field numbers rather than these constants, so
         * the constants must be kept in step with them by hand.
         */
        public static final int GROUPID_FIELD_NUMBER = 1;
        public static final int GROUPNAME_FIELD_NUMBER = 2;
        public static final int CHANNELID_FIELD_NUMBER = 3;
        public static final int CHANNELNAME_FIELD_NUMBER = 4;
        public static final int SENDERID_FIELD_NUMBER = 5;
        public static final int SENDERNAME_FIELD_NUMBER = 6;
        public static final int SENDERAVATAR_FIELD_NUMBER = 7;
        public static final int EXTRASENDERID_FIELD_NUMBER = 8;
        public static final int EXTRASENDERNAME_FIELD_NUMBER = 9;
        public static final int EXTRASENDERAVATAR_FIELD_NUMBER = 10;
        public static final int RECEIVETIME_FIELD_NUMBER = 11;
        private boolean hasGroupId;
        private String groupId_ = "";
        private boolean hasGroupName;
        private String groupName_ = "";
        private boolean hasChannelId;
        private String channelId_ = "";
        private boolean hasChannelName;
        private String channelName_ = "";
        private boolean hasSenderId;
        private String senderId_ = "";
        private boolean hasSenderName;
        private String senderName_ = "";
        private boolean hasSenderAvatar;
        private String senderAvatar_ = "";
        /**
         * The list starts as the shared immutable empty list. The add methods swap in an ArrayList
         * on first use, and the clear methods swap the empty list back. Because of this, an
         * indexed set on an empty list fails, since no index is valid.
         */
        private List<String> extraSenderId_ = Collections.emptyList();
        private List<String> extraSenderName_ = Collections.emptyList();
        private List<String> extraSenderAvatar_ = Collections.emptyList();
        private boolean hasReceiveTime;
        private long receiveTime_ = 0;
        /**
         * -1 marks the size as not yet computed. Setters leave it unchanged, so only
         * getSerializedSize and clear refresh it.
         */
        private int cachedSize = -1;

        public String getGroupId() {
            return groupId_;
        }

        public boolean hasGroupId() {
            return hasGroupId;
        }

        public Notification_InviteChannel setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }

        public Notification_InviteChannel clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }

        public String getGroupName() {
            return groupName_;
        }

        public boolean hasGroupName() {
            return hasGroupName;
        }

        public Notification_InviteChannel setGroupName(String value) {
            hasGroupName = true;
            groupName_ = value;
            return this;
        }

        public Notification_InviteChannel clearGroupName() {
            hasGroupName = false;
            groupName_ = "";
            return this;
        }

        public String getChannelId() {
            return channelId_;
        }

        public boolean hasChannelId() {
            return hasChannelId;
        }

        public Notification_InviteChannel setChannelId(String value) {
            hasChannelId = true;
            channelId_ = value;
            return this;
        }

        public Notification_InviteChannel clearChannelId() {
            hasChannelId = false;
            channelId_ = "";
            return this;
        }

        public String getChannelName() {
            return channelName_;
        }

        public boolean hasChannelName() {
            return hasChannelName;
        }

        public Notification_InviteChannel setChannelName(String value) {
            hasChannelName = true;
            channelName_ = value;
            return this;
        }

        public Notification_InviteChannel clearChannelName() {
            hasChannelName = false;
            channelName_ = "";
            return this;
        }

        public String getSenderId() {
            return senderId_;
        }

        public boolean hasSenderId() {
            return hasSenderId;
        }

        public Notification_InviteChannel setSenderId(String value) {
            hasSenderId = true;
            senderId_ = value;
            return this;
        }

        public Notification_InviteChannel clearSenderId() {
            hasSenderId = false;
            senderId_ = "";
            return this;
        }

        public String getSenderName() {
            return senderName_;
        }

        public boolean hasSenderName() {
            return hasSenderName;
        }

        public Notification_InviteChannel setSenderName(String value) {
            hasSenderName = true;
            senderName_ = value;
            return this;
        }

        public Notification_InviteChannel clearSenderName() {
            hasSenderName = false;
            senderName_ = "";
            return this;
        }

        public String getSenderAvatar() {
            return senderAvatar_;
        }

        public boolean hasSenderAvatar() {
            return hasSenderAvatar;
        }

        public Notification_InviteChannel setSenderAvatar(String value) {
            hasSenderAvatar = true;
            senderAvatar_ = value;
            return this;
        }

        public Notification_InviteChannel clearSenderAvatar() {
            hasSenderAvatar = false;
            senderAvatar_ = "";
            return this;
        }

        /**
         * This returns the live list, not a copy. While it is empty it is the immutable shared
         * list, so callers must use the add methods to grow it.
         */
        public List<String> getExtraSenderIdList() {
            return extraSenderId_;
        }

        public int getExtraSenderIdCount() {
            return extraSenderId_.size();
        }

        public String getExtraSenderId(int index) {
            return extraSenderId_.get(index);
        }

        public Notification_InviteChannel setExtraSenderId(int index, String value) {
            // Null elements are refused here and in every add method, so the write loops never
            // meet a null string.
            if (value == null) {
                throw new NullPointerException();
            }
            extraSenderId_.set(index, value);
            return this;
        }

        public Notification_InviteChannel addExtraSenderId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Replacing the list when it is empty covers the shared immutable list. An ArrayList
            // that was emptied is also replaced, which loses nothing.
            if (extraSenderId_.isEmpty()) {
                extraSenderId_ = new ArrayList<String>();
            }
            extraSenderId_.add(value);
            return this;
        }

        public Notification_InviteChannel clearExtraSenderId() {
            extraSenderId_ = Collections.emptyList();
            return this;
        }

        public List<String> getExtraSenderNameList() {
            return extraSenderName_;
        }

        public int getExtraSenderNameCount() {
            return extraSenderName_.size();
        }

        public String getExtraSenderName(int index) {
            return extraSenderName_.get(index);
        }

        public Notification_InviteChannel setExtraSenderName(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extraSenderName_.set(index, value);
            return this;
        }

        public Notification_InviteChannel addExtraSenderName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (extraSenderName_.isEmpty()) {
                extraSenderName_ = new ArrayList<String>();
            }
            extraSenderName_.add(value);
            return this;
        }

        public Notification_InviteChannel clearExtraSenderName() {
            extraSenderName_ = Collections.emptyList();
            return this;
        }

        public List<String> getExtraSenderAvatarList() {
            return extraSenderAvatar_;
        }

        public int getExtraSenderAvatarCount() {
            return extraSenderAvatar_.size();
        }

        public String getExtraSenderAvatar(int index) {
            return extraSenderAvatar_.get(index);
        }

        public Notification_InviteChannel setExtraSenderAvatar(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extraSenderAvatar_.set(index, value);
            return this;
        }

        public Notification_InviteChannel addExtraSenderAvatar(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (extraSenderAvatar_.isEmpty()) {
                extraSenderAvatar_ = new ArrayList<String>();
            }
            extraSenderAvatar_.add(value);
            return this;
        }

        public Notification_InviteChannel clearExtraSenderAvatar() {
            extraSenderAvatar_ = Collections.emptyList();
            return this;
        }

        public long getReceiveTime() {
            return receiveTime_;
        }

        public boolean hasReceiveTime() {
            return hasReceiveTime;
        }

        public Notification_InviteChannel setReceiveTime(long value) {
            hasReceiveTime = true;
            receiveTime_ = value;
            return this;
        }

        public Notification_InviteChannel clearReceiveTime() {
            hasReceiveTime = false;
            receiveTime_ = 0;
            return this;
        }

        /**
         * This resets every field to its default and discards the cached size, leaving the object
         * as if newly constructed.
         */
        public final Notification_InviteChannel clear() {
            clearGroupId();
            clearGroupName();
            clearChannelId();
            clearChannelName();
            clearSenderId();
            clearSenderName();
            clearSenderAvatar();
            clearExtraSenderId();
            clearExtraSenderName();
            clearExtraSenderAvatar();
            clearReceiveTime();
            cachedSize = -1;
            return this;
        }

        /**
         * All seven singular strings and receiveTime must be present; the three repeated lists may
         * be empty.
         */
        public final boolean isInitialized() {
            return hasGroupId
                    && hasGroupName
                    && hasChannelId
                    && hasChannelName
                    && hasSenderId
                    && hasSenderName
                    && hasSenderAvatar
                    && hasReceiveTime;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // Fields are written in ascending field number order. Absent singular fields emit
            // nothing, and empty lists emit nothing.
            if (hasGroupId()) {
                output.writeString(1, getGroupId());
            }
            if (hasGroupName()) {
                output.writeString(2, getGroupName());
            }
            if (hasChannelId()) {
                output.writeString(3, getChannelId());
            }
            if (hasChannelName()) {
                output.writeString(4, getChannelName());
            }
            if (hasSenderId()) {
                output.writeString(5, getSenderId());
            }
            if (hasSenderName()) {
                output.writeString(6, getSenderName());
            }
            if (hasSenderAvatar()) {
                output.writeString(7, getSenderAvatar());
            }
            for (String element : getExtraSenderIdList()) {
                output.writeString(8, element);
            }
            for (String element : getExtraSenderNameList()) {
                output.writeString(9, element);
            }
            for (String element : getExtraSenderAvatarList()) {
                output.writeString(10, element);
            }
            if (hasReceiveTime()) {
                output.writeInt64(11, getReceiveTime());
              }
        }

        /**
         * The size is computed only when none is cached. A value cached before a later setter call
         * is returned unchanged.
         */
        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        /**
         * The conditions here must mirror writeTo field for field, so that the count equals the
         * bytes actually written. A condition changed in one method must change in the other.
         */
        public int getSerializedSize() {
            int size = 0;
            if (hasGroupId()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getGroupId());
            }
            if (hasGroupName()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getGroupName());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getChannelId());
            }
            if (hasChannelName()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getChannelName());
            }
            if (hasSenderId()) {
                size += CodedOutputStreamMicro.computeStringSize(5, getSenderId());
            }
            if (hasSenderName()) {
                size += CodedOutputStreamMicro.computeStringSize(6, getSenderName());
            }
            if (hasSenderAvatar()) {
                size += CodedOutputStreamMicro.computeStringSize(7, getSenderAvatar());
            }
            {
                int dataSize = 0;
                for (String element : getExtraSenderIdList()) {
                    dataSize += CodedOutputStreamMicro
                            .computeStringSizeNoTag(element);
                }
                size += dataSize;
                // Each repeated element adds one key byte because field 8 encodes its key as 66,
                // which fits in a single varint byte. Field numbers from 16 upward need two key
                // bytes, and this constant would then undercount. For example, the list ["ab"]
                // costs 3 bytes from computeStringSizeNoTag (1 length byte plus 2 characters),
                // plus 1 key byte, for 4 in total.
                size += 1 * getExtraSenderIdList().size();
            }
            {
                int dataSize = 0;
                for (String element : getExtraSenderNameList()) {
                    dataSize += CodedOutputStreamMicro
                            .computeStringSizeNoTag(element);
                }
                size += dataSize;
                // The same one-byte key rule applies here, since field 9 encodes its key as 74.
                size += 1 * getExtraSenderNameList().size();
            }
            {
                int dataSize = 0;
                for (String element : getExtraSenderAvatarList()) {
                    dataSize += CodedOutputStreamMicro
                            .computeStringSizeNoTag(element);
                }
                size += dataSize;
                // The same one-byte key rule applies here, since field 10 encodes its key as 82.
                size += 1 * getExtraSenderAvatarList().size();
            }
            if (hasReceiveTime()) {
                // An int64 uses a plain varint. A receiveTime of 300 takes 2 bytes plus 1 key
                // byte, for 3 in total; any negative value takes 10 bytes plus the key.
                size += CodedOutputStreamMicro.computeInt64Size(11, getReceiveTime());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Parsing merges into the current state without clearing it first. Call clear() before
         * reusing an object to parse a fresh message.
         */
        public Notification_InviteChannel mergeFrom(CodedInputStreamMicro input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 once the input is exhausted, so this is the normal exit.
                    case 0:
                        return this;
                    default: {
                        // Unknown keys are skipped, so input carrying extra fields still parses. A
                        // false result ends parsing and keeps the fields read so far. The default
                        // label sits before the known cases, but Java matches by value, so its
                        // position changes nothing.
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each case label is the wire key: the field number shifted left by 3, ORed
                    // with the wire type. Field 1 as a length-delimited string gives (1 << 3) | 2
                    // = 10. Renumbering a field means changing this label, the literal in writeTo
                    // and the literal in getSerializedSize together.
                    case 10: {
                        setGroupId(input.readString());
                        break;
                    }
                    case 18: {
                        setGroupName(input.readString());
                        break;
                    }
                    case 26: {
                        setChannelId(input.readString());
                        break;
                    }
                    case 34: {
                        setChannelName(input.readString());
                        break;
                    }
                    case 42: {
                        setSenderId(input.readString());
                        break;
                    }
                    case 50: {
                        setSenderName(input.readString());
                        break;
                    }
                    case 58: {
                        setSenderAvatar(input.readString());
                        break;
                    }
                    case 66: {
                        // Repeated keys append, so wire order becomes list order. The singular
                        // cases overwrite, so the last occurrence of a field wins.
                        addExtraSenderId(input.readString());
                        break;
                    }
                    case 74: {
                        addExtraSenderName(input.readString());
                        break;
                    }
                    case 82: {
                        addExtraSenderAvatar(input.readString());
                        break;
                    }
                    // Field 11 is a varint (wire type 0), so its key is 11 << 3 = 88.
                    case 88: {
                        setReceiveTime(input.readInt64());
                        break;
                    }
                }
            }
        }

        public static Notification_InviteChannel parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            // The cast is needed because the byte-array mergeFrom is inherited from MessageMicro
            // and returns the base type.
            return (Notification_InviteChannel) new Notification_InviteChannel()
                    .mergeFrom(data);
        }

        /**
         * Reading continues until the stream is exhausted or parseUnknownField returns false.
         */
        public static Notification_InviteChannel parseFrom(
                CodedInputStreamMicro input) throws IOException {
            return new Notification_InviteChannel()
                    .mergeFrom(input);
        }
    }

    /**
     * This message holds a repeated nested participant field and an optional nested lastMessage.
     * Only type and unreadMsgs are required.
     */
    public static final class Notification_Message extends MessageMicro {
        /**
         * The encode and decode methods use literal field numbers rather than these constants, so
         * the constants must be kept in step with them by hand.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int USERID_FIELD_NUMBER = 2;
        public static final int GROUPID_FIELD_NUMBER = 3;
        public static final int CHANNELID_FIELD_NUMBER = 4;
        public static final int PARTICIPANTS_FIELD_NUMBER = 5;
        public static final int UNREADMSGS_FIELD_NUMBER = 6;
        public static final int LASTMESSAGE_FIELD_NUMBER = 7;
        private boolean hasType;
        /**
         * getType returns -1 when the field is absent. Use hasType to tell an unset field from an
         * explicit -1.
         */
        private int type_ = -1;
        private boolean hasUserId;
        private String userId_ = "";
        private boolean hasGroupId;
        private String groupId_ = "";
        private boolean hasChannelId;
        private String channelId_ = "";
        private List<ChatParticipant> participants_ = Collections.emptyList();
        private boolean hasUnreadMsgs;
        private int unreadMsgs_ = 0;
        private boolean hasLastMessage;
        private ChatMessage lastMessage_ = null;
        private int cachedSize = -1;

        public boolean hasType() {
            return hasType;
        }

        public int getType() {
            return type_;
        }

        public Notification_Message setType(int value) {
            hasType = true;
            type_ = value;
            return this;
        }

        public Notification_Message clearType() {
            hasType = false;
            type_ = -1;
            return this;
        }

        public String getUserId() {
            return userId_;
        }

        public boolean hasUserId() {
            return hasUserId;
        }

        public Notification_Message setUserId(String value) {
            hasUserId = true;
            userId_ = value;
            return this;
        }

        public Notification_Message clearUserId() {
            hasUserId = false;
            userId_ = "";
            return this;
        }

        public String getGroupId() {
            return groupId_;
        }

        public boolean hasGroupId() {
            return hasGroupId;
        }

        public Notification_Message setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }

        public Notification_Message clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }

        public String getChannelId() {
            return channelId_;
        }

        public boolean hasChannelId() {
            return hasChannelId;
        }

        public Notification_Message setChannelId(String value) {
            hasChannelId = true;
            channelId_ = value;
            return this;
        }

        public Notification_Message clearChannelId() {
            hasChannelId = false;
            channelId_ = "";
            return this;
        }

        public List<ChatParticipant> getParticipantsList() {
            return participants_;
        }

        public int getParticipantsCount() {
            return participants_.size();
        }

        public ChatParticipant getParticipants(int index) {
            return participants_.get(index);
        }

        public Notification_Message setParticipants(int index, ChatParticipant value) {
            if (value == null) {
                throw new NullPointerException();
            }
            participants_.set(index, value);
            return this;
        }

        public Notification_Message addParticipants(ChatParticipant value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (participants_.isEmpty()) {
                participants_ = new ArrayList<ChatParticipant>();
            }
            participants_.add(value);
            return this;
        }

        public Notification_Message clearParticipants() {
            participants_ = Collections.emptyList();
            return this;
        }

        public int getUnreadMsgs() {
            return unreadMsgs_;
        }

        public boolean hasUnreadMsgs() {
            return hasUnreadMsgs;
        }

        public Notification_Message setUnreadMsgs(int value) {
            hasUnreadMsgs = true;
            unreadMsgs_ = value;
            return this;
        }

        public Notification_Message clearUnreadMsgs() {
            hasUnreadMsgs = false;
            unreadMsgs_ = 0;
            return this;
        }

        public boolean hasLastMessage() {
            return hasLastMessage;
        }

        public ChatMessage getLastMessage() {
            return lastMessage_;
        }

        public Notification_Message setLastMessage(ChatMessage value) {
            // Null is refused here; use clearLastMessage to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            hasLastMessage = true;
            lastMessage_ = value;
            return this;
        }

        public Notification_Message clearLastMessage() {
            hasLastMessage = false;
            lastMessage_ = null;
            return this;
        }

        /**
         * This resets every field to its default and discards the cached size, leaving the object
         * as if newly constructed.
         */
        public final Notification_Message clear() {
            clearType();
            clearUserId();
            clearGroupId();
            clearChannelId();
            clearParticipants();
            clearUnreadMsgs();
            clearLastMessage();
            cachedSize = -1;
            return this;
        }

        /**
         * Only type and unreadMsgs are required; userId, groupId and channelId are optional. Every
         * participant, and lastMessage when present, must itself be initialized.
         */
        public final boolean isInitialized() {
            if (!hasType) {
                return false;
            }
            if (!hasUnreadMsgs) {
                return false;
            }
            for (ChatParticipant element : getParticipantsList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            if (hasLastMessage()) {
                if (!getLastMessage().isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasType()) {
                output.writeInt32(1, getType());
            }
            if (hasUserId()) {
                output.writeString(2, getUserId());
            }
            if (hasGroupId()) {
                output.writeString(3, getGroupId());
            }
            if (hasChannelId()) {
                output.writeString(4, getChannelId());
            }
            for (ChatParticipant element : getParticipantsList()) {
                output.writeMessage(5, element);
            }
            if (hasUnreadMsgs()) {
                output.writeInt32(6, getUnreadMsgs());
            }
            if (hasLastMessage()) {
                output.writeMessage(7, getLastMessage());
            }
        }

        public int getCachedSize() {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasType()) {
                // A negative int32 such as -1 is sign-extended to a 10-byte varint, so setType(-1)
                // costs 11 bytes including its key.
                size += CodedOutputStreamMicro.computeInt32Size(1, getType());
            }
            if (hasUserId()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getUserId());
            }
            if (hasGroupId()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getGroupId());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(4, getChannelId());
            }
            for (ChatParticipant element : getParticipantsList()) {
                size += CodedOutputStreamMicro.computeMessageSize(5, element);
            }
            if (hasUnreadMsgs()) {
                size += CodedOutputStreamMicro.computeInt32Size(6, getUnreadMsgs());
            }
            if (hasLastMessage()) {
                size += CodedOutputStreamMicro.computeMessageSize(7, getLastMessage());
            }
            cachedSize = size;
            return size;
        }

        public Notification_Message mergeFrom(CodedInputStreamMicro input)
                throws IOException {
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
                    // Field 1 is a varint int32, so its key is 1 << 3 = 8. Field 6 below gives 48
                    // the same way.
                    case 8: {
                        setType(input.readInt32());
                        break;
                    }
                    case 18: {
                        setUserId(input.readString());
                        break;
                    }
                    case 26: {
                        setGroupId(input.readString());
                        break;
                    }
                    case 34: {
                        setChannelId(input.readString());
                        break;
                    }
                    case 42: {
                        // Each occurrence gets a fresh ChatParticipant. readMessage reads the
                        // length prefix and limits parsing of the nested message to that many
                        // bytes.
                        ChatParticipant value = new ChatParticipant();
                        input.readMessage(value);
                        addParticipants(value);
                        break;
                    }
                    case 48: {
                        setUnreadMsgs(input.readInt32());
                        break;
                    }
                    case 58: {
                        ChatMessage value = new ChatMessage();
                        input.readMessage(value);
                        // Each occurrence parses into a fresh ChatMessage and replaces the
                        // previous lastMessage rather than merging into it.
                        setLastMessage(value);
                        break;
                    }
                }
            }
        }

        public static Notification_Message parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            // The cast is needed because the byte-array mergeFrom is inherited from MessageMicro
            // and returns the base type.
            return (Notification_Message) new Notification_Message()
                    .mergeFrom(data);
        }

        public static Notification_Message parseFrom(
                CodedInputStreamMicro input) throws IOException {
            return new Notification_Message()
                    .mergeFrom(input);
        }
    }

}

package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wire messages for group membership, message versions, channel changes and notifications, built
 * on the protobuf micro runtime. Field numbers written in writeTo must match the *_FIELD_NUMBER
 * constants and the tags handled in mergeFrom.
 */
public final class MicroType {

    /**
     * Members of one channel within one group. groupId and channelId are required, and member is
     * repeated.
     */
    public static final class MemberList extends
            MessageMicro {
        public static final int CHANNELID_FIELD_NUMBER = 2;
        public static final int GROUPID_FIELD_NUMBER = 1;
        public static final int MEMBER_FIELD_NUMBER = 3;
        private String channelId_;
        private int cachedSize;
        private boolean hasChannelId;
        private boolean hasGroupId;
        /**
         * Holds the shared immutable Collections.emptyList() until the first addMember, so an
         * empty message allocates no list.
         */
        private List<Member> member_;
        private String groupId_;

        public MemberList() {
            this.groupId_ = "";
            this.channelId_ = "";
            this.member_ = Collections.emptyList();
            // -1 means the size has not been computed yet. Setters never reset it; only
            // getSerializedSize and clear() change it.
            this.cachedSize = -1;
        }

        public String getGroupId() {
            return this.groupId_;
        }

        public boolean hasGroupId() {
            return this.hasGroupId;
        }

        public MemberList setGroupId(String value) {
            this.hasGroupId = true;
            this.groupId_ = value;
            return this;
        }

        public MemberList clearGroupId() {
            this.hasGroupId = false;
            this.groupId_ = "";
            return this;
        }

        public String getChannelId() {
            return this.channelId_;
        }

        public boolean hasChannelId() {
            return this.hasChannelId;
        }

        public MemberList setChannelId(String value) {
            this.hasChannelId = true;
            this.channelId_ = value;
            return this;
        }

        public MemberList clearChannelId() {
            this.hasChannelId = false;
            this.channelId_ = "";
            return this;
        }

        /**
         * Returns the live list, not a copy. While it is the shared empty list, adding to it
         * directly throws UnsupportedOperationException, so add through addMember.
         */
        public List<Member> getMemberList() {
            return this.member_;
        }

        public int getMemberCount() {
            return this.member_.size();
        }

        public Member getMember(int index) {
            return this.member_.get(index);
        }

        /**
         * index must already exist. On an empty list every index is out of range, so this throws.
         */
        public MemberList setMember(int index, Member value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.member_.set(index, value);
            return this;
        }

        public MemberList addMember(Member value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Swaps the immutable empty sentinel for a mutable list. Any empty list is replaced,
            // so a reference taken earlier through getMemberList stops tracking this message.
            if (this.member_.isEmpty()) {
                this.member_ = new ArrayList<>();
            }
            this.member_.add(value);
            return this;
        }

        public MemberList clearMember() {
            this.member_ = Collections.emptyList();
            return this;
        }

        public final MemberList clear() {
            clearGroupId();
            clearChannelId();
            clearMember();
            this.cachedSize = -1;
            return this;
        }

        /**
         * True only when both required ids are set and every nested Member is initialized as well.
         * Parsing does not call this, so check it after parseFrom.
         */
        public final boolean isInitialized() {
            if (!this.hasGroupId || !this.hasChannelId) {
                return false;
            }
            for (Member element : getMemberList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Writes fields in ascending field-number order and skips unset ones. It does not check
         * isInitialized, so a message missing required ids is still written without them.
         */
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasGroupId()) {
                output.writeString(1, getGroupId());
            }
            if (hasChannelId()) {
                output.writeString(2, getChannelId());
            }
            for (Member element : getMemberList()) {
                output.writeMessage(3, element);
            }
        }

        /**
         * Computes the size only if it was never computed. After a setter, a value computed
         * earlier is stale until getSerializedSize runs again.
         */
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        /**
         * Sum of tag, length prefix and payload for each present field. For example, groupId "abc"
         * costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5. The result is stored as
         * cachedSize.
         */
        public int getSerializedSize() {
            int size = 0;
            if (hasGroupId()) {
                size = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
            }
            for (Member element : getMemberList()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, element);
            }
            this.cachedSize = size;
            return size;
        }

        /**
         * Each tag is (field number << 3) | wire type. Repeated scalar fields keep the last value
         * read, and each member occurrence appends one element.
         */
        public MemberList mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited).
                    case 10:
                        setGroupId(input.readString());
                        break;
                    case 18:
                        setChannelId(input.readString());
                        break;
                    // Tag 26 is field 3, length-delimited. Each occurrence is parsed into a fresh
                    // Member and appended, so duplicates are kept.
                    case 26:
                        Member value = new Member();
                        input.readMessage(value);
                        addMember(value);
                        break;
                    // Unknown fields are skipped and not kept, so writeTo will not emit them
                    // again. A false result stops parsing and returns what has been read so far.
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * The inherited byte-array mergeFrom returns the base message type, hence the cast.
         * Malformed bytes throw InvalidProtocolBufferMicroException. Required fields are not
         * checked here.
         */
        public static MemberList parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (MemberList) new MemberList().mergeFrom(data);
        }

        public static MemberList parseFrom(CodedInputStreamMicro input) throws IOException {
            return new MemberList().mergeFrom(input);
        }
    }

    /**
     * Wrapper holding any number of MemberList entries under field 1. It is initialized only when
     * every entry is.
     */
    public static final class Members extends
            MessageMicro {
        public static final int ONEMEMBERLIST_FIELD_NUMBER = 1;
        private int cachedSize;
        private List<MemberList> oneMemberList_;

        public Members() {
            this.oneMemberList_ = Collections.emptyList();
            this.cachedSize = -1;
        }

        public List<MemberList> getOneMemberListList() {
            return this.oneMemberList_;
        }

        public int getOneMemberListCount() {
            return this.oneMemberList_.size();
        }

        public MemberList getOneMemberList(int index) {
            return this.oneMemberList_.get(index);
        }

        public Members setOneMemberList(int index, MemberList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.oneMemberList_.set(index, value);
            return this;
        }

        public Members addOneMemberList(MemberList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (this.oneMemberList_.isEmpty()) {
                this.oneMemberList_ = new ArrayList<>();
            }
            this.oneMemberList_.add(value);
            return this;
        }

        public Members clearOneMemberList() {
            this.oneMemberList_ = Collections.emptyList();
            return this;
        }

        public final Members clear() {
            clearOneMemberList();
            this.cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            for (MemberList element : getOneMemberListList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (MemberList element : getOneMemberListList()) {
                output.writeMessage(1, element);
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            // Each entry costs its tag, its length prefix and its own serialized size. That nested
            // size is also cached in the entry.
            for (MemberList element : getOneMemberListList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            this.cachedSize = size;
            return size;
        }

        public Members mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        MemberList value = new MemberList();
                        input.readMessage(value);
                        addOneMemberList(value);
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Members parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Members) new Members().mergeFrom(data);
        }

        public static Members parseFrom(CodedInputStreamMicro input) throws IOException {
            return new Members().mergeFrom(input);
        }
    }

    /**
     * A message id paired with a 64-bit version. Both fields are required.
     */
    public static final class MessageVersion extends
            MessageMicro {
        public static final int MSGID_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 2;
        private boolean hasMsgId;
        private boolean hasVersion;
        private String msgId_;
        private int cachedSize;
        /**
         * Reads as 0 while unset; hasVersion tells an explicit 0 apart from an absent value.
         */
        private long version_;

        public MessageVersion() {
            this.msgId_ = "";
            this.version_ = 0;
            this.cachedSize = -1;
        }

        public String getMsgId() {
            return this.msgId_;
        }

        public boolean hasMsgId() {
            return this.hasMsgId;
        }

        public MessageVersion setMsgId(String value) {
            this.hasMsgId = true;
            this.msgId_ = value;
            return this;
        }

        public MessageVersion clearMsgId() {
            this.hasMsgId = false;
            this.msgId_ = "";
            return this;
        }

        public long getVersion() {
            return this.version_;
        }

        public boolean hasVersion() {
            return this.hasVersion;
        }

        public MessageVersion setVersion(long value) {
            this.hasVersion = true;
            this.version_ = value;
            return this;
        }

        public MessageVersion clearVersion() {
            this.hasVersion = false;
            this.version_ = 0;
            return this;
        }

        public final MessageVersion clear() {
            clearMsgId();
            clearVersion();
            this.cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            return this.hasMsgId && this.hasVersion;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasMsgId()) {
                output.writeString(1, getMsgId());
            }
            if (hasVersion()) {
                // Encoded as a varint, so values 0 to 127 take one byte after the tag. Negative
                // values always take ten bytes.
                output.writeInt64(2, getVersion());
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasMsgId()) {
                size = 0 + CodedOutputStreamMicro.computeStringSize(1, getMsgId());
            }
            if (hasVersion()) {
                // For example, version 300 costs 1 tag byte + 2 varint bytes = 3.
                size += CodedOutputStreamMicro.computeInt64Size(2, getVersion());
            }
            this.cachedSize = size;
            return size;
        }

        public MessageVersion mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        setMsgId(input.readString());
                        break;
                    // Tag 16 is field 2 with wire type 0 (varint).
                    case 16:
                        setVersion(input.readInt64());
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MessageVersion parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (MessageVersion) new MessageVersion().mergeFrom(data);
        }

        public static MessageVersion parseFrom(CodedInputStreamMicro input) throws IOException {
            return new MessageVersion().mergeFrom(input);
        }
    }

    /**
     * A change of channel within a group. groupId and channelId are both required.
     */
    public static final class MyChannelChange extends
            MessageMicro {
        public static final int CHANNELID_FIELD_NUMBER = 2;
        public static final int GROUPID_FIELD_NUMBER = 1;
        private String channelId_;
        private int cachedSize;
        private boolean hasChannelId;
        private boolean hasGroupId;
        private String groupId_;

        public MyChannelChange() {
            this.groupId_ = "";
            this.channelId_ = "";
            this.cachedSize = -1;
        }

        public String getGroupId() {
            return this.groupId_;
        }

        public boolean hasGroupId() {
            return this.hasGroupId;
        }

        public MyChannelChange setGroupId(String value) {
            this.hasGroupId = true;
            this.groupId_ = value;
            return this;
        }

        public MyChannelChange clearGroupId() {
            this.hasGroupId = false;
            this.groupId_ = "";
            return this;
        }

        public String getChannelId() {
            return this.channelId_;
        }

        public boolean hasChannelId() {
            return this.hasChannelId;
        }

        public MyChannelChange setChannelId(String value) {
            this.hasChannelId = true;
            this.channelId_ = value;
            return this;
        }

        public MyChannelChange clearChannelId() {
            this.hasChannelId = false;
            this.channelId_ = "";
            return this;
        }

        public final MyChannelChange clear() {
            clearGroupId();
            clearChannelId();
            this.cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            return this.hasGroupId && this.hasChannelId;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasGroupId()) {
                output.writeString(1, getGroupId());
            }
            if (hasChannelId()) {
                output.writeString(2, getChannelId());
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasGroupId()) {
                size = 0 + CodedOutputStreamMicro.computeStringSize(1, getGroupId());
            }
            if (hasChannelId()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getChannelId());
            }
            this.cachedSize = size;
            return size;
        }

        public MyChannelChange mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        setGroupId(input.readString());
                        break;
                    case 18:
                        setChannelId(input.readString());
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MyChannelChange parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (MyChannelChange) new MyChannelChange().mergeFrom(data);
        }

        public static MyChannelChange parseFrom(CodedInputStreamMicro input) throws IOException {
            return new MyChannelChange().mergeFrom(input);
        }
    }

    /**
     * List of MyChannelChange entries under field 1. It is initialized only when every entry is.
     */
    public static final class MyChannelChangeList extends
            MessageMicro {
        public static final int ONECHANNELCHANGE_FIELD_NUMBER = 1;
        private int cachedSize;
        private List<MyChannelChange> oneChannelChange_;

        public MyChannelChangeList() {
            this.oneChannelChange_ = Collections.emptyList();
            this.cachedSize = -1;
        }

        public List<MyChannelChange> getOneChannelChangeList() {
            return this.oneChannelChange_;
        }

        public int getOneChannelChangeCount() {
            return this.oneChannelChange_.size();
        }

        public MyChannelChange getOneChannelChange(int index) {
            return this.oneChannelChange_.get(index);
        }

        public MyChannelChangeList setOneChannelChange(int index, MyChannelChange value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.oneChannelChange_.set(index, value);
            return this;
        }

        public MyChannelChangeList addOneChannelChange(MyChannelChange value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (this.oneChannelChange_.isEmpty()) {
                this.oneChannelChange_ = new ArrayList<>();
            }
            this.oneChannelChange_.add(value);
            return this;
        }

        public MyChannelChangeList clearOneChannelChange() {
            this.oneChannelChange_ = Collections.emptyList();
            return this;
        }

        public final MyChannelChangeList clear() {
            clearOneChannelChange();
            this.cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            for (MyChannelChange element : getOneChannelChangeList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (MyChannelChange element : getOneChannelChangeList()) {
                output.writeMessage(1, element);
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            for (MyChannelChange element : getOneChannelChangeList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            this.cachedSize = size;
            return size;
        }

        public MyChannelChangeList mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        MyChannelChange value = new MyChannelChange();
                        input.readMessage(value);
                        addOneChannelChange(value);
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MyChannelChangeList parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (MyChannelChangeList) new MyChannelChangeList().mergeFrom(data);
        }

        public static MyChannelChangeList parseFrom(CodedInputStreamMicro input) throws IOException {
            return new MyChannelChangeList().mergeFrom(input);
        }
    }

    /**
     * A typed notification with four optional sub-messages. Nothing here limits how many of them
     * are set at once.
     */
    public static final class Notification extends
            MessageMicro {
        public static final int ADDFRIEND_FIELD_NUMBER = 3;
        public static final int INCOMINGCALL_FIELD_NUMBER = 5;
        public static final int INVITECHANNEL_FIELD_NUMBER = 4;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private boolean hasAddFriend;
        private boolean hasIncomingCall;
        private boolean hasInviteChannel;
        private boolean hasMessage;
        private boolean hasType;
        /**
         * Defaults to 1 when unset, and clearType restores 1. getType therefore returns 1 for an
         * absent type, so use hasType to tell the two apart.
         */
        private int type_;
        private Notification_Message message_;
        private Notification_AddFriend addFriend_;
        private Notification_InviteChannel inviteChannel_;
        private Notification_IncomingCall incomingCall_;
        private int cachedSize;

        public Notification() {
            this.type_ = 1;
            this.message_ = null;
            this.addFriend_ = null;
            this.inviteChannel_ = null;
            this.incomingCall_ = null;
            this.cachedSize = -1;
        }

        public boolean hasType() {
            return this.hasType;
        }

        public int getType() {
            return this.type_;
        }

        public Notification setType(int value) {
            this.hasType = true;
            this.type_ = value;
            return this;
        }

        public Notification clearType() {
            this.hasType = false;
            this.type_ = 1;
            return this;
        }

        public boolean hasMessage() {
            return this.hasMessage;
        }

        /**
         * Returns null while unset. The same holds for the other three sub-message getters.
         */
        public Notification_Message getMessage() {
            return this.message_;
        }

        /**
         * Null is rejected here rather than being treated as clearing. Use clearMessage for that.
         */
        public Notification setMessage(Notification_Message value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hasMessage = true;
            this.message_ = value;
            return this;
        }

        public Notification clearMessage() {
            this.hasMessage = false;
            this.message_ = null;
            return this;
        }

        public boolean hasAddFriend() {
            return this.hasAddFriend;
        }

        public Notification_AddFriend getAddFriend() {
            return this.addFriend_;
        }

        public Notification setAddFriend(Notification_AddFriend value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hasAddFriend = true;
            this.addFriend_ = value;
            return this;
        }

        public Notification clearAddFriend() {
            this.hasAddFriend = false;
            this.addFriend_ = null;
            return this;
        }

        public boolean hasInviteChannel() {
            return this.hasInviteChannel;
        }

        public Notification_InviteChannel getInviteChannel() {
            return this.inviteChannel_;
        }

        public Notification setInviteChannel(Notification_InviteChannel value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hasInviteChannel = true;
            this.inviteChannel_ = value;
            return this;
        }

        public Notification clearInviteChannel() {
            this.hasInviteChannel = false;
            this.inviteChannel_ = null;
            return this;
        }

        public boolean hasIncomingCall() {
            return this.hasIncomingCall;
        }

        public Notification_IncomingCall getIncomingCall() {
            return this.incomingCall_;
        }

        public Notification setIncomingCall(Notification_IncomingCall value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.hasIncomingCall = true;
            this.incomingCall_ = value;
            return this;
        }

        public Notification clearIncomingCall() {
            this.hasIncomingCall = false;
            this.incomingCall_ = null;
            return this;
        }

        public final Notification clear() {
            clearType();
            clearMessage();
            clearAddFriend();
            clearInviteChannel();
            clearIncomingCall();
            this.cachedSize = -1;
            return this;
        }

        /**
         * type is required. A sub-message is validated only when present, and an absent one does
         * not make the notification incomplete.
         */
        public final boolean isInitialized() {
            if (!this.hasType) {
                return false;
            }
            if (hasMessage() && !getMessage().isInitialized()) {
                return false;
            }
            if (hasAddFriend() && !getAddFriend().isInitialized()) {
                return false;
            }
            if (hasInviteChannel() && !getInviteChannel().isInitialized()) {
                return false;
            }
            if (hasIncomingCall() && !getIncomingCall().isInitialized()) {
                return false;
            }
            return true;
        }

        /**
         * Sub-messages are written length-prefixed, using the size cached in each one. So their
         * sizes must be current, which computeMessageSize in getSerializedSize ensures when it
         * runs first.
         */
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasType()) {
                output.writeInt32(1, getType());
            }
            if (hasMessage()) {
                output.writeMessage(2, getMessage());
            }
            if (hasAddFriend()) {
                output.writeMessage(3, getAddFriend());
            }
            if (hasInviteChannel()) {
                output.writeMessage(4, getInviteChannel());
            }
            if (hasIncomingCall()) {
                output.writeMessage(5, getIncomingCall());
            }
        }

        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasType()) {
                // For example, type 1 costs 1 tag byte + 1 varint byte = 2. A negative int32 is
                // sign-extended to ten bytes, giving 11.
                size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getType());
            }
            if (hasMessage()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, getMessage());
            }
            if (hasAddFriend()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, getAddFriend());
            }
            if (hasInviteChannel()) {
                size += CodedOutputStreamMicro.computeMessageSize(4, getInviteChannel());
            }
            if (hasIncomingCall()) {
                size += CodedOutputStreamMicro.computeMessageSize(5, getIncomingCall());
            }
            this.cachedSize = size;
            return size;
        }

        public Notification mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. The value is not range-checked against any set
                    // of known types.
                    case 8:
                        setType(input.readInt32());
                        break;
                    // Tags 18, 26, 34 and 42 are fields 2 to 5, all length-delimited. A repeated
                    // occurrence of the same field replaces the earlier sub-message instead of
                    // merging into it.
                    case 18:
                        Notification_Message value = new Notification_Message();
                        input.readMessage(value);
                        setMessage(value);
                        break;
                    case 26:
                        Notification_AddFriend value2 = new Notification_AddFriend();
                        input.readMessage(value2);
                        setAddFriend(value2);
                        break;
                    case 34:
                        Notification_InviteChannel value3 = new Notification_InviteChannel();
                        input.readMessage(value3);
                        setInviteChannel(value3);
                        break;
                    case 42:
                        Notification_IncomingCall value4 = new Notification_IncomingCall();
                        input.readMessage(value4);
                        setIncomingCall(value4);
                        break;
                    default:
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Notification parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Notification) new Notification().mergeFrom(data);
        }

        public static Notification parseFrom(CodedInputStreamMicro input) throws IOException {
            return new Notification().mergeFrom(input);
        }
    }
}

package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class MicroType {

    public static final class GroupInfo extends MessageMicro {
        /**
         * The byte-array merge is inherited and declared on the base type, hence the cast. Neither
         * parseFrom overload calls isInitialized, so a message missing required fields still
         * parses.
         */
        public static GroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (GroupInfo) new GroupInfo().mergeFrom(data);
        }

        public static GroupInfo parseFrom(CodedInputStreamMicro input) throws IOException {
            return new GroupInfo().mergeFrom(input);
        }

        /**
         * Field numbers are part of the wire format. Each must match the tag cases in mergeFrom
         * and the numbers passed in writeTo and getSerializedSize.
         */
        public static final int GROUPNAME_FIELD_NUMBER = 1;
        private boolean hasGroupName;
        private String groupName_ = "";
        public String getGroupName() { return groupName_; }
        /**
         * Distinguishes an unset field from one explicitly set to "", since the getter returns ""
         * in both cases. Every field below uses the same pairing.
         */
        public boolean hasGroupName() { return hasGroupName; }
        public GroupInfo setGroupName(String value) {
            hasGroupName = true;
            groupName_ = value;
            return this;
        }

        public GroupInfo clearGroupName() {
            hasGroupName = false;
            groupName_ = "";
            return this;
        }

        public static final int GROUPTYPE_FIELD_NUMBER = 2;
        private boolean hasGroupType;
        private int groupType_ = 0;
        public boolean hasGroupType() { return hasGroupType; }
        public int getGroupType() { return groupType_; }
        public GroupInfo setGroupType(int value) {
            hasGroupType = true;
            groupType_ = value;
            return this;
        }

        public GroupInfo clearGroupType() {
            hasGroupType = false;
            groupType_ = 0;
            return this;
        }

        public static final int GROUPID_FIELD_NUMBER = 3;
        private boolean hasGroupId;
        private String groupId_ = "";
        public String getGroupId() { return groupId_; }
        public boolean hasGroupId() { return hasGroupId; }
        public GroupInfo setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }

        public GroupInfo clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }

        public static final int CREATOR_FIELD_NUMBER = 4;
        private boolean hasCreator;
        private String creator_ = "";
        public String getCreator() { return creator_; }
        public boolean hasCreator() { return hasCreator; }
        public GroupInfo setCreator(String value) {
            hasCreator = true;
            creator_ = value;
            return this;
        }

        public GroupInfo clearCreator() {
            hasCreator = false;
            creator_ = "";
            return this;
        }

        public static final int CREATORNICKNAME_FIELD_NUMBER = 5;
        private boolean hasCreatorNickname;
        private String creatorNickname_ = "";
        public String getCreatorNickname() { return creatorNickname_; }
        public boolean hasCreatorNickname() { return hasCreatorNickname; }
        public GroupInfo setCreatorNickname(String value) {
            hasCreatorNickname = true;
            creatorNickname_ = value;
            return this;
        }

        public GroupInfo clearCreatorNickname() {
            hasCreatorNickname = false;
            creatorNickname_ = "";
            return this;
        }

        public static final int ONLINEUSERS_FIELD_NUMBER = 6;
        private boolean hasOnlineUsers;
        private int onlineUsers_ = 0;
        public int getOnlineUsers() { return onlineUsers_; }
        public boolean hasOnlineUsers() { return hasOnlineUsers; }
        public GroupInfo setOnlineUsers(int value) {
            hasOnlineUsers = true;
            onlineUsers_ = value;
            return this;
        }

        public GroupInfo clearOnlineUsers() {
            hasOnlineUsers = false;
            onlineUsers_ = 0;
            return this;
        }

        public static final int TOTALUSERS_FIELD_NUMBER = 7;
        private boolean hasTotalUsers;
        private int totalUsers_ = 0;
        public int getTotalUsers() { return totalUsers_; }
        public boolean hasTotalUsers() { return hasTotalUsers; }
        public GroupInfo setTotalUsers(int value) {
            hasTotalUsers = true;
            totalUsers_ = value;
            return this;
        }

        public GroupInfo clearTotalUsers() {
            hasTotalUsers = false;
            totalUsers_ = 0;
            return this;
        }

        public static final int VOICEUSERS_FIELD_NUMBER = 8;
        private boolean hasVoiceUsers;
        private int voiceUsers_ = 0;
        public int getVoiceUsers() { return voiceUsers_; }
        public boolean hasVoiceUsers() { return hasVoiceUsers; }
        public GroupInfo setVoiceUsers(int value) {
            hasVoiceUsers = true;
            voiceUsers_ = value;
            return this;
        }

        public GroupInfo clearVoiceUsers() {
            hasVoiceUsers = false;
            voiceUsers_ = 0;
            return this;
        }

        public static final int GAME_FIELD_NUMBER = 9;
        private boolean hasGame;
        private String game_ = "";
        public String getGame() { return game_; }
        public boolean hasGame() { return hasGame; }
        public GroupInfo setGame(String value) {
            hasGame = true;
            game_ = value;
            return this;
        }

        public GroupInfo clearGame() {
            hasGame = false;
            game_ = "";
            return this;
        }

        public static final int CATEGORY_FIELD_NUMBER = 10;
        private boolean hasCategory;
        private String category_ = "";
        public String getCategory() { return category_; }
        public boolean hasCategory() { return hasCategory; }
        public GroupInfo setCategory(String value) {
            hasCategory = true;
            category_ = value;
            return this;
        }

        public GroupInfo clearCategory() {
            hasCategory = false;
            category_ = "";
            return this;
        }

        public static final int PASSWORD_FIELD_NUMBER = 11;
        private boolean hasPassword;
        private String password_ = "";
        public String getPassword() { return password_; }
        public boolean hasPassword() { return hasPassword; }
        public GroupInfo setPassword(String value) {
            hasPassword = true;
            password_ = value;
            return this;
        }

        public GroupInfo clearPassword() {
            hasPassword = false;
            password_ = "";
            return this;
        }

        public static final int ADMININVITE_FIELD_NUMBER = 12;
        private boolean hasAdminInvite;
        private int adminInvite_ = 0;
        public int getAdminInvite() { return adminInvite_; }
        public boolean hasAdminInvite() { return hasAdminInvite; }
        public GroupInfo setAdminInvite(int value) {
            hasAdminInvite = true;
            adminInvite_ = value;
            return this;
        }

        public GroupInfo clearAdminInvite() {
            hasAdminInvite = false;
            adminInvite_ = 0;
            return this;
        }

        public static final int ADMINRIGHTS_FIELD_NUMBER = 13;
        private boolean hasAdminRights;
        private AdminRights adminRights_ = null;
        public boolean hasAdminRights() { return hasAdminRights; }
        /**
         * Returns null when the field is unset, unlike the other getters, which fall back to "" or
         * 0.
         */
        public AdminRights getAdminRights() { return adminRights_; }
        /**
         * Unlike the string setters, this one rejects null. As a result, hasAdminRights being true
         * always goes with a non-null value.
         */
        public GroupInfo setAdminRights(AdminRights value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hasAdminRights = true;
            adminRights_ = value;
            return this;
        }

        public GroupInfo clearAdminRights() {
            hasAdminRights = false;
            adminRights_ = null;
            return this;
        }

        public static final int DISPLAYID_FIELD_NUMBER = 14;
        private boolean hasDisplayId;
        private String displayId_ = "";
        public String getDisplayId() { return displayId_; }
        public boolean hasDisplayId() { return hasDisplayId; }
        public GroupInfo setDisplayId(String value) {
            hasDisplayId = true;
            displayId_ = value;
            return this;
        }

        public GroupInfo clearDisplayId() {
            hasDisplayId = false;
            displayId_ = "";
            return this;
        }

        public static final int CREATEDTIME_FIELD_NUMBER = 15;
        private boolean hasCreatedTime;
        private long createdTime_ = 0L;
        public long getCreatedTime() { return createdTime_; }
        public boolean hasCreatedTime() { return hasCreatedTime; }
        public GroupInfo setCreatedTime(long value) {
            hasCreatedTime = true;
            createdTime_ = value;
            return this;
        }

        public GroupInfo clearCreatedTime() {
            hasCreatedTime = false;
            createdTime_ = 0L;
            return this;
        }

        public static final int NUMADMINS_FIELD_NUMBER = 16;
        private boolean hasNumAdmins;
        private int numAdmins_ = 0;
        public int getNumAdmins() { return numAdmins_; }
        public boolean hasNumAdmins() { return hasNumAdmins; }
        public GroupInfo setNumAdmins(int value) {
            hasNumAdmins = true;
            numAdmins_ = value;
            return this;
        }

        public GroupInfo clearNumAdmins() {
            hasNumAdmins = false;
            numAdmins_ = 0;
            return this;
        }

        public static final int NUMCHANNELS_FIELD_NUMBER = 17;
        private boolean hasNumChannels;
        private int numChannels_ = 0;
        public int getNumChannels() { return numChannels_; }
        public boolean hasNumChannels() { return hasNumChannels; }
        public GroupInfo setNumChannels(int value) {
            hasNumChannels = true;
            numChannels_ = value;
            return this;
        }

        public GroupInfo clearNumChannels() {
            hasNumChannels = false;
            numChannels_ = 0;
            return this;
        }

        public static final int NUMMEMBERS_FIELD_NUMBER = 18;
        private boolean hasNumMembers;
        private int numMembers_ = 0;
        public int getNumMembers() { return numMembers_; }
        public boolean hasNumMembers() { return hasNumMembers; }
        public GroupInfo setNumMembers(int value) {
            hasNumMembers = true;
            numMembers_ = value;
            return this;
        }

        public GroupInfo clearNumMembers() {
            hasNumMembers = false;
            numMembers_ = 0;
            return this;
        }

        public static final int LASTACTIVITY_FIELD_NUMBER = 19;
        private boolean hasLastActivity;
        private long lastActivity_ = 0L;
        public long getLastActivity() { return lastActivity_; }
        public boolean hasLastActivity() { return hasLastActivity; }
        public GroupInfo setLastActivity(long value) {
            hasLastActivity = true;
            lastActivity_ = value;
            return this;
        }

        public GroupInfo clearLastActivity() {
            hasLastActivity = false;
            lastActivity_ = 0L;
            return this;
        }

        public static final int AVATAR_FIELD_NUMBER = 20;
        private boolean hasAvatar;
        private String avatar_ = "";
        public String getAvatar() { return avatar_; }
        public boolean hasAvatar() { return hasAvatar; }
        public GroupInfo setAvatar(String value) {
            hasAvatar = true;
            avatar_ = value;
            return this;
        }

        public GroupInfo clearAvatar() {
            hasAvatar = false;
            avatar_ = "";
            return this;
        }

        public static final int ORIGINATINGGROUP_FIELD_NUMBER = 21;
        private boolean hasOriginatingGroup;
        private String originatingGroup_ = "";
        public String getOriginatingGroup() { return originatingGroup_; }
        public boolean hasOriginatingGroup() { return hasOriginatingGroup; }
        public GroupInfo setOriginatingGroup(String value) {
            hasOriginatingGroup = true;
            originatingGroup_ = value;
            return this;
        }

        public GroupInfo clearOriginatingGroup() {
            hasOriginatingGroup = false;
            originatingGroup_ = "";
            return this;
        }

        public static final int ORIGINATINGCHANNEL_FIELD_NUMBER = 22;
        private boolean hasOriginatingChannel;
        private String originatingChannel_ = "";
        public String getOriginatingChannel() { return originatingChannel_; }
        public boolean hasOriginatingChannel() { return hasOriginatingChannel; }
        public GroupInfo setOriginatingChannel(String value) {
            hasOriginatingChannel = true;
            originatingChannel_ = value;
            return this;
        }

        public GroupInfo clearOriginatingChannel() {
            hasOriginatingChannel = false;
            originatingChannel_ = "";
            return this;
        }

        /**
         * Resets every field and its has-flag, and drops the cached size so that the next
         * getCachedSize recomputes it.
         */
        public final GroupInfo clear() {
            clearGroupName();
            clearGroupType();
            clearGroupId();
            clearCreator();
            clearCreatorNickname();
            clearOnlineUsers();
            clearTotalUsers();
            clearVoiceUsers();
            clearGame();
            clearCategory();
            clearPassword();
            clearAdminInvite();
            clearAdminRights();
            clearDisplayId();
            clearCreatedTime();
            clearNumAdmins();
            clearNumChannels();
            clearNumMembers();
            clearLastActivity();
            clearAvatar();
            clearOriginatingGroup();
            clearOriginatingChannel();
            // Without this reset, getCachedSize would keep returning the size of the old contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Every field except adminRights must have been set, even if only to an empty string or
         * zero. adminRights may be absent, but if present it must itself be initialized.
         */
        public final boolean isInitialized() {
            if (!hasGroupName) return false;
            if (!hasGroupType) return false;
            if (!hasGroupId) return false;
            if (!hasCreator) return false;
            if (!hasCreatorNickname) return false;
            if (!hasOnlineUsers) return false;
            if (!hasTotalUsers) return false;
            if (!hasVoiceUsers) return false;
            if (!hasGame) return false;
            if (!hasCategory) return false;
            if (!hasPassword) return false;
            if (!hasAdminInvite) return false;
            if (!hasDisplayId) return false;
            if (!hasCreatedTime) return false;
            if (!hasNumAdmins) return false;
            if (!hasNumChannels) return false;
            if (!hasNumMembers) return false;
            if (!hasLastActivity) return false;
            if (!hasAvatar) return false;
            if (!hasOriginatingGroup) return false;
            if (!hasOriginatingChannel) return false;
            if (hasAdminRights()) {
                if (!getAdminRights().isInitialized()) return false;
            }
            return true;
        }

        /**
         * -1 means the size has not been computed yet; getCachedSize treats any negative value as
         * stale.
         */
        private int cachedSize = -1;

        /**
         * Writes fields in ascending field-number order and skips any whose has-flag is false. A
         * field that was set to "" or 0 is still written.
         */
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasGroupName()) { output.writeString(1, getGroupName()); }
            if (hasGroupType()) { output.writeInt32(2, getGroupType()); }
            if (hasGroupId()) { output.writeString(3, getGroupId()); }
            if (hasCreator()) { output.writeString(4, getCreator()); }
            if (hasCreatorNickname()) { output.writeString(5, getCreatorNickname()); }
            if (hasOnlineUsers()) { output.writeUInt32(6, getOnlineUsers()); }
            if (hasTotalUsers()) { output.writeUInt32(7, getTotalUsers()); }
            if (hasVoiceUsers()) { output.writeUInt32(8, getVoiceUsers()); }
            if (hasGame()) { output.writeString(9, getGame()); }
            if (hasCategory()) { output.writeString(10, getCategory()); }
            if (hasPassword()) { output.writeString(11, getPassword()); }
            if (hasAdminInvite()) { output.writeUInt32(12, getAdminInvite()); }
            if (hasAdminRights()) { output.writeMessage(13, getAdminRights()); }
            if (hasDisplayId()) { output.writeString(14, getDisplayId()); }
            if (hasCreatedTime()) { output.writeUInt64(15, getCreatedTime()); }
            if (hasNumAdmins()) { output.writeUInt32(16, getNumAdmins()); }
            if (hasNumChannels()) { output.writeUInt32(17, getNumChannels()); }
            if (hasNumMembers()) { output.writeUInt32(18, getNumMembers()); }
            if (hasLastActivity()) { output.writeUInt64(19, getLastActivity()); }
            if (hasAvatar()) { output.writeString(20, getAvatar()); }
            if (hasOriginatingGroup()) { output.writeString(21, getOriginatingGroup()); }
            if (hasOriginatingChannel()) { output.writeString(22, getOriginatingChannel()); }
        }

        /**
         * Returns the size from the last getSerializedSize call. Only clear() resets it; the
         * setters do not, so after changing fields call getSerializedSize to refresh it.
         */
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        /**
         * This must add up exactly the fields writeTo emits, using the same field numbers and
         * encoders, because a length-prefixed write of this message relies on the total. Example:
         * a group name "abc" costs 1 tag byte + 1 length byte + 3 = 5 bytes, and numAdmins 5 costs
         * 2 tag bytes + 1 = 3 bytes.
         */
        public int getSerializedSize() {
            int size = 0;
            if (hasGroupName()) { size += CodedOutputStreamMicro.computeStringSize(1, getGroupName()); }
            // int32 writes a negative group type sign-extended, which takes 10 bytes on the wire.
            if (hasGroupType()) { size += CodedOutputStreamMicro.computeInt32Size(2, getGroupType()); }
            if (hasGroupId()) { size += CodedOutputStreamMicro.computeStringSize(3, getGroupId()); }
            if (hasCreator()) { size += CodedOutputStreamMicro.computeStringSize(4, getCreator()); }
            if (hasCreatorNickname()) { size += CodedOutputStreamMicro.computeStringSize(5, getCreatorNickname()); }
            if (hasOnlineUsers()) { size += CodedOutputStreamMicro.computeUInt32Size(6, getOnlineUsers()); }
            if (hasTotalUsers()) { size += CodedOutputStreamMicro.computeUInt32Size(7, getTotalUsers()); }
            if (hasVoiceUsers()) { size += CodedOutputStreamMicro.computeUInt32Size(8, getVoiceUsers()); }
            if (hasGame()) { size += CodedOutputStreamMicro.computeStringSize(9, getGame()); }
            if (hasCategory()) { size += CodedOutputStreamMicro.computeStringSize(10, getCategory()); }
            if (hasPassword()) { size += CodedOutputStreamMicro.computeStringSize(11, getPassword()); }
            if (hasAdminInvite()) { size += CodedOutputStreamMicro.computeUInt32Size(12, getAdminInvite()); }
            if (hasAdminRights()) { size += CodedOutputStreamMicro.computeMessageSize(13, getAdminRights()); }
            if (hasDisplayId()) { size += CodedOutputStreamMicro.computeStringSize(14, getDisplayId()); }
            // A negative long is written as a large unsigned value and takes 10 bytes.
            if (hasCreatedTime()) { size += CodedOutputStreamMicro.computeUInt64Size(15, getCreatedTime()); }
            if (hasNumAdmins()) { size += CodedOutputStreamMicro.computeUInt32Size(16, getNumAdmins()); }
            if (hasNumChannels()) { size += CodedOutputStreamMicro.computeUInt32Size(17, getNumChannels()); }
            if (hasNumMembers()) { size += CodedOutputStreamMicro.computeUInt32Size(18, getNumMembers()); }
            if (hasLastActivity()) { size += CodedOutputStreamMicro.computeUInt64Size(19, getLastActivity()); }
            if (hasAvatar()) { size += CodedOutputStreamMicro.computeStringSize(20, getAvatar()); }
            if (hasOriginatingGroup()) { size += CodedOutputStreamMicro.computeStringSize(21, getOriginatingGroup()); }
            if (hasOriginatingChannel()) { size += CodedOutputStreamMicro.computeStringSize(22, getOriginatingChannel()); }
            cachedSize = size;
            return size;
        }

        /**
         * Fields missing from the input keep whatever value this instance already had, so reuse an
         * instance only after clear(). A scalar field that appears twice keeps its last value. No
         * required-field check runs here.
         */
        public GroupInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left three bits, ORed with the wire type.
                // So 10 is field 1 with type 2 (length-delimited), 16 is field 2 with type 0
                // (varint), and 106 is field 13 as a nested message. A case label must change
                // together with its field number and with the encoding used in writeTo.
                switch (tag) {
                    // readTag yields 0 at the end of input, which ends the merge normally.
                    case 0:
                        return this;
                    case 10: {
                        setGroupName(input.readString());
                        break;
                    }
                    case 16: {
                        setGroupType(input.readInt32());
                        break;
                    }
                    case 26: {
                        setGroupId(input.readString());
                        break;
                    }
                    case 34: {
                        setCreator(input.readString());
                        break;
                    }
                    case 42: {
                        setCreatorNickname(input.readString());
                        break;
                    }
                    case 48: {
                        setOnlineUsers(input.readUInt32());
                        break;
                    }
                    case 56: {
                        setTotalUsers(input.readUInt32());
                        break;
                    }
                    case 64: {
                        setVoiceUsers(input.readUInt32());
                        break;
                    }
                    case 74: {
                        setGame(input.readString());
                        break;
                    }
                    case 82: {
                        setCategory(input.readString());
                        break;
                    }
                    case 90: {
                        setPassword(input.readString());
                        break;
                    }
                    case 96: {
                        setAdminInvite(input.readUInt32());
                        break;
                    }
                    // A new AdminRights is read and replaces any earlier one. If field 13 appears
                    // twice in the input, only the last occurrence is kept; the two are not
                    // combined.
                    case 106: {
                        AdminRights value = new AdminRights();
                        input.readMessage(value);
                        setAdminRights(value);
                        break;
                    }
                    case 114: {
                        setDisplayId(input.readString());
                        break;
                    }
                    case 120: {
                        setCreatedTime(input.readUInt64());
                        break;
                    }
                    // From field 16 on, the tag value is 128 or more, so the tag takes two varint
                    // bytes on the wire: 128 encodes as 0x80 0x01.
                    case 128: {
                        setNumAdmins(input.readUInt32());
                        break;
                    }
                    case 136: {
                        setNumChannels(input.readUInt32());
                        break;
                    }
                    case 144: {
                        setNumMembers(input.readUInt32());
                        break;
                    }
                    case 152: {
                        setLastActivity(input.readUInt64());
                        break;
                    }
                    case 162: {
                        setAvatar(input.readString());
                        break;
                    }
                    case 170: {
                        setOriginatingGroup(input.readString());
                        break;
                    }
                    case 178: {
                        setOriginatingChannel(input.readString());
                        break;
                    }
                    // Tags not listed above are passed to parseUnknownField. When it returns
                    // false, the merge stops and returns what was read so far.
                    default: {
                        if (!parseUnknownField(input, tag)) return this;
                        break;
                    }
                }
            }
        }

    }

}

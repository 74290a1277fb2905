package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class MicroType {

    /**
     * A message of ten uint32 fields numbered 1 to 10. Each has a value and a has flag, kept in
     * step by its setter and clear method.
     */
    public static final class AdminRights extends MessageMicro {
        private int editGroup_ = 0;
        private boolean hasEditGroup;

        public int getEditGroup() {
            return editGroup_;
        }

        public boolean hasEditGroup() {
            return hasEditGroup;
        }

        /**
         * Like every setter here, this marks the field present even for 0, so the value is then
         * written out.
         */
        public AdminRights setEditGroup(int value) {
            hasEditGroup = true;
            editGroup_ = value;
            return this;
        }

        /**
         * Like the other clear methods, this drops the field from output and makes its getter
         * return 0.
         */
        public AdminRights clearEditGroup() {
            hasEditGroup = false;
            editGroup_ = 0;
            return this;
        }

        public static final int EDITGROUP_FIELD_NUMBER = 1;

        private int createChannel_ = 0;
        private boolean hasCreateChannel;

        public int getCreateChannel() {
            return createChannel_;
        }

        public boolean hasCreateChannel() {
            return hasCreateChannel;
        }

        public AdminRights setCreateChannel(int value) {
            hasCreateChannel = true;
            createChannel_ = value;
            return this;
        }

        public AdminRights clearCreateChannel() {
            hasCreateChannel = false;
            createChannel_ = 0;
            return this;
        }

        public static final int CREATECHANNEL_FIELD_NUMBER = 2;

        private int editChannel_ = 0;
        private boolean hasEditChannel;

        public int getEditChannel() {
            return editChannel_;
        }

        public boolean hasEditChannel() {
            return hasEditChannel;
        }

        public AdminRights setEditChannel(int value) {
            hasEditChannel = true;
            editChannel_ = value;
            return this;
        }

        public AdminRights clearEditChannel() {
            hasEditChannel = false;
            editChannel_ = 0;
            return this;
        }

        public static final int EDITCHANNEL_FIELD_NUMBER = 3;

        private int muteMember_ = 0;
        private boolean hasMuteMember;

        public int getMuteMember() {
            return muteMember_;
        }

        public boolean hasMuteMember() {
            return hasMuteMember;
        }

        public AdminRights setMuteMember(int value) {
            hasMuteMember = true;
            muteMember_ = value;
            return this;
        }

        public AdminRights clearMuteMember() {
            hasMuteMember = false;
            muteMember_ = 0;
            return this;
        }

        public static final int MUTEMEMBER_FIELD_NUMBER = 4;

        private int muteChannel_ = 0;
        private boolean hasMuteChannel;

        public int getMuteChannel() {
            return muteChannel_;
        }

        public boolean hasMuteChannel() {
            return hasMuteChannel;
        }

        public AdminRights setMuteChannel(int value) {
            hasMuteChannel = true;
            muteChannel_ = value;
            return this;
        }

        public AdminRights clearMuteChannel() {
            hasMuteChannel = false;
            muteChannel_ = 0;
            return this;
        }

        public static final int MUTECHANNEL_FIELD_NUMBER = 5;

        private int banMember_ = 0;
        private boolean hasBanMember;

        public int getBanMember() {
            return banMember_;
        }

        public boolean hasBanMember() {
            return hasBanMember;
        }

        public AdminRights setBanMember(int value) {
            hasBanMember = true;
            banMember_ = value;
            return this;
        }

        public AdminRights clearBanMember() {
            hasBanMember = false;
            banMember_ = 0;
            return this;
        }

        public static final int BANMEMBER_FIELD_NUMBER = 6;

        private int kickMember_ = 0;
        private boolean hasKickMember;

        public int getKickMember() {
            return kickMember_;
        }

        public boolean hasKickMember() {
            return hasKickMember;
        }

        public AdminRights setKickMember(int value) {
            hasKickMember = true;
            kickMember_ = value;
            return this;
        }

        public AdminRights clearKickMember() {
            hasKickMember = false;
            kickMember_ = 0;
            return this;
        }

        public static final int KICKMEMBER_FIELD_NUMBER = 7;

        private int assignAdmin_ = 0;
        private boolean hasAssignAdmin;

        public int getAssignAdmin() {
            return assignAdmin_;
        }

        public boolean hasAssignAdmin() {
            return hasAssignAdmin;
        }

        public AdminRights setAssignAdmin(int value) {
            hasAssignAdmin = true;
            assignAdmin_ = value;
            return this;
        }

        public AdminRights clearAssignAdmin() {
            hasAssignAdmin = false;
            assignAdmin_ = 0;
            return this;
        }

        public static final int ASSIGNADMIN_FIELD_NUMBER = 8;

        private int sendBroadcast_ = 0;
        private boolean hasSendBroadcast;

        public int getSendBroadcast() {
            return sendBroadcast_;
        }

        public boolean hasSendBroadcast() {
            return hasSendBroadcast;
        }

        public AdminRights setSendBroadcast(int value) {
            hasSendBroadcast = true;
            sendBroadcast_ = value;
            return this;
        }

        public AdminRights clearSendBroadcast() {
            hasSendBroadcast = false;
            sendBroadcast_ = 0;
            return this;
        }

        public static final int SENDBROADCAST_FIELD_NUMBER = 9;

        private int clearHistory_ = 0;
        private boolean hasClearHistory;

        public int getClearHistory() {
            return clearHistory_;
        }

        public boolean hasClearHistory() {
            return hasClearHistory;
        }

        public AdminRights setClearHistory(int value) {
            hasClearHistory = true;
            clearHistory_ = value;
            return this;
        }

        public AdminRights clearClearHistory() {
            hasClearHistory = false;
            clearHistory_ = 0;
            return this;
        }

        public static final int CLEARHISTORY_FIELD_NUMBER = 10;

        public final AdminRights clear() {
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
            // Resets the stored size so the next getCachedSize computes it again.
            cachedSize = -1;
            return this;
        }

        /**
         * All ten fields count as required. This is true only once every one has been set, even to
         * 0; writeTo and getSerializedSize do not check it.
         */
        public final boolean isInitialized() {
            return hasEditGroup
                    && hasCreateChannel
                    && hasEditChannel
                    && hasMuteMember
                    && hasMuteChannel
                    && hasBanMember
                    && hasKickMember
                    && hasAssignAdmin
                    && hasSendBroadcast
                    && hasClearHistory;
        }

        /**
         * Only fields whose has flag is set are written, so a cleared field is left out rather
         * than sent as 0. Values go out as unsigned 32-bit varints, so a negative int takes five
         * bytes.
         */
        @Override
        public void writeTo(final CodedOutputStreamMicro output) throws IOException {
            if (hasEditGroup()) {
                output.writeUInt32(1, getEditGroup());
            }
            if (hasCreateChannel()) {
                output.writeUInt32(2, getCreateChannel());
            }
            if (hasEditChannel()) {
                output.writeUInt32(3, getEditChannel());
            }
            if (hasMuteMember()) {
                output.writeUInt32(4, getMuteMember());
            }
            if (hasMuteChannel()) {
                output.writeUInt32(5, getMuteChannel());
            }
            if (hasBanMember()) {
                output.writeUInt32(6, getBanMember());
            }
            if (hasKickMember()) {
                output.writeUInt32(7, getKickMember());
            }
            if (hasAssignAdmin()) {
                output.writeUInt32(8, getAssignAdmin());
            }
            if (hasSendBroadcast()) {
                output.writeUInt32(9, getSendBroadcast());
            }
            if (hasClearHistory()) {
                output.writeUInt32(10, getClearHistory());
            }
        }

        /**
         * -1 marks the size as not yet computed.
         */
        private int cachedSize = -1;

        /**
         * Returns the size stored by the last getSerializedSize call. Only a negative value forces
         * a recompute; setters leave the stored value as it is.
         */
        @Override
        public int getCachedSize() {
            if (cachedSize < 0) getSerializedSize();
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Must stay in step with writeTo, field for field. Worked example: editGroup = 1 costs
            // one tag byte plus one value byte, 2 in all; editGroup = 300 costs 1 + 2 = 3.
            int size = 0;
            if (hasEditGroup()) {
                size += CodedOutputStreamMicro.computeUInt32Size(1, getEditGroup());
            }
            if (hasCreateChannel()) {
                size += CodedOutputStreamMicro.computeUInt32Size(2, getCreateChannel());
            }
            if (hasEditChannel()) {
                size += CodedOutputStreamMicro.computeUInt32Size(3, getEditChannel());
            }
            if (hasMuteMember()) {
                size += CodedOutputStreamMicro.computeUInt32Size(4, getMuteMember());
            }
            if (hasMuteChannel()) {
                size += CodedOutputStreamMicro.computeUInt32Size(5, getMuteChannel());
            }
            if (hasBanMember()) {
                size += CodedOutputStreamMicro.computeUInt32Size(6, getBanMember());
            }
            if (hasKickMember()) {
                size += CodedOutputStreamMicro.computeUInt32Size(7, getKickMember());
            }
            if (hasAssignAdmin()) {
                size += CodedOutputStreamMicro.computeUInt32Size(8, getAssignAdmin());
            }
            if (hasSendBroadcast()) {
                size += CodedOutputStreamMicro.computeUInt32Size(9, getSendBroadcast());
            }
            if (hasClearHistory()) {
                size += CodedOutputStreamMicro.computeUInt32Size(10, getClearHistory());
            }
            cachedSize = size;
            return size;
        }

        @Override
        public AdminRights mergeFrom(final CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left by three, or'd with wire type 0
                // (varint). For example, field 10 gives 10 << 3 = 80. If a field number changes,
                // its case label, its writeTo and size calls and its FIELD_NUMBER constant must
                // all change together.
                switch(tag) {
                    // readTag returns 0 at the end of the input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped. A false result stops parsing and keeps
                        // what has been read so far.
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A field seen twice keeps the last value. Fields absent from the input keep
                    // whatever this object already held, so merging into a used instance does not
                    // reset it.
                    case 8: {
                        setEditGroup(input.readUInt32());
                        break;
                    }
                    case 16: {
                        setCreateChannel(input.readUInt32());
                        break;
                    }
                    case 24: {
                        setEditChannel(input.readUInt32());
                        break;
                    }
                    case 32: {
                        setMuteMember(input.readUInt32());
                        break;
                    }
                    case 40: {
                        setMuteChannel(input.readUInt32());
                        break;
                    }
                    case 48: {
                        setBanMember(input.readUInt32());
                        break;
                    }
                    case 56: {
                        setKickMember(input.readUInt32());
                        break;
                    }
                    case 64: {
                        setAssignAdmin(input.readUInt32());
                        break;
                    }
                    case 72: {
                        setSendBroadcast(input.readUInt32());
                        break;
                    }
                    case 80: {
                        setClearHistory(input.readUInt32());
                        break;
                    }
                }
            }
        }

        public static AdminRights parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
            // The cast is needed because the inherited byte-array mergeFrom is declared to return
            // MessageMicro. Malformed bytes surface as InvalidProtocolBufferMicroException.
            return (AdminRights) new AdminRights().mergeFrom(data);
        }

        public static AdminRights parseFrom(final CodedInputStreamMicro input) throws IOException {
            // Reads until readTag returns 0 or an unknown field cannot be skipped, so the caller
            // must bound the stream to this one message.
            return new AdminRights().mergeFrom(input);
        }
    }
}

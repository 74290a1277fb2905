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
 * Holds the message classes of this protocol, each encoded with the micro protobuf runtime. Every
 * field keeps a has-flag beside its value, so a field explicitly set to its default ("" or 0) is
 * still written and still counts as present.
 */
public final class MicroType {

    /**
     * One archive change entry. All seven scalar fields are required by isInitialized, and a
     * repeated field on the wire overwrites the earlier value.
     */
    public static final class PermanentGroupArchiveChanged extends MessageMicro {
        /**
         * Declared first but field number 7, so writeTo and getSerializedSize handle it last,
         * keeping output in ascending field-number order.
         */
        public static final int VERSION_FIELD_NUMBER = 7;
        private boolean hasVersion;
        private long version_ = 0L;

        public static final int GROUPID_FIELD_NUMBER = 1;
        private boolean hasGroupId;
        private String groupId_ = "";

        public String getGroupId() {
            return groupId_;
        }

        public boolean hasGroupId() {
            return hasGroupId;
        }

        public PermanentGroupArchiveChanged setGroupId(String value) {
            hasGroupId = true;
            groupId_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearGroupId() {
            hasGroupId = false;
            groupId_ = "";
            return this;
        }

        public static final int GROUPNAME_FIELD_NUMBER = 2;
        private boolean hasGroupName;
        private String groupName_ = "";

        public String getGroupName() {
            return groupName_;
        }

        public boolean hasGroupName() {
            return hasGroupName;
        }

        public PermanentGroupArchiveChanged setGroupName(String value) {
            hasGroupName = true;
            groupName_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearGroupName() {
            hasGroupName = false;
            groupName_ = "";
            return this;
        }

        public static final int CHANNELID_FIELD_NUMBER = 3;
        private String channelId_ = "";
        private boolean hasChannelId;

        public String getChannelId() {
            return channelId_;
        }

        public boolean hasChannelId() {
            return hasChannelId;
        }

        public PermanentGroupArchiveChanged setChannelId(String value) {
            hasChannelId = true;
            channelId_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearChannelId() {
            hasChannelId = false;
            channelId_ = "";
            return this;
        }

        public static final int CHANNELNAME_FIELD_NUMBER = 4;
        private boolean hasChannelName;
        private String channelName_ = "";

        public String getChannelName() {
            return channelName_;
        }

        public boolean hasChannelName() {
            return hasChannelName;
        }

        public PermanentGroupArchiveChanged setChannelName(String value) {
            hasChannelName = true;
            channelName_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearChannelName() {
            hasChannelName = false;
            channelName_ = "";
            return this;
        }

        public static final int START_FIELD_NUMBER = 5;
        private boolean hasStart;
        private String start_ = "";

        public String getStart() {
            return start_;
        }

        public boolean hasStart() {
            return hasStart;
        }

        public PermanentGroupArchiveChanged setStart(String value) {
            hasStart = true;
            start_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearStart() {
            hasStart = false;
            start_ = "";
            return this;
        }

        public static final int LASTREADVERSION_FIELD_NUMBER = 6;
        private boolean hasLastReadVersion;
        private long lastReadVersion_ = 0L;

        public long getLastReadVersion() {
            return lastReadVersion_;
        }

        public boolean hasLastReadVersion() {
            return hasLastReadVersion;
        }

        public PermanentGroupArchiveChanged setLastReadVersion(long value) {
            hasLastReadVersion = true;
            lastReadVersion_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearLastReadVersion() {
            hasLastReadVersion = false;
            lastReadVersion_ = 0L;
            return this;
        }

        public long getVersion() {
            return version_;
        }

        public boolean hasVersion() {
            return hasVersion;
        }

        public PermanentGroupArchiveChanged setVersion(long value) {
            hasVersion = true;
            version_ = value;
            return this;
        }

        public PermanentGroupArchiveChanged clearVersion() {
            hasVersion = false;
            version_ = 0L;
            return this;
        }

        /**
         * Resets every value and flag and drops the cached size, so the next getCachedSize
         * recomputes it from the now-empty message.
         */
        public final PermanentGroupArchiveChanged clear() {
            clearGroupId();
            clearGroupName();
            clearChannelId();
            clearChannelName();
            clearStart();
            clearLastReadVersion();
            clearVersion();
            cachedSize = -1;
            return this;
        }

        /**
         * Checks presence flags only. A field set to "" or 0L passes, and a field that was never
         * set fails even though its getter returns the same default.
         */
        public final boolean isInitialized() {
            return hasGroupId && hasGroupName && hasChannelId && hasChannelName && hasStart
                    && hasLastReadVersion && hasVersion;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // Writes only fields whose flag is set, in ascending field number. The set of fields
            // written here must match what getSerializedSize counts, or a length prefix computed
            // from that size will not fit the bytes.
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
            if (hasStart()) {
                output.writeString(5, getStart());
            }
            if (hasLastReadVersion()) {
                output.writeInt64(6, getLastReadVersion());
            }
            if (hasVersion()) {
                output.writeInt64(7, getVersion());
            }
        }

        /**
         * -1 means "not computed yet". Only getSerializedSize and clear change it; the setters
         * leave it unchanged.
         */
        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                // Compute the size
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Each present field adds tag bytes plus payload. For example, version 300 as field 7
            // takes 1 tag byte plus 2 varint bytes, so 3 bytes, and groupId "abc" takes 1 tag + 1
            // length + 3 UTF-8 bytes, so 5 bytes. A negative int64 always takes 10 payload bytes.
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
            if (hasStart()) {
                size += CodedOutputStreamMicro.computeStringSize(5, getStart());
            }
            if (hasLastReadVersion()) {
                size += CodedOutputStreamMicro.computeInt64Size(6, getLastReadVersion());
            }
            if (hasVersion()) {
                size += CodedOutputStreamMicro.computeInt64Size(7, getVersion());
            }
            cachedSize = size;
            return size;
        }

        /**
         * Reads until the end of the input without clearing first. Merging into a populated
         * instance keeps fields the input does not mention, and later values for a field replace
         * earlier ones.
         */
        @Override
        public PermanentGroupArchiveChanged mergeFrom(CodedInputStreamMicro input)
                throws IOException {
            while (true) {
                // A tag is (fieldNumber << 3) | wireType. For example, 10 = (1 << 3) | 2
                // (length-delimited string) and 48 = (6 << 3) | 0 (varint). A known field sent
                // with another wire type matches no case and falls to default.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends a well-formed
                    // message.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are passed to parseUnknownField. When it returns
                        // false, parsing stops and the fields read so far are kept.
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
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
                        setStart(input.readString());
                        break;
                    }
                    // 48 and 56 are fields 6 and 7 with varint wire type, read as signed 64-bit
                    // values.
                    case 48: {
                        setLastReadVersion(input.readInt64());
                        break;
                    }
                    case 56: {
                        setVersion(input.readInt64());
                        break;
                    }
                }
            }
        }

        /**
         * The byte-array mergeFrom is inherited and typed as the base class, hence the cast back.
         */
        public static PermanentGroupArchiveChanged parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (PermanentGroupArchiveChanged) new PermanentGroupArchiveChanged().mergeFrom(data);
        }

        public static PermanentGroupArchiveChanged parseFrom(CodedInputStreamMicro input)
                throws IOException {
            return new PermanentGroupArchiveChanged().mergeFrom(input);
        }
    }

    /**
     * Batch of archive modifications. type, requestId and currentTime are required, and every
     * element of both repeated lists must itself be initialized.
     */
    public static final class PermanentGroupArchiveModified extends MessageMicro {
        public static final int TYPE_FIELD_NUMBER = 1;
        private boolean hasType;
        private String type_ = "";

        public String getType() {
            return type_;
        }

        public boolean hasType() {
            return hasType;
        }

        public PermanentGroupArchiveModified setType(String value) {
            hasType = true;
            type_ = value;
            return this;
        }

        public PermanentGroupArchiveModified clearType() {
            hasType = false;
            type_ = "";
            return this;
        }

        public static final int REQUESTID_FIELD_NUMBER = 2;
        private boolean hasRequestId;
        private int requestId_ = 0;

        public int getRequestId() {
            return requestId_;
        }

        public boolean hasRequestId() {
            return hasRequestId;
        }

        public PermanentGroupArchiveModified setRequestId(int value) {
            hasRequestId = true;
            requestId_ = value;
            return this;
        }

        public PermanentGroupArchiveModified clearRequestId() {
            hasRequestId = false;
            requestId_ = 0;
            return this;
        }

        public static final int CURRENTTIME_FIELD_NUMBER = 3;
        private boolean hasCurrentTime;
        private String currentTime_ = "";

        public String getCurrentTime() {
            return currentTime_;
        }


        public boolean hasCurrentTime() {
            return hasCurrentTime;
        }

        public PermanentGroupArchiveModified setCurrentTime(String value) {
            hasCurrentTime = true;
            currentTime_ = value;
            return this;
        }

        public PermanentGroupArchiveModified clearCurrentTime() {
            hasCurrentTime = false;
            currentTime_ = "";
            return this;
        }

        public PermanentGroupArchiveModified clearChangedList() {
            // Goes back to the shared immutable empty list. The next add allocates a fresh
            // ArrayList.
            changedList_ = Collections.emptyList();
            return this;
        }

        // Group archive(s) which were changed
        public static final int CHANGEDLIST_FIELD_NUMBER = 4;
        /**
         * Starts as the shared immutable empty list. Only an add replaces it with a mutable
         * ArrayList, so calling setChangedList before any add throws.
         */
        private List <PermanentGroupArchiveChanged> changedList_ =
                Collections.emptyList();

        /**
         * Returns the internal list itself, not a copy. While it is still the shared empty list,
         * modifying it throws UnsupportedOperationException.
         */
        public List<PermanentGroupArchiveChanged> getChangedListList() {
            return changedList_;
        }

        public int getChangedListCount() {
            return changedList_.size();
        }

        public PermanentGroupArchiveChanged getChangedList(int index) {
            return changedList_.get(index);
        }

        public PermanentGroupArchiveModified setChangedList(
                int index, PermanentGroupArchiveChanged value) {
            // Nulls are rejected before the list is touched, so writeTo, getSerializedSize and
            // isInitialized never meet a null element.
            if (value == null) {
                throw new NullPointerException();
            }
            changedList_.set(index, value);
            return this;
        }

        public PermanentGroupArchiveModified addChangedList(PermanentGroupArchiveChanged value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Swaps the immutable empty list for a mutable one. An ArrayList that is merely empty
            // is also replaced, which loses nothing.
            if (changedList_.isEmpty()) {
                changedList_ = new ArrayList<PermanentGroupArchiveChanged>();
            }
            changedList_.add(value);
            return this;
        }

        // Group archive(s) which were removed
        public static final int REMOVEDLIST_FIELD_NUMBER = 5;
        private List<PermanentGroupArchiveRemoved> removedList_ =
                Collections.emptyList();

        public List<PermanentGroupArchiveRemoved> getRemovedListList() {
            return removedList_;
        }

        public int getRemovedListCount() {
            return removedList_.size();
        }

        public PermanentGroupArchiveRemoved getRemovedList(int index) {
            return removedList_.get(index);
        }

        public PermanentGroupArchiveModified setRemovedList(
                int index, PermanentGroupArchiveRemoved value) {
            if (value == null) {
                throw new NullPointerException();
            }
            removedList_.set(index, value);
            return this;
        }

        public PermanentGroupArchiveModified addRemovedList(PermanentGroupArchiveRemoved value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (removedList_.isEmpty()) {
                removedList_ = new ArrayList<PermanentGroupArchiveRemoved>();
            }
            removedList_.add(value);
            return this;
        }

        public PermanentGroupArchiveModified clearRemovedList() {
            removedList_ = Collections.emptyList();
            return this;
        }


        public final PermanentGroupArchiveModified clear() {
            clearType();
            clearRequestId();
            clearCurrentTime();
            clearChangedList();
            clearRemovedList();
            cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            // The list fields are optional: empty lists pass, and each element is validated only
            // when present.
            if (!hasType || !hasRequestId || !hasCurrentTime) {
                return false;
            }
            for (PermanentGroupArchiveChanged element : getChangedListList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            for (PermanentGroupArchiveRemoved element : getRemovedListList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasType()) {
                output.writeString(1, getType());
            }
            if (hasRequestId()) {
                // int32 is written as a varint and sign-extended, so a negative requestId costs 10
                // payload bytes. computeInt32Size counts it the same way.
                output.writeInt32(2, getRequestId());
            }
            if (hasCurrentTime()) {
                output.writeString(3, getCurrentTime());
            }
            // Each element becomes its own field-4 entry with a length prefix. An empty list
            // writes nothing, so a reader cannot tell an empty list from an absent one.
            for (PermanentGroupArchiveChanged element : getChangedListList()) {
                output.writeMessage(4, element);
            }
            for (PermanentGroupArchiveRemoved element : getRemovedListList()) {
                output.writeMessage(5, element);
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                // Compute the size
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Repeated message fields add tag, length prefix and body once per element, matching
            // the loops in writeTo.
            int size = 0;
            if (hasType()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getType());
            }
            if (hasRequestId()) {
                size += CodedOutputStreamMicro.computeInt32Size(2, getRequestId());
            }
            if (hasCurrentTime()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getCurrentTime());
            }
            for (PermanentGroupArchiveChanged element : getChangedListList()) {
                size += CodedOutputStreamMicro.computeMessageSize(4, element);
            }
            for (PermanentGroupArchiveRemoved element : getRemovedListList()) {
                size += CodedOutputStreamMicro.computeMessageSize(5, element);
            }
            cachedSize = size;
            return size;
        }

        @Override
        public PermanentGroupArchiveModified mergeFrom(CodedInputStreamMicro input)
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
                    case 10: {
                        setType(input.readString());
                        break;
                    }
                    // 16 = (2 << 3) | 0, so requestId travels as a varint.
                    case 16: {
                        setRequestId(input.readInt32());
                        break;
                    }
                    case 26: {
                        setCurrentTime(input.readString());
                        break;
                    }
                    // 34 = (4 << 3) | 2. Each occurrence appends one new element, so order on the
                    // wire is kept and duplicates are not merged.
                    case 34: {
                        // A fresh instance per entry keeps elements independent. readMessage reads
                        // the nested message from the length-delimited bytes of this field.
                        PermanentGroupArchiveChanged value = new PermanentGroupArchiveChanged();
                        input.readMessage(value);
                        addChangedList(value);
                        break;
                    }
                    case 42: {
                        PermanentGroupArchiveRemoved value = new PermanentGroupArchiveRemoved();
                        input.readMessage(value);
                        addRemovedList(value);
                        break;
                    }
                }
            }
        }

        public static PermanentGroupArchiveModified parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (PermanentGroupArchiveModified) new PermanentGroupArchiveModified().mergeFrom(data);
        }

        public static PermanentGroupArchiveModified parseFrom(CodedInputStreamMicro input)
                throws IOException {
            return new PermanentGroupArchiveModified().mergeFrom(input);
        }
    }

    // Contains a list of notification objects.
    public static final class Notifications extends MessageMicro {

        /**
         * Repeated field 1. It follows the same empty-list and lazy ArrayList rules as the lists
         * in PermanentGroupArchiveModified.
         */
        public static final int NOTIFICATION_FIELD_NUMBER = 1;
        private List<Notification> notification_ =
                Collections.emptyList();
        public List<Notification> getNotificationList() {
            return notification_;
        }
        public int getNotificationCount() {
            return notification_.size();
        }
        public Notification getNotification(int index) {
            return notification_.get(index);
        }
        public Notifications setNotification(
                int index, Notification value) {
            if (value == null) {
                throw new NullPointerException();
            }
            notification_.set(index, value);
            return this;
        }
        public Notifications addNotification(Notification value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (notification_.isEmpty()) {
                notification_ = new ArrayList<Notification>();
            }
            notification_.add(value);
            return this;
        }

        public Notifications clearNotification() {
            notification_ = Collections.emptyList();
            return this;
        }
        public final Notifications clear() {
            clearNotification();
            cachedSize = -1;
            return this;
        }

        /**
         * This message has no fields of its own to require, so an empty list is initialized. Only
         * the elements are checked.
         */
        public final boolean isInitialized() {
            for (Notification element : getNotificationList()) {
                if (!element.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (Notification element : getNotificationList()) {
                output.writeMessage(1, element);
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                // Compute the size
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            for (Notification element : getNotificationList()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            cachedSize = size;
            return size;
        }

        @Override
        public Notifications mergeFrom(CodedInputStreamMicro input)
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
                    // 10 = (1 << 3) | 2. Every occurrence appends one parsed element in wire
                    // order.
                    case 10: {
                        Notification value = new Notification();
                        input.readMessage(value);
                        addNotification(value);
                        break;
                    }
                }
            }
        }


        public static Notifications parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (Notifications) new Notifications().mergeFrom(data);
        }

        public static Notifications parseFrom(CodedInputStreamMicro input)
                throws IOException {
            return new Notifications().mergeFrom(input);
        }
    }

    /**
     * One removed archive entry. with, start and version are all required by isInitialized.
     */
    public static final class PermanentGroupArchiveRemoved extends MessageMicro {

        public static final int WITH_FIELD_NUMBER = 1;
        private boolean hasWith;
        private String with_ = "";
        public String getWith() {
            return with_;
        }
        public boolean hasWith() {
            return hasWith;
        }
        public PermanentGroupArchiveRemoved setWith(String value) {
            hasWith = true;
            with_ = value;
            return this;
        }
        public PermanentGroupArchiveRemoved clearWith() {
            hasWith = false;
            with_ = "";
            return this;
        }

        public static final int START_FIELD_NUMBER = 2;
        private boolean hasStart;
        private String start_ = "";
        public String getStart() {
            return start_;
        }
        public boolean hasStart() {
            return hasStart;
        }
        public PermanentGroupArchiveRemoved setStart(String value) {
            hasStart = true;
            start_ = value;
            return this;
        }
        public PermanentGroupArchiveRemoved clearStart() {
            hasStart = false;
            start_ = "";
            return this;
        }

        public static final int VERSION_FIELD_NUMBER = 3;
        private boolean hasVersion;
        private long version_ = 0L;
        public long getVersion() {
            return version_;
        }
        public boolean hasVersion() {
            return hasVersion;
        }
        public PermanentGroupArchiveRemoved setVersion(long value) {
            hasVersion = true;
            version_ = value;
            return this;
        }
        public PermanentGroupArchiveRemoved clearVersion() {
            hasVersion = false;
            version_ = 0L;
            return this;
        }

        public final PermanentGroupArchiveRemoved clear() {
            clearWith();
            clearStart();
            clearVersion();
            cachedSize = -1;
            return this;
        }

        public final boolean isInitialized() {
            // Presence flags only: values set to "" or 0L still count as present.
            if (!hasWith || !hasStart || !hasVersion) {
                return false;
            }
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasWith()) {
                output.writeString(1, getWith());
            }
            if (hasStart()) {
                output.writeString(2, getStart());
            }
            // version is written as a signed int64 varint, so a negative value takes 10 payload
            // bytes.
            if (hasVersion()) {
                output.writeInt64(3, getVersion());
            }
        }

        private int cachedSize = -1;

        @Override
        public int getCachedSize() {
            if (cachedSize < 0) {
                // Compute the size
                getSerializedSize();
            }
            return cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasWith()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getWith());
            }
            if (hasStart()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getStart());
            }
            if (hasVersion()) {
                size += CodedOutputStreamMicro.computeInt64Size(3, getVersion());
            }
            cachedSize = size;
            return size;
        }

        @Override
        public PermanentGroupArchiveRemoved mergeFrom(CodedInputStreamMicro input)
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
                    case 10: {
                        setWith(input.readString());
                        break;
                    }
                    // 18 = (2 << 3) | 2, the start string.
                    case 18: {
                        setStart(input.readString());
                        break;
                    }
                    // 24 = (3 << 3) | 0, version as a varint.
                    case 24: {
                        setVersion(input.readInt64());
                        break;
                    }
                }
            }
        }

        public static PermanentGroupArchiveRemoved parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (PermanentGroupArchiveRemoved) new PermanentGroupArchiveRemoved().mergeFrom(data);
        }

        public static PermanentGroupArchiveRemoved parseFrom(CodedInputStreamMicro input)
                throws IOException {
            return new PermanentGroupArchiveRemoved().mergeFrom(input);
        }
    }


}

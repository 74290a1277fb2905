package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MicroType
{

/**
 * Message holding ArchiveCollection entries as repeated field 1.
 */
public static final class ArchiveCollectionList extends
MessageMicro {
        // repeated .ArchiveCollection collections = 1;
	private List<ArchiveCollection> collections_ = Collections.emptyList();
	public static final int COLLECTIONS_FIELD_NUMBER = 1;

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<ArchiveCollection> getCollectionsList() {
		return collections_;
	}

	public int getCollectionsCount() {
		return collections_.size();
	}

	public ArchiveCollection getCollections(int index) {
		return collections_.get(index);
	}

	/**
	 * Replaces an existing element, so index must be below getCollectionsCount. Null is rejected.
	 */
	public ArchiveCollectionList setCollections(int index,ArchiveCollection value) {
		if (value == null) {
			throw new NullPointerException();
		}
		collections_.set(index, value);
		return this;
	}

	public ArchiveCollectionList addCollections(ArchiveCollection value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// The field starts as the shared immutable Collections.emptyList(), which rejects add. The
		// first add therefore swaps in a private ArrayList, and clearCollections puts the
		// immutable list back.
		if (collections_.isEmpty()) {
			collections_ = new ArrayList<ArchiveCollection>();
		}
		collections_.add(value);
		return this;
	}

	public ArchiveCollectionList clearCollections() {
		collections_ = Collections.emptyList();
		return this;
	}

	/**
	 * -1 means no size has been computed yet. Setters do not reset it, so after a change call
	 * getSerializedSize rather than getCachedSize.
	 */
	private int cachedSize = -1;

	public final ArchiveCollectionList clear() {
		clearCollections();
		cachedSize = -1;
		return this;
	}

	/**
	 * An empty list counts as initialized. Otherwise every element must have all its required
	 * fields.
	 */
	public final boolean isInitialized() {
		for (ArchiveCollection i : getCollectionsList()) {
			if (!i.isInitialized()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output)
			throws IOException {
		for (ArchiveCollection i : getCollectionsList()) {
			output.writeMessage(1, i);
		}
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			// getSerializedSize sets cachedSize
			getSerializedSize();
		}
		return cachedSize;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		for (ArchiveCollection i : getCollectionsList()) {
			// Each element costs one tag byte, a varint length and its own serialized size. An
			// element of 20 bytes adds 1 + 1 + 20 = 22.
			size += CodedOutputStreamMicro.computeMessageSize(1, i);
		}
		cachedSize = size;
		return size;
	}

	/**
	 * Merges into the current state without clearing it first. parseFrom always starts from a
	 * fresh instance.
	 */
	@Override
	public ArchiveCollectionList mergeFrom(CodedInputStreamMicro input)
			throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			// readTag returns 0 once the input is exhausted, which ends the message.
			case 0:
				return this;
			default: {
				// Unrecognized tags go to the inherited parseUnknownField. A false return stops
				// parsing and keeps whatever was read so far.
				if (!parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			// Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. Each occurrence
			// appends one element, so repeated entries pile up in stream order.
			case 10: {
				ArchiveCollection i = new ArchiveCollection();
				input.readMessage(i);
				addCollections(i);
				break;
			}
			}
		}
	}

	public static ArchiveCollectionList parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		// The cast is needed because the inherited byte-array mergeFrom returns MessageMicro.
		// Required fields are not checked here, so call isInitialized on the result.
		return (ArchiveCollectionList) new ArchiveCollectionList().mergeFrom(data);
	}

	public static ArchiveCollectionList parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new ArchiveCollectionList().mergeFrom(input);
	}

}




   /**
    * Message with seven required fields. Each field has a has-flag that tracks presence separately
    * from its value.
    */
   public static final class ArchiveCollection extends
   MessageMicro {
        // required int32 type = 1;
  	private boolean hasType;
  	/**
  	 * getType returns -1 while hasType is false, and clearType restores it. The default is never
  	 * written unless set.
  	 */
  	private int type_ = -1;
  	public static final int TYPE_FIELD_NUMBER = 1;

  	public boolean hasType() {
  		return hasType;
  	}

  	public int getType() {
		return type_;
	}

	public ArchiveCollection setType(int value) {
		hasType = true;
		type_ = value;
		return this;
	}

	public ArchiveCollection clearType() {
		hasType = false;
		type_ = -1;
		return this;
	}

	// required string userId = 2;
	private boolean hasUserId;
	private String userId_ = "";
	public static final int USERID_FIELD_NUMBER = 2;

	public boolean hasUserId() {
		return hasUserId;
	}

	public String getUserId() {
		return userId_;
	}

	public ArchiveCollection setUserId(String value) {
		hasUserId = true;
		userId_ = value;
		return this;
	}

	public ArchiveCollection clearUserId() {
		hasUserId = false;
		userId_ = "";
		return this;
	}

	// required string groupId = 3;
	private boolean hasGroupId;
	private String groupId_ = "";
	public static final int GROUPID_FIELD_NUMBER = 3;

	public boolean hasGroupId() {
		return hasGroupId;
	}

	public String getGroupId() {
		return groupId_;
	}

	public ArchiveCollection setGroupId(String value) {
		hasGroupId = true;
		groupId_ = value;
		return this;
	}

	public ArchiveCollection clearGroupId() {
		hasGroupId = false;
		groupId_ = "";
		return this;
	}

	// required string owner = 4;
	private boolean hasOwner;
	private String owner_ = "";
	public static final int OWNER_FIELD_NUMBER = 4;

	public boolean hasOwner() {
		return hasOwner;
	}

	public String getOwner() {
		return owner_;
	}

	public ArchiveCollection setOwner(String value) {
		hasOwner = true;
		owner_ = value;
		return this;
	}

	public ArchiveCollection clearOwner() {
		hasOwner = false;
		owner_ = "";
		return this;
	}

	// required int64 version = 5;
	private boolean hasVersion;
	private long version_ = 0L;
	public static final int VERSION_FIELD_NUMBER = 5;

	public boolean hasVersion() {
		return hasVersion;
	}

	public long getVersion() {
		return version_;
	}

	public ArchiveCollection setVersion(long value) {
		hasVersion = true;
		version_ = value;
		return this;
	}

	public ArchiveCollection clearVersion() {
		hasVersion = false;
		version_ = 0L;
		return this;
	}

	// required int64 modified = 6;
	private boolean hasModified;
	private long modified_ = 0L;
	public static final int MODIFIED_FIELD_NUMBER = 6;

	public boolean hasModified() {
		return hasModified;
	}

	public long getModified() {
		return modified_;
	}

	public ArchiveCollection setModified(long value) {
		hasModified = true;
		modified_ = value;
		return this;
	}

	public ArchiveCollection clearModified() {
		hasModified = false;
		modified_ = 0L;
		return this;
	}

	// required bool is_member = 7;
	private boolean hasIsMember;
	private boolean isMember_ = false;
	public static final int IS_MEMBER_FIELD_NUMBER = 7;

	public boolean hasIsMember() {
		return hasIsMember;
	}

	public boolean getIsMember() {
		return isMember_;
	}

	public ArchiveCollection setIsMember(boolean value) {
		hasIsMember = true;
		isMember_ = value;
		return this;
	}

	public ArchiveCollection clearIsMember() {
		hasIsMember = false;
		isMember_ = false;
		return this;
	}

	private int cachedSize = -1;

	/**
	 * Unsets every has-flag, restores each field's default and invalidates the cached size.
	 */
	public final ArchiveCollection clear() {
		clearType();
		clearUserId();
		clearGroupId();
		clearOwner();
		clearVersion();
		clearModified();
		clearIsMember();
		cachedSize = -1;
		return this;
	}

	/**
	 * All seven fields are required. A field counts as present only through its setter or parsing,
	 * even when its value equals the default.
	 */
	public final boolean isInitialized() {
		if (!hasType) {
			return false;
		}
		if (!hasUserId) {
			return false;
		}
		if (!hasGroupId) {
			return false;
		}
		if (!hasOwner) {
			return false;
		}
		if (!hasVersion) {
			return false;
		}
		if (!hasModified) {
			return false;
		}
		if (!hasIsMember) {
			return false;
		}
		return true;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output)
			throws IOException {
		// Only fields whose has-flag is set are written, in field-number order. getSerializedSize
		// must apply exactly the same tests or the size will not match the bytes.
		if (hasType()) {
			output.writeInt32(1, getType());
		}
		if (hasUserId()) {
			output.writeString(2, getUserId());
		}
		if (hasGroupId()) {
			output.writeString(3, getGroupId());
		}
		if (hasOwner()) {
			output.writeString(4, getOwner());
		}
		if (hasVersion()) {
			output.writeInt64(5, getVersion());
		}
		if (hasModified()) {
			output.writeInt64(6, getModified());
		}
		if (hasIsMember()) {
			output.writeBool(7, getIsMember());
		}
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			// getSerializedSize sets cachedSize
			getSerializedSize();
		}
		return cachedSize;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasType()) {
			// Negative int32 values are sign-extended to ten varint bytes, so a type of -1 costs 1
			// + 10 = 11 bytes, while 5 costs 2.
			size += CodedOutputStreamMicro.computeInt32Size(1,
					getType());
		}
		if (hasUserId()) {
			// A string costs a tag byte, a varint length, then its UTF-8 bytes. "abc" at field 2
			// costs 1 + 1 + 3 = 5.
			size += CodedOutputStreamMicro.computeStringSize(2,
					getUserId());
		}
		if (hasGroupId()) {
			size += CodedOutputStreamMicro.computeStringSize(3,
					getGroupId());
		}
		if (hasOwner()) {
			size += CodedOutputStreamMicro.computeStringSize(4,
					getOwner());
		}
		if (hasVersion()) {
			size += CodedOutputStreamMicro.computeInt64Size(5,
					getVersion());
		}
		if (hasModified()) {
			size += CodedOutputStreamMicro.computeInt64Size(6,
					getModified());
		}
		if (hasIsMember()) {
			// A bool always costs 2 bytes: one tag byte and one value byte.
			size += CodedOutputStreamMicro.computeBoolSize(7,
					getIsMember());
		}
		cachedSize = size;
		return size;
	}

	@Override
	public ArchiveCollection mergeFrom(CodedInputStreamMicro input)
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
			// A tag is (field number << 3) | wire type. 8 is field 1 as a varint, 18, 26 and 34
			// are fields 2 to 4 length-delimited, and 40, 48 and 56 are fields 5 to 7 as varints.
			// A field seen twice keeps the last value.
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
				setOwner(input.readString());
				break;
			}
			case 40: {
				setVersion(input.readInt64());
				break;
			}
			case 48: {
				setModified(input.readInt64());
				break;
			}
			case 56: {
				setIsMember(input.readBool());
				break;
			}
			}
		}
	}

	public static ArchiveCollection parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (ArchiveCollection) new ArchiveCollection().mergeFrom(data);
	}

	public static ArchiveCollection parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new ArchiveCollection().mergeFrom(input);
	}
}

    /**
     * Message with eight required fields. Each field has a has-flag that tracks presence
     * separately from its value.
     */
    public static final class ArchiveChatMessage extends
    MessageMicro {
        // required int32 type = 1;
     	private boolean hasType;
     	private int type_ = 0;
     	public static final int TYPE_FIELD_NUMBER = 1;

     	public boolean hasType() {
     		return hasType;
     	}

     	public int getType() {
    		return type_;
    	}

    	public ArchiveChatMessage setType(int value) {
    		hasType = true;
    		type_ = value;
    		return this;
    	}

    	public ArchiveChatMessage clearType() {
    		hasType = false;
    		type_ = 0;
    		return this;
    	}

    	// required string senderId = 2;
    	private boolean hasSenderId;
    	private String senderId_ = "";
    	public static final int SENDERID_FIELD_NUMBER = 2;

    	public String getSenderId() {
			return senderId_;
		}

		public boolean hasSenderId() {
			return hasSenderId;
		}

		public ArchiveChatMessage setSenderId(String value) {
			hasSenderId = true;
			senderId_ = value;
			return this;
		}

		public ArchiveChatMessage clearSenderId() {
			hasSenderId = false;
			senderId_ = "";
			return this;
		}

		// required string senderName = 3;
		private boolean hasSenderName;
		private String senderName_ = "";
		public static final int SENDERNAME_FIELD_NUMBER = 3;

		public String getSenderName() {
			return senderName_;
		}

		public boolean hasSenderName() {
			return hasSenderName;
		}

		public ArchiveChatMessage setSenderName(String value) {
			hasSenderName = true;
			senderName_ = value;
			return this;
		}

		public ArchiveChatMessage clearSenderName() {
			hasSenderName = false;
			senderName_ = "";
			return this;
		}

		// required string msgId = 4;
		private boolean hasMsgId;
		private String msgId_ = "";
		public static final int MSGID_FIELD_NUMBER = 4;

		public String getMsgId() {
			return msgId_;
		}

		public boolean hasMsgId() {
			return hasMsgId;
		}

		public ArchiveChatMessage setMsgId(String value) {
			hasMsgId = true;
			msgId_ = value;
			return this;
		}

		public ArchiveChatMessage clearMsgId() {
			hasMsgId = false;
			msgId_ = "";
			return this;
		}

		// required int64 msgTime = 5;
		private boolean hasMsgTime;
		private long msgTime_ = 0L;
		public static final int MSGTIME_FIELD_NUMBER = 5;

		public long getMsgTime() {
			return msgTime_;
		}

		public boolean hasMsgTime() {
			return hasMsgTime;
		}

		public ArchiveChatMessage setMsgTime(long value) {
			hasMsgTime = true;
			msgTime_ = value;
			return this;
		}

		public ArchiveChatMessage clearMsgTime() {
			hasMsgTime = false;
			msgTime_ = 0L;
			return this;
		}

		// required int64 version = 6;
		private boolean hasVersion;
		/**
		 * An unset version reads as -1 here, unlike ArchiveCollection, where it reads as 0.
		 */
		private long version_ = -1;
		public static final int VERSION_FIELD_NUMBER = 6;

		public long getVersion() {
			return version_;
		}

		public boolean hasVersion() {
			return hasVersion;
		}

		public ArchiveChatMessage setVersion(long value) {
			hasVersion = true;
			version_ = value;
			return this;
		}

		public ArchiveChatMessage clearVersion() {
			hasVersion = false;
			version_ = -1;
			return this;
		}

		// required string message = 7;
		private boolean hasMessage;
		private String message_ = "";
		public static final int MESSAGE_FIELD_NUMBER = 7;

		public String getMessage() {
			return message_;
		}

		public boolean hasMessage() {
			return hasMessage;
		}

		public ArchiveChatMessage setMessage(String value) {
			hasMessage = true;
			message_ = value;
			return this;
		}

		public ArchiveChatMessage clearMessage() {
			hasMessage = false;
			message_ = "";
			return this;
		}

		// required int32 status = 8;
		private boolean hasStatus;
		/**
		 * An unset status reads as -1, and clearStatus restores it.
		 */
		private int status_ = -1;
		public static final int STATUS_FIELD_NUMBER = 8;

		public boolean hasStatus() {
			return hasStatus;
		}

		public int getStatus() {
			return status_;
		}

		public ArchiveChatMessage setStatus(int value) {
			hasStatus = true;
			status_ = value;
			return this;
		}

		public ArchiveChatMessage clearStatus() {
			hasStatus = false;
			status_ = -1;
			return this;
		}

		private int cachedSize = -1;

		public final ArchiveChatMessage clear() {
			clearType();
			clearSenderId();
			clearSenderName();
			clearMsgId();
			clearMsgTime();
			clearVersion();
			clearMessage();
			clearStatus();
			cachedSize = -1;
			return this;
		}

		/**
		 * All eight fields are required. The has-flags decide this, not the values.
		 */
		public final boolean isInitialized() {
			if (!hasType) {
				return false;
			}
			if (!hasSenderId) {
				return false;
			}
			if (!hasSenderName) {
				return false;
			}
			if (!hasMsgId) {
				return false;
			}
			if (!hasMsgTime) {
				return false;
			}
			if (!hasVersion) {
				return false;
			}
			if (!hasMessage) {
				return false;
			}
			if (!hasStatus) {
				return false;
			}
			return true;
		}

		@Override
		public void writeTo(CodedOutputStreamMicro output)
				throws IOException {
			if (hasType()) {
				output.writeInt32(1, getType());
			}
			if (hasSenderId()) {
				output.writeString(2, getSenderId());
			}
			if (hasSenderName()) {
				output.writeString(3, getSenderName());
			}
			if (hasMsgId()) {
				output.writeString(4, getMsgId());
			}
			if (hasMsgTime()) {
				output.writeInt64(5, getMsgTime());
			}
			if (hasVersion()) {
				output.writeInt64(6, getVersion());
			}
			if (hasMessage()) {
				output.writeString(7, getMessage());
			}
			if (hasStatus()) {
				output.writeInt32(8, getStatus());
			}
		}

		@Override
		public int getCachedSize() {
			if (cachedSize < 0) {
				// getSerializedSize sets cachedSize
				getSerializedSize();
			}
			return cachedSize;
		}

		@Override
		public int getSerializedSize() {
			int size = 0;
			if (hasType()) {
				size += CodedOutputStreamMicro.computeInt32Size(1,
						getType());
			}
			if (hasSenderId()) {
				size += CodedOutputStreamMicro.computeStringSize(2,
						getSenderId());
			}
			if (hasSenderName()) {
				size += CodedOutputStreamMicro.computeStringSize(3,
						getSenderName());
			}
			if (hasMsgId()) {
				size += CodedOutputStreamMicro.computeStringSize(4,
						getMsgId());
			}
			if (hasMsgTime()) {
				size += CodedOutputStreamMicro.computeInt64Size(5,
						getMsgTime());
			}
			if (hasVersion()) {
				size += CodedOutputStreamMicro.computeInt64Size(6,
						getVersion());
			}
			if (hasMessage()) {
				size += CodedOutputStreamMicro.computeStringSize(7,
						getMessage());
			}
			if (hasStatus()) {
				size += CodedOutputStreamMicro.computeInt32Size(8,
						getStatus());
			}
			cachedSize = size;
			return size;
		}

		@Override
		public ArchiveChatMessage mergeFrom(CodedInputStreamMicro input)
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
				case 8: {
					setType(input.readInt32());
					break;
				}
				case 18: {
					setSenderId(input.readString());
					break;
				}
				case 26: {
					setSenderName(input.readString());
					break;
				}
				case 34: {
					setMsgId(input.readString());
					break;
				}
				case 40: {
					setMsgTime(input.readInt64());
					break;
				}
				case 48: {
					setVersion(input.readInt64());
					break;
				}
				// 58 is field 7 length-delimited, (7 << 3) | 2, and 64 is field 8 as a varint.
				case 58: {
					setMessage(input.readString());
					break;
				}
				case 64: {
					setStatus(input.readInt32());
					break;
				}
				}
			}
		}

        public static ArchiveChatMessage parseFrom(
                byte[] data) throws InvalidProtocolBufferMicroException {
            return (ArchiveChatMessage) new ArchiveChatMessage().mergeFrom(data);
        }

        public static ArchiveChatMessage parseFrom(
                        CodedInputStreamMicro input) throws IOException {
            return new ArchiveChatMessage().mergeFrom(input);
        }
    }
}

package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

/**
 * Holds the message classes for this wire format. In each class, the field-number constants, the
 * numbers passed in writeTo and getSerializedSize, and the tags in mergeFrom are written out
 * separately and must stay in step.
 */
public final class MicroType {

	  /**
	   * Eleven optional-style fields, each with a presence flag; isInitialized still demands all
	   * of them.
	   */
	  public static final class Member
	      extends MessageMicro {
		public static final int USERID_FIELD_NUMBER = 1;
		public boolean hasUserId() { return hasUserId; }
	    /**
	     * The flag, not the value, decides whether a field goes on the wire. setUserId("") still
	     * emits field 1, and clearUserId drops it.
	     */
	    private boolean hasUserId;
	    private java.lang.String userId_ = "";
	    public java.lang.String getUserId() { return userId_; }
	    public Member setUserId(java.lang.String value) {
	      hasUserId = true;
	      userId_ = value;
	      return this;
	    }
	    public Member clearUserId() {
	      hasUserId = false;
	      userId_ = "";
	      return this;
	    }

	    public static final int RAZERID_FIELD_NUMBER = 2;
	    public boolean hasRazerId() { return hasRazerId; }
	    private boolean hasRazerId;
	    private java.lang.String razerId_ = "";
	    public java.lang.String getRazerId() { return razerId_; }
	    public Member setRazerId(java.lang.String value) {
	      hasRazerId = true;
	      razerId_ = value;
	      return this;
	    }
	    public Member clearRazerId() {
	      hasRazerId = false;
	      razerId_ = "";
	      return this;
	    }

	    public static final int NICKNAME_FIELD_NUMBER = 3;
	    public boolean hasNickName() { return hasNickName; }
	    private boolean hasNickName;
	    private java.lang.String nickName_ = "";
	    public java.lang.String getNickName() { return nickName_; }
	    public Member setNickName(java.lang.String value) {
	      hasNickName = true;
	      nickName_ = value;
	      return this;
	    }
	    public Member clearNickName() {
	      hasNickName = false;
	      nickName_ = "";
	      return this;
	    }

	    public static final int DISPLAYNAME_FIELD_NUMBER = 4;
	    public boolean hasDisplayName() { return hasDisplayName; }
	    private boolean hasDisplayName;
	    private java.lang.String displayName_ = "";
	    public java.lang.String getDisplayName() { return displayName_; }
	    public Member setDisplayName(java.lang.String value) {
	      hasDisplayName = true;
	      displayName_ = value;
	      return this;
	    }
	    public Member clearDisplayName() {
	      hasDisplayName = false;
	      displayName_ = "";
	      return this;
	    }

	    public static final int RANK_FIELD_NUMBER = 5;
	    public boolean hasRank() { return hasRank; }
	    private boolean hasRank;
	    private int rank_ = 0;
	    public int getRank() { return rank_; }
	    public Member setRank(int value) {
	      hasRank = true;
	      rank_ = value;
	      return this;
	    }
	    public Member clearRank() {
	      hasRank = false;
	      rank_ = 0;
	      return this;
	    }

	    public static final int AVATAR_FIELD_NUMBER = 6;
	    public boolean hasAvatar() { return hasAvatar; }
	    private boolean hasAvatar;
	    private java.lang.String avatar_ = "";
	    public java.lang.String getAvatar() { return avatar_; }
	    public Member setAvatar(java.lang.String value) {
	      hasAvatar = true;
	      avatar_ = value;
	      return this;
	    }
	    public Member clearAvatar() {
	      hasAvatar = false;
	      avatar_ = "";
	      return this;
	    }

	    public static final int TEXTMUTED_FIELD_NUMBER = 7;
	    public boolean hasTextMuted() { return hasTextMuted; }
	    private boolean hasTextMuted;
	    private int textMuted_ = 0;

	    
	    public int getTextMuted() { return textMuted_; }
	    public Member setTextMuted(int value) {
	      hasTextMuted = true;
	      textMuted_ = value;
	      return this;
	    }
	    public Member clearTextMuted() {
	      hasTextMuted = false;
	      textMuted_ = 0;
	      return this;
	    }

	    public static final int VOICEMUTED_FIELD_NUMBER = 8;
	    public boolean hasVoiceMuted() { return hasVoiceMuted; }
	    private boolean hasVoiceMuted;
	    private int voiceMuted_ = 0;

	    public int getVoiceMuted() { return voiceMuted_; }
	    public Member setVoiceMuted(int value) {
	      hasVoiceMuted = true;
	      voiceMuted_ = value;
	      return this;
	    }
	    public Member clearVoiceMuted() {
	      hasVoiceMuted = false;
	      voiceMuted_ = 0;
	      return this;
	    }

	    public static final int BLOCKADDBUDDY_FIELD_NUMBER = 9;
	    public boolean hasBlockAddBuddy() { return hasBlockAddBuddy; }
	    private boolean hasBlockAddBuddy;
	    private int blockAddBuddy_ = 0;
	    public int getBlockAddBuddy() { return blockAddBuddy_; }
	    public Member setBlockAddBuddy(int value) {
	      hasBlockAddBuddy = true;
	      blockAddBuddy_ = value;
	      return this;
	    }
	    public Member clearBlockAddBuddy() {
	      hasBlockAddBuddy = false;
	      blockAddBuddy_ = 0;
	      return this;
	    }

	    public static final int BLOCKED_FIELD_NUMBER = 10;
	    public boolean hasBlocked() { return hasBlocked; }
	    private boolean hasBlocked;
	    private int blocked_ = 0;
	    public int getBlocked() { return blocked_; }
	    public Member setBlocked(int value) {
	      hasBlocked = true;
	      blocked_ = value;
	      return this;
	    }
	    public Member clearBlocked() {
	      hasBlocked = false;
	      blocked_ = 0;
	      return this;
	    }

	    public static final int PENDINGACTION_FIELD_NUMBER = 11;
	    public boolean hasPendingAction() { return hasPendingAction; }
	    private boolean hasPendingAction;
	    private int pendingAction_ = 0;
	    public int getPendingAction() { return pendingAction_; }
	    public Member setPendingAction(int value) {
	      hasPendingAction = true;
	      pendingAction_ = value;
	      return this;
	    }
	    public Member clearPendingAction() {
	      hasPendingAction = false;
	      pendingAction_ = 0;
	      return this;
	    }

	    /**
	     * Resets every field to its default and flag to false, so writeTo emits nothing and the
	     * size becomes 0.
	     */
	    public final Member clear() {
	      clearUserId();
	      clearRazerId();
	      clearNickName();
	      clearDisplayName();
	      clearRank();
	      clearAvatar();
	      clearTextMuted();
	      clearVoiceMuted();
	      clearBlockAddBuddy();
	      clearBlocked();
	      clearPendingAction();
	      // -1 marks the size as unknown so the next getCachedSize recomputes it.
	      cachedSize = -1;
	      return this;
	    }

	    /**
	     * True only when every one of the eleven flags is set, even if the values equal their
	     * defaults.
	     */
	    public final boolean isInitialized() {
	      return (hasUserId && hasRazerId && hasNickName && hasDisplayName && hasRank && hasAvatar && hasTextMuted &&
	    		  hasVoiceMuted && hasBlockAddBuddy && hasBlocked && hasPendingAction);
	    }

	    /**
	     * Fields go out in ascending number order. Each one must use the same encoding as its
	     * getSerializedSize line, or the cached size will not match the bytes written.
	     */
	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      if (hasUserId()) { output.writeString(1, getUserId()); }
	      if (hasRazerId()) { output.writeString(2, getRazerId()); }
	      if (hasNickName()) { output.writeString(3, getNickName()); }
	      if (hasDisplayName()) { output.writeString(4, getDisplayName()); }
	      // int32 sign-extends negatives. A rank of -1 takes a 1-byte tag plus a 10-byte varint,
	      // 11 bytes in all.
	      if (hasRank()) { output.writeInt32(5, getRank()); }
	      if (hasAvatar()) { output.writeString(6, getAvatar()); }
	      // uint32 writes the 32 bits as unsigned, so -1 costs 1 tag byte plus 5 bytes, not 10.
	      if (hasTextMuted()) { output.writeUInt32(7, getTextMuted()); }
	      if (hasVoiceMuted()) { output.writeUInt32(8, getVoiceMuted()); }
	      if (hasBlockAddBuddy()) { output.writeUInt32(9, getBlockAddBuddy()); }
	      if (hasBlocked()) { output.writeUInt32(10, getBlocked()); }
	      if (hasPendingAction()) { output.writeInt32(11, getPendingAction()); }
	     }

	    /**
	     * Setters never reset this, so after a change getCachedSize can return the old size until
	     * getSerializedSize or clear runs.
	     */
	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    /**
	     * Each string costs tag + length varint + UTF-8 bytes. A userId of "abc" adds 1 + 1 + 3 =
	     * 5.
	     */
	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      if (hasUserId()) { size += CodedOutputStreamMicro.computeStringSize(1, getUserId()); }
	      if (hasRazerId()) { size += CodedOutputStreamMicro.computeStringSize(2, getRazerId()); }
	      if (hasNickName()) { size += CodedOutputStreamMicro.computeStringSize(3, getNickName()); }
	      if (hasDisplayName()) { size += CodedOutputStreamMicro.computeStringSize(4, getDisplayName()); }
	      if (hasRank()) { size += CodedOutputStreamMicro.computeInt32Size(5, getRank()); }
	      if (hasAvatar()) { size += CodedOutputStreamMicro.computeStringSize(6, getAvatar()); }
	      if (hasTextMuted()) { size += CodedOutputStreamMicro.computeUInt32Size(7, getTextMuted()); }
	      if (hasVoiceMuted()) { size += CodedOutputStreamMicro.computeUInt32Size(8, getVoiceMuted()); }
	      if (hasBlockAddBuddy()) { size += CodedOutputStreamMicro.computeUInt32Size(9, getBlockAddBuddy()); }
	      if (hasBlocked()) { size += CodedOutputStreamMicro.computeUInt32Size(10, getBlocked()); }
	      if (hasPendingAction()) { size += CodedOutputStreamMicro.computeInt32Size(11, getPendingAction()); }
	      cachedSize = size;
	      return size;
	    }

	    /**
	     * Merges into this instance: a field that appears again overwrites the earlier value. A
	     * tag is (field number << 3) | wire type.
	     */
	    @Override
	    public Member mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
	      while (true) {
	        int tag = input.readTag();
	        switch (tag) {
	          // readTag yields 0 at the end of input, which ends the message.
	          case 0:
	            return this;
	          // Covers unknown fields and known fields with an unexpected wire type; for example,
	          // tag 8 (field 1 as a varint) is skipped. A false result stops parsing and returns
	          // what was read so far.
	          default: {
	            if (!parseUnknownField(input, tag)) {
	              return this;
	            }
	            break;
	          }
	          // 10 = (1 << 3) | 2, field 1 length-delimited.
	          case 10:
	            setUserId(input.readString());
	            break;
	          case 18:
	            setRazerId(input.readString());
	            break;
	          case 26:
	            setNickName(input.readString());
	            break;
	          case 34:
	            setDisplayName(input.readString());
	            break;
	          // 40 = (5 << 3) | 0, field 5 as a varint.
	          case 40:
	            setRank(input.readInt32());
	            break;
	          case 50:
	            setAvatar(input.readString());
	            break;
	          case 56:
	            setTextMuted(input.readUInt32());
	            break;
	          case 64:
	            setVoiceMuted(input.readUInt32());
	            break;
	          case 72:
	            setBlockAddBuddy(input.readUInt32());
	            break;
	          case 80:
	            setBlocked(input.readUInt32());
	            break;
	          // 88 = (11 << 3) | 0, field 11 as a varint.
	          case 88:
	            setPendingAction(input.readInt32());
	            break;
	        }
	      }
	    }

	    /**
	     * Always parses into a fresh instance. The cast narrows the result of the inherited
	     * byte-array mergeFrom.
	     */
	    public static Member parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((Member)new Member().mergeFrom(data));
	    }

	    public static Member parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new Member().mergeFrom(input);
	    }

	  }

	  /**
	   * A single repeated field of embedded messages. An empty list is valid and encodes to zero
	   * bytes.
	   */
	  public static final class Groups
	      extends MessageMicro {
		public static final int ONEGROUP_FIELD_NUMBER = 1;
	    /**
	     * Starts as the shared immutable empty list, and only addOneGroup swaps in a mutable one.
	     */
	    private java.util.List<Group> oneGroup_ =
	      java.util.Collections.emptyList();
	    /**
	     * Returns the live list, not a copy. Changes made through it alter this message, and while
	     * it is empty, adding through it throws.
	     */
	    public java.util.List<Group> getOneGroupList() {
	      return oneGroup_;
	    }
	    public int getOneGroupCount() { return oneGroup_.size(); }
	    public Group getOneGroup(int index) {
	      return oneGroup_.get(index);
	    }
	    /**
	     * Only replaces an existing entry and never grows the list. On an empty list it throws.
	     */
	    public Groups setOneGroup(int index, Group value) {
	      if (value == null) {
	  throw new NullPointerException();
	}
	      oneGroup_.set(index, value);
	      return this;
	    }
	    public Groups addOneGroup(Group value) {
	      if (value == null) {
	  throw new NullPointerException();
	}
	      // Replaces the immutable empty list before the first add; an empty ArrayList is simply
	      // replaced again.
	      if (oneGroup_.isEmpty()) {
	        oneGroup_ = new java.util.ArrayList<Group>();
	      }
	      oneGroup_.add(value);
	      return this;
	    }
	    /**
	     * Reassigns instead of emptying in place, so a list obtained earlier from getOneGroupList
	     * keeps its entries.
	     */
	    public Groups clearOneGroup() {
	      oneGroup_ = java.util.Collections.emptyList();
	      return this;
	    }

	    public final Groups clear() {
	      clearOneGroup();
	      cachedSize = -1;
	      return this;
	    }

	    /**
	     * True when the list is empty; otherwise every element must report itself initialized.
	     */
	    public final boolean isInitialized() {
	      for (Group element : getOneGroupList()) {
	        if (!element.isInitialized()) return false;
	      }
	      return true;
	    }

	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      // Each element is written as its own field 1 record, in list order, so order survives a
	      // round trip.
	      for (Group element : getOneGroupList()) {
	        output.writeMessage(1, element);
	      }

	    }

	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      // Each element costs tag + length varint + its own size. An element of 5 bytes adds 1 +
	      // 1 + 5 = 7.
	      for (Group element : getOneGroupList()) {
	        size += CodedOutputStreamMicro
	          .computeMessageSize(1, element);
	      }

	      cachedSize = size;
	      return size;
	    }

	    @Override
	    public Groups mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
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
	          // Appends to the existing list, so merging the same bytes twice yields each group
	          // twice.
	          case 10: {
	            Group v = new Group();
	            input.readMessage(v);
	            addOneGroup(v);
	            break;
	          }
	        }
	      }
	    }

	    public static Groups parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((Groups)new Groups().mergeFrom(data));
	    }

	    public static Groups parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new Groups().mergeFrom(input);
	    }

	  }

	  /**
	   * Four fields, all required by isInitialized, with the same presence-flag rules as Member.
	   */
	  public static final class LoginInfo
	      extends MessageMicro {
		public static final int USERID_FIELD_NUMBER = 1;
		public boolean hasUserId() { return hasUserId; }
	    private boolean hasUserId;
	    private java.lang.String userId_ = "";
	    public java.lang.String getUserId() { return userId_; }
	    public LoginInfo setUserId(java.lang.String value) {
	      hasUserId = true;
	      userId_ = value;
	      return this;
	    }
	    public LoginInfo clearUserId() {
	      hasUserId = false;
	      userId_ = "";
	      return this;
	    }

	    public static final int RAZERID_FIELD_NUMBER = 2;
	    public boolean hasRazerId() { return hasRazerId; }
	    private boolean hasRazerId;
	    private java.lang.String razerId_ = "";
	    public java.lang.String getRazerId() { return razerId_; }
	    public LoginInfo setRazerId(java.lang.String value) {
	      hasRazerId = true;
	      razerId_ = value;
	      return this;
	    }
	    public LoginInfo clearRazerId() {
	      hasRazerId = false;
	      razerId_ = "";
	      return this;
	    }

	    public static final int TOKEN_FIELD_NUMBER = 3;
	    public boolean hasToken() { return hasToken; }
	    private boolean hasToken;
	    private java.lang.String token_ = "";
	    public java.lang.String getToken() { return token_; }
	    public LoginInfo setToken(java.lang.String value) {
	      hasToken = true;
	      token_ = value;
	      return this;
	    }
	    public LoginInfo clearToken() {
	      hasToken = false;
	      token_ = "";
	      return this;
	    }

	    public static final int TOKENTIMEMS_FIELD_NUMBER = 4;
	    public boolean hasTokenTimeMs() { return hasTokenTimeMs; }
	    private boolean hasTokenTimeMs;
	    private long tokenTimeMs_ = 0L;
	    public long getTokenTimeMs() { return tokenTimeMs_; }
	    public LoginInfo setTokenTimeMs(long value) {
	      hasTokenTimeMs = true;
	      tokenTimeMs_ = value;
	      return this;
	    }
	    public LoginInfo clearTokenTimeMs() {
	      hasTokenTimeMs = false;
	      tokenTimeMs_ = 0L;
	      return this;
	    }

	    public final LoginInfo clear() {
	      clearUserId();
	      clearRazerId();
	      clearToken();
	      clearTokenTimeMs();
	      cachedSize = -1;
	      return this;
	    }

	    public final boolean isInitialized() {
	      return (hasUserId && hasRazerId && hasToken && hasTokenTimeMs);
	    }

	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      if (hasUserId()) { output.writeString(1, getUserId()); }
	      if (hasRazerId()) { output.writeString(2, getRazerId()); }
	      if (hasToken()) { output.writeString(3, getToken()); }
	      // int64 uses a varint of up to 10 bytes; negative times take the full 10.
	      if (hasTokenTimeMs()) { output.writeInt64(4, getTokenTimeMs()); }
	     }

	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      if (hasUserId()) { size += CodedOutputStreamMicro.computeStringSize(1, getUserId()); }
	      if (hasRazerId()) { size += CodedOutputStreamMicro.computeStringSize(2, getRazerId()); }
	      if (hasToken()) { size += CodedOutputStreamMicro.computeStringSize(3, getToken()); }
	      if (hasTokenTimeMs()) { size += CodedOutputStreamMicro.computeInt64Size(4, getTokenTimeMs()); }
	      cachedSize = size;
	      return size;
	    }

	    @Override
	    public LoginInfo mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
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
	          case 10:
	            setUserId(input.readString());
	            break;
	          case 18:
	            setRazerId(input.readString());
	            break;
	          case 26:
	            setToken(input.readString());
	            break;
	          // 32 = (4 << 3) | 0, field 4 as a varint.
	          case 32:
	            setTokenTimeMs(input.readInt64());
	            break;
	        }
	      }
	    }

	    public static LoginInfo parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((LoginInfo)new LoginInfo().mergeFrom(data));
	    }

	    public static LoginInfo parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new LoginInfo().mergeFrom(input);
	    }

	  }

	  /**
	   * Two fields, both required by isInitialized.
	   */
	  public static final class GroupUI
	      extends MessageMicro {
		public static final int STATE_FIELD_NUMBER = 1;
		public boolean hasState() { return hasState; }
	    private boolean hasState;
	    private int state_ = 0;
	    public int getState() { return state_; }
	    public GroupUI setState(int value) {
	      hasState = true;
	      state_ = value;
	      return this;
	    }
	    public GroupUI clearState() {
	      hasState = false;
	      state_ = 0;
	      return this;
	    }

	    public static final int GROUPID_FIELD_NUMBER = 2;
	    public boolean hasGroupId() { return hasGroupId; }
	    private boolean hasGroupId;
	    private java.lang.String groupId_ = "";
	    public java.lang.String getGroupId() { return groupId_; }
	    public GroupUI setGroupId(java.lang.String value) {
	      hasGroupId = true;
	      groupId_ = value;
	      return this;
	    }
	    public GroupUI clearGroupId() {
	      hasGroupId = false;
	      groupId_ = "";
	      return this;
	    }

	    public final GroupUI clear() {
	      clearState();
	      clearGroupId();
	      cachedSize = -1;
	      return this;
	    }

	    public final boolean isInitialized() {
	      return (hasState && hasGroupId);
	    }

	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      if (hasState()) { output.writeInt32(1, getState()); }
	      if (hasGroupId()) { output.writeString(2, getGroupId()); }
	     }

	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      if (hasState()) { size += CodedOutputStreamMicro.computeInt32Size(1, getState()); }
	      if (hasGroupId()) { size += CodedOutputStreamMicro.computeStringSize(2, getGroupId()); }
	      cachedSize = size;
	      return size;
	    }

	    @Override
	    public GroupUI mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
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
	          // 8 = (1 << 3) | 0, state as a varint; 18 below is field 2 length-delimited.
	          case 8:
	            setState(input.readInt32());
	            break;
	          case 18:
	            setGroupId(input.readString());
	            break;
	        }
	      }
	    }

	    public static GroupUI parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((GroupUI)new GroupUI().mergeFrom(data));
	    }

	    public static GroupUI parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new GroupUI().mergeFrom(input);
	    }

	  }

	  /**
	   * Repeated field 1 of GroupUI, following the same list rules as Groups.
	   */
	  public static final class GroupsUI
	      extends MessageMicro {
		public static final int ONEGROUPUI_FIELD_NUMBER = 1;
	    private java.util.List<GroupUI> oneGroupUI_ =
	      java.util.Collections.emptyList();
	    public java.util.List<GroupUI> getOneGroupUIList() {
	      return oneGroupUI_;
	    }
	    public int getOneGroupUICount() { return oneGroupUI_.size(); }
	    public GroupUI getOneGroupUI(int index) {
	      return oneGroupUI_.get(index);
	    }
	    public GroupsUI setOneGroupUI(int index, GroupUI value) {
	      if (value == null) {
	  throw new NullPointerException();
	}
	      oneGroupUI_.set(index, value);
	      return this;
	    }
	    public GroupsUI addOneGroupUI(GroupUI value) {
	      if (value == null) {
	  throw new NullPointerException();
	}
	      // Swaps out the immutable empty list before the first add.
	      if (oneGroupUI_.isEmpty()) {
	        oneGroupUI_ = new java.util.ArrayList<GroupUI>();
	      }
	      oneGroupUI_.add(value);
	      return this;
	    }
	    public GroupsUI clearOneGroupUI() {
	      oneGroupUI_ = java.util.Collections.emptyList();
	      return this;
	    }

	    public final GroupsUI clear() {
	      clearOneGroupUI();
	      cachedSize = -1;
	      return this;
	    }

	    public final boolean isInitialized() {
	      for (GroupUI element : getOneGroupUIList()) {
	        if (!element.isInitialized()) return false;
	      }
	      return true;
	    }

	    @Override
	    public void writeTo(CodedOutputStreamMicro output)
	                        throws java.io.IOException {
	      for (GroupUI element : getOneGroupUIList()) {
	        output.writeMessage(1, element);
	      }

	    }

	    private int cachedSize = -1;
	    @Override
	    public int getCachedSize() {
	      if (cachedSize < 0) {
	        getSerializedSize();
	      }
	      return cachedSize;
	    }

	    @Override
	    public int getSerializedSize() {
	      int size = 0;
	      for (GroupUI element : getOneGroupUIList()) {
	        size += CodedOutputStreamMicro
	          .computeMessageSize(1, element);
	      }

	      cachedSize = size;
	      return size;
	    }

	    @Override
	    public GroupsUI mergeFrom(
	        CodedInputStreamMicro input) throws java.io.IOException {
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
	          // Each occurrence of tag 10 appends one parsed GroupUI; earlier entries are kept.
	          case 10: {
	            GroupUI v = new GroupUI();
	            input.readMessage(v);
	            addOneGroupUI(v);
	            break;
	          }
	        }
	      }
	    }

	    public static GroupsUI parseFrom(
	        final byte[] data)
	        throws InvalidProtocolBufferMicroException {
	      return ((GroupsUI)new GroupsUI().mergeFrom(data));
	    }

	    public static GroupsUI parseFrom(CodedInputStreamMicro input)
	        throws java.io.IOException {
	      return new GroupsUI().mergeFrom(input);
	    }

	  }
	}

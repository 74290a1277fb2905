package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

/**
 * Groups the friend message types as nested classes.
 */
public final class MicroType {

  /**
   * Eleven string fields (1 to 11) and two int32 fields (12 and 13). Each value is paired with a
   * has flag, so a field explicitly set to its default still counts as present and is serialized.
   */
  public static final class FriendDesc extends MessageMicro {
    /**
     * writeTo, getSerializedSize and mergeFrom use literal numbers and tags, not these constants.
     * Renumbering a field means changing all of them. Every number here is at most 15, so each tag
     * fits in one byte.
     */
    public static final int USERID_FIELD_NUMBER = 1;
    public static final int DISPLAYNAME_FIELD_NUMBER = 2;
    public static final int FIRSTNAME_FIELD_NUMBER = 3;
    public static final int LASTNAME_FIELD_NUMBER = 4;
    public static final int NICKNAME_FIELD_NUMBER = 5;
    public static final int EMAIL_FIELD_NUMBER = 6;
    public static final int RAZERID_FIELD_NUMBER = 7;
    public static final int COUNTRY_FIELD_NUMBER = 8;
    public static final int STATE_FIELD_NUMBER = 9;
    public static final int AVATAR_FIELD_NUMBER = 10;
    public static final int ABOUT_FIELD_NUMBER = 11;
    public static final int SUBSCRIPTION_FIELD_NUMBER = 12;
    public static final int BLOCKED_FIELD_NUMBER = 13;
    private boolean hasUserId;
    private String userId_ = "";
    private boolean hasDisplayName;
    private String displayName_ = "";
    private boolean hasFirstName;
    private String firstName_ = "";
    private boolean hasLastName;
    private String lastName_ = "";
    private boolean hasNickName;
    private String nickName_ = "";
    private boolean hasEmail;
    private String email_ = "";
    private boolean hasRazerId;
    private String razerId_ = "";
    private boolean hasCountry;
    private String country_ = "";
    private boolean hasState;
    private String state_ = "";
    private boolean hasAvatar;
    private String avatar_ = "";
    private boolean hasAbout;
    private String about_ = "";
    private boolean hasSubscription;
    /**
     * Unset int fields here read as -1, not 0. Only hasSubscription tells an explicit -1 from an
     * unset field. A negative int32 is encoded as a 10-byte varint, so setSubscription(-1) adds 11
     * bytes with its tag.
     */
    private int subscription_ = -1;
    private boolean hasBlocked;
    private int blocked_ = -1;
    /**
     * -1 means no size has been computed yet. Setters leave this untouched. After a change,
     * getCachedSize returns the size from the last getSerializedSize call until clear or
     * getSerializedSize runs again.
     */
    private int cachedSize = -1;

    public String getUserId() {
      return userId_;
    }
    
    public boolean hasUserId() {
      return hasUserId;
    }
    
    public FriendDesc setUserId(String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    
    public FriendDesc clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    public String getDisplayName() {
      return displayName_;
    }
    
    public boolean hasDisplayName() {
      return hasDisplayName;
    }
    
    public FriendDesc setDisplayName(String value) {
      hasDisplayName = true;
      displayName_ = value;
      return this;
    }
    
    public FriendDesc clearDisplayName() {
      hasDisplayName = false;
      displayName_ = "";
      return this;
    }

    public String getFirstName() {
      return firstName_;
    }
    
    public boolean hasFirstName() {
      return hasFirstName;
    }
    
    public FriendDesc setFirstName(String value) {
      hasFirstName = true;
      firstName_ = value;
      return this;
    }
    
    public FriendDesc clearFirstName() {
      hasFirstName = false;
      firstName_ = "";
      return this;
    }

    public String getLastName() {
      return lastName_;
    }
    
    public boolean hasLastName() {
      return hasLastName;
    }
    
    public FriendDesc setLastName(String value) {
      hasLastName = true;
      lastName_ = value;
      return this;
    }
    
    public FriendDesc clearLastName() {
      hasLastName = false;
      lastName_ = "";
      return this;
    }

    public String getNickName() {
      return nickName_;
    }
    
    public boolean hasNickName() {
      return hasNickName;
    }
    
    public FriendDesc setNickName(String value) {
      hasNickName = true;
      nickName_ = value;
      return this;
    }
    
    public FriendDesc clearNickName() {
      hasNickName = false;
      nickName_ = "";
      return this;
    }

    public String getEmail() {
      return email_;
    }
    
    public boolean hasEmail() {
      return hasEmail;
    }
    
    public FriendDesc setEmail(String value) {
      hasEmail = true;
      email_ = value;
      return this;
    }
    
    public FriendDesc clearEmail() {
      hasEmail = false;
      email_ = "";
      return this;
    }

    public String getRazerId() {
      return razerId_;
    }
    
    public boolean hasRazerId() {
      return hasRazerId;
    }
    
    public FriendDesc setRazerId(String value) {
      hasRazerId = true;
      razerId_ = value;
      return this;
    }
    
    public FriendDesc clearRazerId() {
      hasRazerId = false;
      razerId_ = "";
      return this;
    }

    public String getCountry() {
      return country_;
    }
    
    public boolean hasCountry() {
      return hasCountry;
    }
    
    public FriendDesc setCountry(String value) {
      hasCountry = true;
      country_ = value;
      return this;
    }
    
    public FriendDesc clearCountry() {
      hasCountry = false;
      country_ = "";
      return this;
    }

    public String getState() {
      return state_;
    }
    
    public boolean hasState() {
      return hasState;
    }
    
    public FriendDesc setState(String value) {
      hasState = true;
      state_ = value;
      return this;
    }
    
    public FriendDesc clearState() {
      hasState = false;
      state_ = "";
      return this;
    }

    public String getAvatar() {
      return avatar_;
    }
    
    public boolean hasAvatar() {
      return hasAvatar;
    }
    
    public FriendDesc setAvatar(String value) {
      hasAvatar = true;
      avatar_ = value;
      return this;
    }
    
    public FriendDesc clearAvatar() {
      hasAvatar = false;
      avatar_ = "";
      return this;
    }

    public String getAbout() {
      return about_;
    }
    
    public boolean hasAbout() {
      return hasAbout;
    }
    
    public FriendDesc setAbout(String value) {
      hasAbout = true;
      about_ = value;
      return this;
    }
    
    public FriendDesc clearAbout() {
      hasAbout = false;
      about_ = "";
      return this;
    }

    public int getSubscription() {
      return subscription_;
    }
    
    public boolean hasSubscription() {
      return hasSubscription;
    }
    
    public FriendDesc setSubscription(int value) {
      hasSubscription = true;
      subscription_ = value;
      return this;
    }
    
    /**
     * Resets to -1, the same default as the field initializer, not 0.
     */
    public FriendDesc clearSubscription() {
      hasSubscription = false;
      subscription_ = -1;
      return this;
    }

    public int getBlocked() {
      return blocked_;
    }
    
    public boolean hasBlocked() {
      return hasBlocked;
    }
    
    public FriendDesc setBlocked(int value) {
      hasBlocked = true;
      blocked_ = value;
      return this;
    }
    
    public FriendDesc clearBlocked() {
      hasBlocked = false;
      blocked_ = -1;
      return this;
    }

    /**
     * Resets every field to its default and drops the cached size, so the instance can be reused
     * for another mergeFrom.
     */
    public final FriendDesc clear() {
      clearUserId();
      clearDisplayName();
      clearFirstName();
      clearLastName();
      clearNickName();
      clearEmail();
      clearRazerId();
      clearCountry();
      clearState();
      clearAvatar();
      clearAbout();
      clearSubscription();
      clearBlocked();
      cachedSize = -1;
      return this;
    }

    /**
     * Every field counts as required here, and a message missing any one returns false. parseFrom
     * does not call this, so checking after parsing is up to the caller.
     */
    public final boolean isInitialized() {
      if (!hasUserId) return false;
      if (!hasDisplayName) return false;
      if (!hasFirstName) return false;
      if (!hasLastName) return false;
      if (!hasNickName) return false;
      if (!hasEmail) return false;
      if (!hasRazerId) return false;
      if (!hasCountry) return false;
      if (!hasState) return false;
      if (!hasAvatar) return false;
      if (!hasAbout) return false;
      if (!hasSubscription) return false;
      if (!hasBlocked) return false;
      return true;
    }

      /**
       * Only fields whose has flag is set are written, in field-number order. A field set to "" is
       * still written. For example, setUserId("") emits two bytes: the tag 10 and a length of 0.
       */
      @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasUserId()) {
        output.writeString(1, getUserId());
      }
      if (hasDisplayName()) {
        output.writeString(2, getDisplayName());
      }
      if (hasFirstName()) {
        output.writeString(3, getFirstName());
      }
      if (hasLastName()) {
        output.writeString(4, getLastName());
      }
      if (hasNickName()) {
        output.writeString(5, getNickName());
      }
      if (hasEmail()) {
        output.writeString(6, getEmail());
      }
      if (hasRazerId()) {
        output.writeString(7, getRazerId());
      }
      if (hasCountry()) {
        output.writeString(8, getCountry());
      }
      if (hasState()) {
        output.writeString(9, getState());
      }
      if (hasAvatar()) {
        output.writeString(10, getAvatar());
      }
      if (hasAbout()) {
        output.writeString(11, getAbout());
      }
      if (hasSubscription()) {
        output.writeInt32(12, getSubscription());
      }
      if (hasBlocked()) {
        output.writeInt32(13, getBlocked());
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

    /**
     * Must cover exactly the fields and encodings that writeTo uses. For example, userId "abc"
     * alone gives 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5. The result is also stored in
     * cachedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = 0;
      if (hasUserId()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getUserId());
      }
      if (hasDisplayName()) {
        size += CodedOutputStreamMicro.computeStringSize(2, getDisplayName());
      }
      if (hasFirstName()) {
        size += CodedOutputStreamMicro.computeStringSize(3, getFirstName());
      }
      if (hasLastName()) {
        size += CodedOutputStreamMicro.computeStringSize(4, getLastName());
      }
      if (hasNickName()) {
        size += CodedOutputStreamMicro.computeStringSize(5, getNickName());
      }
      if (hasEmail()) {
        size += CodedOutputStreamMicro.computeStringSize(6, getEmail());
      }
      if (hasRazerId()) {
        size += CodedOutputStreamMicro.computeStringSize(7, getRazerId());
      }
      if (hasCountry()) {
        size += CodedOutputStreamMicro.computeStringSize(8, getCountry());
      }
      if (hasState()) {
        size += CodedOutputStreamMicro.computeStringSize(9, getState());
      }
      if (hasAvatar()) {
        size += CodedOutputStreamMicro.computeStringSize(10, getAvatar());
      }
      if (hasAbout()) {
        size += CodedOutputStreamMicro.computeStringSize(11, getAbout());
      }
      if (hasSubscription()) {
        size += CodedOutputStreamMicro.computeInt32Size(12, getSubscription());
      }
      if (hasBlocked()) {
        size += CodedOutputStreamMicro.computeInt32Size(13, getBlocked());
      }
      cachedSize = size;
      return size;
    }
    
    @Override
    public FriendDesc mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        // readTag returns (field number << 3) | wire type. So 10 is field 1 as a length-delimited
        // string (1*8+2), and 96 is field 12 as a varint (12*8+0). A field that arrives with a
        // different wire type, say field 1 as tag 8, matches no case and goes to the default
        // branch.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of the input. An empty byte array therefore parses to an instance
          // with every has flag false.
          case 0:
            
            return this;
          default: {
            // Unrecognised tags are handed to parseUnknownField and reading continues. When it
            // returns false the loop stops, and the fields read so far are kept.
            if (!parseUnknownField(input, tag)) {
              
              return this;
            }
            break;
          }
          // Each case calls the setter. If a field number repeats in the input, the later value
          // overwrites the earlier one and the last occurrence wins.
          case 10: {
            setUserId(input.readString());
            break;
          }
          case 18: {
            setDisplayName(input.readString());
            break;
          }
          case 26: {
            setFirstName(input.readString());
            break;
          }
          case 34: {
            setLastName(input.readString());
            break;
          }
          case 42: {
            setNickName(input.readString());
            break;
          }
          case 50: {
            setEmail(input.readString());
            break;
          }
          case 58: {
            setRazerId(input.readString());
            break;
          }
          case 66: {
            setCountry(input.readString());
            break;
          }
          case 74: {
            setState(input.readString());
            break;
          }
          case 82: {
            setAvatar(input.readString());
            break;
          }
          case 90: {
            setAbout(input.readString());
            break;
          }
          case 96: {
            setSubscription(input.readInt32());
            break;
          }
          case 104: {
            setBlocked(input.readInt32());
            break;
          }
        }
      }
    }

    /**
     * Parses into a new instance without checking isInitialized. Fields missing from the data come
     * back with their defaults and their has flags false.
     */
    public static FriendDesc parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (FriendDesc) new FriendDesc().mergeFrom(data);
    }
    
    public static FriendDesc parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new FriendDesc().mergeFrom(input);
    }
  }

  /**
   * Holds a FriendDesc as field 1 plus four int32 fields, 2 to 5, whose values default to 0.
   */
  public static final class Friend extends MessageMicro {
    public static final int DESCRIPTION_FIELD_NUMBER = 1;
    public static final int DESCLENGTH_FIELD_NUMBER = 2;
    public static final int DESCHASHCODE_FIELD_NUMBER = 3;
    public static final int ACTION_FIELD_NUMBER = 4;
    public static final int ACTIONSTATE_FIELD_NUMBER = 5;
    private boolean hasDescription;
    private FriendDesc description_ = null;
    private boolean hasDescLength;
    private int descLength_ = 0;
    private boolean hasDescHashCode;
    private int descHashCode_ = 0;
    private boolean hasAction;
    private int action_ = 0;
    private boolean hasActionState;
    private int actionState_ = 0;
    private int cachedSize = -1;

    public boolean hasDescription() {
      return hasDescription;
    }
    
    /**
     * Returns null when no description is set, unlike the string getters of FriendDesc, which
     * return "".
     */
    public FriendDesc getDescription() {
      return description_;
    }
    
    /**
     * Null is rejected so that hasDescription true always means a non-null description.
     * clearDescription is the way to unset it.
     */
    public Friend setDescription(FriendDesc value) {
      if (value == null) {
        throw new NullPointerException();
      }
      hasDescription = true;
      description_ = value;
      return this;
    }
    
    public Friend clearDescription() {
      hasDescription = false;
      description_ = null;
      return this;
    }

    public int getDescLength() {
      return descLength_;
    }
    
    public boolean hasDescLength() {
      return hasDescLength;
    }
    
    public Friend setDescLength(int value) {
      hasDescLength = true;
      descLength_ = value;
      return this;
    }
    
    public Friend clearDescLength() {
      hasDescLength = false;
      descLength_ = 0;
      return this;
    }

    public int getDescHashCode() {
      return descHashCode_;
    }
    
    public boolean hasDescHashCode() {
      return hasDescHashCode;
    }
    
    public Friend setDescHashCode(int value) {
      hasDescHashCode = true;
      descHashCode_ = value;
      return this;
    }
    
    public Friend clearDescHashCode() {
      hasDescHashCode = false;
      descHashCode_ = 0;
      return this;
    }

    public boolean hasAction() {
      return hasAction;
    }
    
    public int getAction() {
      return action_;
    }
    
    public Friend setAction(int value) {
      hasAction = true;
      action_ = value;
      return this;
    }
    
    public Friend clearAction() {
      hasAction = false;
      action_ = 0;
      return this;
    }

    public boolean hasActionState() {
      return hasActionState;
    }
    
    public int getActionState() {
      return actionState_;
    }
    
    public Friend setActionState(int value) {
      hasActionState = true;
      actionState_ = value;
      return this;
    }
    
    public Friend clearActionState() {
      hasActionState = false;
      actionState_ = 0;
      return this;
    }

    /**
     * Drops the description reference rather than clearing the FriendDesc itself. Any other holder
     * of that object keeps its contents.
     */
    public final Friend clear() {
      clearDescription();
      clearDescLength();
      clearDescHashCode();
      clearAction();
      clearActionState();
      cachedSize = -1;
      return this;
    }

    /**
     * The has check on description comes first. Since setDescription rejects null, hasDescription
     * being true guarantees that getDescription below is non-null.
     */
    public final boolean isInitialized() {
      if (!hasDescription) return false;
      if (!hasDescLength) return false;
      if (!hasDescHashCode) return false;
      if (!hasAction) return false;
      if (!hasActionState) return false;
      // Readiness also depends on the nested FriendDesc having all thirteen of its own fields set.
      if (!getDescription().isInitialized()) return false;
      return true;
    }

      @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasDescription()) {
        output.writeMessage(1, getDescription());
      }
      if (hasDescLength()) {
        output.writeInt32(2, getDescLength());
      }
      if (hasDescHashCode()) {
        output.writeInt32(3, getDescHashCode());
      }
      if (hasAction()) {
        output.writeInt32(4, getAction());
      }
      if (hasActionState()) {
        output.writeInt32(5, getActionState());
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
      if (hasDescription()) {
        size += CodedOutputStreamMicro.computeMessageSize(1, getDescription());
      }
      if (hasDescLength()) {
        size += CodedOutputStreamMicro.computeInt32Size(2, getDescLength());
      }
      if (hasDescHashCode()) {
        size += CodedOutputStreamMicro.computeInt32Size(3, getDescHashCode());
      }
      if (hasAction()) {
        size += CodedOutputStreamMicro.computeInt32Size(4, getAction());
      }
      if (hasActionState()) {
        size += CodedOutputStreamMicro.computeInt32Size(5, getActionState());
      }
      cachedSize = size;
      return size;
    }
    
    @Override
    public Friend mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        // Field 1 is a length-delimited nested message (tag 10). Fields 2 to 5 are varints with
        // tags 16, 24, 32 and 40 (field*8+0).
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
          // A fresh FriendDesc is read and replaces any earlier description. Two occurrences of
          // field 1 do not merge; the last one wins whole.
          case 10: {
            FriendDesc value = new FriendDesc();
            input.readMessage(value);
            setDescription(value);
            break;
          }
          case 16: {
            setDescLength(input.readInt32());
            break;
          }
          case 24: {
            setDescHashCode(input.readInt32());
            break;
          }
          case 32: {
            setAction(input.readInt32());
            break;
          }
          case 40: {
            setActionState(input.readInt32());
            break;
          }
        }
      }
    }

    public static Friend parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (Friend) new Friend().mergeFrom(data);
    }
    
    public static Friend parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new Friend().mergeFrom(input);
    }
  }

  /**
   * A string name as field 1 and three int32 fields, 2 to 4, all of which isInitialized requires.
   */
  public static final class FriendGroup extends MessageMicro {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 2;
    public static final int ACTION_FIELD_NUMBER = 3;
    public static final int ACTIONSTATE_FIELD_NUMBER = 4;
    private boolean hasName;
    private String name_ = "";
    private boolean hasState;
    private int state_ = 0;
    private boolean hasAction;
    private int action_ = 0;
    private boolean hasActionState;
    private int actionState_ = 0;
    private int cachedSize = -1;

    public String getName() {
      return name_;
    }
    
    public boolean hasName() {
      return hasName;
    }
    
    public FriendGroup setName(String value) {
      hasName = true;
      name_ = value;
      return this;
    }
    
    public FriendGroup clearName() {
      hasName = false;
      name_ = "";
      return this;
    }

    public boolean hasState() {
      return hasState;
    }
    
    public int getState() {
      return state_;
    }
    
    public FriendGroup setState(int value) {
      hasState = true;
      state_ = value;
      return this;
    }
    
    public FriendGroup clearState() {
      hasState = false;
      state_ = 0;
      return this;
    }

    public boolean hasAction() {
      return hasAction;
    }
    
    public int getAction() {
      return action_;
    }
    
    public FriendGroup setAction(int value) {
      hasAction = true;
      action_ = value;
      return this;
    }
    
    public FriendGroup clearAction() {
      hasAction = false;
      action_ = 0;
      return this;
    }

    public boolean hasActionState() {
      return hasActionState;
    }
    
    public int getActionState() {
      return actionState_;
    }
    
    public FriendGroup setActionState(int value) {
      hasActionState = true;
      actionState_ = value;
      return this;
    }
    
    public FriendGroup clearActionState() {
      hasActionState = false;
      actionState_ = 0;
      return this;
    }

    public final FriendGroup clear() {
      clearName();
      clearState();
      clearAction();
      clearActionState();
      cachedSize = -1;
      return this;
    }

    public final boolean isInitialized() {
      if (!hasName) return false;
      if (!hasState) return false;
      if (!hasAction) return false;
      if (!hasActionState) return false;
      return true;
    }

      @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
      if (hasName()) {
        output.writeString(1, getName());
      }
      if (hasState()) {
        output.writeInt32(2, getState());
      }
      if (hasAction()) {
        output.writeInt32(3, getAction());
      }
      if (hasActionState()) {
        output.writeInt32(4, getActionState());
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
      if (hasName()) {
        size += CodedOutputStreamMicro.computeStringSize(1, getName());
      }
      if (hasState()) {
        size += CodedOutputStreamMicro.computeInt32Size(2, getState());
      }
      if (hasAction()) {
        size += CodedOutputStreamMicro.computeInt32Size(3, getAction());
      }
      if (hasActionState()) {
        size += CodedOutputStreamMicro.computeInt32Size(4, getActionState());
      }
      cachedSize = size;
      return size;
    }
    
    @Override
    public FriendGroup mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
      while (true) {
        // Name arrives as tag 10 (1*8+2). The int32 fields arrive as tags 16, 24 and 32
        // (field*8+0).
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
            setName(input.readString());
            break;
          }
          case 16: {
            setState(input.readInt32());
            break;
          }
          case 24: {
            setAction(input.readInt32());
            break;
          }
          case 32: {
            setActionState(input.readInt32());
            break;
          }
        }
      }
    }

    public static FriendGroup parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (FriendGroup) new FriendGroup().mergeFrom(data);
    }
    
    public static FriendGroup parseFrom(CodedInputStreamMicro input)
        throws java.io.IOException {
      return new FriendGroup().mergeFrom(input);
    }
  }

}

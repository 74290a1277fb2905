package com.tallavik.comms.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

/**
 * Holds the micro-runtime message classes for friends, friend groups and the group actions applied
 * to a friend. Each class reads and writes the protobuf wire format through CodedInputStreamMicro
 * and CodedOutputStreamMicro.
 */
public final class MicroType {
  /**
   * A wrapper holding only a repeated Friend field. An empty list writes zero bytes, so an empty
   * Friends and an absent one look the same on the wire.
   */
  public static final class Friends extends
      MessageMicro {
    // repeated .Friend Friend = 1;
    public static final int FRIEND_FIELD_NUMBER = 1;
    /**
     * Starts as the shared immutable empty list. addFriend swaps in an ArrayList on first use, so
     * callers must add through addFriend, not through the list returned by getFriendList.
     */
    private java.util.List<MicroType.Friend> friend_ = java.util.Collections.emptyList();

    /**
     * -1 means the size has not been computed. Only clear() and getSerializedSize change this
     * value; the setters leave it as it is.
     */
    private int cachedSize = -1;

    // getters and setters ====================================================

    // repeated .Friend Friend = 1;
    public java.util.List<MicroType.Friend>
        getFriendList() {
      // Returns the live backing list, not a copy. While the list is empty, it is the immutable
      // empty list, and modifying it throws UnsupportedOperationException.
      return friend_;
    }

    public int getFriendCount() {
      return friend_.size();
    }
    public MicroType.Friend getFriend(int index) {
      return friend_.get(index);
    }
    public MicroType.Friends setFriend(
        int index, MicroType.Friend value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // On an empty list this throws IndexOutOfBoundsException, so setFriend can only replace an
      // element that was already added.
      friend_.set(index, value);
      return this;
    }

    public MicroType.Friends addFriend(MicroType.Friend value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // An empty list is either the shared immutable one or an emptied ArrayList. Replacing it in
      // both cases keeps add from ever hitting the immutable list.
      if (friend_.isEmpty()) {
        friend_ = new java.util.ArrayList<MicroType.Friend>();;
      }

      friend_.add(value);
      return this;
    }

    public MicroType.Friends clearFriend() {
      // Dropping the reference, rather than calling clear() on the list, leaves any list a caller
      // got earlier from getFriendList unchanged.
      this.friend_ = java.util.Collections.emptyList();;
      return this;
    }


    public final MicroType.Friends clear() {
      clearFriend();
      // Forces the next getCachedSize call to recompute the size instead of returning the size
      // from before the clear.
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {






      // A Friends message is complete only when every nested Friend is complete. An empty list
      // counts as initialized.
      for (MicroType.Friend element : getFriendList()) {
        if (!element.isInitialized()) {
          return false;
        }
      }


      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {






      // Each element becomes its own length-delimited field 1. The order of the list is kept on
      // the wire.
      for (MicroType.Friend element : getFriendList()) {
        output.writeMessage(1, element);
      }


    }

    public int getCachedSize() {
      // Returns a stale size if fields changed after the last getSerializedSize call. Call
      // getSerializedSize after editing the message.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;







      for (MicroType.Friend element : getFriendList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }


      // Writing the cache here lets writeMessage in a parent reuse the nested length without
      // walking this message again.
      cachedSize = size;
      return size;
    }

    public MicroType.Friends mergeFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      // Merges into this instance. Repeated fields append to what is already there, and singular
      // fields are overwritten, so the last occurrence wins.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends this message.
          case 0:
            return this;
          // Fields with unknown numbers are skipped. A false return, such as on an end-group tag,
          // stops parsing and keeps the fields read so far.
          default: {
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
          case 10: {
            MicroType.Friend value = new MicroType.Friend();
            input.readMessage(value);
            addFriend(value);
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.Friends parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      // The inherited mergeFrom(byte[]) returns MessageMicro, so a cast is needed. It does not
      // check isInitialized, so a message missing required fields still parses.
      return (MicroType.Friends) new MicroType.Friends().mergeFrom(data);
    }

    public static MicroType.Friends parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.Friends().mergeFrom(input);
    }

  }

  /**
   * A user id, the names of that user's groups, and the actions on those groups. Only userId is
   * required.
   */
  public static final class FriendInGroups extends
      MessageMicro {
    // required string userId = 1;
    public static final int USERID_FIELD_NUMBER = 1;
    private boolean hasUserId;
    private java.lang.String userId_ = "";
    // repeated string groupList = 2;
    public static final int GROUPLIST_FIELD_NUMBER = 2;
    /**
     * Group names are plain strings with no nested required fields, so isInitialized does not look
     * at them.
     */
    private java.util.List<java.lang.String> groupList_ = java.util.Collections.emptyList();
    // repeated .FriendInGroupsAction actionList = 3;
    public static final int ACTIONLIST_FIELD_NUMBER = 3;
    private java.util.List<MicroType.FriendInGroupsAction> actionList_ = java.util.Collections.emptyList();

    private int cachedSize = -1;

    // getters and setters ====================================================

    // required string userId = 1;
    public java.lang.String getUserId() {
      return userId_;
    }
    public boolean hasUserId() {
      return hasUserId;
    }
    public MicroType.FriendInGroups setUserId(java.lang.String value) {
      hasUserId = true;
      userId_ = value;
      return this;
    }
    public MicroType.FriendInGroups clearUserId() {
      hasUserId = false;
      userId_ = "";
      return this;
    }

    // repeated string groupList = 2;
    public java.util.List<java.lang.String>
        getGroupListList() {
      return groupList_;
    }

    public int getGroupListCount() {
      return groupList_.size();
    }
    public java.lang.String getGroupList(int index) {
      return groupList_.get(index);
    }
    public MicroType.FriendInGroups setGroupList(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      groupList_.set(index, value);
      return this;
    }

    public MicroType.FriendInGroups addGroupList(java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      if (groupList_.isEmpty()) {
        groupList_ = new java.util.ArrayList<java.lang.String>();;
      }

      groupList_.add(value);
      return this;
    }

    public MicroType.FriendInGroups clearGroupList() {
      this.groupList_ = java.util.Collections.emptyList();;
      return this;
    }

    // repeated .FriendInGroupsAction actionList = 3;
    public java.util.List<MicroType.FriendInGroupsAction>
        getActionListList() {
      return actionList_;
    }

    public int getActionListCount() {
      return actionList_.size();
    }
    public MicroType.FriendInGroupsAction getActionList(int index) {
      return actionList_.get(index);
    }
    public MicroType.FriendInGroups setActionList(
        int index, MicroType.FriendInGroupsAction value) {
      if (value == null) {
        throw new NullPointerException();
      }

      actionList_.set(index, value);
      return this;
    }

    public MicroType.FriendInGroups addActionList(MicroType.FriendInGroupsAction value) {
      if (value == null) {
        throw new NullPointerException();
      }

      if (actionList_.isEmpty()) {
        actionList_ = new java.util.ArrayList<MicroType.FriendInGroupsAction>();;
      }

      actionList_.add(value);
      return this;
    }

    public MicroType.FriendInGroups clearActionList() {
      this.actionList_ = java.util.Collections.emptyList();;
      return this;
    }


    public final MicroType.FriendInGroups clear() {
      clearUserId();
      clearGroupList();
      clearActionList();
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {

      // userId is required, so a message with no userId fails this check even if the lists are
      // filled.
      if (!hasUserId) return false;






      for (MicroType.FriendInGroupsAction element : getActionListList()) {
        if (!element.isInitialized()) {
          return false;
        }
      }


      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {

      // writeTo does not check isInitialized. A missing required field is simply left out, not
      // reported.
      if (hasUserId()) {
        output.writeString(1, getUserId());
      }



      for (java.lang.String element : getGroupListList()) {
        output.writeString(2, element);
      }



      for (MicroType.FriendInGroupsAction element : getActionListList()) {
        output.writeMessage(3, element);
      }


    }

    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;

      if (hasUserId()) {
        size += CodedOutputStreamMicro
          .computeStringSize(1, getUserId());
      }

      // Tags are added separately below. Field 2 has tag 18, which fits in one varint byte, so
      // each element costs one tag byte plus its length-prefixed string. For example, "ab" and "c"
      // give (1+2)+(1+1)=5 bytes of data plus 2 tag bytes, 7 bytes in total.
      int dataSize = 0;
      for (java.lang.String element : getGroupListList()) {
        dataSize += CodedOutputStreamMicro
            .computeStringSizeNoTag(element);
      }
      size += dataSize;
      // The factor 1 is the tag size for field 2. It would have to change if the field number grew
      // past 15.
      size += 1 * getGroupListList().size();


      for (MicroType.FriendInGroupsAction element : getActionListList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(3, element);
      }


      cachedSize = size;
      return size;
    }

    public MicroType.FriendInGroups mergeFrom(
        CodedInputStreamMicro input)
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
          // Tag 18 is field 2, length-delimited: (2 << 3) | 2. Each occurrence appends one group
          // name.
          case 18: {
            addGroupList(input.readString());
            break;
          }
          // Tag 26 is field 3, length-delimited: (3 << 3) | 2.
          case 26: {
            MicroType.FriendInGroupsAction value = new MicroType.FriendInGroupsAction();
            input.readMessage(value);
            addActionList(value);
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.FriendInGroups parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (MicroType.FriendInGroups) new MicroType.FriendInGroups().mergeFrom(data);
    }

    public static MicroType.FriendInGroups parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.FriendInGroups().mergeFrom(input);
    }

  }

  /**
   * A list of FriendInGroups entries. It is complete only if every entry has its userId and valid
   * actions.
   */
  public static final class FriendInGroupsList extends
      MessageMicro {
    // repeated .FriendInGroups FriendInGroups = 1;
    public static final int FRIENDINGROUPS_FIELD_NUMBER = 1;
    private java.util.List<MicroType.FriendInGroups> friendInGroups_ = java.util.Collections.emptyList();

    private int cachedSize = -1;

    // getters and setters ====================================================

    // repeated .FriendInGroups FriendInGroups = 1;
    public java.util.List<MicroType.FriendInGroups>
        getFriendInGroupsList() {
      return friendInGroups_;
    }

    public int getFriendInGroupsCount() {
      return friendInGroups_.size();
    }
    public MicroType.FriendInGroups getFriendInGroups(int index) {
      return friendInGroups_.get(index);
    }
    public MicroType.FriendInGroupsList setFriendInGroups(
        int index, MicroType.FriendInGroups value) {
      if (value == null) {
        throw new NullPointerException();
      }

      friendInGroups_.set(index, value);
      return this;
    }

    public MicroType.FriendInGroupsList addFriendInGroups(MicroType.FriendInGroups value) {
      if (value == null) {
        throw new NullPointerException();
      }

      if (friendInGroups_.isEmpty()) {
        friendInGroups_ = new java.util.ArrayList<MicroType.FriendInGroups>();;
      }

      friendInGroups_.add(value);
      return this;
    }

    public MicroType.FriendInGroupsList clearFriendInGroups() {
      this.friendInGroups_ = java.util.Collections.emptyList();;
      return this;
    }


    public final MicroType.FriendInGroupsList clear() {
      clearFriendInGroups();
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {






      for (MicroType.FriendInGroups element : getFriendInGroupsList()) {
        if (!element.isInitialized()) {
          return false;
        }
      }


      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {






      for (MicroType.FriendInGroups element : getFriendInGroupsList()) {
        output.writeMessage(1, element);
      }


    }

    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;







      for (MicroType.FriendInGroups element : getFriendInGroupsList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }


      cachedSize = size;
      return size;
    }

    public MicroType.FriendInGroupsList mergeFrom(
        CodedInputStreamMicro input)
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
            MicroType.FriendInGroups value = new MicroType.FriendInGroups();
            input.readMessage(value);
            addFriendInGroups(value);
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.FriendInGroupsList parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (MicroType.FriendInGroupsList) new MicroType.FriendInGroupsList().mergeFrom(data);
    }

    public static MicroType.FriendInGroupsList parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.FriendInGroupsList().mergeFrom(input);
    }

  }

  /**
   * One action on one group. All three fields are required, and isInitialized fails if any of them
   * was never set, even when it was set to its default value.
   */
  public static final class FriendInGroupsAction extends
      MessageMicro {
    // required int32 action = 1;
    public static final int ACTION_FIELD_NUMBER = 1;
    private boolean hasAction;
    /**
     * hasAction, not the value, records presence. Setting 0 marks the field as present and writes
     * it, while an unset field is skipped.
     */
    private int action_ = 0;
    // required int32 actionState = 2;
    public static final int ACTIONSTATE_FIELD_NUMBER = 2;
    private boolean hasActionState;
    private int actionState_ = 0;
    // required string group = 3;
    public static final int GROUP_FIELD_NUMBER = 3;
    private boolean hasGroup;
    private java.lang.String group_ = "";

    private int cachedSize = -1;

    // getters and setters ====================================================

    // required int32 action = 1;
    public boolean hasAction() {
      return hasAction;
    }
    public int getAction() {
      return action_;
    }
    public MicroType.FriendInGroupsAction setAction(int value) {
      hasAction = true;
      action_ = value;
      return this;
    }
    public MicroType.FriendInGroupsAction clearAction() {
      hasAction = false;
      action_ = 0;
      return this;
    }

    // required int32 actionState = 2;
    public boolean hasActionState() {
      return hasActionState;
    }
    public int getActionState() {
      return actionState_;
    }
    public MicroType.FriendInGroupsAction setActionState(int value) {
      hasActionState = true;
      actionState_ = value;
      return this;
    }
    public MicroType.FriendInGroupsAction clearActionState() {
      hasActionState = false;
      actionState_ = 0;
      return this;
    }

    // required string group = 3;
    public java.lang.String getGroup() {
      return group_;
    }
    public boolean hasGroup() {
      return hasGroup;
    }
    public MicroType.FriendInGroupsAction setGroup(java.lang.String value) {
      hasGroup = true;
      group_ = value;
      return this;
    }
    public MicroType.FriendInGroupsAction clearGroup() {
      hasGroup = false;
      group_ = "";
      return this;
    }

    public final MicroType.FriendInGroupsAction clear() {
      clearAction();
      clearActionState();
      clearGroup();
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {
      if (!hasAction) return false;

      if (!hasActionState) return false;

      if (!hasGroup) return false;





      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {

      if (hasAction()) {
        output.writeInt32(1, getAction());
      }

      if (hasActionState()) {
        output.writeInt32(2, getActionState());
      }

      if (hasGroup()) {
        output.writeString(3, getGroup());
      }


    }

    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;

      // int32 is a plain varint, so a negative value takes 10 bytes. For example, action -1 costs
      // 1 tag byte plus 10 bytes, 11 in total.
      if (hasAction()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(1, getAction());
      }

      if (hasActionState()) {
        size += CodedOutputStreamMicro
          .computeInt32Size(2, getActionState());
      }

      if (hasGroup()) {
        size += CodedOutputStreamMicro
          .computeStringSize(3, getGroup());
      }


      cachedSize = size;
      return size;
    }

    public MicroType.FriendInGroupsAction mergeFrom(
        CodedInputStreamMicro input)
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

          // Tag 8 is field 1 with wire type 0, varint: (1 << 3) | 0. Tag 16 below is field 2 in
          // the same way.
          case 8: {
            setAction(input.readInt32());
            break;
          }
          case 16: {
            setActionState(input.readInt32());
            break;
          }
          // A repeated group field in the input overwrites the earlier one, so only the last value
          // is kept.
          case 26: {
            setGroup(input.readString());
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.FriendInGroupsAction parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (MicroType.FriendInGroupsAction) new MicroType.FriendInGroupsAction().mergeFrom(data);
    }

    public static MicroType.FriendInGroupsAction parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.FriendInGroupsAction().mergeFrom(input);
    }

  }

  /**
   * A list of FriendGroup messages, written as repeated field 1. Its completeness depends on each
   * FriendGroup's own isInitialized.
   */
  public static final class FriendGroupList extends
      MessageMicro {
    // repeated .FriendGroup FriendGroup = 1;
    public static final int FRIENDGROUP_FIELD_NUMBER = 1;
    /**
     * The field name is lowercase after "friend", so the accessors are getFriendgroupList and
     * addFriendgroup, not FriendGroup.
     */
    private java.util.List<MicroType.FriendGroup> friendgroup_ = java.util.Collections.emptyList();

    private int cachedSize = -1;

    // getters and setters ====================================================

    // repeated .FriendGroup FriendGroup = 1;
    public java.util.List<MicroType.FriendGroup>
        getFriendgroupList() {
      return friendgroup_;
    }

    public int getFriendgroupCount() {
      return friendgroup_.size();
    }
    public MicroType.FriendGroup getFriendgroup(int index) {
      return friendgroup_.get(index);
    }
    public MicroType.FriendGroupList setFriendgroup(
        int index, MicroType.FriendGroup value) {
      if (value == null) {
        throw new NullPointerException();
      }

      friendgroup_.set(index, value);
      return this;
    }

    public MicroType.FriendGroupList addFriendgroup(MicroType.FriendGroup value) {
      if (value == null) {
        throw new NullPointerException();
      }

      if (friendgroup_.isEmpty()) {
        friendgroup_ = new java.util.ArrayList<MicroType.FriendGroup>();;
      }

      friendgroup_.add(value);
      return this;
    }

    public MicroType.FriendGroupList clearFriendgroup() {
      this.friendgroup_ = java.util.Collections.emptyList();;
      return this;
    }


    public final MicroType.FriendGroupList clear() {
      clearFriendgroup();
      cachedSize = -1;
      return this;
    }



    public final boolean isInitialized() {






      for (MicroType.FriendGroup element : getFriendgroupList()) {
        if (!element.isInitialized()) {
          return false;
        }
      }


      return true;
    }

    // methods needed for serialization =======================================


    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {






      for (MicroType.FriendGroup element : getFriendgroupList()) {
        output.writeMessage(1, element);
      }


    }

    public int getCachedSize() {
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    public int getSerializedSize() {
      int size = 0;







      for (MicroType.FriendGroup element : getFriendgroupList()) {
        size += CodedOutputStreamMicro
          .computeMessageSize(1, element);
      }


      cachedSize = size;
      return size;
    }

    public MicroType.FriendGroupList mergeFrom(
        CodedInputStreamMicro input)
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
            MicroType.FriendGroup value = new MicroType.FriendGroup();
            input.readMessage(value);
            addFriendgroup(value);
            break;
          }
        }
      }
    }

    // static parse methods ===================================================
    public static MicroType.FriendGroupList parseFrom(
        byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (MicroType.FriendGroupList) new MicroType.FriendGroupList().mergeFrom(data);
    }

    public static MicroType.FriendGroupList parseFrom(
        CodedInputStreamMicro input)
        throws java.io.IOException {
      return new MicroType.FriendGroupList().mergeFrom(input);
    }

  }

}

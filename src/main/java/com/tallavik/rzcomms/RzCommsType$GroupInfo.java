/*
 * Holds one group record as a protobuf-micro message with 22 optional fields, and converts it to
 * and from the protobuf wire format. Each field has a value slot, a presence flag that its setter
 * raises and its clear method lowers, and a getter. Only fields whose flag is set are sized in
 * getSerializedSize and written in writeTo, both in ascending field-number order. mergeFrom reads
 * tags until end of input and routes each known tag to the matching setter, so parsing fills the
 * same flags that writing checks. isInitialized requires every field except adminRights to be
 * present, and needs a present adminRights to be initialized itself.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

/**
 * Mutable message type: every setter and clear method returns this so calls can be chained, and no
 * method synchronizes, so one instance should not be shared across threads while it is being
 * changed.
 */
public final class RzCommsType$GroupInfo extends MessageMicro {
   /**
    * Field numbers used as the first argument of each compute*Size and write* call; a number here
    * must match the tag constants in mergeFrom, which are this number shifted left by three with
    * the wire type in the low bits.
    */
   public static final int ADMININVITE_FIELD_NUMBER = 12;
   public static final int ADMINRIGHTS_FIELD_NUMBER = 13;
   public static final int AVATAR_FIELD_NUMBER = 20;
   public static final int CATEGORY_FIELD_NUMBER = 10;
   public static final int CREATEDTIME_FIELD_NUMBER = 15;
   public static final int CREATORNICKNAME_FIELD_NUMBER = 5;
   public static final int CREATOR_FIELD_NUMBER = 4;
   public static final int DISPLAYID_FIELD_NUMBER = 14;
   public static final int GAME_FIELD_NUMBER = 9;
   public static final int GROUPID_FIELD_NUMBER = 3;
   public static final int GROUPNAME_FIELD_NUMBER = 1;
   public static final int GROUPTYPE_FIELD_NUMBER = 2;
   public static final int LASTACTIVITY_FIELD_NUMBER = 19;
   public static final int NUMADMINS_FIELD_NUMBER = 16;
   public static final int NUMCHANNELS_FIELD_NUMBER = 17;
   public static final int NUMMEMBERS_FIELD_NUMBER = 18;
   public static final int ONLINEUSERS_FIELD_NUMBER = 6;
   public static final int ORIGINATINGCHANNEL_FIELD_NUMBER = 22;
   public static final int ORIGINATINGGROUP_FIELD_NUMBER = 21;
   public static final int PASSWORD_FIELD_NUMBER = 11;
   public static final int TOTALUSERS_FIELD_NUMBER = 7;
   public static final int VOICEUSERS_FIELD_NUMBER = 8;
   private int adminInvite_;
   /**
    * Nested message for field 13; stays null until set or parsed, so callers should test
    * hasAdminRights before using getAdminRights.
    */
   private RzCommsType$AdminRights adminRights_;
   private String avatar_;
   private String category_;
   /**
    * Byte length from the last getSerializedSize run, or -1 when not yet computed; individual
    * setters and clear methods do not reset it, only clear() and the constructor do.
    */
   private int cachedSize;
   private long createdTime_;
   private String creatorNickname_;
   private String creator_;
   private String displayId_;
   private String game_;
   private String groupId_;
   private String groupName_;
   private int groupType_;
   /**
    * Presence flags decide what is sized, written and checked in isInitialized; a field holding
    * its default value still counts as present once its setter has run.
    */
   private boolean hasAdminInvite;
   private boolean hasAdminRights;
   private boolean hasAvatar;
   private boolean hasCategory;
   private boolean hasCreatedTime;
   private boolean hasCreator;
   private boolean hasCreatorNickname;
   private boolean hasDisplayId;
   private boolean hasGame;
   private boolean hasGroupId;
   private boolean hasGroupName;
   private boolean hasGroupType;
   private boolean hasLastActivity;
   private boolean hasNumAdmins;
   private boolean hasNumChannels;
   private boolean hasNumMembers;
   private boolean hasOnlineUsers;
   private boolean hasOriginatingChannel;
   private boolean hasOriginatingGroup;
   private boolean hasPassword;
   private boolean hasTotalUsers;
   private boolean hasVoiceUsers;
   private long lastActivity_;
   private int numAdmins_;
   private int numChannels_;
   private int numMembers_;
   private int onlineUsers_;
   private String originatingChannel_;
   private String originatingGroup_;
   private String password_;
   private int totalUsers_;
   private int voiceUsers_;

   /**
    * Starts every string at "", every number at 0 and adminRights at null with all presence flags
    * false, so a new instance serializes to zero bytes until fields are set.
    */
   public RzCommsType$GroupInfo() {
      this.groupName_ = "";
      this.groupType_ = 0;
      this.groupId_ = "";
      this.creator_ = "";
      this.creatorNickname_ = "";
      this.onlineUsers_ = 0;
      this.totalUsers_ = 0;
      this.voiceUsers_ = 0;
      this.game_ = "";
      this.category_ = "";
      this.password_ = "";
      this.adminInvite_ = 0;
      this.adminRights_ = null;
      this.displayId_ = "";
      this.createdTime_ = 0L;
      this.numAdmins_ = 0;
      this.numChannels_ = 0;
      this.numMembers_ = 0;
      this.lastActivity_ = 0L;
      this.avatar_ = "";
      this.originatingGroup_ = "";
      this.originatingChannel_ = "";
      // -1 marks the size as not yet computed, which makes getCachedSize compute it on first use.
      this.cachedSize = -1;
   }

   /**
    * Builds a fresh instance and fills it from the stream; fields absent from the input keep their
    * constructor defaults and false flags.
    */
   public static RzCommsType$GroupInfo parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new RzCommsType$GroupInfo()).mergeFrom(input);
   }

   /**
    * The inherited byte-array mergeFrom returns the base message type, hence the cast back to this
    * class.
    */
   public static RzCommsType$GroupInfo parseFrom(byte[] data) {
      return (RzCommsType$GroupInfo)(new RzCommsType$GroupInfo()).mergeFrom(data);
   }

   /**
    * Resets every field through its own clear method so the flags and values go back to the
    * constructor state, then invalidates the cached size.
    */
   public final RzCommsType$GroupInfo clear() {
      this.clearGroupName();
      this.clearGroupType();
      this.clearGroupId();
      this.clearCreator();
      this.clearCreatorNickname();
      this.clearOnlineUsers();
      this.clearTotalUsers();
      this.clearVoiceUsers();
      this.clearGame();
      this.clearCategory();
      this.clearPassword();
      this.clearAdminInvite();
      this.clearAdminRights();
      this.clearDisplayId();
      this.clearCreatedTime();
      this.clearNumAdmins();
      this.clearNumChannels();
      this.clearNumMembers();
      this.clearLastActivity();
      this.clearAvatar();
      this.clearOriginatingGroup();
      this.clearOriginatingChannel();
      // Needed because the per-field clear calls above leave cachedSize untouched, and a stale
      // size would no longer match what writeTo emits.
      this.cachedSize = -1;
      return this;
   }

   public final RzCommsType$GroupInfo clearAdminInvite() {
      this.hasAdminInvite = false;
      this.adminInvite_ = 0;
      return this;
   }

   /**
    * Drops the reference to the nested message as well as the flag, so a later hasAdminRights
    * check stays false and isInitialized skips the nested check.
    */
   public final RzCommsType$GroupInfo clearAdminRights() {
      this.hasAdminRights = false;
      this.adminRights_ = null;
      return this;
   }

   public final RzCommsType$GroupInfo clearAvatar() {
      this.hasAvatar = false;
      this.avatar_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearCategory() {
      this.hasCategory = false;
      this.category_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearCreatedTime() {
      this.hasCreatedTime = false;
      this.createdTime_ = 0L;
      return this;
   }

   public final RzCommsType$GroupInfo clearCreator() {
      this.hasCreator = false;
      this.creator_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearCreatorNickname() {
      this.hasCreatorNickname = false;
      this.creatorNickname_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearDisplayId() {
      this.hasDisplayId = false;
      this.displayId_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearGame() {
      this.hasGame = false;
      this.game_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearGroupId() {
      this.hasGroupId = false;
      this.groupId_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearGroupName() {
      this.hasGroupName = false;
      this.groupName_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearGroupType() {
      this.hasGroupType = false;
      this.groupType_ = 0;
      return this;
   }

   public final RzCommsType$GroupInfo clearLastActivity() {
      this.hasLastActivity = false;
      this.lastActivity_ = 0L;
      return this;
   }

   public final RzCommsType$GroupInfo clearNumAdmins() {
      this.hasNumAdmins = false;
      this.numAdmins_ = 0;
      return this;
   }

   public final RzCommsType$GroupInfo clearNumChannels() {
      this.hasNumChannels = false;
      this.numChannels_ = 0;
      return this;
   }

   public final RzCommsType$GroupInfo clearNumMembers() {
      this.hasNumMembers = false;
      this.numMembers_ = 0;
      return this;
   }

   public final RzCommsType$GroupInfo clearOnlineUsers() {
      this.hasOnlineUsers = false;
      this.onlineUsers_ = 0;
      return this;
   }

   public final RzCommsType$GroupInfo clearOriginatingChannel() {
      this.hasOriginatingChannel = false;
      this.originatingChannel_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearOriginatingGroup() {
      this.hasOriginatingGroup = false;
      this.originatingGroup_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearPassword() {
      this.hasPassword = false;
      this.password_ = "";
      return this;
   }

   public final RzCommsType$GroupInfo clearTotalUsers() {
      this.hasTotalUsers = false;
      this.totalUsers_ = 0;
      return this;
   }

   public final RzCommsType$GroupInfo clearVoiceUsers() {
      this.hasVoiceUsers = false;
      this.voiceUsers_ = 0;
      return this;
   }

   public final int getAdminInvite() {
      return this.adminInvite_;
   }

   public final RzCommsType$AdminRights getAdminRights() {
      return this.adminRights_;
   }

   public final String getAvatar() {
      return this.avatar_;
   }

   /**
    * Returns the size from the last computation; when cachedSize is still -1 it runs
    * getSerializedSize, which stores the result as a side effect. After setting fields, call
    * getSerializedSize to refresh the value instead of relying on this one.
    */
   @Override
   public final int getCachedSize() {
      if(this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public final String getCategory() {
      return this.category_;
   }

   public final long getCreatedTime() {
      return this.createdTime_;
   }

   public final String getCreator() {
      return this.creator_;
   }

   public final String getCreatorNickname() {
      return this.creatorNickname_;
   }

   public final String getDisplayId() {
      return this.displayId_;
   }

   public final String getGame() {
      return this.game_;
   }

   public final String getGroupId() {
      return this.groupId_;
   }

   public final String getGroupName() {
      return this.groupName_;
   }

   public final int getGroupType() {
      return this.groupType_;
   }

   public final long getLastActivity() {
      return this.lastActivity_;
   }

   public final int getNumAdmins() {
      return this.numAdmins_;
   }

   public final int getNumChannels() {
      return this.numChannels_;
   }

   public final int getNumMembers() {
      return this.numMembers_;
   }

   public final int getOnlineUsers() {
      return this.onlineUsers_;
   }

   public final String getOriginatingChannel() {
      return this.originatingChannel_;
   }

   public final String getOriginatingGroup() {
      return this.originatingGroup_;
   }

   public final String getPassword() {
      return this.password_;
   }

   /**
    * Adds the encoded length of each present field as tag bytes plus payload, using the same
    * encoder kind as writeTo for that field so the total matches the bytes written. For example,
    * groupName "abc" as field 1 costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in total.
    */
   @Override
   public final int getSerializedSize() {
      // size and total alternate as the running sum: each step copies the current sum and adds the
      // field's bytes only if that field is present, so a new field must slot into this
      // alternation without skipping a copy.
      int size = 0;
      int total = size;
      if(this.hasGroupName()) {
         total = size + CodedOutputStreamMicro.computeStringSize(1, this.getGroupName());
      }

      // When groupType is absent, size just takes total forward; nothing is added for fields whose
      // flag is false, even if their value was changed directly.
      size = total;
      if(this.hasGroupType()) {
         size = total + CodedOutputStreamMicro.computeInt32Size(2, this.getGroupType());
      }

      total = size;
      if(this.hasGroupId()) {
         total = size + CodedOutputStreamMicro.computeStringSize(3, this.getGroupId());
      }

      size = total;
      if(this.hasCreator()) {
         size = total + CodedOutputStreamMicro.computeStringSize(4, this.getCreator());
      }

      total = size;
      if(this.hasCreatorNickname()) {
         total = size + CodedOutputStreamMicro.computeStringSize(5, this.getCreatorNickname());
      }

      size = total;
      if(this.hasOnlineUsers()) {
         size = total + CodedOutputStreamMicro.computeUInt32Size(6, this.getOnlineUsers());
      }

      total = size;
      if(this.hasTotalUsers()) {
         total = size + CodedOutputStreamMicro.computeUInt32Size(7, this.getTotalUsers());
      }

      size = total;
      if(this.hasVoiceUsers()) {
         size = total + CodedOutputStreamMicro.computeUInt32Size(8, this.getVoiceUsers());
      }

      total = size;
      if(this.hasGame()) {
         total = size + CodedOutputStreamMicro.computeStringSize(9, this.getGame());
      }

      size = total;
      if(this.hasCategory()) {
         size = total + CodedOutputStreamMicro.computeStringSize(10, this.getCategory());
      }

      total = size;
      if(this.hasPassword()) {
         total = size + CodedOutputStreamMicro.computeStringSize(11, this.getPassword());
      }

      size = total;
      if(this.hasAdminInvite()) {
         size = total + CodedOutputStreamMicro.computeUInt32Size(12, this.getAdminInvite());
      }

      // Nested message size includes the tag, a varint length prefix and the nested message's own
      // serialized size, so adminRights must be set to a non-null message whenever its flag is
      // true.
      total = size;
      if(this.hasAdminRights()) {
         total = size + CodedOutputStreamMicro.computeMessageSize(13, this.getAdminRights());
      }

      size = total;
      if(this.hasDisplayId()) {
         size = total + CodedOutputStreamMicro.computeStringSize(14, this.getDisplayId());
      }

      total = size;
      if(this.hasCreatedTime()) {
         // Int64 sizing uses a 1 to 10 byte varint; a negative createdTime takes the full 10 bytes
         // plus the 1-byte tag for field 15.
         total = size + CodedOutputStreamMicro.computeInt64Size(15, this.getCreatedTime());
      }

      size = total;
      if(this.hasNumAdmins()) {
         // Fields 16 through 22 need a 2-byte tag because their tag value is 128 or more; for
         // field 16 the tag value is 16 shifted left by 3, which is 128.
         size = total + CodedOutputStreamMicro.computeUInt32Size(16, this.getNumAdmins());
      }

      total = size;
      if(this.hasNumChannels()) {
         total = size + CodedOutputStreamMicro.computeUInt32Size(17, this.getNumChannels());
      }

      size = total;
      if(this.hasNumMembers()) {
         size = total + CodedOutputStreamMicro.computeUInt32Size(18, this.getNumMembers());
      }

      total = size;
      if(this.hasLastActivity()) {
         total = size + CodedOutputStreamMicro.computeInt64Size(19, this.getLastActivity());
      }

      size = total;
      if(this.hasAvatar()) {
         size = total + CodedOutputStreamMicro.computeStringSize(20, this.getAvatar());
      }

      total = size;
      if(this.hasOriginatingGroup()) {
         total = size + CodedOutputStreamMicro.computeStringSize(21, this.getOriginatingGroup());
      }

      size = total;
      if(this.hasOriginatingChannel()) {
         size = total + CodedOutputStreamMicro.computeStringSize(22, this.getOriginatingChannel());
      }

      // Stores the total so getCachedSize can return it without recomputing; writeTo itself does
      // not consult this value.
      this.cachedSize = size;
      return size;
   }

   public final int getTotalUsers() {
      return this.totalUsers_;
   }

   public final int getVoiceUsers() {
      return this.voiceUsers_;
   }

   public final boolean hasAdminInvite() {
      return this.hasAdminInvite;
   }

   public final boolean hasAdminRights() {
      return this.hasAdminRights;
   }

   public final boolean hasAvatar() {
      return this.hasAvatar;
   }

   public final boolean hasCategory() {
      return this.hasCategory;
   }

   public final boolean hasCreatedTime() {
      return this.hasCreatedTime;
   }

   public final boolean hasCreator() {
      return this.hasCreator;
   }

   public final boolean hasCreatorNickname() {
      return this.hasCreatorNickname;
   }

   public final boolean hasDisplayId() {
      return this.hasDisplayId;
   }

   public final boolean hasGame() {
      return this.hasGame;
   }

   public final boolean hasGroupId() {
      return this.hasGroupId;
   }

   public final boolean hasGroupName() {
      return this.hasGroupName;
   }

   public final boolean hasGroupType() {
      return this.hasGroupType;
   }

   public final boolean hasLastActivity() {
      return this.hasLastActivity;
   }

   public final boolean hasNumAdmins() {
      return this.hasNumAdmins;
   }

   public final boolean hasNumChannels() {
      return this.hasNumChannels;
   }

   public final boolean hasNumMembers() {
      return this.hasNumMembers;
   }

   public final boolean hasOnlineUsers() {
      return this.hasOnlineUsers;
   }

   public final boolean hasOriginatingChannel() {
      return this.hasOriginatingChannel;
   }

   public final boolean hasOriginatingGroup() {
      return this.hasOriginatingGroup;
   }

   public final boolean hasPassword() {
      return this.hasPassword;
   }

   public final boolean hasTotalUsers() {
      return this.hasTotalUsers;
   }

   public final boolean hasVoiceUsers() {
      return this.hasVoiceUsers;
   }

   /**
    * Returns true only when all 21 scalar and string flags are set; adminRights alone may be
    * absent, but if present its own isInitialized must also return true.
    */
   public final boolean isInitialized() {
      boolean initialized;
      if(this.hasGroupName && this.hasGroupType && this.hasGroupId && this.hasCreator && this.hasCreatorNickname && this.hasOnlineUsers && this.hasTotalUsers && this.hasVoiceUsers && this.hasGame && this.hasCategory && this.hasPassword && this.hasAdminInvite && this.hasDisplayId && this.hasCreatedTime && this.hasNumAdmins && this.hasNumChannels && this.hasNumMembers && this.hasLastActivity && this.hasAvatar && this.hasOriginatingGroup && this.hasOriginatingChannel) {
         // The nested check runs only after the flag test, so a null adminRights is never
         // dereferenced when its flag is false.
         if(this.hasAdminRights() && !this.getAdminRights().isInitialized()) {
            initialized = false;
         } else {
            initialized = true;
         }
      } else {
         initialized = false;
      }

      return initialized;
   }

   /**
    * Reads fields in any order until end of input and merges them into this instance: a field that
    * appears twice keeps the last value read, and fields absent from the input keep whatever was
    * already set.
    */
   @Override
   public final RzCommsType$GroupInfo mergeFrom(CodedInputStreamMicro input) {
      while(true) {
         // Each tag is field number times 8 plus wire type, so 10 is field 1 with wire type 2
         // (length-delimited string) and 16 is field 2 with wire type 0 (varint).
         int tag = input.readTag();
         RzCommsType$AdminRights rights;
         switch(tag) {
         // Tag 0 signals end of input; the switch breaks out and the method returns this.
         case 0:
            break;
         // Every case calls the public setter, so parsing raises the same presence flag that
         // writeTo later tests.
         case 10:
            this.setGroupName(input.readString());
            continue;
         case 16:
            this.setGroupType(input.readInt32());
            continue;
         case 26:
            this.setGroupId(input.readString());
            continue;
         case 34:
            this.setCreator(input.readString());
            continue;
         case 42:
            this.setCreatorNickname(input.readString());
            continue;
         case 48:
            // Fields written with writeUInt32 are read back as int32 varints here; both decode to
            // the same Java int for values that fit in 32 bits.
            this.setOnlineUsers(input.readInt32());
            continue;
         case 56:
            this.setTotalUsers(input.readInt32());
            continue;
         case 64:
            this.setVoiceUsers(input.readInt32());
            continue;
         case 74:
            this.setGame(input.readString());
            continue;
         case 82:
            this.setCategory(input.readString());
            continue;
         case 90:
            this.setPassword(input.readString());
            continue;
         case 96:
            this.setAdminInvite(input.readInt32());
            continue;
         // Tag 106 is field 13 with wire type 2; a new nested message is filled from the
         // length-delimited payload and then stored, replacing any earlier adminRights instead of
         // merging into it.
         case 106:
            rights = new RzCommsType$AdminRights();
            input.readMessage(rights);
            this.setAdminRights(rights);
            continue;
         case 114:
            this.setDisplayId(input.readString());
            continue;
         case 120:
            // Tag 120 is field 15 read as a 64-bit varint, matching the writeInt64 used for
            // createdTime.
            this.setCreatedTime(input.readInt64());
            continue;
         // From field 16 onward the tag itself is a 2-byte varint, so 128 is field 16 and 136 is
         // field 17, each with wire type 0.
         case 128:
            this.setNumAdmins(input.readInt32());
            continue;
         case 136:
            this.setNumChannels(input.readInt32());
            continue;
         case 144:
            this.setNumMembers(input.readInt32());
            continue;
         case 152:
            this.setLastActivity(input.readInt64());
            continue;
         case 162:
            this.setAvatar(input.readString());
            continue;
         case 170:
            this.setOriginatingGroup(input.readString());
            continue;
         case 178:
            this.setOriginatingChannel(input.readString());
            continue;
         // Unrecognized tags go to the inherited unknown-field handler; when it returns true the
         // loop reads the next tag, and when it returns false the method stops and returns the
         // message parsed so far.
         default:
            if(this.parseUnknownField(input, tag)) {
               continue;
            }
         }

         // Reached for tag 0 or when the unknown-field handler declines a tag, ending the read
         // loop.
         return this;
      }
   }

   public final RzCommsType$GroupInfo setAdminInvite(int adminInvite) {
      this.hasAdminInvite = true;
      this.adminInvite_ = adminInvite;
      return this;
   }

   /**
    * Unlike the string setters, this one rejects null, because writeTo and getSerializedSize call
    * into the stored message whenever the flag is true.
    */
   public final RzCommsType$GroupInfo setAdminRights(RzCommsType$AdminRights adminRights) {
      if(adminRights == null) {
         throw new NullPointerException();
      } else {
         this.hasAdminRights = true;
         this.adminRights_ = adminRights;
         return this;
      }
   }

   /**
    * String setters store the given reference and raise the flag without checking for null or for
    * an empty string, so an empty string set here is still written as a present field.
    */
   public final RzCommsType$GroupInfo setAvatar(String avatar) {
      this.hasAvatar = true;
      this.avatar_ = avatar;
      return this;
   }

   public final RzCommsType$GroupInfo setCategory(String category) {
      this.hasCategory = true;
      this.category_ = category;
      return this;
   }

   /**
    * Stores the raw long and marks it present; any value, including 0 or a negative one, is then
    * sized and written.
    */
   public final RzCommsType$GroupInfo setCreatedTime(long createdTime) {
      this.hasCreatedTime = true;
      this.createdTime_ = createdTime;
      return this;
   }

   public final RzCommsType$GroupInfo setCreator(String creator) {
      this.hasCreator = true;
      this.creator_ = creator;
      return this;
   }

   public final RzCommsType$GroupInfo setCreatorNickname(String creatorNickname) {
      this.hasCreatorNickname = true;
      this.creatorNickname_ = creatorNickname;
      return this;
   }

   public final RzCommsType$GroupInfo setDisplayId(String displayId) {
      this.hasDisplayId = true;
      this.displayId_ = displayId;
      return this;
   }

   public final RzCommsType$GroupInfo setGame(String game) {
      this.hasGame = true;
      this.game_ = game;
      return this;
   }

   public final RzCommsType$GroupInfo setGroupId(String groupId) {
      this.hasGroupId = true;
      this.groupId_ = groupId;
      return this;
   }

   public final RzCommsType$GroupInfo setGroupName(String groupName) {
      this.hasGroupName = true;
      this.groupName_ = groupName;
      return this;
   }

   /**
    * groupType is sized with computeInt32Size and written with writeInt32, so a negative value
    * encodes as a 10-byte varint.
    */
   public final RzCommsType$GroupInfo setGroupType(int groupType) {
      this.hasGroupType = true;
      this.groupType_ = groupType;
      return this;
   }

   public final RzCommsType$GroupInfo setLastActivity(long lastActivity) {
      this.hasLastActivity = true;
      this.lastActivity_ = lastActivity;
      return this;
   }

   public final RzCommsType$GroupInfo setNumAdmins(int numAdmins) {
      this.hasNumAdmins = true;
      this.numAdmins_ = numAdmins;
      return this;
   }

   public final RzCommsType$GroupInfo setNumChannels(int numChannels) {
      this.hasNumChannels = true;
      this.numChannels_ = numChannels;
      return this;
   }

   public final RzCommsType$GroupInfo setNumMembers(int numMembers) {
      this.hasNumMembers = true;
      this.numMembers_ = numMembers;
      return this;
   }

   /**
    * Setting a count marks it present even at 0, so a zero count still produces a tag and one
    * value byte on the wire.
    */
   public final RzCommsType$GroupInfo setOnlineUsers(int onlineUsers) {
      this.hasOnlineUsers = true;
      this.onlineUsers_ = onlineUsers;
      return this;
   }

   public final RzCommsType$GroupInfo setOriginatingChannel(String originatingChannel) {
      this.hasOriginatingChannel = true;
      this.originatingChannel_ = originatingChannel;
      return this;
   }

   public final RzCommsType$GroupInfo setOriginatingGroup(String originatingGroup) {
      this.hasOriginatingGroup = true;
      this.originatingGroup_ = originatingGroup;
      return this;
   }

   public final RzCommsType$GroupInfo setPassword(String password) {
      this.hasPassword = true;
      this.password_ = password;
      return this;
   }

   public final RzCommsType$GroupInfo setTotalUsers(int totalUsers) {
      this.hasTotalUsers = true;
      this.totalUsers_ = totalUsers;
      return this;
   }

   public final RzCommsType$GroupInfo setVoiceUsers(int voiceUsers) {
      this.hasVoiceUsers = true;
      this.voiceUsers_ = voiceUsers;
      return this;
   }

   /**
    * Emits each present field in ascending field-number order using the same encoder kinds that
    * getSerializedSize sums, so the bytes written equal the computed size; absent fields produce
    * no bytes.
    */
   @Override
   public final void writeTo(CodedOutputStreamMicro output) throws IOException {
      if(this.hasGroupName()) {
         output.writeString(1, this.getGroupName());
      }

      if(this.hasGroupType()) {
         output.writeInt32(2, this.getGroupType());
      }

      if(this.hasGroupId()) {
         output.writeString(3, this.getGroupId());
      }

      if(this.hasCreator()) {
         output.writeString(4, this.getCreator());
      }

      if(this.hasCreatorNickname()) {
         output.writeString(5, this.getCreatorNickname());
      }

      if(this.hasOnlineUsers()) {
         // Counts such as onlineUsers are written as unsigned 32-bit varints, so a negative int
         // would take the 5-byte maximum encoding.
         output.writeUInt32(6, this.getOnlineUsers());
      }

      if(this.hasTotalUsers()) {
         output.writeUInt32(7, this.getTotalUsers());
      }

      if(this.hasVoiceUsers()) {
         output.writeUInt32(8, this.getVoiceUsers());
      }

      if(this.hasGame()) {
         output.writeString(9, this.getGame());
      }

      if(this.hasCategory()) {
         output.writeString(10, this.getCategory());
      }

      if(this.hasPassword()) {
         output.writeString(11, this.getPassword());
      }

      if(this.hasAdminInvite()) {
         output.writeUInt32(12, this.getAdminInvite());
      }

      // Writes the tag, then the nested message's length, then its bytes; the flag check guards
      // against writing a null message.
      if(this.hasAdminRights()) {
         output.writeMessage(13, this.getAdminRights());
      }

      if(this.hasDisplayId()) {
         output.writeString(14, this.getDisplayId());
      }

      if(this.hasCreatedTime()) {
         // createdTime and lastActivity use writeInt64, the only 64-bit fields in the message.
         output.writeInt64(15, this.getCreatedTime());
      }

      if(this.hasNumAdmins()) {
         output.writeUInt32(16, this.getNumAdmins());
      }

      if(this.hasNumChannels()) {
         output.writeUInt32(17, this.getNumChannels());
      }

      if(this.hasNumMembers()) {
         output.writeUInt32(18, this.getNumMembers());
      }

      if(this.hasLastActivity()) {
         output.writeInt64(19, this.getLastActivity());
      }

      if(this.hasAvatar()) {
         output.writeString(20, this.getAvatar());
      }

      if(this.hasOriginatingGroup()) {
         output.writeString(21, this.getOriginatingGroup());
      }

      if(this.hasOriginatingChannel()) {
         // Field 22 is written last, which keeps the output in the same field order that
         // getSerializedSize walks.
         output.writeString(22, this.getOriginatingChannel());
      }

   }
}

/*
 * Holds one group record as a protobuf-micro message with seven string fields and seven int
 * fields, each paired with a flag that says whether it was set. The parseFrom factories build an
 * empty instance and fill it through mergeFrom, which matches each wire tag and calls the matching
 * setter. Setters raise a field's flag and clear methods drop it and restore the default.
 * getSerializedSize and writeTo walk the same fields in field-number order and include only
 * flagged ones. getSerializedSize also stores its total in cachedSize, which getCachedSize reuses
 * while it is non-negative.
 */
package com.tallavik.rzcomms;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class CommsCallback$GroupSearch extends MessageMicro
{
   /**
    * Field numbers used on the wire. getSerializedSize and writeTo pass them directly, while
    * mergeFrom matches tags built from them as the number shifted left three bits, ORed with the
    * wire type.
    */
   public static final int NAME_FIELD_NUMBER = 1;
   public static final int GUILDID_FIELD_NUMBER = 2;
   public static final int OWNERNAME_FIELD_NUMBER = 3;
   public static final int CATEGORY_FIELD_NUMBER = 4;
   public static final int GAME_FIELD_NUMBER = 5;
   public static final int PASSWORDPROTECTED_FIELD_NUMBER = 6;
   public static final int ISGAME_FIELD_NUMBER = 7;
   public static final int ISHIDDEN_FIELD_NUMBER = 8;
   public static final int ISTEST_FIELD_NUMBER = 9;
   public static final int MEMBERCOUNT_FIELD_NUMBER = 10;
   public static final int ONLINECOUNT_FIELD_NUMBER = 11;
   public static final int DISPLAYID_FIELD_NUMBER = 12;
   public static final int BLOCKED_FIELD_NUMBER = 13;
   public static final int AVATAR_FIELD_NUMBER = 14;
   /**
    * Each value has a companion has-flag, and the flag, not the value, decides whether the field
    * is sized and written. A field explicitly set to its default value is therefore still emitted.
    */
   private boolean hasName;
   private String name = "";
   private boolean hasGuildId;
   private String guildId = "";
   private boolean hasOwnerName;
   private String ownerName = "";
   private boolean hasCategory;
   private String category = "";
   private boolean hasGame;
   private String game = "";
   private boolean hasPasswordProtected;
   private int passwordProtected = 0;
   private boolean hasIsGame;
   private int isGame = 0;
   private boolean hasIsHidden;
   private int isHidden = 0;
   private boolean hasIsTest;
   private int isTest = 0;
   private boolean hasMemberCount;
   private int memberCount = 0;
   private boolean hasOnlineCount;
   private int onlineCount = 0;
   private boolean hasDisplayId;
   private String displayId = "";
   private boolean hasBlocked;
   private int blocked = 0;
   private boolean hasAvatar;
   private String avatar = "";
   /**
    * -1 marks the size as not computed yet; getSerializedSize overwrites it and clear puts -1
    * back.
    */
   private int cachedSize = -1;

   public static CommsCallback$GroupSearch parseFrom(CodedInputStreamMicro input)
     throws IOException
   {
     // Starts from all defaults, so any field absent from the input keeps its unset flag and
     // default value.
     return new CommsCallback$GroupSearch().mergeFrom(input);
   }

   public static CommsCallback$GroupSearch parseFrom(byte[] data)
     throws IOException
   {
     // The byte-array mergeFrom comes from MessageMicro and is declared to return the base type,
     // hence the cast.
     return (CommsCallback$GroupSearch)new CommsCallback$GroupSearch().mergeFrom(data);
   }

   public final CommsCallback$GroupSearch clear()
   {
     clearName();
     clearGuildId();
     clearOwnerName();
     clearCategory();
     clearGame();
     clearPasswordProtected();
     clearIsGame();
     clearIsHidden();
     clearIsTest();
     clearMemberCount();
     clearOnlineCount();
     clearDisplayId();
     clearBlocked();
     clearAvatar();
     // Marks the size stale so the next getCachedSize recomputes it from the now-empty fields.
     this.cachedSize = -1;
     return this;
   }

   /**
    * Each clear method drops the flag and restores the default, which removes that field from both
    * the size and the output.
    */
   public final CommsCallback$GroupSearch clearAvatar()
   {
     this.hasAvatar = false;
     this.avatar = "";
     return this;
   }

   public final CommsCallback$GroupSearch clearBlocked()
   {
     this.hasBlocked = false;
     this.blocked = 0;
     return this;
   }

   public final CommsCallback$GroupSearch clearCategory()
   {
     this.hasCategory = false;
     this.category = "";
     return this;
   }

   public final CommsCallback$GroupSearch clearDisplayId()
   {
     this.hasDisplayId = false;
     this.displayId = "";
     return this;
   }

   public final CommsCallback$GroupSearch clearGame()
   {
     this.hasGame = false;
     this.game = "";
     return this;
   }

   public final CommsCallback$GroupSearch clearGuildId()
   {
     this.hasGuildId = false;
     this.guildId = "";
     return this;
   }

   public final CommsCallback$GroupSearch clearIsGame()
   {
     this.hasIsGame = false;
     this.isGame = 0;
     return this;
   }

   public final CommsCallback$GroupSearch clearIsHidden()
   {
     this.hasIsHidden = false;
     this.isHidden = 0;
     return this;
   }

   public final CommsCallback$GroupSearch clearIsTest()
   {
     this.hasIsTest = false;
     this.isTest = 0;
     return this;
   }

   public final CommsCallback$GroupSearch clearMemberCount()
   {
     this.hasMemberCount = false;
     this.memberCount = 0;
     return this;
   }

   public final CommsCallback$GroupSearch clearName()
   {
     this.hasName = false;
     this.name = "";
     return this;
   }

   public final CommsCallback$GroupSearch clearOnlineCount()
   {
     this.hasOnlineCount = false;
     this.onlineCount = 0;
     return this;
   }

   public final CommsCallback$GroupSearch clearOwnerName()
   {
     this.hasOwnerName = false;
     this.ownerName = "";
     return this;
   }

   public final CommsCallback$GroupSearch clearPasswordProtected()
   {
     this.hasPasswordProtected = false;
     this.passwordProtected = 0;
     return this;
   }

   public final String getAvatar()
   {
     return this.avatar;
   }

   public final int getBlocked()
   {
     return this.blocked;
   }

   @Override
   public final int getCachedSize()
   {
     // A negative value means no size has been computed since construction or clear;
     // getSerializedSize fills cachedSize as a side effect.
     if (this.cachedSize < 0)
       getSerializedSize();
     return this.cachedSize;
   }

   public final String getCategory()
   {
     return this.category;
   }

   public final String getDisplayId()
   {
     return this.displayId;
   }

   public final String getGame()
   {
     return this.game;
   }

   public final String getGuildId()
   {
     return this.guildId;
   }

   public final int getIsGame()
   {
     return this.isGame;
   }

   public final int getIsHidden()
   {
     return this.isHidden;
   }

   public final int getIsTest()
   {
     return this.isTest;
   }

   public final int getMemberCount()
   {
     return this.memberCount;
   }

   public final String getName()
   {
     return this.name;
   }

   public final int getOnlineCount()
   {
     return this.onlineCount;
   }

   public final String getOwnerName()
   {
     return this.ownerName;
   }

   public final int getPasswordProtected()
   {
     return this.passwordProtected;
   }

   @Override
   public final int getSerializedSize()
   {
     int size = 0;
     // The first term is assigned rather than added, which is equivalent because size starts at 0.
     if (hasName())
       size = 0 + CodedOutputStreamMicro.computeStringSize(1, getName());
     if (hasGuildId())
       size += CodedOutputStreamMicro.computeStringSize(2, getGuildId());
     if (hasOwnerName())
       size += CodedOutputStreamMicro.computeStringSize(3, getOwnerName());
     if (hasCategory())
       size += CodedOutputStreamMicro.computeStringSize(4, getCategory());
     if (hasGame())
       size += CodedOutputStreamMicro.computeStringSize(5, getGame());
     // Int fields are sized through CodedOutputStreamMicro.d, using the same field numbers that
     // writeTo passes to output.b, so each term matches a write.
     if (hasPasswordProtected())
       size += CodedOutputStreamMicro.d(6, getPasswordProtected());
     if (hasIsGame())
       size += CodedOutputStreamMicro.d(7, getIsGame());
     if (hasIsHidden())
       size += CodedOutputStreamMicro.d(8, getIsHidden());
     if (hasIsTest())
       size += CodedOutputStreamMicro.d(9, getIsTest());
     if (hasMemberCount())
       size += CodedOutputStreamMicro.d(10, getMemberCount());
     if (hasOnlineCount())
       size += CodedOutputStreamMicro.d(11, getOnlineCount());
     if (hasDisplayId())
       size += CodedOutputStreamMicro.computeStringSize(12, getDisplayId());
     if (hasBlocked())
       size += CodedOutputStreamMicro.d(13, getBlocked());
     if (hasAvatar())
       size += CodedOutputStreamMicro.computeStringSize(14, getAvatar());
     // Caching here is what lets getCachedSize skip recomputation later.
     this.cachedSize = size;
     return size;
   }

   public final boolean hasAvatar()
   {
     return this.hasAvatar;
   }

   public final boolean hasBlocked()
   {
     return this.hasBlocked;
   }

   public final boolean hasCategory()
   {
     return this.hasCategory;
   }

   public final boolean hasDisplayId()
   {
     return this.hasDisplayId;
   }

   public final boolean hasGame()
   {
     return this.hasGame;
   }

   public final boolean hasGuildId()
   {
     return this.hasGuildId;
   }

   public final boolean hasIsGame()
   {
     return this.hasIsGame;
   }

   public final boolean hasIsHidden()
   {
     return this.hasIsHidden;
   }

   public final boolean hasIsTest()
   {
     return this.hasIsTest;
   }

   public final boolean hasMemberCount()
   {
     return this.hasMemberCount;
   }

   public final boolean hasName()
   {
     return this.hasName;
   }

   public final boolean hasOnlineCount()
   {
     return this.hasOnlineCount;
   }

   public final boolean hasOwnerName()
   {
     return this.hasOwnerName;
   }

   public final boolean hasPasswordProtected()
   {
     return this.hasPasswordProtected;
   }

   public final boolean isInitialized()
   {
     // True only when all fourteen flags are set, whether by the setters or by mergeFrom;
     // mergeFrom itself never calls this check.
     return (this.hasName) && (this.hasGuildId) && (this.hasOwnerName) && (this.hasCategory) && (this.hasGame) && (this.hasPasswordProtected) && (this.hasIsGame) && (this.hasIsHidden) && (this.hasIsTest) && (this.hasMemberCount) && (this.hasOnlineCount) && (this.hasDisplayId) && (this.hasBlocked) && (this.hasAvatar);
   }

   @Override
   public final CommsCallback$GroupSearch mergeFrom(CodedInputStreamMicro input)
     throws IOException
   {
     // Handles one tag per iteration. If a tag repeats, the setter overwrites the earlier value,
     // so the last occurrence wins.
     while (true)
     {
       int tag = input.a();
       switch (tag)
       {
       default:
         // Tags not listed go to MessageMicro.parseUnknownField; when it returns false, parsing
         // stops and the fields read so far are kept.
         if (!parseUnknownField(input, tag))
           return this;
         break;
       // Tag 0 ends the loop and returns the message.
       case 0:
         return this;
       // Each tag is the field number shifted left three bits, ORed with the wire type. For
       // example, 10 = 1<<3|2 is name as a length-delimited string, and 48 = 6<<3|0 is
       // passwordProtected as a varint.
       case 10:
         setName(input.d());
         break;
       case 18:
         setGuildId(input.d());
         break;
       case 26:
         setOwnerName(input.d());
         break;
       case 34:
         setCategory(input.d());
         break;
       case 42:
         setGame(input.d());
         break;
       case 48:
         setPasswordProtected(input.e());
         break;
       case 56:
         setIsGame(input.e());
         break;
       case 64:
         setIsHidden(input.e());
         break;
       case 72:
         setIsTest(input.e());
         break;
       case 80:
         setMemberCount(input.e());
         break;
       case 88:
         setOnlineCount(input.e());
         break;
       // 98 = 12<<3|2 is displayId; string and int cases interleave because the tags follow field
       // numbers, not types.
       case 98:
         setDisplayId(input.d());
         break;
       case 104:
         setBlocked(input.e());
         break;
       // 114 = 14<<3|2 is the last field. With no break after it, the switch simply ends and the
       // loop goes on to the next tag.
       case 114:
         setAvatar(input.d());
       }
     }
   }

   /**
    * Every setter stores the argument as given and raises its flag, so the field is counted and
    * written; each returns this for chaining.
    */
   public final CommsCallback$GroupSearch setAvatar(String avatar)
   {
     this.hasAvatar = true;
     this.avatar = avatar;
     return this;
   }

   public final CommsCallback$GroupSearch setBlocked(int blocked)
   {
     this.hasBlocked = true;
     this.blocked = blocked;
     return this;
   }

   public final CommsCallback$GroupSearch setCategory(String category)
   {
     this.hasCategory = true;
     this.category = category;
     return this;
   }

   public final CommsCallback$GroupSearch setDisplayId(String displayId)
   {
     this.hasDisplayId = true;
     this.displayId = displayId;
     return this;
   }

   public final CommsCallback$GroupSearch setGame(String game)
   {
     this.hasGame = true;
     this.game = game;
     return this;
   }

   public final CommsCallback$GroupSearch setGuildId(String guildId)
   {
     this.hasGuildId = true;
     this.guildId = guildId;
     return this;
   }

   public final CommsCallback$GroupSearch setIsGame(int isGame)
   {
     this.hasIsGame = true;
     this.isGame = isGame;
     return this;
   }

   public final CommsCallback$GroupSearch setIsHidden(int isHidden)
   {
     this.hasIsHidden = true;
     this.isHidden = isHidden;
     return this;
   }

   public final CommsCallback$GroupSearch setIsTest(int isTest)
   {
     this.hasIsTest = true;
     this.isTest = isTest;
     return this;
   }

   public final CommsCallback$GroupSearch setMemberCount(int memberCount)
   {
     this.hasMemberCount = true;
     this.memberCount = memberCount;
     return this;
   }

   public final CommsCallback$GroupSearch setName(String name)
   {
     this.hasName = true;
     this.name = name;
     return this;
   }

   public final CommsCallback$GroupSearch setOnlineCount(int onlineCount)
   {
     this.hasOnlineCount = true;
     this.onlineCount = onlineCount;
     return this;
   }

   public final CommsCallback$GroupSearch setOwnerName(String ownerName)
   {
     this.hasOwnerName = true;
     this.ownerName = ownerName;
     return this;
   }

   public final CommsCallback$GroupSearch setPasswordProtected(int passwordProtected)
   {
     this.hasPasswordProtected = true;
     this.passwordProtected = passwordProtected;
     return this;
   }

   @Override
   public final void writeTo(CodedOutputStreamMicro output)
     throws IOException
   {
     // Writes flagged fields in ascending field number, matching getSerializedSize term for term,
     // so a fresh size equals the written length.
     if (hasName())
       output.writeString(1, getName());
     if (hasGuildId())
       output.writeString(2, getGuildId());
     if (hasOwnerName())
       output.writeString(3, getOwnerName());
     if (hasCategory())
       output.writeString(4, getCategory());
     if (hasGame())
       output.writeString(5, getGame());
     // Int fields go through output.b, paired with the CodedOutputStreamMicro.d terms in
     // getSerializedSize.
     if (hasPasswordProtected())
       output.b(6, getPasswordProtected());
     if (hasIsGame())
       output.b(7, getIsGame());
     if (hasIsHidden())
       output.b(8, getIsHidden());
     if (hasIsTest())
       output.b(9, getIsTest());
     if (hasMemberCount())
       output.b(10, getMemberCount());
     if (hasOnlineCount())
       output.b(11, getOnlineCount());
     if (hasDisplayId())
       output.writeString(12, getDisplayId());
     if (hasBlocked())
       output.b(13, getBlocked());
     // Avatar is written last, as field 14, in line with the last sizing term.
     if (hasAvatar())
       output.writeString(14, getAvatar());
   }
}

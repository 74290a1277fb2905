/*
 * Carries four strings, guildId, senderId, nickName and avatar, under field numbers 1 to 4, each
 * with its own presence flag. mergeFrom hands tags 10, 18, 26 and 34 to the matching setters,
 * getSerializedSize totals a b_2 amount per present field and caches it in cachedSize, and writeTo
 * passes present fields to a b_2 output in field order. clear drops all four flags and resets the
 * cache, and isInitialized needs every flag raised.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnTransferOwnershipInvite
  extends e
{
  public static final int AVATAR_FIELD_NUMBER = 4;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int NICKNAME_FIELD_NUMBER = 3;
  public static final int SENDERID_FIELD_NUMBER = 2;
  /**
   * Each flag turns true in its setter and false in its clear method; a string set to "" still
   * counts as present.
   */
  private boolean hasAvatar;
  private boolean hasGuildId;
  private boolean hasNickName;
  private boolean hasSenderId;
  /**
   * -1 until a size is computed and again after clear; setters do not reset it.
   */
  private int cachedSize = -1;
  private String avatar_ = "";
  private String guildId_ = "";
  private String nickName_ = "";
  private String senderId_ = "";
  
  public static CommsCallback$OnTransferOwnershipInvite parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnTransferOwnershipInvite().mergeFrom(input);
  }
  
  public static CommsCallback$OnTransferOwnershipInvite parseFrom(byte[] data)
  {
    // The byte-array form goes through the inherited mergeFrom(byte[]) overload and casts its
    // result back to this type.
    return (CommsCallback$OnTransferOwnershipInvite)new CommsCallback$OnTransferOwnershipInvite().mergeFrom(data);
  }
  
  public final CommsCallback$OnTransferOwnershipInvite clear()
  {
    clearGuildId();
    clearSenderId();
    clearNickName();
    clearAvatar();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipInvite clearAvatar()
  {
    this.hasAvatar = false;
    this.avatar_ = "";
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipInvite clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipInvite clearNickName()
  {
    this.hasNickName = false;
    this.nickName_ = "";
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipInvite clearSenderId()
  {
    this.hasSenderId = false;
    this.senderId_ = "";
    return this;
  }
  
  public final String getAvatar()
  {
    return this.avatar_;
  }
  
  @Override
  public final int getCachedSize()
  {
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final String getGuildId()
  {
    return this.guildId_;
  }
  
  public final String getNickName()
  {
    return this.nickName_;
  }
  
  public final String getSenderId()
  {
    return this.senderId_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // i and j alternate as running totals over four optional terms. Example: with only guildId and
    // avatar set, i is b_2.b(1, guildId), stays unchanged through the two skipped fields, and then
    // b_2.b(4, avatar) is added.
    int i = 0;
    if (hasGuildId()) {
      i = 0 + b_2.b(1, getGuildId());
    }
    int j = i;
    if (hasSenderId()) {
      j = i + b_2.b(2, getSenderId());
    }
    i = j;
    if (hasNickName()) {
      i = j + b_2.b(3, getNickName());
    }
    j = i;
    if (hasAvatar()) {
      j = i + b_2.b(4, getAvatar());
    }
    this.cachedSize = j;
    return j;
  }
  
  public final boolean hasAvatar()
  {
    return this.hasAvatar;
  }
  
  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }
  
  public final boolean hasNickName()
  {
    return this.hasNickName;
  }
  
  public final boolean hasSenderId()
  {
    return this.hasSenderId;
  }
  
  public final boolean isInitialized()
  {
    return (this.hasGuildId) && (this.hasSenderId) && (this.hasNickName) && (this.hasAvatar);
  }
  
  @Override
  public final CommsCallback$OnTransferOwnershipInvite mergeFrom(a_2 input)
  {
    for (;;)
    {
      // Each case value is the field number times eight plus wire type 2: 10, 18, 26 and 34 for
      // fields 1 to 4. A repeated tag overwrites the earlier string, and a zero returns with
      // everything read so far.
      int i = input.a();
      switch (i)
      {
      default: 
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        setGuildId(input.d());
        break;
      case 18: 
        setSenderId(input.d());
        break;
      case 26: 
        setNickName(input.d());
        break;
      // As the last case it leaves the switch without a break, and the loop goes on to the next
      // value.
      case 34: 
        setAvatar(input.d());
      }
    }
  }
  
  public final CommsCallback$OnTransferOwnershipInvite setAvatar(String avatar)
  {
    this.hasAvatar = true;
    this.avatar_ = avatar;
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipInvite setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipInvite setNickName(String nickName)
  {
    this.hasNickName = true;
    this.nickName_ = nickName;
    return this;
  }
  
  public final CommsCallback$OnTransferOwnershipInvite setSenderId(String senderId)
  {
    this.hasSenderId = true;
    this.senderId_ = senderId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Uses the same order and presence checks as getSerializedSize, so adding a field means
    // updating this method, that one, mergeFrom, clear and isInitialized together.
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasSenderId()) {
      output.a(2, getSenderId());
    }
    if (hasNickName()) {
      output.a(3, getNickName());
    }
    if (hasAvatar()) {
      output.a(4, getAvatar());
    }
  }
}

/*
 * Carries a channel invite as seven fields, six strings and one nested CommsCallback$ChannelInfo,
 * each with its own presence flag. mergeFrom routes each incoming tag to the matching setter.
 * getSerializedSize sums the sizes of the flagged fields and caches the total, and writeTo emits
 * those same fields in ascending field-number order. isInitialized demands every flag plus an
 * initialized nested ChannelInfo, and clear resets all fields and the cached size so the object
 * can be reused.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnInviteChannel
  extends e
{
  public static final int AVATAR_FIELD_NUMBER = 6;
  public static final int CHANNELINFO_FIELD_NUMBER = 3;
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int GUILDNAME_FIELD_NUMBER = 2;
  public static final int INVITEINFO_FIELD_NUMBER = 7;
  public static final int SENDERNAME_FIELD_NUMBER = 5;
  public static final int USERID_FIELD_NUMBER = 4;
  private boolean hasAvatar;
  private boolean hasChannelInfo;
  private boolean hasGuildId;
  private boolean hasGuildName;
  private boolean hasInviteInfo;
  private boolean hasSenderName;
  private boolean hasUserId;
  /**
   * Strings start as empty text and the nested message as null; the has-flags, not these values,
   * decide what is sized and written.
   */
  private String guildId_ = "";
  private String guildName_ = "";
  private CommsCallback$ChannelInfo channelInfo_ = null;
  private String userId_ = "";
  private String senderName_ = "";
  private String avatar_ = "";
  private String inviteInfo_ = "";
  /**
   * -1 marks the size as not yet computed; getSerializedSize overwrites it and clear restores it.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$OnInviteChannel parseFrom(byte[] data)
  {
    return (CommsCallback$OnInviteChannel) new CommsCallback$OnInviteChannel().mergeFrom(data);
  }
  
  public static CommsCallback$OnInviteChannel parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnInviteChannel().mergeFrom(input);
  }
  
  public final CommsCallback$OnInviteChannel clear()
  {
    clearGuildId();
    clearGuildName();
    clearChannelInfo();
    clearUserId();
    clearSenderName();
    clearAvatar();
    clearInviteInfo();
    // This reset is needed because the per-field clear methods leave cachedSize untouched.
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnInviteChannel clearAvatar()
  {
    hasAvatar = false;
    avatar_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChannel clearChannelInfo()
  {
    hasChannelInfo = false;
    // getSerializedSize, writeTo and isInitialized read channelInfo_ only after checking
    // hasChannelInfo, so this null is never dereferenced through them.
    channelInfo_ = null;
    return this;
  }
  
  public final CommsCallback$OnInviteChannel clearGuildId()
  {
    hasGuildId = false;
    guildId_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChannel clearGuildName()
  {
    hasGuildName = false;
    guildName_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChannel clearInviteInfo()
  {
    hasInviteInfo = false;
    inviteInfo_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChannel clearSenderName()
  {
    hasSenderName = false;
    senderName_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChannel clearUserId()
  {
    hasUserId = false;
    userId_ = "";
    return this;
  }
  
  public final String getAvatar()
  {
    return avatar_;
  }
  
  @Override
  public final int getCachedSize()
  {
    // Setters do not reset cachedSize, so after a change this returns the last computed size until
    // getSerializedSize runs again.
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final CommsCallback$ChannelInfo getChannelInfo()
  {
    return channelInfo_;
  }
  
  public final String getGuildId()
  {
    return guildId_;
  }
  
  public final String getGuildName()
  {
    return guildName_;
  }
  
  public final String getInviteInfo()
  {
    return inviteInfo_;
  }
  
  public final String getSenderName()
  {
    return senderName_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // The fields checked here must be the same ones writeTo checks, or the cached size will not
    // match the bytes written.
    int size = 0;
    if (hasGuildId()) {
      size = 0 + b_2.b(1, getGuildId());
    }
    if (hasGuildName()) {
      size += b_2.b(2, getGuildName());
    }
    if (hasChannelInfo()) {
      size += b_2.b(3, getChannelInfo());
    }
    if (hasUserId()) {
      size += b_2.b(4, getUserId());
    }
    if (hasSenderName()) {
      size += b_2.b(5, getSenderName());
    }
    if (hasAvatar()) {
      size += b_2.b(6, getAvatar());
    }
    if (hasInviteInfo()) {
      size += b_2.b(7, getInviteInfo());
    }
    cachedSize = size;
    return size;
  }
  
  public final String getUserId()
  {
    return userId_;
  }
  
  public final boolean hasAvatar()
  {
    return hasAvatar;
  }
  
  public final boolean hasChannelInfo()
  {
    return hasChannelInfo;
  }
  
  public final boolean hasGuildId()
  {
    return hasGuildId;
  }
  
  public final boolean hasGuildName()
  {
    return hasGuildName;
  }
  
  public final boolean hasInviteInfo()
  {
    return hasInviteInfo;
  }
  
  public final boolean hasSenderName()
  {
    return hasSenderName;
  }
  
  public final boolean hasUserId()
  {
    return hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // Short-circuit order matters: getChannelInfo().isInitialized() runs only once hasChannelInfo
    // is true, and setChannelInfo refuses null, so channelInfo_ is non-null by then.
    return (hasGuildId) && (hasGuildName) && (hasChannelInfo) && (hasUserId) && (hasSenderName) && (hasAvatar) && (hasInviteInfo) && (getChannelInfo().isInitialized());
  }
  
  @Override
  public final CommsCallback$OnInviteChannel mergeFrom(a_2 input)
  {
    for (;;)
    {
      // tag = (field number << 3) | wire type; 0 marks the end of input
      int tag = input.a();
      switch (tag)
      {
      default: 
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // Each case is (field number << 3) | 2, so 10 is field 1, 18 is field 2, up to 58 for field
      // 7; a repeated tag overwrites the earlier value through its setter.
      case 10: 
        setGuildId(input.d());
        break;
      case 18: 
        setGuildName(input.d());
        break;
      case 26: 
        // A new ChannelInfo is built for every field-3 tag, so a second occurrence replaces the
        // first instead of combining with it.
        CommsCallback$ChannelInfo channelInfo = new CommsCallback$ChannelInfo();
        input.a(channelInfo);
        setChannelInfo(channelInfo);
        break;
      case 34: 
        setUserId(input.d());
        break;
      case 42: 
        setSenderName(input.d());
        break;
      case 50: 
        setAvatar(input.d());
        break;
      case 58: 
        setInviteInfo(input.d());
      }
    }
  }
  
  public final CommsCallback$OnInviteChannel setAvatar(String avatar)
  {
    hasAvatar = true;
    avatar_ = avatar;
    return this;
  }
  
  public final CommsCallback$OnInviteChannel setChannelInfo(CommsCallback$ChannelInfo channelInfo)
  {
    // Rejecting null keeps the rule that hasChannelInfo implies a non-null channelInfo_, which
    // isInitialized relies on.
    if (channelInfo == null) {
      throw new NullPointerException();
    }
    hasChannelInfo = true;
    channelInfo_ = channelInfo;
    return this;
  }
  
  public final CommsCallback$OnInviteChannel setGuildId(String guildId)
  {
    hasGuildId = true;
    guildId_ = guildId;
    return this;
  }
  
  public final CommsCallback$OnInviteChannel setGuildName(String guildName)
  {
    hasGuildName = true;
    guildName_ = guildName;
    return this;
  }
  
  public final CommsCallback$OnInviteChannel setInviteInfo(String inviteInfo)
  {
    hasInviteInfo = true;
    inviteInfo_ = inviteInfo;
    return this;
  }
  
  public final CommsCallback$OnInviteChannel setSenderName(String senderName)
  {
    hasSenderName = true;
    senderName_ = senderName;
    return this;
  }
  
  public final CommsCallback$OnInviteChannel setUserId(String userId)
  {
    hasUserId = true;
    userId_ = userId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Only flagged fields are written, in order 1 through 7, matching the set summed in
    // getSerializedSize.
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasGuildName()) {
      output.a(2, getGuildName());
    }
    if (hasChannelInfo()) {
      output.a(3, getChannelInfo());
    }
    if (hasUserId()) {
      output.a(4, getUserId());
    }
    if (hasSenderName()) {
      output.a(5, getSenderName());
    }
    if (hasAvatar()) {
      output.a(6, getAvatar());
    }
    if (hasInviteInfo()) {
      output.a(7, getInviteInfo());
    }
  }
}

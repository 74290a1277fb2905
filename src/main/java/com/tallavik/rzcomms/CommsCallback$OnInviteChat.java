/*
 * Carries a chat invite as five fields: a nested CommsCallback$GuildInfo at field 1 and four
 * strings, each with a presence flag. mergeFrom routes each tag to a setter, and getSerializedSize
 * totals the flagged fields into cachedSize. writeTo emits the same flagged fields in order 1 to
 * 5. isInitialized requires all five flags plus an initialized GuildInfo, and clear resets every
 * field and the cached size.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnInviteChat
  extends e
{
  public static final int AVATAR_FIELD_NUMBER = 5;
  public static final int GUILDINFO_FIELD_NUMBER = 1;
  public static final int SENDERID_FIELD_NUMBER = 2;
  public static final int SENDERNICKNAME_FIELD_NUMBER = 3;
  public static final int THREADID_FIELD_NUMBER = 4;
  private boolean hasAvatar;
  private boolean hasGuildInfo;
  private boolean hasSenderId;
  private boolean hasSenderNickName;
  private boolean hasThreadId;
  private CommsCallback$GuildInfo guildInfo_ = null;
  private String senderId_ = "";
  private String senderNickName_ = "";
  private String threadId_ = "";
  private String avatar_ = "";
  /**
   * -1 means the size has not been computed; clear restores it, while the individual setters and
   * per-field clears do not touch it.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$OnInviteChat parseFrom(byte[] data)
  {
    return (CommsCallback$OnInviteChat) new CommsCallback$OnInviteChat().mergeFrom(data);
  }
  
  public static CommsCallback$OnInviteChat parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnInviteChat().mergeFrom(input);
  }
  
  public final CommsCallback$OnInviteChat clear()
  {
    clearGuildInfo();
    clearSenderId();
    clearSenderNickName();
    clearThreadId();
    clearAvatar();
    // Resetting here lets getCachedSize recompute instead of returning the size of the old
    // contents.
    cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$OnInviteChat clearAvatar()
  {
    hasAvatar = false;
    avatar_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChat clearGuildInfo()
  {
    hasGuildInfo = false;
    guildInfo_ = null;
    return this;
  }
  
  public final CommsCallback$OnInviteChat clearSenderId()
  {
    hasSenderId = false;
    senderId_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChat clearSenderNickName()
  {
    hasSenderNickName = false;
    senderNickName_ = "";
    return this;
  }
  
  public final CommsCallback$OnInviteChat clearThreadId()
  {
    hasThreadId = false;
    threadId_ = "";
    return this;
  }
  
  public final String getAvatar()
  {
    return avatar_;
  }
  
  @Override
  public final int getCachedSize()
  {
    // The first call after clear triggers getSerializedSize; later calls return the stored value
    // even if fields changed since.
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final CommsCallback$GuildInfo getGuildInfo()
  {
    return guildInfo_;
  }
  
  public final String getSenderId()
  {
    return senderId_;
  }
  
  public final String getSenderNickName()
  {
    return senderNickName_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // An object with no flags set sizes to 0; each present field adds its own tagged size.
    int size = 0;
    if (hasGuildInfo()) {
      size = 0 + b_2.b(1, getGuildInfo());
    }
    if (hasSenderId()) {
      size += b_2.b(2, getSenderId());
    }
    if (hasSenderNickName()) {
      size += b_2.b(3, getSenderNickName());
    }
    if (hasThreadId()) {
      size += b_2.b(4, getThreadId());
    }
    if (hasAvatar()) {
      size += b_2.b(5, getAvatar());
    }
    cachedSize = size;
    return size;
  }
  
  public final String getThreadId()
  {
    return threadId_;
  }
  
  public final boolean hasAvatar()
  {
    return hasAvatar;
  }
  
  public final boolean hasGuildInfo()
  {
    return hasGuildInfo;
  }
  
  public final boolean hasSenderId()
  {
    return hasSenderId;
  }
  
  public final boolean hasSenderNickName()
  {
    return hasSenderNickName;
  }
  
  public final boolean hasThreadId()
  {
    return hasThreadId;
  }
  
  public final boolean isInitialized()
  {
    // guildInfo_ is dereferenced only after hasGuildInfo is true, and setGuildInfo refuses null,
    // so the nested check cannot hit a null.
    return (hasGuildInfo) && (hasSenderId) && (hasSenderNickName) && (hasThreadId) && (hasAvatar) && (getGuildInfo().isInitialized());
  }
  
  @Override
  public final CommsCallback$OnInviteChat mergeFrom(a_2 input)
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
      // 10 is (1 << 3) | 2 for the nested GuildInfo; 18, 26, 34 and 42 are fields 2 to 5 with the
      // same wire type 2.
      case 10: 
        // A fresh GuildInfo per field-1 tag means a repeated field 1 replaces the earlier object
        // rather than merging into it.
        CommsCallback$GuildInfo guildInfo = new CommsCallback$GuildInfo();
        input.a(guildInfo);
        setGuildInfo(guildInfo);
        break;
      case 18: 
        setSenderId(input.d());
        break;
      case 26: 
        setSenderNickName(input.d());
        break;
      case 34: 
        setThreadId(input.d());
        break;
      case 42: 
        // Last case, so leaving the switch just loops back for the next tag.
        setAvatar(input.d());
      }
    }
  }
  
  public final CommsCallback$OnInviteChat setAvatar(String avatar)
  {
    hasAvatar = true;
    avatar_ = avatar;
    return this;
  }
  
  public final CommsCallback$OnInviteChat setGuildInfo(CommsCallback$GuildInfo guildInfo)
  {
    // Null is rejected so that hasGuildInfo always comes with a non-null guildInfo_.
    if (guildInfo == null) {
      throw new NullPointerException();
    }
    hasGuildInfo = true;
    guildInfo_ = guildInfo;
    return this;
  }
  
  public final CommsCallback$OnInviteChat setSenderId(String senderId)
  {
    hasSenderId = true;
    senderId_ = senderId;
    return this;
  }
  
  public final CommsCallback$OnInviteChat setSenderNickName(String senderNickName)
  {
    hasSenderNickName = true;
    senderNickName_ = senderNickName;
    return this;
  }
  
  public final CommsCallback$OnInviteChat setThreadId(String threadId)
  {
    hasThreadId = true;
    threadId_ = threadId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Write order follows field numbers 1 to 5, and the flags checked here must match those in
    // getSerializedSize.
    if (hasGuildInfo()) {
      output.a(1, getGuildInfo());
    }
    if (hasSenderId()) {
      output.a(2, getSenderId());
    }
    if (hasSenderNickName()) {
      output.a(3, getSenderNickName());
    }
    if (hasThreadId()) {
      output.a(4, getThreadId());
    }
    if (hasAvatar()) {
      output.a(5, getAvatar());
    }
  }
}

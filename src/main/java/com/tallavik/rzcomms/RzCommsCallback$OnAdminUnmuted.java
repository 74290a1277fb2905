/*
 * Carries an unmute notice as four string ids (group, channel, user, sender), kept with per-field
 * has-flags and serialised to and from a tagged binary stream. Setters mark a field present, clear
 * methods mark it absent and reset it to "", and getSerializedSize, writeTo and isInitialized test
 * only those marks. mergeFrom loops over tags until 0 or a rejected unknown tag, and writeTo
 * writes present fields in the order 1, 2, 3, 4.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class RzCommsCallback$OnAdminUnmuted
  extends e
{
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public static final int GROUPID_FIELD_NUMBER = 1;
  public static final int SENDERID_FIELD_NUMBER = 4;
  public static final int USERID_FIELD_NUMBER = 3;
  private boolean hasChannelId;
  private boolean hasGroupId;
  private boolean hasSenderId;
  private boolean hasUserId;
  private String groupId_ = "";
  private String channelId_ = "";
  private String userId_ = "";
  private String senderId_ = "";
  /**
   * Starts at -1 so the first getCachedSize computes the size; afterwards only clear brings it
   * back to -1.
   */
  private int cachedSize = -1;
  
  public static RzCommsCallback$OnAdminUnmuted parseFrom(a_2 input) throws IOException
  {
    return new RzCommsCallback$OnAdminUnmuted().mergeFrom(input);
  }
  
  public static RzCommsCallback$OnAdminUnmuted parseFrom(byte[] data)
  {
    return (RzCommsCallback$OnAdminUnmuted)new RzCommsCallback$OnAdminUnmuted().mergeFrom(data);
  }
  
  public final RzCommsCallback$OnAdminUnmuted clear()
  {
    clearGroupId();
    clearChannelId();
    clearUserId();
    clearSenderId();
    // Invalidates the cached size, since every field has just become absent and the stored total
    // no longer matches.
    cachedSize = -1;
    return this;
  }
  
  public final RzCommsCallback$OnAdminUnmuted clearChannelId()
  {
    hasChannelId = false;
    channelId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnAdminUnmuted clearGroupId()
  {
    hasGroupId = false;
    groupId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnAdminUnmuted clearSenderId()
  {
    hasSenderId = false;
    senderId_ = "";
    return this;
  }
  
  public final RzCommsCallback$OnAdminUnmuted clearUserId()
  {
    hasUserId = false;
    userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // The size is measured once and then reused, even if a setter has changed a field since.
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public final String getChannelId()
  {
    return channelId_;
  }
  
  public final String getGroupId()
  {
    return groupId_;
  }
  
  public final String getSenderId()
  {
    return senderId_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    int i = 0;
    if (hasGroupId()) {
      // The first present field assigns rather than adds; with only senderId set, the total is
      // just the amount for field 4.
      i = 0 + b_2.b(1, getGroupId());
    }
    if (hasChannelId()) {
      i += b_2.b(2, getChannelId());
    }
    if (hasUserId()) {
      i += b_2.b(3, getUserId());
    }
    if (hasSenderId()) {
      i += b_2.b(4, getSenderId());
    }
    cachedSize = i;
    return i;
  }
  
  public final String getUserId()
  {
    return userId_;
  }
  
  public final boolean hasChannelId()
  {
    return hasChannelId;
  }
  
  public final boolean hasGroupId()
  {
    return hasGroupId;
  }
  
  public final boolean hasSenderId()
  {
    return hasSenderId;
  }
  
  public final boolean hasUserId()
  {
    return hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // All four flags must be set; a message parsed from input without tag 34 keeps hasSenderId
    // false and fails this check.
    return (hasGroupId) && (hasChannelId) && (hasUserId) && (hasSenderId);
  }
  
  @Override
  public final RzCommsCallback$OnAdminUnmuted mergeFrom(a_2 input)
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      // tag 0 marks the end of the input
      case 0: 
        return this;
      // Case labels hold the field number above three low bits equal to 2, e.g. 10 = 1 * 8 + 2 for
      // groupId.
      case 10: 
        setGroupId(input.d());
        break;
      case 18: 
        setChannelId(input.d());
        break;
      case 26: 
        setUserId(input.d());
        break;
      case 34: 
        setSenderId(input.d());
        break;
      default: 
        // Returning here hands back a partly filled message when parseUnknownField rejects a tag.
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public final RzCommsCallback$OnAdminUnmuted setChannelId(String channelId)
  {
    hasChannelId = true;
    channelId_ = channelId;
    return this;
  }
  
  public final RzCommsCallback$OnAdminUnmuted setGroupId(String groupId)
  {
    hasGroupId = true;
    groupId_ = groupId;
    return this;
  }
  
  public final RzCommsCallback$OnAdminUnmuted setSenderId(String senderId)
  {
    hasSenderId = true;
    senderId_ = senderId;
    return this;
  }
  
  public final RzCommsCallback$OnAdminUnmuted setUserId(String userId)
  {
    hasUserId = true;
    userId_ = userId;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output) throws IOException
  {
    if (hasGroupId()) {
      output.a(1, getGroupId());
    }
    if (hasChannelId()) {
      output.a(2, getChannelId());
    }
    if (hasUserId()) {
      output.a(3, getUserId());
    }
    if (hasSenderId()) {
      output.a(4, getSenderId());
    }
  }
}

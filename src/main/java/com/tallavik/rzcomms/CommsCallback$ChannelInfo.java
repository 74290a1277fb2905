/*
 * Carries the same six channel fields at the same numbers as the Channel message, plus five int
 * fields numbered 7 to 11, each with a presence flag. parseFrom fills an empty instance through
 * mergeFrom, which maps wire tags to setters until it reads a zero tag. getSerializedSize totals
 * the present fields and caches the sum for getCachedSize, and writeTo emits the same fields in
 * field-number order. Any change to a field's number has to be made in the constant, the mergeFrom
 * case, the size step and the write step together.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$ChannelInfo
  extends e
{
  /**
   * These numbers fix each field's wire identity. Fields 7 to 11 all hold ints, so their tags in
   * mergeFrom are multiples of eight.
   */
  public static final int CHANNELID_FIELD_NUMBER = 1;
  public static final int CHANNELNAME_FIELD_NUMBER = 2;
  public static final int CREATORID_FIELD_NUMBER = 4;
  public static final int HASPASSWORD_FIELD_NUMBER = 6;
  public static final int ISLOBBY_FIELD_NUMBER = 5;
  public static final int ONLINEUSERS_FIELD_NUMBER = 9;
  public static final int PASSWORD_FIELD_NUMBER = 3;
  public static final int TEXTMUTED_FIELD_NUMBER = 7;
  public static final int TOTALUSERS_FIELD_NUMBER = 10;
  public static final int VOICEMUTED_FIELD_NUMBER = 8;
  public static final int VOICEUSERS_FIELD_NUMBER = 11;
  /**
   * Each flag becomes true in its setter and false in its clear method, and it alone decides
   * whether that field is counted, written or accepted by isInitialized. hasPassword belongs to
   * the password string, field 3, and hasHasPassword belongs to the int field 6.
   */
  private boolean hasChannelId;
  private boolean hasChannelName;
  private boolean hasCreatorId;
  private boolean hasHasPassword;
  private boolean hasIsLobby;
  private boolean hasOnlineUsers;
  private boolean hasPassword;
  private boolean hasTextMuted;
  private boolean hasTotalUsers;
  private boolean hasVoiceMuted;
  private boolean hasVoiceUsers;
  private String channelId_ = "";
  private String channelName_ = "";
  private String password_ = "";
  private String creatorId_ = "";
  private int isLobby_ = 0;
  private int hasPassword_ = 0;
  private int textMuted_ = 0;
  private int voiceMuted_ = 0;
  private int onlineUsers_ = 0;
  private int totalUsers_ = 0;
  private int voiceUsers_ = 0;
  /**
   * -1 means the size has not been computed yet. Setters do not touch it, so only clear or a new
   * getSerializedSize call brings getCachedSize up to date after a change.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$ChannelInfo parseFrom(a_2 input) throws IOException
  {
    // Because the instance starts empty, any field missing from the input keeps its default of ""
    // or 0 with its flag false.
    return new CommsCallback$ChannelInfo().mergeFrom(input);
  }
  
  public static CommsCallback$ChannelInfo parseFrom(byte[] data)
  {
    // The byte-array mergeFrom is inherited and returns a wider type than this class, hence the
    // cast.
    return (CommsCallback$ChannelInfo)new CommsCallback$ChannelInfo().mergeFrom(data);
  }
  
  /**
   * All eleven fields are reset, and cachedSize goes back to -1 so the next getCachedSize
   * recomputes.
   */
  public final CommsCallback$ChannelInfo clear()
  {
    clearChannelId();
    clearChannelName();
    clearPassword();
    clearCreatorId();
    clearIsLobby();
    clearHasPassword();
    clearTextMuted();
    clearVoiceMuted();
    clearOnlineUsers();
    clearTotalUsers();
    clearVoiceUsers();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearChannelName()
  {
    this.hasChannelName = false;
    this.channelName_ = "";
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearCreatorId()
  {
    this.hasCreatorId = false;
    this.creatorId_ = "";
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearHasPassword()
  {
    this.hasHasPassword = false;
    this.hasPassword_ = 0;
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearIsLobby()
  {
    this.hasIsLobby = false;
    this.isLobby_ = 0;
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearOnlineUsers()
  {
    this.hasOnlineUsers = false;
    this.onlineUsers_ = 0;
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearPassword()
  {
    this.hasPassword = false;
    this.password_ = "";
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearTextMuted()
  {
    this.hasTextMuted = false;
    this.textMuted_ = 0;
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearTotalUsers()
  {
    this.hasTotalUsers = false;
    this.totalUsers_ = 0;
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearVoiceMuted()
  {
    this.hasVoiceMuted = false;
    this.voiceMuted_ = 0;
    return this;
  }
  
  public final CommsCallback$ChannelInfo clearVoiceUsers()
  {
    this.hasVoiceUsers = false;
    this.voiceUsers_ = 0;
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // The size is computed on first use only. A cached 0 from an empty message is not recomputed.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final String getChannelId()
  {
    return this.channelId_;
  }
  
  public final String getChannelName()
  {
    return this.channelName_;
  }
  
  public final String getCreatorId()
  {
    return this.creatorId_;
  }
  
  public final int getHasPassword()
  {
    return this.hasPassword_;
  }
  
  public final int getIsLobby()
  {
    return this.isLobby_;
  }
  
  public final int getOnlineUsers()
  {
    return this.onlineUsers_;
  }
  
  public final String getPassword()
  {
    return this.password_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // Eleven conditional steps alternate between i and j, so with this odd count the final total
    // ends in i. With only onlineUsers and totalUsers set, the result is b_2.d(9, onlineUsers) +
    // b_2.d(10, totalUsers). Strings are measured with b_2.b and ints with b_2.d, matching the
    // output.a and output.b calls in writeTo.
    int j = 0;
    int i = j;
    if (hasChannelId()) {
      i = 0 + b_2.b(1, getChannelId());
    }
    j = i;
    if (hasChannelName()) {
      j = i + b_2.b(2, getChannelName());
    }
    i = j;
    if (hasPassword()) {
      i = j + b_2.b(3, getPassword());
    }
    j = i;
    if (hasCreatorId()) {
      j = i + b_2.b(4, getCreatorId());
    }
    i = j;
    if (hasIsLobby()) {
      i = j + b_2.d(5, getIsLobby());
    }
    j = i;
    if (hasHasPassword()) {
      j = i + b_2.d(6, getHasPassword());
    }
    i = j;
    if (hasTextMuted()) {
      i = j + b_2.d(7, getTextMuted());
    }
    j = i;
    if (hasVoiceMuted()) {
      j = i + b_2.d(8, getVoiceMuted());
    }
    i = j;
    if (hasOnlineUsers()) {
      i = j + b_2.d(9, getOnlineUsers());
    }
    j = i;
    if (hasTotalUsers()) {
      j = i + b_2.d(10, getTotalUsers());
    }
    i = j;
    if (hasVoiceUsers()) {
      i = j + b_2.d(11, getVoiceUsers());
    }
    this.cachedSize = i;
    return i;
  }
  
  public final int getTextMuted()
  {
    return this.textMuted_;
  }
  
  public final int getTotalUsers()
  {
    return this.totalUsers_;
  }
  
  public final int getVoiceMuted()
  {
    return this.voiceMuted_;
  }
  
  public final int getVoiceUsers()
  {
    return this.voiceUsers_;
  }
  
  public final boolean hasChannelId()
  {
    return this.hasChannelId;
  }
  
  public final boolean hasChannelName()
  {
    return this.hasChannelName;
  }
  
  public final boolean hasCreatorId()
  {
    return this.hasCreatorId;
  }
  
  public final boolean hasHasPassword()
  {
    return this.hasHasPassword;
  }
  
  public final boolean hasIsLobby()
  {
    return this.hasIsLobby;
  }
  
  public final boolean hasOnlineUsers()
  {
    return this.hasOnlineUsers;
  }
  
  public final boolean hasPassword()
  {
    return this.hasPassword;
  }
  
  public final boolean hasTextMuted()
  {
    return this.hasTextMuted;
  }
  
  public final boolean hasTotalUsers()
  {
    return this.hasTotalUsers;
  }
  
  public final boolean hasVoiceMuted()
  {
    return this.hasVoiceMuted;
  }
  
  public final boolean hasVoiceUsers()
  {
    return this.hasVoiceUsers;
  }
  
  public final boolean isInitialized()
  {
    // Requires all eleven flags, so an input that omits any count, even a zero one, leaves this
    // false.
    return (this.hasChannelId) && (this.hasChannelName) && (this.hasPassword) && (this.hasCreatorId) && (this.hasIsLobby) && (this.hasHasPassword) && (this.hasTextMuted) && (this.hasVoiceMuted) && (this.hasOnlineUsers) && (this.hasTotalUsers) && (this.hasVoiceUsers);
  }
  
  @Override
  public final CommsCallback$ChannelInfo mergeFrom(a_2 input)
  {
    // Merging only overwrites fields whose tags appear, so values set before the call survive
    // unless the input carries them again. If a tag repeats, the last value wins.
    int i;
    do
    {
      i = input.a();
      switch (i)
      {
      // Tags outside the list go to parseUnknownField. When it returns false the method returns at
      // once with the fields read so far.
      default: 
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      // A zero tag ends this message's input.
      case 0: 
        return this;
      // String fields use type code 2, so 10 = 1 * 8 + 2 through 34 = 4 * 8 + 2.
      case 10: 
        setChannelId(input.d());
        break;
      case 18: 
        setChannelName(input.d());
        break;
      case 26: 
        setPassword(input.d());
        break;
      case 34: 
        setCreatorId(input.d());
        break;
      // Int fields use type code 0, so 40 = 5 * 8 through 88 = 11 * 8; for example, 72 is
      // onlineUsers, field 9.
      case 40: 
        setIsLobby(input.e());
        break;
      case 48: 
        setHasPassword(input.e());
        break;
      case 56: 
        setTextMuted(input.e());
        break;
      case 64: 
        setVoiceMuted(input.e());
        break;
      case 72: 
        setOnlineUsers(input.e());
        break;
      case 80: 
        setTotalUsers(input.e());
        break;
      case 88: 
        setVoiceUsers(input.e());
      }
    } while (i != 0);
    return this;
  }
  
  /**
   * Null is stored as given, and the presence flag is still set.
   */
  public final CommsCallback$ChannelInfo setChannelId(String value)
  {
    this.hasChannelId = true;
    this.channelId_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setChannelName(String value)
  {
    this.hasChannelName = true;
    this.channelName_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setCreatorId(String value)
  {
    this.hasCreatorId = true;
    this.creatorId_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setHasPassword(int value)
  {
    this.hasHasPassword = true;
    this.hasPassword_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setIsLobby(int value)
  {
    this.hasIsLobby = true;
    this.isLobby_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setOnlineUsers(int value)
  {
    this.hasOnlineUsers = true;
    this.onlineUsers_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setPassword(String value)
  {
    this.hasPassword = true;
    this.password_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setTextMuted(int value)
  {
    this.hasTextMuted = true;
    this.textMuted_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setTotalUsers(int value)
  {
    this.hasTotalUsers = true;
    this.totalUsers_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setVoiceMuted(int value)
  {
    this.hasVoiceMuted = true;
    this.voiceMuted_ = value;
    return this;
  }
  
  public final CommsCallback$ChannelInfo setVoiceUsers(int value)
  {
    this.hasVoiceUsers = true;
    this.voiceUsers_ = value;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Same order and presence checks as getSerializedSize, so the bytes written match the computed
    // total when the cache is current.
    if (hasChannelId()) {
      output.a(1, getChannelId());
    }
    if (hasChannelName()) {
      output.a(2, getChannelName());
    }
    if (hasPassword()) {
      output.a(3, getPassword());
    }
    if (hasCreatorId()) {
      output.a(4, getCreatorId());
    }
    if (hasIsLobby()) {
      output.b(5, getIsLobby());
    }
    if (hasHasPassword()) {
      output.b(6, getHasPassword());
    }
    if (hasTextMuted()) {
      output.b(7, getTextMuted());
    }
    if (hasVoiceMuted()) {
      output.b(8, getVoiceMuted());
    }
    if (hasOnlineUsers()) {
      output.b(9, getOnlineUsers());
    }
    if (hasTotalUsers()) {
      output.b(10, getTotalUsers());
    }
    if (hasVoiceUsers()) {
      output.b(11, getVoiceUsers());
    }
  }
}

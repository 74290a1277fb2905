/*
 * Holds six channel fields, four strings and two ints, each with its own presence flag, and
 * converts them to and from a tagged binary form. The parseFrom methods fill a fresh instance
 * through mergeFrom, which reads tags until a zero tag and routes each known tag to its setter.
 * getSerializedSize and writeTo handle the same present fields in field-number order.
 * getSerializedSize stores its total in cachedSize, which getCachedSize reads.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$Channel
  extends e
{
  /**
   * mergeFrom's tag cases and the numbers passed in getSerializedSize and writeTo must stay equal
   * to these field numbers.
   */
  public static final int CHANNELID_FIELD_NUMBER = 1;
  public static final int CHANNELNAME_FIELD_NUMBER = 2;
  public static final int CREATORID_FIELD_NUMBER = 4;
  public static final int HASPASSWORD_FIELD_NUMBER = 6;
  public static final int ISLOBBY_FIELD_NUMBER = 5;
  public static final int PASSWORD_FIELD_NUMBER = 3;
  /**
   * A field counts for sizing, writing and isInitialized only while its flag is true, so a field
   * set to "" or 0 still counts and a cleared one does not. hasPassword tracks field 3, the
   * password string, and hasHasPassword tracks field 6.
   */
  private boolean hasChannelId;
  private boolean hasChannelName;
  private boolean hasCreatorId;
  private boolean hasHasPassword;
  private boolean hasIsLobby;
  private boolean hasPassword;
  private String channelId_ = "";
  private String channelName_ = "";
  private String password_ = "";
  private String creatorId_ = "";
  private int isLobby_ = 0;
  private int hasPassword_ = 0;
  /**
   * -1 means the size has not been computed. Only clear resets it, so after a setter call
   * getCachedSize keeps returning the old total until getSerializedSize runs again.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$Channel parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$Channel().mergeFrom(input);
  }
  
  /**
   * The cast is needed because the byte-array mergeFrom called here is inherited rather than the
   * override below, and it returns a wider type.
   */
  public static CommsCallback$Channel parseFrom(byte[] data)
  {
    return (CommsCallback$Channel)new CommsCallback$Channel().mergeFrom(data);
  }
  
  public final CommsCallback$Channel clear()
  {
    clearChannelId();
    clearChannelName();
    clearPassword();
    clearCreatorId();
    clearIsLobby();
    clearHasPassword();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$Channel clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }
  
  public final CommsCallback$Channel clearChannelName()
  {
    this.hasChannelName = false;
    this.channelName_ = "";
    return this;
  }
  
  public final CommsCallback$Channel clearCreatorId()
  {
    this.hasCreatorId = false;
    this.creatorId_ = "";
    return this;
  }
  
  public final CommsCallback$Channel clearHasPassword()
  {
    this.hasHasPassword = false;
    this.hasPassword_ = 0;
    return this;
  }
  
  public final CommsCallback$Channel clearIsLobby()
  {
    this.hasIsLobby = false;
    this.isLobby_ = 0;
    return this;
  }
  
  public final CommsCallback$Channel clearPassword()
  {
    this.hasPassword = false;
    this.password_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    // A stored 0, for an empty message, is not negative, so it is kept rather than recomputed.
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
  
  public final String getPassword()
  {
    return this.password_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // i and j take turns as the running total, and each field adds to it only when its flag is
    // set. With no fields set the result is 0, and with only channelId set it is b_2.b(1,
    // channelId).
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
    this.cachedSize = j;
    return j;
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
  
  public final boolean hasPassword()
  {
    return this.hasPassword;
  }
  
  /**
   * A message whose input simply left out isLobby fails this check, even though getIsLobby still
   * returns 0.
   */
  public final boolean isInitialized()
  {
    return (this.hasChannelId) && (this.hasChannelName) && (this.hasPassword) && (this.hasCreatorId) && (this.hasIsLobby) && (this.hasHasPassword);
  }
  
  @Override
  public final CommsCallback$Channel mergeFrom(a_2 input)
  {
    // Each case value is the field number times eight plus a type code, 2 for the strings and 0
    // for the ints. For example, 34 = 4 * 8 + 2 for creatorId, and 48 = 6 * 8 + 0 for hasPassword.
    int i;
    do
    {
      i = input.a();
      switch (i)
      {
      // Any other tag goes to parseUnknownField. A false result ends the merge early and keeps the
      // fields read so far.
      default: 
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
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
      case 40: 
        setIsLobby(input.e());
        break;
      case 48: 
        setHasPassword(input.e());
      }
    } while (i != 0);
    return this;
  }
  
  /**
   * A null value is stored as given, and the flag is still set.
   */
  public final CommsCallback$Channel setChannelId(String value)
  {
    this.hasChannelId = true;
    this.channelId_ = value;
    return this;
  }
  
  public final CommsCallback$Channel setChannelName(String value)
  {
    this.hasChannelName = true;
    this.channelName_ = value;
    return this;
  }
  
  public final CommsCallback$Channel setCreatorId(String value)
  {
    this.hasCreatorId = true;
    this.creatorId_ = value;
    return this;
  }
  
  public final CommsCallback$Channel setHasPassword(int value)
  {
    this.hasHasPassword = true;
    this.hasPassword_ = value;
    return this;
  }
  
  public final CommsCallback$Channel setIsLobby(int value)
  {
    this.hasIsLobby = true;
    this.isLobby_ = value;
    return this;
  }
  
  public final CommsCallback$Channel setPassword(String value)
  {
    this.hasPassword = true;
    this.password_ = value;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // The presence checks and order match getSerializedSize, strings going through output.a and
    // ints through output.b.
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
  }
}

/*
 * Holds a participant's user id and nickname as two string fields, numbered 1 and 2, each with a
 * presence flag. parseFrom fills an empty instance through mergeFrom. getSerializedSize and
 * writeTo handle only the present fields, and getSerializedSize caches its total in cachedSize for
 * getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$ChatHistoryParticipant
  extends e
{
  public static final int NICKNAME_FIELD_NUMBER = 2;
  public static final int USERID_FIELD_NUMBER = 1;
  private boolean hasNickname;
  private boolean hasUserId;
  private String userId_ = "";
  private String nickname_ = "";
  /**
   * -1 means the size has not been computed. Only clear resets it, and setters do not.
   */
  private int cachedSize = -1;
  
  public static CommsCallback$ChatHistoryParticipant parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$ChatHistoryParticipant().mergeFrom(input);
  }
  
  public static CommsCallback$ChatHistoryParticipant parseFrom(byte[] data)
  {
    return (CommsCallback$ChatHistoryParticipant)new CommsCallback$ChatHistoryParticipant().mergeFrom(data);
  }
  
  public final CommsCallback$ChatHistoryParticipant clear()
  {
    clearUserId();
    clearNickname();
    this.cachedSize = -1;
    return this;
  }
  
  public final CommsCallback$ChatHistoryParticipant clearNickname()
  {
    this.hasNickname = false;
    this.nickname_ = "";
    return this;
  }
  
  public final CommsCallback$ChatHistoryParticipant clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }
  
  @Override
  public final int getCachedSize()
  {
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public final String getNickname()
  {
    return this.nickname_;
  }
  
  @Override
  public final int getSerializedSize()
  {
    // The total is 0 when neither flag is set and b_2.b(1, userId) + b_2.b(2, nickname) when both
    // are set.
    int j = 0;
    int i = j;
    if (hasUserId()) {
      i = 0 + b_2.b(1, getUserId());
    }
    j = i;
    if (hasNickname()) {
      j = i + b_2.b(2, getNickname());
    }
    this.cachedSize = j;
    return j;
  }
  
  public final String getUserId()
  {
    return this.userId_;
  }
  
  public final boolean hasNickname()
  {
    return this.hasNickname;
  }
  
  public final boolean hasUserId()
  {
    return this.hasUserId;
  }
  
  public final boolean isInitialized()
  {
    // True only when both fields were set, even if either was set to "".
    return (this.hasUserId) && (this.hasNickname);
  }
  
  @Override
  public final CommsCallback$ChatHistoryParticipant mergeFrom(a_2 input)
  {
    int i;
    do
    {
      // Tag 10 = 1 * 8 + 2 is userId, and tag 18 = 2 * 8 + 2 is nickname. Zero stops the loop. Any
      // other tag goes to parseUnknownField, and a false result ends the merge early. A repeated
      // tag overwrites the earlier value.
      i = input.a();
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
        setUserId(input.d());
        break;
      case 18: 
        setNickname(input.d());
      }
    } while (i != 0);
    return this;
  }
  
  public final CommsCallback$ChatHistoryParticipant setNickname(String value)
  {
    this.hasNickname = true;
    this.nickname_ = value;
    return this;
  }
  
  public final CommsCallback$ChatHistoryParticipant setUserId(String value)
  {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }
  
  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (hasUserId()) {
      output.a(1, getUserId());
    }
    if (hasNickname()) {
      output.a(2, getNickname());
    }
  }
}

/*
 * Records a chat state for a user in a guild channel: an int state plus guild, channel and user id
 * strings, each tracked by its own presence flag. mergeFrom sets fields by tag, writeTo emits the
 * present fields in order 1 to 4, and getSerializedSize sums the same fields and caches the
 * result. isInitialized only checks that all four flags are set, since nothing here is nested.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildChatState extends e
{

  private boolean hasState;
  /**
   * 0 is only the unset default. setState(0) still sets hasState, so that zero is counted and
   * written.
   */
  private int state_ = 0;
  private boolean hasGuildId;
  private String guildId_ = "";
  private boolean hasChannelId;
  private String channelId_ = "";
  private boolean hasUserId;
  private String userId_ = "";
  /**
   * Stays -1 until getSerializedSize first runs. After that only clear() resets it, and the
   * setters do not.
   */
  private int cachedSize = -1;

  public static CommsCallback$OnGuildChatState parseFrom(a_2 input) throws IOException
  {
    return (new CommsCallback$OnGuildChatState()).mergeFrom(input);
  }

  public static CommsCallback$OnGuildChatState parseFrom(byte[] data)
  {
    return (CommsCallback$OnGuildChatState) (new CommsCallback$OnGuildChatState()).mergeFrom(data);
  }

  public final CommsCallback$OnGuildChatState clear()
  {
    // Every flag goes back to false and the cache is dropped, so a later getSerializedSize returns
    // 0.
    this.clearState();
    this.clearGuildId();
    this.clearChannelId();
    this.clearUserId();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGuildChatState clearChannelId()
  {
    this.hasChannelId = false;
    this.channelId_ = "";
    return this;
  }

  public final CommsCallback$OnGuildChatState clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$OnGuildChatState clearState()
  {
    this.hasState = false;
    this.state_ = 0;
    return this;
  }

  public final CommsCallback$OnGuildChatState clearUserId()
  {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }

  @Override
  public final int getCachedSize()
  {
    if (this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final String getChannelId()
  {
    return this.channelId_;
  }

  public final String getGuildId()
  {
    return this.guildId_;
  }

  @Override
  public final int getSerializedSize()
  {
    // Only present fields add to the total. With state and user id set and both other ids cleared,
    // the total is just the sizes of those two fields.
    int size = 0;
    if (this.hasState()) {
      size += b_2.c(1, this.getState());
    }

    if (this.hasGuildId()) {
      size += b_2.b(2, this.getGuildId());
    }

    if (this.hasChannelId()) {
      size += b_2.b(3, this.getChannelId());
    }

    if (this.hasUserId()) {
      size += b_2.b(4, this.getUserId());
    }

    this.cachedSize = size;
    return size;
  }

  public final int getState()
  {
    return this.state_;
  }

  public final String getUserId()
  {
    return this.userId_;
  }

  public final boolean hasChannelId()
  {
    return this.hasChannelId;
  }

  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }

  public final boolean hasState()
  {
    return this.hasState;
  }

  public final boolean hasUserId()
  {
    return this.hasUserId;
  }

  public final boolean isInitialized()
  {
    // Only presence is checked, not values: a state of 0 or any id passes once its setter has run.
    return this.hasState && this.hasGuildId && this.hasChannelId && this.hasUserId;
  }

  @Override
  public final CommsCallback$OnGuildChatState mergeFrom(a_2 input)
  {
    while (true) {
      int tag = input.a();
      switch (tag) {
      // A repeated tag overwrites the earlier value, so the last occurrence wins.
      case 8:
        this.setState(input.e());
        break;
      case 18:
        this.setGuildId(input.d());
        break;
      case 26:
        this.setChannelId(input.d());
        break;
      case 34:
        this.setUserId(input.d());
        break;
      // parseUnknownField returning false makes control fall into case 0, ending the parse early.
      default:
        if (this.parseUnknownField(input, tag))
        continue;
      case 0:
        return this;
      }
    }
  }

  public final CommsCallback$OnGuildChatState setChannelId(String channelId)
  {
    this.hasChannelId = true;
    this.channelId_ = channelId;
    return this;
  }

  public final CommsCallback$OnGuildChatState setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }

  /**
   * There is no range check on the state; any int is stored and marked present.
   */
  public final CommsCallback$OnGuildChatState setState(int state)
  {
    this.hasState = true;
    this.state_ = state;
    return this;
  }

  /**
   * Null is not checked here, as in the other string setters; the flag is set regardless.
   */
  public final CommsCallback$OnGuildChatState setUserId(String userId)
  {
    this.hasUserId = true;
    this.userId_ = userId;
    return this;
  }

  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // The write order and conditions mirror getSerializedSize field by field. Changing one without
    // the other makes the cached size disagree with the written output.
    if (this.hasState()) {
      output.a(1, this.getState());
    }

    if (this.hasGuildId()) {
      output.a(2, this.getGuildId());
    }

    if (this.hasChannelId()) {
      output.a(3, this.getChannelId());
    }

    if (this.hasUserId()) {
      output.a(4, this.getUserId());
    }

  }

  public static final int STATE_FIELD_NUMBER = 1;
  public static final int GUILDID_FIELD_NUMBER = 2;
  public static final int CHANNELID_FIELD_NUMBER = 3;
  public static final int USERID_FIELD_NUMBER = 4;
}

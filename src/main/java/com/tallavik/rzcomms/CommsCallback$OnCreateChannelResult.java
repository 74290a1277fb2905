/*
 * Holds the outcome of a channel-creation request: a guild id string, an int result and a nested
 * ChannelInfo message. Each field has a has-flag raised by its setter and dropped by its clear
 * method. mergeFrom fills the fields from tags and builds a new ChannelInfo for field 3.
 * getSerializedSize and writeTo emit only flagged fields, in order 1 to 3. isInitialized demands
 * all three fields, with the nested ChannelInfo itself initialized.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnCreateChannelResult extends e
{
  public static final int GUILDID_FIELD_NUMBER = 1;
  private boolean hasGuildId;
  private String guildId_ = "";
  public static final int RESULT_FIELD_NUMBER = 2;
  private boolean hasResult;
  private int result_ = 0;
  public static final int CHANNELINFO_FIELD_NUMBER = 3;
  private boolean hasChannelInfo;
  /**
   * Null when hasChannelInfo is false. setChannelInfo is the only place that raises the flag and
   * it rejects null.
   */
  private CommsCallback$ChannelInfo channelInfo_ = null;
  private int cachedSize = -1;

  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }

  public final String getGuildId() {
    return this.guildId_; } 
  public final CommsCallback$OnCreateChannelResult setGuildId(String value) { this.hasGuildId = true;
    this.guildId_ = value;
    return this; }

  public final CommsCallback$OnCreateChannelResult clearGuildId() {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final boolean hasResult() {
    return this.hasResult;
  }

  public final int getResult() {
    return this.result_; } 
  public final CommsCallback$OnCreateChannelResult setResult(int value) { this.hasResult = true;
    this.result_ = value;
    return this; }

  public final CommsCallback$OnCreateChannelResult clearResult() {
    this.hasResult = false;
    this.result_ = 0;
    return this;
  }

  public final boolean hasChannelInfo() {
    return this.hasChannelInfo;
  }

  public final CommsCallback$ChannelInfo getChannelInfo() {
    return this.channelInfo_; 
  }

  public final CommsCallback$OnCreateChannelResult setChannelInfo(CommsCallback$ChannelInfo value)
  {
    // This null check lets isInitialized call getChannelInfo().isInitialized() safely once
    // hasChannelInfo is true.
    if (value == null)
    {
      throw new NullPointerException();
    }

    this.hasChannelInfo = true;
    this.channelInfo_ = value;
    return this;
  }

  public final CommsCallback$OnCreateChannelResult clearChannelInfo() {
    this.hasChannelInfo = false;
    this.channelInfo_ = null;
    return this;
  }

  @Override
  public final int getSerializedSize() {
    int size = 0;
    if (hasGuildId()) {
      size += b_2.b(1, getGuildId());
    }
    if (hasResult()) {
      size += b_2.c(2, getResult());
    }
    if (hasChannelInfo()) {
      size += b_2.b(3, getChannelInfo());
    }

    this.cachedSize = size;
    return size;
  }

  @Override
  public final int getCachedSize() {
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }

    return this.cachedSize;
  }

  public static CommsCallback$OnCreateChannelResult parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnCreateChannelResult().mergeFrom(input);
  }

  public static CommsCallback$OnCreateChannelResult parseFrom(byte[] data) {
    return (CommsCallback$OnCreateChannelResult)new CommsCallback$OnCreateChannelResult().mergeFrom(data);
  }

  @Override
  public final CommsCallback$OnCreateChannelResult mergeFrom(a_2 input) {
    while (true) {
      // tag is (field number << 3) | wire type; 0 marks the end of input
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      // Here field 1 is the string: 10 = (1 << 3) | 2 is the length-delimited guild id, and 16 =
      // (2 << 3) | 0 is the varint result.
      case 10:
        setGuildId(input.d()); break;
      case 16:
        setResult(input.e()); break;
      // 26 = (3 << 3) | 2. A new ChannelInfo is filled from the input and stored, so a second
      // field 3 replaces the first rather than merging into it.
      case 26:
        CommsCallback$ChannelInfo subBuilder = new CommsCallback$ChannelInfo();
        input.a(subBuilder);
        setChannelInfo(subBuilder);

        break;
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break; } 
    }
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    if (hasGuildId()) output.a(1, getGuildId());
    if (hasResult()) output.a(2, getResult());
    if (hasChannelInfo()) output.a(3, getChannelInfo());
  }

  public final CommsCallback$OnCreateChannelResult clear() {
    clearGuildId();
    clearResult();
    clearChannelInfo();
    this.cachedSize = -1;
    return this;
  }

  public final boolean isInitialized() {
    // All three fields are required. Because && short-circuits, getChannelInfo is dereferenced
    // only after hasChannelInfo is true, so a missing channel info yields false instead of a call
    // on null.
    return (this.hasGuildId) && (this.hasResult) && (this.hasChannelInfo) && (getChannelInfo().isInitialized());
  }
}

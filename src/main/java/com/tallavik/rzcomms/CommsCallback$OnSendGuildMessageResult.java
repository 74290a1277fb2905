/*
 * Reports the outcome of sending a message to a guild channel in the protobuf wire format: a guild
 * id, a channel id and an integer result. Each field pairs a value with a has-flag that its setter
 * raises. writeTo emits the flagged fields and getSerializedSize sums and caches their size.
 * mergeFrom decodes them from a tag stream until it ends.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnSendGuildMessageResult extends
    e {
  private boolean hasGuildId;
  private String guildId_ = "";
  public static final int GUILDID_FIELD_NUMBER = 1;
  public final boolean hasGuildId() { return hasGuildId; }
  public final String getGuildId() { return guildId_; }
  public final CommsCallback$OnSendGuildMessageResult setGuildId(String value) {
    hasGuildId = true;
    guildId_ = value;
    return this;
  }
  public final CommsCallback$OnSendGuildMessageResult clearGuildId() {
    hasGuildId = false;
    guildId_ = "";
    return this;
  }

  private boolean hasChannelId;
  private String channelId_ = "";
  public static final int CHANNELID_FIELD_NUMBER = 2;
  public final boolean hasChannelId() { return hasChannelId; }
  public final String getChannelId() { return channelId_; }
  public final CommsCallback$OnSendGuildMessageResult setChannelId(String value) {
    hasChannelId = true;
    channelId_ = value;
    return this;
  }
  public final CommsCallback$OnSendGuildMessageResult clearChannelId() {
    hasChannelId = false;
    channelId_ = "";
    return this;
  }

  /**
   * Only setResult raises this flag, so a result of 0 set explicitly is still encoded and passes
   * isInitialized.
   */
  private boolean hasResult;
  private int result_ = 0;
  public static final int RESULT_FIELD_NUMBER = 3;
  public final boolean hasResult() { return hasResult; }
  public final int getResult() { return result_; }
  public final CommsCallback$OnSendGuildMessageResult setResult(int value) {
    hasResult = true;
    result_ = value;
    return this;
  }
  public final CommsCallback$OnSendGuildMessageResult clearResult() {
    hasResult = false;
    result_ = 0;
    return this;
  }

  public final CommsCallback$OnSendGuildMessageResult clear() {
    clearGuildId();
    clearChannelId();
    clearResult();
    cachedSize = -1;
    return this;
  }

  /**
   * Only presence is checked here; there are no nested messages to validate.
   */
  public final boolean isInitialized() {
    if (!hasGuildId) return false;
    if (!hasChannelId) return false;
    if (!hasResult) return false;
    return true;
  }

  @Override
  public final CommsCallback$OnSendGuildMessageResult mergeFrom(a_2 input)
    {
    // Tags 10 and 18 are fields 1 and 2 length-delimited, and 24 is field 3 as a varint (3 << 3 |
    // 0). Tag 0 or an unconsumed unknown field ends the loop.
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          setGuildId(input.d());
          break;
        }
        case 18: {
          setChannelId(input.d());
          break;
        }
        // A repeated result tag overwrites the earlier one, so the last value read wins.
        case 24: {
          setResult(input.e());
          break;
        }
      }
    }
  }


  @Override
  public final void writeTo(b_2 output)
      throws IOException {
    if (hasGuildId()) {
      output.a(1, getGuildId());
    }
    if (hasChannelId()) {
      output.a(2, getChannelId());
    }
    // Fields are written in ascending field number, each under the same has-check that
    // getSerializedSize uses.
    if (hasResult()) {
      output.a(3, getResult());
    }
  }

  /**
   * Holds the last computed size, with -1 meaning not computed. Setters don't reset it; clear()
   * does.
   */
  private int cachedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = 0;
    if (hasGuildId()) {
      size += b_2.b(1, getGuildId());
    }
    if (hasChannelId()) {
      size += b_2.b(2, getChannelId());
    }
    if (hasResult()) {
      size += b_2.c(3, getResult());
    }
    return cachedSize = size;
  }

  @Override
  public final int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  public static CommsCallback$OnSendGuildMessageResult parseFrom(a_2 in) throws IOException
       {
    return new CommsCallback$OnSendGuildMessageResult().mergeFrom(in);
  }

  /**
   * Casts the result of the inherited byte-array mergeFrom back to this type.
   */
  public static CommsCallback$OnSendGuildMessageResult parseFrom(byte[] in)
       {
    return ((CommsCallback$OnSendGuildMessageResult) new CommsCallback$OnSendGuildMessageResult().mergeFrom(in));
  }
}

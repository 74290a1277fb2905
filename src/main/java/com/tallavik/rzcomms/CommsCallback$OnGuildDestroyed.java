/*
 * Describes a destroyed guild with three strings, guild id, bywho id and reason, each with a
 * presence flag. mergeFrom fills them by tag, writeTo emits the present ones in order 1 to 3, and
 * getSerializedSize sums the same fields and caches the total for getCachedSize. All three must be
 * set for isInitialized to return true.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildDestroyed extends e
{

  private boolean hasGuildId;
  private String guildId_ = "";
  private boolean hasBywhoId;
  private String bywhoId_ = "";
  private boolean hasReason;
  private String reason_ = "";
  /**
   * -1 marks the size as not computed. Only clear() sets it back, so a size cached before a setter
   * call stays until getSerializedSize runs again.
   */
  private int cachedSize = -1;

  public static CommsCallback$OnGuildDestroyed parseFrom(a_2 input) throws IOException
  {
    return (new CommsCallback$OnGuildDestroyed()).mergeFrom(input);
  }

  public static CommsCallback$OnGuildDestroyed parseFrom(byte[] data)
  {
    return (CommsCallback$OnGuildDestroyed) (new CommsCallback$OnGuildDestroyed()).mergeFrom(data);
  }

  public final CommsCallback$OnGuildDestroyed clear()
  {
    // Clears each field's flag and value and drops the cached size, so the next getCachedSize
    // recomputes and returns 0.
    this.clearGuildId();
    this.clearBywhoId();
    this.clearReason();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGuildDestroyed clearBywhoId()
  {
    this.hasBywhoId = false;
    this.bywhoId_ = "";
    return this;
  }

  public final CommsCallback$OnGuildDestroyed clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$OnGuildDestroyed clearReason()
  {
    this.hasReason = false;
    this.reason_ = "";
    return this;
  }

  public final String getBywhoId()
  {
    return this.bywhoId_;
  }

  @Override
  public final int getCachedSize()
  {
    // A negative cache triggers one computation; later calls reuse the stored total.
    if (this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final String getGuildId()
  {
    return this.guildId_;
  }

  public final String getReason()
  {
    return this.reason_;
  }

  @Override
  public final int getSerializedSize()
  {
    // For example, with the guild id and reason set but bywho id cleared, only fields 1 and 3
    // contribute and field 2 adds nothing.
    int size = 0;
    if (this.hasGuildId()) {
      size += b_2.b(1, this.getGuildId());
    }

    if (this.hasBywhoId()) {
      size += b_2.b(2, this.getBywhoId());
    }

    if (this.hasReason()) {
      size += b_2.b(3, this.getReason());
    }

    this.cachedSize = size;
    return size;
  }

  public final boolean hasBywhoId()
  {
    return this.hasBywhoId;
  }

  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }

  public final boolean hasReason()
  {
    return this.hasReason;
  }

  public final boolean isInitialized()
  {
    // Only the three flags are checked, not the string contents, so any value passed to each
    // setter satisfies this.
    return this.hasGuildId && this.hasBywhoId && this.hasReason;
  }

  @Override
  public final CommsCallback$OnGuildDestroyed mergeFrom(a_2 input)
  {
    while (true) {
      int tag = input.a();
      switch (tag) {
      // Each string tag overwrites the earlier value, so if a tag repeats the last one read is
      // kept.
      case 10:
        this.setGuildId(input.d());
        break;
      case 18:
        this.setBywhoId(input.d());
        break;
      case 26:
        this.setReason(input.d());
        break;
      // Unknown tags are passed to parseUnknownField. A false result falls through to case 0 and
      // returns the fields read so far.
      default:
        if (this.parseUnknownField(input, tag))
        continue;
      case 0:
        return this;
      }
    }
  }

  /**
   * There is no null check, unlike the message setters in the other callbacks; the flag is set
   * whatever value is passed.
   */
  public final CommsCallback$OnGuildDestroyed setBywhoId(String bywhoId)
  {
    this.hasBywhoId = true;
    this.bywhoId_ = bywhoId;
    return this;
  }

  public final CommsCallback$OnGuildDestroyed setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }

  public final CommsCallback$OnGuildDestroyed setReason(String reason)
  {
    this.hasReason = true;
    this.reason_ = reason;
    return this;
  }

  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    // Fields are written in order 1 to 3 under the same conditions getSerializedSize uses, and the
    // two must be changed together.
    if (this.hasGuildId()) {
      output.a(1, this.getGuildId());
    }

    if (this.hasBywhoId()) {
      output.a(2, this.getBywhoId());
    }

    if (this.hasReason()) {
      output.a(3, this.getReason());
    }

  }

  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int BYWHOID_FIELD_NUMBER = 2;
  public static final int REASON_FIELD_NUMBER = 3;
}

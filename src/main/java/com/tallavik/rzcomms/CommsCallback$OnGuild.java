/*
 * Holds one optional guild-info message with a presence flag, and moves it to and from a stream.
 * mergeFrom reads tagged values into the field. writeTo and getSerializedSize both act only when
 * the flag is set, and the computed size is kept in cachedSize for getCachedSize. parseFrom builds
 * a fresh instance and merges into it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuild extends e
{

  private boolean hasGuildInfo;
  private CommsCallback$GuildInfo guildInfo_ = null;
  /**
   * -1 marks the size as not yet computed. getSerializedSize overwrites it and only clear() puts
   * -1 back, so the setters leave an earlier cached size in place.
   */
  private int cachedSize = -1;

  public static CommsCallback$OnGuild parseFrom(a_2 input) throws IOException
  {
    return (new CommsCallback$OnGuild()).mergeFrom(input);
  }

  public static CommsCallback$OnGuild parseFrom(byte[] data)
  {
    return (CommsCallback$OnGuild) (new CommsCallback$OnGuild()).mergeFrom(data);
  }

  public final CommsCallback$OnGuild clear()
  {
    this.clearGuildInfo();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGuild clearGuildInfo()
  {
    this.hasGuildInfo = false;
    this.guildInfo_ = null;
    return this;
  }

  @Override
  public final int getCachedSize()
  {
    // A negative value means no size has been computed yet, so one full computation runs here and
    // stores its result before the return.
    if (this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final CommsCallback$GuildInfo getGuildInfo()
  {
    return this.guildInfo_;
  }

  @Override
  public final int getSerializedSize()
  {
    int size = 0;
    if (this.hasGuildInfo()) {
      size += b_2.b(1, this.getGuildInfo());
    }

    this.cachedSize = size;
    return size;
  }

  public final boolean hasGuildInfo()
  {
    return this.hasGuildInfo;
  }

  public final boolean isInitialized()
  {
    // The flag is tested first, so the nested call never runs on the null left by clearGuildInfo.
    // A guild info that is set but incomplete still makes this false.
    return this.hasGuildInfo && this.getGuildInfo().isInitialized();
  }

  @Override
  public final CommsCallback$OnGuild mergeFrom(a_2 input)
  {
    while (true) {
      int tag = input.a();
      switch (tag) {
      // Each occurrence builds a new GuildInfo and replaces the stored one, so with two
      // occurrences only the last one survives.
      case 10:
        CommsCallback$GuildInfo periodic = new CommsCallback$GuildInfo();
        input.a(periodic);
        this.setGuildInfo(periodic);
        break;
      // When parseUnknownField returns true, the loop reads the next tag. Otherwise control falls
      // through into case 0 and parsing stops with what has been read so far.
      default:
        if (this.parseUnknownField(input, tag))
        continue;
      case 0:
        return this;
      }
    }
  }

  public final CommsCallback$OnGuild setGuildInfo(CommsCallback$GuildInfo guildInfo)
  {
    // Rejecting null keeps the rule that a set flag always comes with a non-null value, which
    // isInitialized and writeTo rely on.
    if (guildInfo == null) {
      throw new NullPointerException();
    } else {
      this.hasGuildInfo = true;
      this.guildInfo_ = guildInfo;
      return this;
    }
  }

  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (this.hasGuildInfo()) {
      output.a(1, this.getGuildInfo());
    }

  }

  public static final int GUILDINFO_FIELD_NUMBER = 1;
}

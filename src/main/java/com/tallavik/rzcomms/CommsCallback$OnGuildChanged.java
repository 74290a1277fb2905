/*
 * Wraps a single guild-info message with a presence flag and converts it to and from a stream.
 * mergeFrom stores what it reads. writeTo and getSerializedSize handle the field only when the
 * flag is set, and getCachedSize reuses the last computed size.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGuildChanged extends e
{

  private boolean hasGuildInfo;
  private CommsCallback$GuildInfo guildInfo_ = null;
  /**
   * -1 means not yet computed. Only clear() restores it, so changing the guild info through the
   * setter leaves any earlier cached size untouched.
   */
  private int cachedSize = -1;

  public static CommsCallback$OnGuildChanged parseFrom(a_2 input) throws IOException
  {
    return (new CommsCallback$OnGuildChanged()).mergeFrom(input);
  }

  public static CommsCallback$OnGuildChanged parseFrom(byte[] data)
  {
    return (CommsCallback$OnGuildChanged) (new CommsCallback$OnGuildChanged()).mergeFrom(data);
  }

  public final CommsCallback$OnGuildChanged clear()
  {
    this.clearGuildInfo();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGuildChanged clearGuildInfo()
  {
    this.hasGuildInfo = false;
    this.guildInfo_ = null;
    return this;
  }

  @Override
  public final int getCachedSize()
  {
    // The first call computes and stores the size; later calls return the stored value without
    // recomputing.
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
    // With no guild info the size stays 0, matching writeTo, which then writes nothing.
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
    // Short-circuiting on the flag keeps the nested check from running on a null guild info.
    return this.hasGuildInfo && this.getGuildInfo().isInitialized();
  }

  @Override
  public final CommsCallback$OnGuildChanged mergeFrom(a_2 input)
  {
    while (true) {
      int tag = input.a();
      switch (tag) {
      case 10:
        // A fresh GuildInfo is built for every occurrence, so a repeated tag replaces the earlier
        // value instead of merging into it.
        CommsCallback$GuildInfo periodic = new CommsCallback$GuildInfo();
        input.a(periodic);
        this.setGuildInfo(periodic);
        break;
      // An unknown tag that parseUnknownField accepts continues the loop; otherwise control drops
      // into case 0 and returns.
      default:
        if (this.parseUnknownField(input, tag))
        continue;
      case 0:
        return this;
      }
    }
  }

  public final CommsCallback$OnGuildChanged setGuildInfo(CommsCallback$GuildInfo value)
  {
    // Null is refused so that a true flag always has an object behind it.
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.hasGuildInfo = true;
      this.guildInfo_ = value;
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

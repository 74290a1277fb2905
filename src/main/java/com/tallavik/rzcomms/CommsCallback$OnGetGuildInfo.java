/*
 * Wraps one optional GuildInfo message as field 1 and converts it to and from a tagged binary
 * form. mergeFrom fills it through setGuildInfo, and writeTo emits it only when hasGuildInfo is
 * set. getSerializedSize computes the matching size and stores it for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnGetGuildInfo extends e {

  // fields
  public static final int GUILDINFO_FIELD_NUMBER = 1;
  private boolean hasGuildInfo;
  private CommsCallback$GuildInfo guildInfo_ = null;
  private int cachedSize = -1;

  // methods
  public static CommsCallback$OnGetGuildInfo parseFrom(a_2 input) throws IOException {
    return new CommsCallback$OnGetGuildInfo().mergeFrom(input);
  }

  public static CommsCallback$OnGetGuildInfo parseFrom(byte[] data) {
    return (CommsCallback$OnGetGuildInfo)(new CommsCallback$OnGetGuildInfo().mergeFrom(data));
  }

  public final CommsCallback$OnGetGuildInfo clear() {
    // Resets the flag and value, then sets cachedSize to -1 so the next getCachedSize recomputes
    // instead of returning a stale total.
    this.clearGuildInfo().cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGetGuildInfo clearGuildInfo() {
    this.hasGuildInfo = false;
    this.guildInfo_ = null;
    return this;
  }

  @Override
  public final int getCachedSize() {
    // Calls getSerializedSize only while cachedSize is negative, which holds before the first size
    // computation and after clear().
    if(this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final CommsCallback$GuildInfo getGuildInfo() {
    return this.guildInfo_;
  }

  @Override
  public final int getSerializedSize() {
    int size = 0;
    if(this.hasGuildInfo()) {
      size = 0 + b_2.b(1, this.getGuildInfo());
    }

    this.cachedSize = size;
    return size;
  }

  public final boolean hasGuildInfo() {
    return this.hasGuildInfo;
  }

  public final boolean isInitialized() {
    // setGuildInfo rejects null and clearGuildInfo resets the flag along with the value, so when
    // hasGuildInfo is true getGuildInfo() is non-null here.
    return this.hasGuildInfo && this.getGuildInfo().isInitialized();
  }

  @Override
  public final CommsCallback$OnGetGuildInfo mergeFrom(a_2 input) {
    CommsCallback$GuildInfo info;
    while(true) {
      int tag = input.a();
      switch(tag) {
        case 0:
          return this;
        // Tag 10, (1 << 3) | 2, carries the nested GuildInfo; a later tag 10 replaces the stored
        // object with a newly parsed one instead of merging into it.
        case 10:
          info = new CommsCallback$GuildInfo();
          input.a(info);
          this.setGuildInfo(info);
          continue;
        default:
          // A tag that parseUnknownField cannot skip ends parsing and returns the message as read
          // so far.
          if(this.parseUnknownField(input, tag)) {
            continue;
          }
      }
      return this;
    }
  }

  public final CommsCallback$OnGetGuildInfo setGuildInfo(CommsCallback$GuildInfo value) {
    if(value == null) {
      throw new NullPointerException();
    }
    else {
      this.hasGuildInfo = true;
      this.guildInfo_ = value;
      return this;
    }
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    if(this.hasGuildInfo()) {
      output.a(1, this.getGuildInfo());
    }

  }
}

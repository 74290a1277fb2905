/*
 * Holds a repeated list of GuildInfo messages under field 1 and converts it to and from a tagged
 * binary form. mergeFrom appends one element per tag 10 through addGuilds, and writeTo emits the
 * elements in list order. getSerializedSize sums a term per element and stores the total for
 * getCachedSize. The list starts as the immutable empty list and is replaced by an ArrayList on
 * the first add.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CommsCallback$OnGroupBlockList extends e {

  // fields
  public static final int GUILDS_FIELD_NUMBER = 1;
  private List<CommsCallback$GuildInfo> guilds_ = Collections.emptyList();
  private int cachedSize = -1;

  // methods
  public static CommsCallback$OnGroupBlockList parseFrom(a_2 input) throws IOException {
    return new CommsCallback$OnGroupBlockList().mergeFrom(input);
  }

  public static CommsCallback$OnGroupBlockList parseFrom(byte[] data) {
    return (CommsCallback$OnGroupBlockList)(new CommsCallback$OnGroupBlockList().mergeFrom(data));
  }

  public final CommsCallback$OnGroupBlockList addGuilds(CommsCallback$GuildInfo value) {
    if(value == null) {
      throw new NullPointerException();
    }
    else {
      if(this.guilds_.isEmpty()) {
        // emptyList() cannot be added to, so an empty list becomes a new ArrayList before the
        // element is appended.
        this.guilds_ = new ArrayList<CommsCallback$GuildInfo>();
      }

      this.guilds_.add(value);
      return this;
    }
  }

  public final CommsCallback$OnGroupBlockList clear() {
    this.clearGuilds().cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGroupBlockList clearGuilds() {
    this.guilds_ = Collections.emptyList();
    return this;
  }

  @Override
  public final int getCachedSize() {
    if(this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final CommsCallback$GuildInfo getGuilds(int index) {
    return (CommsCallback$GuildInfo)this.guilds_.get(index);
  }

  public final int getGuildsCount() {
    return this.guilds_.size();
  }

  public final List<CommsCallback$GuildInfo> getGuildsList() {
    // Returns the stored list itself; while it is still the immutable empty list, adding through
    // it fails.
    return this.guilds_;
  }

  @Override
  public final int getSerializedSize() {
    int size = 0;

    // Adds one b_2.b term per guild under field 1; an empty list gives size 0.
    for(Iterator iterator = this.getGuildsList().iterator(); iterator.hasNext(); size = b_2.b(1, (CommsCallback$GuildInfo)iterator.next()) + size) {
      ;
    }

    this.cachedSize = size;
    return size;
  }

  public final boolean isInitialized() {
    // True when every guild is initialized, including the empty case; the first uninitialized
    // element stops the loop and yields false.
    Iterator iterator = this.getGuildsList().iterator();

    CommsCallback$GuildInfo current;
    do {
      if(!iterator.hasNext()) {
        return true;
      }

      current = (CommsCallback$GuildInfo)iterator.next();
    } while(current.isInitialized());

    return false;
  }

  @Override
  public final CommsCallback$OnGroupBlockList mergeFrom(a_2 input) {
    CommsCallback$GuildInfo info;
    while(true) {
      int tag = input.a();
      switch(tag) {
        case 0:
          return this;
        case 10:
          // Each tag 10, (1 << 3) | 2, parses into a new GuildInfo and appends it, so repeated
          // tags build the list in input order.
          info = new CommsCallback$GuildInfo();
          input.a(info);
          this.addGuilds(info);
          break;
        default:
          // Parsing stops at the first tag that parseUnknownField cannot skip, keeping the guilds
          // read so far.
          if(!this.parseUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  /**
   * Replaces an existing element at index; it never grows the list, so add elements with addGuilds
   * first.
   */
  public final CommsCallback$OnGroupBlockList setGuilds(int index, CommsCallback$GuildInfo value) {
    if(value == null) {
      throw new NullPointerException();
    }
    else {
      this.guilds_.set(index, value);
      return this;
    }
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    Iterator iterator = this.getGuildsList().iterator();

    // Loops until the iterator is exhausted, writing every element under field 1 in list order.
    while(true) {
      if(!iterator.hasNext()) {
        return;
      }

      CommsCallback$GuildInfo current = (CommsCallback$GuildInfo)iterator.next();
      output.a(1, current);
    }
  }
}

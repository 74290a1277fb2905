/*
 * Pairs a guild id with a list of ban messages and reads and writes them by tag. The id has a
 * presence flag; the bans have none, so an empty list simply emits nothing. mergeFrom appends one
 * ban per occurrence, while writeTo and getSerializedSize walk the list in order. The computed
 * size is cached in cachedSize.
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

public final class CommsCallback$OnGuildBanList extends e
{

  private boolean hasGuildId;
  private String guildId_ = "";
  /**
   * Starts as the immutable empty list from Collections. addBans swaps in a new ArrayList on the
   * first add, so nothing may be added to this list directly before then.
   */
  private List bans_ = Collections.emptyList();
  private int cachedSize = -1;

  public static CommsCallback$OnGuildBanList parseFrom(a_2 input) throws IOException
  {
    return (new CommsCallback$OnGuildBanList()).mergeFrom(input);
  }

  public static CommsCallback$OnGuildBanList parseFrom(byte[] data)
  {
    return (CommsCallback$OnGuildBanList) (new CommsCallback$OnGuildBanList()).mergeFrom(data);
  }

  public final CommsCallback$OnGuildBanList addBans(CommsCallback$Ban value)
  {
    if (value == null) {
      throw new NullPointerException();
    } else {
      // isEmpty catches the initial immutable list, which cannot be added to. An empty ArrayList
      // would also be replaced, but that loses no elements.
      if (this.bans_.isEmpty()) {
        this.bans_ = new ArrayList();
      }

      this.bans_.add(value);
      return this;
    }
  }

  public final CommsCallback$OnGuildBanList clear()
  {
    this.clearGuildId();
    this.clearBans();
    this.cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGuildBanList clearBans()
  {
    // Points back at the immutable empty list instead of emptying the old one, so a list returned
    // earlier by getBansList keeps its contents.
    this.bans_ = Collections.emptyList();
    return this;
  }

  public final CommsCallback$OnGuildBanList clearGuildId()
  {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$Ban getBans(int i)
  {
    return (CommsCallback$Ban) this.bans_.get(i);
  }

  public final int getBansCount()
  {
    return this.bans_.size();
  }

  public final List getBansList()
  {
    // Returns the live list, not a copy: changes made through it alter this message, and before
    // any addBans it is the immutable empty list.
    return this.bans_;
  }

  @Override
  public final int getCachedSize()
  {
    if (this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final String getGuildId()
  {
    return this.guildId_;
  }

  @Override
  public final int getSerializedSize()
  {
    int size = 0;
    if (this.hasGuildId()) {
      size += b_2.b(1, this.getGuildId());
    }

    // Each ban adds its own entry to the total. For example, three bans give three entries on top
    // of the guild id.
    Iterator iterator = this.getBansList().iterator();

    while (iterator.hasNext()) {
      CommsCallback$Ban element = (CommsCallback$Ban) iterator.next();
      size += b_2.b(2, element);
    }

    this.cachedSize = size;
    return size;
  }

  public final boolean hasGuildId()
  {
    return this.hasGuildId;
  }

  public final boolean isInitialized()
  {
    // The guild id is required but the ban list may be empty. With the guild id set and zero bans
    // the result is true, while one uninitialized ban makes it false.
    if (this.hasGuildId) {
      Iterator iterator = this.getBansList().iterator();

      while (iterator.hasNext()) {
        CommsCallback$Ban element = (CommsCallback$Ban) iterator.next();
        if (!element.isInitialized()) {
          return false;
        }
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final CommsCallback$OnGuildBanList mergeFrom(a_2 input)
  {
    while (true) {
      int tag = input.a();
      switch (tag) {
      case 10:
        this.setGuildId(input.d());
        break;
      // Repeated occurrences accumulate in read order rather than replacing each other.
      case 18:
        CommsCallback$Ban Ban = new CommsCallback$Ban();
        input.a(Ban);
        this.addBans(Ban);
        break;
      default:
        if (this.parseUnknownField(input, tag))
        continue;
      case 0:
        return this;
      }
    }
  }

  public final CommsCallback$OnGuildBanList setBans(int index, CommsCallback$Ban value)
  {
    if (value == null) {
      throw new NullPointerException();
    } else {
      // Only replaces an existing position; it never grows the list.
      this.bans_.set(index, value);
      return this;
    }
  }

  public final CommsCallback$OnGuildBanList setGuildId(String guildId)
  {
    this.hasGuildId = true;
    this.guildId_ = guildId;
    return this;
  }

  @Override
  public final void writeTo(b_2 output)
    throws IOException
  {
    if (this.hasGuildId()) {
      output.a(1, this.getGuildId());
    }

    Iterator iterator = this.getBansList().iterator();

    while (iterator.hasNext()) {
      CommsCallback$Ban element = (CommsCallback$Ban) iterator.next();
      output.a(2, element);
    }

  }

  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int BANS_FIELD_NUMBER = 2;
}

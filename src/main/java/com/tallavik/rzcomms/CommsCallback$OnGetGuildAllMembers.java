/*
 * Holds a guild id and a list of participant messages, and converts them to and from a tagged
 * binary form. mergeFrom reads tags from an a_2 until it meets a 0 tag or an unknown field it
 * cannot skip, and fills fields through setGuildId and addParticipants. writeTo emits field 1 and
 * then field 2 in list order. getSerializedSize sums the same fields and stores the total that
 * getCachedSize returns. hasGuildId records whether the id was ever set, separately from its
 * value.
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

public final class CommsCallback$OnGetGuildAllMembers extends e {

  // fields
  public static final int GUILDID_FIELD_NUMBER = 1;
  public static final int PARTICIPANTS_FIELD_NUMBER = 2;
  private boolean hasGuildId;
  private String guildId_ = "";
  /**
   * Starts as the shared immutable empty list; addParticipants swaps in an ArrayList before the
   * first add, and clearParticipants restores the empty list.
   */
  private List<CommsCallback$Participant> participants_ = Collections.emptyList();
  /**
   * -1 means no size has been computed yet; getCachedSize treats any negative value as a cue to
   * call getSerializedSize.
   */
  private int cachedSize = -1;

  // methods
  public static CommsCallback$OnGetGuildAllMembers parseFrom(a_2 input) throws IOException {
    return new CommsCallback$OnGetGuildAllMembers().mergeFrom(input);
  }

  /**
   * Delegates to the byte-array mergeFrom that this class inherits from e, and casts the result
   * back to this type.
   */
  public static CommsCallback$OnGetGuildAllMembers parseFrom(byte[] data) {
    return (CommsCallback$OnGetGuildAllMembers)(new CommsCallback$OnGetGuildAllMembers().mergeFrom(data));
  }

  public final CommsCallback$OnGetGuildAllMembers addParticipants(CommsCallback$Participant value) {
    if(value == null) {
      throw new NullPointerException();
    }
    else {
      // Collections.emptyList() rejects add, so an empty list is replaced with a fresh ArrayList
      // before the element is added.
      if(this.participants_.isEmpty()) {
        this.participants_ = new ArrayList<CommsCallback$Participant>();
      }

      this.participants_.add(value);
      return this;
    }
  }

  public final CommsCallback$OnGetGuildAllMembers clear() {
    this.clearGuildId().clearParticipants().cachedSize = -1;
    return this;
  }

  public final CommsCallback$OnGetGuildAllMembers clearGuildId() {
    this.hasGuildId = false;
    this.guildId_ = "";
    return this;
  }

  public final CommsCallback$OnGetGuildAllMembers clearParticipants() {
    this.participants_ = Collections.emptyList();
    return this;
  }

  @Override
  public final int getCachedSize() {
    // Recomputes only while cachedSize is negative, that is before the first size computation or
    // after clear(); otherwise it returns the stored total.
    if(this.cachedSize < 0) {
      this.getSerializedSize();
    }

    return this.cachedSize;
  }

  public final String getGuildId() {
    return this.guildId_;
  }

  public final CommsCallback$Participant getParticipants(int index) {
    return (CommsCallback$Participant)this.participants_.get(index);
  }

  public final int getParticipantsCount() {
    return this.participants_.size();
  }

  /**
   * Returns the stored list itself, not a copy, so changes made through it change this message.
   */
  public final List<CommsCallback$Participant> getParticipantsList() {
    return this.participants_;
  }

  @Override
  public final int getSerializedSize() {
    int size = 0;
    if(this.hasGuildId()) {
      size = b_2.b(1, this.getGuildId()) + 0;
    }

    for(Iterator iterator = this.getParticipantsList().iterator(); iterator.hasNext(); size = b_2.b(2, (CommsCallback$Participant)iterator.next()) + size) {
      ;
    }

    this.cachedSize = size;
    return size;
  }

  public final boolean hasGuildId() {
    return this.hasGuildId;
  }

  public final boolean isInitialized() {
    boolean initialized = false;
    // True only when the guild id is set and every participant reports isInitialized; with an id
    // and no participants the loop ends at once and returns true.
    if(this.hasGuildId) {
      Iterator iterator = this.getParticipantsList().iterator();

      do {
        if(!iterator.hasNext()) {
          initialized = true;
          break;
        }
      } while(((CommsCallback$Participant)iterator.next()).isInitialized());
    }

    return initialized;
  }

  @Override
  public final CommsCallback$OnGetGuildAllMembers mergeFrom(a_2 input) {
    CommsCallback$Participant participant;
    while(true) {
      int tag = input.a();
      switch(tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10; a repeated id overwrites
        // the earlier one.
        case 10:
          this.setGuildId(input.d());
          continue;
        // Tag 18 is field 2, (2 << 3) | 2; each occurrence parses into a new participant and
        // appends it, so list order follows input order.
        case 18:
          participant = new CommsCallback$Participant();
          input.a(participant);
          this.addParticipants(participant);
          continue;
        default:
          // Unknown tags are skipped when parseUnknownField succeeds; otherwise parsing stops and
          // returns what was read so far.
          if(this.parseUnknownField(input, tag)) {
            continue;
          }
      }
      return this;
    }
  }

  public final CommsCallback$OnGetGuildAllMembers setGuildId(String value) {
    this.hasGuildId = true;
    this.guildId_ = value;
    return this;
  }

  /**
   * Only replaces an existing element, so index must be below getParticipantsCount(); it never
   * grows the list.
   */
  public final CommsCallback$OnGetGuildAllMembers setParticipants(int index, CommsCallback$Participant value) {
    if(value == null) {
      throw new NullPointerException();
    }
    else {
      this.participants_.set(index, value);
      return this;
    }
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    if(this.hasGuildId()) {
      output.a(1, this.getGuildId());
    }

    // Writes each participant in list order under field 2, the same elements whose terms
    // getSerializedSize adds up.
    Iterator iterator = this.getParticipantsList().iterator();

    while(iterator.hasNext()) {
      CommsCallback$Participant current = (CommsCallback$Participant)iterator.next();
      output.a(2, current);
    }

  }
}

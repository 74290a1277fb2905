/*
 * Holds a chat-state notification of three fields: an int state, a user id and a thread id. Each
 * field has a has-flag set by its setter and cleared by its clear method. getSerializedSize and
 * writeTo cover only flagged fields, in order 1 to 3. mergeFrom fills the fields from tags until
 * tag 0. isInitialized requires all three fields to be present.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnChatState extends e
{
  public static final int STATE_FIELD_NUMBER = 1;
  private boolean hasState;
  private int state_ = 0;
  public static final int USERID_FIELD_NUMBER = 2;
  private boolean hasUserId;
  private String userId_ = "";
  public static final int THREADID_FIELD_NUMBER = 3;
  private boolean hasThreadId;
  private String threadId_ = "";
  /**
   * -1 until getSerializedSize first runs; clear sets it back to -1.
   */
  private int cachedSize = -1;

  public final boolean hasState()
  {
    return this.hasState;
  }

  public final int getState() {
    return this.state_; } 
  public final CommsCallback$OnChatState setState(int value) { this.hasState = true;
    this.state_ = value;
    return this; }

  public final CommsCallback$OnChatState clearState() {
    this.hasState = false;
    this.state_ = 0;
    return this;
  }

  public final boolean hasUserId() {
    return this.hasUserId;
  }

  public final String getUserId() {
    return this.userId_; } 
  public final CommsCallback$OnChatState setUserId(String value) { this.hasUserId = true;
    this.userId_ = value;
    return this; }

  public final CommsCallback$OnChatState clearUserId() {
    this.hasUserId = false;
    this.userId_ = "";
    return this;
  }

  public final boolean hasThreadId() {
    return this.hasThreadId;
  }

  public final String getThreadId() {
    return this.threadId_; } 
  public final CommsCallback$OnChatState setThreadId(String value) { this.hasThreadId = true;
    this.threadId_ = value;
    return this; }

  public final CommsCallback$OnChatState clearThreadId() {
    this.hasThreadId = false;
    this.threadId_ = "";
    return this;
  }

  @Override
  public final int getSerializedSize() {
    // With no flags set the total stays 0, and writeTo then writes nothing.
    int size = 0;
    if (hasState()) {
      size += b_2.c(1, getState());
    }
    if (hasUserId()) {
      size += b_2.b(2, getUserId());
    }
    if (hasThreadId()) {
      size += b_2.b(3, getThreadId());
    }

    this.cachedSize = size;
    return size;
  }

  @Override
  public final int getCachedSize() {
    // Reuses the last computed size, so field changes made since then show up only after
    // getSerializedSize runs again.
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }

    return this.cachedSize;
  }

  public static CommsCallback$OnChatState parseFrom(a_2 input) throws IOException
  {
    return new CommsCallback$OnChatState().mergeFrom(input);
  }

  public static CommsCallback$OnChatState parseFrom(byte[] data) {
    return (CommsCallback$OnChatState)new CommsCallback$OnChatState().mergeFrom(data);
  }

  @Override
  public final CommsCallback$OnChatState mergeFrom(a_2 input) {
    while (true) {
      // tag is (field number << 3) | wire type; 0 marks the end of input
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      // 8 = (1 << 3) | 0, which is field 1 as a varint for state; 18 and 26 are fields 2 and 3
      // with the length-delimited wire type 2.
      case 8:
        setState(input.e()); break;
      case 18:
        setUserId(input.d()); break;
      case 26:
        setThreadId(input.d()); break;
      // Tags for other fields are handed to parseUnknownField; a false result ends the loop early,
      // keeping the fields read so far.
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break; } 
    }
  }

  @Override
  public final void writeTo(b_2 output) throws IOException {
    if (hasState()) output.a(1, getState());
    if (hasUserId()) output.a(2, getUserId());
    if (hasThreadId()) output.a(3, getThreadId());
  }

  /**
   * Clears all three fields and marks the cached size stale, leaving the object empty for reuse.
   */
  public final CommsCallback$OnChatState clear() {
    clearState();
    clearUserId();
    clearThreadId();
    this.cachedSize = -1;
    return this;
  }

  public final boolean isInitialized() {
    // All three fields are required, so a state without a thread id, for example, reports false.
    return (this.hasState) && (this.hasUserId) && (this.hasThreadId);
  }
}

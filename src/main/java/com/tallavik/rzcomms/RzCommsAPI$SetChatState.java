/*
 * Carries a thread id string and an integer chat state, each with a presence flag, and encodes or
 * decodes only the flagged ones. The string defaults to "" and the int to 0. The setters flag a
 * field even when they store these defaults. mergeFrom maps tag 10 to the thread id and tag 16 to
 * the chat state. getSerializedSize and writeTo follow the same flags, and clear resets both
 * fields and the cached size.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

  public final class RzCommsAPI$SetChatState extends e {

    /**
     * Decodes into a fresh instance. Fields the input lacks stay unflagged and at their defaults
     * ("" and 0).
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SetChatState parseFrom(a_2 input) throws IOException {
      return new com.tallavik.rzcomms.RzCommsAPI$SetChatState().mergeFrom(input);
    }
    public static com.tallavik.rzcomms.RzCommsAPI$SetChatState parseFrom(byte[] data) {
      return (com.tallavik.rzcomms.RzCommsAPI$SetChatState) new com.tallavik.rzcomms.RzCommsAPI$SetChatState().mergeFrom(data);
    }

    /**
     *String threadid = 1;
     */
    public static final int THREADID_FIELD_NUMBER = 1;

    private boolean hasThreadId;
    private String threadId_ = "";
    /**
     *String threadid = 1;
     */
    public final boolean hasThreadId() {
      return hasThreadId;
    }
    /**
     *String threadid = 1;
     */
    public final String getThreadId() {
      return threadId_;
    }
    /**
     *String threadid = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetChatState setThreadId(String value) {
      hasThreadId = true;
      threadId_ = value;
      return this;
    }
    /**
     *String threadid = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetChatState clearThreadId() {
      hasThreadId = false;
      threadId_ = "";
      return this;
    }

    /**
     *int chatstate = 2;
     */
    public static final int CHATSTATE_FIELD_NUMBER = 2;

    /**
     * Needed because 0 is both the default and a valid state. Only this flag shows whether a 0 was
     * actually set or decoded.
     */
    private boolean hasChatState;
    private int chatState_ = 0;
    /**
     *int chatstate = 2;
     */
    public final boolean hasChatState() {
      return hasChatState;
    }
    /**
     *int chatstate = 2;
     */
    public final int getChatState() {
      return chatState_;
    }
    /**
     *int chatstate = 2;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetChatState setChatState(int value) {
      // setChatState(0) still sets the flag, so a zero state is written and satisfies
      // isInitialized.
      hasChatState = true;
      chatState_ = value;
      return this;
    }
    /**
     *int chatstate = 2;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetChatState clearChatState() {
      hasChatState = false;
      chatState_ = 0;
      return this;
    }

    /**
     * Requires both the thread id and the chat state. An input carrying only tag 10 leaves this
     * false.
     */
    public final boolean isInitialized() {
      return hasThreadId && hasChatState;
    }

    /**
     * Resets both fields, then sets cachedSize to -1 so the next getCachedSize recomputes.
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetChatState clear() {
      clearThreadId();
      clearChatState();
      cachedSize = -1;
      return this;
    }

    private int cachedSize = -1;
    @Override
    public final int getCachedSize() {
      // Recomputes only while the stored size is negative. The value is otherwise reused as is.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
      // The thread id is written before the chat state, in field-number order. Each is written
      // only if flagged.
      if (hasThreadId()) {
        output.a(1, getThreadId());
      }
      if (hasChatState()) {
        output.a(2, getChatState());
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = 0;
      if (hasThreadId()) {
        size += b_2.b(1, getThreadId());
      }
      // The int field is sized by a different static helper from the one used for the string. Each
      // must match the writer used for that field in writeTo.
      if (hasChatState()) {
        size += b_2.c(2, getChatState());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public final com.tallavik.rzcomms.RzCommsAPI$SetChatState mergeFrom(a_2 input) {
      int tag;
      // Tag 10 = 1×8+2 (length-delimited, the thread id). Tag 16 = 2×8+0 (varint, the chat state).
      // Reading 0 stops the loop.
      while ((tag = input.a()) != 0) {
        switch (tag) {
          case 10: {
            setThreadId(input.d());
            break;
          }
          case 16: {
            setChatState(input.e());
            break;
          }
          default: {
            // Unmatched tags go to the base class. A false return stops parsing and keeps what was
            // read so far.
            if (!parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }


  }

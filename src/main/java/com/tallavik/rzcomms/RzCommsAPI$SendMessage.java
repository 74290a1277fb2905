/*
 * Holds a direct-message record of four strings (user id, message, thread id, message id), each
 * paired with a presence flag that decides whether the field is encoded. Setters mark a field
 * present, and the clear methods unmark it and reset it to "". mergeFrom reads tag after tag until
 * it reaches 0 and sends each known tag to the matching setter. getSerializedSize and writeTo
 * visit the flagged fields in the same order. The last size computed is cached for getCachedSize
 * until clear resets it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

  public final class RzCommsAPI$SendMessage extends e {

    /**
     * Parses into a new object, so the result holds only fields found in the input, each flagged,
     * and the others stay at "".
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SendMessage parseFrom(a_2 input) throws IOException {
      return new com.tallavik.rzcomms.RzCommsAPI$SendMessage().mergeFrom(input);
    }
    /**
     * Relies on the inherited byte-array mergeFrom. Its declared return is the base type, which is
     * why the result is cast back to this class.
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SendMessage parseFrom(byte[] data) {
      return (com.tallavik.rzcomms.RzCommsAPI$SendMessage) new com.tallavik.rzcomms.RzCommsAPI$SendMessage().mergeFrom(data);
    }

    /**
     *String userid = 1;
     */
    public static final int USERID_FIELD_NUMBER = 1;

    /**
     * Presence is tracked separately because "" is both the default and a legal value. Without the
     * flag, an intentionally empty user id could not be told apart from an absent one.
     */
    private boolean hasUserId;
    private String userId_ = "";
    /**
     *String userid = 1;
     */
    public final boolean hasUserId() {
      return hasUserId;
    }
    /**
     *String userid = 1;
     */
    public final String getUserId() {
      return userId_;
    }
    /**
     *String userid = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage setUserId(String value) {
      // The flag is set before the value and regardless of its content, so setUserId("") still
      // makes the field count for writing and for isInitialized.
      hasUserId = true;
      userId_ = value;
      return this;
    }
    /**
     *String userid = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage clearUserId() {
      // Restores the state of a new instance for this field only. The other fields and cachedSize
      // are left as they were.
      hasUserId = false;
      userId_ = "";
      return this;
    }

    /**
     *String message = 2;
     */
    public static final int MESSAGE_FIELD_NUMBER = 2;

    private boolean hasMessage;
    private String message_ = "";
    /**
     *String message = 2;
     */
    public final boolean hasMessage() {
      return hasMessage;
    }
    /**
     *String message = 2;
     */
    public final String getMessage() {
      return message_;
    }
    /**
     *String message = 2;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage setMessage(String value) {
      hasMessage = true;
      message_ = value;
      return this;
    }
    /**
     *String message = 2;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage clearMessage() {
      hasMessage = false;
      message_ = "";
      return this;
    }

    /**
     *String threadid = 3;
     */
    public static final int THREADID_FIELD_NUMBER = 3;

    private boolean hasThreadId;
    private String threadId_ = "";
    /**
     *String threadid = 3;
     */
    public final boolean hasThreadId() {
      return hasThreadId;
    }
    /**
     *String threadid = 3;
     */
    public final String getThreadId() {
      return threadId_;
    }
    /**
     *String threadid = 3;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage setThreadId(String value) {
      hasThreadId = true;
      threadId_ = value;
      return this;
    }
    /**
     *String threadid = 3;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage clearThreadId() {
      hasThreadId = false;
      threadId_ = "";
      return this;
    }

    /**
     *String messageid = 4;
     */
    public static final int MESSAGEID_FIELD_NUMBER = 4;

    private boolean hasMessageId;
    private String messageId_ = "";
    /**
     *String messageid = 4;
     */
    public final boolean hasMessageId() {
      return hasMessageId;
    }
    /**
     *String messageid = 4;
     */
    public final String getMessageId() {
      return messageId_;
    }
    /**
     *String messageid = 4;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage setMessageId(String value) {
      hasMessageId = true;
      messageId_ = value;
      return this;
    }
    /**
     *String messageid = 4;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage clearMessageId() {
      hasMessageId = false;
      messageId_ = "";
      return this;
    }

    /**
     * All four fields must be flagged. For example, a message decoded from input that lacks the
     * thread id tag (26) reports false here.
     */
    public final boolean isInitialized() {
      return hasUserId && hasMessage && hasThreadId && hasMessageId;
    }

    /**
     * Clears all four fields and then resets cachedSize to -1, so the next getCachedSize
     * recomputes from the now-empty state, which gives 0.
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage clear() {
      clearUserId();
      clearMessage();
      clearThreadId();
      clearMessageId();
      cachedSize = -1;
      return this;
    }

    /**
     * -1 is the "unknown" marker. It is set at construction and by clear, and replaced whenever
     * getSerializedSize runs.
     */
    private int cachedSize = -1;
    @Override
    public final int getCachedSize() {
      // A negative value triggers a full size pass. Otherwise the stored value is returned without
      // looking at the fields again.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
      // Each field is written under its field number only when flagged. Unflagged fields are
      // skipped entirely, not written as empty strings.
      if (hasUserId()) {
        output.a(1, getUserId());
      }
      if (hasMessage()) {
        output.a(2, getMessage());
      }
      if (hasThreadId()) {
        output.a(3, getThreadId());
      }
      if (hasMessageId()) {
        output.a(4, getMessageId());
      }
    }

    @Override
    public final int getSerializedSize() {
      // Adds one term per flagged field using the same conditions as writeTo, so the sum equals
      // the encoded length of what writeTo emits.
      int size = 0;
      if (hasUserId()) {
        size += b_2.b(1, getUserId());
      }
      if (hasMessage()) {
        size += b_2.b(2, getMessage());
      }
      if (hasThreadId()) {
        size += b_2.b(3, getThreadId());
      }
      if (hasMessageId()) {
        size += b_2.b(4, getMessageId());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public final com.tallavik.rzcomms.RzCommsAPI$SendMessage mergeFrom(a_2 input) {
      int tag;
      // Tag = field number × 8 + wire type 2: user id 1 → 10, message 2 → 18, thread id 3 → 26,
      // message id 4 → 34. Reading tag 0 ends the message.
      while ((tag = input.a()) != 0) {
        switch (tag) {
          case 10: {
            // Calls the setter, so the field is flagged as well as filled. A later repeat of the
            // same tag replaces this value.
            setUserId(input.d());
            break;
          }
          case 18: {
            setMessage(input.d());
            break;
          }
          case 26: {
            setThreadId(input.d());
            break;
          }
          case 34: {
            setMessageId(input.d());
            break;
          }
          default: {
            // Anything not matched above is handed to the base class. A false result ends the
            // merge early and keeps the fields decoded up to that point.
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

/*
 * Holds a record of four strings (group id, channel id, message, message id) and converts it to
 * and from a tagged binary form through the input and output objects it is given. Each field keeps
 * a value and a separate presence flag. Setters raise the flag, and the clear methods drop it and
 * restore the empty string. Only flagged fields are written, sized or counted by isInitialized.
 * Decoding goes through mergeFrom, and encoding pairs getSerializedSize with writeTo, which test
 * the same flags in the same order.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

  public final class RzCommsAPI$SendGroupMessage extends e {

    /**
     * Builds a fresh instance first, so any field the input never mentions stays unflagged and
     * holds its empty default.
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage parseFrom(a_2 input) throws IOException {
      return new com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage().mergeFrom(input);
    }
    /**
     * Goes through the byte-array mergeFrom inherited from the base class. The cast is needed
     * because that overload is declared to return the base type.
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage parseFrom(byte[] data) {
      return (com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage) new com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage().mergeFrom(data);
    }

    /**
     *String groupid = 1;
     */
    public static final int GROUPID_FIELD_NUMBER = 1;

    /**
     * The flag is kept apart from the value so that an empty string set on purpose still counts as
     * present and is still written.
     */
    private boolean hasGroupId;
    private String groupId_ = "";
    /**
     *String groupid = 1;
     */
    public final boolean hasGroupId() {
      return hasGroupId;
    }
    /**
     *String groupid = 1;
     */
    public final String getGroupId() {
      return groupId_;
    }
    /**
     *String groupid = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage setGroupId(String value) {
      // The flag is raised even when value is the empty string, so hasGroupId becomes true and the
      // field is encoded.
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    /**
     *String groupid = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage clearGroupId() {
      // After this the field is no longer written or sized, and isInitialized returns false until
      // the field is set again.
      hasGroupId = false;
      groupId_ = "";
      return this;
    }

    /**
     *String channelid = 2;
     */
    public static final int CHANNELID_FIELD_NUMBER = 2;

    private boolean hasChannelId;
    private String channelId_ = "";
    /**
     *String channelid = 2;
     */
    public final boolean hasChannelId() {
      return hasChannelId;
    }
    /**
     *String channelid = 2;
     */
    public final String getChannelId() {
      return channelId_;
    }
    /**
     *String channelid = 2;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    /**
     *String channelid = 2;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }

    /**
     *String message = 3;
     */
    public static final int MESSAGE_FIELD_NUMBER = 3;

    private boolean hasMessage;
    private String message_ = "";
    /**
     *String message = 3;
     */
    public final boolean hasMessage() {
      return hasMessage;
    }
    /**
     *String message = 3;
     */
    public final String getMessage() {
      return message_;
    }
    /**
     *String message = 3;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage setMessage(String value) {
      hasMessage = true;
      message_ = value;
      return this;
    }
    /**
     *String message = 3;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage clearMessage() {
      hasMessage = false;
      message_ = "";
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
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage setMessageId(String value) {
      hasMessageId = true;
      messageId_ = value;
      return this;
    }
    /**
     *String messageid = 4;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage clearMessageId() {
      hasMessageId = false;
      messageId_ = "";
      return this;
    }

    /**
     * True only when all four flags are set. A field given "" through its setter passes, but a
     * field absent from decoded input fails.
     */
    public final boolean isInitialized() {
      return hasGroupId && hasChannelId && hasMessage && hasMessageId;
    }

    /**
     * Each field is reset through its own clear method, then the size is marked unknown so the
     * next getCachedSize computes it again.
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage clear() {
      clearGroupId();
      clearChannelId();
      clearMessage();
      clearMessageId();
      cachedSize = -1;
      return this;
    }

    /**
     * -1 stands for "not computed". A real size is never negative, so getCachedSize treats any
     * negative value as a miss.
     */
    private int cachedSize = -1;
    @Override
    public final int getCachedSize() {
      // The size is computed on the first call, or on the first call after clear. Later calls
      // return the stored number, which the setters leave unchanged.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
      // Fields are emitted in field-number order 1 to 4, each only when its flag is set. A message
      // with no flags set writes nothing.
      if (hasGroupId()) {
        output.a(1, getGroupId());
      }
      if (hasChannelId()) {
        output.a(2, getChannelId());
      }
      if (hasMessage()) {
        output.a(3, getMessage());
      }
      if (hasMessageId()) {
        output.a(4, getMessageId());
      }
    }

    @Override
    public final int getSerializedSize() {
      // Must mirror writeTo field for field. If a field is added to one and not the other, the
      // reported size stops matching the bytes written.
      int size = 0;
      if (hasGroupId()) {
        size += b_2.b(1, getGroupId());
      }
      if (hasChannelId()) {
        size += b_2.b(2, getChannelId());
      }
      if (hasMessage()) {
        size += b_2.b(3, getMessage());
      }
      if (hasMessageId()) {
        size += b_2.b(4, getMessageId());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public final com.tallavik.rzcomms.RzCommsAPI$SendGroupMessage mergeFrom(a_2 input) {
      int tag;
      // Tags follow the protobuf wire layout, which is field number times 8 plus wire type: 10 =
      // 1·8+2 (length-delimited), 18 = field 2, 26 = field 3, 34 = field 4. A tag of 0 ends the
      // loop.
      while ((tag = input.a()) != 0) {
        switch (tag) {
          case 10: {
            // If a tag appears more than once, the last value overwrites the earlier ones. Fields
            // absent from the input keep whatever this instance held before the merge.
            setGroupId(input.d());
            break;
          }
          case 18: {
            setChannelId(input.d());
            break;
          }
          case 26: {
            setMessage(input.d());
            break;
          }
          case 34: {
            setMessageId(input.d());
            break;
          }
          default: {
            // Tags not listed above go to the base class. If that call returns false, parsing
            // stops and the instance is returned with only the fields read so far.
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

/*
 * Holds a group id and channel id (strings) and an integer chat state, each tracked by a presence
 * flag that decides whether it is encoded. Setters flag a field and clear methods unflag it and
 * restore "" or 0. mergeFrom reads tags until 0 and maps 10, 18 and 24 to the three setters.
 * getSerializedSize and writeTo walk the flagged fields in field-number order. clear also resets
 * the cached size used by getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

  public final class RzCommsAPI$SetGroupChatState extends e {

    /**
     * Decodes into a fresh object, so missing fields stay unflagged at "" or 0.
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState parseFrom(a_2 input) throws IOException {
      return new com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState().mergeFrom(input);
    }
    /**
     * The cast converts the base-type result of the inherited byte-array mergeFrom back to this
     * class.
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState parseFrom(byte[] data) {
      return (com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState) new com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState().mergeFrom(data);
    }

    /**
     *String groupid = 1;
     */
    public static final int GROUPID_FIELD_NUMBER = 1;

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
    public final com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState setGroupId(String value) {
      hasGroupId = true;
      groupId_ = value;
      return this;
    }
    /**
     *String groupid = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState clearGroupId() {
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
    public final com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState setChannelId(String value) {
      hasChannelId = true;
      channelId_ = value;
      return this;
    }
    /**
     *String channelid = 2;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState clearChannelId() {
      hasChannelId = false;
      channelId_ = "";
      return this;
    }

    /**
     *int chatstate = 3;
     */
    public static final int CHATSTATE_FIELD_NUMBER = 3;

    /**
     * The flag exists because 0 is both the default and a legal chat state. An explicit 0 must
     * still count as present.
     */
    private boolean hasChatState;
    private int chatState_ = 0;
    /**
     *int chatstate = 3;
     */
    public final boolean hasChatState() {
      return hasChatState;
    }
    /**
     *int chatstate = 3;
     */
    public final int getChatState() {
      return chatState_;
    }
    /**
     *int chatstate = 3;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState setChatState(int value) {
      // The flag is raised for any value, including 0.
      hasChatState = true;
      chatState_ = value;
      return this;
    }
    /**
     *int chatstate = 3;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState clearChatState() {
      hasChatState = false;
      chatState_ = 0;
      return this;
    }

    /**
     * All three fields must be flagged. For example, input with tags 10 and 18 but no 24 leaves
     * this false.
     */
    public final boolean isInitialized() {
      return hasGroupId && hasChannelId && hasChatState;
    }

    /**
     * Clears all three fields and sets cachedSize to -1 so the size is recomputed on the next
     * getCachedSize.
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState clear() {
      clearGroupId();
      clearChannelId();
      clearChatState();
      cachedSize = -1;
      return this;
    }

    private int cachedSize = -1;
    @Override
    public final int getCachedSize() {
      // Reuses the stored size unless it is still negative.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
      // Emits fields 1, 2 and 3 in order, each only when flagged.
      if (hasGroupId()) {
        output.a(1, getGroupId());
      }
      if (hasChannelId()) {
        output.a(2, getChannelId());
      }
      if (hasChatState()) {
        output.a(3, getChatState());
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = 0;
      if (hasGroupId()) {
        size += b_2.b(1, getGroupId());
      }
      if (hasChannelId()) {
        size += b_2.b(2, getChannelId());
      }
      // The int chat state uses a different static sizing helper from the two string fields. It
      // must stay paired with the write call used for that field in writeTo.
      if (hasChatState()) {
        size += b_2.c(3, getChatState());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public final com.tallavik.rzcomms.RzCommsAPI$SetGroupChatState mergeFrom(a_2 input) {
      int tag;
      // Tags are field number × 8 + wire type: 10 = group id (1, type 2), 18 = channel id (2, type
      // 2), 24 = chat state (3, type 0, varint). A tag of 0 ends the loop.
      while ((tag = input.a()) != 0) {
        switch (tag) {
          case 10: {
            setGroupId(input.d());
            break;
          }
          case 18: {
            setChannelId(input.d());
            break;
          }
          case 24: {
            setChatState(input.e());
            break;
          }
          default: {
            // Unknown tags go to the base class. A false return ends parsing early with the fields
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

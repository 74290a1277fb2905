/*
 * Holds the six fields of a create-channel request (four strings and two ints), each paired with a
 * presence flag, and converts them to and from a tagged binary encoding through the base class e
 * and the stream types a_2 and b_2. Setters mark a field present, and clear methods restore its
 * default and absent state. writeTo and getSerializedSize skip absent fields and are keyed by the
 * FIELD_NUMBER constants, while mergeFrom reads tags from the input and routes each one to the
 * matching setter. isInitialized reports whether all six were set. getSerializedSize stores its
 * total in cachedSize, which getCachedSize reuses until clear() resets it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import java.io.IOException;

/**
 * Message describing a channel to create.
 */
public final class RzCommsType$CreateChannelInfo extends
        com.google.a.a.e {

      public static final int CHANNELID_FIELD_NUMBER = 1;
      /**
       * The has* flags are the only record of presence: writeTo, getSerializedSize and
       * isInitialized read the flags, never the values, so a field explicitly set to its default
       * value still counts as present.
       */
      private boolean hasChannelId;
      private String channelId_ = "";
      public final boolean hasChannelId() { return hasChannelId; }
      public final String getChannelId() { return channelId_; }
      /**
       * Setters leave cachedSize untouched, so after a change getCachedSize still returns the
       * total from the last getSerializedSize call.
       */
      public final RzCommsType$CreateChannelInfo setChannelId(String value) {
        hasChannelId = true;
        channelId_ = value;
        return this;
      }
      public final RzCommsType$CreateChannelInfo clearChannelId() {
        hasChannelId = false;
        channelId_ = "";
        return this;
      }

      public static final int CHANNELNAME_FIELD_NUMBER = 2;
      private boolean hasChannelName;
      private String channelName_ = "";
      public final boolean hasChannelName() { return hasChannelName; }
      public final String getChannelName() { return channelName_; }
      public final RzCommsType$CreateChannelInfo setChannelName(String value) {
        hasChannelName = true;
        channelName_ = value;
        return this;
      }
      public final RzCommsType$CreateChannelInfo clearChannelName() {
        hasChannelName = false;
        channelName_ = "";
        return this;
      }

      public static final int PASSWORD_FIELD_NUMBER = 3;
      /**
       * Presence flag for the string field 3; the int field 6 has its own flag, hasHasPassword.
       */
      private boolean hasPassword;
      private String password_ = "";
      public final boolean hasPassword() { return hasPassword; }
      public final String getPassword() { return password_; }
      public final RzCommsType$CreateChannelInfo setPassword(String value) {
        hasPassword = true;
        password_ = value;
        return this;
      }
      public final RzCommsType$CreateChannelInfo clearPassword() {
        hasPassword = false;
        password_ = "";
        return this;
      }

      public static final int CREATORID_FIELD_NUMBER = 4;
      private boolean hasCreatorId;
      private String creatorId_ = "";
      public final boolean hasCreatorId() { return hasCreatorId; }
      public final String getCreatorId() { return creatorId_; }
      public final RzCommsType$CreateChannelInfo setCreatorId(String value) {
        hasCreatorId = true;
        creatorId_ = value;
        return this;
      }
      public final RzCommsType$CreateChannelInfo clearCreatorId() {
        hasCreatorId = false;
        creatorId_ = "";
        return this;
      }

      public static final int ISLOBBY_FIELD_NUMBER = 5;
      private boolean hasIsLobby;
      private int isLobby_ = 0;
      public final boolean hasIsLobby() { return hasIsLobby; }
      public final int getIsLobby() { return isLobby_; }
      public final RzCommsType$CreateChannelInfo setIsLobby(int value) {
        hasIsLobby = true;
        isLobby_ = value;
        return this;
      }
      public final RzCommsType$CreateChannelInfo clearIsLobby() {
        hasIsLobby = false;
        isLobby_ = 0;
        return this;
      }

      public static final int HASPASSWORD_FIELD_NUMBER = 6;
      /**
       * Field 6 is an int whose accessors are named HasPassword, so its presence test is
       * hasHasPassword(); hasPassword() belongs to the string field 3.
       */
      private boolean hasHasPassword;
      private int hasPassword_ = 0;
      public final boolean hasHasPassword() { return hasHasPassword; }
      public final int getHasPassword() { return hasPassword_; }
      public final RzCommsType$CreateChannelInfo setHasPassword(int value) {
        hasHasPassword = true;
        hasPassword_ = value;
        return this;
      }
      public final RzCommsType$CreateChannelInfo clearHasPassword() {
        hasHasPassword = false;
        hasPassword_ = 0;
        return this;
      }

      /**
       * True only when all six presence flags are set; values are not inspected, so an empty
       * string or a zero int passes.
       */
      public final boolean isInitialized() {
        if (!hasChannelId) return false;
        if (!hasChannelName) return false;
        if (!hasPassword) return false;
        if (!hasCreatorId) return false;
        if (!hasIsLobby) return false;
        if (!hasHasPassword) return false;
        return true;
      }

      /**
       * Emits present fields in ascending field-number order, the four strings through output.a
       * and the two ints through output.b; an absent field produces no call. Any change here needs
       * the matching change in getSerializedSize, which pairs the strings with b_2.b and the ints
       * with b_2.d.
       */
      @Override
      public final void writeTo(b_2 output)
                          throws java.io.IOException {
        if (hasChannelId()) {
          output.a(1, getChannelId());
        }
        if (hasChannelName()) {
          output.a(2, getChannelName());
        }
        if (hasPassword()) {
          output.a(3, getPassword());
        }
        if (hasCreatorId()) {
          output.a(4, getCreatorId());
        }
        if (hasIsLobby()) {
          output.b(5, getIsLobby());
        }
        if (hasHasPassword()) {
          output.b(6, getHasPassword());
        }
      }

      /**
       * -1 means no size has been computed yet; getSerializedSize overwrites it on every call, and
       * only clear() sets it back to -1.
       */
      private int cachedSize = -1;
      @Override
      public final int getSerializedSize() {
        int size = 0;
        if (hasChannelId()) {
          size += b_2
            .b(1, getChannelId());
        }
        if (hasChannelName()) {
          size += b_2
            .b(2, getChannelName());
        }
        if (hasPassword()) {
          size += b_2
            .b(3, getPassword());
        }
        if (hasCreatorId()) {
          size += b_2
            .b(4, getCreatorId());
        }
        if (hasIsLobby()) {
          size += b_2
            .d(5, getIsLobby());
        }
        if (hasHasPassword()) {
          size += b_2
            .d(6, getHasPassword());
        }
        cachedSize = size;
        return size;
      }

      @Override
      public final int getCachedSize() {
        // Recomputes only while cachedSize is negative, that is, before the first
        // getSerializedSize or after clear(); otherwise it returns the stored value even if fields
        // have changed since.
        if (cachedSize < 0) {
          getSerializedSize();
        }
        return cachedSize;
      }

      /**
       * Fills a new instance through the inherited mergeFrom(byte[]), because this class defines
       * only the a_2 overload, and casts the result back to this type.
       */
      public static RzCommsType$CreateChannelInfo parseFrom(byte[] data) {
        return (RzCommsType$CreateChannelInfo)
            new RzCommsType$CreateChannelInfo().mergeFrom(data);
      }

      public static RzCommsType$CreateChannelInfo parseFrom(a_2 input) throws IOException {
        return new RzCommsType$CreateChannelInfo().mergeFrom(input);
      }

      /**
       * Resets every field to its default and absent state and sets cachedSize to -1 so the next
       * getCachedSize recomputes; the same object can then be reused for another mergeFrom.
       */
      public final RzCommsType$CreateChannelInfo clear() {
        clearChannelId();
        clearChannelName();
        clearPassword();
        clearCreatorId();
        clearIsLobby();
        clearHasPassword();
        cachedSize = -1;
        return this;
      }

      /**
       * Merges into the current state: fields missing from the input keep their values, and a
       * field that appears twice ends with the later value, because each case just calls the
       * setter. The loop ends and returns this same object when the tag is 0 or parseUnknownField
       * returns false.
       */
      @Override
      public final RzCommsType$CreateChannelInfo mergeFrom(
              a_2 input) {
        while (true) {
          int tag = input.a();
          switch (tag) {
            // Java takes default only when no case label matches, so placing it before the
            // numbered cases does not change which branch runs.
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Each tag is (field number << 3) | wire type: 10 = (1 << 3) | 2 for string field 1,
            // with 18, 26 and 34 for fields 2 to 4, and 40 = (5 << 3) | 0 and 48 = (6 << 3) | 0
            // for the two int fields.
            case 10: {
              setChannelId(input.d());
              break;
            }
            case 18: {
              setChannelName(input.d());
              break;
            }
            case 26: {
              setPassword(input.d());
              break;
            }
            case 34: {
              setCreatorId(input.d());
              break;
            }
            case 40: {
              setIsLobby(input.e());
              break;
            }
            case 48: {
              setHasPassword(input.e());
              break;
            }
          }
        }
      }
    }

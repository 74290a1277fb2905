/*
 * Carries one string field, the language, plus a presence flag that controls encoding and
 * isInitialized. The setter flags and stores the value, and the clear method unflags it and resets
 * it to "". mergeFrom fills the field from tag 10. getSerializedSize counts the field only while
 * flagged, matching writeTo. clear resets the field and the cached size.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

  public final class RzCommsAPI$SetLanguage extends e {

    /**
     * Parses into a fresh instance. Without tag 10 in the input, the language stays unflagged and
     * "".
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SetLanguage parseFrom(a_2 input) throws IOException {
      return new com.tallavik.rzcomms.RzCommsAPI$SetLanguage().mergeFrom(input);
    }

    public static com.tallavik.rzcomms.RzCommsAPI$SetLanguage parseFrom(byte[] data) {
      return (com.tallavik.rzcomms.RzCommsAPI$SetLanguage) new com.tallavik.rzcomms.RzCommsAPI$SetLanguage().mergeFrom(data);
    }

    /**
     * <code>string language = 1;</code>
     */
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    /**
     * Separates an empty language that was set from one that was never set. Only the flagged case
     * is written.
     */
    private boolean hasLanguage;
    private String language_ = "";

    /**
     * <code>string language = 1;</code>
     */
    public final boolean hasLanguage() {
      return hasLanguage;
    }

    /**
     * <code>string language = 1;</code>
     */
    public final String getLanguage() {
      return language_;
    }

    /**
     * <code>string language = 1;</code>
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetLanguage setLanguage(String value) {
      // Setting "" still flags the field, so it is encoded and satisfies isInitialized.
      hasLanguage = true;
      language_ = value;
      return this;
    }

    /**
     * <code>string language = 1;</code>
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetLanguage clearLanguage() {
      hasLanguage = false;
      language_ = "";
      return this;
    }

    /**
     * True exactly when the language has been set or decoded.
     */
    public final boolean isInitialized() {
      return hasLanguage;
    }

    /**
     * Unflags the language and marks the cached size unknown with -1, so it is recomputed (as 0)
     * on the next getCachedSize.
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetLanguage clear() {
      clearLanguage();
      cachedSize = -1;
      return this;
    }

    private int cachedSize = -1;

    @Override
    public final int getCachedSize() {
      // The size is recomputed only while the stored value is negative. Otherwise the stored value
      // is returned.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
      if (hasLanguage()) {
        output.a(1, getLanguage());
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = 0;
      // Adds nothing when the language is unflagged, consistent with writeTo skipping it.
      if (hasLanguage()) {
        size += b_2.b(1, getLanguage());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public final com.tallavik.rzcomms.RzCommsAPI$SetLanguage mergeFrom(a_2 input) {
      int tag;
      // 10 = field 1 × 8 + wire type 2. Repeats overwrite the earlier value, and a 0 tag ends the
      // loop.
      while ((tag = input.a()) != 0) {
        switch (tag) {
          case 10: {
            setLanguage(input.d());
            break;
          }
          default: {
            // Unmatched tags go to the base class. A false result stops the merge with the state
            // reached so far.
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

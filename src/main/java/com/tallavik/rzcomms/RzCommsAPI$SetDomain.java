/*
 * Wraps a single string field, the domain, with a presence flag that governs whether it is encoded
 * and whether isInitialized returns true. setDomain flags and stores the value, and clearDomain
 * unflags it and resets it to "". mergeFrom fills the field from tag 10. getSerializedSize and
 * writeTo emit or count it only while flagged.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

  public final class RzCommsAPI$SetDomain extends e {

    /**
     * Starts from a new instance, so if the input has no tag 10 the domain stays unflagged and "".
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SetDomain parseFrom(a_2 input) throws IOException {
      return new com.tallavik.rzcomms.RzCommsAPI$SetDomain().mergeFrom(input);
    }
    public static com.tallavik.rzcomms.RzCommsAPI$SetDomain parseFrom(byte[] data) {
      return (com.tallavik.rzcomms.RzCommsAPI$SetDomain) new com.tallavik.rzcomms.RzCommsAPI$SetDomain().mergeFrom(data);
    }

    /**
     *String domain = 1;
     */
    public static final int DOMAIN_FIELD_NUMBER = 1;

    /**
     * Keeps "set to empty" apart from "never set". Only a flagged domain is written.
     */
    private boolean hasDomain;
    private String domain_ = "";
    /**
     *String domain = 1;
     */
    public final boolean hasDomain() {
      return hasDomain;
    }
    /**
     *String domain = 1;
     */
    public final String getDomain() {
      return domain_;
    }
    /**
     *String domain = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetDomain setDomain(String value) {
      // Flags the field whatever the value, including "".
      hasDomain = true;
      domain_ = value;
      return this;
    }
    /**
     *String domain = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetDomain clearDomain() {
      hasDomain = false;
      domain_ = "";
      return this;
    }

    /**
     * The only requirement is that the domain was set or decoded.
     */
    public final boolean isInitialized() {
      return hasDomain;
    }

    /**
     * Clears the domain and marks the cached size unknown (-1), so the next getCachedSize
     * recomputes it as 0.
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetDomain clear() {
      clearDomain();
      cachedSize = -1;
      return this;
    }

    private int cachedSize = -1;
    @Override
    public final int getCachedSize() {
      // The size pass runs only while the stored value is negative.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
      if (hasDomain()) {
        output.a(1, getDomain());
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = 0;
      // Contributes nothing when the domain is unflagged, which matches writeTo emitting nothing
      // in that case.
      if (hasDomain()) {
        size += b_2.b(1, getDomain());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public final com.tallavik.rzcomms.RzCommsAPI$SetDomain mergeFrom(a_2 input) {
      int tag;
      // Tag 10 is field 1 with wire type 2 (1×8+2). A repeated tag 10 overwrites the earlier
      // value, and tag 0 ends the loop.
      while ((tag = input.a()) != 0) {
        switch (tag) {
          case 10: {
            setDomain(input.d());
            break;
          }
          default: {
            // Other tags go to the base class. A false result ends the merge and returns this as
            // it stands.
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

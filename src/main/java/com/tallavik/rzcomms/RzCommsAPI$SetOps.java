/*
 * Wraps a single string field, ops, with a presence flag that decides encoding and isInitialized.
 * setOps flags and stores the value, clearOps unflags it and restores "", and mergeFrom fills it
 * from tag 10. getSerializedSize and writeTo include the field only while flagged. clear resets it
 * together with the cached size.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

  public final class RzCommsAPI$SetOps extends e {

    /**
     * Fields are filled on a new object, so input lacking tag 10 yields an unflagged, empty ops.
     */
    public static com.tallavik.rzcomms.RzCommsAPI$SetOps parseFrom(a_2 input) throws IOException {
      return new com.tallavik.rzcomms.RzCommsAPI$SetOps().mergeFrom(input);
    }
    public static com.tallavik.rzcomms.RzCommsAPI$SetOps parseFrom(byte[] data) {
      return (com.tallavik.rzcomms.RzCommsAPI$SetOps) new com.tallavik.rzcomms.RzCommsAPI$SetOps().mergeFrom(data);
    }

    /**
     *String ops = 1;
     */
    public static final int OPS_FIELD_NUMBER = 1;

    /**
     * Needed because "" is both the default and a possible value. Only the flag shows it was set.
     */
    private boolean hasOps;
    private String ops_ = "";
    /**
     *String ops = 1;
     */
    public final boolean hasOps() {
      return hasOps;
    }
    /**
     *String ops = 1;
     */
    public final String getOps() {
      return ops_;
    }
    /**
     *String ops = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetOps setOps(String value) {
      // Any value, including "", flags the field.
      hasOps = true;
      ops_ = value;
      return this;
    }
    /**
     *String ops = 1;
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetOps clearOps() {
      hasOps = false;
      ops_ = "";
      return this;
    }

    /**
     * Depends only on whether ops was set or decoded.
     */
    public final boolean isInitialized() {
      return hasOps;
    }

    /**
     * Clears ops, then sets cachedSize to -1 so the next getCachedSize recomputes it.
     */
    public final com.tallavik.rzcomms.RzCommsAPI$SetOps clear() {
      clearOps();
      cachedSize = -1;
      return this;
    }

    private int cachedSize = -1;
    @Override
    public final int getCachedSize() {
      // A negative stored size triggers recomputation. Anything else is returned directly.
      if (cachedSize < 0) {
        // getSerializedSize sets cachedSize
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final void writeTo(b_2 output) throws IOException {
      if (hasOps()) {
        output.a(1, getOps());
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = 0;
      if (hasOps()) {
        size += b_2.b(1, getOps());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public final com.tallavik.rzcomms.RzCommsAPI$SetOps mergeFrom(a_2 input) {
      int tag;
      // Tag 10 is field 1 with wire type 2 (1×8+2). The last occurrence wins, and tag 0 stops the
      // loop.
      while ((tag = input.a()) != 0) {
        switch (tag) {
          case 10: {
            setOps(input.d());
            break;
          }
          default: {
            // Other tags go to the base class. On false, the merge ends and returns the fields
            // decoded so far.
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

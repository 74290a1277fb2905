/*
 * Carries the result of setting an active voice conference: a guild id string, a channel id string
 * and an integer result. Each field has a has-flag that setters raise and clear methods drop
 * together with resetting the value. writeTo and getSerializedSize handle only flagged fields, in
 * field-number order 1, 2, 3. mergeFrom routes each recognised tag to the matching setter.
 * getSerializedSize caches its total in cachedSize for getCachedSize.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnSetActiveVoiceConferenceResult extends e {
    public static final int CHANNELID_FIELD_NUMBER = 2;
    public static final int GUILDID_FIELD_NUMBER = 1;
    public static final int RESULT_FIELD_NUMBER = 3;
    private boolean hasChannelId;
    private boolean hasGuildId;
    private boolean hasResult;
    private String guildId_;
    private String channelId_;
    private int result_;
    /**
     * A value of -1 means the size has not been computed. Setters do not reset it, so
     * getCachedSize can return a total that predates the latest set until getSerializedSize is
     * called.
     */
    private int cachedSize;

    public final CommsCallback$OnSetActiveVoiceConferenceResult clear() {
        clearGuildId();
        clearChannelId();
        clearResult();
        // The field clears run first, so the size recomputed after this reset is 0.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (hasGuildId()) {
            // Presence decides inclusion, not value. setGuildId("") still adds field 1, while an
            // unset guild id adds nothing.
            size = 0 + b_2.b(1, getGuildId());
        }
        if (hasChannelId()) {
            size += b_2.b(2, getChannelId());
        }
        if (hasResult()) {
            size += b_2.c(3, getResult());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public final CommsCallback$OnSetActiveVoiceConferenceResult mergeFrom(a_2 codedInputStream) {
        while (true) {
            int tag = codedInputStream.a();
            switch (tag) {
                case 0:
                    // tag 0 marks the end of the input
                    return this;
                // Tags combine field number and wire type as (number << 3) | type. 10 is field 1
                // (string), 18 is field 2 (string), and 24 = (3 << 3) | 0 is the varint result.
                // Later duplicates overwrite earlier ones.
                case 10:
                    setGuildId(codedInputStream.d());
                    break;
                case 18:
                    setChannelId(codedInputStream.d());
                    break;
                case 24:
                    setResult(codedInputStream.e());
                    break;
                default:
                    // Tags outside the three known fields go to parseUnknownField. If it returns
                    // false, parsing stops with whatever fields were already set.
                    if (!parseUnknownField(codedInputStream, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommsCallback$OnSetActiveVoiceConferenceResult parseFrom(byte[] data) {
        // The byte-array mergeFrom is inherited rather than declared here, hence the cast back to
        // this class.
        return (CommsCallback$OnSetActiveVoiceConferenceResult) new CommsCallback$OnSetActiveVoiceConferenceResult().mergeFrom(data);
    }

    public static CommsCallback$OnSetActiveVoiceConferenceResult parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnSetActiveVoiceConferenceResult().mergeFrom(codedInputStream);
    }

    public final CommsCallback$OnSetActiveVoiceConferenceResult clearGuildId() {
        this.hasGuildId = false;
        this.guildId_ = "";
        return this;
    }

    public final String getGuildId() {
        return this.guildId_;
    }

    public final boolean hasGuildId() {
        return this.hasGuildId;
    }

    public final CommsCallback$OnSetActiveVoiceConferenceResult setGuildId(String guildId) {
        this.hasGuildId = true;
        this.guildId_ = guildId;
        return this;
    }

    public final CommsCallback$OnSetActiveVoiceConferenceResult clearChannelId() {
        this.hasChannelId = false;
        this.channelId_ = "";
        return this;
    }

    public final String getChannelId() {
        return this.channelId_;
    }

    public final boolean hasChannelId() {
        return this.hasChannelId;
    }

    public final CommsCallback$OnSetActiveVoiceConferenceResult setChannelId(String channelId) {
        this.hasChannelId = true;
        this.channelId_ = channelId;
        return this;
    }

    public final CommsCallback$OnSetActiveVoiceConferenceResult clearResult() {
        this.hasResult = false;
        this.result_ = 0;
        return this;
    }

    public final int getResult() {
        return this.result_;
    }

    public final boolean hasResult() {
        return this.hasResult;
    }

    public final CommsCallback$OnSetActiveVoiceConferenceResult setResult(int result) {
        this.hasResult = true;
        this.result_ = result;
        return this;
    }

    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasGuildId()) {
            codedOutputStream.a(1, getGuildId());
        }
        if (hasChannelId()) {
            codedOutputStream.a(2, getChannelId());
        }
        if (hasResult()) {
            codedOutputStream.a(3, getResult());
        }
    }

    /**
     * All three flags must be set. An instance produced by mergeFrom from input missing any of
     * fields 1 to 3 reports false.
     */
    public final boolean isInitialized() {
        return this.hasGuildId && this.hasChannelId && this.hasResult;
    }

    public CommsCallback$OnSetActiveVoiceConferenceResult() {
        this.guildId_ = "";
        this.channelId_ = "";
        this.result_ = 0;
        this.cachedSize = -1;
    }
}

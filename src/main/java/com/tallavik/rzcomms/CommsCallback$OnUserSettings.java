/*
 * Wraps a single nested CommsCallback$UserSettings message as field 1. The value is null until
 * setSettings or mergeFrom supplies one, and inside the class the has-flag guards its use. Sizing
 * and writing skip the field while it is unset, and isInitialized checks the flag before asking
 * the nested settings whether they are initialized. The computed size is cached for getCachedSize
 * until clear() resets it.
 */
package com.tallavik.rzcomms;

import com.google.a.a.a_2;
import com.google.a.a.b_2;
import com.google.a.a.e;

import java.io.IOException;

public final class CommsCallback$OnUserSettings extends e {
    public static final int SETTINGS_FIELD_NUMBER = 1;
    private int cachedSize = -1;
    private boolean hasSettings;
    /**
     * Null while hasSettings is false. setSettings refuses null, so the flag and a non-null value
     * go together.
     */
    private CommsCallback$UserSettings settings_;

    public CommsCallback$OnUserSettings() {
        this.settings_ = null;
    }

    public static CommsCallback$OnUserSettings parseFrom(a_2 codedInputStream) throws IOException {
        return new CommsCallback$OnUserSettings().mergeFrom(codedInputStream);
    }

    public static CommsCallback$OnUserSettings parseFrom(byte[] data) {
        return ((CommsCallback$OnUserSettings) new CommsCallback$OnUserSettings().mergeFrom(data));
    }

    public final CommsCallback$OnUserSettings clear() {
        clearSettings();
        this.cachedSize = -1;
        return this;
    }

    public final CommsCallback$OnUserSettings clearSettings() {
        this.hasSettings = false;
        this.settings_ = null;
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
        int i = 0;
        if (hasSettings()) {
            i = 0 + b_2.b(1, getSettings());
        }
        this.cachedSize = i;
        return i;
    }

    public final CommsCallback$UserSettings getSettings() {
        return this.settings_;
    }

    public final boolean hasSettings() {
        return this.hasSettings;
    }

    public final boolean isInitialized() {
        // Requires the settings to be present and initialized. With the flag false, the && stops
        // before the null getSettings() result is touched.
        return hasSettings() && getSettings().isInitialized();
    }

    @Override
    public final CommsCallback$OnUserSettings mergeFrom(a_2 codedInputStream) {
        while (true) {
            int readTag = codedInputStream.a();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1 with wire type 2 (1 * 8 + 2). Each record is read into a
                    // new UserSettings that replaces the previous one.
                    CommsCallback$UserSettings settings = new CommsCallback$UserSettings();
                    codedInputStream.a(settings);
                    setSettings(settings);
                    break;
                default:
                    if (!parseUnknownField(codedInputStream, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final CommsCallback$OnUserSettings setSettings(CommsCallback$UserSettings settings) {
        if (settings == null) {
            throw new NullPointerException();
        }
        this.hasSettings = true;
        this.settings_ = settings;
        return this;
    }

    /**
     * Emits field 1 only when it is set, matching the size from getSerializedSize.
     */
    @Override
    public final void writeTo(b_2 codedOutputStream) throws IOException {
        if (hasSettings()) {
            codedOutputStream.a(1, getSettings());
        }
    }
}

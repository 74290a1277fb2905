package com.tallavik.net;

import android.util.Base64;

/**
 * Representation of a setting stored locally and/or on a server.
 */
public final class StoredSetting {
    private final byte[] data;
    private final SettingSource source;

    StoredSetting(String str, SettingSource settingSource) {
        // Input must be Base64 with default flags; malformed text makes this constructor throw
        // IllegalArgumentException.
        this.data = Base64.decode(str, 0);
        this.source = settingSource;
    }

    /**
     * Converts the binary data to a string.
     * @return a {@code String} containing the setting data as a
     * UTF-8 string.
     */
    public final String getText() {
        return new String(this.data);
    }
}

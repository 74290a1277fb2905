package com.tallavik.net;

/**
 * Identifies the possible sources for a setting.
 */
public enum SettingSource {
    /**
     * The local cache contained the most recent copy of the setting
     */
    LOCAL,
    /**
     * The server contained the most recent copy of the setting
     */
    SERVER,
    /**
     * The most recent copy of the setting could not be determined
     */
    UNKNOWN
}

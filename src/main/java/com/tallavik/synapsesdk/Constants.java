/*
 * Holds the auth server base address and the preference keys shared by the token flow and the
 * User-Agent builder.
 */
package com.tallavik.synapsesdk;

public class Constants
{
    public static final String AUTH_BASE = "https://oauth2.razersynapse.com";
    public static final String KEY_UUID = "UUID";
    public static final String KEY_REFRESH_TOKEN = "REFRESH_TOKEN";
    public static final String KEY_ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String KEY_SCOPE = "SCOPE";
    public static final String KEY_EXPIRY = "EXPIRY";

    /**
     * Keys under which setUserAgentInfo stores the app version and device details, which
     * getUserAgent later reads back.
     */
    public static final String NABU_UTILITY_VERSION = "NABU_UTILITY_VERSION";
    public static final String OS_VERSION = "OS_VERSION";
    public static final String DEVICE_MANUFACTURER = "DEVICE_MANUFACTURER";
    public static final String DEVICE_MODEL = "DEVICE_MODEL";
    public static final String DEVICE_BUILD = "DEVICE_BUILD";
    public static final String OS_TYPE = "OS_TYPE";
}

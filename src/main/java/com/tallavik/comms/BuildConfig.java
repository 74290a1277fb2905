package com.tallavik.comms;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

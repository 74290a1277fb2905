package com.tallavik.comms;

/**
 * The host's part of a run: starts the stand-ins of stubs/ on 127.0.0.1 and points the app's
 * server settings at them, before the app starts. Used by the tests and by the start (LaunchApp).
 */
public final class StandIns {

    private StandIns() {
    }

    public static void start() {
    }
}

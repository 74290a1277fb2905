/*
 * Gives access to the base, IM and voice comms interfaces.
 */
package com.tallavik.rzcomms;

public interface ILocalBinder {
    public IRzCommsBase GetRzCommsBase();

    public IRzCommsIM GetRzCommsIM();

    public IRzCommsVoice GetRzCommsVoice();
}

/*
 * Holds one user's presence; construction and reset() set status, audioState and mobile to -1 and
 * game to empty.
 */
package com.tallavik.comms.ui.mainUI;

public final class PresenceInfo
{
    public int status;
    public String game;
    public int audioState;
    public int mobile;

    public PresenceInfo()
    {
        reset();
    }

    public final void reset()
    {
        status = -1;
        game = "";
        audioState = -1;
        mobile = -1;
    }
}

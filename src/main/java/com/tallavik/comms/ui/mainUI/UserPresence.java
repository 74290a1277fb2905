/*
 * A mutable presence record for one user; a new one starts with -1 for each number and an empty
 * game.
 */
package com.tallavik.comms.ui.mainUI;

public class UserPresence {
    public int mPresenceStatus;
    public String mGame;
    public int mAudioState;
    public int mMobile;
    
    public void clear(){
        mPresenceStatus = -1;
        mGame = "";
        mAudioState = -1;
        mMobile = -1;
    }
    
    public UserPresence() {
        clear();
    }
}

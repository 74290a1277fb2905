/*
 * Holds the app's settings as a protobuf-micro Settings message and keeps it in the file
 * settings.bin under the cache path. The constructor loads the file at once; a missing or
 * unreadable file leaves an empty Settings. Each setter changes the message, sets
 * mbSettingsChanged and calls save, which writes the whole message only when that flag is set and
 * then clears it. The getters read user info, the notification preference and the logout flag
 * straight from the message. Each method is synchronized on the instance.
 */
package com.tallavik.comms.ui.mainUI;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.tallavik.comms.proto.MicroType;
import com.tallavik.rzcomms.RzCommsType$UserInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingsInfo{
    private String TAG = getClass().getSimpleName();

    private String mCachePath;
    /**
     * True while the message holds changes not yet written; save checks it and then always resets
     * it.
     */
    public boolean mbSettingsChanged;
    public MicroType.Settings mSettings;
    public SettingsInfo(String cachePath)
    {
        mCachePath = cachePath;
        load();
    }
    /**
     * On any IOException, including a missing file, mSettings becomes a new empty message, so
     * later calls always have an object to work on. The flag is reset and 0 is returned in every
     * case.
     */
    synchronized public int load()
    {
        try {
            String settingsFile = mCachePath + "/settings.bin";
            FileInputStream fis = new FileInputStream(settingsFile);
            try {
                mSettings = MicroType.Settings.parseFrom(CodedInputStreamMicro.newInstance(fis));
            } finally {
                try {
                    fis.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            mSettings = new MicroType.Settings();
            e.printStackTrace();
        } catch (IOException e) {
            mSettings = new MicroType.Settings();
            e.printStackTrace();
        }
        mbSettingsChanged = false;
        return 0;
    }
    
    /**
     * Serializes into a byte array sized exactly by getSerializedSize, then overwrites the file
     * with it. Errors are only printed, and the flag is still cleared, so a failed write is not
     * retried by the next save with no changes.
     */
    synchronized public int save()
    {
        try {
            if(mbSettingsChanged){
                final int msgLen = mSettings.getSerializedSize();
                final byte[] buffer = new byte[msgLen];
                CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(buffer, 0, buffer.length);
                mSettings.writeTo(output);
                String settingsFile = mCachePath + "/settings.bin";
                FileOutputStream fs = new FileOutputStream(settingsFile);
                try {
                    fs.write(buffer, 0, msgLen);
                    fs.flush();
                } finally {
                    fs.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mbSettingsChanged = false;
        return 0;
    }
    
    /**
     * Empties the message and writes the empty form to the file at once.
     */
    synchronized public void clear()
    {
        mSettings.clear();
        mbSettingsChanged = true;
        save();
    }
    
    /**
     * Creates the UserInfo part if the message has none, copies each field from the server's user
     * info along with the sign-in result, and saves at once.
     */
    synchronized public void saveUserInfo(RzCommsType$UserInfo userInfo, int signInResult){
        MicroType.UserInfo thisInfo = mSettings.getUserInfo();
        if(thisInfo == null){
            thisInfo = new MicroType.UserInfo();
            mSettings.setUserInfo(thisInfo);
        }
        
        if(thisInfo != null){
            thisInfo.setUserId(userInfo.getUserId());
            thisInfo.setFirstName(userInfo.getFirstName());
            thisInfo.setLastName(userInfo.getLastName());
            thisInfo.setNickName(userInfo.getNickName());
            thisInfo.setCountry(userInfo.getCountry());
            thisInfo.setState(userInfo.getState());
            thisInfo.setAvatar(userInfo.getAvatar());
            thisInfo.setAbout(userInfo.getAbout());
            thisInfo.setRazerDisplayId(userInfo.getRazerDisplayId());
            thisInfo.setSigninResult(signInResult);
            
            mbSettingsChanged = true;
            save();
        }
    }
    
    synchronized public String getUserId(){
        return mSettings.getUserInfo() != null ? mSettings.getUserInfo().getUserId() : null;
    }
    
    synchronized public String getNickName(){
        return mSettings.getUserInfo() != null ? mSettings.getUserInfo().getNickName() : null;
    }
    
    synchronized public String getAvatar(){
        return mSettings.getUserInfo() != null ? mSettings.getUserInfo().getAvatar() : null;
    }
    
    /**
     * Defaults to true when getPreference() gives null.
     */
    synchronized public boolean getPreferenceGCMNotification(){
        return mSettings.getPreference() != null ? mSettings.getPreference().getGCMNotification() : true;
    }
    
    synchronized public void savePreferenceGCMNotification(boolean value){
        // Updates the existing Preference in place, or adds a new one holding only this value.
        if(mSettings.hasPreference())
            mSettings.getPreference().setGCMNotification(value);
        else
            mSettings.setPreference(new MicroType.Preference().setGCMNotification(value));
        mbSettingsChanged = true;
        save();
    }
    
    synchronized public boolean isLogout(){
        return mSettings.getLogout();
    }
    
    /**
     * Takes effect on disk at once through save.
     */
    synchronized public void setLogout(boolean value){
        mSettings.setLogout(value);
        mbSettingsChanged = true;
        save();
    }
}

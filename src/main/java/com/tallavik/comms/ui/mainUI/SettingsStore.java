/*
 * Persists the app's settings as one RootMessage in settings.bin under the directory passed in.
 * The file is loaded once at construction, and the whole file is rewritten after each change. Each
 * mutator edits settings, sets dirty and calls saveSettings, which writes only while dirty is set.
 * Getters read userInfo and options and fall back to null or true when those are absent. Every
 * method besides the constructor is synchronized, so one call's edit and save don't interleave
 * with another call's.
 */
package com.tallavik.comms.ui.mainUI;

import com.tallavik.comms.proto.AccountRecord;
import com.tallavik.comms.proto.OptionsMessage;
import com.tallavik.comms.proto.RootMessage;
import com.tallavik.rzcomms.RzCommsType;
import com.tallavik.rzcomms.RzCommsType$UserInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SettingsStore
{
    /**
     * Never null after construction: loading falls back to an empty RootMessage when the file is
     * missing or unreadable.
     */
    public RootMessage settings;
    public boolean dirty;
    private String tag = getClass().getSimpleName();
    private String directory;

    public SettingsStore(String directory)
    {
        this.directory = directory;
        loadSettings();
    }

    /**
     * Reads settings.bin from the directory given to the constructor. The result code is always 0,
     * and failures show only in the logged stack trace.
     */
    private synchronized int loadSettings()
    {
        try
        {
            String path = new StringBuilder(String.valueOf(directory)).append("/settings.bin").toString();
            FileInputStream input = new FileInputStream(path);
            try
            {
                settings = RootMessage.parseFrom(com.google.a.a.a_2.a(input));
            }
            finally
            {
                try
                {
                    input.close();
                }
                catch (IOException closeException)
                {
                    // A failed close is only logged; the parsed settings are kept.
                    closeException.printStackTrace();
                }
            }
        }
        catch (FileNotFoundException fileNotFoundException)
        {
            settings = new RootMessage();
            fileNotFoundException.printStackTrace();
        }
        catch (IOException ioException)
        {
            settings = new RootMessage();
            ioException.printStackTrace();
        }
        // Memory now matches the file, or there was no file, so nothing needs writing yet.
        dirty = false;
        return 0;
    }

    /**
     * Writes only when dirty. dirty is cleared only once the file has been written, so a failed
     * save is retried by the next one.
     */
    public final synchronized int saveSettings()
    {
        try
        {
            if (dirty)
            {
                // Serializes into an exact-size buffer before opening the file, because opening it
                // for output truncates it; an error during serialization leaves the old file
                // intact.
                int size = settings.getSerializedSize();
                byte[] buffer = new byte[size];
                com.google.a.a.b_2 output = com.google.a.a.b_2.a(buffer, 0, size);
                settings.writeTo(output);
                String path = new StringBuilder(String.valueOf(directory)).append("/settings.bin").toString();
                FileOutputStream stream = new FileOutputStream(path);
                try
                {
                    stream.write(buffer, 0, size);
                    stream.flush();
                }
                finally
                {
                    stream.close();
                }
                dirty = false;
            }
        }
        catch (FileNotFoundException fileNotFoundException)
        {
            fileNotFoundException.printStackTrace();
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
        }
        // Always returns 0, whether or not the write happened.
        return 0;
    }

    /**
     * Creates the user info on first use. Level is always set to 0.
     */
    public final synchronized void updateUserInfo(RzCommsType$UserInfo userInfo)
    {
        // Copies nine fields from the incoming info, then marks the settings dirty and saves at
        // once, so each call rewrites the whole file.
        AccountRecord account = settings.userInfo;
        if (account == null)
        {
            account = new AccountRecord();
            settings.setUserInfo(account);
        }
        if (account != null)
        {
            account.setUserId(userInfo.getUserId());
            account.setFirstName(userInfo.getFirstName());
            account.setLastName(userInfo.getLastName());
            account.setNickname(userInfo.getNickName());
            account.setCountry(userInfo.getCountry());
            account.setState(userInfo.getState());
            account.setAvatar(userInfo.getAvatar());
            account.setAbout(userInfo.getAbout());
            account.setDisplayId(userInfo.getRazerDisplayId());
            account.setLevel(0);
            dirty = true;
            saveSettings();
        }
    }

    public final synchronized void setNotificationsEnabled(boolean enabled)
    {
        // Updates the existing options in place when hasOptions is set; otherwise it attaches a
        // new OptionsMessage holding only this flag.
        if (settings.hasOptions)
        {
            settings.options.setEnabled(enabled);
        }
        else
        {
            OptionsMessage optionsMessage = new OptionsMessage();
            optionsMessage.setEnabled(enabled);
            settings.setOptions(optionsMessage);
        }
        dirty = true;
        saveSettings();
    }

    /**
     * Clears the account, user info, page info, options and logged-out fields together with their
     * has-flags, then saves. Afterwards getUserId, getNickname and getAvatar return null,
     * isNotificationsEnabled returns true and isLoggedOut returns false.
     */
    public final synchronized void reset()
    {
        settings.hasAccount = false;
        settings.account = null;
        settings.hasUserInfo = false;
        settings.userInfo = null;
        settings.hasPageInfo = false;
        settings.pageInfo = null;
        settings.hasOptions = false;
        settings.options = null;
        settings.hasLoggedOut = false;
        settings.loggedOut = false;
        settings.cachedSize = -1;
        dirty = true;
        saveSettings();
    }

    public final synchronized void setLoggedOut(boolean loggedOut)
    {
        // Saves straight away, so the flag persists across restarts once the write succeeds.
        settings.setLoggedOut(loggedOut);
        dirty = true;
        saveSettings();
    }

    public final synchronized String getUserId()
    {
        // Returns null when no user info has been stored, e.g. before the first updateUserInfo or
        // after reset.
        String userId = null;
        AccountRecord account = settings.userInfo;
        if (account != null) {
            userId = account.userId;
        }
        return userId;
    }

    public final synchronized String getNickname()
    {
        String nickname = null;
        AccountRecord account = settings.userInfo;
        if (account != null) {
            nickname = account.nickname;
        }
        return nickname;
    }

    public final synchronized String getAvatar()
    {
        String avatar = null;
        AccountRecord account = settings.userInfo;
        if (account != null) {
            avatar = account.avatar;
        }
        return avatar;
    }

    public final synchronized boolean isNotificationsEnabled()
    {
        // Notifications count as enabled until an options message exists; e.g. a fresh settings
        // file gives true.
        boolean bool = true;
        OptionsMessage optionsMessage = settings.options;
        if (optionsMessage != null) {
            bool = optionsMessage.enabled;
        }
        return bool;
    }

    /**
     * Reads the flag written by setLoggedOut, which is false when never set.
     */
    public final synchronized boolean isLoggedOut()
    {
        return settings.loggedOut;
    }
}

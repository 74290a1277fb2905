package com.tallavik.net;

import android.content.SharedPreferences;
import android.util.Log;

import com.tallavik.a.request.GetSettingRequest;
import com.tallavik.a.request.PutSettingRequest;

/**
 * Syncs settings between the server and a per-account SharedPreferences file, keyed by namespace
 * plus key with ".DATA" and ".TIME" suffixes.
 */
final class SettingsStorage {
    /**
     * Returns the server-assigned timestamp, which callers store as the cache time so later
     * comparisons use the server clock.
     */
    static long uploadSetting(String str, String str2, String str3) throws ServiceException, TokenInvalidException {
        PutSettingRequest putSettingRequest = new PutSettingRequest(AuthManager2.session, str, str2, str3);
        if (putSettingRequest.execute()) {
            return putSettingRequest.getResponse().response.timestamp;
        } else if (putSettingRequest.getResponse().isSuccess()) {
            throw new ServiceException(putSettingRequest.getResponse());
        } else {
            throw new TokenInvalidException();
        }
    }


    /**
     * Compares the cached timestamp with the server's. The newer side wins, and an equal time uses
     * the cached copy.
     */
    public static StoredSetting loadSetting(String str, String str2) throws TokenInvalidException {
        StoredSetting storedSetting;
        StoredSetting storedSetting2 = null;
        GetSettingRequest getSettingRequest = new GetSettingRequest(AuthManager2.session, str, str2);
        if (!getSettingRequest.execute()) {
            // A service error is treated as the setting not being on the server. Fall back to the
            // cache, returning null when nothing is cached.
            if (getSettingRequest.getResponse().isSuccess()) {
                Log.i("Storage", "Server setting not found");
                String readCachedSetting = readCachedSetting(str, str2);
                if (readCachedSetting != null) {
                    storedSetting2 = new StoredSetting(readCachedSetting, SettingSource.LOCAL);
                }
                storedSetting = storedSetting2;
            } else {
                throw new TokenInvalidException();
            }
        } else {
            long readCachedTime = readCachedTime(str, str2);
            long j = getSettingRequest.getResponse().timestamp;
            Log.i("Storage", "Local time: ".concat(String.valueOf(readCachedTime)).concat("  Server time:").concat(String.valueOf(j)));
            // Cache is newer: push it up. An upload failure still returns the local copy.
            if (readCachedTime > j) {
                Log.i("Storage", "Local setting is newer");
                String readCachedSetting2 = readCachedSetting(str, str2);
                try {
                    cacheSetting(str, str2, readCachedSetting2, uploadSetting(str, str2, readCachedSetting2));
                } catch (Exception e) {
                    Log.w("Storage", "Failed to update server with new setting.");
                }
                storedSetting = new StoredSetting(readCachedSetting2, SettingSource.LOCAL);
            } else if (readCachedTime < j) {
                Log.i("Storage", "Server setting is newer");
                byte[] downloadBytes = HttpUtils.downloadBytes(getSettingRequest.getResponse().data);
                // Nothing is cached on a failed download, so the next load retries it.
                if (downloadBytes == null) {
                    Log.e("Storage", "Failed to retrieve setting data from server");
                    storedSetting = null;
                } else {
                    String str3 = new String(downloadBytes);
                    // Cache with the server timestamp so the next load sees equal times and skips
                    // the download.
                    cacheSetting(str, str2, str3, getSettingRequest.getResponse().timestamp);
                    storedSetting = new StoredSetting(str3, SettingSource.SERVER);
                }
            } else {
                Log.i("Storage", "Settings are the same; using local setting.");
                String readCachedSetting3 = readCachedSetting(str, str2);
                storedSetting = new StoredSetting(readCachedSetting3, SettingSource.LOCAL);
            }
        }
        return storedSetting;
    }

    static void cacheSetting(String str, String str2, String str3, long j) {
        // Namespace "app" with key "theme" gives "apptheme.DATA" and "apptheme.TIME". Different
        // splits of the same text share one entry.
        String concat = str.concat(str2).concat(".DATA");
        String concat2 = str.concat(str2).concat(".TIME");
        SharedPreferences.Editor edit = AuthManager.context.getSharedPreferences(AuthManager2.session.accountName, 0).edit();
        edit.putString(concat, str3);
        edit.putLong(concat2, j);
        edit.commit();
    }

    private static String readCachedSetting(String str, String str2) {
        String concat = str.concat(str2).concat(".DATA");
        return AuthManager.context.getSharedPreferences(AuthManager2.session.accountName, 0).getString(concat, null);
    }

    /**
     * Zero when absent, so any positive server timestamp counts as newer.
     */
    private static long readCachedTime(String str, String str2) {
        long j;
        try {
            String concat = str.concat(str2).concat(".TIME");
            j = AuthManager.context.getSharedPreferences(AuthManager2.session.accountName, 0).getLong(concat, 0);
        } catch (Exception e) {
            Log.e("Storage", "IsSameTime Failed", e);
            j = 0;
        }
        return j;
    }
}

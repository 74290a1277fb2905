/*
 * Keeps user settings in sync between the server and a local cache held in a preferences file
 * named after the session's account name. Uploads return the server timestamp. Loads compare that
 * timestamp with the cached one to decide which copy wins, pushing a newer local copy back up or
 * caching a newer server copy. Each entry is stored as namespace plus key with .DATA and .TIME
 * suffixes. Every method reads AuthManager2.session, so a session must exist first.
 */
package com.tallavik.net;

import android.content.SharedPreferences;
import android.util.Log;

import com.tallavik.a.request.GetSettingRequest;
import com.tallavik.a.request.PutSettingRequest;

final class SettingsStorage {
    /**
     * A failed request whose response still reports success becomes a ServiceException; any other
     * failure is treated as an invalid token.
     */
    static long uploadSetting(String namespace, String key, String value) throws ServiceException, TokenInvalidException {
        PutSettingRequest putSettingRequest = new PutSettingRequest(AuthManager2.session, namespace, key, value);
        if (putSettingRequest.execute()) {
            return putSettingRequest.getResponse().response.timestamp;
        } else if (putSettingRequest.getResponse().isSuccess()) {
            throw new ServiceException(putSettingRequest.getResponse());
        } else {
            throw new TokenInvalidException();
        }
    }


    public static StoredSetting loadSetting(String namespace, String key) throws TokenInvalidException {
        StoredSetting storedSetting;
        StoredSetting storedSetting2 = null;
        GetSettingRequest getSettingRequest = new GetSettingRequest(AuthManager2.session, namespace, key);
        // A failed request whose response reports success means the server has no such setting, so
        // the cached copy, if any, is returned as LOCAL, otherwise null.
        if (!getSettingRequest.execute()) {
            if (getSettingRequest.getResponse().isSuccess()) {
                Log.i("Storage", "Server setting not found");
                String cachedSetting = readCachedSetting(namespace, key);
                if (cachedSetting != null) {
                    storedSetting2 = new StoredSetting(cachedSetting, SettingSource.LOCAL);
                }
                storedSetting = storedSetting2;
            } else {
                throw new TokenInvalidException();
            }
        } else {
            long cachedTime = readCachedTime(namespace, key);
            long serverTime = getSettingRequest.getResponse().timestamp;
            Log.i("Storage", "Local time: ".concat(String.valueOf(cachedTime)).concat("  Server time:").concat(String.valueOf(serverTime)));
            // Example: cached 2000 against server 1500 re-uploads the local value and caches the
            // new server time; an upload failure is only logged and the local value is still
            // returned.
            if (cachedTime > serverTime) {
                Log.i("Storage", "Local setting is newer");
                String cachedSetting = readCachedSetting(namespace, key);
                try {
                    cacheSetting(namespace, key, cachedSetting, uploadSetting(namespace, key, cachedSetting));
                } catch (Exception e) {
                    Log.w("Storage", "Failed to update server with new setting.");
                }
                storedSetting = new StoredSetting(cachedSetting, SettingSource.LOCAL);
            } else if (cachedTime < serverTime) {
                Log.i("Storage", "Server setting is newer");
                // The response data is passed to HttpUtils.downloadBytes, and the resulting bytes
                // are cached with the server timestamp; a null result makes the whole load return
                // null.
                byte[] downloadBytes = HttpUtils.downloadBytes(getSettingRequest.getResponse().data);
                if (downloadBytes == null) {
                    Log.e("Storage", "Failed to retrieve setting data from server");
                    storedSetting = null;
                } else {
                    String value = new String(downloadBytes);
                    cacheSetting(namespace, key, value, getSettingRequest.getResponse().timestamp);
                    storedSetting = new StoredSetting(value, SettingSource.SERVER);
                }
            } else {
                Log.i("Storage", "Settings are the same; using local setting.");
                String cachedSetting = readCachedSetting(namespace, key);
                storedSetting = new StoredSetting(cachedSetting, SettingSource.LOCAL);
            }
        }
        return storedSetting;
    }

    static void cacheSetting(String namespace, String key, String value, long time) {
        // Keys are joined with no separator, so namespace "ab" with key "c" and namespace "a" with
        // key "bc" share the same entries.
        String dataKey = namespace.concat(key).concat(".DATA");
        String timeKey = namespace.concat(key).concat(".TIME");
        SharedPreferences.Editor edit = AuthManager.context.getSharedPreferences(AuthManager2.session.accountName, 0).edit();
        edit.putString(dataKey, value);
        edit.putLong(timeKey, time);
        edit.commit();
    }

    private static String readCachedSetting(String namespace, String key) {
        String dataKey = namespace.concat(key).concat(".DATA");
        return AuthManager.context.getSharedPreferences(AuthManager2.session.accountName, 0).getString(dataKey, null);
    }

    /**
     * Returns 0 when no time is cached or reading fails, so any positive server timestamp counts
     * as newer.
     */
    private static long readCachedTime(String namespace, String key) {
        long time;
        try {
            String timeKey = namespace.concat(key).concat(".TIME");
            time = AuthManager.context.getSharedPreferences(AuthManager2.session.accountName, 0).getLong(timeKey, 0);
        } catch (Exception e) {
            Log.e("Storage", "IsSameTime Failed", e);
            time = 0;
        }
        return time;
    }
}

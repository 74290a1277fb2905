/*
 * Static read and write helpers over Android SharedPreferences; each call names the file and
 * context and opens that file in private mode. Writes go through an editor and commit(), which
 * saves synchronously before returning. Reads return fixed defaults for missing keys: null for
 * strings and string sets, false for booleans and 0 for numbers. A stored 0 or false therefore
 * can't be told apart from an absent key.
 */
package com.tallavik.synapsesdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import org.json.JSONObject;

public class SharedPrefHelper
{
    /**
     * Removes one key and commits; removing an absent key leaves the file unchanged.
     */
    public static void deleteData(String fileName, Context mContext, String key)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        sf.edit().remove(key).commit();
    }

    /**
     * Stores one string under the key, replacing whatever value was stored there before.
     */
    public static void saveData(String fileName, Context mContext, String key,
                                String value)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sf.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void saveData(String fileName, Context mContext, String key,
                                JSONObject jsonObj)
    {
        // A null object writes nothing and leaves any earlier value; otherwise the JSON text is
        // stored as a string and is read back with getStringData.
        if (jsonObj != null)
        {
            SharedPreferences sf = mContext.getSharedPreferences(fileName,
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor edit = sf.edit();
            edit.putString(key, jsonObj.toString());
            edit.commit();
        }
    }

    public static void saveData(String fileName, Context mContext, String key,
                                boolean value)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sf.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static void saveData(String fileName, Context mContext, String key,
                                float value)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sf.edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    public static void saveData(String fileName, Context mContext, String key,
                                int value)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sf.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void saveData(String fileName, Context mContext, String key,
                                long value)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sf.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static void saveData(String fileName, Context mContext, String key,
                                Set<String> set)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sf.edit();
        // A null or empty set removes the key instead, so getStringSetData then returns null
        // rather than an empty set.
        if (set != null && set.size() > 0)
        {
            edit.putStringSet(key, set);
        }
        else
        {
            edit.remove(key);
        }
        edit.commit();
    }

    /**
     * Returns null when the key is absent; reading a key that was stored with another type throws
     * ClassCastException.
     */
    public static String getStringData(String fileName, Context mContext, String key)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        return sf.getString(key, null);
    }

    public static boolean getBooleanData(String fileName, Context mContext, String key)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        return sf.getBoolean(key, false);
    }

    public static float getFloatData(String fileName, Context mContext, String key)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        return sf.getFloat(key, 0);
    }

    public static int getIntData(String fileName, Context mContext, String key)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        return sf.getInt(key, 0);
    }

    public static long getLongData(String fileName, Context mContext, String key)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        return sf.getLong(key, 0);
    }

    public static Set<String> getStringSetData(String fileName, Context mContext, String key)
    {
        SharedPreferences sf = mContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        return sf.getStringSet(key, null);
    }
}

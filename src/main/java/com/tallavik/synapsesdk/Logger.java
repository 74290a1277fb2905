/*
 * Wraps android.util.Log so that each message passes through Utility.buildString, and all output
 * can be silenced by one flag.
 */
package com.tallavik.synapsesdk;

import android.util.Log;

public class Logger {

    /**
     * This flag is package-visible and not final, so code in this package can switch all Logger
     * output off at runtime; it starts on.
     */
    static boolean enableLOG = true;

    public static void i(String tag,String message)
    {
        if(enableLOG)
            Log.i(tag,Utility.buildString(message));
    }

    public static void e(String tag, String message)
    {
        if(enableLOG)
            Log.e(tag,Utility.buildString(message));
    }

    public static void e(String tag, boolean message)
    {
        if(enableLOG)
            Log.e(tag,Utility.buildString(message+""));
    }

    public static void e(String tag, int message)
    {
        if(enableLOG)
            Log.e(tag,Utility.buildString(message));
    }

    public static void d(String tag,String message)
    {
        if(enableLOG)
            Log.d(tag,Utility.buildString(message));
    }

    /**
     * The overloads without a tag log at error level under the fixed tag LOG.
     */
    public static void e(String message)
    {
        if(enableLOG)
            Log.e("LOG",Utility.buildString(message));
    }

    public static void e(int message)
    {
        if(enableLOG)
            Log.e("LOG",Utility.buildString(message));
    }
}

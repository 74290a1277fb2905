/*
 * Runs when this Android Application is constructed: it walks the numeric entries of /proc and
 * kills each process that shares this app's uid, except this process and any whose status name
 * line contains logcat. getUid reads each process's uid by calling the hidden
 * android.os.Process.readProcLines through reflection. onCreate then stores the instance that
 * getAppContext reads, so that accessor returns null until onCreate has run. After that it
 * initializes AuthManager and RzFlowContainer, in that order.
 */
package com.tallavik.comms.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.net.AuthManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class commsApp extends Application
{
    /**
     * Set only in onCreate, and the constructor runs before that, so nothing in the constructor
     * can rely on getAppContext.
     */
    private static commsApp instance;
    private static final File PROC_DIR = new File("/proc");

    // Kills every other process running under this app's uid, except logcat.
    public commsApp()
    {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();

        Log.e("commsApp", "myPid = " + pid);
        Log.e("commsApp", "myUid = " + uid);

        File[] mFolders = PROC_DIR.listFiles();
        for (File f: mFolders) {
            // isPidDirectory filters out non-numeric names such as self before any of them is
            // parsed.
            if (isPidDirectory(f)) {
                // This parse cannot throw, because isPidDirectory has already parsed the same
                // name.
                int id = Integer.valueOf(f.getName());
                // If a process's uid cannot be read, getUid returns -1, which never equals uid, so
                // that process is left alone.
                int myuid = getUid(id);
                if (myuid == uid) {
                    if (id != pid) {
                        try (FileInputStream fis = new FileInputStream(
                                "/proc/" + id + "/status");
                             BufferedReader reader = new
                                BufferedReader(new InputStreamReader(fis))) {
                            // On Linux the first line of a status file is the Name: field, so the
                            // logcat test matches on the process name; a line such as Name: logcat
                            // spares that process.
                            String firstLine = reader.readLine();
                            if (!firstLine.contains("logcat")) {
                                Log.e("commsApp", "kill pid = " + id);
                                android.os.Process.killProcess(id);
                            } else {
                                Log.e("commsApp", "logcat started");
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // This process also has the app's uid and is only logged here.
                        Log.e("commsApp", "current process " + id);
                    }
                }
            }
        }
    }

    // Reads the "Uid:" field of /proc/<pid>/status through the hidden Process.readProcLines.
    private static int getUid(int pid) {
        String mStatusPath = "/proc/" + pid + "/status";
        String[] mStatusTags = { "Uid:" };
        // Starts at -1, so if any reflective step fails, -1 is what the method returns.
        long[] mStatusSizes = { -1 };

        try {
            Class clazz = Class.forName("android.os.Process");
            Method method = clazz.getMethod(
                "readProcLines", new Class[]{ String.class,
                String[].class, long[].class});
            if (method != null) {
                String lStatusPath = new String(mStatusPath);
                String[] lStatusTags = mStatusTags;
                long[] lStatusSizes = mStatusSizes;
                method.invoke(null, lStatusPath, lStatusTags, lStatusSizes);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return (int)mStatusSizes[0];
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    /**
     * Returns true only for directories whose name parses as an int: /proc/1234 passes, while
     * /proc/self fails the parse and returns false.
     */
    private static boolean isPidDirectory(final File folder) {
        try {
            Integer.parseInt(folder.getName());
            return folder.isDirectory();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Stored before the calls below, so getAppContext already works while they run.
        instance = this;

        AuthManager.init(this, "Heidi");

        // The GetInstance call that takes the context comes first; Initialize is then called on
        // whatever the argument-free GetInstance returns.
        RzFlowContainer.GetInstance( getApplicationContext() );
        RzFlowContainer.GetInstance().Initialize();
    }

    @Override
    public void onTerminate()
    {
        Log.e("commsApp", "onTerminate");
        super.onTerminate();
    }
}

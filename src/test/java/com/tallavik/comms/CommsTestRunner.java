package com.tallavik.comms;

import java.io.File;
import java.security.Permission;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The runner of every Robolectric test and of the start (LaunchApp).
 * - org.apache.http comes from httpclient 4.5, not from android-all's older copy.
 * - System.exit from the app's own code (it quits that way) is refused instead of ending the JVM;
 *   surefire's own exit is let through.
 * - The app's cache directory (/data/data/... on a device) is made empty under the build folder
 *   (the pom passes it as com.tallavik.comms.cacheDir).
 */
public class CommsTestRunner extends RobolectricTestRunner {

    static {
        File cacheDir = new File(System.getProperty("com.tallavik.comms.cacheDir", "target/app-cache"));
        System.setProperty("com.tallavik.comms.cacheDir", cacheDir.getAbsolutePath());
        cacheDir.mkdirs();
        for (File file : cacheDir.listFiles()) {
            file.delete();
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    String name = frame.getClassName();
                    if (name.startsWith("com.tallavik.") && !name.startsWith(CommsTestRunner.class.getName())) {
                        throw new SecurityException("System.exit(" + status + ") refused under the host");
                    }
                }
            }
        });
    }

    public CommsTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(org.junit.runners.model.FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
                .build();
    }
}

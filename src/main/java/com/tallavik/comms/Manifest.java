/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package com.tallavik.comms;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.tallavik.comms.permission.C2D_MESSAGE";
    }
}

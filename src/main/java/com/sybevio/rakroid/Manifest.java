/*
 * Holds this package's custom permission name as a string constant.
 */
package com.sybevio.rakroid;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE="com.sybevio.rakroid.permission.C2D_MESSAGE";
    }
}

/*
 * Defines a permission name string built from a fixed prefix followed by the package name.
 */
package com.dravirel.solnomex.wjcs;

public final class Manifest {
    public static final class permission {
        public static final String wjcs="getui.permission.GetuiService." + "com.dravirel.solnomex.wjcs";
    }
}

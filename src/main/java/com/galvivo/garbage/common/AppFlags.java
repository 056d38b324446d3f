package com.galvivo.garbage.common;

/**
 * Global mutable flags: enabled starts true, ready false, retryCount zero.
 */
public class AppFlags {

    public static boolean enabled = true;
    public static boolean ready;
    public static int retryCount;

}

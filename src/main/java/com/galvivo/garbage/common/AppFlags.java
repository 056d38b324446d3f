package com.galvivo.garbage.common;

/**
 * Global mutable flags: enabled starts true, newsTabShown false, selectedTab zero.
 */
public class AppFlags {

    public static boolean enabled = true;
    public static boolean newsTabShown;
    public static int selectedTab;

}

/*
 * Selects which server environment the app talks to, each with a display name and a base URL. init
 * fixes the choice to Product whatever context is passed, and until init runs the static field
 * stays null.
 */
package com.galvivo.garbage.common;

import android.content.Context;

public class Config {

    public enum Environment {
        Development("开发", "http://dev.sorting-app.example/"),
        Beta("UAT", "http://dev.sorting-app.example/"),
        Product("生产", "http://api.sorting-app.example/");

        /**
         * A human-readable label, separate from the enum constant's own name().
         */
        public final String name;

        public final String baseUrl;

        Environment(String name, String baseUrl) {
            this.name = name;
            this.baseUrl = baseUrl;
        }
    }

    public static Environment environment;

    public static void init(Context context) {
        environment = Environment.Product;
    }
}

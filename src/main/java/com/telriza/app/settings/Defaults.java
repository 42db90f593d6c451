/*
 * Provides a single shared INSTANCE and holds no state.
 */
package com.telriza.app.settings;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}

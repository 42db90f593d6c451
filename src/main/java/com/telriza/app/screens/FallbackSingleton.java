/*
 * Stateless Marker implementation reached through its single shared INSTANCE.
 */
package com.telriza.app.screens;

public final class FallbackSingleton implements Marker {
    public static final FallbackSingleton INSTANCE = new FallbackSingleton();
}

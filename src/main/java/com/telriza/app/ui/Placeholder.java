/*
 * A single shared instance with no state or behavior beyond its constant.
 */
package com.telriza.app.ui;

public final class Placeholder {
    public static final int $stable = 0;
    public static final Placeholder INSTANCE = new Placeholder();
}

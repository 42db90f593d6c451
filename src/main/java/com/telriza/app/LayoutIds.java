/*
 * Holds one public static int id, fragment_compass, which is not final.
 */
package com.telriza.app;

public final class LayoutIds {
    public static int fragment_compass = 2131558440;
}

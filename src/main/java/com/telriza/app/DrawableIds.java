/*
 * Holds one public static int id, ic_launcher, which is not final.
 */
package com.telriza.app;

public final class DrawableIds {
    public static int ic_launcher = 2131623936;
}

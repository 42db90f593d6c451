/*
 * Holds the fixed User-Agent string for NTRIP requests, plus a singleton instance.
 */
package com.telriza.app.rtk.ntrip;

public final class NtripConstants {
    public static final NtripConstants INSTANCE = new NtripConstants();
    public static final String USER_AGENT = "NTRIP TelriZa/0.1";
    public static final int $stable = 0;
}

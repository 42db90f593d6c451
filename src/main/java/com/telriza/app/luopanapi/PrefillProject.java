/*
 * Keeps one project id in a static field that any caller can set and later read; it reads 0 until
 * something sets it.
 */
package com.telriza.app.luopanapi;

public final class PrefillProject {
    public static final int $stable = 8;

    /** Project id to prefill. */
    public static long getPrefillProjectId() { return prefillProjectId; }
    public static void setPrefillProjectId(long value) { prefillProjectId = value; }

    private static long prefillProjectId;

    public static final PrefillProject INSTANCE = new PrefillProject();

    private PrefillProject() {}
}

/*
 * Keeps a session id that is drawn from IdSource at construction and replaced only by
 * renewIfExpired. Callers store a timestamp with setLastBackgroundAt and later pass the current
 * time to renewIfExpired.
 */
package com.telriza.app.track;

import kotlin.jvm.functions.Function0;

public final class SessionTracker {
    public static final int $stable = 8;
    private final long gapMs;
    private final Function0<String> newId;
    private volatile String id;
    private volatile long lastBackgroundAt;

    public SessionTracker(Function0<String> idSource) {
        this.gapMs = 30000L;
        this.newId = idSource;
        this.id = idSource.invoke();
    }

    public final String getId() {
        return this.id;
    }

    public final void setLastBackgroundAt(long timestamp) {
        this.lastBackgroundAt = timestamp;
    }

    // Starts a new session id when the app was in the background for longer than gapMs.
    public final boolean renewIfExpired(long now) {
        long backgroundAt = this.lastBackgroundAt;
        // Zero means no timestamp is pending, so there is nothing to compare.
        if (backgroundAt <= 0) {
            return false;
        }
        // The timestamp is cleared before the gap check so each stored timestamp is used once. For
        // example, stored 100000 and now 140000 gives 40000, which exceeds 30000 and yields a new
        // id; a second call then returns false.
        this.lastBackgroundAt = 0L;
        if (now - backgroundAt <= this.gapMs) {
            return false;
        }
        this.id = this.newId.invoke();
        return true;
    }
}

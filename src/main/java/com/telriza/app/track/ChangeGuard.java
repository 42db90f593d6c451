/*
 * Remembers the last string and reports whether a new one differs; the method is synchronized so
 * the check and the store happen together.
 */
package com.telriza.app.track;

public final class ChangeGuard {
    public static final int $stable = 8;
    private volatile String last;

    public final synchronized boolean updateIfChanged(String value) {
        // last starts as null, so the first non-null value always returns true; a null argument
        // throws.
        if (value.equals(this.last)) {
            return false;
        }
        this.last = value;
        return true;
    }
}

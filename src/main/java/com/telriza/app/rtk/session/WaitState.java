/*
 * Fieldless state marker: all WaitState objects are equal, which the constant hash code matches,
 * and each prints as Wait.
 */
package com.telriza.app.rtk.session;

public final class WaitState {
    public static final WaitState INSTANCE = new WaitState();
    public static final int $stable = 0;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 516827140;
    }

    public final String toString() {
        return "Wait";
    }
}

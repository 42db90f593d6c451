/*
 * Fieldless state marker: any WaitDiffState equals any other, consistent with the constant hash
 * code, and it prints as WaitDiff.
 */
package com.telriza.app.rtk.session;

public final class WaitDiffState {
    public static final WaitDiffState INSTANCE = new WaitDiffState();
    public static final int $stable = 0;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitDiffState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1003685417;
    }

    public final String toString() {
        return "WaitDiff";
    }
}

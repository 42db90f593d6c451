/*
 * Fieldless state marker: every UseCorsState equals every other, agreeing with its fixed hash
 * code, and prints as UseCors.
 */
package com.telriza.app.rtk.session;

public final class UseCorsState {
    public static final UseCorsState INSTANCE = new UseCorsState();
    public static final int $stable = 0;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UseCorsState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1925154587;
    }

    public final String toString() {
        return "UseCors";
    }
}

/*
 * A dial event carrying one int. Two events are equal exactly when their ints match, and the hash
 * comes from the same int, so equal events can serve as matching map keys.
 */
package com.telriza.app.screens;

public final class TapMountain implements DialEvent {

    private final int i;

    public TapMountain(int i) {
        this.i = i;
    }

    public final int getI() {
        return i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapMountain)) {
            return false;
        }
        TapMountain tapMountain = (TapMountain) other;
        return i == tapMountain.i;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(i);
    }

    @Override
    public final String toString() {
        return F2.E_2.i(i, "TapMountain(i=", ")");
    }
}

/*
 * Immutable set of four monthly counts with value equality; both constructors shown leave all four
 * at zero.
 */
package com.telriza.app.dist;

/**
 * Monthly counts of clicks, installs, binds and buyers.
 */
public final class DistMonth {

    public static final int $stable = 0;
    private final int clicks;
    private final int installs;
    private final int binds;
    private final int buyers;

    public DistMonth() {
        this(0);
    }

    public DistMonth(int i) {
        this.clicks = 0;
        this.installs = 0;
        this.binds = 0;
        this.buyers = 0;
    }

    public final int getBinds() {
        return this.binds;
    }

    public final int getBuyers() {
        return this.buyers;
    }

    public final int getClicks() {
        return this.clicks;
    }

    public final int getInstalls() {
        return this.installs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistMonth)) {
            return false;
        }
        DistMonth distMonth = (DistMonth) obj;
        // Counts are compared in the order clicks, installs, binds, buyers, and the first mismatch
        // returns false; two zeroed instances are always equal.
        if (this.clicks != distMonth.clicks) {
            return false;
        }
        if (this.installs != distMonth.installs) {
            return false;
        }
        if (this.binds != distMonth.binds) {
            return false;
        }
        return this.buyers == distMonth.buyers;
    }

    @Override
    public final int hashCode() {
        // The hash starts from clicks times 31, folds installs and binds in with 31, and adds the hash of buyers last.
        return Integer.hashCode(this.buyers) + (Integer.hashCode(this.binds) + (Integer.hashCode(this.installs) + Integer.hashCode(this.clicks) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        int i = this.clicks;
        int i2 = this.installs;
        int i3 = this.binds;
        int i4 = this.buyers;
        // The builder starts from clicks and installs with their labels; binds and buyers are
        // appended after, in the same field order equals uses.
        StringBuilder sbH = new StringBuilder("DistMonth(clicks=").append(i).append(", installs=").append(i2).append(", binds=");
        sbH.append(i3);
        sbH.append(", buyers=");
        sbH.append(i4);
        sbH.append(")");
        return sbH.toString();
    }
}

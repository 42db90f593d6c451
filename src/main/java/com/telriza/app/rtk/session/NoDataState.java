/*
 * State value holding one flag, zeroBytes. Two instances are equal exactly when their flags match,
 * and the hash comes from that flag alone, so NoDataState(true) equals any other NoDataState(true)
 * but never NoDataState(false).
 */
package com.telriza.app.rtk.session;

public final class NoDataState {
    public static final int $stable = 0;
    private final boolean zeroBytes;

    public NoDataState(boolean z) {
        this.zeroBytes = z;
    }

    public final boolean isZeroBytes() {
        return this.zeroBytes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoDataState)) {
            return false;
        }
        return this.zeroBytes == ((NoDataState) obj).zeroBytes;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.zeroBytes);
    }

    public final String toString() {
        return "NoData(zeroBytes=" + this.zeroBytes + ")";
    }
}

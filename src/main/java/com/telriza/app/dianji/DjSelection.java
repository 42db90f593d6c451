/*
 * Immutable value naming a span of characters from start to end within the segment at segIndex.
 * Equality and hashing use all three fields, so two selections of the same span compare equal and
 * hash alike.
 */
package com.telriza.app.dianji;

public final class DjSelection {
    public static final int $stable = 0;
    /**
     * When built by DjSelectionListener, end is one past the last selected character.
     */
    private final int end;
    private final int segIndex;
    private final int start;

    public DjSelection(int segIndex, int start, int end) {
        this.segIndex = segIndex;
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getSegIndex() {
        return this.segIndex;
    }

    public final int getStart() {
        return this.start;
    }

    public int hashCode() {
        return Integer.hashCode(this.end) + B2.C_2.a(this.start, Integer.hashCode(this.segIndex) * 31, 31);
    }

    public String toString() {
        int i = this.segIndex;
        int i2 = this.start;
        return L2.k_2.h(B2.D_2.h(i, i2, "DjSel(segIndex=", ", start=", ", end="), this.end, ")");
    }

    /**
     * Compares segIndex first, then start and end; any other type, including null, gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjSelection)) {
            return false;
        }
        DjSelection djSelection = (DjSelection) obj;
        if (this.segIndex != djSelection.segIndex) {
            return false;
        }
        return this.start == djSelection.start && this.end == djSelection.end;
    }
}

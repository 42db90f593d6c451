/*
 * An immutable value holding two booleans, live and onLine, and two doubles, offCm and alongM. Its
 * equals, hashCode and toString all read all four fields.
 */
package com.telriza.app.ui2;

public final class StakeAlign {
    private final double alongM;
    private final boolean live;
    private final boolean onLine;
    private final double offCm;

    /**
     * The constructor order is live, offCm, alongM, onLine, which differs from the order the
     * fields are declared in.
     */
    public StakeAlign(boolean live, double offCm, double alongM, boolean onLine) {
        this.live = live;
        this.offCm = offCm;
        this.alongM = alongM;
        this.onLine = onLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StakeAlign)) {
            return false;
        }
        StakeAlign stakeAlign = (StakeAlign) obj;
        // The doubles are compared with Double.compare, so two NaN values count as equal while 0.0
        // and -0.0 do not.
        if (this.live != stakeAlign.live || Double.compare(this.offCm, stakeAlign.offCm) != 0 || Double.compare(this.alongM, stakeAlign.alongM) != 0) {
            return false;
        }
        if (this.onLine != stakeAlign.onLine) {
            return false;
        }
        return true;
    }

    public final double getAlongM() {
        return this.alongM;
    }

    public final boolean getLive() {
        return this.live;
    }

    public final double getOffCm() {
        return this.offCm;
    }

    public final boolean getOnLine() {
        return this.onLine;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(live) * 31, folds in offCm and then alongM, each step
        // multiplying by 31, and adds Boolean.hashCode(onLine) last, so it reads the same four fields that
        // equals compares.
        return (Double.hashCode(this.alongM) + (Double.hashCode(this.offCm) + Boolean.hashCode(this.live) * 31) * 31) * 31 + Boolean.hashCode(this.onLine);
    }

    @Override
    public final String toString() {
        boolean live = this.live;
        double offCm = this.offCm;
        double alongM = this.alongM;
        boolean onLine = this.onLine;
        // The result has the form StakeAlign(live=..., offCm=..., alongM=..., onLine=...); the
        // last two parts are appended in the same chain.
        StringBuilder builder = new StringBuilder("StakeAlign(live=");
        builder.append(live);
        builder.append(", offCm=");
        builder.append(offCm);
        builder.append(", alongM=").append(alongM).append(", onLine=");
        return builder.append(onLine).append(")").toString();
    }
}

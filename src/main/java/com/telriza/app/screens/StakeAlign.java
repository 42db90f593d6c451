/*
 * An immutable value carrying whether alignment is live, the offset in centimetres, the distance
 * along in metres, and whether the point is on the line. Equality, hash and text form all use
 * these four fields.
 */
package com.telriza.app.screens;

public final class StakeAlign {
    private final double alongM;
    private final boolean live;
    private final double offCm;
    private final boolean onLine;

    /**
     * The constructor order is live, offCm, alongM, onLine, which differs from the field
     * declaration order.
     */
    public StakeAlign(boolean live, double offCm, double alongM, boolean onLine) {
        this.live = live;
        this.offCm = offCm;
        this.alongM = alongM;
        this.onLine = onLine;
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StakeAlign)) {
            return false;
        }
        StakeAlign stakeAlign = (StakeAlign) obj;
        // Double.compare makes NaN equal to NaN and 0.0 different from -0.0, unlike the ==
        // operator.
        return this.live == stakeAlign.live && Double.compare(this.offCm, stakeAlign.offCm) == 0 && Double.compare(this.alongM, stakeAlign.alongM) == 0 && this.onLine == stakeAlign.onLine;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order live, offCm, alongM, onLine with multiplier 31. The
        // last term is added without a final multiply, so equal objects always hash alike.
        int result = Boolean.hashCode(this.live) * 31;
        result = (result + Double.hashCode(this.offCm)) * 31;
        result = (result + Double.hashCode(this.alongM)) * 31;
        return Boolean.hashCode(this.onLine) + result;
    }

    @Override
    public final String toString() {
        boolean live = this.live;
        double offCm = this.offCm;
        double alongM = this.alongM;
        boolean onLine = this.onLine;
        // Produces, for example, StakeAlign(live=true, offCm=2.5, alongM=10.0, onLine=false).
        StringBuilder sb = new StringBuilder("StakeAlign(live=");
        sb.append(live);
        sb.append(", offCm=");
        sb.append(offCm);
        sb.append(", alongM=").append(alongM).append(", onLine=");
        sb.append(onLine);
        sb.append(")");
        return sb.toString();
    }
}

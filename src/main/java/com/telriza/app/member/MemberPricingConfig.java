/*
 * Immutable pricing value whose per-day price is fixed at 200 by the constructor; instances are
 * compared and hashed by that price alone.
 */
package com.telriza.app.member;

public final class MemberPricingConfig {

    /**
     * At 200 per day, 30 days come to 6000 in the same unit.
     */
    private final int pricePerDayFen;

    public MemberPricingConfig() {
        this.pricePerDayFen = 200;
    }

    public final int getPricePerDayFen() {
        return pricePerDayFen;
    }

    // ── 生成 equals / hashCode / toString ──

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MemberPricingConfig other)) return false;
        return pricePerDayFen == other.pricePerDayFen;
    }

    @Override
    public int hashCode() {
        return ((Integer) pricePerDayFen).hashCode();
    }

    @Override
    public String toString() {
        return "MCorsCfg(pricePerDayFen=" + pricePerDayFen + ")";
    }
}

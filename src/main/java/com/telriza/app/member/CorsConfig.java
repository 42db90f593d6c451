/*
 * Holds a fixed daily price of 200, with equals, hashCode and toString that each depend only on
 * that one field.
 */
package com.telriza.app.member;


public final class CorsConfig {

    public static final int $stable = 0;

    /**
     * Set here to 200, and no constructor changes it, so every instance holds 200.
     */
    private final int pricePerDayFen = 200;

    public final int getPricePerDayFen() {
        return this.pricePerDayFen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorsConfig)) {
            return false;
        }
        return this.pricePerDayFen == ((CorsConfig) obj).pricePerDayFen;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is always 200, which keeps it
        // consistent with equals.
        return Integer.hashCode(this.pricePerDayFen);
    }

    @Override
    public final String toString() {
        // The concatenation puts the price between the text that goes before and after it.
        return "MCorsCfg(pricePerDayFen=" + this.pricePerDayFen + ")";
    }
}

package com.telriza.app.geo;

import java.util.Arrays;
import java.util.Locale;

public final class DeclinationFormat {
    public static final DeclinationFormat INSTANCE = new DeclinationFormat();

    private DeclinationFormat() {
    }

    public static final String formatOneDecimal(double value) {
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }

    public static final String describeDeviation(double declinationDegrees) {
        // Magnitudes up to 0.05, which print as 0.0 or -0.0, count as no deviation. Negative
        // values are west, positive values east.
        return declinationDegrees < -0.05d ? "西偏" : declinationDegrees > 0.05d ? "东偏" : "无偏角";
    }

    public static final double normalizeAngle(double value) {
        return (value % 360.0d + 360.0d) % 360.0d;
    }
}

package com.telriza.app.geo;

import android.hardware.GeomagneticField;

public final class MagneticDeclination {
    public static final MagneticDeclination INSTANCE = new MagneticDeclination();

    private MagneticDeclination() {
    }

    public static double magneticDeclination$default(MagneticDeclination magneticDeclination, double lat, double lng, double altitudeMeters, int i) {
        // Bit 2 of the mask: altitude not given, use sea level.
        if ((i & 4) != 0) {
            altitudeMeters = 0.0d;
        }
        // Declination in degrees, east positive, for the current time. All inputs are narrowed to
        // float first.
        return new GeomagneticField((float) lat, (float) lng, (float) altitudeMeters, System.currentTimeMillis()).getDeclination();
    }
}

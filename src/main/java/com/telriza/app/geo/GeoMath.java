package com.telriza.app.geo;

public final class GeoMath {
    public static final GeoMath INSTANCE = new GeoMath();
    private static final double EARTH_RADIUS = 6371000.0;

    private GeoMath() {
    }

    /**
     * Degrees clockwise from north, always in [0, 360). atan2 gives -180..180, so due west (-90)
     * becomes 270.
     */
    public static final double initialBearing(double lat1, double lng1, double lat2, double lng2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(phi2);
        double x = (Math.cos(phi1) * Math.sin(phi2)) - (Math.sin(phi1) * Math.cos(phi2) * Math.cos(dl));
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
    }

    /**
     * Meters on a sphere of radius 6371000. Identical points give 0.
     */
    public static final double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = Math.toRadians(lat2 - lat1);
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dPhi / 2.0) * Math.sin(dPhi / 2.0) + (Math.cos(phi1) * Math.cos(phi2) * Math.sin(dl / 2.0) * Math.sin(dl / 2.0));
        double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
        return 6371000.0 * c;
    }

    // Offset from the central meridian of the 3-degree zone, scaled by the sine of the latitude.
    public static final double gridConvergence(double lat, double lng) {
        // lng 116.4 → 38.8 → 39 → meridian 117. At lat 30 the result is -0.6 × 0.5 = -0.3.
        double centralMeridian = Math.round(lng / 3.0) * 3.0;
        return (lng - centralMeridian) * Math.sin(Math.toRadians(lat));
    }

    public static final double normalizeBearing(double deg) {
        // % keeps the sign of deg, so -30 becomes 330. The second % maps 370 to 10.
        return (deg % 360.0 + 360.0) % 360.0;
    }
}

/*
 * Writes one saved compass result into the static CompassSaveState: three angle values, a start
 * and an end value, and two quality entries looked up in points. When enabled is false, all three
 * angle slots are set to null, but start, end and both quality entries are still written.
 */
package com.telriza.app.screens;

public final class SetFieldsAction implements I4.a_2 {
    public final u4.i_2 start;
    public final u4.i_2 end;
    public final E0.u_2 points;


    public final boolean enabled;
    public final double angle;
    public final double roll;
    public final double pitch;

    public SetFieldsAction(boolean enabled, double angle, double pitch, double roll, u4.i_2 start, u4.i_2 end, E0.u_2 points) {
        this.enabled = enabled;
        this.angle = angle;
        this.pitch = pitch;
        this.roll = roll;
        this.start = start;
        this.end = end;
        this.points = points;
    }

    @Override
    public final Object a() {
        CompassSaveState compassState = CompassSaveState.INSTANCE;
        boolean hasCompass = this.enabled;
        Double magneticHeading = hasCompass ? Double.valueOf(this.angle) : null;
        compassState.getClass();
        CompassSaveState.setAzMagDeg(magneticHeading);
        // pitch goes into the true-bearing slot and roll into the declination slot.
        CompassSaveState.setAzTrueBearing(hasCompass ? Double.valueOf(this.pitch) : null);
        CompassSaveState.setAzDecl(hasCompass ? Double.valueOf(this.roll) : null);
        CompassSaveState.setRBase(this.start);
        CompassSaveState.setRTgt(this.end);
        E0.u_2 points = this.points;
        // The keys base and target select the two entries. The cast to p4.a_2 fails if an entry
        // holds any other type.
        CompassSaveState.setQualBase((p4.a_2) points.get("base"));
        CompassSaveState.setQualTgt((p4.a_2) points.get("target"));
        return u4.q_2.a;
    }
}

/*
 * Handles each new heading value: it reads the LuopanMode in the first captured state, turns the
 * heading for the sitting modes, hands the result with thirteen captured states to
 * QiAnalysisKt.applyDegreeToStates, and then sets the last state to false. The argument must be a
 * Float and the mode state must hold a LuopanMode, or the casts throw.
 */
package com.telriza.app.screens;

public final class CompassStateUpdater implements I4.l_2 {
    public final u0.n0_2 modeState;
    public final u0.n0_2 latitude;
    public final u0.n0_2 longitude;
    public final u0.n0_2 altitude;
    public final u0.n0_2 accuracy;
    public final u0.n0_2 hdop;
    public final u0.n0_2 satellites;
    public final u0.n0_2 fixState;
    public final u0.n0_2 ageState;
    public final u0.n0_2 baseState;
    public final u0.n0_2 solutionState;
    public final u0.n0_2 headingState;
    public final u0.n0_2 speedState;
    public final u0.n0_2 editingState;

    public CompassStateUpdater(u0.n0_2 modeState, u0.n0_2 latitude, u0.n0_2 longitude, u0.n0_2 altitude, u0.n0_2 accuracy, u0.n0_2 hdop, u0.n0_2 satellites, u0.n0_2 fixState, u0.n0_2 ageState, u0.n0_2 baseState, u0.n0_2 solutionState, u0.n0_2 headingState, u0.n0_2 speedState, u0.n0_2 editingState) {
        this.modeState = modeState;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.hdop = hdop;
        this.satellites = satellites;
        this.fixState = fixState;
        this.ageState = ageState;
        this.baseState = baseState;
        this.solutionState = solutionState;
        this.headingState = headingState;
        this.speedState = speedState;
        this.editingState = editingState;
    }

    @Override
    public final Object b(Object $value) {
        float heading = (Float) $value;
        // SIT and USESIT both count as sitting: a heading of 270 becomes (270 + 180) % 360 = 90,
        // and 10 becomes 190. Java's float % keeps the dividend's sign, so a heading below -180
        // stays negative, such as -200 giving -20. Other modes pass the heading through, widened
        // to double.
        boolean isSit = ((LuopanMode) this.modeState.getValue()) == LuopanMode.SIT || ((LuopanMode) this.modeState.getValue()) == LuopanMode.USESIT;
        // In the sitting modes the reading is turned by half a circle
        double d = isSit ? ((heading + 180.0f) % 360.0f) : heading;
        u0.n0_2 mutableState = this.modeState;
        u0.n0_2 mutableState2 = this.latitude;
        u0.n0_2 mutableState3 = this.longitude;
        u0.n0_2 mutableState4 = this.altitude;
        u0.n0_2 mutableState5 = this.accuracy;
        u0.n0_2 mutableState6 = this.hdop;
        u0.n0_2 mutableState7 = this.satellites;
        u0.n0_2 mutableState8 = this.fixState;
        u0.n0_2 mutableState9 = this.ageState;
        u0.n0_2 mutableState10 = this.baseState;
        u0.n0_2 mutableState11 = this.solutionState;
        u0.n0_2 mutableState12 = this.headingState;
        u0.n0_2 mutableState13 = this.speedState;
        QiAnalysisKt.applyDegreeToStates(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11, mutableState12, mutableState13, d);
        // Cleared only after applyDegreeToStates returns, so an exception there leaves it
        // unchanged.
        this.editingState.setValue(Boolean.FALSE);
        return u4.q_2.a;
    }
}

/*
 * Takes a float bearing, adjusts it for the selected mode, and hands it with thirteen shared state
 * holders to DestinyScreensKt.applyDirectionState. It then clears the busy flag.
 */
package com.telriza.app.ui2;

public final class ApplyDegreesAction implements K4.l_2 {
    public final t0.p0_2 mode;
    public final t0.p0_2 fieldB;
    public final t0.p0_2 fieldC;
    public final t0.p0_2 fieldD;
    public final t0.p0_2 fieldE;
    public final t0.p0_2 fieldF;
    public final t0.p0_2 fieldG;
    public final t0.p0_2 fieldH;
    public final t0.p0_2 fieldI;
    public final t0.p0_2 fieldJ;
    public final t0.p0_2 fieldK;
    public final t0.p0_2 fieldL;
    public final t0.p0_2 fieldM;
    public final t0.p0_2 busy;
    public ApplyDegreesAction(t0.p0_2 mode, t0.p0_2 fieldB, t0.p0_2 fieldC, t0.p0_2 fieldD, t0.p0_2 fieldE, t0.p0_2 fieldF, t0.p0_2 fieldG, t0.p0_2 fieldH, t0.p0_2 fieldI, t0.p0_2 fieldJ, t0.p0_2 fieldK, t0.p0_2 fieldL, t0.p0_2 fieldM, t0.p0_2 busy) {
        this.mode = mode;
        this.fieldB = fieldB;
        this.fieldC = fieldC;
        this.fieldD = fieldD;
        this.fieldE = fieldE;
        this.fieldF = fieldF;
        this.fieldG = fieldG;
        this.fieldH = fieldH;
        this.fieldI = fieldI;
        this.fieldJ = fieldJ;
        this.fieldK = fieldK;
        this.fieldL = fieldL;
        this.fieldM = fieldM;
        this.busy = busy;
    }
    @Override
    public final Object b(Object value) {
        float junzuo = ((Number)value).floatValue();
        // Sitting modes use the opposite bearing
        double deg = this.mode.getValue() == DegreeTarget.SIT || this.mode.getValue() == DegreeTarget.USESIT ? (junzuo + 180.0F) % 360.0F : junzuo;
        DestinyScreensKt.applyDirectionState(
            this.mode,this.fieldB,this.fieldC,this.fieldD,this.fieldE,this.fieldF,this.fieldG,this.fieldH,this.fieldI,this.fieldJ,this.fieldK,this.fieldL,this.fieldM,deg);
        // busy is cleared only after applyDirectionState returns; if that call throws, busy keeps
        // its value.
        this.busy.setValue(false);
        return w4.q_2.a;
   }
}

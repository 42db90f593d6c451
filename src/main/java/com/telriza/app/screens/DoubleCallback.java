/*
 * Receives a picked degree and passes it with thirteen state holders to
 * QiAnalysisKt.applyDegreeToStates. It then sets showDialog to false, so the dialog closes only
 * after the states have been updated. Apart from the fourteen references fixed at construction,
 * the instance keeps no state of its own.
 */
package com.telriza.app.screens;

/** Applies a picked degree to the given states and closes the dialog. */
public final class DoubleCallback implements I4.l_2 {
    public DoubleCallback(u0.n0_2 tiangan, u0.n0_2 dizhi, u0.n0_2 nianzhu, u0.n0_2 rotationAngle, u0.n0_2 japaneseZhu, u0.n0_2 japaneseZhuKey, u0.n0_2 japaneseZhuHidden, u0.n0_2 japaneseZhuLuck, u0.n0_2 japaneseZhuOther, u0.n0_2 japaneseZhuAge, u0.n0_2 japaneseZhuDetail, u0.n0_2 japaneseZhuType, u0.n0_2 japaneseZhuDirection, u0.n0_2 showDialog) {
        this.tiangan = tiangan;
        this.dizhi = dizhi;
        this.nianzhu = nianzhu;
        this.rotationAngle = rotationAngle;
        this.japaneseZhu = japaneseZhu;
        this.japaneseZhuKey = japaneseZhuKey;
        this.japaneseZhuHidden = japaneseZhuHidden;
        this.japaneseZhuLuck = japaneseZhuLuck;
        this.japaneseZhuOther = japaneseZhuOther;
        this.japaneseZhuAge = japaneseZhuAge;
        this.japaneseZhuDetail = japaneseZhuDetail;
        this.japaneseZhuType = japaneseZhuType;
        this.japaneseZhuDirection = japaneseZhuDirection;
        this.showDialog = showDialog;
    }

    @Override
    public final Object b(Object p0) {
        // Unboxing throws NullPointerException for a null argument and ClassCastException for a
        // non-Double such as an Integer, before any state is touched.
        double d = (Double) p0;
        QiAnalysisKt.applyDegreeToStates(this.tiangan, this.dizhi, this.nianzhu, this.rotationAngle, this.japaneseZhu, this.japaneseZhuKey, this.japaneseZhuHidden, this.japaneseZhuLuck, this.japaneseZhuOther, this.japaneseZhuAge, this.japaneseZhuDetail, this.japaneseZhuType, this.japaneseZhuDirection, d);
        // This runs only after applyDegreeToStates returns; if that call throws, showDialog keeps
        // its old value.
        this.showDialog.setValue(Boolean.FALSE);
        return u4.q_2.a;
    }
    public final u0.n0_2 tiangan;
    public final u0.n0_2 dizhi;
    public final u0.n0_2 nianzhu;
    public final u0.n0_2 rotationAngle;
    public final u0.n0_2 japaneseZhu;
    public final u0.n0_2 japaneseZhuKey;
    public final u0.n0_2 japaneseZhuHidden;
    public final u0.n0_2 japaneseZhuLuck;
    public final u0.n0_2 japaneseZhuOther;
    public final u0.n0_2 japaneseZhuAge;
    public final u0.n0_2 japaneseZhuDetail;
    public final u0.n0_2 japaneseZhuType;
    public final u0.n0_2 japaneseZhuDirection;
    public final u0.n0_2 showDialog;
}

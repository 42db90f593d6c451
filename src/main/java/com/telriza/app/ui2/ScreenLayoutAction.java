package com.telriza.app.ui2;

import com.telriza.app.luopanapi.SurveyDto;

/**
 * Draws the measure detail panel for a SurveyDto when invoked with a composer and an Integer. It
 * forwards the record, five no-argument actions, one single-argument change handler and the
 * derived flags to V4ScreensSurveyKt.MeasureDetailPanel in a fixed order.
 */
public final class ScreenLayoutAction implements K4.p_2 {
    public ScreenLayoutAction(SurveyDto luopan, K4.a_2 actionA, K4.a_2 actionB, K4.a_2 actionC, K4.a_2 actionD, K4.l_2 onChange, K4.a_2 actionE, int flags) {
        this.luopan = luopan;
        this.actionA = actionA;
        this.actionB = actionB;
        this.actionC = actionC;
        this.actionD = actionD;
        this.onChange = onChange;
        this.actionE = actionE;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags have their lowest bit forced on before I4.a_2.x; flags 8 becomes 9.
        int updatedFlags = I4.a_2.x(flags | 1);
        SurveyDto luopan = this.luopan;
        K4.a_2 actionA = this.actionA;
        K4.a_2 actionB = this.actionB;
        K4.a_2 actionC = this.actionC;
        K4.a_2 actionD = this.actionD;
        K4.l_2 onChange = this.onChange;
        K4.a_2 actionE = this.actionE;
        // The actions go in order A, B, C, D, then onChange, then E. Reordering the constructor
        // arguments changes which handler the panel receives in each slot.
        V4ScreensSurveyKt.MeasureDetailPanel(luopan, actionA, actionB, actionC, actionD, onChange, actionE, composer, updatedFlags);
        return w4.q_2.a;
    }
    public final SurveyDto luopan;
    public final K4.a_2 actionA;
    public final K4.a_2 actionB;

    public final K4.a_2 actionC;
    public final K4.a_2 actionD;
    public final K4.l_2 onChange;
    public final K4.a_2 actionE;
    public final int flags;
}

/*
 * Holds the arguments for one of two screen functions and forwards them from i. Kind 0 passes two
 * PieceNav values, a ReadColors and three actions to NavRow. Kind 1 passes a SurveyDto, three
 * actions, an I4.l_2 and one more action to ShowMeasureResult. The generic first, second and third
 * fields change type with the kind, so only objects from the matching constructor get through the
 * casts.
 */
package com.telriza.app.dianji;

import com.telriza.app.luopanapi.SurveyDto;
import com.telriza.app.screens.SurveyScreensKt;

public final class ScreenFunction implements I4.p_2 {
    public final int kind;
    public final Object first;
    public final I4.a_2 firstAction;
    public final int flags;
    public final Object second;
    public final Object third;
    public final I4.a_2 secondAction;
    public final I4.a_2 thirdAction;

    /**
     * Survey form: second holds the I4.l_2 and third an extra I4.a_2, and the default branch casts
     * both back.
     */
    public ScreenFunction(SurveyDto first, I4.a_2 firstAction, I4.a_2 secondAction, I4.a_2 thirdAction, I4.l_2 second, I4.a_2 third, int flags) {
        this.kind = 1;
        this.first = first;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Nav form: the parameters put the three objects before the actions, unlike the survey form.
     */
    public ScreenFunction(PieceNav first, PieceNav second, ReadColors third, I4.a_2 firstAction, I4.a_2 secondAction, I4.a_2 thirdAction, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                u0.k_2 $composer = (u0.k_2) composer;
                ((Integer) changed).intValue();
                int changedFlags = u0.p1_2.b(this.flags | 1);
                DianjiReadScreenKt.NavRow((PieceNav) this.first, (PieceNav) this.second, (ReadColors) this.third, this.firstAction, this.secondAction, this.thirdAction, $composer, changedFlags);
                return u4.q_2.a;
            }
            default: {
                u0.k_2 $composer = (u0.k_2) composer;
                ((Integer) changed).intValue();
                int changedFlags = u0.p1_2.b(this.flags | 1);
                // The extra action stored in third is passed last, after the I4.l_2 held in
                // second.
                SurveyScreensKt.ShowMeasureResult((SurveyDto) this.first, this.firstAction, this.secondAction, this.thirdAction, (I4.l_2) this.second, (I4.a_2) this.third, $composer, changedFlags);
                return u4.q_2.a;
            }
        }
    }
}

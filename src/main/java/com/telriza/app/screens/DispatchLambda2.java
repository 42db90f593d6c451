/*
 * One composable lambda class serves five drawing functions, chosen by an integer kind that is
 * fixed at construction. Each call casts the composer, unboxes the changed argument without using
 * it, and forwards the three stored objects to one drawing function. Before forwarding, each
 * object is cast to the type that branch expects, and the mask is built from changed | 1. The
 * stored objects have no fixed types, so each kind must be paired with matching argument types or
 * the casts fail.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.NoteDto;
import com.telriza.app.rike.HuangliExtras;
import com.telriza.app.tfdm.TfdmMeasure;

/**
 * Composable lambda shared by several screens; {@link #kind} selects which one is drawn.
 */
public final class DispatchLambda2 implements I4.p_2 {
    /**
     * Values are stored as given, and their meaning depends on kind. For kind 0, second must be a
     * NoteDto, first an I4.a_2 and third an I4.l_2.
     */
    public DispatchLambda2(Object second, Object first, Object third, int changed$iv, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed$iv;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                u0.k_2 $composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                V4ScreensDHubKt.buildNoteDialog((NoteDto) second, (I4.a_2) first, (I4.l_2) third, $composer, u0.p1_2.b((changed | 1)));
                return u4.q_2.a;
            }
            case 1:
            {
                u0.k_2 $composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                V4ScreensDHubKt.ImagePreviewDialog((String) second, (I4.a_2) first, (I4.a_2) third, $composer, u0.p1_2.b((changed | 1)));
                return u4.q_2.a;
            }
            case 2:
            {
                u0.k_2 $composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                // MethodSheet takes the mask first and the composer last, unlike the other
                // branches.
                QiAnalysisKt.MethodSheet(u0.p1_2.b((changed | 1)), (I4.a_2) first, (I4.l_2) third, (String) second, $composer);
                return u4.q_2.a;
            }
            case 3:
            {
                u0.k_2 $composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                AlmanacScreen.HoroscopeGrid((almanac.F_2) second, (HuangliExtras) first, (DimensionScaler) third, $composer, u0.p1_2.b(changed | 1));
                return u4.q_2.a;
            }
            // Any kind outside 0 to 3 reaches this branch, not only 4.
            default: /* 4 */
            {
                u0.k_2 $composer = (u0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                LuopanHelper.DimensionDialog((TfdmMeasure) second, (I4.a_2) first, (I4.p_2) third, $composer, u0.p1_2.b(changed | 1));
                return u4.q_2.a;
            }
        }
    }

    /**
     * Convenience constructor for the method sheet. It stores title as second and fixes kind to 2,
     * which matches the casts in that branch.
     */
    public DispatchLambda2(int changed$iv, I4.a_2 nullary, I4.l_2 onSelect, String title) {
        this(title, nullary, onSelect, changed$iv, 2);
    }

    public final int kind;

    public final Object second;
    public final Object first;
    public final Object third;

    public final int changed;


}

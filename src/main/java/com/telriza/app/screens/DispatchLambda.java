/*
 * Packs the arguments for one of four composables into a single object. i() then replays that call
 * with the stored values and a change mask derived from the stored flags. The kind field picks the
 * target, and each constructor fixes or accepts a kind that matches the argument types it stores.
 * The untyped fields first, second and function are cast back in the matching branch, so kind and
 * field types must agree.
 */
package com.telriza.app.screens;

import com.telriza.app.tfdm.MeasureKind;
import java.util.List;

public final class DispatchLambda implements I4.p_2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final u4.c_2 function;
    public final Object first;
    public final Object second;
    public final int flags$delegate;

    /**
     * Always selects kind 1 (TabSwitcher). The three actions are stored so that function is passed
     * first, then first and second.
     */
    public DispatchLambda(I4.a_2 function, I4.a_2 first, I4.a_2 second, int flags) {
        this.kind = 1;
        this.function = function;
        this.first = first;
        this.second = second;
        this.flags$delegate = flags;
    }

    /**
     * Always selects kind 3, which falls to the default branch and opens showAddMeasureDialog with
     * the MeasureKind, the action and the I4.q_2 callback.
     */
    public DispatchLambda(MeasureKind first, I4.a_2 function, I4.q_2 second, int flags) {
        this.kind = 3;
        this.first = first;
        this.function = function;
        this.second = second;
        this.flags$delegate = flags;
    }

    /**
     * The caller supplies kind. Kind 0 expects second to be a G0.j_2 and function an I4.a_2
     * (ActionButton), and kind 2 expects second to be a List and function an I4.l_2 (ListSection).
     * A mismatch fails with ClassCastException only when i() runs.
     */
    public DispatchLambda(String first, Object second, u4.c_2 function, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.function = function;
        this.flags$delegate = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Every branch builds its change argument the same way: the stored flags with the
                // lowest bit set, passed through u0.p1_2.b.
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                AxisScreens.ActionButton((String) this.first, (G0.j_2) this.second, (I4.a_2) this.function, composer, changed);
                return u4.q_2.a;
            }
            case 1: {
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                QiAnalysisKt.TabSwitcher((I4.a_2) this.function, (I4.a_2) this.first, (I4.a_2) this.second, composer, changed);
                return u4.q_2.a;
            }
            case 2: {
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                String title = (String) this.first;
                List items = (List) this.second;
                // ListSection takes the change value first and the composer last, unlike the other
                // targets here.
                PaipanScreenKt.ListSection(changed, (I4.l_2) this.function, title, items, composer);
                return u4.q_2.a;
            }
            // Handles kind 3 and also any kind outside 0 to 2, so a wrong kind from the third
            // constructor lands here and fails on the MeasureKind cast.
            default: {
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                LuopanHelper.showAddMeasureDialog((MeasureKind) this.first, (I4.a_2) this.function, (I4.q_2) this.second, composer, changed);
                return u4.q_2.a;
            }
        }
    }
}

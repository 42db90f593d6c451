/*
 * Renders one of four composables from two stored arguments when i is called. Kind 0 shows a
 * ContinueCard for a Progress, 1 a NoteItem for a DjNote, 2 a record card for an
 * EightMansions.Direction8 with a modifier. Any other kind shows an ActionLink with a label and
 * click handler. Each branch sets the lowest bit of changed, passes it through I4.a_2.x as flags
 * and returns w4.q_2.a.
 */
package com.telriza.app.dianji;

import com.telriza.app.ui2.BaziScreen;
import com.telriza.app.ui2.EightMansions;
import com.telriza.app.ui2.MagDeclScreensKt;

public final class DiffSource implements K4.p_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final int changed;

    /**
     * The first argument is changed and the second is kind. first and second must hold the types
     * the chosen branch casts to, or i throws ClassCastException.
     */
    public DiffSource(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                int updateChangedFlags = I4.a_2.x(this.changed | 1);
                Progress last = (Progress) this.first;
                K4.l_2 onOpen = (K4.l_2) this.second;
                DianjiChannelScreenKt.ContinueCard(last, onOpen, composer, updateChangedFlags);
                return w4.q_2.a;
            }
            case 1: {
                int updateChangedFlags = I4.a_2.x(this.changed | 1);
                DjNote note = (DjNote) this.first;
                K4.a_2 onClick = (K4.a_2) this.second;
                DianjiStudyScreensKt.NoteItem(note, onClick, composer, updateChangedFlags);
                return w4.q_2.a;
            }
            case 2: {
                int updateChangedFlags = I4.a_2.x(this.changed | 1);
                EightMansions.Direction8 dir = (EightMansions.Direction8) this.first;
                F0.j_2 mod = (F0.j_2) this.second;
                BaziScreen.showRecordCard(dir, mod, composer, updateChangedFlags);
                return w4.q_2.a;
            }
            default: {
                int updateChangedFlags = I4.a_2.x(this.changed | 1);
                MagDeclScreensKt.ActionLink((String) this.first, (K4.a_2) this.second, composer, updateChangedFlags);
                return w4.q_2.a;
            }
        }
    }
}

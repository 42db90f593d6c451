/*
 * Holds up to two captured objects and a changed value. When i runs, it casts them to the types
 * that kind selects and passes them, with the composer argument, to one of three screen functions:
 * showInfoCard for kind 0, ShowTextList for kind 1 and PhotoActionRow for any other kind. The
 * first constructor takes kind from the caller and stores a String as first. The second
 * constructor fixes kind to 2.
 */
package com.telriza.app.screens;

import java.util.AbstractList;

public final class ContentLambda implements I4.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Callers must pair kind 0 with an I4.a_2 as second and kind 1 with an AbstractList as second.
     * A mismatch is not caught here; it fails with ClassCastException when i runs.
     */
    public ContentLambda(int changed, int kind, Object second, String first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    public ContentLambda(I4.a_2 second, I4.p_2 first, int changed) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Each branch touches changedArg only through the cast and a method call, so it throws only on
     * a null argument; its number is unused. Each branch ORs 1 into the stored changed value (for
     * example 4 becomes 5) and passes the result through u0.p1_2.b.
     */
    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                changedValue.intValue();
                int flags = u0.p1_2.b(this.changed | 1);
                I4.a_2 action = (I4.a_2) this.second;
                AxisScreens.showInfoCard((String) this.first, action, composer, flags);
                return u4.q_2.a;
            case 1:
                changedValue.getClass();
                int flags2 = u0.p1_2.b(this.changed | 1);
                AbstractList items = (AbstractList) this.second;
                AlignScreenKt.ShowTextList((String) this.first, items, composer, flags2);
                return u4.q_2.a;
            default:
                changedValue.intValue();
                int flags3 = u0.p1_2.b(this.changed | 1);
                I4.p_2 content = (I4.p_2) this.first;
                V4ScreensDHubKt.PhotoActionRow(flags3, (I4.a_2) this.second, content, composer);
                return u4.q_2.a;
        }
    }
}

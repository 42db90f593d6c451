/*
 * Forwards an id, an I4.l_2 content and an I4.a_2 action to ProjectPageKt.moveTargetDialog on each
 * call to i. The stored flags are passed with their lowest bit set, through u0.p1_2.b, and the
 * changed value is ignored after its cast.
 */
package com.telriza.app.screens;

public final class WrapContent implements I4.p_2 {

    public final long id;
    public final I4.l_2 content;
    public final I4.a_2 action;
    public final int flags;


    public WrapContent(long id, I4.l_2 content, I4.a_2 action, int flags) {
        this.id = id;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).intValue();
        int updatedFlags = u0.p1_2.b(flags | 1);
        ProjectPageKt.moveTargetDialog(id, content, action, composer, updatedFlags);
        return u4.q_2.a;
    }
}

/*
 * Forwards a gift record, id, label and content to MineScreenComponents.regGiftDialog each time i
 * is called. The changed argument is cast and ignored; the stored flags get their lowest bit set
 * and pass through u0.p1_2.b before the call.
 */
package com.telriza.app.screens;

public final class MemberContent implements I4.p_2 {

    public final com.telriza.app.member.RegisterGift member;

    public final int id;

    public final String label;

    public final I4.a_2 content;

    public final int flags;


    public MemberContent(com.telriza.app.member.RegisterGift registerGift, int id, String label, I4.a_2 content, int flags) {
        this.member = registerGift;
        this.id = id;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).intValue();
        int updatedFlags = u0.p1_2.b(flags | 1);
        MineScreenComponents.regGiftDialog(member, id, label, content, composer, updatedFlags);
        return u4.q_2.a;
    }
}

/*
 * Forwards text, id and content to V4ScreensDHubKt.ClickableTextButton each time i is called,
 * ignoring the changed argument beyond its cast.
 */
package com.telriza.app.screens;

public final class ParamsContent implements I4.p_2 {

    public final String text;

    public final long id;

    public final I4.a_2 content;

    public final int flags;

    public final int extraFlags;


    public ParamsContent(String text, long id, I4.a_2 content, int flags, int extraFlags) {
        this.text = text;
        this.id = id;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).getClass();
        // Only flags gets its lowest bit set and goes through u0.p1_2.b; extraFlags is passed as
        // stored.
        int updatedFlags = u0.p1_2.b(flags | 1);
        V4ScreensDHubKt.ClickableTextButton(text, id, content, composer, updatedFlags, extraFlags);
        return u4.q_2.a;
    }
}

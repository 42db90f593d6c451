/*
 * Forwards a title, a subtitle and two ids to SurveyScreensKt.InfoRow each time i is called, with
 * the changed argument cast and otherwise ignored.
 */
package com.telriza.app.screens;

public final class TextHeaderContent implements I4.p_2 {

    public final String title;

    public final String subtitle;

    public final long startId;

    public final long endId;

    public final int variant;

    public final int flags;


    public TextHeaderContent(String title, String subtitle, long startId, long endId, int variant, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.startId = startId;
        this.endId = endId;
        this.variant = variant;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).getClass();
        // Here variant, not flags, gets its lowest bit set and goes through u0.p1_2.b as the
        // second-to-last argument; flags is passed last as stored.
        int updatedFlags = u0.p1_2.b(variant | 1);
        SurveyScreensKt.InfoRow(title, subtitle, startId, endId, composer, updatedFlags, flags);
        return u4.q_2.a;
    }
}

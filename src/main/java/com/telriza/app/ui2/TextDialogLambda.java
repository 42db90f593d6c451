/*
 * Replays one of three row functions with the text, the enabled flag and the F0.j_2 style. Kind 0
 * draws ConnectScreenKt.ActionItem, kind 1 draws ArchiveScreens.clickableItem, and any other kind
 * draws V4ScreensDHubKt.GuaCell. source holds a K4.a_2 click action for the first two and a
 * BaZhaiEditor for the third, so kind and the type of source must agree.
 */
package com.telriza.app.ui2;

import com.telriza.app.bazhai.BaZhaiEditor;

public final class TextDialogLambda implements K4.p_2 {
    public final int kind;

    public final Object source;

    public final String text;

    public final boolean enabled;

    public final F0.j_2 style;

    public final int changedFlags;

    /**
     * Always sets kind 2, so this BaZhaiEditor source goes to GuaCell.
     */
    public TextDialogLambda(BaZhaiEditor source, String text, boolean enabled, F0.j_2 style, int changedFlags) {
        this.kind = 2;
        this.source = source;
        this.text = text;
        this.enabled = enabled;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    /**
     * The kind given here must be 0 or 1, because any other value takes the GuaCell branch, which
     * casts source to BaZhaiEditor.
     */
    public TextDialogLambda(String text, boolean enabled, F0.j_2 style, K4.a_2 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.style = style;
        this.source = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        switch (kind) {
            case 0: {
                t0.k_2 composer = (t0.k_2) composerArg;
                ((Integer) flags).intValue();
                int changed = I4.a_2.x(changedFlags | 1);
                // source is cast back to the click action stored by the second constructor.
                ConnectScreenKt.ActionItem(text, enabled, style, (K4.a_2) source, composer, changed);
                return w4.q_2.a;
            }
            case 1: {
                t0.k_2 composer = (t0.k_2) composerArg;
                ((Integer) flags).intValue();
                int changed = I4.a_2.x(changedFlags | 1);
                ArchiveScreens.clickableItem(text, enabled, style, (K4.a_2) source, composer, changed);
                return w4.q_2.a;
            }
            // Reached through kind 2 from the BaZhaiEditor constructor and through any kind other
            // than 0 or 1.
            default: {
                t0.k_2 composer = (t0.k_2) composerArg;
                ((Integer) flags).intValue();
                int changed = I4.a_2.x(changedFlags | 1);
                V4ScreensDHubKt.GuaCell((BaZhaiEditor) source, text, enabled, style, composer, changed);
                return w4.q_2.a;
            }
        }
    }
}

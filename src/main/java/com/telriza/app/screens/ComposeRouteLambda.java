/*
 * Replays a two-string row, chosen by kind. Kind 0 calls PaipanScreenKt.PaipanRow, and any other
 * kind calls RikeScreensKt.RikeRow. Both branches pass the same two strings and changed OR'd with
 * 1 through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ComposeRouteLambda implements I4.p_2 {
    public final String first;
    public final String second;
    public final int kind;
    public final int changed;
    /**
     * The argument order differs from the field order: changed comes second and kind third, so
     * callers must not swap them.
     */
    public ComposeRouteLambda(String first, int changed, int kind, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                u0.k_2 composer = (u0.k_2) obj;
                PaipanScreenKt.PaipanRow(this.first, this.second, composer, u0.p1_2.b(this.changed | 1));
                return u4.q_2.a;
            }
            default: {
                u0.k_2 composer = (u0.k_2) obj;
                RikeScreensKt.RikeRow(this.first, this.second, composer, u0.p1_2.b(this.changed | 1));
                return u4.q_2.a;
            }
        }
    }
}

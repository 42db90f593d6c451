/*
 * Replays one of three single-text calls with a supplied composer, picked by kind: 0 calls
 * BaziScreen.showTrigramGrid, 1 calls V4ScreensDHubKt.drawFlowTag, and any other value calls
 * TianxiUi.OptionalNote.
 */
package com.telriza.app.ui2;

public final class TextScreenComposable implements K4.Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    /**
     * kind is the last constructor argument. Every branch forwards text and the stored changed
     * flags with bit 0 set, and ignores the int given to invoke.
     */
    public TextScreenComposable(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                BaziScreen.showTrigramGrid(this.text, composer, I4.a_2.x(this.changed | 1));
                return w4.Unit.INSTANCE;
            case 1:
                V4ScreensDHubKt.drawFlowTag(this.text, composer, I4.a_2.x(this.changed | 1));
                return w4.Unit.INSTANCE;
            default:
                TianxiUi.OptionalNote(this.text, composer, I4.a_2.x(this.changed | 1));
                return w4.Unit.INSTANCE;
        }
    }
}

/*
 * Replays a stored call to MagDeclScreensKt.LocateCard with a supplied composer; the title, text,
 * busy flag and both callbacks pass through unchanged.
 */
package com.telriza.app.ui2;

public final class FormWrapperComposable implements K4.Function2 {
    public final String title;
    public final String text;
    public final boolean busy;
    public final K4.Function0 onConfirm;
    public final K4.Function0 onDismiss;
    public final int changed;

    public FormWrapperComposable(String title, String text, boolean busy, K4.Function0 onConfirm, K4.Function0 onDismiss, int changed) {
        this.title = title;
        this.text = text;
        this.busy = busy;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        // The caller's int is ignored. Only the stored changed value, with its lowest bit set, is
        // forwarded through I4.a_2.x.
        int x = I4.a_2.x(this.changed | 1);
        MagDeclScreensKt.LocateCard(this.title, this.text, this.busy, this.onConfirm, this.onDismiss, composer, x);
        return w4.Unit.INSTANCE;
    }
}

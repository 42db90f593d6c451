/*
 * Stores the arguments of a character-mode panel and replays them into
 * DestinyScreensKt.characterModePanel when invoked with a composer. The int passed to invoke is
 * ignored. Instead, the stored changed flags, with bit 0 forced on, go through I4.a_2.x.
 */
package com.telriza.app.ui2;

public final class SheetComposable implements K4.Function2 {
    public final boolean visible;
    public final K4.Function1 onSelect;
    public final String mode;
    public final boolean enabled;
    public final K4.Function1 onModeChange;
    public final K4.Function0 onDismiss;
    public final int changed;

    public SheetComposable(boolean visible, K4.Function1 onSelect, String mode, boolean enabled, K4.Function1 onModeChange, K4.Function0 onDismiss, int changed) {
        this.visible = visible;
        this.onSelect = onSelect;
        this.mode = mode;
        this.enabled = enabled;
        this.onModeChange = onModeChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        int x = I4.a_2.x(this.changed | 1);
        K4.Function1 onModeChange = this.onModeChange;
        K4.Function0 onDismiss = this.onDismiss;
        boolean visible = this.visible;
        K4.Function1 onSelect = this.onSelect;
        String mode = this.mode;
        // enabled is read straight from the field while the rest come from locals. The argument
        // order must match characterModePanel's, since two booleans and two callbacks could be
        // swapped without a compile error.
        DestinyScreensKt.characterModePanel(visible, onSelect, mode, this.enabled, onModeChange, onDismiss, composer, x);
        return w4.Unit.INSTANCE;
    }
}

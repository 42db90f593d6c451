/*
 * Replays a stored MineComposablesKt.MemberCard call with a supplied composer, forwarding the
 * title, value, hint, both flags and the click callback.
 */
package com.telriza.app.ui2;

public final class FieldComposable implements K4.Function2 {
    public final String title;
    public final boolean highlighted;
    public final String value;
    public final String hint;
    public final boolean enabled;
    public final K4.Function0 onClick;
    public final int changed;

    /**
     * The constructor order (changed, onClick, title, value, hint, highlighted, enabled) differs
     * from the field order. Mixing up the three Strings or the two booleans would still compile.
     */
    public FieldComposable(int changed, K4.Function0 onClick, String title, String value, String hint, boolean highlighted, boolean enabled) {
        this.title = title;
        this.highlighted = highlighted;
        this.value = value;
        this.hint = hint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        int x = I4.a_2.x(this.changed | 1);
        String title = this.title;
        boolean highlighted = this.highlighted;
        String value = this.value;
        String hint = this.hint;
        boolean enabled = this.enabled;
        // MemberCard takes the flags first and the composer between hint and the booleans. The
        // flags are the stored changed with bit 0 set, not the invoke argument.
        MineComposablesKt.MemberCard(x, this.onClick, title, value, hint, composer, highlighted, enabled);
        return w4.Unit.INSTANCE;
    }
}

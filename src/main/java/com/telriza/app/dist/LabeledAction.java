/*
 * Holds the arguments for one DistScreensKt.ClickableRow call and replays them each time i runs.
 * It passes changed with bit 0 set through I4.a_2.x and passes defaults unchanged.
 */
package com.telriza.app.dist;

public final class LabeledAction implements K4.p_2 {

    public final String key;
    public final String label;
    public final K4.a_2 onClick;
    public final int changed;
    public final int defaults;

    public LabeledAction(String key, String label, K4.a_2 onClick, int changed, int defaults) {
        this.key = key;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Unlike the other dispatchers, i never casts or reads its second argument here.
     */
    @Override
    public final Object i(Object composer, Object changedArg) {
        Object unit = w4.q_2.a;
        DistScreensKt.ClickableRow(key, label, onClick, (t0.k_2) composer, I4.a_2.x(changed | 1), defaults);
        return unit;
    }
}

/*
 * Binds a fixed index to a one-argument callback: invoking c passes that index to onClick, boxed
 * as an Integer.
 */
package com.telriza.app.ui2;

public final class IndexClickAction implements K4.a_2 {
    public final K4.l_2 onClick;
    public final int index;

    public IndexClickAction(int index, K4.l_2 onClick) {
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object c() {
        this.onClick.b(Integer.valueOf(this.index));
        return w4.q_2.a;
    }
}

/*
 * Selects one of three screen functions by id and calls it with flags | 1 passed through I4.a_2.x
 * and the first argument. Ids 0 and 1 each pick a fixed function, and every other id falls to
 * TianxiUi.GuideContent.
 */
package com.telriza.app.ui2;

public final class SwitchComposable implements K4.p_2 {

    public final int id;
    public final int flags;

    /**
     * flags comes first and id second. Both are ints, so swapped arguments at a call site still
     * compile but change which function runs.
     */
    public SwitchComposable(int flags, int id) {
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        int i = this.id;
        t0.k_2 composer = (t0.k_2) p0;
        ((Number) p1).intValue();
        switch (i) {
            case 0:
                V4ScreensDiscoverKt.OtherApps(
                    I4.a_2.x(this.flags | 1),
                    composer
                );
                break;
            case 1:
                ArchiveScreens.Divider(
                    I4.a_2.x(this.flags | 1),
                    composer
                );
                break;
            default:
                TianxiUi.GuideContent(
                    I4.a_2.x(this.flags | 1),
                    composer
                );
                break;
        }
        return w4.q_2.a;
    }
}

/*
 * Packs the arguments of one of three UI functions, BuildingPanel, switchItem or SourceCard, into
 * one object whose i(Object, Object) later repeats that call. Each constructor fixes kind to 0, 1
 * or 2 and spreads its arguments over the generic first, second and third slots. i casts those
 * slots back to the types that constructor accepted. The first argument of i is cast to t0.k_2 and
 * forwarded. The second argument must be an Integer, or the cast throws, but its value is never
 * used.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.BuildingDto;

public final class KeyedComposable implements K4.p_2 {
    // Selects which composable is invoked.
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int changed;

    public KeyedComposable(BuildingDto buildingDto, boolean flag, K4.a_2 onFirst, K4.a_2 onSecond, int changed) {
        this.kind = 0;
        this.first = buildingDto;
        this.flag = flag;
        this.second = onFirst;
        this.third = onSecond;
        this.changed = changed;
    }

    public KeyedComposable(String label, String value, boolean flag, K4.l_2 onChange, int changed) {
        this.kind = 1;
        this.first = label;
        this.second = value;
        this.flag = flag;
        this.third = onChange;
        this.changed = changed;
    }

    /**
     * Unlike the kind-1 constructor, this one stores the string value in third and the callback in
     * second, and i reads them back in that crossed order, so a change to either side must change
     * both.
     */
    public KeyedComposable(String label, String value, boolean flag, K4.a_2 onClick, int changed) {
        this.kind = 2;
        this.first = label;
        this.third = value;
        this.flag = flag;
        this.second = onClick;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                // The stored mask gets its lowest bit set before it is passed through I4.a_2.x;
                // for example, changed 6 becomes 7, and 7 stays 7.
                int flags = I4.a_2.x(this.changed | 1);
                V4ScreensDHubKt.BuildingPanel((BuildingDto) this.first, this.flag, (K4.a_2) this.second, (K4.a_2) this.third, composer, flags);
                return w4.q_2.a;
            case 1:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = I4.a_2.x(this.changed | 1);
                ArchiveScreens.switchItem((String) this.first, (String) this.second, this.flag, (K4.l_2) this.third, composer2, flags2);
                return w4.q_2.a;
            default:
                t0.k_2 composer3 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int flags3 = I4.a_2.x(this.changed | 1);
                PointPickScreenKt.SourceCard((String) this.first, (String) this.third, this.flag, (K4.a_2) this.second, composer3, flags3);
                return w4.q_2.a;
        }
    }
}

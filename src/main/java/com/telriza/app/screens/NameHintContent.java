/*
 * Renders one text through r0.x2_2.b. The string is a fixed prefix, the current value of catState
 * and a fixed suffix, joined by F2.V_2.c.
 */
package com.telriza.app.screens;

public final class NameHintContent implements I4.p_2 {

    final u0.n0_2<String> catState;


    public NameHintContent(u0.n0_2<String> catState) {
        this.catState = catState;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        // When the low two bits of changed equal 2 and composer.C() is true, only composer.e()
        // runs.
        if ((changed & 3) != 2 || !composer.C()) {
            // catState is read each time this branch runs, so the text uses its latest value.
            u0.m1_2 catValue = catState;
            int stableMarker = V4ScreensDHubKt.stableMarker;
            r0.x2_2.b(F2.V_2.c("\u540d\u79f0(\u53ef\u9009,\u5982 \u5de5\u5382/\u7956\u575f;\u7559\u7a7a\u53d6\u300c", (String) catValue.getValue(), "\u300d)"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.e();
        }
        return u4.q_2.a;
    }
}

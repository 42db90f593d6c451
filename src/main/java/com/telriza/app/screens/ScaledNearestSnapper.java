package com.telriza.app.screens;

import java.util.Iterator;
import java.util.List;

// Snaps a tap to the nearest box-laid-out stake point within a density-scaled threshold.
public final class ScaledNearestSnapper implements I4.l_2 {
    public final List $stakes;
    public final Z0.C_2 $viewport;
    public final A1.d_2 $settings;
    public final I4.l_2 $onSnap;

    public ScaledNearestSnapper(List stakes, Z0.C_2 viewport, A1.d_2 settings, I4.l_2 onSnap) {
        this.$stakes = stakes;
        this.$viewport = viewport;
        this.$settings = settings;
        this.$onSnap = onSnap;
    }

    @Override
    public final Object b(Object tap) {
        M0.c_2 offset = (M0.c_2) tap;
        Z0.C_2 viewport = this.$viewport;
        // The packed viewport long carries width in its upper 32 bits and height in its lower 32;
        // each is narrowed to int first.
        float width = (int) (viewport.a() >> 32);
        float height = (int) (viewport.a() & 0xffffffffL);
        A1.d_2 settings = this.$settings;
        float layoutPx = settings.e0(52);
        List<M0.c_2> boxPoints = SurveyScreensKt.layoutToBox(this.$stakes, width, height, layoutPx);
        float snapPx = settings.e0(15);
        k0.N_2 sequence = new k0.N_2(3, boxPoints);
        v4.x_2 it = new v4.x_2<>(((Iterable) sequence.b).iterator());
        Iterator source = it.a;
        Object nearest = null;
        if (source.hasNext()) {
            Object best = it.next();
            if (source.hasNext()) {
                // With a single point the loop is skipped and that point stays best.
                float minDistance = M0.c_2.d(M0.c_2.h(((M0.c_2) ((v4.w_2) best).b).a, offset.a));
                while (true) {
                    Object candidate = it.next();
                    float distance = M0.c_2.d(M0.c_2.h(((M0.c_2) ((v4.w_2) candidate).b).a, offset.a));
                    // Only a strictly smaller distance replaces the current best, so on ties the
                    // earliest point wins.
                    if (Float.compare(minDistance, distance) > 0) {
                        best = candidate;
                        minDistance = distance;
                    }
                    if (!source.hasNext()) {
                        break;
                    }
                }
            }
            nearest = best;
        }
        v4.w_2 indexed = (v4.w_2) nearest;
        if (indexed != null) {
            if (!boxPoints.isEmpty()) {
                int index = indexed.a;
                // The snap threshold is inclusive: a tap exactly at snapPx still snaps. Farther
                // taps, or an empty list, leave onSnap uncalled.
                if (M0.c_2.d(M0.c_2.h(boxPoints.get(index).a, offset.a)) <= snapPx) {
                    this.$onSnap.b(Integer.valueOf(index));
                }
            }
            return u4.q_2.a;
        }
        return u4.q_2.a;
    }
}

/*
 * Maps a tap to a stake index. The stakes are fitted to the current viewport size, each fitted
 * point is paired with its index, and one pass keeps the point with the smallest distance to the
 * tap. $onSnap gets that index only when its distance is within $snapThreshold. Otherwise nothing
 * is reported.
 */
package com.telriza.app.screens;

import java.util.Iterator;
import java.util.List;

// Snaps a tap to the nearest fitted stake point when it lies within the snap threshold.
public final class NearestStakeSnapper implements I4.l_2 {
    public final List $stakes;
    public final Z0.C_2 $viewport;
    public final float $snapRadius;
    public final float $snapThreshold;
    public final I4.l_2 $onSnap;

    public NearestStakeSnapper(List stakes, Z0.C_2 viewport, float snapRadius, float snapThreshold, I4.l_2 onSnap) {
        this.$stakes = stakes;
        this.$viewport = viewport;
        this.$snapRadius = snapRadius;
        this.$snapThreshold = snapThreshold;
        this.$onSnap = onSnap;
    }

    @Override
    public final Object b(Object tap) {
        M0.c_2 offset = (M0.c_2) tap;
        Z0.C_2 viewport = this.$viewport;
        // The viewport value packs width in its high 32 bits and height in its low 32 bits. For
        // example, halves of 1080 and 1920 give width 1080 and height 1920.
        float width = (int) (viewport.a() >> 32);
        float height = (int) (viewport.a() & 0xffffffffL);
        List<M0.c_2> fitPoints = SurveyScreensKt.fitPoints(this.$stakes, width, height, this.$snapRadius);
        k0.N_2 sequence = new k0.N_2(3, fitPoints);
        // Each item is read as a v4.w_2 whose field b holds the fitted point and field a its index
        // in fitPoints.
        v4.x_2 it = new v4.x_2<>(((Iterable) sequence.b).iterator());
        Iterator source = it.a;
        Object nearest = null;
        // With no fitted points, nearest stays null and the tap is ignored.
        if (source.hasNext()) {
            Object best = it.next();
            // A single point is taken as best without any distance being computed. The threshold
            // check below still applies to it.
            if (source.hasNext()) {
                float minDistance = M0.c_2.d(M0.c_2.h(((M0.c_2) ((v4.w_2) best).b).a, offset.a));
                while (true) {
                    Object candidate = it.next();
                    float distance = M0.c_2.d(M0.c_2.h(((M0.c_2) ((v4.w_2) candidate).b).a, offset.a));
                    // Only a strictly smaller distance replaces the best, so ties keep the earlier
                    // index. With distances 5, 3 and 3, index 1 wins.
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
            if (!fitPoints.isEmpty()) {
                int index = indexed.a;
                // The distance is computed again for the chosen index and compared inclusively.
                // With a threshold of 24, a distance of 24 snaps and 24.1 does not.
                if (M0.c_2.d(M0.c_2.h(fitPoints.get(index).a, offset.a)) <= this.$snapThreshold) {
                    this.$onSnap.b(Integer.valueOf(index));
                }
            }
            return u4.q_2.a;
        }
        return u4.q_2.a;
    }
}

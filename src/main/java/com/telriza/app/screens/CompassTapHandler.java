/*
 * Turns a tap on the compass view into a tap event for one ring of the drawing. invoke scales the
 * offset into a drawing 400 units wide and centred on the view, then takes the distance from the
 * centre and the clockwise angle from the top. From the angle it picks an index among 8 sectors
 * and an index among 24 mountains. The distance chooses the ring, and that ring's board or table
 * entry is wrapped in a tap object and passed to onTap.
 */
package com.telriza.app.screens;

import I4.Function1;
import K4.MathKt;
import M0.Offset;
import Z0.PointerInputScope;
import com.telriza.app.tianxi.Sector;
import com.telriza.app.tianxi.TianxiBoard;
import com.telriza.app.tianxi.TianxiTablesKt;
import u4.Unit;

public final class CompassTapHandler implements Function1 {
    public final PointerInputScope scope;
    public final Function1 onTap;
    public final TianxiBoard board;

    public CompassTapHandler(PointerInputScope scope, Function1 onTap, TianxiBoard board) {
        this.scope = scope;
        this.onTap = onTap;
        this.board = board;
    }

    @Override
    public final Object invoke(Object p1) {
        Offset offset = (Offset) p1;
        PointerInputScope pointerInputScope = this.scope;
        // Map the tap into the 400-unit compass drawing, centred on the view.
        float centerX = ((int) (pointerInputScope.getSize() >> 32)) / 2.0f;
        // getSize packs width into the high 32 bits and height into the low 32 bits, hence the
        // shift and the mask.
        float centerY = ((int) (pointerInputScope.getSize() & 4294967295L)) / 2.0f;
        // Scale uses the width only; for example an 800-pixel-wide view gives scale 2, so a tap
        // 100 px right of centre becomes fX 50.
        float scale = ((int) (pointerInputScope.getSize() >> 32)) / 400.0f;
        float fX = (Offset.getX(offset.packedValue) - centerX) / scale;
        float fY = (Offset.getY(offset.packedValue) - centerY) / scale;
        double dx = fX;
        double dy = fY;
        float fHypot = (float) Math.hypot(dx, dy);
        // atan2(dx, -dy) measures clockwise from straight up because screen y grows downward: a
        // tap directly right gives 90 and directly below gives 180. Adding 360 before the modulo
        // keeps the result in [0, 360).
        float angle = (float) ((Math.toDegrees(Math.atan2(dx, -dy)) + 360.0d) % 360.0d);
        // Rounds to the nearest 45-degree step and wraps 8 back to 0; for example 350 degrees
        // gives round(7.78) = 8, which becomes 0.
        int sector = (MathKt.roundToInt(angle / 45.0f) % 8 + 8) % 8;
        // Nearest 15-degree step, shifted by 13 and wrapped into 0..23; for example angle 0 gives
        // 13 and angle 180 gives (12 + 13) % 24 = 1.
        int mountain = ((MathKt.roundToInt(angle / 15.0f) % 24 + 24) % 24 + 13) % 24;
        Function1 function1 = this.onTap;
        TianxiBoard tianxiBoard = this.board;
        // The distance from the centre selects the ring that was tapped.
        if (fHypot <= 31.0f) {
            // Each bound is an inclusive outer radius, checked from the innermost ring outward, so
            // the first match wins.
            function1.invoke(new ShenTap(tianxiBoard.getCenterStar()));
        } else if (fHypot <= 57.0f) {
            function1.invoke(new TapGua((String) TianxiTablesKt.getBagua8().get(sector)));
        } else if (fHypot <= 92.0f) {
            function1.invoke(new ShenTap(((Sector) tianxiBoard.getFly8().get(sector)).getName()));
        } else if (fHypot <= 127.0f) {
            function1.invoke(new ShenFlagTap(((Sector) tianxiBoard.getShen8().get(sector)).getName()));
        } else if (fHypot <= 158.0f) {
            function1.invoke(new TapTianxi((String) tianxiBoard.getTx24().get(mountain)));
        } else if (fHypot <= 186.0f) {
            function1.invoke(new TapMountain(mountain));
        }
        // A tap farther than 186 units matches no ring and calls nothing, but Unit is still
        // returned.
        return Unit.INSTANCE;
    }
}

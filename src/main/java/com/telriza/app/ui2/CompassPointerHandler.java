/*
 * Turns a tap on a compass drawing into a result object passed to $onResult. The tap is mapped
 * into a frame 400 units wide, centred on the layout. Its radius chooses a ring, and its angle
 * chooses a sector or mountain index into $compassData or ChartTables.
 */
package com.telriza.app.ui2;

import com.telriza.app.tianxi.ChartCell;
import com.telriza.app.tianxi.ChartData;
import com.telriza.app.tianxi.ChartTables;

public final class CompassPointerHandler implements K4.l_2 {
    public final Y0.B_2 $layout;
    public final K4.l_2 $onResult;
    public final ChartData $compassData;

    public CompassPointerHandler(Y0.B_2 layout, K4.l_2 onResult, ChartData compassData) {
        this.$layout = layout;
        this.$onResult = onResult;
        this.$compassData = compassData;
    }

    @Override
    public final Object b(Object obj) {
        L0.c_2 tap = (L0.c_2) obj;
        Y0.B_2 layout = this.$layout;
        // The upper 32 bits of layout.a() give the horizontal size and the lower 32 bits the
        // vertical size, and each is halved to find the centre. Example: a layout 800 wide and 800
        // tall gives centre (400, 400) and scale 2, so a tap at (400, 300) becomes (0, -50).
        float centerX = (int) (layout.a() >> 32) / 2.0F;
        float centerY = (int) (layout.a() & 0xffffffffL) / 2.0F;
        float scale = (int) (layout.a() >> 32) / 400.0F;
        float x = (L0.c_2.e(tap.a) - centerX) / scale;
        float y = (L0.c_2.f(tap.a) - centerY) / scale;
        double dx = x;
        double dy = y;
        // Distance from the centre picks the ring, the angle picks the sector
        float distance = (float) Math.hypot(dx, dy);
        // atan2(dx, -dy) puts 0 degrees at a tap straight above the centre and 90 degrees at a tap
        // straight to the right. Adding 360 and taking % 360 keeps the angle in [0, 360).
        float angle = (float) ((Math.toDegrees(Math.atan2(dx, -dy)) + 360.0) % 360.0);
        // The sector wraps the M4.a_2.b result for angle/45 into 0..7, even when that result is
        // negative. The mountain index wraps angle/15 into 0..23 and then shifts it by 13, so a
        // result of 0 gives index 13.
        int sector = (M4.a_2.b(angle / 45.0F) % 8 + 8) % 8;
        int mountain = ((M4.a_2.b(angle / 15.0F) % 24 + 24) % 24 + 13) % 24;
        ChartData data = this.$compassData;
        // The radii are measured in the 400-unit frame, and a distance over 186 falls through
        // without calling $onResult. The (0, -50) tap from above has distance 50, so it lands in
        // the ring up to 57 and reports a ChartTables direction.
        if (distance <= 31.0F) {
            this.$onResult.b(new StarText(data.getCenter()));
        } else if (distance <= 57.0F) {
            this.$onResult.b(new TypeText((String) ChartTables.getDirections().get(sector)));
        } else if (distance <= 92.0F) {
            this.$onResult.b(new StarText(((ChartCell) data.getInnerCells().get(sector)).getValue()));
        } else if (distance <= 127.0F) {
            this.$onResult.b(new ColorText(((ChartCell) data.getOuterCells().get(sector)).getValue()));
        } else if (distance <= 158.0F) {
            this.$onResult.b(new MarkValue((String) data.getMountains().get(mountain)));
        } else if (distance <= 186.0F) {
            this.$onResult.b(new TapMountain(mountain));
        }
        return w4.q_2.a;
    }
}

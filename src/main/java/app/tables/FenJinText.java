/*
 * Turns a compass degree into the matching ganzhi and wuxing entries plus a fixed suffix.
 */
package app.tables;

import kotlin.ranges.RangesKt;

public final class FenJinText {
    public static final FenJinText INSTANCE = new FenJinText();
    public static final int $stable = 0;

    private FenJinText() {
    }

    public static final String describeFenJin(double d) {
        // Rotates d back by 352.5° into [0, 360) and floors it, so d = 0 gives 7.5 and then index
        // 7.
        int degreeIndex = RangesKt.coerceIn((int) Math.floor(((d - 352.5d) % 360.0d + 360.0d) % 360.0d), 0, 359);
        // Wraps the 360 degree indices onto the 60 entries, so index 7 selects entry 13.
        int ganZhiIndex = (degreeIndex + 6) % 60;
        return String.valueOf(GanzhiTable2.getGanzhi().get(ganZhiIndex)) + GanzhiTable2.getWuxing().get(ganZhiIndex) + "\u5206\u91d1";
    }

}

/*
 * Converts a compass degree into a text reading on an uneven circle of 28 named mansions whose
 * widths add up to TOTAL, 365.25. describeDegree reverses the angle and scales it onto that
 * circle, then finds the mansion through the lazily built start offsets. It spells the whole units
 * inside that mansion and appends one of four suffixes chosen by the quarter fraction. The start
 * list is computed once, on the first getStarts call.
 */
package app.tables;

import kotlin.LazyKt;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

public final class LunarMansion {
    public static final LunarMansion INSTANCE = new LunarMansion();
    private static final List<String> names = CollectionsKt.listOf("\u5371", "\u5ba4", "\u58c1", "\u594e", "\u5a04", "\u80c3", "\u6634", "\u6bd5", "\u89dc", "\u53c2", "\u4e95", "\u9b3c", "\u67f3", "\u661f", "\u5f20", "\u7ffc", "\u8f78", "\u89d2", "\u4ea2", "\u6c10", "\u623f", "\u5fc3", "\u5c3e", "\u7b95", "\u6597", "\u725b", "\u5973", "\u865a");
    /**
     * Parallel to names: width k belongs to mansion k, and the widths sum to exactly 365.25, so
     * the last mansion ends where the circle closes.
     */
    private static final List<Double> widths = CollectionsKt.listOf(Double.valueOf(16.0d), Double.valueOf(18.25d), Double.valueOf(9.75d), Double.valueOf(18.0d), Double.valueOf(12.75d), Double.valueOf(15.25d), Double.valueOf(11.0d), Double.valueOf(16.5d), Double.valueOf(0.5d), Double.valueOf(9.5d), Double.valueOf(30.25d), Double.valueOf(2.5d), Double.valueOf(13.5d), Double.valueOf(6.75d), Double.valueOf(17.75d), Double.valueOf(20.25d), Double.valueOf(18.75d), Double.valueOf(12.75d), Double.valueOf(9.75d), Double.valueOf(16.25d), Double.valueOf(5.75d), Double.valueOf(6.0d), Double.valueOf(18.0d), Double.valueOf(9.5d), Double.valueOf(22.75d), Double.valueOf(7.0d), Double.valueOf(11.0d), Double.valueOf(9.25d));
    private static final Lazy startsDelegate = LazyKt.lazy(LunarMansion::cumulativeStarts);
    public static final int $stable = 8;
    public static final double TOTAL = 365.25d;

    private LunarMansion() {
    }

    // Start offset of each mansion: running sum of the widths before it.
    public static ArrayList cumulativeStarts() {
        ArrayList list = new ArrayList<>(widths.size());
        double start = 0.0d;
        for (Double width : widths) {
            double next = width.doubleValue() + start;
            list.add(Double.valueOf(start));
            start = next;
        }
        // The last stored start is 356.0; the final running total 365.25 is never added, so the
        // list holds one entry per mansion.
        return list;
    }

    public static final String describeDegree(double d) {
        int mansionIndex;
        // Negates d before wrapping, so the angle runs the other way: d = -90 gives 90, and d = 0
        // or 360 gives 0.
        double mod = ((0.0d - d) % 360.0d + 360.0d) % 360.0d;
        // A result of zero sits exactly on the seam before the first mansion, and it gets its own
        // fixed text instead of a mansion reading.
        if (mod < 1.0E-9d) {
            return "\u865a\u5371\u4e4b\u95f4";
        }
        // Scale compass degrees to the 365.25-unit mansion circle.
        double z = RangesKt.coerceIn(mod * 1.0145833333333334d, 0.0d, 365.249999999d);
        List start = getStarts();
        // Walks the starts from the end and stops at the last start not above z; after previous(),
        // nextIndex() is the index of that element. Start 0 is 0.0, so any z from 0 upward finds a
        // match.
        ListIterator<Double> iterator = start.listIterator(start.size());
        while (true) {
            if (iterator.hasPrevious()) {
                if (((Number) iterator.previous()).doubleValue() <= z) {
                    mansionIndex = iterator.nextIndex();
                    break;
                }
            } else {
                mansionIndex = -1;
                break;
            }
        }
        // Clamps the index so that a failed search (-1) still reads a valid mansion.
        int mansionIndex2 = RangesKt.coerceIn(mansionIndex, 0, names.size() - 1);
        // Trace: d = -90 gives z = 91.3125; start 6 is 90.0 and start 7 is 101.0, so this picks
        // mansion 6 with 1.3125 units inside, days = 2 and frac 0.3125.
        double dayWithin = z - ((Number) getStarts().get(mansionIndex2)).doubleValue();
        int numDay = (int) Math.floor(dayWithin);
        int days = numDay + 1;
        String prefix = names.get(mansionIndex2);
        List zhuan = CollectionsKt.listOf("", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d");
        // days runs from 1 to at most 31, since the widest mansion is 30.25. Under 10 it is one
        // digit word. From 10 to 19 a fixed string comes before the digit for days − 10. From 20
        // up the text is the tens digit, the fixed string, then the units digit, so 23 gives digit
        // 2, fixed string, digit 3. The empty first entry drops a zero, as for 10 or 20.
        String degreeText = days < 10 ?
                (String) zhuan.get(days)
                : days < 20 ?
                "\u5341" + zhuan.get(numDay - 9)
                : ((String) zhuan.get(days / 10)) + "\u5341" + zhuan.get(days % 10);
        // The fractional part picks one of four suffixes by quarter: none below 0.25, then one
        // each for [0.25, 0.5), [0.5, 0.75) and 0.75 upward.
        double frac = dayWithin - Math.floor(dayWithin);
        return prefix + "\u5bbf" + degreeText + "\u5ea6" +
                (frac < 0.25d ?
                        ""
                        : frac < 0.5d ?
                        "\u5c11"
                        : frac < 0.75d ?
                        "\u534a"
                        : "\u592a");
    }

    /**
     * The first call runs cumulativeStarts through the lazy delegate, and later calls reuse that
     * list.
     */
    private static final List getStarts() {
        return (List) startsDelegate.getValue();
    }
}

/*
 * Holds two parallel 60-entry lookup lists, ganzhi and wuxing, which FenJinText and
 * describeFenJinPair read by index. Each lookup normalizes an angle and floors it to a whole
 * degree. It then adds a fixed offset and wraps by 60. Finally it joins the entry from both lists
 * with the same fixed suffix.
 */
package app.tables;

import java.util.List;

import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

public final class GanzhiTable2 {
    public static final GanzhiTable2 INSTANCE = new GanzhiTable2();
    /**
     * Position matters: entry k here pairs with entry k of wuxing, so both lists must keep 60
     * entries in the same order.
     */
    private static final List<String> ganzhi = CollectionsKt.listOf("\u7532\u5b50", "\u4e59\u4e11", "\u4e19\u5bc5", "\u4e01\u536f", "\u620a\u8fb0", "\u5df1\u5df3", "\u5e9a\u5348", "\u8f9b\u672a", "\u58ec\u7533", "\u7678\u9149", "\u7532\u620c", "\u4e59\u4ea5", "\u4e19\u5b50", "\u4e01\u4e11", "\u620a\u5bc5", "\u5df1\u536f", "\u5e9a\u8fb0", "\u8f9b\u5df3", "\u58ec\u5348", "\u7678\u672a", "\u7532\u7533", "\u4e59\u9149", "\u4e19\u620c", "\u4e01\u4ea5", "\u620a\u5b50", "\u5df1\u4e11", "\u5e9a\u5bc5", "\u8f9b\u536f", "\u58ec\u8fb0", "\u7678\u5df3", "\u7532\u5348", "\u4e59\u672a", "\u4e19\u7533", "\u4e01\u9149", "\u620a\u620c", "\u5df1\u4ea5", "\u5e9a\u5b50", "\u8f9b\u4e11", "\u58ec\u5bc5", "\u7678\u536f", "\u7532\u8fb0", "\u4e59\u5df3", "\u4e19\u5348", "\u4e01\u672a", "\u620a\u7533", "\u5df1\u9149", "\u5e9a\u620c", "\u8f9b\u4ea5", "\u58ec\u5b50", "\u7678\u4e11", "\u7532\u5bc5", "\u4e59\u536f", "\u4e19\u8fb0", "\u4e01\u5df3", "\u620a\u5348", "\u5df1\u672a", "\u5e9a\u7533", "\u8f9b\u9149", "\u58ec\u620c", "\u7678\u4ea5");
    /**
     * Entries come in adjacent pairs that hold the same string, so indices 2m and 2m+1 always give
     * the same wuxing text.
     */
    private static final List<String> wuxing = CollectionsKt.listOf("\u91d1", "\u91d1", "\u706b", "\u706b", "\u6728", "\u6728", "\u571f", "\u571f", "\u91d1", "\u91d1", "\u706b", "\u706b", "\u6c34", "\u6c34", "\u571f", "\u571f", "\u91d1", "\u91d1", "\u6728", "\u6728", "\u6c34", "\u6c34", "\u571f", "\u571f", "\u706b", "\u706b", "\u6728", "\u6728", "\u6c34", "\u6c34", "\u91d1", "\u91d1", "\u706b", "\u706b", "\u6728", "\u6728", "\u571f", "\u571f", "\u91d1", "\u91d1", "\u706b", "\u706b", "\u6c34", "\u6c34", "\u571f", "\u571f", "\u91d1", "\u91d1", "\u6728", "\u6728", "\u6c34", "\u6c34", "\u571f", "\u571f", "\u706b", "\u706b", "\u6728", "\u6728", "\u6c34", "\u6c34");
    public static final int $stable = 8;

    private GanzhiTable2() {
    }

    /**
     * Returns the shared list itself, raw-typed, so callers index it directly as FenJinText does.
     */
    public static List getGanzhi() {
        return ganzhi;
    }

    public static List getWuxing() {
        return wuxing;
    }

    public static final String describeFenJinPair(double d) {
        // Uses offset 5 where FenJinText uses 6, so for the same d this yields the entry one
        // before: d = 0 gives i = 7 and index 12 instead of 13.
        int i = RangesKt.coerceIn((int) Math.floor(((d - 352.5d) % 360.0d + 360.0d) % 360.0d), 0, 359);
        return String.valueOf(ganzhi.get((i + 5) % 60)) + wuxing.get((i + 5) % 60) + "\u5206\u91d1";
    }
}

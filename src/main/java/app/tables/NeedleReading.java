/*
 * Builds n120 sequences from AlmanacResult and labels a needle angle through DirectionUtils on the
 * DI plate.
 */
package app.tables;

import java.util.ArrayList;
import java.util.Iterator;

import ranges.DjSentence;
import ranges.RangeIteratorState;
import ranges.StepRange;

import collections.CollectionCopier;
import collections.IntCursor;

public final class NeedleReading {
    public static final NeedleReading INSTANCE = new NeedleReading();
    public static final int $stable = 0;

    private NeedleReading() {
    }

    public static ArrayList nayinSequence(int n120Index) {
        StepRange range = new DjSentence(0, 4, 1);
        ArrayList arrayList = new ArrayList<>(CollectionCopier.sizeHint(range));
        Iterator it = range.iterator();
        while (((RangeIteratorState) it).hasMore) {
            int offset = ((IntCursor) it).nextValue();
            // Multiplies by 5, adds the offset and wraps into 0–119 even for negative input:
            // n120Index = 30 with offset 2 gives 152, hence 32.
            int index = ((n120Index * 5 + offset) % 120 + 120) % 120;
            arrayList.add(AlmanacResult.n120(index));
        }
        return arrayList;
    }

    public static final String needleLabel(double d) {
        // Turns d half a circle before the DI lookup: d = 90 looks up 270, and d = 270 looks up
        // 90.
        return DirectionUtils.lookup(PlateKind.DI, ((d - 180.0d) % 360.0d + 360.0d) % 360.0d).getText();
    }

}

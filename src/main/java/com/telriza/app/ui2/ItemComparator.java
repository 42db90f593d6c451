/*
 * Orders LuopanRecord objects by the classifyXiang value of each record's xiang, compared through
 * Integer.compare.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both arguments must be LuopanRecord, and anything else fails the cast with
        // ClassCastException.
        LuopanRecord luopanRecord = (LuopanRecord) t;
        LuopanRecord luopanRecord2 = (LuopanRecord) t2;
        return Integer.compare(V4ScreensDHubKt.classifyXiang(luopanRecord.getXiang()), V4ScreensDHubKt.classifyXiang(luopanRecord2.getXiang()));
    }
}

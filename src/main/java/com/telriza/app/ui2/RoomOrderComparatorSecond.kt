/*
 * Compares records by classifyXiang of each name, with null results ordered first.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRecord
import java.util.Comparator

internal class RoomOrderComparatorSecond : Comparator<LuopanRecord> {
    override fun compare(a: LuopanRecord, b: LuopanRecord): Int =
        compareValues(classifyXiang(a.name), classifyXiang(b.name))
}

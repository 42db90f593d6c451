/*
 * Orders records by classifyXiang of their names; compareValues sorts a null result first.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRecord
import java.util.Comparator

internal class RoomOrderComparator : Comparator<LuopanRecord> {
    override fun compare(a: LuopanRecord, b: LuopanRecord): Int =
        compareValues(classifyXiang(a.name), classifyXiang(b.name))
}

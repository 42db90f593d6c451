/*
 * Orders records by classifyXiang of their names; a null result sorts before any value.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRecord
import java.util.Comparator

internal class RoomOrderComparatorFirst : Comparator<LuopanRecord> {
    override fun compare(a: LuopanRecord, b: LuopanRecord): Int =
        compareValues(classifyXiang(a.name), classifyXiang(b.name))
}

/*
 * Orders records by the string S4.p_2.m0 builds from each name, the same form roomDetail uses for
 * titles.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRecord
import java.util.Comparator

internal class RoomNameComparator : Comparator<LuopanRecord> {
    override fun compare(a: LuopanRecord, b: LuopanRecord): Int =
        compareValues(S4.p_2.m0(a.name, "@", a.name), S4.p_2.m0(b.name, "@", b.name))
}

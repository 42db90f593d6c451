/*
 * Orders records by the string substringAfter("@") builds from each name, the same form roomDetail uses for
 * titles.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRecord
import java.util.Comparator
import kotlin.text.substringAfter

internal class RoomNameComparator : Comparator<LuopanRecord> {
    override fun compare(a: LuopanRecord, b: LuopanRecord): Int =
        compareValues(a.name.substringAfter("@", a.name), b.name.substringAfter("@", b.name))
}

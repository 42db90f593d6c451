package com.telriza.app.screens

import com.telriza.app.luopanapi.RecordDto

// Orders records by the part of their type in front of the first "@".
private class RecordTextComparator : Comparator<RecordDto> {
    override fun compare(o1: RecordDto, o2: RecordDto): Int {
        // A type with no "@" is compared whole.
        val textO1 = o1.type.substringBefore("@")
        val textO2 = o2.type.substringBefore("@")
        // Plain String order by character code, not locale collation.
        return ((textO1) compareTo (textO2))
    }

}

/*
 * Orders records ascending by the rank houseSitOrder gives each record's type.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.RecordDto

private class DegreeComparator : Comparator<RecordDto> {
    override fun compare(o1: RecordDto, o2: RecordDto): Int {
        return compareValues(houseSitOrder(o1.type), houseSitOrder(o2.type))
    }

}

/*
 * Supplies the content type for each section row.
 */
package com.telriza.app.help

// Content type of each section row; all rows share one type.
class SectionKeyLambda(private val items: List<HelpSection>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The read throws for an out-of-range index before null is returned.
        items[index]
        return null
    }

}

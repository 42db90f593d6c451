/*
 * Wraps a fixed enum array as a read-only, serializable EnumEntries list whose lookups go by
 * ordinal instead of by scanning.
 */
package app.enums

import app.format.StringConcat
import java.io.Serializable
import kotlin.enums.EnumEntries

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        val length = entries.size
        // Checks bounds itself so the thrown exception carries the message built by StringConcat,
        // not the array's own.
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException(StringConcat.outOfBoundsMessage("index: ", index, length, ", size: "))
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // An entry is contained only if it sits at its own ordinal
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * An entry can only sit at its own ordinal, so its first index is also its last.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}

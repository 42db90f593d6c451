/*
 * Acts as a map key: key is compared and hashed through keyComparator, and sizeKey through plain
 * equals and hashCode.
 */
package app.render

class CacheKey(
    val key: Any?,
    val keyComparator: E3.s_2,
    val sizeKey: D3.g_2
) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is CacheKey &&
                keyComparator.a(key, other.key) &&
                sizeKey == other.sizeKey)
    }

    override fun hashCode(): Int {
        return 31 * keyComparator.b(key) + sizeKey.hashCode()
    }
}

/*
 * Lets callers run resolver.d() by invoking the instance as a suspending function.
 */
package text.font

import text.font.j_2

class FontResolveCoroutine(
    @JvmField val resolver: j_2
) {

    suspend operator fun invoke() {
        resolver.d()
    }
}

/*
 * Runs an action by kind: 0 calls d1.d0_2.a_2.f, 1 sets k on payload, 2 returns payload, and any
 * other kind passes the String argument to payload.
 */
package app.render

class ViewCallback(val kind: Int, val payload: Any) : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                d1.d0_2.a_2.f(p1 as d1.d0_2.a_2, payload as d1.d0_2, 0, 0)
                Unit
            }
            1 -> {
                (payload as G3.b_2).k = true
                Unit
            }
            2 -> payload as androidx.media3.ui.d_2
            else -> {
                (payload as (String) -> Unit)(p1 as String)
                Unit
            }
        }
    }
}

/*
 * Exposes one shared E3.s_2 comparator whose a tests equality and whose b gives hash codes. N3.g_2
 * requests are compared and hashed over a fixed set of fields, while all other values use equals
 * and hashCode.
 */
package app.render

import java.util.Arrays

object RequestKeys {
    val EQUALITY: E3.s_2 = RequestEqualityChecker()
}

/**
 * Compares requests field by field; any other keys fall back to equals/hashCode.
 */
private class RequestEqualityChecker : E3.s_2 {

    override fun b(a: Any?): Int {
        if (a is N3.g_2) {
            var result = a.a.hashCode() * 31
            // 923521 is 31 to the fourth and 961 is 31 squared, so the result matches extra
            // 31-steps that add zero.
            result = (a.b.hashCode() + result) * 923521
            result = (a.d.hashCode() + result) * 961
            // f always contributes 1
            result = F2.c_2.a(
                F2.c_2.a(
                    F2.c_2.a(
                        F2.c_2.a(((1 + result) * 31 + Arrays.hashCode(a.h.a)) * 31, 31, a.j),
                        31,
                        a.k
                    ),
                    31,
                    a.l
                ),
                31,
                a.m
            )
            result = (a.n.hashCode() + result) * 31
            result = (a.o.hashCode() + result) * 31
            result = (a.p.hashCode() + result) * 31
            result = (a.v.hashCode() + result) * 31
            result = (a.w.hashCode() + result) * 31
            result = (a.e.hashCode() + result) * 31
            return a.x.a.hashCode() + result
        }
        // Hashes a null key as 0.
        return a?.hashCode() ?: 0
    }

    override fun a(a: Any?, b: Any?): Boolean {
        if (a === b) return true
        if (a !is N3.g_2 || b !is N3.g_2) {
            return a == b
        }
        val aEquals = !(a.a != b.a || a.b != b.b || a.d !== b.d || a.f != b.f || a.h != b.h)
        if (!aEquals) return false
        if (a.j != b.j) return false
        if (a.k != b.k) return false
        if (a.l != b.l) return false
        if (a.m != b.m) return false
        // These fields compare by identity, but identical references hash alike, so equal requests
        // still get equal hashes.
        if (a.n !== b.n) return false
        if (a.o !== b.o) return false
        if (a.p !== b.p) return false
        if (a.v != b.v) return false
        if (a.w !== b.w) return false
        if (a.e !== b.e) return false
        if (a.x != b.x) return false
        return true
    }
}

/*
 * Supplies an s_2 equality strategy. Its a method compares two values and its b method hashes one.
 * g_2 instances are handled field by field, and everything else falls back to equals and hashCode.
 * requestDiffer exposes the single private instance.
 */
package ui.compose.shared

import D3.s_2
import M3.g_2

import java.util.Arrays

/** Compares image requests field by field; other models use their own equals and hashCode. */
private object RequestDiffer : s_2 {
    override fun a(self: Any?, other: Any?): Boolean {
        if (self === other) {
            return true
        }
        if (self is g_2 && other is g_2) {
            // Some fields compare by identity (===) and others by equals. b hashes the same
            // fields, so values that compare equal here get equal hashes.
            return self.a == other.a && self.b == other.b && self.d === other.d &&
                self.f == other.f && self.h == other.h && self.j == other.j && self.k == other.k &&
                self.l == other.l && self.m == other.m && self.n === other.n && self.o === other.o &&
                self.p === other.p && self.v == other.v && self.w === other.w && self.e === other.e &&
                self.x == other.x
        }
        return self == other
    }

    override fun b(self: Any?): Int {
        if (self !is g_2) {
            // Null hashes to 0.
            return self?.hashCode() ?: 0
        }
        var hash = self.a.hashCode() * 31
        // 923521 is 31 to the fourth power and 961 is 31 squared, which keeps the hash a 31-based
        // polynomial.
        hash = (self.b.hashCode() + hash) * 923521
        hash = (self.d.hashCode() + hash) * 961
        hash = W.c_2.a(
            W.c_2.a(
                W.c_2.a(
                    W.c_2.a(((self.f.hashCode() + hash) * 31 + Arrays.hashCode(self.h.a)) * 31, 31, self.j),
                    31,
                    self.k
                ),
                31,
                self.l
            ),
            31,
            self.m
        )
        hash = (self.n.hashCode() + hash) * 31
        hash = (self.o.hashCode() + hash) * 31
        hash = (self.p.hashCode() + hash) * 31
        hash = (self.v.hashCode() + hash) * 31
        hash = (self.w.hashCode() + hash) * 31
        hash = (self.e.hashCode() + hash) * 31
        // Only x.a feeds the hash, while a compares x as a whole.
        return self.x.a.hashCode() + hash
    }
}

@JvmField
val requestDiffer: s_2 = RequestDiffer

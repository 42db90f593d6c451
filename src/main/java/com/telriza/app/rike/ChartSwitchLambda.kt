/*
 * Turns one constructor-chosen kind into a single-argument function. Each call casts the argument
 * to the type that kind expects and returns a value derived from it, or Unit for kinds 3, 5 and 6,
 * which only act on the argument. Passing the wrong argument type for the chosen kind throws
 * ClassCastException.
 */
package com.telriza.app.rike

import com.telriza.app.liqi.FengShuiSite
import com.telriza.app.luopanapi.ApiResponse
import com.telriza.app.shop.ChatMessage
import com.telriza.app.shop.MallOrder
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.HomeScreens

internal class ChartSwitchLambda(private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p: Any?): Any {
        return when (kind) {
            // Gives exactly two lowercase hex digits per byte; a negative byte such as -1 gives
            // "ff".
            0 -> "%02x".format(p as Byte)
            // An id of 0 is replaced by the message's hashCode, so that case returns an Int while
            // every other id returns a Long.
            1 -> if ((p as ChatMessage).id == 0L) p.hashCode() else p.id
            2 -> R2.b_2.g((p as MallOrder).orderId, "s")
            // Every coordinate is a multiple of u, one twenty-sixth of the value from d. For 260
            // that gives u = 10, so lo = 10, n = 60, mid = 130, ne = 200 and hi = 250, and the
            // first O0.i_2 argument is 16.
            3 -> { val f = (p as O0.e_2); val u = L0.g_2.d(f.b()) / 26f; val path = M0.p_2.a(); val lo = 1 * u; val hi = 25 * u; val mid = 13 * u; val n = 6 * u; val ne = 20 * u; path.g(lo, hi); path.r(lo, lo); path.r(hi, lo); path.g(n, ne); path.r(n, n); path.r(ne, n); path.g(n, mid); path.r(mid, mid); path.r(mid, n); O0.e_2.v1(f, path, AppColors.gold, 0.0f, O0.i_2(u * 1.6f, 0.0f, 0, 0, null, 30), 52); Unit }
            // 凶（非半凶）→ 0，含「半」→ 1，含「平」→ 2，其余 → 3
            4 -> (p as FengShuiSite).fortune.let { s -> when { s.contains("凶") && !s.contains("半") -> 0; s.contains("半") -> 1; s.contains("平") -> 2; else -> 3 } }
            5 -> { val f = (p as O0.e_2); O0.e_2.b1(f, D0.k_2.f(165.0f, arrayOf(0.0f to M0.D_2(A0.c_2.c(4290267165L)), 0.58f to M0.D_2(A0.c_2.c(4288297495L)), 1.0f to M0.D_2(A0.c_2.c(4286459152L)))), 0L, 0L, 0f, null, 126); HomeScreens.drawLuopanImprint(f, f.c0(84f) + L0.g_2.d(f.b()) - f.c0(125f), f.c0(104f) + L0.g_2.b(f.b()) - f.c0(125f), f.c0(125f), AppColors.onRedDim, 0.15f); Unit }
            // w is computed once and half of it is subtracted from the c0(65f) offset, so the span
            // of width w is centred on that offset.
            6 -> { val f = (p as O0.e_2); val w = f.c0(1.5f); O0.e_2.o0(f, M0.D_2.c(0.18f, AppColors.goldSoft), f.c0(65f) - w / 2.0f, U4.I_2.e(L0.g_2.d(f.b()) - f.c0(29f), f.c0(33f)), 0.0f, O0.i_2(w, 0.0f, 0, 0, null, 30), 104); Unit }
            else -> ((p as ApiResponse).id)
        }
    }
}

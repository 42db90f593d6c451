/*
 * Draws a payment sheet body: a heading, a total line built from payPrice, a 14f spacer, the first
 * option row, a 10f spacer and the second option row. All of these are emitted between A() and H()
 * under columnPolicy. Both rows receive the same onPick, each wrapped in its own click object,
 * C3.d_2 with 3 or BookShelfAction with 1. Each wrapper is cached and rebuilt only when J(onPick)
 * reports a change or h() returns the k_2.a_2.a value. Row colours come from fixed packed values
 * passed through A0.c_2.c.
 */
package com.telriza.app.shop

import com.telriza.app.book.BookShelfAction
import com.telriza.app.ui2.UiColors
import t0.k_2

class PaymentSheetContent(
    private val onPick: (String) -> Unit,
    private val payPrice: String,
) : (d0.v_2, k_2, Int) -> Unit {
    override fun invoke(p1: d0.v_2, p2: k_2, p3: Int) {
        val `$composer`: k_2 = p2
        val `$dirty`: Int = p3
        // Skipped only when the dirty bits masked with 0x11 equal 16 and B() returns true; then
        // e() runs and nothing is emitted.
        if ((`$dirty` and 0x11) == 16 && `$composer`.B()) {
            `$composer`.e()
            return
        }
        val base = F0.j_2.a_2
        val modifier: F0.j_2 = androidx.compose.foundation.layout.g_2.j(
            androidx.compose.foundation.layout.g_2.h(
                androidx.compose.foundation.layout.i_2.e(base, 1.0f),
                16f,
                0.0f,
                2,
            ),
            0.0f,
            0.0f,
            0.0f,
            28f,
            7,
        )
        val columnPolicy = d0.t_2.a(
            d0.e_2.c,
            F0.b_2.a_2.m,
            `$composer`,
            0,
        )
        // compositeKeyHash and localMap are read before A(). They are then written in a fixed
        // order: columnPolicy, localMap, the key hash when o() is true or h() differs, and last
        // the materialized modifier.
        val compositeKeyHash: Int = `$composer`.C()
        val localMap = `$composer`.q()
        val materialized = F0.i_2.c(modifier, `$composer`)
        val factory = e1.g_2.a_2.b_4
        if (`$composer`.I() == null) {
            t0.P0_2.c()
        }
        `$composer`.A()
        if (`$composer`.o()) `$composer`.E(factory) else
            `$composer`.s()
        I4.a_2.u(e1.g_2.a_2.f, columnPolicy, `$composer`)
        I4.a_2.u(e1.g_2.a_2.e_4, localMap, `$composer`)
        val setKeyHash = e1.g_2.a_2.g
        if (`$composer`.o()
            || `$composer`.h() != compositeKeyHash
        ) {
            F.B_2.j(compositeKeyHash, `$composer`, compositeKeyHash, setKeyHash)
        }
        I4.a_2.u(e1.g_2.a_2.d_4, materialized, `$composer`)
        q0.U1_2.b(
            "\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f",
            null,
            UiColors.titleColor(),
            E2.p_2.r(15),
            null,
            s1.B_2.h,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            `$composer`,
            200070,
            0,
            0x1ffd2,
        )
        // payPrice goes into F.B_2.g as a String together with the escaped label, and nothing here
        // parses or formats it.
        q0.U1_2.b(
            F.B_2.g(
                "\u5408\u8ba1 \u00a5",
                payPrice,
            ),
            androidx.compose.foundation.layout.g_2.j(
                base,
                0.0f,
                2f,
                0.0f,
                0.0f,
                13,
            ),
            UiColors.secondaryTextColor(),
            E2.p_2.r(12),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            `$composer`,
            0xdb0,
            0,
            0x1fff0,
        )
        L0.e_2.c(
            androidx.compose.foundation.layout.i_2.g(
                base,
                14f,
            ),
            `$composer`,
        )
        val alipayColor: Long = A0.c_2.c(4279662591L)
        `$composer`.K(1998305999)
        val alipayChanged: Boolean = `$composer`.J(onPick)
        var alipayClick: Any? = `$composer`.h()
        // The k_2.a_2.a value is read once and used for both rows' comparisons.
        val empty = k_2.a_2.a
        // Because the wrapper is rebuilt whenever J(onPick) reports a change, passing a new onPick
        // instance always yields a new click object for this row.
        if (alipayChanged || alipayClick == empty) {
            alipayClick = C3.d_2(3, onPick)
            `$composer`.z(alipayClick)
        }
        val onAlipay = alipayClick as () -> Unit
        `$composer`.x()
        // Both rows pass 438 first; only the colour, click object and the two escaped strings
        // differ between them.
        payOptionRow(
            438,
            alipayColor,
            onAlipay,
            "\u652f\u4ed8\u5b9d",
            "\u652f",
            `$composer`,
        )
        L0.e_2.c(
            androidx.compose.foundation.layout.i_2.g(
                base,
                10f,
            ),
            `$composer`,
        )
        val wechatColor: Long = A0.c_2.c(4281188608L)
        `$composer`.K(1998309775)
        val wechatChanged: Boolean = `$composer`.J(onPick)
        var wechatClick: Any? = `$composer`.h()
        // Same rule as the first row, but under its own K key and with BookShelfAction(1, onPick),
        // so the two rows keep separate cached objects.
        if (wechatChanged || wechatClick == empty) {
            wechatClick = BookShelfAction(1, onPick)
            `$composer`.z(wechatClick)
        }
        val onWechat = wechatClick as () -> Unit
        `$composer`.x()
        payOptionRow(
            438,
            wechatColor,
            onWechat,
            "\u5fae\u4fe1\u652f\u4ed8",
            "\u5fae",
            `$composer`,
        )
        `$composer`.H()
    }
}

/*
 * Renders one chip per entry of d.skus, marking as selected the chip whose index equals skuIdx.c()
 * and treating a stock of zero or less as sold out. Each chip's fill, border, text colour and text
 * weight come from those two flags. Its click object is built from the index and the two state
 * holders, skuIdx and num, and is reused on later passes unless J/j report a change. Each chip's
 * text is emitted between the A() call that opens the chip and the H() call at the end of the loop
 * body.
 */
package com.telriza.app.shop

import t0.k_2

class SkuFlowRowContent(
    private val d: ShopProductDetail,
    private val skuIdx: t0.m0_2,
    private val num: t0.m0_2,
) : (d0.n0_2, k_2, Int) -> Unit {
    override fun invoke(p1: d0.n0_2, p2: k_2, p3: Int) {
        val `$composer`: k_2 = p2
        val `$dirty`: Int = p3
        // 0x11 keeps bits 0 and 4, so the body is skipped only when bit 4 is set, bit 0 is clear
        // and B() returns true; in that case e() runs instead.
        if ((`$dirty` and 0x11) == 16 && `$composer`.B()) {
            `$composer`.e()
            return
        }
        d.skus.forEachIndexed { i, s ->
            val sel: Boolean = i == skuIdx.c()
            val soldOut: Boolean = s.stock <= 0
            val base = F0.j_2.a_2
            val pill: F0.j_2 = E2.p_2.f(base, j0.f_2.b(999f))
            val chipBg: Long
            val chipAlpha: Float
            // A selected chip gets the accent at alpha 0.16 and every other chip gets M0.D_2.c at
            // 0.07, so only the selected chip carries accent in its fill.
            if (sel) {
                chipBg = shopAccentColor()
                chipAlpha = 0.16f
            } else {
                chipBg = M0.D_2.c
                chipAlpha = 0.07f
            }
            val chipBd: F0.j_2 = Y.m_2.a(
                androidx.compose.foundation.a_2.b(pill, M0.D_2.c(chipAlpha, chipBg), M0.a0_2.a),
                1f,
                if (sel) shopAccentColor() else M0.D_2.c(0.14f, M0.D_2.c),
                j0.f_2.b(999f),
            )
            `$composer`.K(-648334555)
            val chipClick: Boolean =
                `$composer`.J(skuIdx) or `$composer`.j(i) or `$composer`.J(num)
            var onClick: Any? = `$composer`.h()
            // A new SkuSelectAction is built when skuIdx, i or num report a change, or when h()
            // returns the k_2.a_2.a value; otherwise the object returned by h() is reused.
            if (chipClick || onClick == k_2.a_2.a) {
                onClick = SkuSelectAction(i, skuIdx, num)
                `$composer`.z(onClick)
            }
            val onSkuClick = onClick as () -> Unit
            `$composer`.x()
            // !soldOut goes into the same call as onSkuClick, so a chip whose stock is 0 is built
            // with false there.
            val chipModifier: F0.j_2 = androidx.compose.foundation.layout.g_2.g(
                androidx.compose.foundation.b_2.c(chipBd, !soldOut, null, onSkuClick, 6),
                15f,
                8f,
            )
            val b = d0.k_2.e(
                F0.b_2.a_2.a,
                false,
            )
            val compositeKeyHash: Int = `$composer`.C()
            val localMap = `$composer`.q()
            val modifier = F0.i_2.c(chipModifier, `$composer`)
            val factory = e1.g_2.a_2.b_4
            if (`$composer`.I() == null) {
                t0.P0_2.c()
            }
            `$composer`.A()
            if (`$composer`.o()) `$composer`.E(factory) else
                `$composer`.s()
            I4.a_2.u(e1.g_2.a_2.f, b, `$composer`)
            I4.a_2.u(e1.g_2.a_2.e_4, localMap, `$composer`)
            val setKeyHash = e1.g_2.a_2.g
            // The key hash is passed to F.B_2.j only when o() is true or h() differs from the
            // compositeKeyHash read before A().
            if (`$composer`.o() || `$composer`.h() != compositeKeyHash) {
                F.B_2.j(compositeKeyHash, `$composer`, compositeKeyHash, setKeyHash)
            }
            I4.a_2.u(e1.g_2.a_2.d_4, modifier, `$composer`)
            val skuName: String = s.name
            // A sold-out chip appends an escaped suffix to the name through C.H_2.d, and any other
            // chip shows the bare name.
            val skuNameStock: String = if (soldOut) C.H_2.d(skuName, "(\u6cbd\u6e05)") else
                skuName
            // For colour, sold out wins over selected: a selected sku with stock 0 gets the faded
            // 0.25 colour. It still gets the s1.B_2.h weight and the accent border, because those
            // check only sel.
            q0.U1_2.b(
                skuNameStock,
                null,
                if (soldOut) M0.D_2.c(0.25f, M0.D_2.c) else if (sel) shopAccentColor() else M0.D_2.c(
                    0.75f,
                    M0.D_2.c,
                ),
                E2.p_2.r(13),
                null,
                if (sel) s1.B_2.h else s1.B_2.f,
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
                3072,
                0,
                0x1ffd2,
            )
            `$composer`.H()
        }
    }
}

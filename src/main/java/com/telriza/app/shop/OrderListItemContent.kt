/*
 * Renders one HomeAdDto as a ProductItem, placed after an A1.q_2.c element built with the value
 * 10. The ShopClickLambda click handler it supplies is rebuilt only when its inputs change.
 */
package com.telriza.app.shop

import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions

internal class OrderListItemContent(
    private val item: HomeAdDto,
    private val scope: X4.c_2,
    private val repo: LuopanRepository,
    private val nav: NavActions,
) : I4.q_2<Any?, Any?, Any?, Any?> {
    override fun h(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.k_2
        val flags = (changedArg as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((flags and 0x11) == 16 && composer.C()) {
            composer.e()
        } else {
            A1.q_2.c(androidx.compose.foundation.layout.g_2.g(G0.j_2.a_2.a, 10), composer)
            composer.K(1477691205)
            val changed = composer.l(this.scope) or composer.l(this.repo) or composer.J(this.item) or composer.J(this.nav)
            var rememberedValue = composer.g()
            // The stored handler is replaced when scope, repo, item or nav changed, or when it
            // still equals u0.k_2.a_2.a.
            if (changed || rememberedValue == u0.k_2.a_2.a) {
                val anon = ShopClickLambda(this.scope, this.item, this.nav, this.repo, 0)
                composer.A(anon)
                rememberedValue = anon
            }
            composer.y()
            @Suppress("UNCHECKED_CAST")
            ShopComposables.ProductItem(this.item, rememberedValue as I4.a_2<Unit>, composer, 0)
        }
        return Unit
    }
}

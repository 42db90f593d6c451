/*
 * Sends an invoice request for the new order with the type, title, tax number and email from inv;
 * the result is discarded.
 */
package com.telriza.app.shop

import com.telriza.app.luopanapi.LuopanRepository

/** 申请发票（下单成功后调用一次，不处理返回结果）。 */
internal suspend fun InvoiceSaveCoroutine(repo: LuopanRepository, d: MallOrderCreateResp, inv: InvoiceInfo) {
    repo.callWwwFallback { repo.api.applyMallInvoice(d.orderId, inv.type, inv.title, inv.taxNo, inv.email) }
}

/*
 * Holds process-wide mutable values that shop screens set before navigating and read on arrival;
 * detailCache keeps loaded product details keyed by product id.
 */
package com.telriza.app.shop

object ShopState {
    var catId = 0
    var catName = ""

    var pickedAddressId = 0
    var payOrderId = 0
    var payUrl = ""

    var editAddress: MallAddress? = null
    var homeCache: ShopHomeData? = null
    var invoicePrefill: MallInvoiceOrder? = null
    var orderId = 0
    var productBrief: ShopProductCard? = null
    var productId = 0
    val detailCache = HashMap<Int, ShopProductDetail>()
    var orderCartIds = ""
}

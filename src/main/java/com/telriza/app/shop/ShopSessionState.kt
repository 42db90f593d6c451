package com.telriza.app.shop

import java.util.HashMap

/** 多步购物流程（详情→下单→支付）之间的会话级临时状态。
 *  仅存于内存，进程被杀后丢失；冷启动时这些字段均为 null/0/空。 */
object ShopSessionState {
    /** 当前正在查看/选择的商品 id */
    var productId: Int = 0
    /** 当前商品的 brief */
    var productBrief: ShopProductCard? = null
    /** 详情缓存：productId → ShopProductDetail */
    val detailCache: HashMap<Int, ShopProductDetail> = HashMap()

    /** 购物车选中要下单的明细 id */
    var orderCartIds: String = ""

    /** 下单后生成的订单 id */
    var orderId: Int = 0

    /** 支付落地页的具体支付链接 */
    val payUrl: String = ""

    /** 下单后订单号 */
    val payOrderId: Int = 0

    /** 待编辑地址对象 */
    var editAddress: MallAddress? = null

    /** 首页首屏缓存：分类/广告/精选 */
    var homeCache: ShopHomeData? = null

    /** 预填发票 */
    var invoicePrefill: MallInvoiceOrder? = null

    /** 选中的地址 id */
    var pickedAddressId: Int = 0

    /** 当前商品分类 id 与名称 */
    var catId: Int = 0
    /**
     * catName is stored apart from catId, so both must be updated together to stay matched.
     */
    var catName: String = ""
}

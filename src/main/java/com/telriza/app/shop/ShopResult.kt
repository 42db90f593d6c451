/*
 * Generic response envelope in which every field has a default.
 */
package com.telriza.app.shop

// 商城接口返回信封：code、status、message、data；code 为 200 且 status 为 success 时成功。
data class ShopResult<T>(
    val code: Int = 0,
    val status: String = "",
    val message: String = "",
    val data: T? = null,
) {
    /**
     * Both must match: code 200 with any other status is not success.
     */
    val isSuccess: Boolean get() = code == 200 && status == "success"
}

package com.telriza.app.openvideo

/**
 * 统一的 API 响应包装
 * 接口返回 code + msg + data 的结构
 * - code == 0 → 成功
 * - 请求多次失败时 code 为 -1，msg 含提示
 */
data class ApiResponse<T>(
    val code: Int = -1,
    val msg: String = "",
    val data: T? = null
) {
    // 便捷判断：code == 0 表示成功
    val isSuccess: Boolean get() = code == 0

    /**
     * Prints as OvResp; the default code of -1 keeps an unset response from counting as success.
     */
    override fun toString(): String {
        return "OvResp(code=$code, msg=$msg, data=$data)"
    }
}

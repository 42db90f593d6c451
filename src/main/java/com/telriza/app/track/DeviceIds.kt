/*
 * Holds the result type for loading or creating the tracking device id.
 */
package com.telriza.app.track

object DeviceIds {
    // device_id 解析结果：isNew 表示本次新生成、尚未写入本地
    data class Resolved(val deviceId: String, val isNew: Boolean)
}

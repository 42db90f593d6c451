/*
 * Request entry serialized into the sands JSON; name defaults to 山峰.
 */
package com.telriza.app.tianxing

data class XiaoshaSandReq(
    val humanPlateMountain: String,
    val name: String = "山峰",
)

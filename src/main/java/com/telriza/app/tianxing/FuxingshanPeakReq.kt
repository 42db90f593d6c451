/*
 * Internal request that needs humanPlateMountain and whose name defaults to 山峰.
 */
package com.telriza.app.tianxing

internal data class FuxingshanPeakReq(val humanPlateMountain: String, val name: String = "山峰")

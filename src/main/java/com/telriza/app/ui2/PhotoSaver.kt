/*
 * Callback that forwards each photo's JPEG bytes to CameraCompassResultBus under the session id
 * fixed at construction.
 */
package com.telriza.app.ui2

import com.telriza.app.camera.CameraCompassResultBus

/**
 * 拍照回调：把 JPEG 字节按会话 id 交给 CameraCompassResultBus。
 */
class PhotoSaver(private val sessionId: Long) : (ByteArray, Float, String) -> Unit {
    /**
     * extra and note are discarded.
     */
    override fun invoke(jpg: ByteArray, extra: Float, note: String) {
        CameraCompassResultBus.upload(sessionId, jpg)
    }
}

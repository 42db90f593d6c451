package com.telriza.app.screens

import com.telriza.app.camera.CameraCompassResultBus

/** 拍照完成回调：把 JPEG 交给 CameraCompassResultBus。 */
val Long.cameraSaveCallback: (ByteArray, Float, String) -> Unit
    get() = { jpg, _, _ ->
        CameraCompassResultBus.upload(this, jpg)
    }

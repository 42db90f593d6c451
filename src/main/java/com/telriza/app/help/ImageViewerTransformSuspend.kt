/*
 * Bundles the three scale and offset states into DjStateSaver and passes it on with this scope.
 */
package com.telriza.app.help

import t0.l0_2
import Y0.PointerInputScope

// 图片查看器的手势检测，回调持有缩放与偏移状态
internal suspend fun PointerInputScope.ImageViewerTransformSuspend(scale: l0_2, offX: l0_2, offY: l0_2) {
    a0.a_2.e(this, DjStateSaver(scale, offX, offY))
}

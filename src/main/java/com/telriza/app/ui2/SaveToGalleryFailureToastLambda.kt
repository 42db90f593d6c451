/*
 * Shows a short toast that reports a failed gallery save with the exception's message.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast

suspend fun SaveToGalleryFailureToastLambda(
    ctx: Context,
    e: Exception
) {
    Toast.makeText(
        ctx,
        "保存失败：${e.message}",
        Toast.LENGTH_SHORT
    ).show()
}

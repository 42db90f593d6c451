/*
 * Shows a short toast with the save failure and the exception's message.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast

suspend fun SaveFailureToastSuspend(ctx: Context, e: java.lang.Exception) {
    Toast.makeText(ctx, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
}

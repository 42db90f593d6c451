/*
 * Shows a short failure toast. The call does not suspend, so the caller needs a Looper thread.
 */
package com.telriza.app.help

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SaveFailedToastCoroutine(ctx: Context) {
	Toast.makeText(ctx, "保存失败", Toast.LENGTH_SHORT).show()
}

/*
 * Uncaught-exception handler that saves a local crash report, then hands the thread and throwable
 * to the previous default handler.
 */
package com.telriza.app

import android.content.Context

/**
 * 崩溃捕获——写本地文件，不联网。
 * 只写 internal storage，不上传。
 */
class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val context: Context,
) : Thread.UncaughtExceptionHandler {

    /**
     * Because the write is wrapped, a logging failure cannot stop the delegation.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // 先写崩溃日志（本地 internal storage，next启动不丢）
        runCatching { CrashLogger.writeCrashReport(context, t, e) }
        // 再走默认处理链
        defaultHandler?.uncaughtException(t, e)
    }
}

/*
 * Builds one plain-text crash report per call and writes it into filesDir/crashes, then keeps only
 * the newest MAX_FILES by modification time. The report holds the time, fixed version strings,
 * thread name, device, Android release and full stack trace. Failures while writing or deleting
 * files are swallowed by runCatching.
 */
package com.telriza.app

import android.content.Context
import android.os.Build
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 把崩溃报告写入应用私有目录下的 crashes 文件夹，并裁掉多余的旧报告。
 */
object CrashReporter {
    private const val DIR = "crashes"
    private const val MAX_FILES = 20

    fun writeReport(context: Context, thread: Thread, e: Throwable) {
        // The result of mkdirs is ignored, so if the folder cannot be created, the later write
        // fails inside runCatching.
        val dir = File(context.filesDir, DIR).apply { mkdirs() }
        // Milliseconds keep file names distinct for crashes within one second, and Locale.US keeps
        // the digits ASCII.
        val stamp = SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(Date())
        val trace = StringWriter().also { PrintWriter(it).use { pw -> e.printStackTrace(pw) } }
        val report = buildString {
            appendLine("time      : $stamp")
            appendLine("versionName: 1.1.0")
            appendLine("versionCode: 245")
            appendLine("thread    : ${thread.name}")
            appendLine("device    : ${Build.BRAND} ${Build.MODEL}")
            appendLine("android   : ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
            appendLine("----- stacktrace -----")
            append(trace)
        }
        // 写文件失败（磁盘满 / 无权限）时跳过。
        runCatching { File(dir, "crash_$stamp.txt").writeText(report) }
        // 保留最近 20 份，裁掉旧的。列目录失败时跳过裁剪。
        val files = dir.listFiles()?.sortedByDescending { it.lastModified() } ?: return
        // Example: with 23 files sorted newest first, drop(20) leaves the 3 oldest for deletion.
        // With 20 or fewer, nothing is deleted.
        files.drop(MAX_FILES).forEach { runCatching { it.delete() } }
    }
}

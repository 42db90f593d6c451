/*
 * writeCrashReport turns a throwable into a text report holding the timestamp, fixed version
 * strings, thread, device and Android release. It writes the report under the app's files
 * directory and then prunes older reports.
 */
package com.telriza.app

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 崩溃日志持久层——只做本地落盘，不联网。
 * • 文件放 Context.filesDir/crashes/，上限 20 条，FIFO 覆盖最旧。
 */
object CrashLogger {

    /** 崩溃日志存放目录 */
    private const val DIR = "crashes"
    private const val MAX_FILES = 20

    /**
     * 写一条崩溃报告到 filesDir/crashes/。
     * 把当前 Throwable 展开为可读文本，无需额外依赖。
     */
    fun writeCrashReport(context: Context, thread: Thread, e: Throwable) {
        val dir = File(context.filesDir, DIR).also { it.mkdirs() }

        // The millisecond pattern gives names that sort by time. Two reports in the same
        // millisecond share a name, and the second one overwrites the first.
        val ts = SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(Date())
        val file = File(dir, "crash_$ts.txt")

        // Flatten full stack trace to text
        val sw = StringWriter()
        PrintWriter(sw).use { pw -> e.printStackTrace(pw) }
        val trace = sw.toString()

        val content = buildString {
            appendLine("time      : $ts")
            appendLine("versionName: 1.1.1")
            appendLine("versionCode: 266")
            appendLine("thread    : ${thread.name}")
            appendLine("device    : ${android.os.Build.BRAND} ${android.os.Build.MODEL}")
            appendLine("android   : ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})")
            appendLine("----- stacktrace -----")
            append(trace)
        }

        // A failed write is swallowed, so pruning below still runs.
        runCatching { file.writeText(content) }

        // FIFO: keep only the newest MAX_FILES
        dir.listFiles()?.sortedWith(compareByDescending { it.lastModified() })?.drop(MAX_FILES)?.forEach {
            runCatching { it.delete() }
        }
    }
}

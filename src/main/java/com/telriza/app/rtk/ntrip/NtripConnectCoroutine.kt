/*
 * Opens a fresh NTRIP connection for the client in this order: tear down the previous read job and
 * socket, make a TCP connect, send a GET with Basic credentials, check the status line, and drain
 * leftover header bytes within a bound. Only then is readLoop launched on the same buffered
 * stream. The shared sock, out and job fields are replaced along the way, and sendGga later writes
 * through out. Failures surface as NtripProtocolException, NtripIoException or
 * NtripLoginException.
 */
package com.telriza.app.rtk.ntrip

import java.io.BufferedInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Base64
import kotlinx.coroutines.launch

/**
 * 连接挂载点并起一个后台读循环:
 * 校验端口 → 发 GET 请求 → 读状态行(200 = 登陆成功,SOURCETABLE = 挂载点名错) →
 * 再读掉剩余的响应头,遇到 0xD3 为止 → 起 readLoop 读后续字节。
 *
 * 读响应头残留时最多读 1024 字节;遇到 0xD3(RTCM3 帧头)就把它退回流里,留给 readLoop。
 */
suspend fun NtripClient.connectCoroutine(onLog: (String) -> Unit) {
    // The old state is cleared first so that repeated calls replace the existing connection rather
    // than adding a second one.
    job?.cancel()
    job = null
    runCatching { sock?.close() }
    sock = null
    out = null

    val s = Socket()
    sock = s
    // Checking the port before connecting turns a value such as 0 or 70000 into a protocol error
    // rather than an IllegalArgumentException from InetSocketAddress.
    if (config.port !in 1..65535) {
        runCatching { s.close() }
        throw NtripProtocolException("端口非法: ${config.port}")
    }
    try {
        // The connect times out after 8000 ms, and a refusal or timeout becomes NtripIoException.
        s.connect(InetSocketAddress(config.host, config.port), 8000)
    } catch (e: IOException) {
        throw NtripIoException("无法连接差分服务器: ${e.message ?: e.javaClass.simpleName}", e)
    } catch (e: IllegalArgumentException) {
        throw NtripProtocolException(e.message ?: "差分服务器地址或端口非法")
    }
    // After login, each blocking read waits at most 30 seconds before throwing
    // SocketTimeoutException.
    s.soTimeout = 30000

    out = s.getOutputStream()
    val inputStream = BufferedInputStream(s.getInputStream())

    val cfg = config
    val auth = Base64.getEncoder().encodeToString(
        "${cfg.username}:${cfg.password}".toByteArray(Charsets.UTF_8),
    )
    val request = buildString {
        append("GET /${cfg.mountpoint} HTTP/1.0\r\n")
        append("Host: ${cfg.host}:${cfg.port}\r\n")
        append("Ntrip-Version: Ntrip/2.0\r\n")
        append("User-Agent: NTRIP TelriZa/0.1\r\n")
        append("Authorization: Basic $auth\r\n")
        append("\r\n")
    }
    out!!.write(request.toByteArray(Charsets.UTF_8))
    out!!.flush()

    // 读状态行:到 '\n' 或流结束为止,丢掉 '\r'
    val statusBuilder = StringBuilder()
    while (true) {
        val b = inputStream.read()
        if (b < 0 || b == '\n'.code) break
        if (b != '\r'.code) {
            statusBuilder.append(b.toChar())
        }
    }
    val status = statusBuilder.toString()
    onLog("NTRIP ← $status")
    // SOURCETABLE 意味着服务器把挂载点目录当响应吐给了我们——挂载点名基本都是错的。
    if (status.startsWith("SOURCETABLE", ignoreCase = true)) {
        s.close()
        throw NtripLoginException(status, sourcetable = true)
    }
    // Any status containing 200, such as HTTP/1.1 200 OK or ICY 200 OK, counts as logged in.
    // Anything else closes the socket and reports the raw status.
    if (!status.contains("200")) {
        s.close()
        throw NtripLoginException(status, sourcetable = false)
    }

    val savedTimeout = s.soTimeout
    // The short timeout keeps the drain from waiting the full 30 seconds when no further header
    // bytes arrive. The finally block restores the saved value.
    s.soTimeout = 2000
    var drained = 0
    try {
        var count = 0
        // count caps the drain at 1024 bytes across all header lines. Every consumed byte counts,
        // including CR and LF.
        drain@ while (count < 1024) {
            // A one-byte mark is enough lookahead for reset() to undo a single read on the
            // BufferedInputStream.
            inputStream.mark(1)
            val first = inputStream.read()
            if (first < 0) break
            if (first == 0xD3) {
                inputStream.reset()
                break
            }
            count++
            // 空行:响应头结束
            if (first == '\n'.code) break
            if (first != '\r'.code) {
                // 吃掉这一行剩下的部分
                while (count < 1024) {
                    inputStream.mark(1)
                    val next = inputStream.read()
                    if (next < 0) break@drain
                    if (next == 0xD3) {
                        inputStream.reset()
                        break@drain
                    }
                    count++
                    if (next == '\n'.code) break
                }
            }
        }
        // drained is set only when the loop exits normally. After a timeout it stays 0 and nothing
        // is logged.
        drained = count
    } catch (e: SocketTimeoutException) {
        // 2s 内没有更多字节不算错误,照样起 readLoop 读后续流。
    } finally {
        s.soTimeout = savedTimeout
    }
    if (drained > 0) {
        onLog("已吃掉响应头残留 $drained 字节(此前这些会被当成差分送进接收机)")
    }

    // readLoop receives the same BufferedInputStream, so bytes already buffered during the drain,
    // including a pushed-back 0xD3, reach it.
    job = scope.launch {
        readLoop(inputStream, onLog)
    }
}

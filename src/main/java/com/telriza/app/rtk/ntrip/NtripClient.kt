/*
 * Connects to an NTRIP caster over a plain TCP socket, sends an HTTP/1.0 GET for the mountpoint
 * with Basic credentials, and accepts the reply only if its status line contains "200". It then
 * skips leftover header bytes and launches a background reader that emits each received chunk of
 * correction data on the rtcm flow. The socket's output stream stays stored, so sendGga can write
 * position sentences on the same connection while the reader runs. close cancels the client's
 * scope, and a later connect cannot start a new reader from it.
 */
package com.telriza.app.rtk.ntrip

import java.io.BufferedInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * NTRIP(HTTP 流式) caster 客户端。直接在本地 socket 里用 HTTP Basic 鉴权。
 *
 * RTCM 数据经 SharedFlow 下发，所有 socket IO 走 Dispatchers.IO。
 */
class NtripClient(
    private val cfg: NtripConfig,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val connectMutex = Mutex()
    /**
     * With no replay, chunks emitted while nobody collects are dropped; the extra capacity of 256
     * lets emit return without waiting on slow collectors until that many chunks are queued.
     */
    private val _rtcm = MutableSharedFlow<ByteArray>(extraBufferCapacity = 256)

    val rtcm: Flow<ByteArray> = _rtcm

    @Volatile private var socket: Socket? = null
    @Volatile private var output: OutputStream? = null
    @Volatile private var rtcmJob: Job? = null

    /**
     * Returns false if connect has not yet set output, or if the write or flush throws.
     */
    suspend fun sendGga(sentence: String): Boolean = withContext(Dispatchers.IO) {
        val os = output ?: return@withContext false
        runCatching {
            os.write(sentence.toByteArray())
            os.flush()
            true
        }.getOrDefault(false)
    }

    /**
     * The mutex keeps two connects from interleaving, and the old reader and socket are torn down
     * first. A connect timeout of 8 s, an IO error or a rejected status line is thrown to the
     * caller.
     */
    suspend fun connect(onLog: (String) -> Unit) {
        connectMutex.withLock {
            withContext(Dispatchers.IO) {
                rtcmJob?.cancel(); rtcmJob = null
                runCatching { socket?.close() }
                socket = null; output = null
                val s = Socket().also { socket = it }
                s.connect(InetSocketAddress(cfg.host, cfg.port), 8_000)
                // The 30 s read timeout also applies to the reader later, where a timeout is
                // retried rather than treated as fatal.
                s.soTimeout = 30_000
                output = s.getOutputStream()
                val inbuf = BufferedInputStream(s.getInputStream())
                val os = output!!

                // HTTP Basic 鉴权
                val basic = Base64.getEncoder().encodeToString(
                    "${cfg.username}:${cfg.password}".toByteArray(),
                )
                val req = buildString {
                    append("GET /${cfg.mountpoint} HTTP/1.0\r\n")
                    append("Host: ${cfg.host}:${cfg.port}\r\n")
                    append("Ntrip-Version: Ntrip/2.0\r\n")
                    append("User-Agent: NTRIP TelriZa/0.1\r\n")
                    append("Authorization: Basic $basic\r\n")
                    append("\r\n")
                }
                os.write(req.toByteArray()); os.flush()

                // 读首行（状态行）
                val line = StringBuilder()
                // Reads one byte at a time up to LF and drops CR; on EOF the line ends early, so
                // an empty reply fails the "200" check.
                while (true) {
                    val c = inbuf.read()
                    if (c < 0) break
                    if (c == '\n'.code) break
                    if (c != '\r'.code) line.append(c.toChar())
                }
                val text = line.toString()
                onLog("NTRIP ← $text")
                // Any line containing "200" passes, such as "ICY 200 OK" or "HTTP/1.1 200 OK".
                if (!text.contains("200")) {
                    s.close()
                    error("NTRIP 登录失败: $text")
                }

                // 吃掉响应头残留：逐行丢弃，遇到 RTCM 帧头 0xD3 时回退一字节(mark/reset)再进主循环。
                // 最多丢弃 1024 字节，读超时临时改为 2 秒。
                val s0 = s.soTimeout
                s.soTimeout = 2_000
                var dropped = 0
                try {
                    var count = 0
                    HEADER@ while (count < 1024) {
                        // mark(1) allows reset() to push back only the 0xD3 byte, so the reader
                        // gets the frame from its first byte.
                        inbuf.mark(1)
                        val c0 = inbuf.read()
                        if (c0 < 0) break@HEADER     // 对方已关或 EOF
                        if (c0 == 0xD3) { inbuf.reset(); break@HEADER }
                        // A line that is empty or only CR ends the skipping, because its LF is
                        // read as c0.
                        count++
                        if (c0 == '\n'.code) break@HEADER
                        if (c0 != '\r'.code) {
                            // 跳到本行换行符为止（或到上限/EOF/RTCM 帧头）
                            var c: Int
                            do {
                                if (count >= 1024) break
                                inbuf.mark(1)
                                c = inbuf.read()
                                if (c < 0) break@HEADER
                                if (c == 0xD3) { inbuf.reset(); break@HEADER }
                                count++
                            } while (c != '\n'.code)
                        }
                    }
                    // This is reached only if no timeout occurred; after a timeout, dropped stays
                    // 0 even if some bytes were consumed.
                    dropped = count
                } catch (_: java.net.SocketTimeoutException) {
                    // 2 秒内无更多数据：不计丢弃字节。
                } finally {
                    s.soTimeout = s0
                }
                if (dropped > 0) onLog("已吃掉响应头残留 $dropped 字节(此前这些会被当成差分送进接收机)")

                // The same buffered stream is handed over so that bytes it already holds are not
                // lost.
                rtcmJob = scope.launch { readRtcm(inbuf, onLog) }
            }
        }
    }

    private suspend fun readRtcm(input: InputStream, onLog: (String) -> Unit) {
        val buf = ByteArray(4_096)
        val t0 = System.currentTimeMillis()
        var total = 0L
        var idleWarned = false
        var firstPkt = false
        // The loop ends on cancellation, EOF or any non-timeout exception.
        while (currentCoroutineContext().isActive) {
            val n = try {
                input.read(buf)   // -1 = EOF(对方关闭);超时抛 SocketTimeoutException
            } catch (_: java.net.SocketTimeoutException) {
                // 纯读超时仍保持连接，等 RTCM 延迟下发;只发一次提示防重复刷屏。
                if (!idleWarned) {
                    onLog("等待 RTCM…(caster 暂未下发,需先上报 GGA;已保持接收)")
                    idleWarned = true
                }
                continue
            } catch (t: Exception) {
                onLog("NTRIP 读取中断: ${t.message}")
                break
            }
            if (n < 0) break
            if (n > 0) {
                total += n
                if (!firstPkt) {
                    val sec = (System.currentTimeMillis() - t0) / 1000.0
                    onLog("RTCM 首包到达 %.1fs · %d 字节".format(sec, n))
                    firstPkt = true
                }
                // buf is reused by the next read, so each emission gets its own copy of the first
                // n bytes.
                _rtcm.emit(buf.copyOf(n))
            }
        }
        val sec = (System.currentTimeMillis() - t0) / 1000.0
        onLog("NTRIP 接收结束，本连接存活 %.0f 秒，累计 RTCM %d 字节".format(sec, total))
    }

    fun close() {
        // Cancelling the scope also stops the reader, and the socket close unblocks any read in
        // progress.
        scope.cancel()
        runCatching { socket?.close() }
        socket = null
        output = null
    }
}

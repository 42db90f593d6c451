/*
 * Holds the NTRIP wire details used by NtripSourceTableClient: building the request, reading the
 * reply up to a size cap, decoding it, and mapping the status line to errors.
 */
package com.telriza.app.rtk.ntrip

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Base64

object NtripProtocol {
    private const val END_MARK = "ENDSOURCETABLE"
    const val CONNECT_TIMEOUT_MS = 8000
    const val READ_TIMEOUT_MS = 8000
    /**
     * The cap is 512 KiB; since it is checked before each read, a final 4096-byte chunk can push
     * the buffer past it by less than one chunk.
     */
    const val MAX_BYTES = 524_288

    fun buildRequest(host: String, port: Int, username: String, password: String): String {
        val sb = StringBuilder("GET / HTTP/1.1\r\n")
        sb.append("Host: $host:$port\r\n")
        sb.append("Ntrip-Version: Ntrip/2.0\r\n")
        sb.append("User-Agent: NTRIP TelriZa/0.1\r\n")
        // Basic credentials are sent only when a username is given; a password on its own is
        // ignored.
        if (username.isNotBlank()) {
            val raw = "$username:$password".toByteArray(Charsets.UTF_8)
            val encoded = Base64.getEncoder().encodeToString(raw)
            sb.append("Authorization: Basic $encoded\r\n")
        }
        // Connection: close asks the server to end the stream after the table, and the blank line
        // ends the headers.
        sb.append("Connection: close\r\n\r\n")
        return sb.toString()
    }

    @Throws(IOException::class)
    fun readSourceTable(socket: Socket): String {
        val input: InputStream = socket.getInputStream()
        val buf = ByteArrayOutputStream()
        val chunk = ByteArray(4096)
        while (buf.size() < MAX_BYTES) {
            val n = try {
                input.read(chunk)
            } catch (e: SocketTimeoutException) {
                break
            }
            if (n < 0) break
            buf.write(chunk, 0, n)
            if (buf.size() >= END_MARK.length) {
                // The whole buffer is decoded after every chunk, so the end marker is found even
                // when it spans two chunks.
                val statusEnd = decodeBody(buf.toByteArray())
                if (END_MARK in statusEnd) break
            }
        }
        return decodeBody(buf.toByteArray())
    }

    fun decodeBody(bytes: ByteArray): String {
        val utf8 = String(bytes, Charsets.UTF_8)
        // 出现替换符时改用 GBK 再解码一次
        return if (utf8.contains('\uFFFD')) {
            try {
                String(bytes, java.nio.charset.Charset.forName("GBK"))
            } catch (e: Throwable) {
                utf8
            }
        } else {
            utf8
        }
    }

    /** 按首行状态抛出明确错误 */
    fun checkStatusLine(response: String) {
        // Codes are matched as substrings of the first line in this order, so a line with none of
        // them, or an empty reply, passes without error.
        val status = response.lines().firstOrNull().orEmpty()
        when {
            status.contains("401") ->
                throw IOException("源列表需要鉴权,但账号或密码不对")
            status.contains("403") ->
                throw IOException("服务器拒绝访问(403),该账号可能未开通")
            status.contains("404") ->
                throw IOException("服务器不支持源列表(404)")
            // A reply starting with ICY is a data-stream answer rather than a source table.
            status.startsWith("ICY") ->
                throw IOException("该地址直接返回了差分流,不是源列表服务")
        }
    }
}

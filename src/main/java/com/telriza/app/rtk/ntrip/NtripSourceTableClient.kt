/*
 * Fetches a caster's source table on the IO dispatcher and turns its STR lines into MountPoint
 * values. It sends the request built by NtripProtocol and reads until the end marker, EOF or
 * timeout. checkStatusLine turns known error statuses into IOExceptions, then each STR line is
 * parsed with MountPoint.fromStrLine, and lines that give null are dropped.
 */
package com.telriza.app.rtk.ntrip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

object NtripSourceTableClient {
    @Throws(IOException::class)
    suspend fun fetch(host: String, port: Int, username: String, password: String): List<MountPoint> = withContext(Dispatchers.IO) {
        if (host.isBlank()) throw IOException("请先填服务器地址")
        val socket = Socket()
        // use closes the socket on every path, including the IOExceptions thrown below.
        socket.use { s ->
            s.connect(InetSocketAddress(host, port), NtripProtocol.CONNECT_TIMEOUT_MS)
            s.soTimeout = NtripProtocol.CONNECT_TIMEOUT_MS
            val out: OutputStream = s.getOutputStream()
            out.write(NtripProtocol.buildRequest(host, port, username, password).toByteArray(Charsets.UTF_8))
            out.flush()
            val response = NtripProtocol.readSourceTable(s)
            if (response.isBlank()) throw IOException("服务器没有返回任何内容")
            NtripProtocol.checkStatusLine(response)
            val mounts = response.lineSequence()
                .map { line -> line.trim() }
                .filter { line -> line.startsWith("STR;") }
                .mapNotNull { line -> MountPoint.fromStrLine(line) }
                .toList()
            // An empty list is returned only when the first line names SOURCETABLE, meaning a
            // valid table with no mounts; any other reply is reported with its first 60
            // characters.
            if (mounts.isEmpty()) {
                val firstLine = response.lines().firstOrNull()
                if (firstLine == null || !firstLine.contains("SOURCETABLE")) {
                    throw IOException("该地址没有返回源列表(首行: ${response.lines().first().take(60)})")
                }
            }
            mounts
        }
    }
}

/*
 * Fetches the latest version record with an HTTP GET on the IO dispatcher, returning it, or null
 * when anything fails.
 */
package com.telriza.app.update

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

private val VERSION_URL get() = com.telriza.app.ServerUrl.base + "api/app/version"

suspend fun fetchLatest(): AppVersionDto? = withContext(Dispatchers.IO) {
    try {
        // Connect and read each time out after 8000 ms; any exception, including one from parsing
        // a bad body, is caught below and becomes null.
        val conn = URL(VERSION_URL).openConnection() as HttpURLConnection
        conn.connectTimeout = 8000
        conn.readTimeout = 8000
        conn.requestMethod = "GET"
        conn.setRequestProperty("Cache-Control", "no-cache")
        val body = conn.inputStream.bufferedReader().use { it.readText() }
        val resp = Gson().fromJson(body, VersionEnvelope::class.java)
        // An envelope code other than 200 yields null even when data is present.
        if (resp.code != 200) null else resp.data
    } catch (e: Throwable) {
        null
    }
}

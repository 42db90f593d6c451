/*
 * Adds two headers to each outgoing request and otherwise passes it on unchanged: a bearer token
 * and a fixed app key. The token is the MD5 of a fixed prefix plus the month as six digits, year
 * then month in the device time zone, so every request within a month carries the same value and
 * it changes at the month boundary.
 */
package com.telriza.app.shop

import com.telriza.app.rtk.ntrip.ActionSwitch
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Interceptor that adds auth headers.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val monthFormat = SimpleDateFormat("yyyyMM", Locale.US)
        val month = monthFormat.format(Date())
        val digest = MessageDigest.getInstance("MD5")
        val seed = "YOUR_TOKEN_SALT_" + month
        val seedBytes = seed.toByteArray(Charsets.UTF_8)
        val hash = digest.digest(seedBytes)
        // Hex of the monthly MD5 token
        val hex = hash.joinToString("", transform = ActionSwitch(1))
        val bearer = "Bearer " + hex
        // header() replaces any existing Authorization value rather than adding a second one.
        builder.header("Authorization", bearer)
        builder.header("X-App-Key", "YOUR_APP_KEY")
        val request = builder.build()
        val response = chain.proceed(request)
        return response
    }
}

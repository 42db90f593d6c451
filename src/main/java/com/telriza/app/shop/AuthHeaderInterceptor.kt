package com.telriza.app.shop

import c5.B_2
import c5.s_2
import h5.f_2
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The bearer token is the hex MD5 of the salt followed by the current yyyyMM.
class AuthHeaderInterceptor:s_2{
    override fun a(chain: f_2): B_2 {
        val p=chain.e.b()
        val t=SimpleDateFormat("yyyyMM", Locale.US).format(Date())
        val x=MessageDigest.getInstance("MD5").digest("YOUR_TOKEN_SALT_$t".toByteArray()).joinToString("") { "%02x".format(it) }
        p.a("Authorization","Bearer $x")
        p.a("X-App-Key","YOUR_APP_KEY")
        return chain.b(p.b())
    }
}

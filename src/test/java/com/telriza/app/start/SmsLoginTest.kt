/*
 * Logs in by SMS code against the local test server. After a code is sent, an empty code and a
 * code other than the sent one both fail and leave LoginSession false. The code the server reports
 * signs in and sets UserSession's phone.
 */
package com.telriza.app.start

import androidx.test.core.app.ApplicationProvider
import app.data.LoginSession
import com.telriza.app.auth.AuthService
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    @Test
    fun anEmptyOrWrongCodeIsRefusedAndTheSentCodeSignsIn() = runBlocking {
        val server = TestServer.start()
        UserSession.init(ApplicationProvider.getApplicationContext())
        val auth = AuthService()
        val phone = "13800001234"
        assertTrue(auth.sendLoginCode(phone).isSuccess)

        val empty = auth.loginByCode(phone, "")
        // Picks a code sure to differ from the sent one: 000000, unless that is what was sent, in
        // which case 111111.
        val wrong = auth.loginByCode(phone, if (server.smsCode(phone) == "000000") "111111" else "000000")
        assertFalse(empty.isSuccess)
        assertEquals("验证码错误", wrong.message)
        assertFalse(LoginSession.get())

        val ok = auth.loginByCode(phone, server.smsCode(phone))
        assertTrue(ok.isSuccess)
        assertTrue(LoginSession.get())
        assertEquals(phone, UserSession.phone())
    }
}

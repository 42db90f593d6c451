/*
 * Tests LiqiCaseApi against the shared TestServer over real HTTP. A helper signs in with an SMS
 * code through plain OkHttp form posts and returns the refresh token. Another helper builds a
 * Retrofit client that attaches that token to every request. One test walks a case through save,
 * list, detail and delete. The other test checks that cases belong to the user who saved them and
 * that a request with an empty token is refused with 401.
 */
package com.telriza.app.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telriza.app.ServerUrl
import com.telriza.app.liqi.LiqiCaseApi
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class LiqiCaseApiTest {
    /**
     * Starting the server when the test class is constructed sets the server URL property before
     * api() reads ServerUrl.base.
     */
    private val server = TestServer.start()

    /** LiqiCaseApi as LuopanServices builds it: the setting's base URL, Gson, and the session token in the refreshToken header. */
    private fun api(token: String): LiqiCaseApi {
        // The interceptor copies each request and sets the header to the given token as is, even
        // an empty one.
        val http = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("refreshToken", token).build()) }.build()
        return Retrofit.Builder().baseUrl(ServerUrl.base).client(http).addConverterFactory(GsonConverterFactory.create(Gson())).build()
            .create(LiqiCaseApi::class.java)
    }

    private fun signIn(phone: String): String {
        val http = OkHttpClient()
        // `use` closes the response after its body is read. `!!` fails the test if a response has
        // no body.
        fun post(path: String, form: FormBody) = http.newCall(Request.Builder().url(ServerUrl.base + path).post(form).build()).execute().use { it.body!!.string() }
        // The code must be sent first, so that the server holds a code for this phone when
        // login-by-code asks for it.
        post("luopanapi/auth/sms/send", FormBody.Builder().add("phone", phone).build())
        // The code comes from the server's own record through smsCode, not from a message.
        val body = post("luopanapi/auth/login-by-code", FormBody.Builder().add("phone", phone).add("smsCode", server.smsCode(phone)).build())
        // The token sits under data.refreshToken in the login response's JSON.
        return Gson().fromJson(body, JsonObject::class.java).getAsJsonObject("data")["refreshToken"].asString
    }

    @Test
    fun savedCaseIsListedReadAndDeleted() = runBlocking {
        val api = api(signIn("13700000001"))
        val saved = api.saveCase("东四宅", "outdoor", "{\"deg\":45}")
        assertTrue(saved.isSuccess)
        val list = api.listCases(1, 20)
        // A total of 1 holds because this phone is used only by this test.
        assertEquals(1, list.data!!.total)
        val case = list.data!!.records.single()
        assertEquals("东四宅", case.name)
        val detail = api.getCaseDetail(case.id)
        // The payload is compared character for character, so the server must store it unchanged.
        assertEquals("{\"deg\":45}", detail.data!!.payload)
        val deleted = api.deleteCase(case.id)
        assertTrue(deleted.isSuccess)
        val after = api.listCases(1, 20)
        // After the delete, the same page query returns no records.
        assertEquals(0, after.data!!.total)
    }

    @Test
    fun anotherUsersTokenSeesNoneAndNoTokenIsRefused() = runBlocking {
        api(signIn("13700000002")).saveCase("A", "indoor", "{}")
        // Cases saved under another user's token do not appear in this user's list.
        val other = api(signIn("13700000003")).listCases(1, 20)
        assertEquals(0, other.data!!.total)
        val anonymous = api("").listCases(1, 20)
        // With an empty token, the response's code field carries 401.
        assertEquals(401, anonymous.code)
    }
}

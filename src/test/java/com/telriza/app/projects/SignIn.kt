package com.telriza.app.projects

import androidx.test.core.app.ApplicationProvider
import app.data.AppPrefs
import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking

/** As the Application starts the stores: signs a phone in on the replacement server through the app's own auth calls and keeps the session. */
internal fun signIn(phone: String) = runBlocking {
    val server = TestServer.start()
    AppPrefs.init(ApplicationProvider.getApplicationContext())
    LoginSession.init(ApplicationProvider.getApplicationContext())
    LoginSession.clear()
    val api = LuopanServices.getApi()
    api.sendSmsCode(phone)
    val login = api.loginByCode(phone, server.smsCode(phone))
    LoginSession.save(login.data!!)
}

package session

import android.content.Context
import app.data.LoginSession

/** The signed-in user as the stores and screens read it; one store with app.data.LoginSession. */
object UserSession {
    @JvmStatic fun init(context: Context) = LoginSession.init(context)
    @JvmStatic fun getToken(): String = LoginSession.getToken()
    @get:JvmName("tokenValue")
    val token: String get() = LoginSession.getToken()
    @JvmStatic fun getRefreshToken(): String = LoginSession.getRefreshToken()
    fun userId(): String = LoginSession.getUserId()
    fun phone(): String = LoginSession.getPhone()
    fun avatar(): String = LoginSession.getAvatar()
    @JvmStatic fun clear() = LoginSession.clear()
}

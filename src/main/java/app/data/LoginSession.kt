package app.data

import android.content.Context
import android.content.SharedPreferences
import com.telriza.app.auth.AuthResponse
import com.telriza.app.auth.LoginEntity

/**
 * The signed-in session: access and refresh token and the user, saved after a login and kept
 * across starts in SharedPreferences. session.UserSession reads the same store.
 */
object LoginSession {
    private const val FILE = "login_session"
    private var sp: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    private fun read(key: String): String = sp?.getString(key, null) ?: ""

    @JvmStatic fun getToken(): String = read("token")
    @get:JvmName("tokenValue")
    val token: String get() = getToken()
    fun token(): String = getToken()

    @JvmStatic fun getRefreshToken(): String = read("refresh_token")
    @JvmStatic fun getUserId(): String = read("user_id")
    /** The login name, which is the phone number the account signed in with. */
    @JvmStatic fun getPhone(): String = read("phone")
    @JvmStatic fun getAvatar(): String = read("avatar")
    /** The nick name the last login reply carried. */
    val displayName: String get() = read("nick_name")

    /** Whether a session is stored (a non-blank access token). */
    @JvmStatic fun get(): Boolean = getToken().isNotBlank()

    /** Stores the tokens and user of a successful login; a reply without a token is not a login. */
    @JvmStatic
    fun save(entity: LoginEntity) {
        val token = entity.accessToken
        if (token.isNullOrBlank()) return
        val user = entity.userVO
        sp?.edit()
            ?.putString("token", token)
            ?.putString("refresh_token", entity.refreshToken ?: "")
            ?.putString("user_id", user?.id ?: "")
            ?.putString("phone", user?.username ?: "")
            ?.putString("avatar", user?.avatar ?: "")
            ?.putString("nick_name", user?.nickName ?: "")
            ?.apply()
    }

    /** Stores the tokens and user of a login, WeChat binding or phone change reply. */
    @JvmStatic
    fun save(response: AuthResponse) = save(LoginEntity(response.accessToken, response.refreshToken, response.user))

    @JvmStatic
    fun clear() {
        sp?.edit()?.clear()?.apply()
    }
}

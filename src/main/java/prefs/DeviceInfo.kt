package prefs

import android.content.Context
import app.data.AppPrefs

/**
 * Device-side settings read at start and by a few screens, kept in AppPrefs' store: whether the
 * privacy consent lets the SDKs start, the favourite templates, the saved name and text, the
 * SVIP toggle and the display unit.
 */
object DeviceInfo {
    @JvmStatic
    fun init(context: Context) = AppPrefs.init(context)

    /** True once privacy consent is given: the SDKs (tracking, WeChat) may start. */
    val supported: Boolean get() = AppPrefs.isPrivacyConsented

    /** The WeChat SDK is created only after privacy consent. */
    @JvmStatic fun canUseWeChat(): Boolean = supported

    @JvmStatic
    var favorites: Set<String>
        get() = AppPrefs.prefsOrNull()?.getStringSet("favorites", null)?.toSet() ?: emptySet()
        set(value) { AppPrefs.prefsOrNull()?.edit()?.putStringSet("favorites", value.toSet())?.apply() }

    @JvmStatic fun isMerchantShortCode(): Boolean = AppPrefs.prefsOrNull()?.getBoolean("merchant_short_code", false) ?: false
    @JvmStatic fun saveName(name: String) { AppPrefs.prefsOrNull()?.edit()?.putString("name", name)?.apply() }
    @JvmStatic fun setText(text: String) { AppPrefs.prefsOrNull()?.edit()?.putString("text", text)?.apply() }
    @JvmStatic fun setSvipEnabled(enabled: Boolean) { AppPrefs.prefsOrNull()?.edit()?.putBoolean("svip_enabled", enabled)?.apply() }

    @JvmStatic
    var unit: Int
        get() = AppPrefs.prefsOrNull()?.getInt("unit", 0) ?: 0
        set(value) { AppPrefs.prefsOrNull()?.edit()?.putInt("unit", value)?.apply() }
}

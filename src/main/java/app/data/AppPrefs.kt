package app.data

import android.content.Context
import android.content.SharedPreferences
import app.tables.PanType

/**
 * The app's own settings, kept in SharedPreferences: privacy consent, the analysis choices the
 * settings pages write (xuankong school, liqi methods, fenjin sets, bazhai fuwei ...) and a few
 * one-time flags. RtkApp initialises it (through DeviceInfo.init) before anything reads it.
 */
object AppPrefs {
    private const val FILE = "app_prefs"
    private var sp: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    internal fun prefs(): SharedPreferences = sp ?: error("AppPrefs.init has not run")
    internal fun prefsOrNull(): SharedPreferences? = sp

    /** Until init has run (a test without RtkApp), reads give the defaults and writes are dropped. */
    private fun set(key: String, value: Any?) {
        val e = sp?.edit() ?: return
        when (value) {
            is Boolean -> e.putBoolean(key, value)
            is String -> e.putString(key, value)
            is Int -> e.putInt(key, value)
            is Set<*> -> e.putStringSet(key, value.filterIsInstance<String>().toSet())
            else -> e.remove(key)
        }
        e.apply()
        com.telriza.app.settings.SettingsSync.notifyChange()
    }

    private fun strings(key: String): Set<String> = sp?.getStringSet(key, null)?.toSet() ?: emptySet()

    /** Privacy consent given on the consent screen; remembered across starts. */
    var isPrivacyConsented: Boolean
        get() = (sp?.getBoolean("privacy_consented", false) ?: false)
        set(value) = set("privacy_consented", value)

    @JvmStatic fun markRtkIntroSeen() = set("rtk_intro_seen", true)
    @JvmStatic fun isRtkIntroSeen(): Boolean = (sp?.getBoolean("rtk_intro_seen", false) ?: false)

    @JvmStatic fun getXuankongSchool(): String = sp?.getString("xuankong_school", "") ?: ""
    @JvmStatic fun setXuankongSchool(value: String) = set("xuankong_school", value)
    @get:JvmName("xuankongSchoolValue")
    val xuankongSchool: String get() = getXuankongSchool()

    @JvmStatic fun getLiqiMethods(): Set<String> = strings("liqi_methods")
    @JvmStatic fun setLiqiMethods(value: Set<String>) = set("liqi_methods", value)
    @JvmStatic fun getLiqiMethod(): String = sp?.getString("liqi_method", "") ?: ""
    @JvmStatic fun setLiqiMethod(value: String) = set("liqi_method", value)
    @JvmStatic fun getXiaoshaMethod(): String = sp?.getString("xiaosha_method", "") ?: ""
    @JvmStatic fun setXiaoshaMethod(value: String) = set("xiaosha_method", value)

    @JvmStatic fun getZuoxiangFenjin(): Set<String> = strings("zuoxiang_fenjin")
    @JvmStatic fun setZuoxiangFenjin(value: Set<String>) = set("zuoxiang_fenjin", value)
    @JvmStatic fun getBazhaiFuwei(): Set<String> = strings("bazhai_fuwei")
    @JvmStatic fun setBazhaiFuwei(value: Set<String>) = set("bazhai_fuwei", value)

    @JvmStatic fun getFangweiFenjin120(): Boolean = (sp?.getBoolean("fangwei_fenjin_120", false) ?: false)
    @JvmStatic fun setFangweiFenjin120(value: Boolean) = set("fangwei_fenjin_120", value)
    @JvmStatic fun getRushoulongChuanshan(): Boolean = (sp?.getBoolean("chuanshan", false) ?: false)
    @JvmStatic fun setRushoulongChuanshan(value: Boolean) = set("chuanshan", value)
    @JvmStatic fun setChuanshan(value: Boolean) = setRushoulongChuanshan(value)

    @JvmStatic fun isProjectClassifyEnabled(): Boolean = (sp?.getBoolean("project_classify", false) ?: false)
    @JvmStatic fun setProjectClassifyEnabled(value: Boolean) = set("project_classify", value)
    /** Category fields of the project form show only while project classification is on. */
    @JvmStatic fun hasCategories(): Boolean = isProjectClassifyEnabled()

    /** The dial the analyses read mountains from; 综合盘 until one is chosen. */
    @JvmStatic fun getPlateMode(): PanType =
        PanType.entries.firstOrNull { it.name == sp?.getString("plate_mode", null) } ?: PanType.ZONGHE
    @JvmStatic fun setPlateMode(value: PanType) = set("plate_mode", value.name)
    @get:JvmName("plateModeValue")
    val plateMode: PanType get() = getPlateMode()

    @JvmStatic fun getCurrent(): String = sp?.getString("current", "") ?: ""
    @JvmStatic fun setCurrent(value: String) = set("current", value)
}

package settings

import android.content.Context
import android.content.SharedPreferences

/** The luopan ruler's dial scale and offset, kept across starts. */
object ScaleSettings {
    private var sp: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences("scale_settings", Context.MODE_PRIVATE)
    }

    val scale: Float get() = sp?.getFloat("scale", 3f) ?: 3f
    val offset: Float get() = sp?.getFloat("offset", 0f) ?: 0f

    @JvmStatic fun setScale(value: Float) { sp?.edit()?.putFloat("scale", value)?.apply() }
    @JvmStatic fun setOffset(value: Float) { sp?.edit()?.putFloat("offset", value)?.apply() }
    /** Saves the offset a fling came to rest on. */
    @JvmStatic fun updateOffset(value: Float) = setOffset(value)
}

/*
 * Keeps the user's chart and staking settings in step with a server. toJson gathers current values
 * from DeviceInfo, FontScale and AccuracySettings into one object, and applyFromMap writes a
 * server map back through the same setters. A setter such as AccuracySettings.setAccuracyCm calls
 * notifyChange, which waits out a debounce and then pushes the JSON. pullSettings fetches and
 * applies server values with the applying flag raised, so the setter calls it causes do not push
 * them back. Both directions do nothing without a non-blank session token.
 */
package com.telriza.app.settings

import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tables.PanType as PlateMode
import app.data.AppPrefs as DeviceInfo
import session.UserSession
import org.json.JSONArray
import org.json.JSONObject

object SettingsSync {
    private val repo by lazy { LuopanRepository() }
    /**
     * SupervisorJob keeps one failed push from cancelling the scope, so later pushes can still
     * launch, and Dispatchers.IO runs them off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the pending delayed push; the debounce works by cancelling and replacing it.
     */
    private var pushJob: Job? = null

    // Set while server settings are being applied, so that the resulting changes are not pushed back.
    @Volatile private var applying = false

    fun toJson(): JSONObject = JSONObject().apply {
        put("plateMode", DeviceInfo.getPlateMode().name)
        put("projectClassifyEnabled", DeviceInfo.isProjectClassifyEnabled())
        put("xuankongSchool", DeviceInfo.getXuankongSchool())
        put("xiaoshaMethod", DeviceInfo.getXiaoshaMethod())
        put("liqiMethod", DeviceInfo.getLiqiMethod())
        put("liqiMethods", JSONArray(DeviceInfo.getLiqiMethods().toList()))
        put("fangweiFenjin120", DeviceInfo.getFangweiFenjin120())
        put("rushoulongChuanshan", DeviceInfo.getRushoulongChuanshan())
        put("zuoxiangFenjin", JSONArray(DeviceInfo.getZuoxiangFenjin().toList()))
        put("bazhaiFuwei", JSONArray(DeviceInfo.getBazhaiFuwei().toList()))
        put("font_scale", FontScale.scale.toDouble())
        put("stake_accuracy_cm", AccuracySettings.getAccuracyCm())
    }

    /**
     * Keys that are missing or hold the wrong type are skipped. An unknown plateMode name makes
     * valueOf throw, and runCatching swallows that so the remaining keys still apply. List values
     * keep only their string elements, so ["a", 1] becomes the set {"a"}.
     */
    fun applyFromMap(map: Map<String, Any?>) {
        (map["plateMode"] as? String)?.let { mode -> runCatching { DeviceInfo.setPlateMode(PlateMode.valueOf(mode)) } }
        (map["projectClassifyEnabled"] as? Boolean)?.let { DeviceInfo.setProjectClassifyEnabled(it) }
        (map["xuankongSchool"] as? String)?.let { DeviceInfo.setXuankongSchool(it) }
        (map["xiaoshaMethod"] as? String)?.let { DeviceInfo.setXiaoshaMethod(it) }
        (map["liqiMethod"] as? String)?.let { DeviceInfo.setLiqiMethod(it) }
        (map["liqiMethods"] as? List<*>)?.let { lst -> DeviceInfo.setLiqiMethods(lst.filterIsInstance<String>().toSet()) }
        (map["fangweiFenjin120"] as? Boolean)?.let { DeviceInfo.setFangweiFenjin120(it) }
        (map["rushoulongChuanshan"] as? Boolean)?.let { DeviceInfo.setRushoulongChuanshan(it) }
        (map["zuoxiangFenjin"] as? List<*>)?.let { lst -> DeviceInfo.setZuoxiangFenjin(lst.filterIsInstance<String>().toSet()) }
        (map["bazhaiFuwei"] as? List<*>)?.let { lst -> DeviceInfo.setBazhaiFuwei(lst.filterIsInstance<String>().toSet()) }
        (map["font_scale"] as? Number)?.let { FontScale.scale = it.toFloat() }
        (map["stake_accuracy_cm"] as? Number)?.let { AccuracySettings.setAccuracyCm(it.toDouble()) }
    }

    // Pushes the local settings to the server after a short debounce.
    fun notifyChange() {
        if (applying || UserSession.getToken().isBlank()) return
        // Three changes within 800 ms cancel the first two jobs during their delay, so only one
        // save goes out.
        pushJob?.cancel()
        pushJob = scope.launch {
            delay(800)
            // toJson runs after the delay, so the push carries the state as of the last change. A
            // failed save is dropped and not retried until the next change.
            runCatching { repo.saveSettings(toJson().toString()) }
        }
    }

    suspend fun pullSettings() {
        if (UserSession.getToken().isBlank()) return
        // A failed request or a response without settings returns without touching local values.
        val data = runCatching { repo.getSettings() }.getOrNull()?.data?.settings ?: return
        if (data.isEmpty()) return
        applying = true
        // finally clears the flag even if a setter throws, so later local changes are still
        // pushed.
        try { applyFromMap(data) } finally { applying = false }
    }
}

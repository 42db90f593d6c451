/*
 * Collects analytics events in an in-memory buffer and uploads them in batches. init must succeed
 * first: it loads or creates the stored device id, reads the channel, marks the tracker ready,
 * hooks activity callbacks and starts a periodic flush loop, and every public call does nothing
 * until then. Events are queued with the current page and login token, taken out in batches and
 * sent on an IO coroutine, and a failed batch is put back for a later flush.
 */
package com.telriza.app.track

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import app.data.LoginSession
import channel.ChannelReader
import com.google.gson.Gson
import com.telriza.app.RtkApp
import com.telriza.app.luopanapi.LuopanServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

object Track {
    private const val TAG = "Track"
    private const val DEFAULT_CHANNEL = "official_apk"
    private val BUILD_TYPE = "release"
    private const val APP = "luopan"
    /**
     * Set only after init has prepared prefs, deviceId and channel; track and trackPage drop
     * events while it is false.
     */
    @Volatile private var ready = false
    @Volatile private var started = 0          // 前台 Activity 计数
    @Volatile private var currentPage = ""
    @Volatile private var firstOpenThisProcess = false
    private val gson = Gson()
    /**
     * SupervisorJob keeps one failed send coroutine from cancelling the flush loop or other sends.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val queue = EventBuffer()
    private val session = SessionTracker { UUID.randomUUID().toString() }
    private val pageDedup = ChangeGuard()
    private lateinit var prefs: SharedPreferences
    private var deviceId = ""
    private var channel = DEFAULT_CHANNEL

    private const val PREFS = "rtk_track"
    private const val K_DEVICE_ID = "device_id"

    /** 回到前台时调用：会话过期则换新会话并记一次热启动 */
    private fun trackAppLaunch() {
        if (session.renewIfExpired(System.currentTimeMillis())) {
            track("app_launch", mapOf("is_cold" to "0"))
        }
    }

    private fun endSession() {
        session.setLastBackgroundAt(System.currentTimeMillis())
        flush()
    }

    /**
     * The app counts as foregrounded when the started count leaves zero and as backgrounded when
     * it returns to zero; for example, A starts (1), B starts (2), A stops (1), and B stops (0)
     * ends the session only at that last stop.
     */
    private val lifecycle = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (started < 0) started = 0           // 计数异常为负时复位
            val wasZero = started == 0
            started += 1
            if (wasZero) trackAppLaunch()
        }
        override fun onActivityStopped(activity: Activity) {
            started -= 1
            if (started <= 0) {
                started = 0
                endSession()
            }
        }
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {}
    }

    fun init(app: RtkApp) {
        if (ready) return
        try {
            val ctx = app.applicationContext
            val shared = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).also { prefs = it }
            var resolved = DeviceIds.Resolved(deviceId = "", isNew = false)
            // A stored non-blank id is reused; a missing or blank one gets a fresh UUID saved
            // asynchronously with apply, so cleared app data yields a new id and another
            // first_open.
            shared.getString(K_DEVICE_ID, null)?.takeIf { it.isNotBlank() }
                ?.let { resolved = DeviceIds.Resolved(deviceId = it, isNew = false) }
                ?: run { resolved = DeviceIds.Resolved(deviceId = java.util.UUID.randomUUID().toString(), isNew = true) }
            deviceId = resolved.deviceId
            if (resolved.isNew) shared.edit().putString(K_DEVICE_ID, deviceId).apply()
            // Any failure or blank result from ChannelReader falls back to official_apk.
            channel = runCatching { ChannelReader.read(ctx) }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() } ?: DEFAULT_CHANNEL
            // This must be true before the track calls below, since they return early otherwise.
            ready = true
            (ctx as? Application)?.registerActivityLifecycleCallbacks(lifecycle)
            scope.launch { flushLoop() }
            firstOpenThisProcess = resolved.isNew
            if (resolved.isNew) track("first_open", emptyMap())
            track("app_launch", mapOf("is_cold" to "1"))
        } catch (t: Throwable) {
            // Any failure leaves the tracker disabled, so later calls silently do nothing.
            ready = false
        }
    }

    fun trackPage(page: String) {
        if (!ready) return
        currentPage = page
        // currentPage is updated even for a repeated page, but page_view is queued only when
        // pageDedup reports a change.
        if (!pageDedup.updateIfChanged(page)) return
        try { enqueueEvent("page_view", page, "") } catch (_: Throwable) {}
    }

    fun track(eid: String, params: Map<String, Any?>) {
        if (!ready) return
        try {
            val p = ParamSanitizer.stringifyParams(params)
            // Params with no non-null values are sent as an empty string rather than "{}".
            enqueueEvent(eid, currentPage, if (p.isEmpty()) "" else gson.toJson(p))
        } catch (_: Throwable) {}
    }

    /** The same as [track], under the name other screens call it by. */
    fun event(eid: String, params: Map<String, Any?>) = track(eid, params)

    fun flush() {
        if (!ready) return
        // takeBatch removes events from the buffer; sendBatch puts them back if the upload fails.
        val b = queue.takeBatch()
        if (b.isEmpty()) return
        scope.launch { sendBatch(b) }
    }

    // 切换登录态前把队列里的事件全部取出发送
    fun flushBeforeAuthChange() {
        if (!ready) return
        runCatching {
            while (true) {
                val batch = queue.takeBatch()
                if (batch.isEmpty()) break
                // Each batch gets its own coroutine, so the loop only drains the buffer and does
                // not wait for uploads.
                scope.launch { sendBatch(batch) }
            }
        }
    }

    private fun enqueueEvent(eid: String, page: String, params: String) {
        // The token is captured at queue time, so each event keeps the login state it was recorded
        // under; a failure gives an empty token.
        val token = runCatching { LoginSession.getToken() }.getOrDefault("")
        val e = TrackEvent(eid = UUID.randomUUID().toString(), event = eid, page = page, params = params, ts = System.currentTimeMillis(), token = token)
        // When add returns true the buffer is flushed at once; otherwise events wait for the
        // 30-second loop or the next background transition.
        if (queue.add(e)) flush()
    }

    private suspend fun sendBatch(batch: List<TrackEvent>) {
        try {
            // The per-event token is left out of this JSON; the request carries one token, taken
            // from the batch's last event.
            val eventsJson = gson.toJson(batch.map { mapOf("eid" to it.eid, "event" to it.event, "page" to it.page, "params" to it.params, "ts" to it.ts) })
            val res = LuopanServices.api.collectTrackEvents(
                batch.last().token,
                APP,
                deviceId,
                "android",
                "1.1.1(266)",
                channel,
                android.os.Build.VERSION.RELEASE ?: "",
                "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}",
                BUILD_TYPE,
                session.id,
                eventsJson,
            )
            // 服务器返回失败 → 整批放回队列
            if (!res.isSuccess) queue.requeue(batch)
        } catch (_: Throwable) {
            // 网络异常/解析异常 → 同样回退整批
            queue.requeue(batch)
        }
    }

    private suspend fun flushLoop() {
        while (true) {
            // The delay comes first, so the first periodic flush happens 30 seconds after init.
            delay(FLUSH_INTERVAL_MS)
            try { flush() } catch (_: Throwable) { /* 单次失败不中断循环，下一轮重试 */ }
        }
    }

    private const val FLUSH_INTERVAL_MS = 30_000L

}

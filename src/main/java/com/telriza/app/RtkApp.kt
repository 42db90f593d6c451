/*
 * Application startup installs a crash handler first, then initializes each preference and storage
 * singleton in a fixed order with this context. initAfterConsent, which sets up tracking, the
 * WeChat API and a background help-config fetch, runs from onCreate only when DeviceInfo.supported
 * is true. It can also be called later, and the shared volatile flag makes any repeat call return
 * early.
 */
package com.telriza.app

import android.app.Application
import androidx.compose.runtime.snapshots.Snapshot
import com.telriza.app.dianji.PreferencesHolder
import com.telriza.app.dianji.ProgressStore
import com.telriza.app.dianji.PendingStore
import com.telriza.app.dianji.OfflineStore
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.survey.PointLog
import com.telriza.app.survey.SurveyTempStore
import com.telriza.app.ui2.DZhushiStore as ZhushiStore
import com.telriza.app.track.Track
import com.telriza.app.camera.CameraHelpLoader
import com.telriza.app.onboarding.OnboardingStore
import com.telriza.app.settings.AccuracySettings
import com.telriza.app.settings.FontScale
import com.telriza.app.settings.NtripSettings
import com.telriza.app.settings.AccountStore
import com.telriza.app.settings.DevicePrefs
import com.telriza.app.settings.FormMemory
import com.telriza.app.settings.ImportMemoryStore
import com.telriza.app.book.ReaderSettings
import com.telriza.app.book.BookProgressStore
import session.UserSession
import prefs.DeviceInfo
import settings.ScaleSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RtkApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // 全局异常捕获——先装，后面任何初始化炸了也能抓到
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler, applicationContext))
        // These calls run synchronously on the thread running onCreate, one after another, and all
        // finish before onCreate returns.
        UserSession.init(this)
        DeviceInfo.init(this)
        OnboardingStore.loadState(this)
        AccuracySettings.init(this)
        FontScale.init(this)
        NtripSettings.init(this)
        AccountStore.init(this)
        DevicePrefs.initAndMigrate(this)
        QingNangStore.initDir(this); QingNangPrefs.init(this)
        ReaderSettings.initPrefs(this)
        PreferencesHolder.init(this)
        ProgressStore.init(this)
        PendingStore.init(this)
        OfflineStore.init(this)
        BookProgressStore.init(this)
        ScaleSettings.init(this)
        SurveyTempStore.initPrefs(this)
        PointLog.initPrefs(this)
        FormMemory.init(this)
        ImportMemoryStore.load(this)
        ZhushiStore.init(this)
        // Publishes the Compose state the stores seeded (QingNangPrefs writes even an equal value).
        Snapshot.sendApplyNotifications()
        if (DeviceInfo.supported) {
            initAfterConsent()
        }
    }

    fun initAfterConsent() {
        if (wechatInited) return
        // The flag is set before the work below, so a later call returns early even if Track.init
        // or initApi threw the first time.
        wechatInited = true
        Track.init(this)
        com.telriza.app.wechat.WeChat.initApi(this)
        // 后台异步拉取，失败忽略，不阻塞启动
        GlobalScope.launch(Dispatchers.IO) {
            runCatching { CameraHelpLoader.loadHelpConfig() }
        }
    }
    companion object {
        @Volatile private var wechatInited = false  // 防重复初始化
    }
}

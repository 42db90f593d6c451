/*
 * Runs the read-aloud playback as a foreground service with a media notification. onCreate creates
 * the notification channel once and opens a MediaSession whose callbacks send system media keys to
 * DianjiSpeech. onStartCommand handles taps on the notification buttons, then calls
 * updateNotification. That method reads DianjiSpeech's state, sets the session's playback state
 * and calls startForeground again, so the notification only changes when a new start command
 * arrives. action() builds each button as a PendingIntent that starts this same service with the
 * action string. onDestroy deactivates and releases the session.
 */
package com.telriza.app.dianji

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.drawable.Icon
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Build
import android.os.IBinder
import com.telriza.app.MainActivity
import com.telriza.app.R

/**
 * 典籍朗读的前台媒体通知：给出上一句/暂停/下一句按钮，并在 `MediaSession` 上接系统媒体键，
 * 动作都转交 [DianjiSpeech]。
 */
class DianjiTtsService : Service() {

    /**
     * Set in onCreate and cleared in onDestroy, which is why every use goes through a safe call.
     */
    private var session: MediaSession? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val nm = getSystemService(NotificationManager::class.java)
        // The channel is created only when it does not exist yet. IMPORTANCE_LOW keeps updates
        // from making a sound.
        if (nm != null && nm.getNotificationChannel(CHANNEL) == null) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL, "典籍朗读", NotificationManager.IMPORTANCE_LOW).apply {
                    description = "典籍阅读的朗读播放控制"
                    setShowBadge(false)
                }
            )
        }
        // 媒体按键回调：把系统媒体键统一路由给 DianjiSpeech 的 action（与通知按钮同一套）。
        session = MediaSession(this, CHANNEL).apply {
            setCallback(object : MediaSession.Callback() {
                // Media keys send separate PLAY and PAUSE actions, while the notification button
                // sends a single TOGGLE.
                override fun onPlay() = DianjiSpeech.handleAction(this@DianjiTtsService, ACT_PLAY)
                override fun onPause() = DianjiSpeech.handleAction(this@DianjiTtsService, ACT_PAUSE)
                override fun onSkipToNext() = DianjiSpeech.handleAction(this@DianjiTtsService, ACT_NEXT)
                override fun onSkipToPrevious() = DianjiSpeech.handleAction(this@DianjiTtsService, ACT_PREV)
                override fun onStop() = DianjiSpeech.handleAction(this@DianjiTtsService, ACT_STOP)
            })
            // The session must be active to receive media-button events.
            isActive = true
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 通知按钮：上一句/下一句/切换转交朗读；停止则结束朗读并关掉服务。
        val action = intent?.action
        if (action != null) {
            when (action) {
                // Any other action string, including ACT_PLAY and ACT_PAUSE sent as intents,
                // matches no branch and only refreshes the notification.
                ACT_NEXT, ACT_PREV, ACT_TOGGLE -> DianjiSpeech.handleAction(this, action)
                ACT_STOP -> {
                    // Returns before updateNotification, so startForeground is not called again
                    // after stopSelf.
                    DianjiSpeech.stop(this)
                    stopSelf()
                    return START_NOT_STICKY
                }
            }
        }
        updateNotification()
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service on
        // its own.
        return START_NOT_STICKY
    }

    // ── 通知（FGS 必须） ──
    private fun updateNotification() {
        // This one flag sets the session state, whether the notification can be swiped away, and
        // which icon the middle button shows.
        val playing = DianjiSpeech.isPlaying()
        session?.setPlaybackState(
            PlaybackState.Builder()
                .setActions(
                    PlaybackState.ACTION_STOP or PlaybackState.ACTION_PAUSE or
                            PlaybackState.ACTION_PLAY or PlaybackState.ACTION_SKIP_TO_PREVIOUS or
                            PlaybackState.ACTION_SKIP_TO_NEXT
                )
                .setState(if (playing) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED, PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build()
        )
        // Uses the package launch intent when one exists, otherwise an explicit MainActivity
        // intent.
        val open = (packageManager.getLaunchIntentForPackage(packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            ?: Intent(this, MainActivity::class.java))
        val contentIntent = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = Notification.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_dj_speak)
            .setContentTitle(DianjiSpeech.notificationTitle())
            .setContentText(DianjiSpeech.notificationText())
            .setContentIntent(contentIntent)
            .setOnlyAlertOnce(true)
            .setOngoing(playing)
            .addAction(action(R.drawable.ic_dj_prev, ACT_PREV, "上一句"))
            .apply {
                if (playing) addAction(action(R.drawable.ic_dj_pause, ACT_TOGGLE, "暂停"))
                else addAction(action(R.drawable.ic_dj_play, ACT_TOGGLE, "播放"))
            }
            .addAction(action(R.drawable.ic_dj_next, ACT_NEXT, "下一句"))
            .setStyle(Notification.MediaStyle().setMediaSession(session?.sessionToken).setShowActionsInCompactView(0, 1, 2))
        val notification = builder.build()
        // On API 34 and later the media-playback service type is passed explicitly; older releases
        // use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIF_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIF_ID, notification)
        }
    }

    fun action(icon: Int, act: String, label: String): Notification.Action {
        val pi = PendingIntent.getService(
            this, act.hashCode(),
            Intent(this, DianjiTtsService::class.java).setAction(act),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return Notification.Action.Builder(Icon.createWithResource(this, icon), label, pi).build()
    }

    override fun onDestroy() {
        // Deactivates the session before releasing it, so it stops taking media buttons first.
        session?.apply { isActive = false; release() }
        session = null
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL = "dianji_tts"
        private const val NOTIF_ID = 4101

        const val ACT_TOGGLE = "com.telriza.dianji.TOGGLE"
        const val ACT_PLAY = "com.telriza.dianji.PLAY"
        const val ACT_PAUSE = "com.telriza.dianji.PAUSE"
        const val ACT_PREV = "com.telriza.dianji.PREV"
        const val ACT_NEXT = "com.telriza.dianji.NEXT"
        const val ACT_STOP = "com.telriza.dianji.STOP"

        /** 拉起服务；启动失败时忽略。 */
        fun start(context: Context) {
            // Any exception thrown by startService, such as a background-start refusal, is
            // silently dropped.
            runCatching { context.startService(Intent(context, DianjiTtsService::class.java)) }
        }
    }
}

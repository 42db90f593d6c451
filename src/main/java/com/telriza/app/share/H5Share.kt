/*
 * Creates share links for WeChat friends and sends them. shareSnapshot first serializes a snapshot
 * summary, asks the repository (with retry) for a share URL, and on success passes that URL to
 * shareLinkToFriend with no thumbnail. shareLinkToFriend can download and shrink a thumbnail on
 * the IO dispatcher, then tries WeChat and falls back to the system share sheet if WeChat does not
 * send. Both functions run their work in coroutines on the caller's scope.
 */
package com.telriza.app.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import com.google.gson.Gson
import com.telriza.app.luopanapi.H5ShareCreateLambda
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ShareResponse
import com.telriza.app.luopanapi.SnapSummary
import com.telriza.app.wechat.WeChat
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One Gson instance is shared by every shareSnapshot call.
 */
private val shareGson = Gson()

/**
 * 以链接形式分享到微信好友
 * @param ctx    上下文
 * @param url    H5 链接
 * @param title  分享标题
 * @param desc   分享描述
 * @param thumbUrl 缩略图 URL，null 或空白则不带缩略图
 * @param scope  协程作用域（用于生命周期管理）
 */
fun shareLinkToFriend(
    ctx: Context,
    scope: CoroutineScope,
    url: String,
    title: String,
    desc: String,
    thumbUrl: String?
) {
    scope.launch {
        var thumbData: ByteArray? = null
        if (!thumbUrl.isNullOrBlank()) {
            // Any failure in download, decode or compression leaves thumbData null, so the link is
            // still shared, just without a thumbnail.
            thumbData = runCatching {
                withContext(Dispatchers.IO) {
                    runCatching {
                        val conn = URL(thumbUrl).openConnection()
                        conn.connectTimeout = 5000
                        conn.readTimeout = 5000
                        val input = conn.getInputStream()
                        // If the stream cannot be decoded into a bitmap, the lambda returns null
                        // and no thumbnail is sent.
                        val original = input.use { BitmapFactory.decodeStream(it) } ?: return@runCatching null
                        // The bitmap is forced to 200x200, so images that are not square get
                        // stretched.
                        val scaled = Bitmap.createScaledBitmap(original, 200, 200, true)
                        var quality = 90
                        var data = ByteArrayOutputStream().use { baos ->
                            scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                            baos.toByteArray()
                        }
                        // 缩略图限制 32KB，若超限继续压缩
                        while (data.size > 32 shl 10 && quality > 10) {
                            quality -= 15
                            data = ByteArrayOutputStream().use { baos ->
                                scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                                baos.toByteArray()
                            }
                        }
                        // If the image is still over 32768 bytes even at quality 0, the thumbnail
                        // is dropped.
                        if (data.size <= 32 shl 10) data else null
                    }.getOrNull()
                }
            }.getOrNull()
        }
        val sent = WeChat.shareWebpage(ctx, url, title, desc, thumbData)
        // A false return from WeChat.shareWebpage is the only thing that triggers the system share
        // sheet.
        if (!sent) {
            // 微信分享未成功 → 改用系统分享面板
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "$title\n$url")
            }
            runCatching {
                // If starting the chooser throws, the user sees a toast instead of the app
                // crashing.
                ctx.startActivity(Intent.createChooser(share, "分享给好友"))
            }.onFailure {
                Toast.makeText(ctx, "无法打开分享面板", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * 生成分享链接，并拉起分享
 * @param ctx          上下文
 * @param scope        协程作用域（用于生命周期管理）
 * @param repo         仓库
 * @param type         分享类型
 * @param ref          分享引用
 * @param title        分享标题
 * @param snap         分享快照摘要
 */
fun shareSnapshot(
    ctx: Context,
    scope: CoroutineScope,
    repo: LuopanRepository,
    type: String,
    ref: String,
    title: String,
    snap: SnapSummary
) {
    // This toast shows right away on the calling thread, before the request is launched.
    Toast.makeText(ctx, "正在生成分享卡片，请稍候…", Toast.LENGTH_LONG).show()
    scope.launch {
        val snapshotJson = shareGson.toJson(snap)
        val result = repo.callWithRetry(
            H5ShareCreateLambda(
                repo = repo,
                type = type,
                ref = ref,
                title = title,
                snapshotJson = snapshotJson
            )
        )
        // If data is null, shareUrl is null, and the else branch runs even when the result reports
        // success.
        val shareUrl = (result.data as ShareResponse?)?.url
        if (result.isSuccess && !shareUrl.isNullOrBlank()) {
            val shareTitle = "【中观罗盘】$title"
            val shareDesc = snap.subtitle.ifBlank { "点开查看完整分析" }
            // Passing a null thumbnail skips the download entirely.
            shareLinkToFriend(ctx, scope, shareUrl, shareTitle, shareDesc, null)
        } else {
            // Uses the server's message, or a default text when that message is blank.
            Toast.makeText(
                ctx,
                result.message.ifBlank { "生成分享链接失败" },
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

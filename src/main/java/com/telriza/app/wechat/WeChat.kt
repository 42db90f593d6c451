/*
 * Wraps the WeChat open SDK in one process-wide object that creates a single IWXAPI and sends
 * login, payment and web-page share requests through it. initApi must run first, or pay and
 * startLogin answer at once with a failure. Login and pay park the caller's callback in a field;
 * onAuthResp and onPayCallback take it out, clear it and invoke it once. A successful auth code is
 * exchanged through AuthService on a main-thread coroutine and mapped to an AuthResult.
 */
package com.telriza.app.wechat

import prefs.DeviceInfo

import com.telriza.app.R
import com.telriza.app.auth.AuthService
import com.telriza.app.member.WxPayParams
import com.telriza.app.track.TrackResults
import com.telriza.app.wechat.AuthResult.Err

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object WeChat {
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    private const val KEFU_MP_USERNAME = "YOUR_KEFU_MP_USERNAME"
    const val KEFU_QR_URL =
        "https://assets.example/kefu/kefu.jpg"

    /** 分享目标：会话 / 朋友圈。见 [shareWebpage]。 */
    const val SCENE_SESSION = SendMessageToWX.Req.WXSceneSession
    const val SCENE_TIMELINE = SendMessageToWX.Req.WXSceneTimeline
    /**
     * SupervisorJob keeps one failed login exchange from cancelling the scope for later ones, and
     * the Main dispatcher runs the result callbacks on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds at most one pending login callback; a new startLogin replaces an earlier one, which
     * then never fires.
     */
    private var onResult: ((AuthResult) -> Unit)? = null
    private var api: IWXAPI? = null
    private var onPayResult: ((ok: Boolean, msg: String) -> Unit)? = null

    @Volatile
    var lastPayCancelled: Boolean = false
        private set

    fun getApi(): IWXAPI? = api
    fun initApi(context: Context): IWXAPI? {
        // Only the first successful call creates the API from the application context and
        // registers it; later calls return the stored instance.
        api?.let { return it }
        // 设备不支持微信时不创建 API
        if (!DeviceInfo.canUseWeChat()) return null
        return WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).apply {
            registerApp(APP_ID)
            api = this
        }
    }

    fun pay(
        payParams: WxPayParams,
        onPayResult: (ok: Boolean, msg: String) -> Unit,
    ) {
        // Reset before any early return, so a cancel flag left by an earlier payment is never read
        // for this one.
        lastPayCancelled = false
        val openApi = api
        if (openApi == null) {
            onPayResult(false, "微信未初始化")
            return
        }
        if (!openApi.isWXAppInstalled) {
            onPayResult(false, "未安装微信")
            return
        }
        // Stored only after both checks pass, so early failures go straight to the caller and
        // never through onPayCallback.
        WeChat.onPayResult = onPayResult
        val req = PayReq().apply {
            appId = payParams.appId
            partnerId = payParams.partnerId
            prepayId = payParams.prepayId
            // A blank packageValue is replaced by the fixed string; every other field is copied
            // from the payment parameters unchanged.
            packageValue = payParams.packageValue.ifBlank { "Sign=WXPay" }
            nonceStr = payParams.nonceStr
            timeStamp = payParams.timeStamp
            sign = payParams.sign
        }
        openApi.sendReq(req)
    }

    fun startLogin(onResult: (AuthResult) -> Unit) {
        val openApi = api
        if (openApi == null) {
            onResult(Err("微信未初始化", reason = "微信未初始化"))
            return
        }
        if (!openApi.isWXAppInstalled) {
            onResult(Err("未安装微信", reason = "未安装微信"))
            return
        }
        WeChat.onResult = onResult
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "lp_wechat_login"
        }
        openApi.sendReq(req)
    }

    /** 分享网页；未传缩略图时用应用图标生成，失败则为空数组。 */
    fun shareWebpage(
        context: Context,
        url: String,
        title: String,
        desc: String,
        scene: Int = SCENE_SESSION,
        thumbData: ByteArray? = null,
    ): Boolean {
        // Returns false without sending when the API is not set up or WeChat is not installed;
        // otherwise returns sendReq's result.
        val openApi = api ?: return false
        if (!openApi.isWXAppInstalled) return false

        val webpage = WXWebpageObject().apply { webpageUrl = url }
        val msg = WXMediaMessage(webpage).apply {
            this.title = title.ifBlank { "中观罗盘" }
            description = desc
            // A null or empty thumbnail makes the launcher icon get scaled to 120×120 and
            // PNG-encoded; any exception there yields an empty array instead of failing the share.
            val rawThumb = if (thumbData == null || thumbData.isEmpty()) runCatching {
                val scaled = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_launcher,
                    ),
                    120,
                    120,
                    true,
                )
                ByteArrayOutputStream().use { baos ->
                    scaled.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    baos.toByteArray()
                }
            }.getOrElse { ByteArray(0) } else thumbData
            this.thumbData = rawThumb
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "webpage_${System.currentTimeMillis()}"
            this.message = msg
            this.scene = scene
        }
        return openApi.sendReq(req)
    }

    fun onAuthResp(errCode: Int = 0, code: String?, msg: String, success: Boolean, cancelled: Boolean = false) {
        // The pending callback is taken and cleared first, so a second response finds null and
        // does nothing.
        val cb = onResult
        onResult = null
        // A failed or code-less response becomes an Err whose reason appends the code, e.g. empty
        // msg with errCode 5 gives "微信授权失败(errCode=5)".
        if (!success || code.isNullOrEmpty()) {
            val m = msg.ifEmpty { "微信授权失败" }
            cb?.invoke(Err(m, reason = "$m(errCode=$errCode)", cancelled = cancelled))
            return
        }
        // The server exchange runs in the object's scope, so the callback fires after onAuthResp
        // has already returned.
        scope.launch {
            val r = AuthService().wechatLogin(code)
            val result = if (!r.isSuccess) {
                // 服务端失败 → 用原始消息和错误码生成上报原因
                val m = r.msg.ifBlank { "微信登录失败" }
                Err(m, reason = TrackResults.reasonOrCode(r.code, r.msg))
            } else {
                val dto = r.data
                // NeedBind is checked before isLoggedIn, so a response flagging both yields
                // NeedBind; neither flag, or no data, yields an Err.
                when {
                    dto?.needBind == true -> AuthResult.NeedBind(dto.wxTicket, dto.nickName, dto.headImg)
                    dto?.isLoggedIn == true -> AuthResult.Success
                    else -> Err("微信登录返回异常", reason = "微信登录返回异常")
                }
            }
            cb?.invoke(result)
        }
    }

    /** 支付结果回调。 */
    fun onPayCallback(errStr: String, success: Boolean, cancelled: Boolean) {
        // Recorded before the callback runs, and the callback is cleared before invoking, so only
        // the first pay response reaches the caller.
        lastPayCancelled = cancelled
        val cb = onPayResult
        onPayResult = null
        cb?.invoke(success, errStr)
    }
}

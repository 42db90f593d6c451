/*
 * Runs one of two click actions chosen by kind. Kind 0 tries to open a WeChat mini program page
 * through the SDK, and any other kind only shows a toast.
 */
package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
import com.telriza.app.wechat.WeChat
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import java.net.URLEncoder

/** Opens the customer-service page in the WeChat mini program, or tells the user the order was already reviewed. */
class OpenMiniProgramAction(context: Context, private val kind: Int) : Function0<Unit> {
    private val context: Context = context
    override fun invoke() {
        when (kind) {
            0 -> {
                // Open the customer-service page in the mini program; falls back to a hint when WeChat is missing.
                val api = WeChat.initApi(context)
        // No request is sent when the API cannot be created or WeChat is not installed. That path
        // counts as not opened.
        val opened = if (api == null || !(api != null && (api != null && api.isWXAppInstalled))) {
            false
        } else {
            // The title is URL-encoded as UTF-8 before it is placed in the page path.
            val enc = URLEncoder.encode("示例应用", "UTF-8")
            val req2 = WXLaunchMiniProgram.Req()
            req2.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
            req2.path = "pages/webview?url=https://cdn.example/kefu/kefu.jpg&title=$enc"
            req2.miniprogramType = 0
            // The branch result is the value sendReq returns, so a rejected request also leads to
            // the install hint.
            api.sendReq(req2)
        }
                if (!opened) {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
                }
            }
            else -> showToast(context, "您已评价过该订单")
        }
    }
}

package com.telriza.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telriza.app.wechat.WeChat
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** The activity WeChat returns to after a payment: hands the outcome to [WeChat.onPayCallback]. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = WeChat.getApi() ?: WeChat.initApi(this)
        if (api == null || !api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeChat.onPayCallback(
                errStr = resp.errStr ?: "",
                success = resp.errCode == BaseResp.ErrCode.ERR_OK,
                cancelled = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL,
            )
        }
        finish()
    }
}

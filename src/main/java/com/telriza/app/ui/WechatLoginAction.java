/*
 * Login button handler that refuses to start unless the agreed state is true. Otherwise it marks
 * the login type and starts the login through WeChat.INSTANCE with a LoginResultHandler.
 */
package com.telriza.app.ui;

import android.content.Context;

import com.telriza.app.wechat.WeChat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WechatLoginAction implements Function0 {
    public final MutableState agreed;
    public final Context context;
    public final MutableState loginType;
    public final Function0 onSuccess;
    public final MutableState account;
    public final MutableState password;
    public final MutableState token;
    public final MutableState captcha;
    public WechatLoginAction(MutableState agreed, Context context, MutableState loginType, Function0 onSuccess, MutableState account, MutableState password, MutableState token, MutableState captcha) {
        this.agreed = agreed;
        this.context = context;
        this.loginType = loginType;
        this.onSuccess = onSuccess;
        this.account = account;
        this.password = password;
        this.token = token;
        this.captcha = captcha;
    }
    @Override
    public final Object invoke() {
        // A false agreed value shows a toast with a fixed message and returns without touching
        // loginType.
        if (!(Boolean) this.agreed.getValue()) {
            LoginScreenKt.showToast(this.context,
                    "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b");
        }
        else {
            // loginType is set before startLogin is called, so it already holds "wechat" by the
            // time that call begins.
            this.loginType.setValue("wechat");
            // The handler receives onSuccess, account, password, token, captcha and context;
            // loginType and agreed are not passed to it.
            LoginResultHandler handler = new LoginResultHandler(this.onSuccess, this.account, this.password, this.token, this.captcha, this.context);
            WeChat.INSTANCE.startLogin(handler);
        }
        return Unit.INSTANCE;
    }
}

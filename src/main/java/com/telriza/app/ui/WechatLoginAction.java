package com.telriza.app.ui;

import android.content.Context;

import com.telriza.app.wechat.WeChat;

import u0.n0_2;

/**
 * WeChat login, gated on agreed. It shows the same toast text as the sms path in EntryDetail.
 */
public final class WechatLoginAction implements I4.a_2 {
    public final n0_2 agreed;
    public final Context context;
    public final n0_2 loginType;
    public final I4.a_2 onSuccess;
    public final n0_2 account;
    public final n0_2 password;
    public final n0_2 token;
    public final n0_2 captcha;
    public WechatLoginAction(n0_2 agreed, Context context, n0_2 loginType, I4.a_2 onSuccess, n0_2 account, n0_2 password, n0_2 token, n0_2 captcha) {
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
    public final Object a() {
        if (!(Boolean) this.agreed.getValue()) {
            LoginScreenKt.showToast(this.context,
                    "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b");
        }
        else {
            // The login type is set before WeChat.login is called, whatever the outcome of the
            // login.
            this.loginType.setValue("wechat");
            // The handler gets the account, password, token and captcha states and onSuccess, not
            // their current values.
            LoginResultHandler handler = new LoginResultHandler(this.onSuccess, this.account, this.password, this.token, this.captcha, this.context);
            WeChat.login(handler);
        }
        return u4.q_2.a;
    }
}

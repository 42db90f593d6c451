/*
 * Gates a code login behind an agreement flag. While agreed is false, it only shows a toast asking
 * the user to accept the service agreement and privacy policy. Once agreed, it marks channel as
 * "sms" and calls loginByCode with the current phone and code values.
 */
package com.telriza.app.ui;

import android.content.Context;

import t0.p0_2;

public final class AgreementCheckAction implements K4.a_2 {
    public final LoginViewModel viewModel;
    public final p0_2 agreed;
    public final Context context;
    public final p0_2 channel;
    public final p0_2 phone;
    public final p0_2 code;

    public AgreementCheckAction(LoginViewModel viewModel, p0_2 agreed, Context context, p0_2 channel, p0_2 phone, p0_2 code) {
        this.viewModel = viewModel;
        this.agreed = agreed;
        this.context = context;
        this.channel = channel;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final Object c() {
        if (!((Boolean) this.agreed.getValue()).booleanValue()) {
            ToastHelper.showToast(this.context, "请阅读并同意《用户服务协议》和《隐私政策》");
        } else {
            // channel is set before the login call starts, so anything that loginByCode triggers
            // sees "sms".
            channel.setValue("sms");
            String phoneValue = (String) phone.getValue();
            String codeValue = (String) code.getValue();
            viewModel.loginByCode(phoneValue, codeValue);
        }
        return w4.q_2.a;
    }
}

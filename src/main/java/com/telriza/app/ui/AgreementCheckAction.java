/*
 * Gates a code login behind an agreement flag. While agreed is false, it only shows a toast asking
 * the user to accept the service agreement and privacy policy. Once agreed, it marks channel as
 * "sms" and calls loginByCode with the current phone and code values.
 */
package com.telriza.app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgreementCheckAction implements Function0 {
    public final LoginViewModel viewModel;
    public final MutableState agreed;
    public final Context context;
    public final MutableState channel;
    public final MutableState phone;
    public final MutableState code;

    public AgreementCheckAction(LoginViewModel viewModel, MutableState agreed, Context context, MutableState channel, MutableState phone, MutableState code) {
        this.viewModel = viewModel;
        this.agreed = agreed;
        this.context = context;
        this.channel = channel;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        if (!((Boolean) this.agreed.getValue()).booleanValue()) {
            LoginScreenKt.showToast(this.context, "请阅读并同意《用户服务协议》和《隐私政策》");
        } else {
            // channel is set before the login call starts, so anything that loginByCode triggers
            // sees "sms".
            channel.setValue("sms");
            String phoneValue = (String) phone.getValue();
            String codeValue = (String) code.getValue();
            viewModel.loginByCode(phoneValue, codeValue);
        }
        return Unit.INSTANCE;
    }
}

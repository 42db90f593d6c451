/*
 * Reads the current string from input and asks the view model to send a login code with it,
 * passing a ResendCodeCallback built from context and output. Every call to c calls sendLoginCode
 * again.
 */
package com.telriza.app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitValueAction implements Function0 {
    public final LoginViewModel viewModel;
    public final Context context;
    public final MutableState input;
    public final MutableState output;

    public SubmitValueAction(LoginViewModel viewModel, MutableState input, Context context, MutableState output) {
        this.viewModel = viewModel;
        this.input = input;
        this.context = context;
        this.output = output;
    }

    @Override
    public final Object invoke() {
        String input = (String) this.input.getValue();
        ResendCodeCallback cb = new ResendCodeCallback(this.context, this.output);
        viewModel.sendLoginCode(input, cb);
        return Unit.INSTANCE;
    }
}

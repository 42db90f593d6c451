/*
 * Reads the current string from input and asks the view model to send a login code with it,
 * passing a ResendCodeCallback built from context and output. Every call to c calls sendLoginCode
 * again.
 */
package com.telriza.app.ui;

import android.content.Context;

import t0.p0_2;

public final class SubmitValueAction implements K4.a_2 {
    public final LoginViewModel viewModel;
    public final Context context;
    public final p0_2 input;
    public final p0_2 output;

    public SubmitValueAction(LoginViewModel viewModel, p0_2 input, Context context, p0_2 output) {
        this.viewModel = viewModel;
        this.input = input;
        this.context = context;
        this.output = output;
    }

    @Override
    public final Object c() {
        String input = (String) this.input.getValue();
        ResendCodeCallback cb = new ResendCodeCallback(this.context, this.output);
        viewModel.sendLoginCode(input, cb);
        return w4.q_2.a;
    }
}

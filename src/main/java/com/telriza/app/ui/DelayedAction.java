/*
 * One action class serves three callbacks, picked by constructor. Kind 0 requests a login code,
 * kind 1 opens a map app for a project's address, and kind 2 builds an ExportCsvJob and passes it
 * to U4.f_2.b with a scope. The fields target, first and second hold different types per kind, and
 * c casts them to match. Kind and field contents must therefore always come from the same
 * constructor.
 */
package com.telriza.app.ui;

import android.content.Context;

import com.telriza.app.luopanapi.Project;
import com.telriza.app.ui2.ExportCsvJob;
import com.telriza.app.ui2.MapUtilsKt;

import t0.p0_2;

public final class DelayedAction implements K4.a_2 {
    public final int kind;
    public final Object target;
    public final Object second;
    public final Context context;
    public final Object first;

    public DelayedAction(U4.E_2 scope, String text, Context context, p0_2 state) {
        this.kind = 2;
        this.target = scope;
        this.second = text;
        this.context = context;
        this.first = state;
    }

    public DelayedAction(Context context, Project project, Double firstValue, Double secondValue) {
        this.kind = 1;
        this.context = context;
        this.target = project;
        this.first = firstValue;
        this.second = secondValue;
    }

    public DelayedAction(LoginViewModel loginViewModel, p0_2 input, Context context, p0_2 output) {
        this.kind = 0;
        this.target = loginViewModel;
        this.first = input;
        this.context = context;
        this.second = output;
    }

    @Override
    public final Object c() {
        // Any kind other than 0 or 1 takes the export branch; only the first constructor sets kind
        // 2.
        switch (this.kind) {
            case 0:
                String input = (String) ((p0_2) this.first).getValue();
                SendCodeCallback sendCodeCallback = new SendCodeCallback(this.context, (p0_2) this.second);
                ((LoginViewModel) this.target).sendLoginCode(input, sendCodeCallback);
                return w4.q_2.a;
            case 1:
                String address = ((Project) this.target).getAddress();
                Context context = this.context;
                // Unboxing throws if either coordinate is null.
                double doubleValue = ((Double) this.first).doubleValue();
                Double secondValue = (Double) this.second;
                MapUtilsKt.openMapApp(context, "baidu", address, doubleValue, secondValue.doubleValue());
                return w4.q_2.a;
            default:
                ExportCsvJob job = new ExportCsvJob((String) this.second, this.context, (p0_2) this.first, null);
                U4.f_2.b((U4.E_2) this.target, null, null, job, 3);
                return w4.q_2.a;
        }
    }
}

/*
 * Saves the value it is resumed with and calls V4ScreensPaipanKt.loadRecChart again, passing
 * itself as the last argument.
 */
package com.telriza.app.screens;

@A4.f_2(c = "com.telriza.app.v4.V4ScreensPaipanKt", f = "V4ScreensPaipan.kt", l = {953, 958, 963, 968}, m = "loadRecChart")
public final class LoadRecChartContinuation extends A4.d_2 {
    int label;
    Object result;

    public LoadRecChartContinuation(y4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Only the top bit changes: label 2 becomes Integer.MIN_VALUE | 2, which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return V4ScreensPaipanKt.loadRecChart(null, null, this);
    }
}

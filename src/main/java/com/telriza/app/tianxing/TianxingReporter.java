/*
 * Wraps a reporting call. The constructor fetches a gson instance once from GsonHolder. report
 * hands its value, items and text, plus this reporter, to a new ReportSuspend, and passes that to
 * U4.f_2.d along with b5.b_2.c and the caller's continuation.
 */
package com.telriza.app.tianxing;

import o4.GsonHolder;

import java.util.ArrayList;

public final class TianxingReporter {
    public static final int $stable = 8;
    private final b4.i_2 gson;

    public TianxingReporter() {
        // Calling getClass on INSTANCE throws if INSTANCE is null, before create runs.
        GsonHolder.INSTANCE.getClass();
        this.gson = GsonHolder.create();
    }

    public final Object report(double value, ArrayList items, String text, C4.i_2 continuation) {
        b5.c_2 defaultDispatcher = U4.T_2.a;
        return U4.f_2.d(b5.b_2.c, new ReportSuspend(value, this, items, text, null), continuation);
    }

    public static final b4.i_2 getGson(TianxingReporter tianxingReporter) {
        return tianxingReporter.gson;
    }
}

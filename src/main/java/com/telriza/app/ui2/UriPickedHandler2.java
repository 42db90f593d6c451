/*
 * A one-argument callback that takes a Uri. When the Uri is non-null, it builds a JniCallbacksK
 * from the captured Context, the Uri and five state holders, and hands it to U4.f_2.b with the
 * stored Z4.c_2 value. A null Uri does nothing, and Unit is returned in both cases.
 */
package com.telriza.app.ui2;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriPickedHandler2 implements Function1 {
    public final Z4.c_2 initialTransactionId;
    public final Context appContext;
    public final MutableState opt;
    public final MutableState state3;
    public final MutableState errorsState;
    public final MutableState argumentLabels;
    public final MutableState answerLabels;

    public UriPickedHandler2(Z4.c_2 scope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.initialTransactionId = scope;
        this.appContext = context;
        this.opt = mutableState;
        this.state3 = mutableState2;
        this.errorsState = mutableState3;
        this.argumentLabels = mutableState4;
        this.answerLabels = mutableState5;
    }

    @Override
    public final Object invoke(Object object) {
        Uri uri = (Uri)object;
        // A null Uri skips all work and leaves every state untouched.
        if (uri != null) {
            MutableState mutableState3 = this.errorsState;
            MutableState mutableState5 = this.answerLabels;
            Context context = this.appContext;
            MutableState mutableState = this.opt;
            MutableState mutableState2 = this.state3;
            MutableState mutableState4 = this.argumentLabels;
            // The states are passed in constructor order (opt, state3, errorsState,
            // argumentLabels, answerLabels) after a leading null. Reordering them here would
            // change which state each slot updates.
            JniCallbacksK jniCallbacksK = new JniCallbacksK(null, context, uri, mutableState, mutableState2, mutableState3, mutableState4, mutableState5);
            U4.f_2.b(this.initialTransactionId, null, null, jniCallbacksK, 3);
        }
        return Unit.INSTANCE;
    }
}

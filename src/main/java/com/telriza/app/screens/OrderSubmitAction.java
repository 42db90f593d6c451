/*
 * Click handler that takes the current text from input and, if there is any, passes it to
 * store.request inside a DistanceAlertHandler. The handler also gets the four state maps, context,
 * navigator and selected state.
 */
package com.telriza.app.screens;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class OrderSubmitAction implements Function0 {
    public final MutableState input;
    public final SnapshotStateMap phoneState;
    public final SnapshotStateMap codeState;
    public final SnapshotStateMap nameState;
    public final SnapshotStateMap emailState;
    public final Context context;
    public final NavActions navigator;
    public final MutableState selected;
    public final PendingRequestState store;
    /**
     * The four SnapshotStateMap parameters share one type, so a swapped argument would still
     * compile.
     */
    public OrderSubmitAction(PendingRequestState store, MutableState input, SnapshotStateMap phoneState, SnapshotStateMap codeState, SnapshotStateMap nameState, SnapshotStateMap emailState, Context context, NavActions navigator, MutableState selected) {
        this.store = store;
        this.input = input;
        this.phoneState = phoneState;
        this.codeState = codeState;
        this.nameState = nameState;
        this.emailState = emailState;
        this.context = context;
        this.navigator = navigator;
        this.selected = selected;
    }
    @Override
    public final Object invoke() {
        MutableState input = this.input;
        String value = (String) input.getValue();
        // A null value returns Unit without calling store.request; an empty string still goes
        // through.
        if (value != null) {
            // input itself is passed as the last argument, as well as the value read from it.
            DistanceAlertHandler handler = new DistanceAlertHandler(value, this.phoneState, this.codeState, this.nameState, this.emailState, this.context, this.navigator, this.selected, input);
            this.store.request(handler);
        }
        return Unit.INSTANCE;
    }
}

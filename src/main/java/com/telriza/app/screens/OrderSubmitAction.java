package com.telriza.app.screens;

import android.content.Context;

import I4.a_2;

import u0.n0_2;

import u4.q_2;

/**
 * Builds the submit handler from the form states and hands it to the store.
 */
public final class OrderSubmitAction implements a_2 {
    public final n0_2 input;
    public final E0.u_2 phoneState;
    public final E0.u_2 codeState;
    public final E0.u_2 nameState;
    public final E0.u_2 emailState;
    public final Context context;
    public final NavActions navigator;
    public final n0_2 selected;
    public final PendingRequestState store;
    public OrderSubmitAction(PendingRequestState store, n0_2 input, E0.u_2 phoneState, E0.u_2 codeState, E0.u_2 nameState, E0.u_2 emailState, Context context, NavActions navigator, n0_2 selected) {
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
    public final Object a() {
        n0_2 input = this.input;
        String value = (String) input.getValue();
        // Only a null input stops the request. An empty string is still submitted.
        if (value != null) {
            // The handler gets both the value read now and the input state itself.
            DistanceAlertHandler handler = new DistanceAlertHandler(value, this.phoneState, this.codeState, this.nameState, this.emailState, this.context, this.navigator, this.selected, input);
            this.store.request(handler);
        }
        return q_2.a;
    }
}

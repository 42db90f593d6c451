/*
 * Starts one of two coroutine tasks in a stored scope through S4.f_2.b whenever a() is run. The
 * two constructors set kind and fill shared Object fields whose real types depend on kind. For
 * kind 0 they hold an AuthRepository, a Context and a state holder. For kind 1 they hold a
 * LuopanRepository, a SaveRecordRequest and NavActions. a() casts the fields back to those types
 * and builds the matching task.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.auth.AuthRepository;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.SaveRecordRequest;

/**
 * Launches a coroutine in {@link #scope}; {@link #kind} selects the task
 * (0: send phone code, otherwise: save record).
 */
public final class LaunchTaskAction implements I4.a_2 {
    /**
     * Kind 0 constructor. Here request receives a state holder rather than a SaveRecordRequest,
     * and host receives a Context.
     */
    public LaunchTaskAction(S4.E_2 scope, AuthRepository device, u0.n0_2 state, Context host, u0.n0_2 request) {
        this.kind = 0;
        this.scope = scope;
        this.device = device;
        this.state = state;
        this.host = host;
        this.request = request;
    }

    /**
     * Kind 1 constructor. Here host receives navigation actions and request receives the record to
     * save.
     */
    public LaunchTaskAction(S4.E_2 scope, LuopanRepository device, SaveRecordRequest request, NavActions host, u0.n0_2 state) {
        this.kind = 1;
        this.scope = scope;
        this.device = device;
        this.request = request;
        this.host = host;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                SendPhoneCodeAction task = new SendPhoneCodeAction((AuthRepository) this.device, this.state, (Context) this.host, (u0.n0_2) this.request, null);
                // Both branches launch the same way, with two nulls and 3 forwarded unchanged.
                // Only the task object differs.
                S4.f_2.b(this.scope, null, null, task, 3);
                return u4.q_2.a;
            }
            // This branch covers kind 1. Kind is final and the constructors only ever set 0 or 1,
            // so no other value reaches here.
            default: {
                SaveRecordTask task = new SaveRecordTask((LuopanRepository) this.device, (SaveRecordRequest) this.request, (NavActions) this.host, this.state, null);
                S4.f_2.b(this.scope, null, null, task, 3);
                return u4.q_2.a;
            }
        }
    }

    public final int kind;
    public final S4.E_2 scope;
    public final Object device;
    public final u0.n0_2 state;
    public final Object host;
    public final Object request;
}

/*
 * When a() runs, builds a title from the bearing name and a message that states the azimuth count.
 * It then wraps the stored record, azimuth list, E_2 value, repository and the u0.n0_2 and u0.k0_2
 * values in an ApplyListAction. Title, message and action all go to onConfirm.h, and nothing is
 * removed in this class itself.
 */
package com.telriza.app.screens;

import java.util.List;

public final class ConfirmDeleteBearingAction implements I4.a_2 {
    public final I4.q_2 onConfirm;
    public final String bearingName;
    public final List azimuths;
    public final com.telriza.app.luopanapi.RecordDto source;
    public final S4.E_2 sourceTwo;
    public final com.telriza.app.luopanapi.LuopanRepository target;
    public final u0.n0_2 state;
    public final u0.k0_2 counter;

    /**
     * Arguments are stored by position, so tempContainer becomes sourceTwo, repository becomes
     * target, result becomes state and onDismiss becomes counter.
     */
    public ConfirmDeleteBearingAction(I4.q_2 onConfirm, String bearingName, List azimuths, com.telriza.app.luopanapi.RecordDto source, S4.E_2 tempContainer, com.telriza.app.luopanapi.LuopanRepository repository, u0.n0_2 result, u0.k0_2 onDismiss) {
        this.onConfirm = onConfirm;
        this.bearingName = bearingName;
        this.azimuths = azimuths;
        this.source = source;
        this.sourceTwo = tempContainer;
        this.target = repository;
        this.state = result;
        this.counter = onDismiss;
    }

    @Override
    public final Object a() {
        String s = "坐向「" + this.bearingName + "」";
        List az = this.azimuths;
        // The size is read at invocation, so a list holding 3 azimuths puts 3 in the message; a
        // null list throws here.
        String m = "该坐向及其 " + az.size() + " 条方位将一并删除。";
        com.telriza.app.luopanapi.RecordDto r = this.source;
        u0.n0_2 slot = this.state;
        u0.k0_2 onClick = this.counter;
        S4.E_2 account = this.sourceTwo;
        com.telriza.app.luopanapi.LuopanRepository loginTime = this.target;
        ApplyListAction action = new ApplyListAction(r, az, account, loginTime, slot, onClick);
        this.onConfirm.h(s, m, action);
        return u4.q_2.a;
    }
}

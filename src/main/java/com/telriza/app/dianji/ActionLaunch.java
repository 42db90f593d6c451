/*
 * Starts a delete after a confirming click. It first resets a state and then hands one coroutine
 * object to U4.f_2.b along with the captured scope. Kind 0 deletes an offline book, kind 1 an
 * address, and any other kind an order. The four generic capture slots hold different types per
 * kind, so the constructor must fit the kind. The six-argument constructor always means kind 0;
 * the seven-argument one takes the kind from the caller.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.member.MemberOrder;
import com.telriza.app.shop.DeleteAddressCoroutine;
import com.telriza.app.shop.DeleteOrderCoroutine;
import com.telriza.app.shop.MallAddress;
import com.telriza.app.ui2.NavigationActions;

public final class ActionLaunch implements K4.a_2 {
    public final int kind;
    public final U4.E_2 scope;
    public final t0.p0_2 state;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * Puts the repository and the book in the third and fourth slots and the two states in the
     * first and second, which is the layout case 0 reads back.
     */
    public ActionLaunch(U4.E_2 coroutineScope, t0.p0_2 state, DianjiRepository repository, OfflineBookMeta offlineBookMeta, t0.p0_2 firstState, t0.p0_2 secondState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.state = state;
        this.thirdCapture = repository;
        this.fourthCapture = offlineBookMeta;
        this.firstCapture = firstState;
        this.secondCapture = secondState;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // The state is reset before the deletion is handed off, so it is cleared whatever
                // the deletion's outcome.
                this.state.setValue(null);
                U4.f_2.b(this.scope, null, null, new OfflineDeleteCoroutine((DianjiRepository) this.thirdCapture, (OfflineBookMeta) this.fourthCapture, (t0.p0_2) this.firstCapture, (t0.p0_2) this.secondCapture, null), 3);
                return w4.q_2.a;
            case 1:
                // Case 1 resets its state with FALSE rather than null, so that state holds a
                // Boolean.
                this.state.setValue(Boolean.FALSE);
                U4.f_2.b(this.scope, null, null, new DeleteAddressCoroutine((LuopanRepository) this.firstCapture, (MallAddress) this.secondCapture, (Context) this.thirdCapture, (NavigationActions) this.fourthCapture, null), 3);
                return w4.q_2.a;
            default:
                this.state.setValue(null);
                // Only this branch casts the scope to Z4.c_2; a scope of any other type throws
                // here.
                U4.f_2.b((Z4.c_2) this.scope, null, null, new DeleteOrderCoroutine((LuopanRepository) this.firstCapture, (MemberOrder) this.secondCapture, (D0.u_2) this.thirdCapture, (Context) this.fourthCapture, null), 3);
                return w4.q_2.a;
        }
    }

    /**
     * Unlike the six-argument constructor, this one puts the repository in firstCapture. Kind 1
     * expects an address, a Context and a NavigationActions in the next slots; any other kind
     * expects an order, a D0.u_2 and a Context.
     */
    public ActionLaunch(U4.E_2 coroutineScope, t0.p0_2 state, LuopanRepository luopanRepository, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = state;
        this.firstCapture = luopanRepository;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }
}

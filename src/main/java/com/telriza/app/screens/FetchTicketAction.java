/*
 * Starts a paid ticket fetch. a does nothing while busy is true. Otherwise it sets busy, writes an
 * in-progress status text and hands a FetchPaidAction to S4.f_2.b on the scope. Almost every
 * captured field, including the scope and the busy state, goes straight into that FetchPaidAction.
 * The repository, view model and device, log, NTRIP, profile, connect, mount, host, port and
 * result states are only passed through by this class.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui.RtkViewModel;

public final class FetchTicketAction implements I4.a_2 {
    public final LuopanRepository repository;
    public final RtkViewModel viewModel;
    public final Context context;
    public final u0.n0_2 deviceState;
    public final u0.n0_2 logState;
    public final u0.n0_2 ntripState;
    public final u0.n0_2 profileState;
    public final u0.n0_2 connectState;
    public final u0.n0_2 mountState;
    public final u0.n0_2 hostState;
    public final u0.n0_2 portState;
    public final u0.n0_2 resultState;
    /**
     * A plain boolean fixed at construction, unlike busy, which is a state read again on each
     * call. It is forwarded to FetchPaidAction unchanged.
     */
    public final boolean isBusyFlag;
    public final u0.n0_2 busy;
    public final u0.n0_2 statusText;
    public final u0.n0_2 ticketNo;
    public final u0.n0_2 ticketName;
    public final S4.E_2 scope;

    public FetchTicketAction(S4.E_2 scope, u0.n0_2 busy, u0.n0_2 statusText, LuopanRepository repository, RtkViewModel viewModel, u0.n0_2 ticketNo, u0.n0_2 ticketName, Context context,
                             u0.n0_2 deviceState, u0.n0_2 logState, u0.n0_2 ntripState, u0.n0_2 profileState, u0.n0_2 connectState, u0.n0_2 mountState, u0.n0_2 hostState, u0.n0_2 portState, u0.n0_2 resultState, boolean isBusyFlag) {
        this.scope = scope;
        this.busy = busy;
        this.statusText = statusText;
        this.repository = repository;
        this.viewModel = viewModel;
        this.ticketNo = ticketNo;
        this.ticketName = ticketName;
        this.context = context;
        this.deviceState = deviceState;
        this.logState = logState;
        this.ntripState = ntripState;
        this.profileState = profileState;
        this.connectState = connectState;
        this.mountState = mountState;
        this.hostState = hostState;
        this.portState = portState;
        this.resultState = resultState;
        this.isBusyFlag = isBusyFlag;
    }

    @Override
    public final Object a() {
        // Guards against overlapping fetches: a call while busy returns Unit without touching any
        // state.
        if (!((Boolean) this.busy.getValue()).booleanValue()) {
            this.busy.setValue(Boolean.TRUE);
            // The status is written synchronously, so it is set before any scheduled work runs.
            this.statusText.setValue("\u6b63\u5728\u53d6\u53f7\u2026");
            // The scope is given both to S4.f_2.b and inside FetchPaidAction, so that action
            // receives the same scope it is scheduled on.
            S4.f_2.b(
                    this.scope, null, null,
                    new FetchPaidAction(
                            this.repository, this.viewModel,
                            this.ticketNo, this.ticketName,
                            this.statusText, this.context,
                            this.deviceState, this.logState, this.ntripState, this.profileState,
                            this.connectState, this.mountState, this.scope, this.hostState, this.portState,
                            this.resultState, this.isBusyFlag, this.busy,
                            null),
                    3);
        }
        return u4.q_2.a;
    }
}

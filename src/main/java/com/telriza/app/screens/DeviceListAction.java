/*
 * Callback that joins the stored RecordDto, passed through A1.k_2.w, with items via v4.r_2.o0 into
 * one ArrayList. It then passes that list, together with the coroutine scope, the repository and
 * both state holders, to V4ScreensDHubKt.launchNonZeroItems.
 */
package com.telriza.app.screens;

import java.util.ArrayList;
import java.util.List;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;

public final class DeviceListAction implements I4.a_2 {
    public final int mode;
    public final LuopanRepository repository;
    public final S4.E_2 scope;
    public final u0.k0_2 listState;
    public final RecordDto devices;
    public final List items;
    public final u0.n0_2 state;

    /**
     * The last constructor argument is kept as mode.
     */
    public DeviceListAction(RecordDto devices, List items, S4.E_2 scope, LuopanRepository repository, u0.n0_2 state, u0.k0_2 listState, int i) {
        this.mode = i;
        this.devices = devices;
        this.items = items;
        this.scope = scope;
        this.repository = repository;
        this.state = state;
        this.listState = listState;
    }

    @Override
    public final Object a() {
        // Both branches run identical steps, so mode has no effect on the result. Every call
        // builds a new list and launches with it.
        switch (this.mode) {
            case 0:
                ArrayList datasets = v4.r_2.o0(A1.k_2.w(this.devices), this.items);
                u0.n0_2 state = this.state;
                u0.k0_2 listState = this.listState;
                V4ScreensDHubKt.launchNonZeroItems(this.scope, this.repository, state, listState, datasets);
                return u4.q_2.a;
            default:
                ArrayList datasets2 = v4.r_2.o0(A1.k_2.w(this.devices), this.items);
                u0.n0_2 state2 = this.state;
                u0.k0_2 listState2 = this.listState;
                V4ScreensDHubKt.launchNonZeroItems(this.scope, this.repository, state2, listState2, datasets2);
                return u4.q_2.a;
        }
    }
}

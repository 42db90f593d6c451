/*
 * Runs one of two deletes when a() is called. Kind 0 calls AddressScreensKt.deleteAddress with the
 * E0.s_2 list. Kind 1 builds a DeleteRecordCoroutine for one record and hands it to S4.f_2.b. The
 * extra field holds either the list or the record, and state holds a u0.k0_2 for kind 1, so each
 * branch casts back to what its constructor stored.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.screens.DeleteRecordCoroutine;

public final class ShopTaskRunner
        implements I4.a_2 {


    public final int kind;

    public final S4.E_2 scope;

    public final LuopanRepository api;

    public final Object extra;

    public final u0.n0_2 state;

    public final u0.n0_2 pending;

    /**
     * Takes state before pending, the reverse of the kind 0 constructor, although both end up in
     * the fields of the same name.
     */
    public ShopTaskRunner(S4.E_2 scope, LuopanRepository api, RecordDto record, u0.k0_2 state, u0.n0_2 pending) {
        kind = 1;
        this.scope = scope;
        this.api = api;
        this.extra = record;
        this.state = state;
        this.pending = pending;
    }

    public ShopTaskRunner(X4.c_2 scope, LuopanRepository api, E0.s_2 list, u0.n0_2 pending, u0.n0_2 state) {
        kind = 0;
        this.scope = scope;
        this.api = api;
        this.extra = list;
        this.pending = pending;
        this.state = state;
    }

    public final Object a() {
        switch (kind) {
            // Serves kind 1 and any kind other than 0, so it expects a RecordDto in extra and a
            // u0.k0_2 in state.
            default: {
                S4.E_2 taskScope = scope;
                LuopanRepository repository = api;
                RecordDto record = (RecordDto) extra;
                u0.k0_2 counter = (u0.k0_2) state;
                u0.n0_2 pendingState = pending;
                DeleteRecordCoroutine task = new DeleteRecordCoroutine(repository, record, counter, pendingState, null);
                S4.f_2.b(taskScope, null, null, task, 3);
                return u4.q_2.a;
            }
            case 0: {
                AddressScreensKt.deleteAddress((X4.c_2) scope, api, (E0.s_2) extra, pending, state);
                return u4.q_2.a;
            }
        }
    }
}

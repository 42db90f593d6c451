/*
 * Holds a device record, an item list and four collaborators captured at construction. When a() is
 * run, it builds a fresh record list from the device and the items and hands it to applyRecordList
 * along with the stored settings, gateway, callback and done handler. It then returns the shared
 * unit value.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import java.util.ArrayList;
import java.util.List;

public final class ApplyListAction implements I4.a_2 {
    /**
     * All six arguments are stored exactly as given. Nothing is checked or copied here.
     */
    public ApplyListAction(RecordDto device, List items, S4.E_2 settings, LuopanRepository gateway, u0.n0_2 callback, u0.k0_2 onDone) {
        this.device = device;
        this.items = items;
        this.settings = settings;
        this.gateway = gateway;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final Object a() {
        // The device record goes first, followed by the given items.
        ArrayList result = v4.r_2.o0(A1.k_2.w(this.device), this.items);
        // The newly built list goes last, after the four stored collaborators, matching
        // applyRecordList's parameter order.
        V4ScreensDHubKt.applyRecordList(this.settings, this.gateway, this.callback, this.onDone, result);
        return u4.q_2.a;
    }

    public final RecordDto device;
    public final List items;
    public final S4.E_2 settings;
    public final LuopanRepository gateway;
    public final u0.n0_2 callback;
    public final u0.k0_2 onDone;
}

/*
 * When run, calls navigator.h with the stored title, a message that includes the number of
 * sectors, and a new ShopLoadDataAction. That action carries the record, sectors, items, scope,
 * repository and both state holders. This method deletes nothing itself; it only builds those two
 * arguments and hands them to navigator.h.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.shop.ShopLoadDataAction;
import java.util.ArrayList;

public final class DeleteSectorRunnable implements I4.a_2 {
    public final I4.q_2 navigator;
    public final String title;
    public final ArrayList sectors;
    public final RecordDto luopan;
    public final ArrayList items;
    public final S4.E_2 dialogs;
    public final LuopanRepository resources;
    public final u0.n0_2 pending;
    public final u0.k0_2 callback;

    public DeleteSectorRunnable(I4.q_2 navigator, String title,
                                ArrayList sectors, RecordDto luopan,
                                ArrayList items, S4.E_2 dialogs,
                                LuopanRepository resources, u0.n0_2 pending,
                                u0.k0_2 callback) {
        this.navigator = navigator;
        this.title = title;
        this.sectors = sectors;
        this.luopan = luopan;
        this.items = items;
        this.dialogs = dialogs;
        this.resources = resources;
        this.pending = pending;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        ArrayList sectors = this.sectors;
        // The sector count goes in between two fixed text pieces. A list of 3 sectors puts 3 here,
        // and an empty list still leads to the call, with 0.
        String message = F2.E_2.i(sectors.size(), "该方位及其下 ",
                " 坐向将一并删除。");
        // The ShopLoadDataAction is built on every call but only passed along; nothing in this
        // method runs it.
        this.navigator.h(this.title, message, new ShopLoadDataAction(this.luopan, sectors, this.items, this.dialogs, this.resources, this.pending, this.callback));
        return u4.q_2.a;
    }
}

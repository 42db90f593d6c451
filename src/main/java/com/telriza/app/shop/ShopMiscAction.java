/*
 * Does one of three small jobs by index and returns the result: 0 yields an Integer, 1 calls
 * RtkViewModel.disconnect(), and any other index removes notes for a RecordDto's id through
 * NoteStore.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.ui.RtkViewModel;
import com.telriza.app.screens.NoteStore;

public final class ShopMiscAction implements I4.a_2 {
    public final int index;
    public final Object target;

    public ShopMiscAction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0: {
                e0.k_2 item = v4.r_2.m0(((e0.D_2) this.target).j().j());
                // A null from v4.r_2.m0 yields 0, the same value an item whose index is 0 would
                // give.
                return Integer.valueOf(item != null ? item.getIndex() : 0);
            }
            case 1: {
                ((RtkViewModel) this.target).disconnect();
                return u4.q_2.a;
            }
            default: {
                NoteStore noteStore = NoteStore.INSTANCE;
                long roomId = ((RecordDto) this.target).getId();
                noteStore.getClass();
                NoteStore.removeByRoom(roomId);
                return u4.q_2.a;
            }
        }
    }
}

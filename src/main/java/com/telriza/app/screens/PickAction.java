package com.telriza.app.screens;

/**
 * Passes the sitting value of facing to onPick on every invocation. facing must not be null.
 */
public final class PickAction implements I4.a_2 {

    final I4.l_2<String, u4.q_2> onPick;

    final com.telriza.app.tfdm.FengShuiData.Facing facing;


    public PickAction(I4.l_2<? super String, u4.q_2> onPick, com.telriza.app.tfdm.FengShuiData.Facing facing) {
        this.onPick = (I4.l_2<String, u4.q_2>) onPick;
        this.facing = facing;
    }

    @Override
    public final Object a() {
        this.onPick.b(this.facing.getSit());
        return u4.q_2.a;
    }
}

package com.telriza.app.screens;

public final class PalaceTypeHandler implements I4.l_2 {
    public final u0.n0_2 qiState;
    public final u0.n0_2 danState;
    public final u0.n0_2 extraState;

    public PalaceTypeHandler(u0.n0_2 qiState, u0.n0_2 danState, u0.n0_2 extraState) {
        this.qiState = qiState;
        this.danState = danState;
        this.extraState = extraState;
    }

    @Override
    public final Object b(Object value) {
        // Selection 1 means "qi" and every other integer means "dan". A null value throws when
        // unboxed.
        String type = ((Integer) value).intValue() == 1 ? "qi" : "dan";
        this.qiState.setValue(type);
        // Changing the type clears both dependent states.
        this.danState.setValue(null);
        this.extraState.setValue(null);
        return u4.q_2.a;
    }
}

package com.telriza.app.screens;

import app.data.AppPrefs;

public final class ModeSwitchAction implements I4.a_2 {
    public final boolean $measuring;
    public final NavActions $luopan;
    public final u0.n0_2 $measureFlag;
    public final u0.n0_2 $stakeMode;

    public ModeSwitchAction(boolean measuring, NavActions luopan, u0.n0_2 measureFlag, u0.n0_2 stakeMode) {
        this.$measuring = measuring;
        this.$luopan = luopan;
        this.$measureFlag = measureFlag;
        this.$stakeMode = stakeMode;
    }

    @Override
    public final Object a() {
        AppPrefs.INSTANCE.getClass();
        AppPrefs.markRtkIntroSeen();
        this.$measureFlag.setValue(false);
        PendingTextHolder pendingTextHolder = PendingTextHolder.INSTANCE;
        // The pending mode is stored before stakeMode is cleared and the connect page is pushed,
        // so it is already set when navigation happens.
        String mode = this.$measuring ? "measure" : "stake";
        pendingTextHolder.getClass();
        PendingTextHolder.setPending(mode);
        this.$stakeMode.setValue(null);
        this.$luopan.getPush().b(PageId.RTK_CONNECT);
        return u4.q_2.a;
    }
}

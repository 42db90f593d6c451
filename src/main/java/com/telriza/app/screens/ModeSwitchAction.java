/*
 * When invoked, this action records in AppPrefs that the RTK intro was seen, clears the measure
 * flag, stores "measure" or "stake" as pending text according to $measuring, clears the stake
 * mode, and pushes the RTK_CONNECT page through the NavActions push function.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import app.data.AppPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeSwitchAction implements Function0 {
    public final boolean $measuring;
    public final NavActions $luopan;
    public final MutableState $measureFlag;
    public final MutableState $stakeMode;

    public ModeSwitchAction(boolean measuring, NavActions luopan, MutableState measureFlag, MutableState stakeMode) {
        this.$measuring = measuring;
        this.$luopan = luopan;
        this.$measureFlag = measureFlag;
        this.$stakeMode = stakeMode;
    }

    @Override
    public final Object invoke() {
        AppPrefs.markRtkIntroSeen();
        this.$measureFlag.setValue(false);
        String mode = this.$measuring ? "measure" : "stake";
        // The pending mode and the cleared stake mode are written before the push call, so both
        // are in place when navigation is triggered.
        PendingTextHolder.setPending(mode);
        this.$stakeMode.setValue(null);
        this.$luopan.getPush().invoke(PageId.RTK_CONNECT);
        return Unit.INSTANCE;
    }
}

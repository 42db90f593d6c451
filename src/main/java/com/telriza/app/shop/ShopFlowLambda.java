/*
 * Restart lambda for three composables that share the shape value, boolean, callback: FilterChip,
 * ShowOptionRow and CloudBackupSection. The callback field is typed as the common Function
 * interface, so one constructor can store either a Function0 or an I4.l_2. Each branch then casts
 * it to what its composable expects. Modes 0 and 1 read value as a String, and every other mode
 * reads it as a C0.a_2.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.ConnectScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopFlowLambda implements Function2 {

    // mode 决定重组哪个组合函数；callback 依 mode 为无参或带参回调。
    public final Object value;
    public final int flags;
    public final boolean flag;
    public final Function callback;
    public final int mode;

    /**
     * Nothing checks that selected and onClick match the mode. A mismatch shows up as a
     * ClassCastException only when invoke runs.
     */
    public ShopFlowLambda(Object selected, boolean enabled, Function onClick, int flags,int mode) {
        this.mode = mode;
        value = selected;
        flag = enabled;
        callback = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode){
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                final int changedF = flags | 1;
                ShopCategoryScreenKt.FilterChip(
                        (String)value,
                        flag,
                        (Function0) callback,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedF));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer)p0;
                ((Integer)p1).intValue();
                final int changedF2 = flags | 1;
                ConnectScreenKt.ShowOptionRow(
                        (String)value,
                        flag,
                        (Function0) callback,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(changedF2));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer)p0;
                ((Integer)p1).getClass();
                // With stored flags 0, the call receives updateChangedFlags(1), so the section is
                // forced to re-run.
                final int changedF3 = flags | 1;
                BackupScreens.CloudBackupSection(
                        (C0.a_2)value,
                        flag,
                        (I4.l_2) callback,
                        composer3,
                        RecomposeScopeImplKt.updateChangedFlags(changedF3));
                return Unit.INSTANCE;
        }
    }
}

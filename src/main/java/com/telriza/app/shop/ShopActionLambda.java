/*
 * Replays a composable call with arguments captured at construction, so the Compose runtime can
 * re-run it as a restart lambda that receives a Composer and an Integer it does not use. Each
 * constructor fixes the mode and spreads its parameters over the shared Object fields. invoke
 * casts those fields back in the matching order and passes on the stored flags with the force bit
 * set.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.BackupScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ShopActionLambda implements Function2 {

    // mode 0 重组 MessageItem，mode 1 重组 OptionRow；flags 为原始的 $changed 标志。
    public final String name;
    public final Object target;
    public final Object extra;
    public final Object option;
    public final int flags;
    public final int mode;

    /**
     * Mode 0 stores content in option and timeStr in extra, so invoke reads option before extra to
     * keep MessageItem's third and fourth arguments in this order.
     */
    public ShopActionLambda(CsMessage item, String title,String content,String timeStr, int flags) {
        mode=0;
        target = item;
        name = title;
        option = content;
        extra = timeStr;
        this.flags = flags;
    }public ShopActionLambda(String title, List items,G0.j_2 modifier,Function0 onItemClick, int flags) {
        mode=1;
        name = title;
        target = items;
        option = modifier;
        extra = onItemClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode){
            case 0:
                Composer composer = (Composer)p0;
                ((Integer)p1).intValue();
                // Setting bit 0 of the stored flags forces the call rather than letting it skip.
                // For example, flags 4 becomes 5 before updateChangedFlags adjusts it.
                final int changedF = flags | 1;
                CustomerServiceScreenKt.MessageItem(
                        (CsMessage)target,
                        name,
                        (String)option,
                        (String) extra,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedF));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer)p0;
                ((Integer)p1).getClass();
                final int changedF2 = flags | 1;
                BackupScreens.OptionRow(
                        name,
                        (List) target,
                        (G0.j_2) option,
                        (Function0) extra,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(changedF2));
                return Unit.INSTANCE;
        }
    }
}

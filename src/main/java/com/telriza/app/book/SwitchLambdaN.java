/*
 * Runs one of three composables that each take two data arguments plus a function argument, chosen
 * by kind. The three stored objects are untyped and cast at call time to the types of the chosen
 * composable, so a caller must build each instance with values matching its kind. As in the
 * sibling classes, the changed argument is discarded and the stored flags are passed on with the
 * low bit set.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.telriza.app.reader.ReaderSettings;
import com.telriza.app.tfdm.DimensionSystem;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.NavigationActions;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchLambdaN implements Function2 {
    public final int flags;
    public final Object first;
    public final int kind;
    public final Object second;
    /**
     * Typed only as kotlin.Function. Each branch narrows it to the exact kind it needs: a
     * ComposableLambdaImpl, a Function0 or a Function3.
     */
    public final Function third;

    /**
     * Unlike the SwitchLambda classes J, L and M, kind comes last here and flags second to last.
     */
    public SwitchLambdaN(Object first, Object second, Function third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                num.getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Kind 0 expects a String title, ReaderSettings and a composable content lambda.
                // Any other types throw ClassCastException.
                BookScreensKt.SettingsSection((String) this.first, (ReaderSettings) this.second, (ComposableLambdaImpl) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Kind 1 treats the second object as a one-argument callback and the third as a
                // no-argument one.
                DestinyScreensKt.sliderSection((NavigationActions) this.first, (Function1) this.second, (Function0) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, so first must then be a DimensionSystem
            // and third a Function3.
            default:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeWidgets.ShowAddMeasureDialog((DimensionSystem) this.first, (Function0) this.second, (Function3) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}

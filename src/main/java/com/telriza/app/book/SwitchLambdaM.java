/*
 * Draws one of five chip-like composables that all take a label, an enabled flag, a click
 * callback, a composer and change flags. The kind chosen at construction decides which one, while
 * the label, flag and callback given to the constructor are passed through unchanged on every
 * invoke. Only the change flags are adjusted, with the low bit set, before each call.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.openvideo.OpenVideoScreensKt;
import com.telriza.app.ui2.ProjectScreenComponents;
import com.telriza.app.ui2.RulerScreens;
import com.telriza.app.ui2.V4ScreensDHubKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambdaM implements Function2 {
    /**
     * Passed as the second argument of every composable. Whether it means selected or enabled is
     * decided by the callee.
     */
    public final boolean enabled;
    public final int flags;
    /**
     * Handed to the chosen chip as its click callback and never called here.
     */
    public final Function0 onDone;
    public final int kind;

    /**
     * The name parameter arrives fourth but is stored in a field declared below the constructor.
     * Field order has no effect on behaviour.
     */
    public SwitchLambdaM(int flags, int kind, Function0 onDone, String name, boolean enabled) {
        this.kind = kind;
        this.name = name;
        this.enabled = enabled;
        this.onDone = onDone;
        this.flags = flags;
    }

    public final String name;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        int updateChangedFlags;
        switch (i) {
            case 0:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BookScreensKt.CategoryChip(this.name, this.enabled, this.onDone, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OpenVideoScreensKt.TabChip(this.name, this.enabled, this.onDone, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDHubKt.ClickableLabel(this.name, this.enabled, this.onDone, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                // Unlike the other branches this only checks the changed value with getClass,
                // which still throws NullPointerException on null.
                num.getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RulerScreens.SelectableChip(this.name, this.enabled, this.onDone, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Kind 4 and any other value outside 0 to 3 draw the selectable option.
            default:
                num.intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProjectScreenComponents.SelectableOption(this.name, this.enabled, this.onDone, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}

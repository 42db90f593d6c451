/*
 * Re-runs SurveyScreensKt.ScreenTitleBar with a captured NavActions, two strings and a Function2
 * content slot, rebuilding its changed flags from the stored int.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {

    public final NavActions nav;
    public final String mTarget;
    public final String list;
    public final Function2 content;
    public final int flags;
    public final int extra;

    /**
     * The parameter names do not match their types. Values are stored by position: the NavActions,
     * two strings, the Function2, then the two ints.
     */
    public ListLambda(NavActions integer, String actions, String navActions, Function2 binary, int flags, final int i3) {
        this.nav = integer;
        this.mTarget = actions;
        this.list = navActions;
        this.content = binary;
        this.flags = flags;

        this.extra = i3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        // extra is forwarded unchanged as the last argument, after the computed changed flags.
        SurveyScreensKt.ScreenTitleBar(nav, mTarget, list, content, (Composer) composer, changedFlags, extra);
        return Unit.INSTANCE;
    }
}

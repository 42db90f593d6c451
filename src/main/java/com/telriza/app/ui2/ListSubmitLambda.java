/*
 * Re-invokes V4ScreensSurveyKt.ListSection with a List, two ints and a Function1 captured at
 * construction. The Composer comes from the first argument, and the second argument is ignored.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSubmitLambda implements Function2 {
    public final List isEnabled;
    public final Function1 sessionState;
    public final int AppContext;
    public final int _fl_detail;
    public final int AllFlags;

    public ListSubmitLambda(List list, int n, int n2, Function1 function1, int n3) {
        this.isEnabled = list;
        this.AppContext = n;
        this.AllFlags = n2;
        this.sessionState = function1;
        this._fl_detail = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this._fl_detail;
        // AppContext and AllFlags are passed through as plain arguments. Only _fl_detail, which
        // holds the changed bits, is ORed with 1 (for example, 0 becomes 1) before I4.a_2.x.
        int n3 = I4.a_2.x(n | 1);
        V4ScreensSurveyKt.ListSection(
            this.isEnabled, this.AppContext, this.AllFlags, this.sessionState, composer, n3);
        return Unit.INSTANCE;
    }
}

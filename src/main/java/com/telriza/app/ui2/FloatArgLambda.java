/*
 * Re-invokes one of two composables, chosen by the constructor used, with a float, two captured
 * objects and a changed-bits int. When currentPage is 0 it calls AlmanacScreens.TextRow with a
 * List and a ScreenScale. When currentPage is 1 it calls ComposeWidgets.showRangeInputDialog with
 * a Function1 and a Function0. AllFlags and sizesState are typed Object because their contents
 * differ by mode, and invoke() casts them back.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatArgLambda implements Function2 {
    // selects which composable invoke() restarts
    public final int currentPage;
    public final float value;
    public final Object AllFlags;
    public final Object sizesState;
    public final int AppContext;

    /**
     * In mode 0, AllFlags holds the List and sizesState holds the ScreenScale. AppContext holds
     * the changed bits in both modes.
     */
    public FloatArgLambda(List list, float f, ScreenScale screenScale, int n) {
        this.currentPage = 0;
        this.AllFlags = list;
        this.value = f;
        this.sizesState = screenScale;
        this.AppContext = n;
    }

    public FloatArgLambda(float f, Function1 function1, Function0 function0, int n) {
        this.currentPage = 1;
        this.value = f;
        this.AllFlags = function1;
        this.sizesState = function0;
        this.AppContext = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        switch (this.currentPage) {
            case 0: {
                composer = (Composer)object;
                ((Number)object2).intValue();
                Object s = this.AllFlags;
                ScreenScale screenScale = (ScreenScale)this.sizesState;
                int n = this.AppContext;
                int n2 = I4.a_2.x(n | 1);
                AlmanacScreens.TextRow(
                    (List)s, this.value, screenScale, composer, n2);
                return Unit.INSTANCE;
            }
        }
        // Only the two constructors set currentPage, to 0 or 1, so this path runs for mode 1.
        composer = (Composer)object;
        ((Number)object2).intValue();
        float f = this.value;
        Object bl = this.AllFlags;
        Object depth = this.sizesState;
        int n = this.AppContext;
        int n3 = I4.a_2.x(n | 1);
        ComposeWidgets.showRangeInputDialog(f, (Function1)bl, (Function0)depth, composer, n3);
        return Unit.INSTANCE;
    }
}

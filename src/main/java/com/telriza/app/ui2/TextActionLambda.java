/*
 * Re-invokes one of three composables, chosen by _fl_detail. Mode 0 calls
 * ConnectScreenKt.showIssue with an l4.h_2 value, a string and two Function0 callbacks. Mode 1
 * calls ConnectScreenKt.showListPicker with a List. Mode 2 calls V4ScreensDHubKt.EditDialogContent
 * with a second string. selectedServerState (Object) and onFrameSelected (Function) are declared
 * with wide types so each mode can store a different kind of value; invoke() recovers each one by
 * casting.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {
    public final Object selectedServerState;
    public final String appVersion;
    public final Function onFrameSelected;
    public final Function0 currentPage;
    public final int AllFlags;
    // selects which composable invoke() restarts
    public final int _fl_detail;

    /**
     * In mode 0, AllFlags holds the changed bits, and onFrameSelected holds a Function0.
     */
    public TextActionLambda(l4.h_2 prompt, String string, Function0 function0, Function0 function02, int n) {
        this._fl_detail = 0;
        this.selectedServerState = prompt;
        this.appVersion = string;
        this.currentPage = function0;
        this.onFrameSelected = function02;
        this.AllFlags = n;
    }

    /**
     * Modes 1 and 2 share this argument shape and differ only in the last value: a List for mode 1
     * and a String for mode 2. That last type selects the constructor overload and therefore the
     * mode.
     */
    public TextActionLambda(int n, Function0 function0, Function1 function1, String string, List list) {
        this._fl_detail = 1;
        this.AllFlags = n;
        this.currentPage = function0;
        this.onFrameSelected = function1;
        this.appVersion = string;
        this.selectedServerState = list;
    }

    public TextActionLambda(int n, Function0 function0, Function1 function1, String string, String string2) {
        this._fl_detail = 2;
        this.AllFlags = n;
        this.currentPage = function0;
        this.onFrameSelected = function1;
        this.appVersion = string;
        this.selectedServerState = string2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        switch (this._fl_detail) {
            case 0: {
                composer = (Composer)object;
                ((Number)object2).intValue();
                Object resolver = this.selectedServerState;
                String string = this.appVersion;
                Function0 function0 = this.currentPage;
                Function0 function02 = (Function0)this.onFrameSelected;
                int n = this.AllFlags;
                int n2 = I4.a_2.x(n | 1);
                ConnectScreenKt.showIssue((l4.h_2)resolver, string, function0, function02, composer, n2);
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer)object;
                ((Number)object2).intValue();
                // Unlike modes 0 and 2, the ORed value is passed as the first argument of
                // showListPicker, with the Composer last.
                int n = this.AllFlags | 1;
                Object object3 = this.selectedServerState;
                String string = this.appVersion;
                Function1 function1 = (Function1)this.onFrameSelected;
                Function0 function0 = this.currentPage;
                ConnectScreenKt.showListPicker(I4.a_2.x(n), function0, function1, string, (List)object3, composer);
                return Unit.INSTANCE;
            }
        }
        composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this.AllFlags;
        int n4 = I4.a_2.x(n | 1);
        Function0 function0 = this.currentPage;
        Function1 function1 = (Function1)this.onFrameSelected;
        String string = this.appVersion;
        Object object3 = this.selectedServerState;
        // Any _fl_detail other than 0 or 1 ends up here. Only the constructor that takes a second
        // String sets the value 2.
        V4ScreensDHubKt.EditDialogContent(
            n4, function0, function1, string, (String)object3, composer);
        return Unit.INSTANCE;
    }
}

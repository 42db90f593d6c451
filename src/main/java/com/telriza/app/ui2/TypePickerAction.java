/*
 * A click action that updates two state holders in one step: the canvas value and the type-picker
 * value. kind picks which pair of values is written.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypePickerAction implements Function0 {

    public final int kind;
    public final MutableState C$showCanvasState$delegate;
    public final MutableState C$showTypePickerState$delegate;

    public TypePickerAction(int kind, MutableState showCanvasState, MutableState showTypePickerState) {
        this.kind = kind;
        this.C$showCanvasState$delegate = showCanvasState;
        this.C$showTypePickerState$delegate = showTypePickerState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 clears the canvas holder to null and sets the picker holder to the string addCat.
        // Any other kind writes false and true instead, so the picker holder may hold a String or
        // a Boolean depending on which kind was built.
        switch (this.kind) {
            case 0:
                this.C$showCanvasState$delegate.setValue(null);
                this.C$showTypePickerState$delegate.setValue("addCat");
                return Unit.INSTANCE;
            default:
                this.C$showCanvasState$delegate.setValue(Boolean.FALSE);
                this.C$showTypePickerState$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * A click action that updates two state holders in one step: the canvas value and the type-picker
 * value. kind picks which pair of values is written.
 */
package com.telriza.app.ui2;

public final class TypePickerAction implements K4.a_2 {

    public final int kind;
    public final t0.p0_2 C$showCanvasState$delegate;
    public final t0.p0_2 C$showTypePickerState$delegate;

    public TypePickerAction(int kind, t0.p0_2 showCanvasState, t0.p0_2 showTypePickerState) {
        this.kind = kind;
        this.C$showCanvasState$delegate = showCanvasState;
        this.C$showTypePickerState$delegate = showTypePickerState;
    }

    @Override
    public final Object c() {
        // Kind 0 clears the canvas holder to null and sets the picker holder to the string addCat.
        // Any other kind writes false and true instead, so the picker holder may hold a String or
        // a Boolean depending on which kind was built.
        switch (this.kind) {
            case 0:
                this.C$showCanvasState$delegate.setValue(null);
                this.C$showTypePickerState$delegate.setValue("addCat");
                return w4.q_2.a;
            default:
                this.C$showCanvasState$delegate.setValue(Boolean.FALSE);
                this.C$showTypePickerState$delegate.setValue(Boolean.TRUE);
                return w4.q_2.a;
        }
    }
}

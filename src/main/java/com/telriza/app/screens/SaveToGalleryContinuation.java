/*
 * Resume object for V4ScreensLijiKt.saveToGallery. It stores the latest result, marks the label
 * and calls saveToGallery again, with savedArg0 holding the state that must survive between
 * suspensions.
 */
package com.telriza.app.screens;

@A4.f_2(c = "com.telriza.app.v4.V4ScreensLijiKt", f = "V4ScreensLiji.kt", l = {517, 521}, m = "saveToGallery")
public final class SaveToGalleryContinuation extends A4.d_2 {
    Object savedArg0;
    int label;
    Object result;

    public SaveToGalleryContinuation(y4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Flag the resumed call before re-entering the suspend function.
        this.label |= 0x80000000;
        // Null is passed for both ordinary arguments. This object, the final argument, carries the
        // state the function needs to continue.
        return V4ScreensLijiKt.saveToGallery(null, null, this);
    }
}

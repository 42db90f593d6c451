/*
 * Holds the resume state for the suspending V4ScreensLijiKt.saveToGallery: r records the resumed
 * result, marks the label and calls back into that function, passing itself.
 */
package com.telriza.app.ui2;

@C4.e_2(c = "com.telriza.app.v4.V4ScreensLijiKt", f = "V4ScreensLiji.kt", l = {517, 521}, m = "saveToGallery")
public final class SaveToGalleryContinuation extends C4.c_2 {
    // Carries a value across the suspension points of saveToGallery.
    Object spilled;

    public SaveToGalleryContinuation(A4.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object result) {
        // The result is stored before re-entry so saveToGallery can read it when it continues.
        this.result = result;
        // The sign bit marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null; the state needed to continue is read from this object.
        return V4ScreensLijiKt.saveToGallery(null, null, this);
    }
    
    Object result;
    int label;
}

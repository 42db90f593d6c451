/*
 * Carries the resumption state for saveToGallery: r stores the incoming result, sets the sign bit
 * of label, and calls saveToGallery again with null arguments and this object.
 */
package com.telriza.app.help;

@C4.e_2(c = "com.telriza.app.help.HelpImageViewerKt", f = "HelpImageViewer.kt", l = {146, 148, 157, 159}, m = "saveToGallery")
public final class SaveToGalleryContinuation extends C4.c_2 {
    Object savedObject0;
    int label;
    Object result;

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return HelpImageViewerKt.saveToGallery(null, null, this);
    }

    public SaveToGalleryContinuation(A4.d_2 continuation) {
        super(continuation);
    }
}

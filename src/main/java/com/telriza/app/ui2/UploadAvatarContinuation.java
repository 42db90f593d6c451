/*
 * Holds the suspended state of the uploadAvatar coroutine: three saved slots, a label and the last
 * result. invokeSuspend stores the result and calls uploadAvatar again with this object so the
 * call can continue.
 */
package com.telriza.app.ui2;

@C4.DebugMetadata(c = "com.telriza.app.v4.V4ScreensProfileKt", f = "V4ScreensProfile.kt", l = {149}, m = "ProfileScreen$uploadAvatar")
public final class UploadAvatarContinuation extends C4.ContinuationImpl {
    Object state0;
    Object state1;
    Object state2;
    int label;
    Object result;

    // The no-argument constructor always throws, so usable instances come only from the
    // constructor that takes a Continuation.
    public UploadAvatarContinuation() {
        super(null);
        throw null;
    }

    @Override // C4.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering uploadAvatar, and every argument except
        // this continuation is passed as null.
        this.label |= Integer.MIN_VALUE;
        return V4ScreensProfileKt.uploadAvatar(null, null, null, null, null, this);
    }

    public UploadAvatarContinuation(A4.Continuation continuation) {
        super(continuation);
    }
}

package com.telriza.app.screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.v4.V4ScreensProfileKt", f = "V4ScreensProfile.kt", l = {149}, m = "ProfileScreen$uploadAvatar")
public final class UploadAvatarContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    public UploadAvatarContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so uploadAvatar restores from this object and its saved
        // fields, not the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ProfileScreensKt.uploadAvatar(null, null, null, null, null, this);
    }
}

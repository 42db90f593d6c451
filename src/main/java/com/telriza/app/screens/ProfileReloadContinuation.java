package com.telriza.app.screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.v4.V4ScreensProfileKt", f = "V4ScreensProfile.kt", l = {142}, m = "ProfileScreen$reload")
public final class ProfileReloadContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public ProfileReloadContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells loadMemberInfo it is resuming, so it restores from this
        // object instead of the null arguments.
        this.label |= Integer.MIN_VALUE;
        return ProfileScreensKt.loadMemberInfo(null, null, null, this);
    }
}
